/*
 * Holds a user record that Gson decodes from JSON, where each field takes the value of the key
 * named in its SerializedName annotation, and lets that record travel between Android components
 * as a Parcelable. The Parcel constructor and writeToParcel form a strict pair: one writes every
 * field in a fixed order and the other reads them back in that same order. Any field added,
 * removed or moved must therefore change both in step. CREATOR is how Android rebuilds an instance
 * from a Parcel.
 */
package com.zenriro.teacherscorner.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenriro.teacherscorner.model.LiveStream;

import java.util.ArrayList;
import java.util.List;

public class UserProfile implements Parcelable
{

    @SerializedName("id")
    @Expose
    private Integer userId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * Fields typed Object take whatever Gson builds for the JSON value, such as a String, a
     * Double, a Boolean, a map or a list, and that runtime type later decides how writeValue tags
     * them.
     */
    @SerializedName("token")
    @Expose
    private Object token;
    @SerializedName("longitude")
    @Expose
    private Object longitude;
    @SerializedName("latitude")
    @Expose
    private Object latitude;
    @SerializedName("deviceId")
    @Expose
    private Object deviceId;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    @SerializedName("active")
    @Expose
    private Integer active;
    /**
     * The key is matched exactly as written, so it must stay identical to the key the JSON sends
     * and cannot be changed to match the field name alone.
     */
    @SerializedName("highestQualifiaction")
    @Expose
    private Object highestQualification;
    @SerializedName("specialization")
    @Expose
    private Object specialization;
    @SerializedName("yearsOfExperience")
    @Expose
    private Object yearsOfExperience;
    @SerializedName("profilePic")
    @Expose
    private Object profilePic;
    @SerializedName("availabilityTiming")
    @Expose
    private Object availabilityTiming;
    /**
     * List fields start as null and stay null when the JSON lacks their key; elements are untyped,
     * so a JSON array of objects becomes a list of Gson maps.
     */
    @SerializedName("skill")
    @Expose
    private List<Object> skillList = null;
    @SerializedName("tc")
    @Expose
    private List<Object> teachingCourses = null;
    @SerializedName("issueList")
    @Expose
    private List<Object> issues = null;
    @SerializedName("follow")
    @Expose
    private List<Object> followers = null;
    @SerializedName("post")
    @Expose
    private List<Object> posts = null;
    @SerializedName("streamlist")
    @Expose
    private List<Object> streamList = null;
    @SerializedName("vl")
    @Expose
    private List<Object> viewLogs = null;
    @SerializedName("currentOccupation")
    @Expose
    private Object currentOccupation;
    @SerializedName("dob")
    @Expose
    private Object dob;
    @SerializedName("typeOfInternet")
    @Expose
    private Object typeOfInternet;
    @SerializedName("speedOfInternet")
    @Expose
    private Object speedOfInternet;
    @SerializedName("associationWithZenriroIsFor")
    @Expose
    private Object associationWithZenriro;
    @SerializedName("workingHour")
    @Expose
    private Object workingHour;
    @SerializedName("howComeToKnowZenriro")
    @Expose
    private Object howComeToKnowZenriro;
    @SerializedName("bio")
    @Expose
    private Object bio;
    @SerializedName("createDateTime")
    @Expose
    private String createDateTime;
    @SerializedName("updateDateTime")
    @Expose
    private String updateDateTime;
    /**
     * Unlike the other lists, elements here decode as LiveStream objects, which is why the Parcel
     * code reads them with LiveStream's class loader.
     */
    @SerializedName("stream")
    @Expose
    private List<LiveStream> streams = null;
    @SerializedName("picurl")
    @Expose
    private Object picUrl;
    @SerializedName("isFormComplete")
    @Expose
    private Integer formComplete;
    @SerializedName("city")
    @Expose
    private Object city;
    @SerializedName("state")
    @Expose
    private Object state;
    @SerializedName("country")
    @Expose
    private Object country;
    @SerializedName("gender")
    @Expose
    private Object gender;
    @SerializedName("avgTeacherRating")
    @Expose
    private Object avgTeacherRating;
    @SerializedName("levelTeacher")
    @Expose
    private Object levelTeacher;
    @SerializedName("fcms")
    @Expose
    private Object fcms;
    @SerializedName("skills")
    @Expose
    private List<Object> skills = null;

    /**
     * With this no-argument constructor available, Gson runs the null initializers above, so a key
     * absent from the JSON leaves its field null.
     */
    public UserProfile() {}

    /**
     * Parcel data carries no field names, so each read must line up with the write at the same
     * position; one mismatch shifts every later field and typically fails on the next cast with a
     * ClassCastException.
     */
    protected UserProfile(Parcel in) {
        // readValue returns null where null was written, and casting null to Integer or String
        // passes it through unchanged.
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        username = (String) in.readValue(String.class.getClassLoader());
        password = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        countryCode = (String) in.readValue(String.class.getClassLoader());
        phoneNumber = (String) in.readValue(String.class.getClassLoader());
        token = in.readValue(Object.class.getClassLoader());
        longitude = in.readValue(Object.class.getClassLoader());
        latitude = in.readValue(Object.class.getClassLoader());
        deviceId = in.readValue(Object.class.getClassLoader());
        deviceType = (String) in.readValue(String.class.getClassLoader());
        active = (Integer) in.readValue(Integer.class.getClassLoader());
        highestQualification = in.readValue(Object.class.getClassLoader());
        specialization = in.readValue(Object.class.getClassLoader());
        yearsOfExperience = in.readValue(Object.class.getClassLoader());
        profilePic = in.readValue(Object.class.getClassLoader());
        availabilityTiming = in.readValue(Object.class.getClassLoader());
        // Each list is created empty before readList appends into it, so a list that was null when
        // written (stored as a negative length) comes back as an empty list rather than null.
        skillList = new ArrayList<Object>();
        in.readList(skillList, Object.class.getClassLoader());
        teachingCourses = new ArrayList<Object>();
        in.readList(teachingCourses, Object.class.getClassLoader());
        issues = new ArrayList<Object>();
        in.readList(issues, Object.class.getClassLoader());
        followers = new ArrayList<Object>();
        in.readList(followers, Object.class.getClassLoader());
        posts = new ArrayList<Object>();
        in.readList(posts, Object.class.getClassLoader());
        streamList = new ArrayList<Object>();
        in.readList(streamList, Object.class.getClassLoader());
        viewLogs = new ArrayList<Object>();
        in.readList(viewLogs, Object.class.getClassLoader());
        currentOccupation = in.readValue(Object.class.getClassLoader());
        dob = in.readValue(Object.class.getClassLoader());
        typeOfInternet = in.readValue(Object.class.getClassLoader());
        speedOfInternet = in.readValue(Object.class.getClassLoader());
        associationWithZenriro = in.readValue(Object.class.getClassLoader());
        workingHour = in.readValue(Object.class.getClassLoader());
        howComeToKnowZenriro = in.readValue(Object.class.getClassLoader());
        bio = in.readValue(Object.class.getClassLoader());
        createDateTime = (String) in.readValue(String.class.getClassLoader());
        updateDateTime = (String) in.readValue(String.class.getClassLoader());
        streams = new ArrayList<LiveStream>();
        in.readList(streams, LiveStream.class.getClassLoader());
        picUrl = in.readValue(Object.class.getClassLoader());
        formComplete = (Integer) in.readValue(Integer.class.getClassLoader());
        city = in.readValue(Object.class.getClassLoader());
        state = in.readValue(Object.class.getClassLoader());
        country = in.readValue(Object.class.getClassLoader());
        gender = in.readValue(Object.class.getClassLoader());
        avgTeacherRating = in.readValue(Object.class.getClassLoader());
        levelTeacher = in.readValue(Object.class.getClassLoader());
        fcms = in.readValue(Object.class.getClassLoader());
        skills = new ArrayList<Object>();
        in.readList(skills, Object.class.getClassLoader());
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
        dest.writeValue(userId);
        dest.writeValue(name);
        dest.writeValue(username);
        dest.writeValue(password);
        dest.writeValue(email);
        dest.writeValue(countryCode);
        dest.writeValue(phoneNumber);
        dest.writeValue(token);
        dest.writeValue(longitude);
        dest.writeValue(latitude);
        dest.writeValue(deviceId);
        dest.writeValue(deviceType);
        dest.writeValue(active);
        dest.writeValue(highestQualification);
        dest.writeValue(specialization);
        dest.writeValue(yearsOfExperience);
        dest.writeValue(profilePic);
        dest.writeValue(availabilityTiming);
        dest.writeList(skillList);
        dest.writeList(teachingCourses);
        dest.writeList(issues);
        dest.writeList(followers);
        dest.writeList(posts);
        dest.writeList(streamList);
        dest.writeList(viewLogs);
        dest.writeValue(currentOccupation);
        dest.writeValue(dob);
        dest.writeValue(typeOfInternet);
        dest.writeValue(speedOfInternet);
        dest.writeValue(associationWithZenriro);
        dest.writeValue(workingHour);
        dest.writeValue(howComeToKnowZenriro);
        dest.writeValue(bio);
        dest.writeValue(createDateTime);
        dest.writeValue(updateDateTime);
        dest.writeList(streams);
        dest.writeValue(picUrl);
        dest.writeValue(formComplete);
        dest.writeValue(city);
        dest.writeValue(state);
        dest.writeValue(country);
        dest.writeValue(gender);
        dest.writeValue(avgTeacherRating);
        dest.writeValue(levelTeacher);
        dest.writeValue(fcms);
        dest.writeList(skills);
    }

    /**
     * Android looks this field up by the name CREATOR when unparceling a UserProfile, for example
     * from an Intent extra or a Bundle, and it delegates to the protected Parcel constructor.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };
}
