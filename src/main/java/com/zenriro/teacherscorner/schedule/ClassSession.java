/*
 * Represents one scheduled session (topic, status, description, start and end times, date, room
 * and the ClassBatch it belongs to) as filled by Gson from JSON, and passes it between components
 * as a Parcelable. Times and the date stay plain strings. The Parcel constructor and writeToParcel
 * share one field order: the nullable Integers are guarded by presence bytes and the nested batch
 * is written as a tagged value.
 */
package com.zenriro.teacherscorner.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassSession implements Parcelable {

    @SerializedName("topic")
    @Expose
    private String topic;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    /**
     * Kept as a nullable Integer exactly as Gson decodes it; nothing in this class turns it into a
     * boolean.
     */
    @SerializedName("isActive")
    @Expose
    private Integer isActive;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("classDate")
    @Expose
    private String classDate;
    @SerializedName("roomName")
    @Expose
    private String roomName;
    @SerializedName("classBatch")
    @Expose
    private ClassBatch classBatch;

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public ClassBatch getClassBatch() {
        return classBatch;
    }

    public String getClassDate() {
        return classDate;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getId() {
        return id;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTopic() {
        return topic;
    }

    public ClassSession() {}

    /**
     * Reads in writeToParcel's order: five strings, then isActive and id each behind its own
     * presence byte, then two strings and the batch.
     */
    public ClassSession(Parcel in) {
        topic = in.readString();
        status = in.readString();
        description = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        // The two flags are independent. With isActive 1 and id null the stream holds byte 1, int
        // 1, then byte 0, and the reads below consume exactly that sequence.
        if (in.readByte() == 0) {
            isActive = null;
        } else {
            isActive = in.readInt();
        }
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        classDate = in.readString();
        roomName = in.readString();
        // readValue rebuilds the nested batch through ClassBatch.CREATOR, found with ClassBatch's
        // class loader; a null batch reads back as null.
        classBatch = (ClassBatch) in.readValue(ClassBatch.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the contract with the Parcel constructor, so inserting a field in
        // only one of the two places misaligns every read after it.
        dest.writeString(topic);
        dest.writeString(status);
        dest.writeString(description);
        dest.writeString(startTime);
        dest.writeString(endTime);
        if (isActive == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(isActive);
        }
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        dest.writeString(classDate);
        dest.writeString(roomName);
        // writeValue stores classBatch as a Parcelable with its class name, so
        // ClassBatch.writeToParcel runs nested inside this call.
        dest.writeValue(classBatch);
    }

    @SuppressWarnings("unused")
    public static final Creator<ClassSession> CREATOR = new Creator<ClassSession>() {
        @Override
        public ClassSession createFromParcel(Parcel in) {
            return new ClassSession(in);
        }

        @Override
        public ClassSession[] newArray(int size) {
            return new ClassSession[size];
        }
    };

    public void setClassBatch(ClassBatch classBatch) {
        this.classBatch = classBatch;
    }

    public void setClassDate(String classDate) {
        this.classDate = classDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Sets the isActive field even though the parameter has a different name.
     */
    public void setActive(Integer active) {
        isActive = active;
    }
}
