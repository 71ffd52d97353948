/*
 * Gives the chat's layout resources the names the code inflates them by; for example,
 * UserListAdapter inflates userListItem for every row. Every resource here is prefixed chat_ in R
 * and the Java names do not always match, as with activityMain for chat_activity_main, so search
 * by the R name when looking for the XML.
 */
package com.zenriro.education.socketio.androidchat;

/**
 * Layouts of the chat (R of this package).
 */
public final class LayoutIds {

    public static final int activityMain = R.layout.chat_activity_main;
    public static final int activity_login = R.layout.chat_activity_login;
    public static final int chatFragment = R.layout.chat_fragment;
    public static final int imageDialog = R.layout.chat_image_dialog;
    public static final int fragment_quiz = R.layout.chat_fragment_quiz;
    public static final int chatBottomSheet = R.layout.chat_bottom_sheet;
    public static final int fragment_answer_list = R.layout.chat_fragment_answer_list;
    public static final int item_student_marks = R.layout.chat_item_student_marks;
    public static final int sentMessageItem = R.layout.chat_item_sent;
    public static final int systemMessageItem = R.layout.chat_item_system;
    public static final int typingItem = R.layout.chat_item_typing;
    public static final int receivedMessageItem = R.layout.chat_item_received;
    public static final int cardItem = R.layout.chat_card_item;
    public static final int share_dialog = R.layout.chat_share_dialog;
    public static final int fragment_user_list = R.layout.chat_fragment_user_list;
    public static final int userListItem = R.layout.chat_item_user;

}
