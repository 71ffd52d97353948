/*
 * Wraps a list of TopicItem under "data", together with a status, an error and a message. The list
 * is parcelled with writeList, so each TopicItem is written with its class name and rebuilt
 * through its own CREATOR.
 */
package com.zenriro.teacherscorner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicListResponse implements Parcelable {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("data")
    @Expose
    private List<TopicItem> topics = null;

    @SerializedName("error")
    @Expose
    private Object error;

    @SerializedName("msg")
    @Expose
    private String message;


    protected TopicListResponse(Parcel in) {
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        // TopicItem's loader lets readArrayList resolve the element class. A list written as null
        // reads back as null, so a missing "data" stays missing after parcelling.
        topics = in.readArrayList(TopicItem.class.getClassLoader());
        error = in.readValue(Object.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
    }

    public TopicListResponse() {
    }

    /**
     * Returns the stored list itself, so callers share the same instance. It is null when "data"
     * was absent from the JSON.
     */
    public List<TopicItem> getData() {
        return topics;
    }

    public Integer getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeList(topics);
        dest.writeValue(error);
        dest.writeValue(message);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TopicListResponse> CREATOR = new Parcelable.Creator<TopicListResponse>() {
        @Override
        public TopicListResponse createFromParcel(Parcel in) {
            return new TopicListResponse(in);
        }

        @Override
        public TopicListResponse[] newArray(int size) {
            return new TopicListResponse[size];
        }
    };
}
