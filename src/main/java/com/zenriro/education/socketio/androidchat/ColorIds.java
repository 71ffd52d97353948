package com.zenriro.education.socketio.androidchat;

public final class ColorIds {

    public static final int colorId = 2131099976;

}
