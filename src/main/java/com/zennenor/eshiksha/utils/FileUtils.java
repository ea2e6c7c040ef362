package com.zennenor.eshiksha.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * The local path of a picked file, for uploading it.
 */
public class FileUtils
{
    private static final String TAG = "FileUtils";

    /**
     * A file Uri's path; for a content Uri the media store's path when it gives one, else the path
     * of a copy in the cache. Null when the file cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri)
    {
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme()))
        {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null))
        {
            if (cursor != null && cursor.moveToFirst())
            {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead())
                {
                    return path;
                }
            }
        }
        catch (Exception e)
        {
            LogPrint.e(TAG, "No media store path: " + e.getMessage());
        }
        File copy = FileSelectionUtils.getFilePathFromUri(context, uri);
        return copy != null ? copy.getPath() : null;
    }
}
