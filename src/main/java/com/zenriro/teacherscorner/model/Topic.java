/*
 * Holds one topic record that Gson fills from JSON and that Android passes between components as a
 * Parcelable. Gson maps each key named in @SerializedName onto a field. The Parcel constructor and
 * writeToParcel copy the same thirteen fields in one fixed order, so the two methods must stay in
 * step. Only five of the fields have getters.
 */
package com.zenriro.teacherscorner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Topic implements Parcelable {

  /**
   * Android uses this creator to rebuild Topic objects from a Parcel; createFromParcel hands the
   * Parcel to the protected constructor below.
   */
  public static final Parcelable.Creator<Topic> CREATOR = new Parcelable.Creator<Topic>() {
    @Override
    public Topic createFromParcel(Parcel parcel) {
      return new Topic(parcel);
    }

    @Override
    public Topic[] newArray(int size) {
      return new Topic[size];
    }
  };


  public Topic() {
  }


  /**
   * Reads the values in exactly the order writeToParcel wrote them. readValue restores the type
   * tag stored with each value, so a field written as null reads back as null, and each cast
   * matches the type that was written.
   */
  protected Topic(Parcel parcel) {
    classTopicId = (Integer) parcel.readValue(Integer.class.getClassLoader());
    teacherId = (Integer) parcel.readValue(Integer.class.getClassLoader());
    className = (String) parcel.readValue(String.class.getClassLoader());
    topicName = (String) parcel.readValue(String.class.getClassLoader());
    description = (String) parcel.readValue(String.class.getClassLoader());
    isActive = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
    subject = (String) parcel.readValue(String.class.getClassLoader());
    // teacher and likes are typed Object, so they keep whatever value type Gson produced for that
    // JSON entry, and writeValue records that type for the read.
    teacher = parcel.readValue(Object.class.getClassLoader());
    likes = parcel.readValue(Object.class.getClassLoader());
    createDateTime = (String) parcel.readValue(String.class.getClassLoader());
    updateDateTime = (String) parcel.readValue(String.class.getClassLoader());
    totalLikes = (Integer) parcel.readValue(Integer.class.getClassLoader());
    url = (String) parcel.readValue(String.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }


  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(classTopicId);
    parcel.writeValue(teacherId);
    parcel.writeValue(className);
    parcel.writeValue(topicName);
    parcel.writeValue(description);
    parcel.writeValue(isActive);
    parcel.writeValue(subject);
    parcel.writeValue(teacher);
    parcel.writeValue(likes);
    parcel.writeValue(createDateTime);
    parcel.writeValue(updateDateTime);
    parcel.writeValue(totalLikes);
    parcel.writeValue(url);
  }


  /**
   * The JSON key id is stored as classTopicId; every other key matches its field name.
   */
  @Expose
  @SerializedName("id")
  private Integer classTopicId;
  @Expose
  @SerializedName("teacherId")
  private Integer teacherId;
  @Expose
  @SerializedName("className")
  private String className;
  @Expose
  @SerializedName("topicName")
  private String topicName;
  @Expose
  @SerializedName("description")
  private String description;
  @Expose
  @SerializedName("isActive")
  private Boolean isActive;
  @Expose
  @SerializedName("subject")
  private String subject;
  @Expose
  @SerializedName("teacher")
  private Object teacher;
  @Expose
  @SerializedName("likes")
  private Object likes;
  @Expose
  @SerializedName("createDateTime")
  private String createDateTime;
  @Expose
  @SerializedName("updateDateTime")
  private String updateDateTime;
  @Expose
  @SerializedName("totalLikes")
  private Integer totalLikes;
  @Expose
  @SerializedName("url")
  private String url;

  public String getUrl() {
    return url;
  }

  public String getTopicName() {
    return topicName;
  }

  public String getSubject() {
    return subject;
  }

  public String getCreateDateTime() {
    return createDateTime;
  }

  public String getClassName() {
    return className;
  }
}
