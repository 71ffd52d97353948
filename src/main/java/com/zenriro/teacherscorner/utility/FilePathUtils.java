/*
 * Gives an upload a readable file path for a picked Uri by two routes. getPathFromUri copies the
 * Uri's bytes into the cache directory under the provider's display name and returns the copy's
 * path. getPath instead asks the provider for its stored path through the DATA column, choosing
 * the MediaStore table from the document id's type prefix. Both return a file Uri's own path
 * directly, and both return null when nothing can be resolved.
 */
package com.zenriro.teacherscorner.utility;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked content Uri into a file path the upload can open.
 */
public class FilePathUtils {

    /**
     * API 24 and above: copies the content behind the Uri into the app's cache, under its display
     * name, and returns that copy's path; null when it cannot be read.
     */
    public static String getPathFromUri(Uri uri, Context context) {
        // A file Uri already names a readable path, so no copy is made.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Default name, picked_ followed by the current millisecond count, used when the provider
        // gives no display name.
        String name = "picked_" + System.currentTimeMillis();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                // getName keeps only the last segment, so a display name such as a/b.png becomes
                // b.png in the cache directory.
                name = new File(cursor.getString(0)).getName();
            }
            cursor.close();
        }
        // A later pick with the same display name overwrites the earlier copy.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB blocks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            AppLog.logError("FilePathUtils", String.valueOf(e.getMessage()));
            // Any failure while opening or copying gives null; whatever part of the file was
            // already written stays in the cache.
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Below API 24: resolves document, media and file Uris to the path the providers store.
     */
    public static String getPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids have the form type:rest, e.g. image:42 splits into image and 42.
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // For external storage, the part after the colon is a path under the storage root,
                // e.g. primary:DCIM/a.jpg gives the root followed by /DCIM/a.jpg.
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Here the whole document id must parse as a number; any other form throws
                // NumberFormatException out of getPath.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Types other than image, video and audio are looked up in the general files
                // table.
                Uri contentUri = MediaStore.Files.getContentUri("external");
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // Selects the row whose _id is the part after the colon.
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document Uris from any other authority, and Uris with other schemes, end up here.
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row's DATA value is read; an empty result gives null, and the finally
            // block closes the cursor on both paths.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
