/*
 * Gson reads ip from the reply's "ip" key, and getIp returns it, or null when the key is absent.
 */
package com.zenriro.teacherscorner.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the IP lookup: {"ip": "..."}.
 */
public class AppInfoResponse {
    @SerializedName("ip")
    @Expose
    private String ip;

    public String getIp() {
        return ip;
    }
}
