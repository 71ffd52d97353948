/*
 * Holds drawable resource ids; QuizFragment switches between selectedBackgroundId and
 * defaultBackgroundId to mark the chosen quiz option.
 */
package com.zenriro.education.socketio.androidchat;

public final class DrawableIds {

    public static final int fileIcon = 2131230943;
    public static final int placeholder = 2131230999;
    public static final int selectedBackgroundId = 2131231123;
    public static final int defaultBackgroundId = 2131231124;

}
