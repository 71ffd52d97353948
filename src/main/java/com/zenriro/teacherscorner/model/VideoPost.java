/*
 * Represents a video post record decoded from JSON by Gson and passed between components as a
 * Parcelable. Both parcel methods walk the nine fields in the same order through writeValue and
 * readValue, so null values survive. The class declares no getters, so its data can be read only
 * through parcelling or reflection.
 */
package com.zenriro.teacherscorner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoPost implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer postId;

    @SerializedName("status")
    @Expose
    private Integer status;

    /**
     * Gson matches keys case sensitively, so "userId" here and "userid" below fill two separate
     * fields.
     */
    @SerializedName("userId")
    @Expose
    private Integer userId;

    @SerializedName("username")
    @Expose
    private String username;

    /**
     * post, createdTime and updateTime are untyped, so each holds whatever JSON value Gson finds.
     */
    @SerializedName("post")
    @Expose
    private Object post;

    /**
     * Read back with a cast to Integer, which relies on writeValue having stored an Integer or
     * null in this slot.
     */
    @SerializedName("video")
    @Expose
    private Integer video;

    @SerializedName("createdTime")
    @Expose
    private Object createdTime;

    @SerializedName("updateTime")
    @Expose
    private Object updateTime;

    @SerializedName("userid")
    @Expose
    private Integer ownerId;

    /**
     * Mirrors writeToParcel slot for slot; reordering either method misassigns fields or fails a
     * cast.
     */
    protected VideoPost(Parcel in) {
        postId = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        username = (String) in.readValue(String.class.getClassLoader());
        post = in.readValue(Object.class.getClassLoader());
        video = (Integer) in.readValue(Integer.class.getClassLoader());
        createdTime = in.readValue(Object.class.getClassLoader());
        updateTime = in.readValue(Object.class.getClassLoader());
        ownerId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public VideoPost() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(postId);
        dest.writeValue(status);
        dest.writeValue(userId);
        dest.writeValue(username);
        dest.writeValue(post);
        dest.writeValue(video);
        dest.writeValue(createdTime);
        dest.writeValue(updateTime);
        dest.writeValue(ownerId);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<VideoPost> CREATOR = new Parcelable.Creator<VideoPost>() {
        @Override
        public VideoPost createFromParcel(Parcel in) {
            return new VideoPost(in);
        }

        @Override
        public VideoPost[] newArray(int size) {
            return new VideoPost[size];
        }
    };
}
