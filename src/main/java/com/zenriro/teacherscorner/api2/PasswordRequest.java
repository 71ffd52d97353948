/*
 * Single-field request body; until setPassword is called the field is null, and Gson by default
 * omits the key.
 */
package com.zenriro.teacherscorner.api2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the password change: {"password": "..."}.
 */
public class PasswordRequest {
    @SerializedName("password")
    @Expose
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
