/*
 * Opens a screen that only sets the activity_live layout, with no data or listeners attached here.
 */
package com.belvaren.cloud.linfen.module.news.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belvaren.cloud.linfen.R;

public class LiveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
    }
}
