/*
 * Holds one class batch (name, school class, subject, country code and teacher) as decoded by
 * Gson, with accessors for callers and a Parcelable form built on a hand-written field order
 * shared by the Parcel constructor and writeToParcel.
 */
package com.zenriro.teacherscorner.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenriro.teacherscorner.skill.Teacher;

public class ClassBatch implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("batchName")
    @Expose
    private String batchName;
    @SerializedName("schoolClass")
    @Expose
    private String schoolClass;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("countryCode")
    @Expose
    private Integer countryCode;
    @SerializedName("teacher")
    @Expose
    private Teacher teacher;


    public String getBatchName() {
        return batchName;
    }

    public Integer getCountryCode() {
        return countryCode;
    }

    public Integer getId() {
        return id;
    }

    public String getSchoolClass() {
        return schoolClass;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public void setCountryCode(Integer countryCode) {
        this.countryCode = countryCode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTeacher(Teacher teacher) {
        this.teacher = teacher;
    }

    public ClassBatch() {}

    /**
     * Reads fields in the order writeToParcel writes them. id is preceded by a presence byte,
     * while countryCode and teacher go through readValue, whose type tag already records null.
     */
    public ClassBatch(Parcel in) {
        // A zero byte means id was null and no int follows. For id 42 the stream holds byte 1 then
        // int 42, so the int is read only after a non-zero byte.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        // readString returns null for a string written as null, so these three fields need no
        // presence flag.
        batchName = in.readString();
        schoolClass = in.readString();
        subject = in.readString();
        countryCode = (Integer) in.readValue(Integer.class.getClassLoader());
        teacher = (Teacher) in.readValue(Teacher.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte must come before the int and match the constructor's check; otherwise
        // every later field is read from the wrong offset.
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        dest.writeString(batchName);
        dest.writeString(schoolClass);
        dest.writeString(subject);
        dest.writeValue(countryCode);
        // writeValue needs teacher to be a type Parcel can marshal, or writing throws.
        dest.writeValue(teacher);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ClassBatch> CREATOR = new Parcelable.Creator<ClassBatch>() {
        @Override
        public ClassBatch createFromParcel(Parcel in) {
            return new ClassBatch(in);
        }

        @Override
        public ClassBatch[] newArray(int size) {
            return new ClassBatch[size];
        }
    };

    public String getSubject() {
        return subject;
    }
}
