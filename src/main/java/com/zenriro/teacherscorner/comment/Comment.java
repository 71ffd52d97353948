/*
 * Holds one comment as Gson reads it from JSON, using the key in each SerializedName, and lets it
 * travel inside an Android Parcel. writeToParcel writes all eight fields with writeValue, and the
 * Parcel constructor reads them back in that same order, so the two lists must always change
 * together. Only the id, the username and the text can be read from outside.
 */
package com.zenriro.teacherscorner.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Comment implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer commentId;
    @Expose
    @SerializedName("userId")
    private Integer userId;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("comment")
    private String comment;
    /**
     * The JSON key post holds a plain number here and fills postId, whereas in CommentRequest the
     * same key holds a nested object.
     */
    @Expose
    @SerializedName("post")
    private Integer postId;
    @Expose
    @SerializedName("createDateTime")
    private String createDateTime;
    @Expose
    @SerializedName("updateDateTime")
    private String updateDateTime;
    @Expose
    @SerializedName("isActive")
    private String isActive;
    /**
     * Android looks up this static CREATOR by name when unparcelling; createFromParcel goes
     * through the protected constructor, and newArray only allocates an array of nulls.
     */
    public final static Parcelable.Creator<Comment> CREATOR = new Creator<Comment>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        public Comment[] newArray(int size) {
            return (new Comment[size]);
        }

    };

    /**
     * Each readValue consumes the type tag that writeValue stored before the value, so a null
     * field comes back as null; the cast in each slot must match the type written there.
     */
    protected Comment(Parcel in) {
        this.commentId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.userId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.username = ((String) in.readValue((String.class.getClassLoader())));
        this.comment = ((String) in.readValue((String.class.getClassLoader())));
        this.postId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.createDateTime = ((String) in.readValue((String.class.getClassLoader())));
        this.updateDateTime = ((String) in.readValue((String.class.getClassLoader())));
        this.isActive = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Comment() {
    }

    public String getComment() {
        return comment;
    }

    public Integer getCommentId() {
        return commentId;
    }

    public String getUsername() {
        return username;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: commentId, userId, username, comment, postId, the two
     * date strings, then isActive.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(commentId);
        dest.writeValue(userId);
        dest.writeValue(username);
        dest.writeValue(comment);
        dest.writeValue(postId);
        dest.writeValue(createDateTime);
        dest.writeValue(updateDateTime);
        dest.writeValue(isActive);
    }

    @Override
    public String toString() {
        // The output uses the labels passed to append, not the field names, so log readers see
        // those labels.
        return new ToStringBuilder(this).append("i", commentId).append("userI", userId).append("username", username)
                .append("comment", comment).append("post", postId).append("createDateTime", createDateTime)
                .append("upAteDateTime", updateDateTime).toString();
    }

}
