// Stand-in for LitePal's DataSupport: models saved, queried and deleted by reflection over Android's SQLite.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.LitePalApplication;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DataSupport {
    private static SQLiteDatabase database;

    long baseObjId;

    public synchronized boolean save() {
        SQLiteDatabase db = getDatabase();
        if (baseObjId > 0) {
            return db.update(table(getClass()), values(this), "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(table(getClass()), null, values(this));
        if (id == -1) {
            return false;
        }
        setId(this, id);
        return true;
    }

    /**
     * Writes every persisted field, including nulls and default values, whereas LitePal's
     * update(id) writes only fields that are not at their default value unless setToDefault is
     * called for them.
     */
    public synchronized int update(long id) {
        return getDatabase().update(table(getClass()), values(this), "id = ?", new String[]{String.valueOf(id)});
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase().delete(table(modelClass), clause(conditions), args(conditions));
    }

    static synchronized <T> List<T> query(Class<T> modelClass, String[] conditions) {
        List<T> list = new ArrayList<>();
        Cursor cursor = getDatabase().query(table(modelClass), null, clause(conditions), args(conditions), null, null, "id");
        try {
            List<Field> fields = fields(modelClass);
            while (cursor.moveToNext()) {
                java.lang.reflect.Constructor<T> ctor = modelClass.getDeclaredConstructor();
                ctor.setAccessible(true);
                T model = ctor.newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName().toLowerCase());
                    if (i >= 0 && !cursor.isNull(i)) {
                        f.set(model, read(cursor, i, f.getType()));
                    }
                }
                setId((DataSupport) model, cursor.getLong(cursor.getColumnIndex("id")));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static void setId(DataSupport model, long id) {
        model.baseObjId = id;
        for (Class<?> c = model.getClass(); c != DataSupport.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("id");
                f.setAccessible(true);
                if (f.getType() == int.class || f.getType() == Integer.class) {
                    f.set(model, (int) id);
                } else {
                    f.set(model, id);
                }
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    // Persisted fields: non-static, non-transient fields of a supported type, "id" excluded (it is the row id).
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = modelClass; c != DataSupport.class && c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Fields that hold other models or collections of models fail the sqlType check
                // and are skipped, so no association columns are written, whereas LitePal maps
                // such fields to foreign keys or join tables.
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()
                        && !"id".equalsIgnoreCase(f.getName()) && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "text";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class || t == Date.class) return "integer";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "real";
        return null;
    }

    private static ContentValues values(DataSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                Object v = f.get(model);
                String name = f.getName().toLowerCase();
                if (v == null) values.putNull(name);
                else if (v instanceof Date) values.put(name, ((Date) v).getTime());
                else if (v instanceof Boolean) values.put(name, (Boolean) v ? 1 : 0);
                else if (v instanceof Double || v instanceof Float) values.put(name, ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(name, ((Number) v).longValue());
                else values.put(name, v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    private static Object read(Cursor cursor, int i, Class<?> t) {
        if (t == String.class) return cursor.getString(i);
        if (t == int.class || t == Integer.class) return cursor.getInt(i);
        if (t == long.class || t == Long.class) return cursor.getLong(i);
        if (t == short.class || t == Short.class) return cursor.getShort(i);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(i) != 0;
        if (t == Date.class) return new Date(cursor.getLong(i));
        if (t == float.class || t == Float.class) return cursor.getFloat(i);
        return cursor.getDouble(i);
    }

    // Opens the database named in assets/litepal.xml, with a table for each mapped class.
    private static synchronized SQLiteDatabase getDatabase() {
        if (database != null) {
            return database;
        }
        Context context = LitePalApplication.getContext();
        String name = "litepal";
        int version = 1;
        final List<String> mappings = new ArrayList<>();
        try {
            InputStream in = context.getAssets().open("litepal.xml");
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                    if (ev != XmlPullParser.START_TAG) continue;
                    if ("dbname".equals(parser.getName())) name = parser.getAttributeValue(null, "value");
                    else if ("version".equals(parser.getName())) version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                    else if ("mapping".equals(parser.getName())) mappings.add(parser.getAttributeValue(null, "class"));
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new RuntimeException("litepal.xml", e);
        }
        database = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String mapping : mappings) {
                    try {
                        Class<?> c = Class.forName(mapping);
                        StringBuilder sql = new StringBuilder("create table if not exists ")
                                .append(table(c)).append(" (id integer primary key autoincrement");
                        for (Field f : fields(c)) {
                            sql.append(", ").append(f.getName().toLowerCase()).append(' ').append(sqlType(f.getType()));
                        }
                        db.execSQL(sql.append(')').toString());
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (String mapping : mappings) {
                    db.execSQL("drop table if exists " + mapping.substring(mapping.lastIndexOf('.') + 1).toLowerCase());
                }
                onCreate(db);
            }
        }.getWritableDatabase();
        return database;
    }
}
