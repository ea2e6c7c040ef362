/*
 * Checks CRUDOperationsUser's offline sign-in. storeAfterOnlineSignIn upserts one user row keyed
 * by user ID and org, and isUserValid must match user, org and password exactly. The second test
 * stores twice and expects the update path to replace the old password, not add a second row that
 * would still accept it.
 */
package com.zennenor.eshiksha.offline;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennenor.eshiksha.offline.databasefunctions.CRUDOperationsUser;
import com.zennenor.eshiksha.offline.models.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offline sign-in rule: the credentials the last online sign-in stored, and only those. */
@RunWith(RobolectricTestRunner.class)
public class OfflineSignInTest {

    /** Stores the user the way OTPVerification does after an online sign-in. */
    private static void storeAfterOnlineSignIn(CRUDOperationsUser users, String password) {
        // Only the user ID, password and org are filled; the two empty fields play no part in the
        // check.
        UserInfo userInfo = new UserInfo("asha", "", "", password, "ORG1");
        if (users.isUserExist(userInfo.getUserID(), userInfo.getOrgID())) {
            users.updateUser(userInfo);
        } else {
            users.insertUser(userInfo);
        }
    }

    @Test
    public void storedUserSignsInOfflineAndWrongDetailsFail() {
        CRUDOperationsUser users = new CRUDOperationsUser(RuntimeEnvironment.getApplication());
        storeAfterOnlineSignIn(users, "Secret#123");

        assertTrue(users.isUserValid("asha", "ORG1", "Secret#123"));
        // The password comparison is case-sensitive: changing one letter's case fails.
        assertFalse(users.isUserValid("asha", "ORG1", "secret#123"));
        assertFalse(users.isUserValid("asha", "ORG2", "Secret#123"));
        assertFalse(users.isUserValid("ravi", "ORG1", "Secret#123"));
    }

    @Test
    public void laterOnlineSignInReplacesTheOfflinePassword() {
        CRUDOperationsUser users = new CRUDOperationsUser(RuntimeEnvironment.getApplication());
        storeAfterOnlineSignIn(users, "Old#12345");
        storeAfterOnlineSignIn(users, "New#12345");

        assertTrue(users.isUserValid("asha", "ORG1", "New#12345"));
        assertFalse(users.isUserValid("asha", "ORG1", "Old#12345"));
    }
}
