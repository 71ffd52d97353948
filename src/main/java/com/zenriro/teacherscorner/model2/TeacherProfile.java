/*
 * Builds a teacher's profile as a request body: callers set fields through setters, and Gson
 * writes each one under its @SerializedName key. Every field is a String or Integer and none has a
 * default, so any field the caller never sets stays null. There are no getters, so values only
 * leave through serialization. Six setters have a second name that writes the same field, so when
 * both names of a pair are called, the later call decides the value.
 */
package com.zenriro.teacherscorner.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of submitActivationForm and updateTeacher: the profile fields a teacher fills in, with the
 * keys of model.TeacherProfile (nulls are left out).
 */
public class TeacherProfile {
    /**
     * Integer rather than int, so an unset id stays null instead of 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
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
    /**
     * Stored as given; no date format is checked or parsed here.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("bio")
    @Expose
    private String bio;
    @SerializedName("address")
    @Expose
    private String address;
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
     * The JSON key differs from the field name, and only the key string sets what the body
     * carries, so renaming the field leaves the JSON unchanged.
     */
    @SerializedName("highestQualifiaction")
    @Expose
    private String highestQualification;
    @SerializedName("specialization")
    @Expose
    private String specialization;
    /**
     * A String, so a value such as "5" goes out as a JSON string, not a number.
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

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHighestQualification(String highestQualification) {
        this.highestQualification = highestQualification;
    }

    public void setSpecialization(String specialization) {
        this.specialization = specialization;
    }

    public void setYearsOfExperience(String yearsOfExperience) {
        this.yearsOfExperience = yearsOfExperience;
    }

    public void setCurrentOccupation(String currentOccupation) {
        this.currentOccupation = currentOccupation;
    }

    public void setTypeOfInternet(String typeOfInternet) {
        this.typeOfInternet = typeOfInternet;
    }

    public void setSpeedOfInternet(String speedOfInternet) {
        this.speedOfInternet = speedOfInternet;
    }

    public void setAvailabilityTiming(String availabilityTiming) {
        this.availabilityTiming = availabilityTiming;
    }

    public void setHowComeToKnowZenriro(String howComeToKnowZenriro) {
        this.howComeToKnowZenriro = howComeToKnowZenriro;
    }

    // The activation form names some of the same fields differently.

    public void setOccupation(String occupation) {
        // Writes the same field as setCurrentOccupation, so whichever of the two is called last
        // wins.
        this.currentOccupation = occupation;
    }

    public void setQualification(String qualification) {
        // Alias of setHighestQualification, filling the field sent under the
        // "highestQualifiaction" key.
        this.highestQualification = qualification;
    }

    public void setInternetType(String internetType) {
        // Alias of setTypeOfInternet, so both names fill the single typeOfInternet field.
        this.typeOfInternet = internetType;
    }

    public void setInternetSpeed(String internetSpeed) {
        this.speedOfInternet = internetSpeed;
    }

    public void setExperience(String experience) {
        // Alias of setYearsOfExperience, so the value is kept as text, for example "3" rather than
        // 3.
        this.yearsOfExperience = experience;
    }

    public void setWorkTime(String workTime) {
        // Alias of setAvailabilityTiming, so the value is sent under the "availabilityTiming" key.
        this.availabilityTiming = workTime;
    }
}
