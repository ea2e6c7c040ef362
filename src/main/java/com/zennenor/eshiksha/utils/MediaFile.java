/*
 * Works only on the text of a path, never opening the file: it takes the last path segment for a
 * title or an extension, looks the extension up as a MIME type, and maps that type's top-level
 * prefix to one of four int kinds that the is*FileType checks compare against.
 */
package com.zennenor.eshiksha.utils;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * File names and MIME types of picked media: the kind of a file (audio, video, image) from its
 * MIME type.
 */
public class MediaFile
{
    /**
     * The kinds are plain ints, so any other value given to the is*FileType checks simply answers
     * false.
     */
    public static final int FILE_TYPE_UNKNOWN = 0;
    public static final int FILE_TYPE_AUDIO = 1;
    public static final int FILE_TYPE_VIDEO = 2;
    public static final int FILE_TYPE_IMAGE = 3;

    /** The file's name without folder and extension. */
    public static String getFileTitle(String path)
    {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a leading dot as part of the name, so ".nomedia" stays ".nomedia" while
        // "lesson.mp4" gives "lesson".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The MIME type that the file's extension stands for; null when it is not known. */
    public static String getMimeTypeForFile(String path)
    {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // With no dot there is no extension and so no type; a name that ends in a dot passes an
        // empty extension to MimeTypeMap.
        if (dot < 0)
        {
            return null;
        }
        // Lower-casing with a fixed locale keeps the device language from changing letters such as
        // I, so "Clip.MP4" always looks up "mp4".
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ENGLISH));
    }

    /**
     * Only the part before the slash matters, so "video/mp4" and "video/webm" both give
     * FILE_TYPE_VIDEO, and a type with no known prefix gives FILE_TYPE_UNKNOWN.
     */
    public static int getFileTypeForMimeType(String mimeType)
    {
        if (mimeType == null)
        {
            return FILE_TYPE_UNKNOWN;
        }
        if (mimeType.startsWith("audio/"))
        {
            return FILE_TYPE_AUDIO;
        }
        if (mimeType.startsWith("video/"))
        {
            return FILE_TYPE_VIDEO;
        }
        if (mimeType.startsWith("image/"))
        {
            return FILE_TYPE_IMAGE;
        }
        return FILE_TYPE_UNKNOWN;
    }

    public static boolean isAudioFileType(int fileType)
    {
        return fileType == FILE_TYPE_AUDIO;
    }

    public static boolean isVideoFileType(int fileType)
    {
        return fileType == FILE_TYPE_VIDEO;
    }

    public static boolean isImageFileType(int fileType)
    {
        return fileType == FILE_TYPE_IMAGE;
    }
}
