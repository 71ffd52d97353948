/*
 * Wraps the server's answer for a list of subjects: a status code, SubjectInfo entries under data,
 * and error and msg values of no fixed type. After Gson parses it, callers read the status, data
 * and msg through getters. It can also pass through a Parcel, with status, list, error and msg
 * written and read in that order.
 */
package com.zenriro.teacherscorner.subject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubjectListResponse implements Parcelable
{

    /**
     * Stays null when the JSON lacks the data key, so callers of getData must allow null for a
     * parsed response.
     */
    @Expose
    @SerializedName("data")
    private List<SubjectInfo> data = null;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("error")
    private Object error;
    @Expose
    @SerializedName("msg")
    private Object msg;
    public final static Parcelable.Creator<SubjectListResponse> CREATOR = new Creator<SubjectListResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public SubjectListResponse createFromParcel(Parcel in) {
            return new SubjectListResponse(in);
        }

        public SubjectListResponse[] newArray(int size) {
            return (new SubjectListResponse[size]);
        }

    };

    protected SubjectListResponse(Parcel in) {
        this.status = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readList fills an existing list, so it must not be null
        this.data = new ArrayList<>();
        // The count read first decides how many items follow, and each SubjectInfo is rebuilt
        // through its CREATOR, found with the SubjectInfo class loader.
        in.readList(this.data, (com.zenriro.teacherscorner.subject.SubjectInfo.class.getClassLoader()));
        this.error = in.readValue((Object.class.getClassLoader()));
        this.msg = in.readValue((Object.class.getClassLoader()));
    }

    public SubjectListResponse() {
    }

    public List<SubjectInfo> getData() {
        return data;
    }

    /**
     * msg has no fixed type, so Gson may give a String, a Double, a Map, a List or null, and
     * callers must check its type before use.
     */
    public Object getMsg() {
        return msg;
    }

    public Integer getStatus() {
        return status;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Keeps the constructor's slot order of status, list, error, msg; a null list is read back as
     * an empty one.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeList(data);
        dest.writeValue(error);
        dest.writeValue(msg);
    }

}
