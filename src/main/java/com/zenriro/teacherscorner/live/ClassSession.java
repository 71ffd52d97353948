/*
 * Holds the full record of a live class session as Gson reads it, including stream and key fields,
 * price, timestamps and a registration list, and carries it between components as a Parcelable.
 * Unlike LiveClass, it stores teacher as an Integer and streamId2 as a String. It declares no
 * accessors, so its fields are set by Gson reflection or the Parcel constructor. The Parcel
 * constructor and writeToParcel must list all 29 fields in the same order.
 */
package com.zenriro.teacherscorner.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClassSession implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("classname")
    private String className;
    @Expose
    @SerializedName("topic")
    private String topic;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("startTime")
    private String startTime;
    @Expose
    @SerializedName("endTime")
    private String endTime;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("key")
    private String key;
    /**
     * Typed as Object, like imageUrl, videoUrl, totalInterests and teacherName, so Gson stores
     * whatever JSON value arrives: a string, a Double for any number, a boolean, a list, a map or
     * null.
     */
    @Expose
    @SerializedName("key2")
    private Object key2;
    @Expose
    @SerializedName("streamId")
    private String streamId;
    @Expose
    @SerializedName("streamId2")
    private String streamId2;
    @Expose
    @SerializedName("isActive")
    private Integer isActive;
    @Expose
    @SerializedName("reason")
    private String reason;
    /**
     * Boxed, so an absent price stays null rather than 0. The same holds for id, isActive, teacher
     * and teacherId.
     */
    @Expose
    @SerializedName("price")
    private Integer price;
    @Expose
    @SerializedName("dateOnWhichwishToComeLive")
    private String liveDate;
    @Expose
    @SerializedName("imageURL")
    private Object imageUrl;
    @Expose
    @SerializedName("vidioUrl")
    private Object videoUrl;
    @Expose
    @SerializedName("createDateTime")
    private String createDateTime;
    @Expose
    @SerializedName("totalinterests")
    private Object totalInterests;
    @Expose
    @SerializedName("updateDateTime")
    private String updateDateTime;
    @Expose
    @SerializedName("teacher")
    private Integer teacher;
    /**
     * The element type is Object, so Gson fills the list with its generic values, such as strings,
     * Doubles or maps.
     */
    @Expose
    @SerializedName("reglist")
    private List<Object> reglist = null;
    @Expose
    @SerializedName("teachername")
    private Object teacherName;
    @Expose
    @SerializedName("teacherId")
    private Integer teacherId;
    /**
     * The JSON keys isjoinClicked and joinClicked are kept as two independent Boolean fields, and
     * each is null when its key is absent.
     */
    @Expose
    @SerializedName("isjoinClicked")
    private Boolean isJoinClicked;
    @Expose
    @SerializedName("joinClicked")
    private Boolean joinClicked;

    /**
     * Gson uses this to create an empty instance before it sets fields by reflection.
     */
    public ClassSession() {
    }

    /**
     * Each readValue consumes the type tag and value that writeValue wrote for the same field, so
     * a null written out comes back as null. Moving a line here without the matching move in
     * writeToParcel shifts every later value, and a cast such as (Integer) then throws
     * ClassCastException.
     */
    protected ClassSession(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        subject = (String) in.readValue(String.class.getClassLoader());
        className = (String) in.readValue(String.class.getClassLoader());
        topic = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        startTime = (String) in.readValue(String.class.getClassLoader());
        endTime = (String) in.readValue(String.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
        link = (String) in.readValue(String.class.getClassLoader());
        key = (String) in.readValue(String.class.getClassLoader());
        key2 = in.readValue(Object.class.getClassLoader());
        streamId = (String) in.readValue(String.class.getClassLoader());
        streamId2 = (String) in.readValue(String.class.getClassLoader());
        isActive = (Integer) in.readValue(Integer.class.getClassLoader());
        reason = (String) in.readValue(String.class.getClassLoader());
        price = (Integer) in.readValue(Integer.class.getClassLoader());
        liveDate = (String) in.readValue(String.class.getClassLoader());
        imageUrl = in.readValue(Object.class.getClassLoader());
        videoUrl = in.readValue(Object.class.getClassLoader());
        createDateTime = (String) in.readValue(String.class.getClassLoader());
        totalInterests = in.readValue(Object.class.getClassLoader());
        updateDateTime = (String) in.readValue(String.class.getClassLoader());
        teacher = (Integer) in.readValue(Integer.class.getClassLoader());
        // The list is created here and filled by readList, so reglist is never null after
        // unparceling, even if it was null when written.
        reglist = new ArrayList<>();
        in.readList(reglist, Object.class.getClassLoader());
        teacherName = in.readValue(Object.class.getClassLoader());
        teacherId = (Integer) in.readValue(Integer.class.getClassLoader());
        isJoinClicked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        joinClicked = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(subject);
        dest.writeValue(className);
        dest.writeValue(topic);
        dest.writeValue(description);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(status);
        dest.writeValue(link);
        dest.writeValue(key);
        dest.writeValue(key2);
        dest.writeValue(streamId);
        dest.writeValue(streamId2);
        dest.writeValue(isActive);
        dest.writeValue(reason);
        dest.writeValue(price);
        dest.writeValue(liveDate);
        dest.writeValue(imageUrl);
        dest.writeValue(videoUrl);
        dest.writeValue(createDateTime);
        dest.writeValue(totalInterests);
        dest.writeValue(updateDateTime);
        dest.writeValue(teacher);
        dest.writeList(reglist);
        dest.writeValue(teacherName);
        dest.writeValue(teacherId);
        dest.writeValue(isJoinClicked);
        dest.writeValue(joinClicked);
    }

    /**
     * Android looks up this static CREATOR by name to rebuild a ClassSession from a Parcel, and
     * newArray supplies typed arrays.
     */
    public static final Parcelable.Creator<ClassSession> CREATOR = new Parcelable.Creator<ClassSession>() {
        @Override
        public ClassSession createFromParcel(Parcel in) {
            return new ClassSession(in);
        }

        @Override
        public ClassSession[] newArray(int size) {
            return new ClassSession[size];
        }
    };
}
