/*
 * Carries one device registration record, made up of two ids, a device id and a user name. Gson
 * annotations map it to JSON keys, and it moves between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order, and the
 * framework uses CREATOR to rebuild instances.
 */
package com.zenriro.education.socketio.androidchat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceRegistration implements Parcelable {

    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("registrationId")
    private Long  registrationId;
    @Expose
    @SerializedName("deviceId")
    private String  deviceId;
    @Expose
    @SerializedName("userName")
    private String userName;


    /**
     * Reads in the same order writeToParcel writes. readValue restores nulls because writeValue
     * records each value's type before the value.
     */
    protected DeviceRegistration(Parcel in) {
        id = (Long ) in.readValue((Long .class.getClassLoader()));
        registrationId = (Long ) in.readValue((Long .class.getClassLoader()));
        deviceId = (String ) in.readValue((String .class.getClassLoader()));
        userName = (String ) in.readValue((String .class.getClassLoader()));
    }

    public DeviceRegistration() {
    }

    public static final Creator<DeviceRegistration> CREATOR = new Creator<DeviceRegistration>() {
        @Override
        public DeviceRegistration createFromParcel(Parcel in) {
            return new DeviceRegistration(in);
        }

        @Override
        public DeviceRegistration[] newArray(int size) {
            return new DeviceRegistration[size];
        }
    };

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(registrationId);
        dest.writeValue(deviceId);
        dest.writeValue(userName);
    }
}
