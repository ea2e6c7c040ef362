/*
 * Names one section of a course, linking SectionID to its CourseID. ModuleInfo refers to a section
 * by the same SectionID.
 */
package com.zennenor.eshiksha.offline.models;

public class SectionInfo {

    private int SectionID;
    private int CourseID;
    private String SectionName;

    /**
     * Leaves both ids at 0 and the name null.
     */
    public SectionInfo(){}

    public SectionInfo(int SectionID, int CourseID, String SectionName){
        this.SectionID = SectionID;
        this.CourseID = CourseID;
        this.SectionName = SectionName;
    }

    public int getCourseID() {
        return CourseID;
    }

    public int getSectionID() {
        return SectionID;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setCourseID(int courseID) {
        CourseID = courseID;
    }

    public void setSectionID(int sectionID) {
        SectionID = sectionID;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }
}
