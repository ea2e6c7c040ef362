/*
 * Holds one named value for a course and module, as a varName and varValue pair. It is built
 * through the four-argument constructor and converted to JSON by Gson under the annotated keys.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelBookmarkingData<T> {
    @SerializedName("varName")
    private String varName;

    @SerializedName("varValue")
    private String varValue;

    @SerializedName("courseId")
    private int courseId;

    @SerializedName("moduleId")
    private int moduleId;

    /**
     * The only constructor takes all four values, so a caller must supply the course and module
     * ids along with the name and value. The setters can replace any of them afterwards.
     */
    public ModelBookmarkingData(String varName, String varValue, int courseId, int moduleId) {
        this.varName = varName;
        this.varValue = varValue;
        this.courseId = courseId;
        this.moduleId = moduleId;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getVarName() {
        return varName;
    }

    public String getVarValue() {
        return varValue;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setVarName(String varName) {
        this.varName = varName;
    }

    public void setVarValue(String varValue) {
        this.varValue = varValue;
    }
}
