package com.zenriro.education.socketio.androidchat;

public final class ResourceIdHolder2 {
    /**
     * Compile-time constant; callers keep the inlined value until they are recompiled.
     */
    public static final int value = 2132017155;

}
