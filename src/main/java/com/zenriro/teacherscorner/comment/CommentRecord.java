/*
 * Carries a comment's status, the author id and name, and a PostReference, under the JSON keys
 * status, userId, username and post. It is filled through setters. Parcelling writes status as a
 * flag byte plus an int, then userId and username, and the constructor reads them back in that
 * order.
 */
package com.zenriro.teacherscorner.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentRecord implements Parcelable
{

    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Because userId is a primitive long, it is 0 when it is never set or absent from JSON, and it
     * is written with writeLong without a null flag.
     */
    @Expose
    @SerializedName("userId")
    private long userId;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("post")
    private PostReference post;
    public final static Parcelable.Creator<CommentRecord> CREATOR = new Creator<CommentRecord>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CommentRecord createFromParcel(Parcel in) {
            return new CommentRecord(in);
        }

        public CommentRecord[] newArray(int size) {
            return (new CommentRecord[size]);
        }

    };

    /**
     * Reads in write order. For example, a leading byte 1 followed by the int 200 gives status
     * 200, while a leading byte 0 gives null and no int is read.
     */
    protected CommentRecord(Parcel in) {
        this.status = ((in.readByte() == 0) ? null : in.readInt());
        this.userId = in.readLong();
        this.username = in.readString();
    }

    public CommentRecord() {
    }

    public Integer getStatus() {
        return status;
    }

    public void setPost(PostReference post) {
        this.post = post;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int describeContents() {
        return 0;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The flag byte lets a null Integer survive, since writeInt cannot hold null and unboxing null
     * would throw NullPointerException.
     */
    public void writeToParcel(Parcel dest, int flags) {
        if (status == null) {
            dest.writeByte(((byte) 0));
        } else {
            dest.writeByte(((byte) 1));
            dest.writeInt(status);
        }
        dest.writeLong(userId);
        dest.writeString(username);
    }

}
