/*
 * Carries one student's marks, attendance total, user name and room id. Gson annotations map it to
 * JSON keys, and it moves between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must keep the same five-field order, because values are read back by position.
 * Getters cover marks, attendance and user name, so id and roomId travel only through parceling.
 */
package com.zenriro.education.socketio.androidchat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentMarks implements Parcelable {

    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("marks")
    private Double  marks;
    @Expose
    @SerializedName("totalAttented")
    private Long  totalAttented;
    @Expose
    @SerializedName("userName")
    private String  userName;
    @Expose
    @SerializedName("roomId")
    private String roomId;


    /**
     * The field order must match writeToParcel. readValue returns null wherever null was written,
     * so missing marks come back as null rather than zero.
     */
    protected StudentMarks(Parcel in) {
        id = (Long ) in.readValue((Long .class.getClassLoader()));
        marks = (Double ) in.readValue((Double .class.getClassLoader()));
        totalAttented = (Long ) in.readValue((Long .class.getClassLoader()));
        userName = (String ) in.readValue((String .class.getClassLoader()));
        roomId = (String ) in.readValue((String .class.getClassLoader()));
    }

    public StudentMarks() {
    }

    public static final Creator<StudentMarks> CREATOR = new Creator<StudentMarks>() {
        @Override
        public StudentMarks createFromParcel(Parcel in) {
            return new StudentMarks(in);
        }

        @Override 
        public StudentMarks[] newArray(int size) {
            return new StudentMarks[size];
        }
    };

    /**
     * Returns the boxed value, which may be null, so unboxing it to double would then throw.
     */
    public Double getMarks() {
        return marks;
    }

    public Long getTotalAttented() {
        return totalAttented;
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
        dest.writeValue(marks);
        dest.writeValue(totalAttented);
        dest.writeValue(userName);
        dest.writeValue(roomId);
    }
}
