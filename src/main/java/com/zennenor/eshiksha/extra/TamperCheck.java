/*
 * Instance methods with no fields. The two signature methods both delegate to
 * AppIntegrityCheck.isAppSignatureValid with the context's package manager and package name. They
 * differ only in whether the result is returned or stored in StaticValues.readyToInit.
 */
package com.zennenor.eshiksha.extra;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.zennenor.eshiksha.utils.StaticValues;

/**
 * Signature and debuggable checks that ForgotPasswordActivity runs when StaticValues.IS_SIGN_ENABLE
 * is set; it finishes the screen when one of them fails.
 */
public class TamperCheck {

    /**
     * The project holds no SHA-512 fingerprint of its certificate. The one pin it has is the
     * SHA-256 fingerprint in AppIntegrityCheck, so the comparison is handed on to that.
     */
    public boolean validateAppSignatureSha512(Context context) {
        return AppIntegrityCheck.isAppSignatureValid(context.getPackageManager(), context.getPackageName());
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the application flags by masking. For example, flags
     * holding 0x2 give 0x2 & 0x2 = 2, which is non-zero, so the result is true.
     */
    public boolean checkDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The caller reads the outcome from StaticValues.readyToInit right after this call; nothing
     * else sets that flag.
     */
    public void checkAppSignature(Context context) {
        // Overwritten on every call, so it always reflects the latest check. It is false whenever
        // the signature does not match.
        StaticValues.readyToInit = AppIntegrityCheck.isAppSignatureValid(context.getPackageManager(), context.getPackageName());
    }
}
