/*
 * Holds one page of posts with a page number and row count. Gson fills posts from the "data"
 * array, building a Post for each element. When parcelled, writeList writes each Post with its
 * class name, and readArrayList uses Post's class loader to find Post.CREATOR and rebuild each
 * one.
 */
package com.zenriro.teacherscorner.posts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostPage implements Parcelable {
    @SerializedName("numPage")
    @Expose
    private Integer numPage;
    @SerializedName("data")
    @Expose
    private List<Post> posts;
    @SerializedName("numRows")
    @Expose
    private Integer numRows;

    protected PostPage(Parcel in) {
        numPage = (Integer) in.readValue(Integer.class.getClassLoader());
        // Must sit between the two Integer reads to match writeToParcel; a null list returns as
        // null.
        posts = in.readArrayList(Post.class.getClassLoader());
        numRows = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public PostPage() {
    }

    public Integer getNumPage() {
        return numPage;
    }

    public Integer getNumRows() {
        return numRows;
    }

    /**
     * Returns the list itself, so changes a caller makes to it are seen by this page.
     */
    public List<Post> getPosts() {
        return posts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(numPage);
        // Each Post is written as a Parcelable along with its class name, which the reading side
        // needs.
        dest.writeList(posts);
        dest.writeValue(numRows);
    }

    public static final Parcelable.Creator<PostPage> CREATOR = new Parcelable.Creator<PostPage>() {
        @Override
        public PostPage createFromParcel(Parcel in) {
            return new PostPage(in);
        }

        @Override
        public PostPage[] newArray(int size) {
            return new PostPage[size];
        }
    };
}
