/*
 * Describes one topic entry decoded by Gson (class, subject, topic name, description, like and
 * dislike totals and a url) and carries it between components as a Parcelable. The Parcel
 * constructor reads the fourteen fields in the same order that writeToParcel writes them, each
 * through readValue, so nulls round-trip. Getters expose the id, class name, subject, topic name,
 * creation time and url.
 */
package com.zenriro.teacherscorner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopicItem implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer topicId;

    @SerializedName("teacherId")
    @Expose
    private Integer teacherId;

    @SerializedName("className")
    @Expose
    private String className;

    @SerializedName("topicName")
    @Expose
    private String topicName;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Parsed as a JSON boolean, unlike the Integer used for "isActive" in LiveStream.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean active;

    @SerializedName("subject")
    @Expose
    private String subject;

    /**
     * teacher and likes are untyped, so each holds whatever JSON value Gson finds, kept as one of
     * its generic types.
     */
    @SerializedName("teacher")
    @Expose
    private Object teacher;

    @SerializedName("likes")
    @Expose
    private Object likes;

    @SerializedName("createDateTime")
    @Expose
    private String createDateTime;

    @SerializedName("updateDateTime")
    @Expose
    private String updateDateTime;

    @SerializedName("totalLikes")
    @Expose
    private Integer totalLikes;

    /**
     * The key "totaldislikes" is all lowercase while "totalLikes" uses camel case; Gson matches
     * each spelling exactly.
     */
    @SerializedName("totaldislikes")
    @Expose
    private Integer totalDislikes;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Must mirror writeToParcel slot for slot, because each cast relies on that slot holding the
     * type written there.
     */
    protected TopicItem(Parcel in) {
        topicId = (Integer) in.readValue(Integer.class.getClassLoader());
        teacherId = (Integer) in.readValue(Integer.class.getClassLoader());
        className = (String) in.readValue(String.class.getClassLoader());
        topicName = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        subject = (String) in.readValue(String.class.getClassLoader());
        teacher = in.readValue(Object.class.getClassLoader());
        likes = in.readValue(Object.class.getClassLoader());
        createDateTime = (String) in.readValue(String.class.getClassLoader());
        updateDateTime = (String) in.readValue(String.class.getClassLoader());
        totalLikes = (Integer) in.readValue(Integer.class.getClassLoader());
        totalDislikes = (Integer) in.readValue(Integer.class.getClassLoader());
        url = (String) in.readValue(String.class.getClassLoader());
    }

    public TopicItem() {

    }

    public String getClassName() {
        return className;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    /**
     * Exposes topicId under the name id, matching its JSON key.
     */
    public Integer getId() {
        return topicId;
    }

    public String getSubject() {
        return subject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(topicId);
        dest.writeValue(teacherId);
        dest.writeValue(className);
        dest.writeValue(topicName);
        dest.writeValue(description);
        dest.writeValue(active);
        dest.writeValue(subject);
        dest.writeValue(teacher);
        dest.writeValue(likes);
        dest.writeValue(createDateTime);
        dest.writeValue(updateDateTime);
        dest.writeValue(totalLikes);
        dest.writeValue(totalDislikes);
        dest.writeValue(url);
    }

    /**
     * Found by reflection under the name CREATOR, including when TopicListResponse rebuilds its
     * list element by element.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TopicItem> CREATOR = new Parcelable.Creator<TopicItem>() {
        @Override
        public TopicItem createFromParcel(Parcel in) {
            return new TopicItem(in);
        }

        @Override
        public TopicItem[] newArray(int size) {
            return new TopicItem[size];
        }
    };

    public String getTopicName() {
        return topicName;
    }

    public String getUrl() {
        return url;
    }
}
