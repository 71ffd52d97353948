/*
 * Holds a user profile that Gson fills from JSON and that Android carries between components as a
 * Parcelable. Most fields are typed Object or List<Object>, so they keep whatever value type Gson
 * chose for the JSON, and writeValue and writeList tag each entry with its type so it can be read
 * back. The Parcel constructor reads fields in exactly the sequence writeToParcel writes them:
 * scalars, then seven lists, then more scalars, then the skills list last. Inserting or moving a
 * field in one method without the other shifts every later read. getUsername is the only accessor.
 */
package com.zenriro.teacherscorner.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserProfile implements Parcelable {

  /**
   * Android uses this creator to rebuild profiles from a Parcel; it hands the Parcel to the
   * protected constructor.
   */
  public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
    @Override
    public UserProfile createFromParcel(Parcel parcel) {
      return new UserProfile(parcel);
    }

    @Override
    public UserProfile[] newArray(int size) {
      return new UserProfile[size];
    }
  };

  @Expose
  @SerializedName("id")
  private Integer userId;
  @Expose
  @SerializedName("name")
  private String userFullName;
  @Expose
  @SerializedName("username")
  private String username;
  @Expose
  @SerializedName("password")
  private String password;
  /**
   * Typed Object, so Gson stores whatever JSON value arrives here, for example a JSON number as a
   * Double or a JSON object as a Map. The same holds for the other Object fields.
   */
  @Expose
  @SerializedName("email")
  private Object email;
  @Expose
  @SerializedName("countryCode")
  private String countryCode;
  @Expose
  @SerializedName("phoneNumber")
  private String phoneNumber;
  @Expose
  @SerializedName("token")
  private Object token;
  @Expose
  @SerializedName("longitude")
  private Object longitude;
  @Expose
  @SerializedName("latitude")
  private Object latitude;
  @Expose
  @SerializedName("deviceId")
  private Object deviceId;
  @Expose
  @SerializedName("deviceType")
  private Object deviceType;
  @Expose
  @SerializedName("active")
  private Integer active;
  @Expose
  @SerializedName("highestQualifiaction")
  private Object highestQualification;
  @Expose
  @SerializedName("specialization")
  private Object specialization;
  @Expose
  @SerializedName("yearsOfExperience")
  private Object yearsOfExperience;
  @Expose
  @SerializedName("profilePic")
  private Object profilePic;
  @Expose
  @SerializedName("availabilityTiming")
  private Object availabilityTiming;
  /**
   * The skill and skills keys map to two separate lists. The List fields start null and stay null
   * when the JSON omits the key.
   */
  @Expose
  @SerializedName("skill")
  private List<Object> skillList = null;
  @Expose
  @SerializedName("currentOccupation")
  private Object currentOccupation;
  @Expose
  @SerializedName("dob")
  private Object dob;
  @Expose
  @SerializedName("typeOfInternet")
  private Object typeOfInternet;
  @Expose
  @SerializedName("speedOfInternet")
  private Object speedOfInternet;
  @Expose
  @SerializedName("associationWithZenriroIsFor")
  private Object associationPurpose;
  @Expose
  @SerializedName("tc")
  private List<Object> tcList = null;
  @Expose
  @SerializedName("issueList")
  private List<Object> issueList = null;
  @Expose
  @SerializedName("workingHour")
  private Object workingHour;
  @Expose
  @SerializedName("howComeToKnowZenriro")
  private Object referralSource;
  @Expose
  @SerializedName("bio")
  private Object bio;
  @Expose
  @SerializedName("follow")
  private List<Object> followList = null;
  @Expose
  @SerializedName("post")
  private List<Object> postList = null;
  @Expose
  @SerializedName("streamlist")
  private List<Object> streamList = null;
  @Expose
  @SerializedName("vl")
  private List<Object> vlList = null;
  @Expose
  @SerializedName("createDateTime")
  private String createDateTime;
  @Expose
  @SerializedName("updateDateTime")
  private String updateDateTime;
  @Expose
  @SerializedName("stream")
  private Object stream;
  @Expose
  @SerializedName("picurl")
  private Object picUrl;
  /**
   * Parcelled apart from the other lists, as the last entry in both writeToParcel and the Parcel
   * constructor.
   */
  @Expose
  @SerializedName("skills")
  private List<Object> skills = null;
  @Expose
  @SerializedName("isFormComplete")
  private Integer isFormComplete;
  @Expose
  @SerializedName("city")
  private Object city;
  @Expose
  @SerializedName("state")
  private Object state;
  @Expose
  @SerializedName("country")
  private Object country;
  @Expose
  @SerializedName("gender")
  private Object gender;
  @Expose
  @SerializedName("fcms")
  private Object fcms;

  public UserProfile() {
  }

  /**
   * Restores every field from a Parcel produced by writeToParcel. Reading out of order would cast
   * the wrong value, for example reading a String slot as Integer throws ClassCastException.
   */
  protected UserProfile(Parcel parcel) {
    userId = (Integer) parcel.readValue(Integer.class.getClassLoader());
    userFullName = (String) parcel.readValue(String.class.getClassLoader());
    username = (String) parcel.readValue(String.class.getClassLoader());
    password = (String) parcel.readValue(String.class.getClassLoader());
    email = parcel.readValue(Object.class.getClassLoader());
    countryCode = (String) parcel.readValue(String.class.getClassLoader());
    phoneNumber = (String) parcel.readValue(String.class.getClassLoader());
    token = parcel.readValue(Object.class.getClassLoader());
    longitude = parcel.readValue(Object.class.getClassLoader());
    latitude = parcel.readValue(Object.class.getClassLoader());
    deviceId = parcel.readValue(Object.class.getClassLoader());
    deviceType = parcel.readValue(Object.class.getClassLoader());
    active = (Integer) parcel.readValue(Integer.class.getClassLoader());
    highestQualification = parcel.readValue(Object.class.getClassLoader());
    specialization = parcel.readValue(Object.class.getClassLoader());
    yearsOfExperience = parcel.readValue(Object.class.getClassLoader());
    profilePic = parcel.readValue(Object.class.getClassLoader());
    availabilityTiming = parcel.readValue(Object.class.getClassLoader());
    // readList fills an existing list, so the targets must not be null
    skillList = new ArrayList<>();
    tcList = new ArrayList<>();
    issueList = new ArrayList<>();
    followList = new ArrayList<>();
    postList = new ArrayList<>();
    streamList = new ArrayList<>();
    vlList = new ArrayList<>();
    skills = new ArrayList<>();
    // Because the lists are allocated before these reads, every list field ends up as a non-null
    // ArrayList. A list that was null when written reads back as an empty ArrayList, not as null.
    parcel.readList(skillList, Object.class.getClassLoader());
    parcel.readList(tcList, Object.class.getClassLoader());
    parcel.readList(issueList, Object.class.getClassLoader());
    parcel.readList(followList, Object.class.getClassLoader());
    parcel.readList(postList, Object.class.getClassLoader());
    parcel.readList(streamList, Object.class.getClassLoader());
    parcel.readList(vlList, Object.class.getClassLoader());
    currentOccupation = parcel.readValue(Object.class.getClassLoader());
    dob = parcel.readValue(Object.class.getClassLoader());
    typeOfInternet = parcel.readValue(Object.class.getClassLoader());
    speedOfInternet = parcel.readValue(Object.class.getClassLoader());
    associationPurpose = parcel.readValue(Object.class.getClassLoader());
    workingHour = parcel.readValue(Object.class.getClassLoader());
    referralSource = parcel.readValue(Object.class.getClassLoader());
    bio = parcel.readValue(Object.class.getClassLoader());
    createDateTime = (String) parcel.readValue(String.class.getClassLoader());
    updateDateTime = (String) parcel.readValue(String.class.getClassLoader());
    stream = parcel.readValue(Object.class.getClassLoader());
    picUrl = parcel.readValue(Object.class.getClassLoader());
    isFormComplete = (Integer) parcel.readValue(Integer.class.getClassLoader());
    city = parcel.readValue(Object.class.getClassLoader());
    state = parcel.readValue(Object.class.getClassLoader());
    country = parcel.readValue(Object.class.getClassLoader());
    gender = parcel.readValue(Object.class.getClassLoader());
    fcms = parcel.readValue(Object.class.getClassLoader());
    // Read last to match writeToParcel, which writes skills after fcms.
    parcel.readList(skills, Object.class.getClassLoader());
  }

  public String getUsername() {
    return username;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes fields in the fixed order the Parcel constructor reads them. writeValue throws at
   * runtime if an Object field holds a type Parcel cannot marshal. The types Gson produces here
   * (String, Double, Boolean, Map and List) are all ones it can handle.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(userId);
    parcel.writeValue(userFullName);
    parcel.writeValue(username);
    parcel.writeValue(password);
    parcel.writeValue(email);
    parcel.writeValue(countryCode);
    parcel.writeValue(phoneNumber);
    parcel.writeValue(token);
    parcel.writeValue(longitude);
    parcel.writeValue(latitude);
    parcel.writeValue(deviceId);
    parcel.writeValue(deviceType);
    // active and isFormComplete are Integer rather than int, so a null value is kept through the
    // parcel round trip.
    parcel.writeValue(active);
    parcel.writeValue(highestQualification);
    parcel.writeValue(specialization);
    parcel.writeValue(yearsOfExperience);
    parcel.writeValue(profilePic);
    parcel.writeValue(availabilityTiming);
    // writeList writes each list's size and then every element through writeValue. A null list is
    // written as a marker that reads back as no elements.
    parcel.writeList(skillList);
    parcel.writeList(tcList);
    parcel.writeList(issueList);
    parcel.writeList(followList);
    parcel.writeList(postList);
    parcel.writeList(streamList);
    parcel.writeList(vlList);
    parcel.writeValue(currentOccupation);
    parcel.writeValue(dob);
    parcel.writeValue(typeOfInternet);
    parcel.writeValue(speedOfInternet);
    parcel.writeValue(associationPurpose);
    parcel.writeValue(workingHour);
    parcel.writeValue(referralSource);
    parcel.writeValue(bio);
    parcel.writeValue(createDateTime);
    parcel.writeValue(updateDateTime);
    parcel.writeValue(stream);
    parcel.writeValue(picUrl);
    parcel.writeValue(isFormComplete);
    parcel.writeValue(city);
    parcel.writeValue(state);
    parcel.writeValue(country);
    parcel.writeValue(gender);
    parcel.writeValue(fcms);
    parcel.writeList(skills);
  }
}
