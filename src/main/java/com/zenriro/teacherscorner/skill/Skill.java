package com.zenriro.teacherscorner.skill;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Skill implements Serializable {

    @SerializedName("description")
    private String description;
    @SerializedName("skillExperience")
    private String skillExperience;
    /**
     * Boxed, so a key missing from the JSON gives null, not 0.
     */
    @SerializedName("skillId")
    private Long skillId;
    @SerializedName("skillName")
    private String skillName;
    @SerializedName("teacher")
    private Teacher teacher;

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return The skillExperience
     */
    public String getSkillExperience() {
        return skillExperience;
    }

    /**
     * @param skillExperience The skillExperience
     */
    public void setSkillExperience(String skillExperience) {
        this.skillExperience = skillExperience;
    }

    /**
     * @return The skillId
     */
    public Long getSkillId() {
        return skillId;
    }

    /**
     * @param skillId The skillId
     */
    public void setSkillId(Long skillId) {
        this.skillId = skillId;
    }

    /**
     * @return The skillName
     */
    public String getSkillName() {
        return skillName;
    }

    /**
     * @param skillName The skillName
     */
    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    /**
     * @param teacher The teacher
     */
    public void setTeacher(Teacher teacher) {
        this.teacher = teacher;
    }
}
