/*
 * Holds one chat list entry: text or file details, the sender name, a view type and some display
 * state. Instances come only from Builder, because the constructor is private. build copies the
 * builder's fields into a new item, so one builder can produce several independent items. After
 * building, only uploadProgress and enabled can change, through their setters; the other fields
 * keep their built values. Implementing Serializable lets an item be written with standard Java
 * serialization.
 */
package com.zenriro.education.socketio.androidchat;

import java.io.Serializable;

public class ListItem implements Serializable {
    private String fileName;
    private String fileType;
    private String message;
    private int viewType;
    private int seenFlag;
    private String caption;

    private String thumbnailUrl;

    private String userName;

    private boolean pinned;

    /**
     * Starts at 0 and is updated from outside while an upload runs; build never sets it.
     */
    private int uploadProgress = 0;

    /**
     * build does not copy this flag, so every new item starts enabled until setEnabled changes it.
     */
    private boolean enabled = true;

    private ListItem() {
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFileType() {
        return this.fileType;
    }

    public String getMessage() {
        return this.message;
    }

    public int getUploadProgress() {
        return this.uploadProgress;
    }

    public int getViewType() {
        return this.viewType;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * viewType is the only required value and is final. Every setter returns the same builder, so
     * calls can be chained before build.
     */
    public static class Builder {
        private final int viewType;
        private String fileName;
        private String fileType;
        private String message;
        private String userName;
        private boolean pinned;
        private String thumbnailUrl;
        private String caption;
        private int seenFlag;

        public Builder(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Fields the builder never set reach the item as null, false or 0.
         */
        public ListItem build() {
            ListItem item = new ListItem();
            item.viewType = this.viewType;
            item.userName = this.userName;
            item.message = this.message;
            item.pinned = this.pinned;
            item.fileName = this.fileName;
            item.fileType = this.fileType;
            item.seenFlag = this.seenFlag;
            item.thumbnailUrl = this.thumbnailUrl;
            item.caption = this.caption;

            return item;
        }

        public ListItem.Builder setFileName(String val) {
            this.fileName = val;
            return this;
        }

        public ListItem.Builder setFileType(String val) {
            this.fileType = val;
            return this;
        }

        public ListItem.Builder setMessage(String val) {
            this.message = val;
            return this;
        }

        public ListItem.Builder setSeenFlag(int val) {
            this.seenFlag = val;
            return this;
        }

        public ListItem.Builder setPinned(boolean val) {
            this.pinned = val;
            return this;
        }

        public ListItem.Builder setUserName(String val) {
            this.userName = val;
            return this;
        }
    }
}
