package com.zenriro.teacherscorner.api.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getIssues (the issue types): {"status": 1, "data": ["..."], "error", "msg"}.
 */
public class StringListResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("data")
    @Expose
    private List<String> items;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("msg")
    @Expose
    private String msg;

    public Integer getStatus() {
        return status;
    }

    public List<String> getItems() {
        return items;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
