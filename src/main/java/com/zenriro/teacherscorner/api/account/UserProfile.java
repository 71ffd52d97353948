/*
 * Holds an account profile that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. Gson matches each field to the key in its @SerializedName. writeToParcel puts
 * every field into the parcel in a fixed sequence, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence, so the two lists must always change together.
 * Scalar fields go through writeValue/readValue, which store a type tag before each value, so null
 * fields come back as null. List fields go through writeList/readArrayList.
 */
package com.zenriro.teacherscorner.api.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenriro.teacherscorner.model.Topic;

import java.util.List;

public class UserProfile implements Parcelable {
    @SerializedName("id")
    @Expose
    private Long id;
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
    private String token;
    /**
     * Declared as Object, so Gson stores whatever JSON value arrives: a String, a Double for any
     * number, a Boolean, a Map or a List. The other Object fields behave the same way, and
     * Parcel.writeValue accepts each of these kinds.
     */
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
    private String availabilityTiming;
    /**
     * Filled from the JSON key "tc". When the key is absent the field keeps its null initializer,
     * and the parcel round trip preserves that null.
     */
    @SerializedName("tc")
    @Expose
    private List<Object> tags = null;
    @SerializedName("follow")
    @Expose
    private List<Object> followers = null;
    @SerializedName("post")
    @Expose
    private List<Object> postList = null;
    /**
     * Filled from the JSON key "vl", with Gson building one Topic per array element.
     */
    @SerializedName("vl")
    @Expose
    private List<Topic> listings = null;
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
    private Object associationPurpose;
    @SerializedName("howComeToKnowZenriro")
    @Expose
    private Object referralSource;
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
    private Object picUrl;
    @SerializedName("isFormComplete")
    @Expose
    private Integer formComplete;
    @SerializedName("fcms")
    @Expose
    private Object fcms;

    /**
     * Must read in exactly the order writeToParcel writes. Inserting, removing or swapping one
     * read shifts every later field onto the wrong value, and a cast such as (String) then throws
     * ClassCastException.
     */
    protected UserProfile(Parcel in) {
        // readValue picks the type from the stored tag, so a Long comes back even though Integer's
        // loader is passed. The loader is only consulted for Parcelable, Serializable and similar
        // values.
        id = (Long) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        username = (String) in.readValue(String.class.getClassLoader());
        password = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        countryCode = (String) in.readValue(String.class.getClassLoader());
        phoneNumber = (String) in.readValue(String.class.getClassLoader());
        token = (String) in.readValue(String.class.getClassLoader());
        longitude = in.readValue(Object.class.getClassLoader());
        latitude = in.readValue(Object.class.getClassLoader());
        deviceId = in.readValue(Object.class.getClassLoader());
        deviceType = (String) in.readValue(String.class.getClassLoader());
        active = (Integer) in.readValue(Integer.class.getClassLoader());
        highestQualification = in.readValue(Object.class.getClassLoader());
        specialization = in.readValue(Object.class.getClassLoader());
        yearsOfExperience = in.readValue(Object.class.getClassLoader());
        profilePic = in.readValue(Object.class.getClassLoader());
        availabilityTiming = (String) in.readValue(Object.class.getClassLoader());
        // readArrayList returns null when writeList was given null, so an absent list stays null
        // rather than becoming empty.
        tags = in.readArrayList(Object.class.getClassLoader());
        followers = in.readArrayList(Object.class.getClassLoader());
        postList = in.readArrayList(Object.class.getClassLoader());
        // The Topic loader lets Parcelable elements be re-created here. Elements of other
        // types still need to be a type Parcel can read.
        listings = in.readArrayList(Topic.class.getClassLoader());
        currentOccupation = in.readValue(Object.class.getClassLoader());
        dob = in.readValue(Object.class.getClassLoader());
        typeOfInternet = in.readValue(Object.class.getClassLoader());
        speedOfInternet = in.readValue(Object.class.getClassLoader());
        associationPurpose = in.readValue(Object.class.getClassLoader());
        referralSource = in.readValue(Object.class.getClassLoader());
        createDateTime = (String) in.readValue(String.class.getClassLoader());
        updateDateTime = (String) in.readValue(String.class.getClassLoader());
        stream = in.readValue(Object.class.getClassLoader());
        picUrl = in.readValue(Object.class.getClassLoader());
        formComplete = (Integer) in.readValue(Integer.class.getClassLoader());
        fcms = in.readValue(Object.class.getClassLoader());
    }

    /**
     * Gson calls this no-arg constructor before setting fields, which is why the null initializers
     * on the list fields apply to keys missing from the JSON.
     */
    public UserProfile() {
    }

    /**
     * May be null when the JSON lacked "active", so callers unboxing it to int must check first.
     */
    public Integer getActive() {
        return active;
    }

    public Long getId() {
        return id;
    }

    /**
     * Comes from the JSON key "isFormComplete" and may be null in the same way.
     */
    public Integer getFormComplete() {
        return formComplete;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // Zero marks that no field holds a file descriptor.
        return 0;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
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
        dest.writeList(tags);
        dest.writeList(followers);
        dest.writeList(postList);
        // Each element goes through writeValue, so every Topic must be Parcelable,
        // Serializable or another type Parcel supports.
        dest.writeList(listings);
        dest.writeValue(currentOccupation);
        dest.writeValue(dob);
        dest.writeValue(typeOfInternet);
        dest.writeValue(speedOfInternet);
        dest.writeValue(associationPurpose);
        dest.writeValue(referralSource);
        dest.writeValue(createDateTime);
        dest.writeValue(updateDateTime);
        dest.writeValue(stream);
        dest.writeValue(picUrl);
        dest.writeValue(formComplete);
        dest.writeValue(fcms);
    }

    /**
     * Parcel and Intent extras find this static field by name to rebuild a UserProfile;
     * createFromParcel hands the parcel straight to the protected constructor.
     */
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
