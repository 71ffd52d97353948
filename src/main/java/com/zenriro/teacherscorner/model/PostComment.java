/*
 * Carries a comment's post id, teacher id and message under the keys set by @SerializedName. It
 * has only setters, so the values can be read back only through Gson or Java serialization.
 */
package com.zenriro.teacherscorner.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostComment implements Serializable {

    @SerializedName("postId")
    private Integer postId;

    @SerializedName("teacherId")
    private Integer teacherId;

    public void setMessage(String message) {
        this.message = message;
    }

    @SerializedName("message")
    private String message;

    public void setPostId(Integer postId) {
        this.postId = postId;
    }

    public void setTeacherId(Integer teacherId) {
        this.teacherId = teacherId;
    }
}
