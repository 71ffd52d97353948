package com.zenriro.education.socketio.androidchat;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked or captured Uri into a file path the upload can read: a file Uri gives its path,
 * a content Uri is copied into the cache folder under its display name. Null when it can't be read.
 */
public final class UriPathResolver {

    private UriPathResolver() {
    }

    public static String resolvePath(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = "shared_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = new File(cursor.getString(0)).getName();
            }
        } catch (RuntimeException e) {
            Log.e("UriPathResolver", "" + e.getMessage());
        }
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("UriPathResolver", "" + e.getMessage());
            return null;
        }
        return copy.getAbsolutePath();
    }

    public static String resolvePathPreNougat(Context context, Uri uri) {
        return resolvePath(uri, context);
    }
}
