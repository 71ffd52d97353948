/*
 * Reply envelope whose data is a list of strings, read by Gson and carried between components as a
 * Parcelable. status and data have getters, while error and msg have none and are only written to
 * and read from the parcel.
 */
package com.zenriro.teacherscorner.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StringListResponse implements Parcelable {

    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("error")
    private Object error;
    @Expose
    @SerializedName("data")
    private List<String> data = null;
    @Expose
    @SerializedName("msg")
    private Object msg;

    public StringListResponse() {
    }

    /**
     * @return The status
     */
    public Integer getStatus() {
        return status;
    }


    /**
     * @return The data
     */
    public List<String> getData() {
        return data;
    }

    protected StringListResponse(Parcel in) {
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList fills a new list, so data is never null after unparceling, even if a null list
        // was written.
        data = new ArrayList<>();
        in.readList(data, String.class.getClassLoader());
        error = in.readValue(Object.class.getClassLoader());
        msg = in.readValue(Object.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes status, data, error and msg in the same order the Parcel constructor reads them.
     * Changing one side alone misreads every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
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
