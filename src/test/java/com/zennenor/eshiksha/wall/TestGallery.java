/*
 * Gives the wall tests a fake device gallery. The add methods write real files under the app's
 * files folder and record each one in a static list by kind. Each file gets a number from one
 * counter that images, videos and documents share, and its content Uri is registered with
 * Robolectric's shadow content resolver, so opening that Uri reads the file. The class is also the
 * ContentProvider that install() registers for both MediaStore and the documents authority, and
 * query answers from the same static lists. All state is static and outlives a test, so install()
 * must run before any add call in each test.
 */
package com.zennenor.eshiksha.wall;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's gallery and documents as the tests' host gives them: MediaStore's images and videos (files in
 * folders, newest first) and a documents provider; each file is read through the content resolver.
 */
public class TestGallery extends ContentProvider {
    /**
     * Both kind() and query() compare a Uri's authority with this value to tell a document Uri
     * from a MediaStore Uri.
     */
    static final String DOCUMENTS = "com.android.externalstorage.documents";
    /**
     * These lists are static so that the two provider instances made by install() answer from the
     * same files.
     */
    private static final List<File> images = new ArrayList<>();
    private static final List<File> videos = new ArrayList<>();
    private static final List<File> documents = new ArrayList<>();
    /** Each file's row id (MediaStore ids stay as given, while the lists are newest first). */
    private static final Map<File, Long> ids = new HashMap<>();

    /** An empty gallery, registered for MediaStore and the documents provider. */
    static void install() {
        // Clearing the ids map also restarts the id counter at 1, because id() numbers files from
        // the map's size.
        images.clear();
        videos.clear();
        documents.clear();
        ids.clear();
        // Each call creates and registers its own provider instance for that authority, so two
        // instances share the static state above.
        Robolectric.setupContentProvider(TestGallery.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(TestGallery.class, DOCUMENTS);
    }

    /** A photo (a PNG in one colour) in the folder; the newest so far. */
    static File addImage(String folder, String name, int color) throws IOException {
        File file = file("DCIM/" + folder, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Inserting at index 0 keeps the list newest first, and query's DATE_ADDED and the row
        // order both depend on that.
        images.add(0, file);
        // id(file) hands out the next number here, and videos and documents use the same counter:
        // an image, then a video, then an image get 1, 2 and 3.
        readable(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id(file)), file);
        return file;
    }

    static File addVideo(String folder, String name) throws IOException {
        File file = file("Movies/" + folder, name);
        // The video file holds only a line of text, so it can be read as a stream but cannot be
        // decoded as video.
        Files.write(file.toPath(), ("video " + name).getBytes(StandardCharsets.UTF_8));
        videos.add(0, file);
        readable(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id(file)), file);
        return file;
    }

    /** A document; its content Uri, as the system's document picker returns it. */
    static Uri addDocument(String name, String text) throws IOException {
        File file = file("Documents", name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // Documents are appended, not inserted first, because they are found only by id and never
        // listed in order.
        documents.add(file);
        // The last path segment is the numeric id, which ContentUris.parseId reads back in byId().
        return readable(Uri.parse("content://" + DOCUMENTS + "/document/" + id(file)), file);
    }

    static void addImages(String folder, int count) throws IOException {
        // Photos are added from 1 to count, so photo_<count> ends up first in the list. Each
        // photo's red channel is 20*i % 256, so i=13 gives 260 % 256 = 4.
        for (int i = 1; i <= count; i++) addImage(folder, "photo_" + i + ".png", Color.rgb(20 * i % 256, 120, 200));
    }

    private static File file(String dir, String name) {
        // Files live under storage/<dir> in the app's files folder, and mkdirs creates any missing
        // parents. Adding the same name to the same folder again writes over the earlier file.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "storage/" + dir);
        folder.mkdirs();
        return new File(folder, name);
    }

    private static long id(File file) {
        // The value is the map's size before this entry plus one, so distinct files are numbered
        // 1, 2, 3 in the order they were added.
        ids.put(file, (long) ids.size() + 1);
        return ids.get(file);
    }

    /** The content resolver reads the file for the Uri. */
    private static Uri readable(Uri uri, File file) {
        // The resolver calls this supplier on each openInputStream for exactly this Uri and gets a
        // fresh stream. If the file is missing when the Uri is opened, that surfaces as an
        // IllegalStateException, because the supplier cannot throw a checked exception.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    /** The files behind a Uri's kind: images, videos or documents. */
    private static List<File> kind(Uri uri) {
        if (DOCUMENTS.equals(uri.getAuthority())) return documents;
        // Any MediaStore Uri whose path does not contain "/video/" is treated as an image Uri.
        return uri.getPath().contains("/video/") ? videos : images;
    }

    private static File byId(Uri uri) throws FileNotFoundException {
        // Only the list for the Uri's kind is searched, so an image's id on a video Uri is not
        // found.
        for (File f : kind(uri)) if (ids.get(f) == ContentUris.parseId(uri)) return f;
        throw new FileNotFoundException(uri.toString());
    }

    /** Images and videos newest first. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A documents query always returns the two OpenableColumns, whatever projection is asked
        // for. An unknown id gives an empty cursor rather than an error.
        if (DOCUMENTS.equals(uri.getAuthority())) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            try {
                File f = byId(uri);
                cursor.addRow(new Object[] {f.getName(), f.length()});
            } catch (FileNotFoundException e) {
                return cursor;
            }
            return cursor;
        }
        List<File> files = kind(uri);
        boolean video = files == videos;
        // The columns follow the caller's projection. Selection, its arguments and the sort order
        // are all ignored, so every file of that kind comes back, newest first.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < files.size(); i++) {
            File f = files.get(i);
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    case MediaStore.MediaColumns._ID: row[c] = ids.get(f); break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[c] = f.getName(); break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[c] = video ? "video/mp4" : "image/png"; break;
                    // The value is a fixed base minus the row index, so row 0 has the largest
                    // value. With three images the rows get base, base-1 and base-2.
                    case MediaStore.MediaColumns.DATE_ADDED: row[c] = 1714000000 - i; break;
                    case MediaStore.MediaColumns.SIZE: row[c] = f.length(); break;
                    case MediaStore.MediaColumns.DATA: row[c] = f.getAbsolutePath(); break;
                    // Only the parent folder's name is given, so a photo in DCIM/Camera reports
                    // "Camera/" and not "DCIM/Camera/".
                    case MediaStore.MediaColumns.RELATIVE_PATH: row[c] = f.getParentFile().getName() + "/"; break;
                    default: row[c] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * The remaining overrides do nothing, so the gallery can be filled only through the static add
     * methods, never through insert.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
