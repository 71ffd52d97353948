/*
 * Top-level reply for a posts request, holding a status, a PostPage in data, an error and a
 * message. writeValue stores data as a Parcelable with its class name. The constructor's readValue
 * then uses PostPage's loader to find PostPage.CREATOR, which in turn rebuilds the Post list, so a
 * whole page travels in one parcel.
 */
package com.zenriro.teacherscorner.posts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostsResponse implements Parcelable {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("data")
    @Expose
    private PostPage data;
    /**
     * Declared as Object, so Gson may store a String, Double, Boolean, Map or List here, depending
     * on the JSON.
     */
    @SerializedName("error")
    @Expose
    private Object error;
    @SerializedName("msg")
    @Expose
    private String msg;

    protected PostsResponse(Parcel in) {
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        // Returns null when data was null at write time; otherwise a new PostPage is built by its
        // CREATOR.
        data = (PostPage) in.readValue(PostPage.class.getClassLoader());
        error = in.readValue(Object.class.getClassLoader());
        msg = (String) in.readValue(String.class.getClassLoader());
    }

    public PostsResponse() {
    }

    public PostPage getData() {
        return data;
    }

    /**
     * Null when the JSON carried no "status".
     */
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
        dest.writeValue(data);
        dest.writeValue(error);
        dest.writeValue(msg);
    }

    public static final Parcelable.Creator<PostsResponse> CREATOR = new Parcelable.Creator<PostsResponse>() {
        @Override
        public PostsResponse createFromParcel(Parcel in) {
            return new PostsResponse(in);
        }

        @Override
        public PostsResponse[] newArray(int size) {
            return new PostsResponse[size];
        }
    };
}
