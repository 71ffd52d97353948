/*
 * Stand-in for LightCompressor 0.9.0's VideoCompressor (published on JitPack only, not served by
 * Maven Central), under the name the app's code calls it by. It does not re-encode: it copies the
 * source video to the destination on a worker thread, reporting progress from that thread as the
 * library does, then reports success or failure on the main thread.
 */
package d.a.a;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class m {

    /** VideoCompressor.start(context, srcUri, srcPath, destPath, listener, quality, isMinBitRateEnabled, keepOriginalResolution) */
    public static void b(Context context, Uri srcUri, String srcPath, String destPath, a listener,
                         o quality, boolean isMinBitRateEnabled, boolean keepOriginalResolution) {
        Handler main = new Handler(Looper.getMainLooper());
        listener.a();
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
                        if (total > 0) listener.b(done * 100f / total);
                    }
                }
                listener.b(100f);
                main.post(listener::d);
            } catch (Exception e) {
                main.post(() -> listener.e(String.valueOf(e.getMessage())));
            }
        }, "video-compressor").start();
    }
}
