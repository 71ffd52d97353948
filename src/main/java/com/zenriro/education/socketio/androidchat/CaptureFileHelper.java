package com.zenriro.education.socketio.androidchat;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * The file a camera capture is written to (app's external Pictures folder, shared through the
 * FileProvider), and its removal when the capture is cancelled.
 */
public final class CaptureFileHelper {

    private CaptureFileHelper() {
    }

    public static File createImageFile(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return File.createTempFile("JPEG_" + System.currentTimeMillis() + "_", ".jpg", dir);
    }

    public static boolean deleteImageFile(Context context, String path) {
        return path != null && new File(path).delete();
    }
}
