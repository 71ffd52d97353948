package com.zenriro.education.socketio.androidchat;

public final class DimenIds {

    public static final int smallDimenId = 2131165305;
    public static final int largeDimenId = 2131165317;

}
