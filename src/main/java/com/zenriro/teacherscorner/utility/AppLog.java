package com.zenriro.teacherscorner.utility;

/**
 * Central logging entry points of the app.
 * <p/>
 * All methods are no-ops in this build.
 */
public class AppLog {


    /**
     * Debug message hook.
     *
     * @param tag     - descriptive tag for the message.
     * @param message
     */
    public static void logDebug(String tag, String message) {
    }

    /**
     * Error message hook.
     *
     * @param tag     - descriptive tag for the message.
     * @param message
     */
    public static void logError(String tag, String message) {
    }

    /**
     * Info message hook.
     *
     * @param tag     - descriptive tag for the message.
     * @param message
     */
    public static void logInfo(String tag, String message) {
    }
}
