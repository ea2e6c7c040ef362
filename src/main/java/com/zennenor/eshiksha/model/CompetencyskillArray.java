package com.zennenor.eshiksha.model;

import e6.c_2;

import java.util.List;

/**
 * Wraps the skill list under the key "competencySkill", the same key name used for a String inside
 * CompetencySkill.
 */
public class CompetencyskillArray {
    @c_2("competencySkill")
    private List<CompetencySkill> competencySkill = null;

    /**
     * Returns null when the key is missing from the data.
     */
    public List<CompetencySkill> getCompetencySkill() {
        return competencySkill;
    }

    public void setCompetencySkill(List<CompetencySkill> competencySkill) {
        this.competencySkill = competencySkill;
    }
}
