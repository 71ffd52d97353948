/*
 * Wraps a Gson-decoded response whose data key holds a list of ClassBatch records, alongside a
 * status code, an error value and a message, and lets it cross component boundaries as a
 * Parcelable.
 */
package com.zenriro.teacherscorner.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BatchResponse implements Parcelable
{
    @SerializedName("data")
    @Expose
    private List<ClassBatch> batches = null;
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("error")
    @Expose
    private Object error;
    @SerializedName("msg")
    @Expose
    private Object message;

    public List<ClassBatch> getBatches() {
        return batches;
    }

    public Object getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public BatchResponse() {}

    /**
     * Reads status first, then the batch list, then error and message. This matches writeToParcel,
     * not the order the fields are declared in. The list is created beforehand, so a null list
     * written as a negative length reads back empty.
     */
    protected BatchResponse(Parcel in) {
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        batches = new ArrayList<ClassBatch>();
        // ClassBatch's class loader lets Parcel find its CREATOR for each element.
        in.readList(batches, ClassBatch.class.getClassLoader());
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
        dest.writeList(batches);
        dest.writeValue(error);
        dest.writeValue(message);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<BatchResponse> CREATOR = new Parcelable.Creator<BatchResponse>() {
        @Override
        public BatchResponse createFromParcel(Parcel in) {
            return new BatchResponse(in);
        }

        @Override
        public BatchResponse[] newArray(int size) {
            return new BatchResponse[size];
        }
    };
}
