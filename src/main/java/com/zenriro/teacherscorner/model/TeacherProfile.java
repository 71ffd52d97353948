/*
 * Holds a teacher's full profile parsed from JSON by Gson, including nested lists of streams,
 * videos and skills, and carries it between components as a Parcelable. writeToParcel and the
 * Parcel constructor walk the same sequence of forty-two values: single values go through
 * writeValue and readValue, lists through writeList and readArrayList. The parcel order follows
 * the field declarations except that skills is written and read last, so a new field must be added
 * at the same spot in both methods. Seven getters expose data, and every other field is carried
 * along unchanged.
 */
package com.zenriro.teacherscorner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherProfile implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer teacherId;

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
    private String deviceId;

    @SerializedName("deviceType")
    @Expose
    private String deviceType;

    @SerializedName("active")
    @Expose
    private Integer active;

    /**
     * Gson matches keys exactly, so this field fills only from a key spelled
     * "highestQualifiaction"; the field name itself can change freely.
     */
    @SerializedName("highestQualifiaction")
    @Expose
    private String highestQualification;

    @SerializedName("specialization")
    @Expose
    private String specialization;

    @SerializedName("yearsOfExperience")
    @Expose
    private String yearsOfExperience;

    @SerializedName("profilePic")
    @Expose
    private Object profilePic;

    @SerializedName("availabilityTiming")
    @Expose
    private String availabilityTiming;

    /**
     * The short keys "tc", "follow", "post" and "vl" map to these lists. The three lists of Object
     * receive Gson's generic values (maps, lists, strings or Doubles), and a list stays null when
     * its key is absent.
     */
    @SerializedName("tc")
    @Expose
    private List<Object> teachingClasses = null;

    @SerializedName("follow")
    @Expose
    private List<Object> followers = null;

    @SerializedName("post")
    @Expose
    private List<Object> posts = null;

    @SerializedName("vl")
    @Expose
    private List<Topic> videos = null;

    @SerializedName("currentOccupation")
    @Expose
    private String currentOccupation;

    @SerializedName("dob")
    @Expose
    private String dateOfBirth;

    @SerializedName("typeOfInternet")
    @Expose
    private String typeOfInternet;

    @SerializedName("speedOfInternet")
    @Expose
    private Object speedOfInternet;

    @SerializedName("associationWithZenriroIsFor")
    @Expose
    private Object associationPurpose;

    @SerializedName("howComeToKnowZenriro")
    @Expose
    private String referralSource;

    /**
     * Holds the nested LiveStream records under "streamlist". On unparcelling they are read with
     * LiveStream's loader so each element can be rebuilt through its CREATOR.
     */
    @SerializedName("streamlist")
    @Expose
    private List<LiveStream> streams = null;

    @SerializedName("createDateTime")
    @Expose
    private String createDateTime;

    @SerializedName("updateDateTime")
    @Expose
    private String updateDateTime;

    @SerializedName("stream")
    @Expose
    private Object stream;

    @SerializedName("picurl")
    @Expose
    private String picUrl;

    @SerializedName("isFormComplete")
    @Expose
    private Integer isFormComplete;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("gender")
    @Expose
    private Object gender;

    /**
     * Has no initializer, but like the lists above it stays null when the "skill" key is missing.
     */
    @SerializedName("skill")
    @Expose
    private List<String> skills;

    @SerializedName("fcms")
    @Expose
    private Object fcms;

    @SerializedName("bio")
    @Expose
    private String bio;

    /**
     * The count of approved streams is kept as a String, and getNumApprovedStream returns it
     * unparsed.
     */
    @SerializedName("numApprovedStream")
    @Expose
    private String numApprovedStream;

    /**
     * Reads values in exactly the order writeToParcel wrote them. A missing or swapped line
     * misassigns every later value, and a type mismatch throws ClassCastException at the cast.
     */
    protected TeacherProfile(Parcel in) {
        teacherId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        username = (String) in.readValue(String.class.getClassLoader());
        password = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        countryCode = (String) in.readValue(String.class.getClassLoader());
        phoneNumber = (String) in.readValue(String.class.getClassLoader());
        token = in.readValue(Object.class.getClassLoader());
        longitude = in.readValue(Object.class.getClassLoader());
        latitude = in.readValue(Object.class.getClassLoader());
        deviceId = (String) in.readValue(String.class.getClassLoader());
        deviceType = (String) in.readValue(String.class.getClassLoader());
        active = (Integer) in.readValue(Integer.class.getClassLoader());
        highestQualification = (String) in.readValue(String.class.getClassLoader());
        specialization = (String) in.readValue(String.class.getClassLoader());
        yearsOfExperience = (String) in.readValue(String.class.getClassLoader());
        profilePic = in.readValue(Object.class.getClassLoader());
        availabilityTiming = (String) in.readValue(String.class.getClassLoader());
        // readArrayList returns null when writeList stored null, so an absent list stays absent
        // after the round trip; a present list comes back as an ArrayList.
        teachingClasses = in.readArrayList(Object.class.getClassLoader());
        followers = in.readArrayList(Object.class.getClassLoader());
        posts = in.readArrayList(Object.class.getClassLoader());
        // Topic's loader lets the Parcel resolve the element class recorded with each video when
        // the list is rebuilt.
        videos = in.readArrayList(Topic.class.getClassLoader());
        currentOccupation = (String) in.readValue(String.class.getClassLoader());
        dateOfBirth = (String) in.readValue(String.class.getClassLoader());
        typeOfInternet = (String) in.readValue(String.class.getClassLoader());
        speedOfInternet = in.readValue(Object.class.getClassLoader());
        associationPurpose = in.readValue(Object.class.getClassLoader());
        referralSource = (String) in.readValue(String.class.getClassLoader());
        streams = in.readArrayList(LiveStream.class.getClassLoader());
        createDateTime = (String) in.readValue(String.class.getClassLoader());
        updateDateTime = (String) in.readValue(String.class.getClassLoader());
        stream = in.readValue(Object.class.getClassLoader());
        picUrl = (String) in.readValue(String.class.getClassLoader());
        isFormComplete = (Integer) in.readValue(Integer.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
        state = (String) in.readValue(String.class.getClassLoader());
        country = (String) in.readValue(String.class.getClassLoader());
        gender = in.readValue(Object.class.getClassLoader());
        fcms = in.readValue(Object.class.getClassLoader());
        bio = (String) in.readValue(String.class.getClassLoader());
        numApprovedStream = (String) in.readValue(String.class.getClassLoader());
        // Read last to match its position at the end of writeToParcel, not its place among the
        // field declarations.
        skills = in.readArrayList(String.class.getClassLoader());
    }

    /**
     * Leaves every field null for Gson to fill.
     */
    public TeacherProfile() {

    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getName() {
        return name;
    }

    public String getNumApprovedStream() {
        return numApprovedStream;
    }

    @Override
    public int describeContents() {
        // Zero means there are no file descriptors inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(teacherId);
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
        // writeList tags each element with its type, so these lists can hold mixed JSON values; a
        // null list is written as a marker that reads back as null.
        dest.writeList(teachingClasses);
        dest.writeList(followers);
        dest.writeList(posts);
        dest.writeList(videos);
        dest.writeValue(currentOccupation);
        dest.writeValue(dateOfBirth);
        dest.writeValue(typeOfInternet);
        dest.writeValue(speedOfInternet);
        dest.writeValue(associationPurpose);
        dest.writeValue(referralSource);
        dest.writeList(streams);
        dest.writeValue(createDateTime);
        dest.writeValue(updateDateTime);
        dest.writeValue(stream);
        dest.writeValue(picUrl);
        dest.writeValue(isFormComplete);
        dest.writeValue(city);
        dest.writeValue(state);
        dest.writeValue(country);
        dest.writeValue(gender);
        dest.writeValue(fcms);
        dest.writeValue(bio);
        dest.writeValue(numApprovedStream);
        // Written last; this must stay paired with the final read in the Parcel constructor.
        dest.writeList(skills);
    }

    /**
     * Looked up by name through reflection whenever a TeacherProfile is unparcelled, including
     * when ProfileResponse reads its nested profile.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TeacherProfile> CREATOR = new Parcelable.Creator<TeacherProfile>() {
        @Override
        public TeacherProfile createFromParcel(Parcel in) {
            return new TeacherProfile(in);
        }

        @Override
        public TeacherProfile[] newArray(int size) {
            return new TeacherProfile[size];
        }
    };

    public String getPicUrl() {
        return picUrl;
    }

    public String getState() {
        return state;
    }

    /**
     * Returns the list itself, not a copy, and returns null when "vl" was missing from the JSON.
     */
    public List<Topic> getVideos() {
        return videos;
    }
}
