/*
 * Holds dashboard settings: flags for showing a thought message, a CEO message after login or on
 * the landing page, and an achieve-mastery course, along with their texts and a time-spent string.
 * No Gson annotations appear, so any JSON mapping of this class would go by field names. Both
 * constructors set only the CEO heading and description, and optionally the picture. Every other
 * field stays false, null or 0 until its setter runs.
 */
package com.zennenor.eshiksha.model;

public class ModelDashboardConfiguration {

    //======================================== Variable Declaration ==========================================

    private boolean isShowThoughtMessage;
    /**
     * Like the thought-message flag above it, these flags start false and change only through
     * their setters.
     */
    private boolean isShowCEOMessageAfterLogin;
    private boolean isShowCEOMessageOnLandingPage;
    private boolean isAchieveMastery;

    /**
     * These strings begin as null unless a constructor or setter assigns them, so screens reading
     * them must handle null.
     */
    private String achieveMasteryCourseTitle;
    private String ceoMessageHeading;
    private String ceoMessageDescription;
    private String ceoProfilePicture;
    private String thoughtMessage;
    private String timeSpent;

    /**
     * Kept as a float, so ids above 16777216 (2^24) cannot all be held exactly. For example,
     * 16777217 is stored as 16777216.
     */
    private float achieveMasteryCourseID;

    //======================================== Constructor Region ==========================================

    public ModelDashboardConfiguration(String ceoMessageHeading, String ceoMessageDescription, String ceoProfilePicture) {
        // Sets only the three CEO fields. All flags stay false, the other strings stay null, and
        // the mastery course id stays 0.
        this.ceoMessageHeading = ceoMessageHeading;
        this.ceoMessageDescription = ceoMessageDescription;
        this.ceoProfilePicture = ceoProfilePicture;
    }

    /**
     * Leaves ceoProfilePicture null, so getCeoProfilePicture returns null until
     * setCeoProfilePicture is called.
     */
    public ModelDashboardConfiguration(String ceoMessageHeading, String ceoMessageDescription) {
        this.ceoMessageHeading = ceoMessageHeading;
        this.ceoMessageDescription = ceoMessageDescription;
    }

    //======================================== getters Region ==========================================

    public float getAchieveMasteryCourseID() {
        return achieveMasteryCourseID;
    }

    public String getAchieveMasteryCourseTitle() {
        return achieveMasteryCourseTitle;
    }

    public String getCeoMessageDescription() {
        return ceoMessageDescription;
    }

    public String getCeoMessageHeading() {
        return ceoMessageHeading;
    }

    public String getCeoProfilePicture() {
        return ceoProfilePicture;
    }

    public String getThoughtMessage() {
        return thoughtMessage;
    }

    public String getTimeSpent() {
        return timeSpent;
    }

    /**
     * Returns false unless setAchieveMastery(true) was called, because neither constructor sets
     * this flag.
     */
    public boolean isAchieveMastery() {
        return isAchieveMastery;
    }

    public boolean isShowCEOMessageAfterLogin() {
        return isShowCEOMessageAfterLogin;
    }

    public boolean isShowCEOMessageOnLandingPage() {
        return isShowCEOMessageOnLandingPage;
    }

    public boolean isShowThoughtMessage() {
        return isShowThoughtMessage;
    }

    //======================================== setters Region ==========================================

    public void setAchieveMastery(boolean achieveMastery) {
        isAchieveMastery = achieveMastery;
    }

    /**
     * The float parameter accepts fractional values; nothing here checks that the id is whole or
     * positive.
     */
    public void setAchieveMasteryCourseID(float achieveMasteryCourseID) {
        this.achieveMasteryCourseID = achieveMasteryCourseID;
    }

    public void setAchieveMasteryCourseTitle(String achieveMasteryCourseTitle) {
        this.achieveMasteryCourseTitle = achieveMasteryCourseTitle;
    }

    public void setCeoMessageDescription(String ceoMessageDescription) {
        this.ceoMessageDescription = ceoMessageDescription;
    }

    public void setCeoMessageHeading(String ceoMessageHeading) {
        this.ceoMessageHeading = ceoMessageHeading;
    }

    public void setCeoProfilePicture(String ceoProfilePicture) {
        this.ceoProfilePicture = ceoProfilePicture;
    }

    public void setShowCEOMessageAfterLogin(boolean showCEOMessageAfterLogin) {
        isShowCEOMessageAfterLogin = showCEOMessageAfterLogin;
    }

    public void setShowCEOMessageOnLandingPage(boolean showCEOMessageOnLandingPage) {
        isShowCEOMessageOnLandingPage = showCEOMessageOnLandingPage;
    }

    public void setShowThoughtMessage(boolean showThoughtMessage) {
        isShowThoughtMessage = showThoughtMessage;
    }

    public void setThoughtMessage(String thoughtMessage) {
        this.thoughtMessage = thoughtMessage;
    }

    /**
     * Stores the time spent as text without parsing or validating its format.
     */
    public void setTimeSpent(String timeSpent) {
        this.timeSpent = timeSpent;
    }
}
