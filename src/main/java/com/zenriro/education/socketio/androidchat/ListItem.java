package com.zenriro.education.socketio.androidchat;

import java.io.Serializable;

public class ListItem implements Serializable {
    private String name;
    private String email;
    private String imageUrl;
    private int userId;
    private int order;
    private String caption;

    private String thumbnailUrl;

    private String mediaUrl;

    private boolean pinned;

    private int count = 0;

    private boolean enabled = true;

    private ListItem() {
    }

    public String getName() {
        return this.name;
    }

    public String getEmail() {
        return this.email;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public int getCount() {
        return this.count;
    }

    public int getUserId() {
        return this.userId;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setCount(int msgCount) {
        this.count = msgCount;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static class Builder {
        private final int userId;
        private String name;
        private String email;
        private String imageUrl;
        private String mediaUrl;
        private boolean pinned;
        private String thumbnailUrl;
        private String caption;
        private int order;

        public Builder(int userId) {
            this.userId = userId;
        }

        public ListItem build() {
            ListItem item = new ListItem();
            item.userId = this.userId;
            item.mediaUrl = this.mediaUrl;
            item.imageUrl = this.imageUrl;
            item.pinned = this.pinned;
            item.name = this.name;
            item.email = this.email;
            item.order = this.order;
            item.thumbnailUrl = this.thumbnailUrl;
            item.caption = this.caption;

            return item;
        }

        public ListItem.Builder setName(String val) {
            this.name = val;
            return this;
        }

        public ListItem.Builder setEmail(String val) {
            this.email = val;
            return this;
        }

        public ListItem.Builder setImageUrl(String val) {
            this.imageUrl = val;
            return this;
        }

        public ListItem.Builder setOrder(int val) {
            this.order = val;
            return this;
        }

        public ListItem.Builder setPinned(boolean val) {
            this.pinned = val;
            return this;
        }

        public ListItem.Builder setMediaUrl(String val) {
            this.mediaUrl = val;
            return this;
        }
    }
}
