/*
 * Wraps a Gson-decoded response whose data key holds a list of ClassSession records, with a status
 * code, an error value and a message, and lets it be passed between components as a Parcelable.
 */
package com.zenriro.teacherscorner.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SessionResponse implements Parcelable
{
    @SerializedName("data")
    @Expose
    private List<ClassSession> sessions = null;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("error")
    @Expose
    private Object error;
    @SerializedName("msg")
    @Expose
    private Object message;

    public List<ClassSession> getSessions() {
        return sessions;
    }

    public Object getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public SessionResponse() {}

    /**
     * Reads status, sessions, error and message in the order writeToParcel writes them. The
     * sessions list is created first because readList appends into an existing list, so a null
     * list from the writing side reads back empty.
     */
    protected SessionResponse(Parcel in) {
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        sessions = new ArrayList<ClassSession>();
        // ClassSession's class loader lets Parcel find the CREATOR for each element, and each of
        // those in turn unparcels its nested ClassBatch.
        in.readList(sessions, ClassSession.class.getClassLoader());
        error = in.readValue(Object.class.getClassLoader());
        message = in.readValue(Object.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeList(sessions);
        dest.writeValue(error);
        dest.writeValue(message);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SessionResponse> CREATOR = new Parcelable.Creator<SessionResponse>() {
        @Override
        public SessionResponse createFromParcel(Parcel in) {
            return new SessionResponse(in);
        }

        @Override
        public SessionResponse[] newArray(int size) {
            return new SessionResponse[size];
        }
    };
}
