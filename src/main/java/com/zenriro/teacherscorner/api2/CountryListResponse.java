package com.zenriro.teacherscorner.api2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getCountries: {"status": 1, "data": [Country...]}.
 */
public class CountryListResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("data")
    @Expose
    private List<Country> data;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("msg")
    @Expose
    private String msg;

    public Integer getStatus() {
        return status;
    }

    public List<Country> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
