package com.zenriro.education.socketio.androidchat;

public final class LayoutIds2 {

    public static final int layoutId = 2130903040;

}
