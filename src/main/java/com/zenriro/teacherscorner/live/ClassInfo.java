/*
 * Describes one scheduled live class as Gson reads it from JSON keys, with an embedded Teacher. It
 * is Serializable rather than Parcelable, so it can go in an Intent extra or travel inside
 * ClassListResponse's parcel through Java serialization. Most fields have a getter and a setter,
 * but countryCode, isActive and teacher have only setters.
 */
package com.zenriro.teacherscorner.live;

import com.google.gson.annotations.SerializedName;
import com.zenriro.teacherscorner.skill.Teacher;

import java.io.Serializable;

public class ClassInfo implements Serializable
{

    /**
     * This is a primitive int, so an id missing from the JSON reads as 0, while the boxed isActive
     * stays null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("subject")
    private String subject;
    @SerializedName("classname")
    private String className;
    @SerializedName("topic")
    private String topic;
    @SerializedName("description")
    private String description;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("status")
    private String status;
    @SerializedName("streamId")
    private String streamId;
    /**
     * The Java name differs from the JSON key. Renaming the field is harmless, but the annotation
     * string must stay exactly as the server sends it.
     */
    @SerializedName("dateOnWhichwishToComeLive")
    private String liveDate;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("isActive")
    private Integer isActive;
    /**
     * Package-private and of type Teacher, which must itself stay Serializable, or serializing a
     * ClassInfo with a teacher set would throw NotSerializableException.
     */
    @SerializedName("teacher")
    Teacher teacher;

    /**
     *
     * @return
     * The id
     */
    public int getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @param name
     * The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     * The subject
     */
    public String getSubject() {
        return subject;
    }

    /**
     *
     * @param subject
     * The subject
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     *
     * @return
     * The className
     */
    public String getClassName() {
        return className;
    }

    /**
     *
     * @param className
     * The className
     */
    public void setClassName(String className) {
        this.className = className;
    }

    /**
     *
     * @return
     * The topic
     */
    public String getTopic() {
        return topic;
    }

    /**
     *
     * @param topic
     * The topic
     */
    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     *
     * @return
     * The description
     */
    public String getDescription() {
        return description;
    }

    /**
     *
     * @param description
     * The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     *
     * @return
     * The startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     *
     * @param startTime
     * The startTime
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     *
     * @return
     * The endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     *
     * @param endTime
     * The endTime
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     *
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     *
     * @param status
     * The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     *
     * @return
     * The streamId
     */
    public String getStreamId() {
        return streamId;
    }

    /**
     *
     * @param streamId
     * The streamId
     */
    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getLiveDate() {
        return liveDate;
    }

    public void setLiveDate(String liveDate) {
        this.liveDate = liveDate;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * The setter name drops the field's "is" prefix and stores the boxed value as given, null
     * included.
     */
    public void setActive(Integer active) {
        isActive = active;
    }

    public void setTeacher(Teacher teacher) {
        this.teacher = teacher;
    }
}
