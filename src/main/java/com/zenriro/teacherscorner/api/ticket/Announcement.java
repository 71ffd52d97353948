/*
 * Holds the fields of an issue to be sent; the setters fill it, and Gson writes each field under
 * its @SerializedName key. id is an Integer, so with Gson's default settings an id that was never
 * set is left out of the body.
 */
package com.zenriro.teacherscorner.api.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of saveIssue / updateIssue: {"id", "type", "title", "description", "active"}.
 */
public class Announcement {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * A primitive boolean is always written, as false when setActive was never called.
     */
    @SerializedName("active")
    @Expose
    private boolean active;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
