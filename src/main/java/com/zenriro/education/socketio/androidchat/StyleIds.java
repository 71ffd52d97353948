/*
 * Holds the integer id of the chat dialog theme as a constant.
 */
package com.zenriro.education.socketio.androidchat;

public final class StyleIds {
    public static final int chatDialogTheme = 2132017155;

}
