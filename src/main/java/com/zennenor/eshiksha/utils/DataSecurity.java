package com.zennenor.eshiksha.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of single fields between the app and the server (passwords, ids and search text on
 * the way out; user details and content paths on the way in), and of the values kept in the
 * local database.
 *
 * No file gives the scheme. It is AES-128 in CBC mode with PKCS5 padding under the fixed key and
 * IV below, and the cipher text travels as Base64 with line breaks (android.util.Base64.DEFAULT),
 * which is why callers trim the result or strip its "\n". The server side uses this same class.
 */
public class DataSecurity
{
    private static final String TAG = "DataSecurity";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] KEY = "LearnAppFieldKey".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "LearnAppFieldIV0".getBytes(StandardCharsets.UTF_8);

    /** Encrypts plain text for the server; null when text is null or encryption fails. */
    public static String EncryptServerBody(String text)
    {
        try
        {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        }
        catch (Exception e)
        {
            LogPrint.e(TAG, "Encrypt failed: " + e.getMessage());
            return null;
        }
    }

    /** Decrypts a value from the server; null when text is null or is not such cipher text. */
    public static String DecryptServerResponce(String text)
    {
        try
        {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            byte[] decrypted = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            LogPrint.e(TAG, "Decrypt failed: " + e.getMessage());
            return null;
        }
    }
}
