/*
 * Holds a single int constant, which the compiler inlines into every caller.
 */
package com.zenriro.education.socketio.androidchat;

public final class ArrayIds {

    public static final int usernameColors = 2130903040;

}
