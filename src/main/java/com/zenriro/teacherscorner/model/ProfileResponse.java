/*
 * Wraps a profile reply: a numeric status, the TeacherProfile under "data", an error value and a
 * message. When the wrapper is parcelled, the whole TeacherProfile is nested inside it, written
 * with its class name ahead of its own fields, so the profile travels with the wrapper.
 */
package com.zenriro.teacherscorner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse implements Parcelable {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("data")
    @Expose
    private TeacherProfile profile;

    /**
     * Kept as Object so Gson accepts any JSON shape for the error.
     */
    @SerializedName("error")
    @Expose
    private Object error;

    @SerializedName("msg")
    @Expose
    private String message;

    protected ProfileResponse(Parcel in) {
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        // readValue needs TeacherProfile's class loader to resolve the class name that writeValue
        // stored ahead of the nested profile, so that it can find that class's CREATOR.
        profile = (TeacherProfile) in.readValue(TeacherProfile.class.getClassLoader());
        error = in.readValue(Object.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
    }

    public ProfileResponse() {

    }

    public TeacherProfile getProfile() {
        return profile;
    }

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
        dest.writeValue(profile);
        dest.writeValue(error);
        dest.writeValue(message);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ProfileResponse> CREATOR = new Parcelable.Creator<ProfileResponse>() {
        @Override
        public ProfileResponse createFromParcel(Parcel in) {
            return new ProfileResponse(in);
        }

        @Override
        public ProfileResponse[] newArray(int size) {
            return new ProfileResponse[size];
        }
    };
}
