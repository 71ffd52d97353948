/*
 * Read-only record for one dialling-code row. phoneCode is an Integer, so it is null when the key
 * is missing, and it holds the bare number without a plus sign.
 */
package com.zenriro.teacherscorner.api2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A country's dialling-code row: {"name": "...", "phoneCode": 91, "flag": "<image url>"}.
 */
public class City {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phoneCode")
    @Expose
    private Integer phoneCode;
    @SerializedName("flag")
    @Expose
    private String flag;

    public String getName() {
        return name;
    }

    public Integer getPhoneCode() {
        return phoneCode;
    }

    public String getFlag() {
        return flag;
    }
}
