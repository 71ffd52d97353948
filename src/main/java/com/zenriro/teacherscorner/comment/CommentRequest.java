/*
 * Body built for posting a comment. Setters fill the author id and name, the text and a
 * PostReference, and Gson writes them under the keys userId, username, comment and post. It can
 * also pass through a Parcel, where the nested post is written as its own Parcelable after the
 * other fields.
 */
package com.zenriro.teacherscorner.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentRequest implements Parcelable {

    @Expose
    @SerializedName("userId")
    private Long userId;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("comment")
    private String comment;
    /**
     * Serialized as a nested JSON object built from PostReference's own exposed fields.
     */
    @Expose
    @SerializedName("post")
    private PostReference post;

    public final static Parcelable.Creator<CommentRequest> CREATOR = new Parcelable.Creator<CommentRequest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CommentRequest createFromParcel(Parcel in) {
            return new CommentRequest(in);
        }

        public CommentRequest[] newArray(int size) {
            return (new CommentRequest[size]);
        }

    };

    protected CommentRequest(Parcel in) {
        // Byte 0 means userId was null and no long follows; byte 1 means the next value is the
        // long.
        this.userId = ((in.readByte() == 0) ? null : in.readLong());
        this.username = in.readString();
        this.comment = in.readString();
        // The PostReference class loader lets readParcelable find PostReference.CREATOR, and a
        // post written as null by writeParcelable reads back as null.
        this.post = in.readParcelable(com.zenriro.teacherscorner.comment.PostReference.class.getClassLoader());
    }

    public CommentRequest() {
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setPost(PostReference post) {
        this.post = post;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The steps mirror the constructor: flag byte and long, two strings, then the nested post,
     * which receives flags in PostReference.writeToParcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        if (userId == null) {
            dest.writeByte(((byte) 0));
        } else {
            dest.writeByte(((byte) 1));
            dest.writeLong(userId);
        }
        dest.writeString(username);
        dest.writeString(comment);
        dest.writeParcelable(post, flags);
    }

}
