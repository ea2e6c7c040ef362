/*
 * Removes the app's local data in separate steps: caches, unpacked folders, downloaded zips,
 * leftover course and document files, preferences and databases. The folder steps all work under
 * the app's private files directory through the private listFiles helper, which turns a missing
 * folder into an empty array, so each step does nothing when nothing was downloaded. The three
 * getData methods only return fields of RootUtilData.
 */
package com.zennenor.eshiksha.utils;

import android.content.Context;
import android.content.ContextWrapper;

import com.zennenor.eshiksha.extra.RootUtilData;

import java.io.File;

/**
 * Clean-up of everything the app keeps on the device (SwitchedOnReceiver runs it on a rooted or
 * tampered device), and the stored values of RootUtilData that RootUtil checks with.
 */
public class Utils
{
    /** Deletes the internal and external cache folders. */
    public static void deleteCache(Context context)
    {
        CommonFunctions.clearAllCaches(context);
    }

    /** Deletes every folder under files/files (unpacked course content). */
    public static void ClearAllFolders(Context context)
    {
        // Only directories are removed; plain files lying directly in files/files remain.
        File[] listFiles = listFiles(context, "files");
        for (File file : listFiles)
        {
            if (!file.isFile())
            {
                CommonFunctions.deleteDirectory(file);
            }
        }
    }

    /** Deletes the downloaded course zips in CourseContent. */
    public static void ClearAllZipFiles(Context context)
    {
        File[] listFiles = listFiles(context, "CourseContent");
        for (File file : listFiles)
        {
            // The text after the last dot of the path is taken as the extension, and the match
            // ignores case, so "12_3.ZIP" is deleted as well.
            String[] split = file.getPath().split("\\.");
            if (split[split.length - 1].equalsIgnoreCase("zip"))
            {
                file.delete();
            }
        }
    }

    /** Deletes what is left in CourseContent and Document. */
    public static void ClearAllRemainingFiles(Context context)
    {
        // Every entry, file or folder, is handed to deleteDirectory, so extracted folders go along
        // with any files left behind.
        for (File file : listFiles(context, "CourseContent"))
        {
            CommonFunctions.deleteDirectory(file);
        }
        for (File file : listFiles(context, "Document"))
        {
            CommonFunctions.deleteDirectory(file);
        }
    }

    /** Empties every shared preferences file of the app. */
    public static void ClearPref(Context context)
    {
        // Preference files are stored as <name>.xml under dataDir/shared_prefs; the folder is
        // absent until something has been stored, and then listFiles gives null.
        File[] prefFiles = new File(context.getApplicationInfo().dataDir, "shared_prefs").listFiles();
        if (prefFiles == null)
        {
            return;
        }
        for (File prefFile : prefFiles)
        {
            String name = prefFile.getName();
            if (name.endsWith(".xml"))
            {
                // Clearing through SharedPreferences rather than deleting the XML also empties any
                // copy already loaded in memory, and commit writes before returning; "app.xml" is
                // opened as the name "app".
                context.getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE).edit().clear().commit();
            }
        }
    }

    /** Deletes every database of the app. */
    public static void ClearDatabase(Context context)
    {
        // databaseList names every database the app created, and each is deleted by that name.
        for (String database : context.databaseList())
        {
            context.deleteDatabase(database);
        }
    }

    /** RootUtilData.Key1 handed on as stored (no decoding here). */
    public static String getData1()
    {
        return RootUtilData.Key1;
    }

    /** RootUtilData.KeyList2 handed on as stored (no decoding here). */
    public static String[] getData2()
    {
        return RootUtilData.KeyList2;
    }

    /** RootUtilData.KeyList3 handed on as stored (no decoding here). */
    public static String[] getData3()
    {
        return RootUtilData.KeyList3;
    }

    /**
     * Used by every folder step so that they all resolve under the same files directory.
     */
    private static File[] listFiles(Context context, String folder)
    {
        File dir = new File(new ContextWrapper(context).getFilesDir(), folder);
        File[] listFiles = dir.listFiles();
        // listFiles gives null for a missing folder or a read error; the empty array lets callers
        // loop without a check.
        return listFiles == null ? new File[0] : listFiles;
    }
}
