/*
 * Lists four kinds of media: image, video, audio and PDF.
 */
package com.zenriro.education.socketio.androidchat;

public enum MediaType {
    IMAGE,
    VIDEO,
    AUDIO,
    PDF
}
