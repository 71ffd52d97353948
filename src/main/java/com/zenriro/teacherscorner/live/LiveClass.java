/*
 * Holds a live class record with the same JSON keys as ClassSession, but maps the teacher key to a
 * nested UserProfile object and streamId2 to an untyped Object. Gson fills it from a reply, and it
 * travels between components as a Parcelable. Its writeToParcel and Parcel constructor handle the
 * 29 fields in one shared order. No getters or setters are declared.
 */
package com.zenriro.teacherscorner.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LiveClass implements Parcelable {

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
    @Expose
    @SerializedName("key2")
    private Object key2;
    @Expose
    @SerializedName("streamId")
    private String streamId;
    /**
     * Typed as Object here rather than String as in ClassSession, so it holds whatever JSON value
     * the server sends, with numbers arriving as Double.
     */
    @Expose
    @SerializedName("streamId2")
    private Object streamId2;
    @Expose
    @SerializedName("isActive")
    private Integer isActive;
    @Expose
    @SerializedName("reason")
    private String reason;
    @Expose
    @SerializedName("price")
    private Integer price;
    @Expose
    @SerializedName("dateOnWhichwishToComeLive")
    private String liveDate;
    /**
     * Untyped, like key2, videoUrl, totalInterests and teacherName. Whatever Gson produces for
     * Object must also be a type Parcel.writeValue accepts, or writeToParcel throws.
     */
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
    /**
     * A nested object. On unparceling it is read with UserProfile's class loader and cast to
     * UserProfile, so what writeValue writes for it must come back as that type.
     */
    @Expose
    @SerializedName("teacher")
    private UserProfile teacher;
    /**
     * Gson fills this with generic values such as strings, Doubles or maps, since the element type
     * is Object.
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
     * Kept apart from joinClicked because the JSON carries both keys. Each is a boxed Boolean and
     * stays null when its key is absent.
     */
    @Expose
    @SerializedName("isjoinClicked")
    private Boolean isJoinClicked;
    @Expose
    @SerializedName("joinClicked")
    private Boolean joinClicked;

    /**
     * Lets Gson create an empty instance before it sets fields by reflection.
     */
    public LiveClass() {
    }

    /**
     * Reads every field in the order writeToParcel wrote it, and each readValue consumes the type
     * tag that writeValue stored, so nulls survive the trip. Reordering one method without the
     * other shifts all later values and makes the casts fail.
     */
    protected LiveClass(Parcel in) {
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
        streamId2 = in.readValue(Object.class.getClassLoader());
        isActive = (Integer) in.readValue(Integer.class.getClassLoader());
        reason = (String) in.readValue(String.class.getClassLoader());
        price = (Integer) in.readValue(Integer.class.getClassLoader());
        liveDate = (String) in.readValue(String.class.getClassLoader());
        imageUrl = in.readValue(Object.class.getClassLoader());
        videoUrl = in.readValue(Object.class.getClassLoader());
        createDateTime = (String) in.readValue(String.class.getClassLoader());
        totalInterests = in.readValue(Object.class.getClassLoader());
        updateDateTime = (String) in.readValue(String.class.getClassLoader());
        teacher = (UserProfile) in.readValue(UserProfile.class.getClassLoader());
        // Created fresh and filled by readList, so reglist is never null after unparceling,
        // whatever was written.
        reglist = new ArrayList<>();
        in.readList(reglist, Object.class.getClassLoader());
        teacherName = in.readValue(Object.class.getClassLoader());
        teacherId = (Integer) in.readValue(Integer.class.getClassLoader());
        isJoinClicked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        joinClicked = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Returns 0, since no field holds a file descriptor.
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
        // writeValue accepts this only if UserProfile is a type Parcel can marshal, such as a
        // Parcelable or a Serializable.
        dest.writeValue(teacher);
        dest.writeList(reglist);
        dest.writeValue(teacherName);
        dest.writeValue(teacherId);
        dest.writeValue(isJoinClicked);
        dest.writeValue(joinClicked);
    }

    /**
     * Static CREATOR that Android finds by name to rebuild LiveClass objects and typed arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<LiveClass> CREATOR = new Parcelable.Creator<LiveClass>() {
        @Override
        public LiveClass createFromParcel(Parcel in) {
            return new LiveClass(in);
        }

        @Override
        public LiveClass[] newArray(int size) {
            return new LiveClass[size];
        }
    };
}
