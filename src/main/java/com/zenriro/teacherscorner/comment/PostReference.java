/*
 * Points at a post by its number and text, serialized under the keys postId and post and nested
 * inside CommentRequest and CommentRecord. Only postId has a setter, so post stays null unless
 * Gson or a parcel fills it.
 */
package com.zenriro.teacherscorner.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostReference implements Parcelable {

    @Expose
    @SerializedName("postId")
    private Integer postId;
    @Expose
    @SerializedName("post")
    private String post;
    public final static Parcelable.Creator<PostReference> CREATOR = new Creator<PostReference>() {


        @SuppressWarnings({
                "unchecked"
        })
        public PostReference createFromParcel(Parcel in) {
            return new PostReference(in);
        }

        public PostReference[] newArray(int size) {
            return (new PostReference[size]);
        }

    };

    /**
     * Reads the postId null flag before the string, matching writeToParcel. For example, byte 1
     * followed by 42 gives postId 42.
     */
    protected PostReference(Parcel in) {
        this.postId = ((in.readByte() == 0) ? null : in.readInt());
        this.post = in.readString();
    }

    public PostReference() {
    }

    public void setPostId(Integer postId) {
        this.postId = postId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null and readString returns it as null, so post needs no flag byte.
     */
    public void writeToParcel(Parcel dest, int flags) {
        if (postId == null) {
            dest.writeByte(((byte) 0));
        } else {
            dest.writeByte(((byte) 1));
            dest.writeInt(postId);
        }
        dest.writeString(post);
    }

}
