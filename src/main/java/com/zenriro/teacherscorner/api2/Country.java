/*
 * Plain id and name pair that Gson fills from the location lists; the setters allow building one
 * by hand, and id stays null until it is set or parsed.
 */
package com.zenriro.teacherscorner.api2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A country of the location lists: {"id": 1, "name": "..."}.
 */
public class Country {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
