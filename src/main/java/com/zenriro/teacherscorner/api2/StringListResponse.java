/*
 * Wraps a server reply that carries a status code, a list of strings in data, error text and a
 * message. Gson reads it from JSON, and it can be passed between Android components as a
 * Parcelable. The constructor reads the four fields in the same order writeToParcel writes them.
 */
package com.zenriro.teacherscorner.api2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StringListResponse implements Parcelable {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("data")
    @Expose
    private List<String> data = null;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("msg")
    @Expose
    private String msg;

    protected StringListResponse(Parcel in) {
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each string was written by writeValue with a String tag, so the elements come back as
        // Strings. A list that was null when written comes back null, not empty.
        data = in.readArrayList(String.class.getClassLoader());
        error = (String) in.readValue(String.class.getClassLoader());
        msg = (String) in.readValue(String.class.getClassLoader());
    }

    public StringListResponse() {
    }

    public List<String> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the JSON had no "status", so unbox only after a null check.
     */
    public Integer getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        // Written between status and error; the constructor relies on this position.
        dest.writeList(data);
        dest.writeValue(error);
        dest.writeValue(msg);
    }

    public static final Parcelable.Creator<StringListResponse> CREATOR = new Parcelable.Creator<StringListResponse>() {
        @Override
        public StringListResponse createFromParcel(Parcel in) {
            return new StringListResponse(in);
        }

        @Override
        public StringListResponse[] newArray(int size) {
            return new StringListResponse[size];
        }
    };
}
