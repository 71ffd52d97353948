/*
 * Gives the chat's string resources short names, each pointing at a chat_-prefixed R.string entry,
 * so the Java name and the resource name differ, as with userAddedToast and chat_user_added.
 */
package com.zenriro.education.socketio.androidchat;

/**
 * Strings of the chat (R of this package).
 */
public final class StringIds {

    public static final int error_field_required = R.string.chat_error_field_required;
    public static final int userAddedToast = R.string.chat_user_added;
    public static final int userJoinedFormat = R.string.chat_user_joined;
    public static final int connectErrorToast = R.string.chat_connect_error;
    public static final int disconnectedToast = R.string.chat_disconnected;
    public static final int alertDialogTitle = R.string.chat_alert_title;

}
