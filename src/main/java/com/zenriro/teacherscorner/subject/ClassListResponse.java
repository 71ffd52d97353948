/*
 * Wraps the server's answer for a list of classes: a status code, ClassInfo entries under data,
 * and error and msg values of no fixed type. Callers read getStatus and getData after Gson parses
 * it. As a Parcelable it writes status first, then the list, then error and msg.
 */
package com.zenriro.teacherscorner.subject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClassListResponse implements Parcelable
{

    /**
     * Stays null when the JSON has no data key, so getData can return null for a parsed response,
     * though not for one rebuilt from a parcel.
     */
    @Expose
    @SerializedName("data")
    private List<ClassInfo> data = null;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("error")
    private Object error;
    @Expose
    @SerializedName("msg")
    private Object msg;
    public final static Parcelable.Creator<ClassListResponse> CREATOR = new Creator<ClassListResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ClassListResponse createFromParcel(Parcel in) {
            return new ClassListResponse(in);
        }

        public ClassListResponse[] newArray(int size) {
            return (new ClassListResponse[size]);
        }

    };

    protected ClassListResponse(Parcel in) {
        this.status = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readList fills an existing list, so it must not be null
        this.data = new ArrayList<>();
        // Each element is read with readValue under ClassInfo's loader, so the items come back
        // through ClassInfo's CREATOR.
        in.readList(this.data, (com.zenriro.teacherscorner.subject.ClassInfo.class.getClassLoader()));
        this.error = in.readValue((Object.class.getClassLoader()));
        this.msg = in.readValue((Object.class.getClassLoader()));
    }

    public ClassListResponse() {
    }

    public List<ClassInfo> getData() {
        return data;
    }

    public Integer getStatus() {
        return status;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        // writeList writes the count and then each ClassInfo through writeValue; a null list reads
        // back as an empty one.
        dest.writeList(data);
        dest.writeValue(error);
        dest.writeValue(msg);
    }

}
