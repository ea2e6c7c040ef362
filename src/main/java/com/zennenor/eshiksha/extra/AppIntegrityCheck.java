/*
 * Checks whether the installed package is signed by one expected certificate. It hashes the first
 * certificate in the signing history with SHA-256 and compares the hex result with a fixed
 * fingerprint. Multiple signers and any exception both produce false.
 */
package com.zennenor.eshiksha.extra;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.security.MessageDigest;

public class AppIntegrityCheck {

    private static final String TAG = "AppIntegrityChecker";

    public static boolean isAppSignatureValid(PackageManager packageManager, String packageName) {
        // Starts as false so that every early return and every caught exception reports an invalid
        // signature.
        boolean isSignatureValid = false;
        String packagesSignatureSHA256 = "85:C5:E7:1C:7E:CF:B8:6E:9A:7B:BD:C9:E1:04:59:D4:D0:50:BB:31:B2:4D:46:FA:84:A5:33:28:A0:78:D6:F9";

        try {
            // GET_SIGNING_CERTIFICATES and the signingInfo field need API level 28 or higher.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            SigningInfo signingInfo = packageInfo.signingInfo;
            // A package with more than one signer is rejected outright.
            if (signingInfo.hasMultipleSigners()) {
                return isSignatureValid;
            } else {
                // Because the multiple-signer case has already returned, this ternary always takes
                // the signing-history branch.
                Signature[] signatures = signingInfo.hasMultipleSigners() ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory();
                // sha256() yields plain lowercase hex, so compare against the fingerprint without separators
                isSignatureValid = packagesSignatureSHA256.replace(":", "").equalsIgnoreCase(sha256(signatures[0].toByteArray()));
            }
        } catch (Exception e) {
        }
        return isSignatureValid;
    }

    /**
     * Hex-encodes the SHA-256 digest as 64 lowercase characters. Masking with 0xFF turns a
     * negative byte such as -9 into 247, which gives "f7". A single digit such as "a" is padded to
     * "0a". The method returns null on failure, and equalsIgnoreCase(null) then yields false.
     */
    private static String sha256(byte[] source) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(source);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                String hex = Integer.toHexString(0xFF & b);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
        }
        return null;
    }
}
