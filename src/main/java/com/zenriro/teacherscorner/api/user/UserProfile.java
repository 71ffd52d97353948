/*
 * Read-only profile record that Gson fills from getUserProfile's data; it has only getters, so it
 * is built by parsing and not by hand. Every scalar here is a String, while the account package's
 * UserProfile declares several of the same keys as Object, Long or Integer. The two classes
 * therefore read the same JSON into different types and cannot stand in for each other.
 */
package com.zenriro.teacherscorner.api.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A teacher's profile as getUserProfile returns it; the keys are those of model.TeacherProfile,
 * whose JSON the dashboard hands to the profile screens.
 */
public class UserProfile {
    /**
     * The key id is read into userId as an Integer, while the account profile reads the same key
     * as a Long, so an id above Integer.MAX_VALUE fails to parse here.
     */
    @SerializedName("id")
    @Expose
    private Integer userId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("bio")
    @Expose
    private String bio;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * The key is spelled highestQualifiaction, as the JSON carries it; correcting the spelling in
     * the string would leave this field null.
     */
    @SerializedName("highestQualifiaction")
    @Expose
    private String highestQualification;
    @SerializedName("specialization")
    @Expose
    private String specialization;
    /**
     * Gson reads a JSON number into a String field as text, so 5 becomes "5", but an object or
     * array under this key makes parsing fail.
     */
    @SerializedName("yearsOfExperience")
    @Expose
    private String yearsOfExperience;
    @SerializedName("currentOccupation")
    @Expose
    private String currentOccupation;
    @SerializedName("typeOfInternet")
    @Expose
    private String typeOfInternet;
    @SerializedName("speedOfInternet")
    @Expose
    private String speedOfInternet;
    @SerializedName("availabilityTiming")
    @Expose
    private String availabilityTiming;
    @SerializedName("howComeToKnowZenriro")
    @Expose
    private String howComeToKnowZenriro;
    @SerializedName("createDateTime")
    @Expose
    private String createDateTime;
    /**
     * The JSON key is skill, in the singular. A missing key leaves the list null rather than
     * empty, so callers must check it before iterating.
     */
    @SerializedName("skill")
    @Expose
    private List<String> skills;

    public Integer getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }

    public String getBio() {
        return bio;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getHighestQualification() {
        return highestQualification;
    }

    public String getSpecialization() {
        return specialization;
    }

    public String getYearsOfExperience() {
        return yearsOfExperience;
    }

    public String getCurrentOccupation() {
        return currentOccupation;
    }

    public String getTypeOfInternet() {
        return typeOfInternet;
    }

    public String getSpeedOfInternet() {
        return speedOfInternet;
    }

    public String getAvailabilityTiming() {
        return availabilityTiming;
    }

    public String getHowComeToKnowZenriro() {
        return howComeToKnowZenriro;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public List<String> getSkills() {
        return skills;
    }
}
