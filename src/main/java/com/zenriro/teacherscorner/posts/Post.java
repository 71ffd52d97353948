/*
 * Holds one post from the server: its text, author, photo, comment and like lists, counters, and a
 * flag for whether the current user liked it. Gson fills it from JSON, and it can be passed as a
 * Parcelable. setPostLike, setLiked and setTotalLikes let callers change like state after loading.
 * The Parcel constructor reads fields in the order writeToParcel writes them, and the plain liked
 * field is outside that sequence.
 */
package com.zenriro.teacherscorner.posts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Post implements Parcelable {
    @SerializedName("postId")
    @Expose
    private Integer postId;
    @SerializedName("post")
    @Expose
    private String post;
    @SerializedName("className")
    @Expose
    private String className;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("teacherId")
    @Expose
    private String teacherId;
    @SerializedName("teacherName")
    @Expose
    private String teacherName;
    @SerializedName("photoUrl")
    @Expose
    private String photoUrl;
    @SerializedName("comments")
    @Expose
    private List<Object> comments = null;
    @SerializedName("createDateTime")
    @Expose
    private String createDateTime;
    @SerializedName("updateDateTime")
    @Expose
    private String updateDateTime;
    @SerializedName("active")
    @Expose
    private Integer active;
    @SerializedName("like")
    @Expose
    private List<Object> likes = null;
    @SerializedName("totalLikes")
    @Expose
    private Integer totalLikes;
    @SerializedName("totalComments")
    @Expose
    private Integer totalComments;
    /**
     * Filled from the JSON key "ispostLike"; stays null when the key is absent.
     */
    @SerializedName("ispostLike")
    @Expose
    private Boolean postLike;

    public String getCreateDateTime() {
        return createDateTime;
    }

    public Boolean getPostLike() {
        return postLike;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Returns the local liked flag, which is separate from postLike; neither setter updates the
     * other field.
     */
    public boolean isLiked() {
        return liked;
    }

    public void setPostLike(Boolean postLike) {
        this.postLike = postLike;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    /**
     * Not written to the parcel, so a Post rebuilt through CREATOR always starts with false here,
     * whatever the original held.
     */
    private boolean liked = false;

    /**
     * Only replaces the stored count; nothing here checks it against the likes list.
     */
    public void setTotalLikes(Integer totalLikes) {
        this.totalLikes = totalLikes;
    }

    /**
     * The reads mirror writeToParcel one for one, with 15 values in the same order. Adding a field
     * means adding it at the same position in both methods.
     */
    protected Post(Parcel in) {
        postId = (Integer) in.readValue(Integer.class.getClassLoader());
        post = (String) in.readValue(String.class.getClassLoader());
        className = (String) in.readValue(String.class.getClassLoader());
        username = (String) in.readValue(String.class.getClassLoader());
        teacherId = (String) in.readValue(String.class.getClassLoader());
        teacherName = (String) in.readValue(String.class.getClassLoader());
        photoUrl = (String) in.readValue(String.class.getClassLoader());
        comments = in.readArrayList(Object.class.getClassLoader());
        createDateTime = (String) in.readValue(String.class.getClassLoader());
        updateDateTime = (String) in.readValue(String.class.getClassLoader());
        active = (Integer) in.readValue(Integer.class.getClassLoader());
        likes = in.readArrayList(Object.class.getClassLoader());
        totalLikes = (Integer) in.readValue(Integer.class.getClassLoader());
        totalComments = (Integer) in.readValue(Integer.class.getClassLoader());

        // The Boolean type tag stored by writeValue decides the result, so a Boolean comes back
        // despite the Integer loader, and null stays null.
        postLike = (Boolean) in.readValue(Integer.class.getClassLoader());


    }

    public Post() {
    }

    public String getPost() {
        return post;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getPostId() {
        return postId;
    }

    public Integer getTotalComments() {
        return totalComments;
    }

    public Integer getTotalLikes() {
        return totalLikes;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // liked is deliberately absent from this sequence, so the constructor must not read it.
        dest.writeValue(postId);
        dest.writeValue(post);
        dest.writeValue(className);
        dest.writeValue(username);
        dest.writeValue(teacherId);
        dest.writeValue(teacherName);
        dest.writeValue(photoUrl);
        dest.writeList(comments);
        dest.writeValue(createDateTime);
        dest.writeValue(updateDateTime);
        dest.writeValue(active);
        dest.writeList(likes);
        dest.writeValue(totalLikes);
        dest.writeValue(totalComments);
        dest.writeValue(postLike);
    }

    /**
     * Rebuilds a Post through the protected constructor; PostPage's list reading reaches this
     * field through Post's class loader.
     */
    public static final Parcelable.Creator<Post> CREATOR = new Parcelable.Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel in) {
            return new Post(in);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };
}
