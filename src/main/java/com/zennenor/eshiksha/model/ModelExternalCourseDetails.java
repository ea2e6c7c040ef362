/*
 * Holds one course record that Gson fills from JSON, matching each annotated field to the key
 * named in its @SerializedName. Android can also flatten the record into a Parcel and rebuild it.
 * writeToParcel and the Parcel constructor walk the fields in one fixed sequence, so a field
 * added, removed or moved in one of them must change in the other at the same position.
 * isApplicableToUser and isMoreLayout carry no @SerializedName, so Gson matches them only by their
 * field names, and setters can change them; both are still carried through the Parcel. The other
 * members are plain getters and setters over the fields.
 */
package com.zennenor.eshiksha.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelExternalCourseDetails<T> implements Parcelable {

    /**
     * courseId is the first value written and read in the Parcel sequence. When the JSON has no
     * courseId key, it keeps the Java default of 0.
     */
    @SerializedName("courseId")
    private int courseId;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("thumbnailPath")
    private String thumbnailPath;

    @SerializedName("categoryName")
    private String categoryName;

    @SerializedName("code")
    private String code;

    /**
     * courseFee holds whole numbers only. The currency string below is a separate field, and
     * nothing in this class combines the two.
     */
    @SerializedName("courseFee")
    private int courseFee;

    @SerializedName("currency")
    private String currency;

    @SerializedName("courseType")
    private String courseType;

    @SerializedName("completionPeriodDays")
    private int completionPeriodDays;

    /**
     * numberofModules is a count supplied by the server on its own. Setting modulesList does not
     * update it, so the two can disagree.
     */
    @SerializedName("numberofModules")
    private int numberofModules;

    @SerializedName("categoryId")
    private int categoryId;

    @SerializedName("status")
    private String status;

    @SerializedName("courseStartDate")
    private String courseStartDate;

    @SerializedName("courseCompleteDate")
    private String courseCompleteDate;

    @SerializedName("courseCode")
    private String courseCode;

    @SerializedName("courseTitle")
    private String courseTitle;

    /**
     * learningApproach is a boolean with two getters, isLearningApproach and getLearningApproach,
     * that return the same value.
     */
    @SerializedName("learningApproach")
    private boolean learningApproach;

    @SerializedName("language")
    private String language;

    @SerializedName("courseCreditPoints")
    private int courseCreditPoints;

    @SerializedName("preAssessmentId")
    private int preAssessmentId;

    @SerializedName("assessmentId")
    private int assessmentId;

    @SerializedName("feedbackId")
    private int feedbackId;

    @SerializedName("ojtId")
    private int ojtId;

    /**
     * These flags pair with preAssessmentId, assessmentId, feedbackId and ojtId above and with the
     * status strings below. Each flag is written to the Parcel as a single byte.
     */
    @SerializedName("isPreAssessment")
    private boolean isPreAssessment;

    @SerializedName("isAssessment")
    private boolean isAssessment;

    @SerializedName("isFeedback")
    private boolean isFeedback;

    @SerializedName("isOJT")
    private boolean isOJT;

    @SerializedName("isCertificateIssued")
    private boolean isCertificateIssued;

    @SerializedName("isCourseExpired")
    private boolean isCourseExpired;

    @SerializedName("assessmentStatus")
    private String assessmentStatus;

    @SerializedName("preAssessmentStatus")
    private String preAssessmentStatus;

    @SerializedName("feedbackStatus")
    private String feedbackStatus;

    @SerializedName("ojtStatus")
    private String ojtStatus;

    @SerializedName("contentStatus")
    private String contentStatus;

    /**
     * courseRating is a float, carried through the Parcel with writeFloat and readFloat.
     */
    @SerializedName("courseRating")
    private float courseRating;

    /**
     * progressPercentage is stored as the server sends it. This class checks no range, so it is
     * not held to 0 to 100.
     */
    @SerializedName("progressPercentage")
    private int progressPercentage;

    @SerializedName("duration")
    private int duration;

    @SerializedName("isAdaptiveLearning")
    private boolean isAdaptiveLearning;

    @SerializedName("isCourseApplicable")
    private boolean isCourseApplicable;

    @SerializedName("isManagerEvaluation")
    private boolean isManagerEvaluation;

    /**
     * The JSON key is managerEvaluationStatus, while the field and its accessors use
     * managerEvalStatus. The field can be renamed freely, but the annotation string must keep the
     * server's key or the value stays null.
     */
    @SerializedName("managerEvaluationStatus")
    private String managerEvalStatus;

    @SerializedName("courseApprovalStatus")
    private String courseApprovalStatus;

    @SerializedName("assignmentId")
    private int assignmentId;

    @SerializedName("isAssignment")
    private boolean isAssignment;

    @SerializedName("assignmentStatus")
    private String assignmentStatus;

    /**
     * assessmentPercentage and assessmentResult are strings, so any numeric use needs parsing by
     * the caller.
     */
    @SerializedName("assessmentPercentage")
    private String assessmentPercentage;

    @SerializedName("assessmentResult")
    private String assessmentResult;

    /**
     * isPreRequisiteCourse is a String, not a boolean. It is stored and parcelled as text, so
     * callers compare string values rather than test a flag.
     */
    @SerializedName("isPreRequisiteCourse")
    private String isPreRequisiteCourse;

    /**
     * isApplicableToUser is read by both isApplicable and isApplicableToUser, and written by both
     * setApplicable and setApplicableToUser. Either pair gives the same result.
     */
    private boolean isApplicableToUser;

    /**
     * modulesList and sections are parcelled as typed lists through the CREATOR of each element
     * class, so ModelCourseModules and ModelSection must stay Parcelable for this class to parcel.
     */
    @SerializedName("modules")
    private List<ModelCourseModules> modulesList;

    @SerializedName("sections")
    private List<ModelSection> sections;

    /**
     * moduleSequenceList has the same element type as modulesList but is filled from the separate
     * moduleSequence key.
     */
    @SerializedName("moduleSequence")
    private List<ModelCourseModules> moduleSequenceList;

    @SerializedName("expiryMessage")
    private String expiryMessage;

    /**
     * isMoreLayout starts false for instances made by Gson or the no-arg constructor. The Parcel
     * constructor replaces it with the stored byte.
     */
    private boolean isMoreLayout = false;

    /**
     * Rebuilds the object by reading values in exactly the sequence writeToParcel wrote them. Each
     * read takes the next value from the Parcel, so one read out of place shifts every later field
     * onto the wrong data.
     */
    protected ModelExternalCourseDetails(Parcel in) {
        courseId = in.readInt();
        title = in.readString();
        description = in.readString();
        thumbnailPath = in.readString();
        categoryName = in.readString();
        code = in.readString();
        courseFee = in.readInt();
        currency = in.readString();
        courseType = in.readString();
        completionPeriodDays = in.readInt();
        numberofModules = in.readInt();
        categoryId = in.readInt();
        status = in.readString();
        courseStartDate = in.readString();
        courseCompleteDate = in.readString();
        courseCode = in.readString();
        courseTitle = in.readString();
        // Booleans are stored as one byte each. writeToParcel writes 1 for true and 0 for false,
        // and any non-zero byte reads back as true.
        learningApproach = in.readByte() != 0;
        language = in.readString();
        courseCreditPoints = in.readInt();
        preAssessmentId = in.readInt();
        assessmentId = in.readInt();
        feedbackId = in.readInt();
        ojtId = in.readInt();
        isPreAssessment = in.readByte() != 0;
        isAssessment = in.readByte() != 0;
        isFeedback = in.readByte() != 0;
        isOJT = in.readByte() != 0;
        isCertificateIssued = in.readByte() != 0;
        isCourseExpired = in.readByte() != 0;
        assessmentStatus = in.readString();
        preAssessmentStatus = in.readString();
        feedbackStatus = in.readString();
        ojtStatus = in.readString();
        contentStatus = in.readString();
        courseRating = in.readFloat();
        progressPercentage = in.readInt();
        duration = in.readInt();
        // isMoreLayout sits between duration and isAdaptiveLearning here and in writeToParcel.
        // Moving it in only one of the two shifts every value after it.
        isMoreLayout = in.readByte() != 0;
        isAdaptiveLearning = in.readByte() != 0;
        isCourseApplicable = in.readByte() != 0;
        isManagerEvaluation = in.readByte() != 0;
        managerEvalStatus = in.readString();
        courseApprovalStatus = in.readString();
        assignmentId = in.readInt();
        isAssignment = in.readByte() != 0;
        assignmentStatus = in.readString();
        assessmentPercentage = in.readString();
        assessmentResult = in.readString();
        isPreRequisiteCourse = in.readString();
        isApplicableToUser = in.readByte() != 0;
        // createTypedArrayList returns null when the writer stored a null list. Otherwise it
        // builds a new ArrayList whose elements are made by the given CREATOR.
        modulesList = in.createTypedArrayList(ModelCourseModules.CREATOR);
        sections = in.createTypedArrayList(ModelSection.CREATOR);
        // expiryMessage is the last value in both sequences, which makes the end the simplest
        // place to add new parcelled fields in matching order.
        expiryMessage = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling. createFromParcel
     * delegates to the Parcel constructor, and newArray allocates arrays for Parcel array reads.
     */
    public static final Creator<ModelExternalCourseDetails> CREATOR = new Creator<ModelExternalCourseDetails>() {
        @Override
        public ModelExternalCourseDetails createFromParcel(Parcel in) {
            return new ModelExternalCourseDetails(in);
        }

        @Override
        public ModelExternalCourseDetails[] newArray(int size) {
            return new ModelExternalCourseDetails[size];
        }
    };

    /**
     * Gson can create instances through this constructor, so the isMoreLayout initialiser runs.
     * JSON keys that are absent leave fields at 0, false or null.
     */
    public ModelExternalCourseDetails() {
    }

    /**
     * Returns 0 because the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCompletionPeriodDays() {
        return completionPeriodDays;
    }

    public String getLanguage() {
        return language;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    /**
     * Returns the same field as getLearningApproach.
     */
    public boolean isLearningApproach() {
        return learningApproach;
    }

    public int getOjtId() {
        return ojtId;
    }

    public boolean isPreAssessment() {
        return isPreAssessment;
    }

    public boolean isAssessment() {
        return isAssessment;
    }

    public boolean isCertificateIssued() {
        return isCertificateIssued;
    }

    public String getPreAssessmentStatus() {
        return preAssessmentStatus;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public String getOjtStatus() {
        return ojtStatus;
    }

    public String getContentStatus() {
        return contentStatus;
    }

    public float getCourseRating() {
        return courseRating;
    }

    public int getProgressPercentage() {
        return progressPercentage;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show in this
     * object. The value is null when the JSON had no modules key.
     */
    public List<ModelCourseModules> getModulesList() {
        return modulesList;
    }

    public List<ModelSection> getSections() {
        return sections;
    }

    /**
     * isMoreLayout has no JSON key of its own. setMoreLayout changes it, and it is carried through
     * the Parcel.
     */
    public boolean isMoreLayout() {
        return isMoreLayout;
    }

    /**
     * Replaces the list reference without copying it, so later changes to the passed list show
     * here.
     */
    public void setSections(List<ModelSection> sections) {
        this.sections = sections;
    }

    public int getAssignmentId() {
        return assignmentId;
    }

    public String getCode() {
        return code;
    }

    /**
     *
     * @return
     * The courseFee
     */
    public int getCourseFee() {
        return courseFee;
    }

    /**
     *
     * @return
     * The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     *
     * @return
     * The courseType
     */
    public String getCourseType() {
        return courseType;
    }

    /**
     *
     * @return
     * The numberofModules
     */
    public int getNumberofModules() {
        return numberofModules;
    }

    /**
     *
     * @return
     * The categoryId
     */
    public int getCategoryId() {
        return categoryId;
    }

    /**
     *
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     *
     * @return
     * The courseStartDate
     */
    public String getCourseStartDate() {
        return courseStartDate;
    }

    /**
     *
     * @return
     * The courseCompleteDate
     */
    public String getCourseCompleteDate() {
        return courseCompleteDate;
    }

    /**
     *
     * @return
     * The courseCreditPoints
     */
    public int getCourseCreditPoints() {
        return courseCreditPoints;
    }

    /**
     *
     * @return
     * The preAssessmentId
     */
    public int getPreAssessmentId() {
        return preAssessmentId;
    }

    /**
     *
     * @return
     * The assessmentId
     */
    public int getAssessmentId() {
        return assessmentId;
    }

    /**
     *
     * @return
     * The feedbackId
     */
    public int getFeedbackId() {
        return feedbackId;
    }


    /**
     *
     * @return
     * The isFeedback
     */
    public boolean isFeedback() {
        return isFeedback;
    }

    /**
     *
     * @return
     * The isOJT
     */
    public boolean isOJT() {
        return isOJT;
    }

    /**
     *
     * @return
     * The isCourseExpired
     */
    public boolean isCourseExpired() {
        return isCourseExpired;
    }

    /**
     *
     * @return
     * The assessmentStatus
     */
    public String getAssessmentStatus() {
        return assessmentStatus;
    }

    public boolean isManagerEvaluation() {
        return isManagerEvaluation;
    }

    public String getManagerEvalStatus() {

        return managerEvalStatus;
    }

    public void setManagerEvalStatus(String managerEvalStatus) {
        this.managerEvalStatus = managerEvalStatus;
    }

    public String getCourseApprovalStatus() {
        return courseApprovalStatus;
    }

    public void setCourseApprovalStatus(String courseApprovalStatus) {
        this.courseApprovalStatus = courseApprovalStatus;
    }

    public String getAssignmentStatus() {
        return assignmentStatus;
    }

    public void setLearningApproach(boolean learningApproach) {
        this.learningApproach = learningApproach;
    }

    public boolean isAssignment() {
        return isAssignment;
    }

    public void setAssignment(boolean assignment) {
        isAssignment = assignment;
    }

    /**
     * Returns the raw string, which is null when the key was absent from the JSON.
     */
    public String getIsPreRequisiteCourse() {
        return isPreRequisiteCourse;
    }

    /**
     * Reads the same field as isApplicableToUser.
     */
    public boolean isApplicable() {
        return isApplicableToUser;
    }

    public void setApplicable(boolean applicable) {
        this.isApplicableToUser = applicable;
    }

    public boolean isApplicableToUser() {
        return isApplicableToUser;
    }

    public String getAssessmentResult() {
        return assessmentResult;
    }

    public String getAssessmentPercentage() {
        return assessmentPercentage;
    }

    public List<ModelCourseModules> getModuleSequenceList() {
        return moduleSequenceList;
    }

    public String getExpiryMessage() {
        return expiryMessage;
    }

    public void setExpiryMessage(String expiryMessage) {
        this.expiryMessage = expiryMessage;
    }

    public void setApplicableToUser(boolean applicableToUser) {
        isApplicableToUser = applicableToUser;
    }

    public void setIsPreRequisiteCourse(String isPreRequisiteCourse) {
        this.isPreRequisiteCourse = isPreRequisiteCourse;
    }

    public void setMoreLayout(boolean moreLayout) {
        this.isMoreLayout = moreLayout;
    }

    /**
     * Returns the same field as isLearningApproach.
     */
    public boolean getLearningApproach() {
        return learningApproach;
    }

    public boolean isAdaptiveLearning() {
        return isAdaptiveLearning;
    }

    public boolean isCourseApplicable() {
        return isCourseApplicable;
    }

    public void setCourseApplicable(boolean courseApplicable) {
        isCourseApplicable = courseApplicable;
    }

    public void setAdaptiveLearning(boolean adaptiveLearning) {
        isAdaptiveLearning = adaptiveLearning;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCourseFee(int courseFee) {
        this.courseFee = courseFee;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setCompletionPeriodDays(int completionPeriodDays) {
        this.completionPeriodDays = completionPeriodDays;
    }

    public void setNumberofModules(int numberofModules) {
        this.numberofModules = numberofModules;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCourseStartDate(String courseStartDate) {
        this.courseStartDate = courseStartDate;
    }

    public void setCourseCompleteDate(String courseCompleteDate) {
        this.courseCompleteDate = courseCompleteDate;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCourseCreditPoints(int courseCreditPoints) {
        this.courseCreditPoints = courseCreditPoints;
    }

    public void setPreAssessmentId(int preAssessmentId) {
        this.preAssessmentId = preAssessmentId;
    }

    public void setAssessmentId(int assessmentId) {
        this.assessmentId = assessmentId;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setOjtId(int ojtId) {
        this.ojtId = ojtId;
    }

    public void setPreAssessment(boolean preAssessment) {
        isPreAssessment = preAssessment;
    }

    public void setAssessment(boolean assessment) {
        isAssessment = assessment;
    }

    public void setFeedback(boolean feedback) {
        isFeedback = feedback;
    }

    public void setOJT(boolean OJT) {
        isOJT = OJT;
    }

    public void setCertificateIssued(boolean certificateIssued) {
        isCertificateIssued = certificateIssued;
    }

    public void setCourseExpired(boolean courseExpired) {
        isCourseExpired = courseExpired;
    }

    public void setAssessmentStatus(String assessmentStatus) {
        this.assessmentStatus = assessmentStatus;
    }

    public void setPreAssessmentStatus(String preAssessmentStatus) {
        this.preAssessmentStatus = preAssessmentStatus;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public void setOjtStatus(String ojtStatus) {
        this.ojtStatus = ojtStatus;
    }

    public void setContentStatus(String contentStatus) {
        this.contentStatus = contentStatus;
    }

    public void setCourseRating(float courseRating) {
        this.courseRating = courseRating;
    }

    public void setProgressPercentage(int progressPercentage) {
        this.progressPercentage = progressPercentage;
    }


    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Stores the reference only and leaves numberofModules unchanged.
     */
    public void setModulesList(List<ModelCourseModules> modulesList) {
        this.modulesList = modulesList;
    }

    public void setAssignmentId(int assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setAssignmentStatus(String assignmentStatus) {
        this.assignmentStatus = assignmentStatus;
    }

    public void setAssessmentResult(String assessmentResult) {
        this.assessmentResult = assessmentResult;
    }

    public void setAssessmentPercentage(String assessmentPercentage) {
        this.assessmentPercentage = assessmentPercentage;
    }

    public void setManagerEvaluation(boolean managerEvaluation) {
        isManagerEvaluation = managerEvaluation;
    }

    /**
     * Stores the reference only, separate from modulesList.
     */
    public void setModuleSequenceList(List<ModelCourseModules> moduleSequenceList) {
        this.moduleSequenceList = moduleSequenceList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor.
        dest.writeInt(courseId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(thumbnailPath);
        dest.writeString(categoryName);
        dest.writeString(code);
        dest.writeInt(courseFee);
        dest.writeString(currency);
        dest.writeString(courseType);
        dest.writeInt(completionPeriodDays);
        dest.writeInt(numberofModules);
        dest.writeInt(categoryId);
        dest.writeString(status);
        dest.writeString(courseStartDate);
        dest.writeString(courseCompleteDate);
        dest.writeString(courseCode);
        dest.writeString(courseTitle);
        // true becomes byte 1 and false byte 0, matching the != 0 test in the Parcel constructor.
        dest.writeByte((byte) (learningApproach ? 1 : 0));
        dest.writeString(language);
        dest.writeInt(courseCreditPoints);
        dest.writeInt(preAssessmentId);
        dest.writeInt(assessmentId);
        dest.writeInt(feedbackId);
        dest.writeInt(ojtId);
        dest.writeByte((byte) (isPreAssessment ? 1 : 0));
        dest.writeByte((byte) (isAssessment ? 1 : 0));
        dest.writeByte((byte) (isFeedback ? 1 : 0));
        dest.writeByte((byte) (isOJT ? 1 : 0));
        dest.writeByte((byte) (isCertificateIssued ? 1 : 0));
        dest.writeByte((byte) (isCourseExpired ? 1 : 0));
        dest.writeString(assessmentStatus);
        dest.writeString(preAssessmentStatus);
        dest.writeString(feedbackStatus);
        dest.writeString(ojtStatus);
        dest.writeString(contentStatus);
        dest.writeFloat(courseRating);
        dest.writeInt(progressPercentage);
        dest.writeInt(duration);
        // Must stay at this position to match the read of isMoreLayout in the Parcel constructor.
        dest.writeByte((byte) (isMoreLayout ? 1 : 0));
        dest.writeByte((byte) (isAdaptiveLearning ? 1 : 0));
        dest.writeByte((byte) (isCourseApplicable ? 1 : 0));
        dest.writeByte((byte) (isManagerEvaluation ? 1 : 0));
        dest.writeString(managerEvalStatus);
        dest.writeString(courseApprovalStatus);
        dest.writeInt(assignmentId);
        dest.writeByte((byte) (isAssignment ? 1 : 0));
        dest.writeString(assignmentStatus);
        dest.writeString(assessmentPercentage);
        dest.writeString(assessmentResult);
        dest.writeString(isPreRequisiteCourse);
        dest.writeByte((byte) (isApplicableToUser ? 1 : 0));
        // writeTypedList writes a length and then each element through its own writeToParcel. A
        // null list is stored as length -1, which createTypedArrayList reads back as null.
        dest.writeTypedList(modulesList);
        dest.writeTypedList(sections);
        dest.writeString(expiryMessage);
    }
}
