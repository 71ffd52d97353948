/*
 * Models the common JSON reply envelope of status code, string data, error, msg, message and type,
 * which Gson fills through the @SerializedName keys. It also implements Parcelable so a reply can
 * travel in an Intent or Bundle. writeToParcel writes the six fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.zenriro.teacherscorner.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse implements Parcelable
{

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("error")
    @Expose
    private Object error="";
    @SerializedName("msg")
    @Expose
    private Object msg="";
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving a line in only one of
     * the two methods shifts every later value and makes the casts fail.
     */
    protected BaseResponse(Parcel in) {
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        data = (String) in.readValue(String.class.getClassLoader());
        error = in.readValue(Object.class.getClassLoader());
        msg = in.readValue(Object.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<BaseResponse> CREATOR = new Creator<BaseResponse>() {
        @Override
        public BaseResponse createFromParcel(Parcel in) {
            return new BaseResponse(in);
        }

        @Override
        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };

    public BaseResponse()
    {

    }

    public String getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    public Object getMsg() {
        return msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(data);
        dest.writeValue(error);
        dest.writeValue(msg);
        dest.writeValue(message);
        dest.writeValue(type);
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
