/*
 * Holds the color resource id that QuizFragment uses to repaint option WebViews.
 */
package com.zenriro.education.socketio.androidchat;

public final class ColorIds {

    public static final int quizOptionBackground = 2131099976;

}
