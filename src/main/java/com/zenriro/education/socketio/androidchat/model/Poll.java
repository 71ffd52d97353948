/*
 * Holds a poll's id and question, mapped to the JSON keys id and question, with read-only getters
 * and Java serialization.
 */
package com.zenriro.education.socketio.androidchat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Poll implements Serializable {
    @SerializedName("id")
    private Long id;

    @SerializedName("question")
    private String question;

    public Long getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
