/*
 * Round-trips text through DataSecurity's EncryptServerBody and DecryptServerResponce, including
 * non-ASCII text and text long enough to wrap, and checks that input which is not cipher text
 * gives null.
 */
package com.zennenor.eshiksha.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The field encryption between app and server: what is sent decrypts to what was typed, and only to that. */
@RunWith(RobolectricTestRunner.class)
public class DataSecurityTest {

    @Test
    public void encryptedFieldDecryptsToThePlainTextAndIsNotThePlainText() {
        // Mixes ASCII, an en dash and Devanagari so the round trip covers multi-byte UTF-8
        // characters.
        String password = "Learn@123 – पासवर्ड";
        String wire = DataSecurity.EncryptServerBody(password).trim();

        assertFalse(wire.contains("Learn"));
        assertEquals(password, DataSecurity.DecryptServerResponce(wire));
    }

    @Test
    public void longTextKeepsItsLineBreaksOutOfTheWayOfDecryption() {
        String text = "a long search text that needs more than one line of Base64 on the wire";
        String wire = DataSecurity.EncryptServerBody(text);

        // The encrypted text is wrapped across lines; with every "\n" removed it must still
        // decrypt to the original.
        assertEquals(text, DataSecurity.DecryptServerResponce(wire.replaceAll("\n", "")));
    }

    @Test
    public void textThatIsNotCipherTextGivesNull() {
        // Both a short string that is not cipher text and null give null rather than throwing.
        assertNull(DataSecurity.DecryptServerResponce("EU"));
        assertNull(DataSecurity.DecryptServerResponce(null));
    }
}
