/*
 * Opens the app's local database and, when the file is first created, builds its seven tables from
 * statements held in CreateQuery. The CRUD helper constructs one of these to get its connection.
 */
package com.zennenor.eshiksha.offline.databasefunctions;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zennenor.eshiksha.offline.staticvalues.CreateQuery;

public class DatabaseHandler extends SQLiteOpenHelper {

    //Static Values
    private static final String DB_NAME = "LXP_DB";
    /**
     * Android compares this with the version stored in the database file. Raising it makes the
     * helper call onUpgrade on the next open.
     */
    private static final int DB_VERSION = 1;

    public DatabaseHandler(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /*
        ********** creating tables on new database creation
     */

    @Override
    public void onCreate(SQLiteDatabase SQLiteDatabase) {
        // Runs only when the database file doesn't exist yet. The tables are created in this order
        // inside the transaction the helper opens for onCreate.
        SQLiteDatabase.execSQL(CreateQuery.CREATE_COURSE_INFO);
        SQLiteDatabase.execSQL(CreateQuery.CREATE_MODULE_INFO);
        SQLiteDatabase.execSQL(CreateQuery.CREATE_SECTION_INFO);
        SQLiteDatabase.execSQL(CreateQuery.CREATE_USER_INFO);
        SQLiteDatabase.execSQL(CreateQuery.CREATE_COURSE_USER_ASSIGNMENT);
        SQLiteDatabase.execSQL(CreateQuery.CREATE_COURSE_VALUES);
        SQLiteDatabase.execSQL(CreateQuery.CREATE_CONTENT_COMPLETION_VALUES);
    }

    /*
        ********** database upgradation operations
     */

    @Override
    public void onUpgrade(SQLiteDatabase SQLiteDatabase, int DB_Version, int DB_NewVersion) {

    }
}
