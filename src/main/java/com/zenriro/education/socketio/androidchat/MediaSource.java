package com.zenriro.education.socketio.androidchat;

/**
 * onOptionSelected throws for any constant it has no case for.
 */
public enum MediaSource {
    GALLERY_IMAGE, //For Choosing image only
    VIDEO_GALLERY, //For Choosing Video only
    ANY_FILE_EXPLORER, //Any file
    CAMERA_CAPTURE,   //Camera capture
    VIDEO_CAPTURE
}
