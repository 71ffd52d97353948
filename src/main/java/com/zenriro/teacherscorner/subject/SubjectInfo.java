/*
 * Describes one subject from the server: an id, a name, a haveStoryVideo Boolean, and twenty-one
 * further values of no fixed JSON type, held as Object. Gson fills it by the key in each
 * SerializedName, and setId and setName allow building one by hand. writeToParcel and the Parcel
 * constructor both walk all twenty-four fields in the same order with writeValue and readValue.
 * Adding, removing or reordering a field must therefore happen in both places at once; otherwise
 * every later field is read from the wrong slot.
 */
package com.zenriro.teacherscorner.subject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectInfo implements Parcelable
{

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * For each Object field, Gson keeps the JSON value in its default Java form: a String, a
     * Double for any number, a Boolean, a List, a Map, or null.
     */
    @Expose
    @SerializedName("chapters")
    private Object chapters;
    @Expose
    @SerializedName("ncertBook")
    private Object ncertBook;
    @Expose
    @SerializedName("studyPlan")
    private Object studyPlan;
    @Expose
    @SerializedName("imgPath")
    private Object imgPath;
    @Expose
    @SerializedName("imgType")
    private Object imgType;
    @Expose
    @SerializedName("icon")
    private Object icon;
    /**
     * A numeric seq arrives as a Double, so a JSON 3 is held here as 3.0.
     */
    @Expose
    @SerializedName("seq")
    private Object seq;
    @Expose
    @SerializedName("have3dVideo")
    private Object have3dVideo;
    /**
     * haveStoryVideo is the only typed flag, so a JSON number here makes Gson parsing fail, while
     * the Object flags around it accept any value.
     */
    @Expose
    @SerializedName("haveStoryVideo")
    private Boolean haveStoryVideo;
    @Expose
    @SerializedName("haveRtc")
    private Object haveRtc;
    @Expose
    @SerializedName("haveChallenge")
    private Object haveChallenge;
    @Expose
    @SerializedName("haveSubjective")
    private Object haveSubjective;
    @Expose
    @SerializedName("haveAdditional")
    private Object haveAdditional;
    @Expose
    @SerializedName("haveFc")
    private Object haveFc;
    @Expose
    @SerializedName("haveVl")
    private Object haveVl;
    @Expose
    @SerializedName("haveLb")
    private Object haveLb;
    @Expose
    @SerializedName("subjectIntroduction")
    private Object subjectIntroduction;
    @Expose
    @SerializedName("subjectDescription")
    private Object subjectDescription;
    @Expose
    @SerializedName("pcb")
    private Object pcb;
    @Expose
    @SerializedName("arts")
    private Object arts;
    @Expose
    @SerializedName("commerce")
    private Object commerce;
    @Expose
    @SerializedName("pcm")
    private Object pcm;
    public final static Parcelable.Creator<SubjectInfo> CREATOR = new Creator<SubjectInfo>() {


        @SuppressWarnings({
                "unchecked"
        })
        public SubjectInfo createFromParcel(Parcel in) {
            return new SubjectInfo(in);
        }

        public SubjectInfo[] newArray(int size) {
            return (new SubjectInfo[size]);
        }

    };

    /**
     * readValue returns whatever class the stored type tag names, so the casts on id, name and
     * haveStoryVideo only hold while reads stay aligned with writes. If the two lists drift, a
     * ClassCastException is thrown, or a value lands silently in the wrong Object field.
     */
    protected SubjectInfo(Parcel in) {
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.chapters = in.readValue((Object.class.getClassLoader()));
        this.ncertBook = in.readValue((Object.class.getClassLoader()));
        this.studyPlan = in.readValue((Object.class.getClassLoader()));
        this.imgPath = in.readValue((Object.class.getClassLoader()));
        this.imgType = in.readValue((Object.class.getClassLoader()));
        this.icon = in.readValue((Object.class.getClassLoader()));
        this.seq = in.readValue((Object.class.getClassLoader()));
        this.have3dVideo = in.readValue((Object.class.getClassLoader()));
        // If this slot held a different type, for example after a reorder of the writes, the
        // Boolean cast throws ClassCastException.
        this.haveStoryVideo = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.haveRtc = in.readValue((Object.class.getClassLoader()));
        this.haveChallenge = in.readValue((Object.class.getClassLoader()));
        this.haveSubjective = in.readValue((Object.class.getClassLoader()));
        this.haveAdditional = in.readValue((Object.class.getClassLoader()));
        this.haveFc = in.readValue((Object.class.getClassLoader()));
        this.haveVl = in.readValue((Object.class.getClassLoader()));
        this.haveLb = in.readValue((Object.class.getClassLoader()));
        this.subjectIntroduction = in.readValue((Object.class.getClassLoader()));
        this.subjectDescription = in.readValue((Object.class.getClassLoader()));
        this.pcb = in.readValue((Object.class.getClassLoader()));
        this.arts = in.readValue((Object.class.getClassLoader()));
        this.commerce = in.readValue((Object.class.getClassLoader()));
        this.pcm = in.readValue((Object.class.getClassLoader()));
    }

    public SubjectInfo() {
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
     * A Map that Gson produced for an Object field is written as a map and reads back as a HashMap
     * rather than the map type Gson built.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(chapters);
        dest.writeValue(ncertBook);
        dest.writeValue(studyPlan);
        dest.writeValue(imgPath);
        dest.writeValue(imgType);
        dest.writeValue(icon);
        dest.writeValue(seq);
        dest.writeValue(have3dVideo);
        dest.writeValue(haveStoryVideo);
        dest.writeValue(haveRtc);
        dest.writeValue(haveChallenge);
        dest.writeValue(haveSubjective);
        dest.writeValue(haveAdditional);
        dest.writeValue(haveFc);
        dest.writeValue(haveVl);
        dest.writeValue(haveLb);
        dest.writeValue(subjectIntroduction);
        dest.writeValue(subjectDescription);
        dest.writeValue(pcb);
        dest.writeValue(arts);
        dest.writeValue(commerce);
        dest.writeValue(pcm);
    }

}
