/*
 * Gson fills these fields from the user object in the login reply, and callers read them only
 * through getters, since there are no setters. Numeric fields are boxed, so a missing key leaves
 * null, and unboxing such a getter's result into a primitive throws NullPointerException.
 */
package com.zenriro.teacherscorner.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account in the login reply.
 */
public class User {
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    /**
     * Read as an Integer, not a Boolean, so callers get a number, or null when the key is missing.
     */
    @SerializedName("active")
    @Expose
    private Integer active;
    @SerializedName("isFormComplete")
    @Expose
    private Integer isFormComplete;
    /**
     * Stays null when the reply has no "token" key.
     */
    @SerializedName("token")
    @Expose
    private String token;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Integer getActive() {
        return active;
    }

    public Integer getIsFormComplete() {
        return isFormComplete;
    }

    public String getToken() {
        return token;
    }
}
