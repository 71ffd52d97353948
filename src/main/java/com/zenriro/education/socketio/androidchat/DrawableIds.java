package com.zenriro.education.socketio.androidchat;

public final class DrawableIds {

    public static final int primaryId = 2131230943;
    public static final int secondaryId = 2131230999;
    public static final int selectedBackgroundId = 2131231123;
    public static final int defaultBackgroundId = 2131231124;

}
