// Stand-in for LitePal 1.x (not on Maven Central): opens (creating if needed) the app's SQLite database.
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePal;

public class Connector {
    private static SQLiteOpenHelper helper;
    private static Context opened;

    /** The database of the application that LitePal was last initialised with. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null || opened != LitePal.getContext()) {
            opened = LitePal.getContext();
            // Name and version are fixed here, while LitePal reads both from litepal.xml.
            helper = new SQLiteOpenHelper(opened, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }
}
