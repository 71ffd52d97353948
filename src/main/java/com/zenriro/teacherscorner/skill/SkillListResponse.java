/*
 * Reply envelope whose data is a list of Skill objects from Gson, carried between components as a
 * Parcelable. Skill is Serializable, so writeList stores each entry through Java serialization.
 * writeToParcel and the Parcel constructor handle status, data, error and msg in one shared order.
 */
package com.zenriro.teacherscorner.skill;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenriro.teacherscorner.live.LiveClass;

import java.util.ArrayList;
import java.util.List;

public class SkillListResponse implements Parcelable {

    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Typed as Object, so it holds whatever JSON value Gson reads: a string, a number as Double, a
     * map, a list or null.
     */
    @Expose
    @SerializedName("error")
    private Object error;
    @Expose
    @SerializedName("data")
    private List<Skill> data = null;
    @Expose
    @SerializedName("msg")
    private Object msg;

    public SkillListResponse() {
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
    public List<Skill> getData() {
        return data;
    }

    protected SkillListResponse(Parcel in) {
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        // The list is created before readList fills it, so data is never null after unparceling.
        data = new ArrayList<>();
        in.readList(data, LiveClass.class.getClassLoader());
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

    /**
     * Android finds this CREATOR by name to rebuild the reply from a Parcel.
     */
    public static final Parcelable.Creator<SkillListResponse> CREATOR = new Parcelable.Creator<SkillListResponse>() {
        @Override
        public SkillListResponse createFromParcel(Parcel in) {
            return new SkillListResponse(in);
        }

        @Override
        public SkillListResponse[] newArray(int size) {
            return new SkillListResponse[size];
        }
    };
}
