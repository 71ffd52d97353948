/*
 * Holds one live stream record decoded from JSON by Gson and lets it pass between Android
 * components as a Parcelable. Each field takes its value from the JSON key named in its
 * annotation. writeToParcel writes all eighteen fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. Both sides use writeValue and readValue, so each
 * value carries a type tag and a null field comes back as null.
 */
package com.zenriro.teacherscorner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveStream implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer recordId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("classname")
    @Expose
    private String className;

    @SerializedName("topic")
    @Expose
    private String topic;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("startTime")
    @Expose
    private String startTime;

    @SerializedName("endTime")
    @Expose
    private String endTime;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("link")
    @Expose
    private String link;

    /**
     * The JSON key "key" fills streamKey and "id" fills recordId. A field can be renamed freely,
     * but editing a key string changes which JSON value is parsed into it.
     */
    @SerializedName("key")
    @Expose
    private String streamKey;

    @SerializedName("streamId")
    @Expose
    private String streamId;

    /**
     * The active flag is read as a number here, while TopicItem reads the same "isActive" key as a
     * Boolean.
     */
    @SerializedName("isActive")
    @Expose
    private Integer active;

    @SerializedName("reason")
    @Expose
    private String reason;

    /**
     * Declared as Object so Gson accepts whatever JSON type the price has. A JSON number becomes a
     * Double and a string becomes a String, and writeValue can parcel either.
     */
    @SerializedName("price")
    @Expose
    private Object price;

    @SerializedName("createDateTime")
    @Expose
    private String createDateTime;

    @SerializedName("updateDateTime")
    @Expose
    private String updateDateTime;

    @SerializedName("teacher")
    @Expose
    private Integer teacherId;

    /**
     * Rebuilds an instance from a Parcel. A Parcel stores no field names, so the reads must follow
     * writeToParcel one for one; a swapped pair puts values into the wrong fields or fails a cast.
     */
    protected LiveStream(Parcel in) {
        recordId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        subject = (String) in.readValue(String.class.getClassLoader());
        className = (String) in.readValue(String.class.getClassLoader());
        topic = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        startTime = (String) in.readValue(String.class.getClassLoader());
        endTime = (String) in.readValue(String.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
        link = (String) in.readValue(String.class.getClassLoader());
        streamKey = (String) in.readValue(String.class.getClassLoader());
        streamId = (String) in.readValue(String.class.getClassLoader());
        active = (Integer) in.readValue(Integer.class.getClassLoader());
        reason = (String) in.readValue(String.class.getClassLoader());
        // There is no cast here: the value comes back as whatever type writeValue tagged it with.
        price = in.readValue(Object.class.getClassLoader());
        createDateTime = (String) in.readValue(String.class.getClassLoader());
        updateDateTime = (String) in.readValue(String.class.getClassLoader());
        teacherId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * All fields stay null until Gson or a caller fills them.
     */
    public LiveStream() {

    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the Parcel constructor reads back, so a new field must go at
        // the same position in both methods.
        dest.writeValue(recordId);
        dest.writeValue(name);
        dest.writeValue(subject);
        dest.writeValue(className);
        dest.writeValue(topic);
        dest.writeValue(description);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(status);
        dest.writeValue(link);
        dest.writeValue(streamKey);
        dest.writeValue(streamId);
        dest.writeValue(active);
        dest.writeValue(reason);
        dest.writeValue(price);
        dest.writeValue(createDateTime);
        dest.writeValue(updateDateTime);
        dest.writeValue(teacherId);
    }

    /**
     * Android looks up this static field by the exact name CREATOR through reflection when
     * unparcelling, which is why the unused warning is suppressed.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<LiveStream> CREATOR = new Parcelable.Creator<LiveStream>() {
        @Override
        public LiveStream createFromParcel(Parcel in) {
            return new LiveStream(in);
        }

        @Override
        public LiveStream[] newArray(int size) {
            // Used when a typed LiveStream array is read from a Parcel; every slot starts as null.
            return new LiveStream[size];
        }
    };
}
