/*
 * Write-only body of the login call: callers set the four fields and Gson turns them into JSON. A
 * setter left uncalled leaves its field null, and with Gson's default settings that key is then
 * left out of the body rather than sent as null.
 */
package com.zenriro.teacherscorner.api2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of mobileLogin: {"username", "password", "deviceType", "ipAddress"}.
 */
public class LoginRequest {
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    @SerializedName("ipAddress")
    @Expose
    private String ipAddress;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}
