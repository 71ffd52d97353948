/*
 * Reply envelope whose data is a list of ClassInfo, read by Gson and passed between components as
 * a Parcelable. writeToParcel and the Parcel constructor handle status, the list, error and msg in
 * the same order.
 */
package com.zenriro.teacherscorner.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClassListResponse implements Parcelable {

    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("error")
    private Object error;
    @Expose
    @SerializedName("data")
    private List<ClassInfo> data = null;
    @Expose
    @SerializedName("msg")
    private Object msg;

    public ClassListResponse() {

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
    public List<ClassInfo> getData() {
        return data;
    }

    /**
     * @return The error
     */
    public Object getError() {
        return error;
    }

    protected ClassListResponse(Parcel in) {
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList fills a fresh list, so data is never null after unparceling, even when the
        // sender's list was null. ClassInfo entries come back through Java serialization, since
        // ClassInfo is Serializable, not Parcelable.
        data = new ArrayList<>();
        in.readList(data, ClassInfo.class.getClassLoader());
        error = in.readValue(Object.class.getClassLoader());
        msg = in.readValue(Object.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeList(data);
        dest.writeValue(error);
        dest.writeValue(msg);
    }

    public static final Parcelable.Creator<ClassListResponse> CREATOR = new Parcelable.Creator<ClassListResponse>() {
        @Override
        public ClassListResponse createFromParcel(Parcel in) {
            return new ClassListResponse(in);
        }

        @Override
        public ClassListResponse[] newArray(int size) {
            return new ClassListResponse[size];
        }
    };
}
