// Stand-in for LitePal 1.x (not on Maven Central): a small ORM; a table per model class, a column per plain field, an id.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.litepal.annotation.Column;
import org.litepal.tablemanager.Connector;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataSupport {
    private static final List<Class<?>> INTS = Arrays.<Class<?>>asList(int.class, Integer.class, long.class, Long.class,
            short.class, Short.class, boolean.class, Boolean.class);
    private static final List<Class<?>> REALS = Arrays.<Class<?>>asList(float.class, Float.class, double.class, Double.class);
    private static final Map<Class<?>, List<Field>> COLUMNS = new HashMap<>();
    private static final Set<Class<?>> TABLES = new HashSet<>();
    private static SQLiteDatabase tablesOf;

    /** Row id, 0 until saved. */
    private transient long baseObjId;

    public boolean save() {
        synchronized (DataSupport.class) {
            try {
                saveTo(table(getClass()));
                return true;
            } catch (RuntimeException e) {
                return false;
            }
        }
    }

    public static synchronized <T extends DataSupport> void saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) return;
        SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            for (DataSupport model : collection) model.saveTo(table(model.getClass()));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static synchronized <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) return query(modelClass, null, null);
        StringBuilder where = new StringBuilder("id in (");
        String[] args = new String[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            args[i + 1] = String.valueOf(ids[i]);
        }
        args[0] = where.append(')').toString();
        return query(modelClass, args, null);
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        return Connector.getDatabase().delete(table(modelClass), clause(conditions), args(conditions));
    }

    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return Connector.getDatabase().update(table(modelClass), values, clause(conditions), args(conditions));
    }

    static synchronized <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy) {
        String sql = "SELECT * FROM \"" + table(modelClass) + "\"";
        if (clause(conditions) != null) sql += " WHERE " + conditions[0];
        if (orderBy != null) sql += " ORDER BY " + orderBy;
        List<T> result = new ArrayList<>();
        try (Cursor c = Connector.getDatabase().rawQuery(sql, args(conditions))) {
            while (c.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field f : columns(modelClass)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0) continue;
                    if (c.isNull(i)) {
                        if (!f.getType().isPrimitive()) f.set(model, null);
                    } else {
                        f.set(model, read(c, i, f.getType()));
                    }
                }
                if (model instanceof DataSupport) ((DataSupport) model).baseObjId = c.getLong(c.getColumnIndex("id"));
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    private void saveTo(String table) {
        List<Field> fields = columns(getClass());
        StringBuilder sql = new StringBuilder();
        if (baseObjId > 0) {
            sql.append("UPDATE \"").append(table).append("\" SET ");
            for (int i = 0; i < fields.size(); i++) {
                sql.append(i == 0 ? "\"" : ",\"").append(fields.get(i).getName()).append("\"=?");
            }
            sql.append(" WHERE id=?");
        } else {
            StringBuilder marks = new StringBuilder();
            sql.append("INSERT INTO \"").append(table).append("\" (");
            for (int i = 0; i < fields.size(); i++) {
                sql.append(i == 0 ? "\"" : ",\"").append(fields.get(i).getName()).append('"');
                marks.append(i == 0 ? "?" : ",?");
            }
            sql.append(") VALUES (").append(marks).append(')');
        }
        SQLiteStatement st = Connector.getDatabase().compileStatement(sql.toString());
        try {
            for (int i = 0; i < fields.size(); i++) bind(st, i + 1, fields.get(i).get(this));
            if (baseObjId > 0) {
                st.bindLong(fields.size() + 1, baseObjId);
                st.executeUpdateDelete();
            } else {
                baseObjId = st.executeInsert();
                if (baseObjId < 0) baseObjId = 0;
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            st.close();
        }
    }

    private static void bind(SQLiteStatement st, int index, Object value) {
        if (value == null) st.bindNull(index);
        else if (value instanceof Boolean) st.bindLong(index, (Boolean) value ? 1 : 0);
        else if (value instanceof Float || value instanceof Double) st.bindDouble(index, ((Number) value).doubleValue());
        else if (value instanceof Number) st.bindLong(index, ((Number) value).longValue());
        else st.bindString(index, value.toString());
    }

    private static Object read(Cursor c, int i, Class<?> type) {
        if (type == String.class) return c.getString(i);
        if (type == int.class || type == Integer.class) return c.getInt(i);
        if (type == long.class || type == Long.class) return c.getLong(i);
        if (type == short.class || type == Short.class) return c.getShort(i);
        if (type == boolean.class || type == Boolean.class) return c.getInt(i) != 0;
        if (type == float.class || type == Float.class) return c.getFloat(i);
        return c.getDouble(i);
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** Plain fields of simple types declared below DataSupport, in declaration order. */
    private static synchronized List<Field> columns(Class<?> modelClass) {
        List<Field> fields = COLUMNS.get(modelClass);
        if (fields != null) return fields;
        fields = new ArrayList<>();
        for (Class<?> k = modelClass; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                Class<?> t = f.getType();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.getName().equalsIgnoreCase("id")) continue;
                // Fields of other types, such as Date or char, get no column here, whereas LitePal
                // maps those types too.
                if (t != String.class && !INTS.contains(t) && !REALS.contains(t)) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        COLUMNS.put(modelClass, fields);
        return fields;
    }

    /** Table name of a model class, creating the table on first use. */
    private static synchronized String table(Class<?> modelClass) {
        String name = modelClass.getSimpleName();
        SQLiteDatabase db = Connector.getDatabase();
        if (db != tablesOf) {
            TABLES.clear();
            tablesOf = db;
        }
        // Tables are made here on first use, from the class's fields and with CREATE TABLE IF NOT
        // EXISTS, so a table that already exists keeps its old columns; LitePal instead creates
        // and upgrades its tables from the mapping list and version in litepal.xml.
        if (!TABLES.add(modelClass)) return name;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name)
                .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(modelClass)) {
            Class<?> t = f.getType();
            sql.append(", \"").append(f.getName()).append("\" ")
                    .append(t == String.class ? "TEXT" : INTS.contains(t) ? "INTEGER" : "REAL");
            Column col = f.getAnnotation(Column.class);
            if (col != null && col.unique()) sql.append(" UNIQUE");
        }
        db.execSQL(sql.append(')').toString());
        return name;
    }

    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> k : modelClass.getDeclaredConstructors()) {
            if (best == null || k.getParameterTypes().length < best.getParameterTypes().length) best = k;
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) args[i] = types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0) : null;
        best.setAccessible(true);
        return modelClass.cast(best.newInstance(args));
    }
}
