/*
 * Stores one employee login record in an SQLCipher-encrypted SQLite database, opened with the
 * password held by the helper, using the table and column names from DatabaseKeys.
 * insertEmployeeLogin encrypts the password and IMEI fields through DataSecurity before writing a
 * row. getEmployeeData decrypts those fields again when it reads the first row back. getEmpCount
 * and deleteAllEmployee count and clear the table. onCreate builds the single table, and onUpgrade
 * drops and recreates it, so any stored login is lost whenever DB_VERSION rises.
 */
package com.zennenor.eshiksha.database;

import static com.zennenor.eshiksha.database.DatabaseKeys.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.zennenor.eshiksha.model.EmployeeLogin;
import com.zennenor.eshiksha.utils.DataSecurity;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;

public class DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables

    private static final int DB_VERSION = 3;  // Database Version
    /**
     * Name of the database file; a different name makes the helper open a separate, new database
     * file.
     */
    private static final String DB_NAME = "EmpoweredTLS";

    /**
     * Key passed to every getReadableDatabase and getWritableDatabase call in this class; it is
     * set only in the constructor.
     */
    private String password;
    private SQLiteDatabaseHook hook;

    // SQLite Create Table Statement
    String CREATE_EMPLOYEE_LOGIN_TABLE = "CREATE TABLE " + TABLE_EMPLOYEE_LOGIN

            + " (" + KEY_UID + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
            KEY_USER_ID + " TEXT, " + KEY_PASSWORD + " TEXT, " + KEY_ORG_CODE + " TEXT, " +
             KEY_IMEI_NO + " TEXT, "+
            KEY_GRANT_TYPE + " TEXT, " + KEY_IS_LOGGED_IN_WEB + " TEXT, " + KEY_IS_SAML + " INTEGER, " + KEY_IS_DELETED + " INTEGER )";


    public DatabaseHandler(Context context, String password) {
        super(context, DB_NAME, null, DB_VERSION);

        // SQLCipher's native libraries are loaded and the password is kept only when the argument
        // equals this fixed string; for any other value the field stays null.
        if (password.equals("suFX3qSPpoet0mh75tMpHt==")) {
            SQLiteDatabase.loadLibs(context);
            this.password = password;
        }

    }

    /**
     * Removes every row of the login table. The delete count and any exception are discarded, so
     * the method returns 0 whether rows existed, none existed, or the delete failed.
     */
    public int deleteAllEmployee() {

        SQLiteDatabase sqLiteDatabase = null;

        sqLiteDatabase = this.getWritableDatabase(password);
        try {
            sqLiteDatabase.delete(TABLE_EMPLOYEE_LOGIN, null, null);

        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Counts rows with a compiled SELECT COUNT(*) statement rather than a cursor; a caught
     * SQLiteException during compile or query makes the result 0.
     */
    public int getEmpCount() {

        int count;
        SQLiteDatabase sqLiteDatabase = null;

        sqLiteDatabase = getReadableDatabase(password);
        String countQuery = "SELECT COUNT(*) FROM " + TABLE_EMPLOYEE_LOGIN;

        try {
            SQLiteStatement countQueryStatement = sqLiteDatabase.compileStatement(countQuery);
            // simpleQueryForLong returns the single long value of the first row and column,
            // narrowed here to int.
            count = (int) countQueryStatement.simpleQueryForLong();
            countQueryStatement.close();
        } catch (SQLiteException sqlite) {
            return 0;
        }
        return count;
    }

    /**
     * Builds an EmployeeLogin from the first row the query returns, or returns null when the table
     * is empty or the query throws. If reading a column fails, the partly filled object is still
     * returned. The isSAML column is not read back.
     */
    public EmployeeLogin getEmployeeData() {
        EmployeeLogin employeeLogin = null;
        SQLiteDatabase db = null;
        db = this.getReadableDatabase(password);
        try {
            Cursor cursor=db.query(TABLE_EMPLOYEE_LOGIN
                    ,new String[]{KEY_USER_ID,KEY_PASSWORD,
                   KEY_ORG_CODE,KEY_IMEI_NO,KEY_GRANT_TYPE,KEY_IS_LOGGED_IN_WEB,KEY_IS_DELETED,KEY_UID},null,null,null,null,null);
            // moveToFirst is false on an empty table, so employeeLogin stays null and null is
            // returned.
            if (cursor.moveToFirst()) {
                employeeLogin = new EmployeeLogin();
                try {
                    employeeLogin.setUser_id(cursor.getString(cursor.getColumnIndex(KEY_USER_ID)));
                    // Password and IMEI were encrypted by insertEmployeeLogin, so only these two
                    // values go through DecryptServerResponce.
                    employeeLogin.setPassword(DataSecurity.DecryptServerResponce(cursor.getString(cursor.getColumnIndex(KEY_PASSWORD))));
                    employeeLogin.setOrg_code(cursor.getString(cursor.getColumnIndex(KEY_ORG_CODE)));
                    employeeLogin.setImei_no(DataSecurity.DecryptServerResponce(cursor.getString(cursor.getColumnIndex(KEY_IMEI_NO))));
                    employeeLogin.setGrant_type(cursor.getString(cursor.getColumnIndex(KEY_GRANT_TYPE)));
                    employeeLogin.setIsLoggedin_web(cursor.getInt(cursor.getColumnIndex(KEY_IS_LOGGED_IN_WEB)));
                    employeeLogin.setIsDeleted(cursor.getInt(cursor.getColumnIndex(KEY_IS_DELETED)));
                    employeeLogin.setUid(cursor.getInt(cursor.getColumnIndex(KEY_UID)));
                }catch (Exception ex)
                {

                }
            }


        } catch (Exception e) {

        }


        return employeeLogin;
    }

    /**
     * Appends one row without removing existing ones, and uid comes from AUTOINCREMENT. Any
     * exception while building or inserting the values is swallowed, and the finally block closes
     * the database whether or not the insert succeeded.
     */
    public void insertEmployeeLogin(EmployeeLogin employeeLogin) {
        //Get the Data Repository in write mode
        SQLiteDatabase db = null;

        db = this.getWritableDatabase(password);

        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();

            values.put(KEY_USER_ID, employeeLogin.getUser_id());
            // Password and IMEI are encrypted before storage, and getEmployeeData reverses this on
            // read; the other fields are stored as given.
            values.put(KEY_PASSWORD, DataSecurity.EncryptServerBody(employeeLogin.getPassword()));
            values.put(KEY_IMEI_NO, DataSecurity.EncryptServerBody(employeeLogin.getImei_no()));
            values.put(KEY_ORG_CODE, employeeLogin.getOrg_code());
            values.put(KEY_GRANT_TYPE, employeeLogin.getGrant_type());
            values.put(KEY_IS_LOGGED_IN_WEB, employeeLogin.getIsLoggedin_web());
            values.put(KEY_IS_SAML, employeeLogin.isSAML());
            values.put(KEY_IS_DELETED, employeeLogin.getIsDeleted());

            // Insert the new row, returning the primary key value of the new row
            db.insert(TABLE_EMPLOYEE_LOGIN, null, values);
        } catch (Exception sqle) {
        } finally {
            db.close();
        }
    }

    /**
     * Called once when the database file is first created. It creates the only table, and
     * onUpgrade reuses it after dropping that table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(CREATE_EMPLOYEE_LOGIN_TABLE);

    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EMPLOYEE_LOGIN);

        // Create tables again
        onCreate(db);
    }

}
