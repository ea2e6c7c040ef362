/*
 * Screens a file path string before use. The path is normalized and made absolute, then rejected
 * if its text holds any of the characters ; & | < > or any listed script or executable extension.
 * A rejection shows a short toast with the given context and returns false. A string that the
 * platform path parser refuses returns false with no toast.
 */
package com.zennenor.eshiksha.extra;

import android.content.Context;
import android.widget.Toast;

import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class FilePathValidator {

    private static final Pattern DANGEROUS_CHAR_PATTERN = Pattern.compile("[;&|<>]");
    private static final Set<String> DANGEROUS_EXTENSIONS = new HashSet<>(Arrays.asList(
            ".sh", ".bat", ".ps1", ".py", ".exe", ".dll", ".pl", ".rb",
            ".js", ".php", ".vbs", ".csh", ".ksh"
    ));

    private static boolean hasDangerousExtension(String path) {
        for (String ext : DANGEROUS_EXTENSIONS) {
            // Matching is case-insensitive, and the contains test also fires when an extension
            // appears mid-path, so "/x/run.sh.txt" and "/dir.js/file" are both flagged.
            if (path.toLowerCase().endsWith(ext) || path.toLowerCase().contains(ext)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValidFilePath(Context context, String filePath) {
        try {
            // Both checks run on the normalized absolute form. Relative input is first resolved
            // against the process working directory, and ".." segments are collapsed before
            // matching.
            Path path = Paths.get(filePath).normalize().toAbsolutePath();

            // 1. Check for dangerous characters
            if (DANGEROUS_CHAR_PATTERN.matcher(path.toString()).find()) {
                Toast.makeText(context, "Possible tampering with filePath", Toast.LENGTH_SHORT).show();
                return false; // Invalid path found
            }

            // 2. Check for dangerous file extensions
            if (hasDangerousExtension(path.toString())) {
                Toast.makeText(context, "Possible tampering with filePath", Toast.LENGTH_SHORT).show();
                return false; // File has a dangerous extension
            }

            return true; // Path seems safe

        } catch (InvalidPathException e) {
            return false; // If filePath is not a valid path, consider it invalid
        }
    }
}
