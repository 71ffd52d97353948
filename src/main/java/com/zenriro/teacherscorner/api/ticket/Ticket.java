/*
 * Read-only issue record that Gson fills from getIssue's JSON; it has no setters, so its values
 * come only from parsing.
 */
package com.zenriro.teacherscorner.api.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An issue a teacher raised, as listed by getIssue.
 */
public class Ticket {
    /**
     * The JSON key id is read into ticketId.
     */
    @SerializedName("id")
    @Expose
    private Integer ticketId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A Boolean is null when the key is absent, so unboxing getActive() straight into a boolean
     * would then throw.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;

    public Integer getTicketId() {
        return ticketId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public Boolean getActive() {
        return active;
    }
}
