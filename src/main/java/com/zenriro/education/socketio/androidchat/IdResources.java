/*
 * Copies resource ids from this package's R, and one from the material library, into fields under
 * the names the chat code uses, so views and menu items are looked up through this class rather
 * than through R. Each field is read from R when the class is initialised. An id that no longer
 * exists in R makes its line here fail to compile, so a renamed or removed view shows up here
 * first.
 */
package com.zenriro.education.socketio.androidchat;

/**
 * View and menu item ids of the chat's layouts and menu (R of this package).
 */
public final class IdResources {

    /**
     * All these ids share one namespace, but findViewById only finds an id inside the layout
     * actually inflated and returns null for an id that layout lacks.
     */
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int backButton = R.id.backButton;
    public static final int username_input = R.id.username_input;
    public static final int login = R.id.login;
    public static final int sign_in_button = R.id.sign_in_button;
    public static final int resetMenuItemId = R.id.resetMenuItemId;
    public static final int messageListId = R.id.messageListId;
    public static final int messageInputId = R.id.messageInputId;
    public static final int attachButtonId = R.id.attachButtonId;
    public static final int sendButtonId = R.id.sendButtonId;
    public static final int firstButtonId = R.id.firstButtonId;
    public static final int iosTestButtonId = R.id.iosTestButtonId;
    public static final int sendActionId = R.id.sendActionId;
    public static final int dialogImageId = R.id.dialogImageId;
    public static final int dialogCloseId = R.id.dialogCloseId;
    public static final int dialogTitleId = R.id.dialogTitleId;
    public static final int actionButtonId = R.id.actionButtonId;
    public static final int secondaryButtonId = R.id.secondaryButtonId;
    public static final int timer_text = R.id.timer_text;
    public static final int quiz_container = R.id.quiz_container;
    public static final int question_web_view = R.id.question_web_view;
    public static final int status_text = R.id.status_text;
    /**
     * The option views come in pairs numbered 1 to 4, one web view and one layout for each number,
     * so adding an option means adding both ids here and both views in the layout.
     */
    public static final int option_web_view_1 = R.id.option_web_view_1;
    public static final int option_web_view_2 = R.id.option_web_view_2;
    public static final int option_web_view_3 = R.id.option_web_view_3;
    public static final int option_web_view_4 = R.id.option_web_view_4;
    public static final int option_layout_1 = R.id.option_layout_1;
    public static final int option_layout_2 = R.id.option_layout_2;
    public static final int option_layout_3 = R.id.option_layout_3;
    public static final int option_layout_4 = R.id.option_layout_4;
    public static final int submit_layout = R.id.submit_layout;
    public static final int header_layout = R.id.header_layout;
    public static final int submit_button = R.id.submit_button;
    /** The sheet's frame inside material's BottomSheetDialog. */
    public static final int bottomSheet = com.google.android.material.R.id.design_bottom_sheet;
    /**
     * From here on the ids come from this package's R again, not from the material library.
     */
    public static final int closeButton = R.id.closeButton;
    public static final int sheetContainer = R.id.sheetContainer;
    public static final int answer_list = R.id.answer_list;
    public static final int user_name_text = R.id.user_name_text;
    public static final int marks_text = R.id.marks_text;
    public static final int total_attended_text = R.id.total_attended_text;
    public static final int serial_number_text = R.id.serial_number_text;
    public static final int messageTime = R.id.messageTime;
    public static final int fileExtension = R.id.fileExtension;
    public static final int messageText = R.id.messageText;
    public static final int mediaImage = R.id.mediaImage;
    public static final int playIcon = R.id.playIcon;
    public static final int mediaContainer = R.id.mediaContainer;
    public static final int uploadProgress = R.id.uploadProgress;
    public static final int cardTitle = R.id.cardTitle;
    public static final int cardContent = R.id.cardContent;
    public static final int cardSubtitle = R.id.cardSubtitle;
    public static final int gallery_image = R.id.gallery_image;
    public static final int video_gallery = R.id.video_gallery;
    public static final int file_explorer = R.id.file_explorer;
    public static final int camera_capture = R.id.camera_capture;
    public static final int video_capture = R.id.video_capture;
    public static final int user_list = R.id.user_list;
    /**
     * userNameText is the view UserListAdapter.ViewHolder finds in each userListItem row; it is a
     * separate id from user_name_text above, so the two cannot be swapped.
     */
    public static final int userNameText = R.id.userNameText;

}
