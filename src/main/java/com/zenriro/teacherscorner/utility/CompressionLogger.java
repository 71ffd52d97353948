package com.zenriro.teacherscorner.utility;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Collects the lines of one video compression run and appends them to compression_log.txt in the
 * app's files folder on save.
 */
public class CompressionLogger {

    private static final StringBuilder lines = new StringBuilder();

    public static synchronized void append(Context context, String text) {
        lines.append(text);
    }

    public static synchronized void save(Context context) {
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "compression_log.txt"), true)) {
            writer.write(lines.toString());
            lines.setLength(0);
        } catch (IOException e) {
            AppLog.logError("CompressionLogger", String.valueOf(e.getMessage()));
        }
    }
}
