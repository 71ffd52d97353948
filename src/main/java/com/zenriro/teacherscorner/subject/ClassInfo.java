/*
 * Describes one class entry: id, name, image path, and two values whose JSON type is not fixed, so
 * they are held as Object. Gson fills it as an element of ClassListResponse, or it can be built by
 * hand with setters. It passes through a Parcel with all five fields written by writeValue in a
 * fixed order, which the constructor must repeat.
 */
package com.zenriro.teacherscorner.subject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassInfo implements Parcelable
{

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("imgPath")
    private String imgPath;
    /**
     * Gson stores whatever JSON value appears under these keys in its default Java form, such as a
     * String, a Double, a List, a Map or null.
     */
    @Expose
    @SerializedName("classIntroduction")
    private Object classIntroduction;
    @Expose
    @SerializedName("classDescription")
    private Object classDescription;
    public final static Parcelable.Creator<ClassInfo> CREATOR = new Creator<ClassInfo>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ClassInfo createFromParcel(Parcel in) {
            return new ClassInfo(in);
        }

        public ClassInfo[] newArray(int size) {
            return (new ClassInfo[size]);
        }

    };

    /**
     * The order must equal writeToParcel: id, name, imgPath, then the two Object fields.
     */
    protected ClassInfo(Parcel in) {
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.imgPath = ((String) in.readValue((String.class.getClassLoader())));
        this.classIntroduction = in.readValue((Object.class.getClassLoader()));
        this.classDescription = in.readValue((Object.class.getClassLoader()));
    }

    public ClassInfo() {
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * writeValue throws for a type it cannot marshal, so the Object fields must hold kinds it
     * handles, such as the String, Double, Boolean, List and Map values Gson produces.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(imgPath);
        dest.writeValue(classIntroduction);
        dest.writeValue(classDescription);
    }

}
