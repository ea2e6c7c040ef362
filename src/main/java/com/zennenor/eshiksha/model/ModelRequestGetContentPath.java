package com.zennenor.eshiksha.model;

/**
 * Request for a module's content path. JSON keys are capitalised ("ModuleId", "CourseId",
 * "LanguageCode") and must keep that exact spelling.
 */
public class ModelRequestGetContentPath {

    @e6.c_2("ModuleId")
    private int moduleId;

    @e6.c_2("CourseId")
    private int courseId;

    @e6.c_2("LanguageCode")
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
