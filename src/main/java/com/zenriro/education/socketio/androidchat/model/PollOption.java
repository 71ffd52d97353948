/*
 * Holds one poll answer choice, its id and text, mapped to the JSON keys id and option, with
 * read-only getters and Java serialization.
 */
package com.zenriro.education.socketio.androidchat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PollOption implements Serializable {
    @SerializedName("id")
    private Long id;

    @SerializedName("option")
    private String option;



    public Long getId() {
        return id;
    }

    public String getOption() {
        return option;
    }

}
