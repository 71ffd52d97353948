/*
 * Holds the integer id of the chat menu as a constant.
 */
package com.zenriro.education.socketio.androidchat;

public final class MenuIds {
    public static final int chatMenu = 2131623939;

}
