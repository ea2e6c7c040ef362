/*
 * Wraps a list of CompetencySkill entries under the key competencySkill; the list starts null and
 * stays null if that key is missing.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompetencyskillArray {
    @SerializedName("competencySkill")
    private List<CompetencySkill> competencySkill = null;

    public List<CompetencySkill> getCompetencySkill() {
        return competencySkill;
    }

    public void setCompetencySkill(List<CompetencySkill> competencySkill) {
        this.competencySkill = competencySkill;
    }
}
