/*
 * Reads and writes rows of the user-info table: a row is inserted from a UserInfo, looked up by
 * user id and org id together, checked against a stored password, or updated in place. Every
 * method asks the shared DatabaseHandler for a database on each call, so the class keeps no
 * connection state of its own. All failures are swallowed. The void methods return silently and
 * the checks report false, so a caller can't tell a missing row from a database error.
 */
package com.zennenor.eshiksha.offline.databasefunctions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zennenor.eshiksha.offline.models.UserInfo;
import com.zennenor.eshiksha.offline.staticvalues.TableConst;

public class CRUDOperationsUser {

    /**
     * One helper per instance. SQLiteOpenHelper caches the database it opens, so repeated
     * getReadableDatabase or getWritableDatabase calls reuse it rather than reopening the file.
     */
    private DatabaseHandler mDatabase;

    public CRUDOperationsUser(Context context) {
        mDatabase = new DatabaseHandler(context);
    }

    private SQLiteDatabase getReadableDatabase() {
        return mDatabase.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase() {
        return mDatabase.getWritableDatabase();
    }

    /*
        ********** user info insertion model and operations **********
     */

    public void insertUser(UserInfo userInfo) {
        // Maps each UserInfo getter to its column by name, including user id and org id, the pair
        // the lookups below filter on. Any exception is caught and dropped, so the caller gets no
        // sign of whether a row was written.
        try {
            SQLiteDatabase sqlDatabase = this.getWritableDatabase();

            ContentValues contentValues = new ContentValues();
            contentValues.put(TableConst.UserInfo.USER_ID, userInfo.getUserID());
            contentValues.put(TableConst.UserInfo.USER_NAME, userInfo.getUserName());
            contentValues.put(TableConst.UserInfo.USER_EMAIL, userInfo.getUserEmail());
            contentValues.put(TableConst.UserInfo.USER_PASSWORD, userInfo.getUserPassword());
            contentValues.put(TableConst.UserInfo.ORG_ID, userInfo.getOrgID());

            sqlDatabase.insert(TableConst.USER_INFO, null, contentValues);
            sqlDatabase.setTransactionSuccessful();
        } catch (Exception e) {

        }

    }

    /**
     * Column list in the same order as the UserInfo constructor's arguments.
     */
    String[] UserInfo_projection = {
            TableConst.UserInfo.USER_ID,
            TableConst.UserInfo.USER_NAME,
            TableConst.UserInfo.USER_EMAIL,
            TableConst.UserInfo.USER_PASSWORD,
            TableConst.UserInfo.ORG_ID
    };

    public boolean isUserExist(String UserID, String OrgID) {
        long isUserExist = 0;
        // The result is the cursor's row count, so only USER_ID is fetched. Both ids must match,
        // so the same user id under another org gives false. On any exception the count stays 0
        // and the method returns false.
        try {
            SQLiteDatabase sqlDatabase = this.getReadableDatabase();

            String selection = TableConst.UserInfo.USER_ID + " = ? AND " + TableConst.UserInfo.ORG_ID + " = ?";
            String[] selectionArgs = {UserID, OrgID};
            Cursor cursor = sqlDatabase.query(
                    TableConst.USER_INFO,
                    new String[]{TableConst.UserInfo.USER_ID},
                    selection,
                    selectionArgs,
                    null,
                    null,
                    null
            );
            isUserExist = cursor.getCount();
            cursor.close();
        } catch (Exception ignored) {

        }
        return isUserExist > 0;
    }

    public boolean isUserValid(String UserID, String OrgID, String Password) {
        boolean isUserExist = false;
        try {
            SQLiteDatabase sqlDatabase = this.getReadableDatabase();
            // Counts rows whose user id, org id and password all equal the arguments. The values
            // are bound as ? parameters rather than spliced into the SQL text. A null argument
            // makes bindString throw, which lands in the outer catch and yields false.
            String query = "SELECT COUNT(*) FROM " + TableConst.USER_INFO
                    + " WHERE " + TableConst.UserInfo.USER_ID + " = ? AND " + TableConst.UserInfo.ORG_ID + " = ? AND " + TableConst.UserInfo.USER_PASSWORD + " = ?";
            int checkCount = 0;
            SQLiteStatement statement = sqlDatabase.compileStatement(query);

            statement.bindString(1, UserID);
            statement.bindString(2, OrgID);
            statement.bindString(3, Password);
            // simpleQueryForLong reads the single COUNT(*) cell; for example, one matching row
            // gives 1, so the method returns true.
            checkCount = (int) statement.simpleQueryForLong();

            // The close has its own catch so that a failure here can't turn an already computed
            // count into false.
            try {
                statement.close();
            } catch (Exception e) {

            }
            isUserExist = checkCount > 0;
        } catch (Exception e) {
            isUserExist = false;
        }
        return isUserExist;
    }

    public void updateUser(UserInfo userInfo) {
        // Rewrites name, email and password of the row that matches the model's user id and org
        // id. Those two keys are not in the values, so a row's identity never changes. If no row
        // matches, nothing is touched and no row is created.
        try {
            SQLiteDatabase sqlDatabase = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(TableConst.UserInfo.USER_NAME, userInfo.getUserName());
            contentValues.put(TableConst.UserInfo.USER_EMAIL, userInfo.getUserEmail());
            contentValues.put(TableConst.UserInfo.USER_PASSWORD, userInfo.getUserPassword());

            sqlDatabase.update(
                    TableConst.USER_INFO,
                    contentValues,
                    TableConst.UserInfo.USER_ID + " = ? AND " + TableConst.UserInfo.ORG_ID + " = ? ",
                    new String[]{String.valueOf(userInfo.getUserID()), String.valueOf(userInfo.getOrgID())}
            );
        } catch (Exception e) {

        }
    }

}
