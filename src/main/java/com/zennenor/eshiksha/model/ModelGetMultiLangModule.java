/*
 * Describes one language variant of a course module: the course and module it belongs to, the
 * language code and its display label, and where to load the content from, either a content path
 * with a MIME type or a YouTube video id. Gson fills each field from its annotated key.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

public class ModelGetMultiLangModule
{
    @SerializedName("courseId")
    private int courseId;

    @SerializedName("moduleId")
    private int moduleId;

    @SerializedName("internalName")
    private String internalName;

    @SerializedName("moduleType ")
    private String moduleType;

    @SerializedName("language")
    private String language;

    /**
     * Filled from the key languageDisplay. It has a getter but no setter, so only deserialization
     * or direct field access can set it.
     */
    @SerializedName("languageDisplay")
    private String langToDisplay;

    @SerializedName("contentPath")
    private String contentPath;

    @SerializedName("mimeType")
    private String mimeType;

    /**
     * The JSON key is youtubeVideoId with a lower-case t, while the Java name is youTubeVideoId;
     * Gson goes by the annotation.
     */
    @SerializedName("youtubeVideoId")
    private String youTubeVideoId;

    public int getCourseId() {
        return courseId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getInternalName() {
        return internalName;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getLanguage() {
        return language;
    }

    public String getLangToDisplay() {
        return langToDisplay;
    }

    public String getContentPath() {
        return contentPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getYouTubeVideoId() {
        return youTubeVideoId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setInternalName(String internalName) {
        this.internalName = internalName;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setYouTubeVideoId(String youTubeVideoId) {
        this.youTubeVideoId = youTubeVideoId;
    }
}
