/*
 * Request body naming a course, module and language code, written as JSON by Gson under the
 * capitalized keys ModuleId, CourseId and LanguageCode.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelRequestGetContentPath {

    /**
     * Primitive ints are always written, as 0 when never set; languageCode is left out while null
     * under Gson defaults.
     */
    @SerializedName("ModuleId")
    private int moduleId;

    @SerializedName("CourseId")
    private int courseId;

    @SerializedName("LanguageCode")
    private String languageCode;

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
