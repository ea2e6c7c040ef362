/*
 * Holds one competency skill with its id and a performance rating, bound through @SerializedName
 * keys; CompetencyskillArray holds a list of these.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class CompetencySkill {
    /**
     * The id is a boxed Integer, so it is null rather than 0 when the key is absent, and unboxing
     * it into an int then throws.
     */
    @SerializedName("competencySkillId")
    private Integer competencySkillId;

    @SerializedName("competencySkill")
    private String competencySkill;

    @SerializedName("performanceRating")
    private String performanceRating;

    public String getCompetencySkill() {
        return competencySkill;
    }

    public Integer getCompetencySkillId() {
        return competencySkillId;
    }

    public String getPerformanceRating() {
        return performanceRating;
    }

    public void setCompetencySkill(String competencySkill) {
        this.competencySkill = competencySkill;
    }

    public void setCompetencySkillId(Integer competencySkillId) {
        this.competencySkillId = competencySkillId;
    }

    public void setPerformanceRating(String performanceRating) {
        this.performanceRating = performanceRating;
    }
}
