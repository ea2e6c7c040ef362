// Stand-in for SQLCipher (net.zetetic:android-database-sqlcipher), whose native library the host JVM
// cannot load. It hands every call on to android.database.sqlite; the key is accepted but not used
// for encryption. Only the members that database/DatabaseHandler calls are here.
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {

    private final android.database.sqlite.SQLiteOpenHelper helper;

    /**
     * The factory is Android's CursorFactory here, where SQLCipher's constructor takes its own
     * net.sqlcipher one.
     */
    public SQLiteOpenHelper(Context context, String name,
                            android.database.sqlite.SQLiteDatabase.CursorFactory factory, int version) {
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, factory, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(new SQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(new SQLiteDatabase(db), oldVersion, newVersion);
            }
        };
    }

    /** The password would be the SQLCipher key; here it is accepted and not used. */
    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        // Each call wraps the database in a new object, whereas SQLCipher's helper hands back its
        // one cached database.
        return new SQLiteDatabase(helper.getWritableDatabase());
    }

    /** The password would be the SQLCipher key; here it is accepted and not used. */
    public synchronized SQLiteDatabase getReadableDatabase(String password) {
        return new SQLiteDatabase(helper.getReadableDatabase());
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
