/*
 * Holds just a teacher id. ClassInfo and Skill embed it, so it must stay Serializable for them to
 * serialize.
 */
package com.zenriro.teacherscorner.skill;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Teacher implements Serializable {

    @SerializedName("id")
    private Long id;

    /**
     *
     * @param id
     * The id
     */
    public void setId(Long id) {
        this.id = id;
    }

}
