/*
 * Round-trips one sign-in record through DatabaseHandler: the table is cleared, a fully filled
 * EmployeeLogin is inserted, and the handler must give back the same values. The database file
 * named EmpoweredTLS is then opened directly to show that the stored password column differs from
 * the plain text. Finally, the same delete call used at logout must leave zero rows and a null
 * record. The raw read shares the handler's on-disk file, so it only means something after the
 * insert has gone through.
 */
package com.zennenor.eshiksha.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zennenor.eshiksha.model.EmployeeLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-in row kept in the (SQLCipher) EmployeeLogin table: written, read back, wiped at logout. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeLoginStoreTest {

    @Test
    public void loginRowIsStoredWithItsSecretsEncryptedAndDeletedAtLogout() {
        // The key the screens open the database with.
        DatabaseHandler dbHandler = new DatabaseHandler(RuntimeEnvironment.getApplication(), "suTE2nIRsoch7mh74cHmDg==");
        EmployeeLogin login = new EmployeeLogin();
        login.setUser_id("asha");
        login.setPassword("Secret#123");
        login.setOrg_code("ORG1");
        login.setImei_no("356938035643809");
        login.setGrant_type("password");
        login.setIsLoggedin_web(1);
        // Clearing first makes the count of exactly 1 below independent of any rows left in the
        // table by earlier runs.
        dbHandler.deleteAllEmployee();
        dbHandler.insertEmployeeLogin(login);

        assertEquals(1, dbHandler.getEmpCount());
        EmployeeLogin stored = dbHandler.getEmployeeData();
        assertEquals("asha", stored.getUser_id());
        assertEquals("Secret#123", stored.getPassword());
        assertEquals("356938035643809", stored.getImei_no());
        assertEquals(1, stored.getIsLoggedin_web());

        // On disk the password column holds the encrypted form, not the password.
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("EmpoweredTLS").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // This query goes around the handler, so nothing is decoded on the way out; if the column
        // held the plain password, the value read here would equal it.
        Cursor cursor = raw.rawQuery("SELECT password FROM EmployeeLogin", null);
        cursor.moveToFirst();
        assertNotEquals("Secret#123", cursor.getString(0));
        cursor.close();
        raw.close();

        dbHandler.deleteAllEmployee();
        assertEquals(0, dbHandler.getEmpCount());
        // With no rows the handler returns null rather than an empty object, so a caller has to
        // check for null.
        assertNull(dbHandler.getEmployeeData());
    }
}
