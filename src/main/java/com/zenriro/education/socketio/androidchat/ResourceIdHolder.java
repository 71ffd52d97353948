package com.zenriro.education.socketio.androidchat;

public final class ResourceIdHolder {
    /**
     * As a static final int, this value is inlined into callers at compile time.
     */
    public static final int value = 2131623939;

}
