/*
 * Holds two dimension resource ids as fixed int constants for Resources lookups.
 */
package com.zenriro.education.socketio.androidchat;

public final class DimenIds {

    public static final int shareSheetMargin = 2131165305;
    public static final int imageDialogInset = 2131165317;

}
