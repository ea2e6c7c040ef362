/*
 * Describes one piece of course content: the course and section it belongs to, plus its title,
 * description, type, remote path, size and local path. Unlike the other fields, SectionName is not
 * a constructor argument, so it stays null until setSectionName is called.
 */
package com.zennenor.eshiksha.offline.models;

public class ModuleInfo {

    private int ModuleID;
    private int CourseID;
    private int SectionID;
    private String ModuleTitle;
    private String ModuleDescription;
    private String ContentType;
    private String ContentPath;
    /**
     * Stored as a float with no unit attached. The value is kept exactly as passed.
     */
    private float ContentSize;
    /**
     * Kept apart from ContentPath, so a module can carry both locations at once. Either one may be
     * null.
     */
    private String ContentLocalPath;
    private String SectionName;

    public ModuleInfo(){}

    /**
     * Sets every field except SectionName, which stays null.
     */
    public ModuleInfo(int ModuleID, int CourseID, int SectionID,
                      String ModuleTitle, String ModuleDescription, String ContentType,
                      String ContentPath, float ContentSize, String ContentLocalPath){
        this.ModuleID = ModuleID;
        this.CourseID = CourseID;
        this.SectionID = SectionID;
        this.ModuleTitle = ModuleTitle;
        this.ModuleDescription = ModuleDescription;
        this.ContentType = ContentType;
        this.ContentPath = ContentPath;
        this.ContentSize = ContentSize;
        this.ContentLocalPath = ContentLocalPath;
    }

    public String getContentLocalPath() {
        return ContentLocalPath;
    }

    public String getContentPath() {
        return ContentPath;
    }

    public float getContentSize() {
        return ContentSize;
    }

    public String getContentType() {
        return ContentType;
    }

    public int getCourseID() {
        return CourseID;
    }

    public String getModuleDescription() {
        return ModuleDescription;
    }

    public int getModuleID() {
        return ModuleID;
    }

    public String getModuleTitle() {
        return ModuleTitle;
    }

    public int getSectionID() {
        return SectionID;
    }

    /**
     * Returns null unless setSectionName has run, since neither constructor sets this field.
     */
    public String getSectionName() {
        return SectionName;
    }

    public void setContentLocalPath(String contentLocalPath) {
        ContentLocalPath = contentLocalPath;
    }

    public void setContentPath(String contentPath) {
        ContentPath = contentPath;
    }

    public void setContentSize(float contentSize) {
        ContentSize = contentSize;
    }

    public void setContentType(String contentType) {
        ContentType = contentType;
    }

    public void setCourseID(int courseID) {
        CourseID = courseID;
    }

    public void setModuleDescription(String moduleDescription) {
        ModuleDescription = moduleDescription;
    }

    public void setModuleID(int moduleID) {
        ModuleID = moduleID;
    }

    public void setModuleTitle(String moduleTitle) {
        ModuleTitle = moduleTitle;
    }

    public void setSectionID(int sectionID) {
        SectionID = sectionID;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }
}
