/*
 * Write-only holder: it has two setters and no getters, and courseId is a long while moduleId is
 * an int.
 */
package com.zennenor.eshiksha.model;

/**
 * A course and module pair that has values stored offline and not sent yet.
 */
public class ModelOfflineData {

    private int moduleId;
    private long courseId;

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }
}
