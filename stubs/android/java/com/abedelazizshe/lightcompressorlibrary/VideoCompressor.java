/*
 * Stand-in for LightCompressor 0.9.0's VideoCompressor (published on JitPack only, not served by
 * Maven Central), with the member the app's code calls. It does not re-encode: it copies the
 * source video to the destination on a worker thread, reporting progress from that thread as the
 * library does, then reports success or failure on the main thread.
 */
package com.abedelazizshe.lightcompressorlibrary;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompressor {

    public static void start(Context context, Uri srcUri, String srcPath, String destPath, CompressionListener listener,
                             VideoQuality quality, boolean isMinBitRateEnabled, boolean keepOriginalResolution) {
        Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            try {
                File src = srcPath == null ? null : new File(srcPath);
                long total = src != null && src.isFile() ? src.length() : -1;
                File dest = new File(destPath);
                if (dest.getParentFile() != null) dest.getParentFile().mkdirs();
                try (InputStream in = total >= 0 ? new FileInputStream(src)
                        : context.getContentResolver().openInputStream(srcUri);
                     OutputStream out = new FileOutputStream(dest)) {
                    byte[] buf = new byte[64 * 1024];
                    long done = 0;
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0) listener.onProgress(done * 100f / total);
                    }
                }
                listener.onProgress(100f);
                main.post(listener::onSuccess);
            } catch (Exception e) {
                main.post(() -> listener.onFailure(String.valueOf(e.getMessage())));
            }
        }, "video-compressor").start();
    }
}
