/*
 * Holds the details of one course as a plain data object. Gson fills the fields from a JSON
 * response using the keys given in the annotations. Callers read and change the fields through
 * paired accessors. Android moves the object between components by flattening it into a Parcel.
 * writeToParcel and the protected Parcel constructor are two halves that must stay in step: each
 * value written is read back by the call in the same position, and CREATOR is the entry point that
 * runs the read half. No method here checks or derives a value, and two fields are reached through
 * more than one accessor name.
 */
package com.zennenor.eshiksha.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Course record filled from JSON through the @SerializedName annotations, which map each field to
 * its JSON key, and passed between Android components as a Parcelable. The type parameter is not
 * used by any member.
 */
public class ModelCourseDetails<T> implements Parcelable {

    /**
     * Android's Parcelable contract looks up this public static field by name to rebuild objects.
     * It is declared with the raw class type, so the objects it returns carry no type argument.
     */
    public static final Creator<ModelCourseDetails> CREATOR = new Creator<ModelCourseDetails>() {
        @Override
        public ModelCourseDetails createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads the values in the exact order
            // writeToParcel wrote them.
            return new ModelCourseDetails(in);
        }

        @Override
        public ModelCourseDetails[] newArray(int size) {
            // Only allocates the array, and each slot starts as null.
            return new ModelCourseDetails[size];
        }
    };
    @SerializedName("startDate")
    private String startDate;

    @SerializedName("endDate")
    private String endDate;

    /**
     * Declared after the two dates but written and read first in the parcel. Parcel position
     * follows the order of calls in writeToParcel, not the order of declaration.
     */
    @SerializedName("courseId")
    private int courseId;

    @SerializedName("title")
    private String title;

    @SerializedName("adminName")
    private String adminName;

    @SerializedName("description")
    private String description;

    @SerializedName("thumbnailPath")
    private String thumbnailPath;

    @SerializedName("categoryName")
    private String categoryName;

    @SerializedName("code")
    private String code;

    @SerializedName("courseFee")
    private int courseFee;

    @SerializedName("currency")
    private String currency;

    @SerializedName("courseType")
    private String courseType;

    @SerializedName("completionPeriodDays")
    private int completionPeriodDays;

    /**
     * Gson matches the annotation string, not the field name, so the key must keep exactly this
     * spelling and case to be found.
     */
    @SerializedName("numberofModules")
    private int numberofModules;


    @SerializedName("categoryId")
    private int categoryId;

    @SerializedName("courseCreationdDays")
    private int courseCreationdDays;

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
     * One field behind two getters, isLearningApproach and getLearningApproach, so
     * setLearningApproach changes what both return.
     */
    @SerializedName("learningApproach")
    private boolean learningApproach;

    @SerializedName("language")
    private String language;

    @SerializedName("courseCreditPoints")
    private int courseCreditPoints;
    /**
     * Filled from the "moduleSequence" key. It is neither written by writeToParcel nor read by the
     * Parcel constructor, so an object rebuilt from a Parcel has this list null whatever the
     * sender held.
     */
    @SerializedName("moduleSequence")
    private List<ModelCourseModules> moduleSequenceList;
    @SerializedName("preAssessmentId")
    private int preAssessmentId;

    @SerializedName("assessmentId")
    private int assessmentId;

    @SerializedName("feedbackId")
    private int feedbackId;

    @SerializedName("ojtId")
    private int ojtId;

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
     * The only float field. It crosses the parcel through writeFloat and readFloat, so both sides
     * must keep the float type for the bytes to line up.
     */
    @SerializedName("courseRating")
    private float courseRating;

    @SerializedName("progressPercentage")
    private int progressPercentage;

    @SerializedName("duration")
    private int duration;

    /**
     * Parcelled with writeTypedList, which relies on ModelCourseModules being Parcelable with its
     * own CREATOR. A null list is written as a marker and comes back as null, not as an empty
     * list.
     */
    @SerializedName("modules")
    private List<ModelCourseModules> modulesList;

    /**
     * Crosses the parcel like modulesList, with ModelSection.CREATOR building each element, and
     * null stays null.
     */
    @SerializedName("sections")
    private List<ModelSection> sections;

    /**
     * Has no annotation, so Gson still matches it by its own field name, "isMoreLayout". When that
     * key is absent it keeps false from this initializer, which runs because Gson uses the
     * no-argument constructor. It is carried through the parcel like the annotated flags.
     */
    private boolean isMoreLayout = false;

    @SerializedName("isAdaptiveLearning")
    private boolean isAdaptiveLearning;

    @SerializedName("isCourseApplicable")
    private boolean isCourseApplicable;

    @SerializedName("isManagerEvaluation")
    private boolean isManagerEvaluation;

    /**
     * The field name differs from its JSON key "managerEvaluationStatus". Only the annotation
     * decides which key fills it.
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
     * Held as text. Gson's string adapter also accepts a JSON number here and stores its literal,
     * so 75 arrives as "75".
     */
    @SerializedName("assessmentPercentage")
    private String assessmentPercentage;

    @SerializedName("assessmentResult")
    private String assessmentResult;

    /**
     * Held as a String despite its flag-like name. A JSON true or false reaches it through Gson's
     * string adapter as the text "true" or "false".
     */
    @SerializedName("isPreRequisiteCourse")
    private String isPreRequisiteCourse;

    /**
     * No annotation, so Gson maps it by the field name itself.
     * isApplicableToUser/setApplicableToUser and isApplicable/setApplicable all read and write
     * this one field.
     */
    private boolean isApplicableToUser;


    @SerializedName("expiryMessage")
    private String expiryMessage;

    @SerializedName("courseInstructor")
    private String courseInstructor;

    @SerializedName("courseLevel")
    private String courseLevel;

    @SerializedName("courseOwner")
    private String courseOwner;

    @SerializedName("courseURL")
    private String courseURL;

    /**
     * Kept as a string beside the int duration field. The two come from separate keys, and nothing
     * here keeps them consistent.
     */
    @SerializedName("durationInMinutes")
    private String durationInMinutes;

    @SerializedName("externalProvider")
    private String externalProvider;

    @SerializedName("mobileNativeDeeplink")
    private String mobileNativeDeeplink;

    /**
     * Distinct from courseId. Each comes from its own key, and nothing in this class links them.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("isActive")
    private boolean isActive;

    @SerializedName("isDeleted")
    private boolean isDeleted;

    @SerializedName("sequenceNo")
    private int sequenceNo;

    @SerializedName("assignmentType")
    private String assignmentType;

    /**
     * Gson calls this constructor when it builds an instance, so field initializers such as
     * isMoreLayout = false take effect. Callers can also create an empty object here and fill it
     * through the setters.
     */
    public ModelCourseDetails() {
    }

    /**
     * Rebuilds an object by reading values back with the same types and in the same sequence as
     * writeToParcel. A Parcel carries no field names, so a read added, dropped or moved without
     * its matching write shifts every later value. For example, a readInt inserted before
     * startDate would take the slot written for startDate, and each field after it would be read
     * from its neighbour's slot.
     */
    protected ModelCourseDetails(Parcel in) {
        courseId = in.readInt();
        startDate = in.readString();
        endDate = in.readString();
        title = in.readString();
        adminName = in.readString();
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
        courseCreationdDays = in.readInt();
        status = in.readString();
        courseStartDate = in.readString();
        courseCompleteDate = in.readString();
        courseCode = in.readString();
        courseTitle = in.readString();
        // Booleans travel as one byte. Any nonzero byte reads as true, which matches the 1 or 0
        // written on the other side.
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
        // Must remain readFloat to match writeFloat. An int or string read here would misalign
        // every field after it.
        courseRating = in.readFloat();
        progressPercentage = in.readInt();
        duration = in.readInt();
        // isMoreLayout is restored from the parcel, so a value set on the sender survives even
        // though no JSON key is required for it.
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
        // Restores the field shared by isApplicable and isApplicableToUser, in the slot just
        // before the two lists.
        isApplicableToUser = in.readByte() != 0;
        // createTypedArrayList returns null when writeTypedList was given null. Otherwise it
        // builds each element with ModelCourseModules.CREATOR. moduleSequenceList has no read of
        // its own.
        modulesList = in.createTypedArrayList(ModelCourseModules.CREATOR);
        sections = in.createTypedArrayList(ModelSection.CREATOR);
        expiryMessage = in.readString();
        courseInstructor = in.readString();
        courseLevel = in.readString();
        courseOwner = in.readString();
        courseURL = in.readString();
        durationInMinutes = in.readString();
        externalProvider = in.readString();
        mobileNativeDeeplink = in.readString();
        id = in.readInt();
        isActive = in.readByte() != 0;
        isDeleted = in.readByte() != 0;
        sequenceNo = in.readInt();
        // The last read, matching the last write. Values appended at the end of both methods leave
        // all earlier positions unchanged.
        assignmentType = in.readString();
    }

    public boolean isLearningApproach() {
        return learningApproach;
    }

    /**
     * Reads the same field as isLearningApproach, so the two getters never disagree.
     */
    public boolean getLearningApproach() {
        return learningApproach;
    }

    public void setLearningApproach(boolean learningApproach) {
        this.learningApproach = learningApproach;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    /**
     * Returns the raw text, not a boolean. Callers get whatever string the JSON or the setter
     * supplied, and null if neither did.
     */
    public String getIsPreRequisiteCourse() {
        return isPreRequisiteCourse;
    }

    public void setIsPreRequisiteCourse(String isPreRequisiteCourse) {
        this.isPreRequisiteCourse = isPreRequisiteCourse;
    }

    public String getCourseInstructor() {
        return courseInstructor;
    }

    public void setCourseInstructor(String courseInstructor) {
        this.courseInstructor = courseInstructor;
    }

    public String getCourseLevel() {
        return courseLevel;
    }

    public void setCourseLevel(String courseLevel) {
        this.courseLevel = courseLevel;
    }

    public String getCourseOwner() {
        return courseOwner;
    }

    public void setCourseOwner(String courseOwner) {
        this.courseOwner = courseOwner;
    }

    public String getCourseURL() {
        return courseURL;
    }

    public void setCourseURL(String courseURL) {
        this.courseURL = courseURL;
    }

    public String getDurationInMinutes() {
        return durationInMinutes;
    }

    public void setDurationInMinutes(String durationInMinutes) {
        this.durationInMinutes = durationInMinutes;
    }

    public String getExternalProvider() {
        return externalProvider;
    }

    public void setExternalProvider(String externalProvider) {
        this.externalProvider = externalProvider;
    }

    public String getMobileNativeDeeplink() {
        return mobileNativeDeeplink;
    }

    public void setMobileNativeDeeplink(String mobileNativeDeeplink) {
        this.mobileNativeDeeplink = mobileNativeDeeplink;
    }

    /**
     * Returns the value of the separate "id" key, not courseId.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getAssignmentType() {
        return assignmentType;
    }

    public void setAssignmentType(String assignmentType) {
        this.assignmentType = assignmentType;
    }

    public boolean isManagerEvaluation() {
        return isManagerEvaluation;
    }

    public void setManagerEvaluation(boolean managerEvaluation) {
        isManagerEvaluation = managerEvaluation;
    }

    public String getManagerEvalStatus() {
        return managerEvalStatus;
    }

    public void setManagerEvalStatus(String managerEvalStatus) {
        this.managerEvalStatus = managerEvalStatus;
    }

    public boolean isCourseApplicable() {
        return isCourseApplicable;
    }

    public void setCourseApplicable(boolean courseApplicable) {
        isCourseApplicable = courseApplicable;
    }

    public boolean isAdaptiveLearning() {
        return isAdaptiveLearning;
    }

    public void setAdaptiveLearning(boolean adaptiveLearning) {
        isAdaptiveLearning = adaptiveLearning;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    /**
     * Returns the number as received. It is not computed from the size of modulesList or
     * moduleSequenceList, so it can differ from either.
     */
    public int getNumberofModules() {
        return numberofModules;
    }

    public void setNumberofModules(int numberofModules) {
        this.numberofModules = numberofModules;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * A plain int taken from JSON. Nothing here pairs it with currency or checks its sign.
     */
    public int getCourseFee() {
        return courseFee;
    }

    public void setCourseFee(int courseFee) {
        this.courseFee = courseFee;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getCompletionPeriodDays() {
        return completionPeriodDays;
    }

    public void setCompletionPeriodDays(int completionPeriodDays) {
        this.completionPeriodDays = completionPeriodDays;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCourseCreationdDays() {
        return courseCreationdDays;
    }

    public void setCourseCreationdDays(int courseCreationdDays) {
        this.courseCreationdDays = courseCreationdDays;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCourseStartDate() {
        return courseStartDate;
    }

    public void setCourseStartDate(String courseStartDate) {
        this.courseStartDate = courseStartDate;
    }

    public String getCourseCompleteDate() {
        return courseCompleteDate;
    }

    public void setCourseCompleteDate(String courseCompleteDate) {
        this.courseCompleteDate = courseCompleteDate;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getCourseCreditPoints() {
        return courseCreditPoints;
    }

    public void setCourseCreditPoints(int courseCreditPoints) {
        this.courseCreditPoints = courseCreditPoints;
    }

    public boolean isAssignment() {
        return isAssignment;
    }

    public void setAssignment(boolean assignment) {
        isAssignment = assignment;
    }

    public String getAssessmentPercentage() {
        return assessmentPercentage;
    }

    public void setAssessmentPercentage(String assessmentPercentage) {
        this.assessmentPercentage = assessmentPercentage;
    }

    public String getAssessmentResult() {
        return assessmentResult;
    }

    public void setAssessmentResult(String assessmentResult) {
        this.assessmentResult = assessmentResult;
    }

    public int getPreAssessmentId() {
        return preAssessmentId;
    }

    public void setPreAssessmentId(int preAssessmentId) {
        this.preAssessmentId = preAssessmentId;
    }

    public int getAssessmentId() {
        return assessmentId;
    }

    public void setAssessmentId(int assessmentId) {
        this.assessmentId = assessmentId;
    }

    public int getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }

    public int getOjtId() {
        return ojtId;
    }

    public void setOjtId(int ojtId) {
        this.ojtId = ojtId;
    }

    public boolean isPreAssessment() {
        return isPreAssessment;
    }

    public void setPreAssessment(boolean preAssessment) {
        isPreAssessment = preAssessment;
    }

    public boolean isAssessment() {
        return isAssessment;
    }

    public void setAssessment(boolean assessment) {
        isAssessment = assessment;
    }

    public boolean isFeedback() {
        return isFeedback;
    }

    public void setFeedback(boolean feedback) {
        isFeedback = feedback;
    }

    public boolean isOJT() {
        return isOJT;
    }

    public void setOJT(boolean OJT) {
        isOJT = OJT;
    }

    public boolean isCertificateIssued() {
        return isCertificateIssued;
    }

    public void setCertificateIssued(boolean certificateIssued) {
        isCertificateIssued = certificateIssued;
    }

    public boolean isCourseExpired() {
        return isCourseExpired;
    }

    public void setCourseExpired(boolean courseExpired) {
        isCourseExpired = courseExpired;
    }

    public String getAssessmentStatus() {
        return assessmentStatus;
    }

    public void setAssessmentStatus(String assessmentStatus) {
        this.assessmentStatus = assessmentStatus;
    }

    public String getPreAssessmentStatus() {
        return preAssessmentStatus;
    }

    public void setPreAssessmentStatus(String preAssessmentStatus) {
        this.preAssessmentStatus = preAssessmentStatus;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public String getOjtStatus() {
        return ojtStatus;
    }

    public void setOjtStatus(String ojtStatus) {
        this.ojtStatus = ojtStatus;
    }

    public String getContentStatus() {
        return contentStatus;
    }

    public void setContentStatus(String contentStatus) {
        this.contentStatus = contentStatus;
    }

    /**
     * Returned as received. Nothing here limits it to a rating scale.
     */
    public float getCourseRating() {
        return courseRating;
    }

    public void setCourseRating(float courseRating) {
        this.courseRating = courseRating;
    }

    /**
     * Returned as received. Nothing here clamps it to the range 0 to 100.
     */
    public int getProgressPercentage() {
        return progressPercentage;
    }

    public void setProgressPercentage(int progressPercentage) {
        this.progressPercentage = progressPercentage;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }


    /**
     * Returns the stored list itself, not a copy. Changes a caller makes to it show in this object
     * and in the next writeToParcel.
     */
    public List<ModelCourseModules> getModulesList() {
        return modulesList;
    }


    /**
     * Stores the caller's list reference as is, so later changes to that list are seen here. Null
     * is accepted and is parcelled as null.
     */
    public void setModulesList(List<ModelCourseModules> modulesList) {
        this.modulesList = modulesList;
    }

    public List<ModelSection> getSections() {
        return sections;
    }

    public void setSections(List<ModelSection> sections) {
        this.sections = sections;
    }

    /**
     * Returns the flag restored from JSON, from a Parcel or from setMoreLayout.
     */
    public boolean isMoreLayout() {
        return isMoreLayout;
    }

    public void setMoreLayout(boolean moreLayout) {
        isMoreLayout = moreLayout;
    }

    public int getAssignmentId() {
        return assignmentId;
    }

    public void setAssignmentId(int assignmentId) {
        this.assignmentId = assignmentId;
    }

    public String getAssignmentStatus() {
        return assignmentStatus;
    }

    public void setAssignmentStatus(String assignmentStatus) {
        this.assignmentStatus = assignmentStatus;
    }

    public String getCourseApprovalStatus() {
        return courseApprovalStatus;
    }

    public void setCourseApprovalStatus(String courseApprovalStatus) {
        this.courseApprovalStatus = courseApprovalStatus;
    }

    /**
     * Reads the same field as isApplicable.
     */
    public boolean isApplicableToUser() {
        return isApplicableToUser;
    }

    public void setApplicableToUser(boolean applicableToUser) {
        isApplicableToUser = applicableToUser;
    }

    public String getExpiryMessage() {
        return expiryMessage;
    }

    public void setExpiryMessage(String expiryMessage) {
        this.expiryMessage = expiryMessage;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    /**
     * Null on any object rebuilt from a Parcel, because this list is not carried in the parcel.
     */
    public List<ModelCourseModules> getModuleSequenceList() {
        return moduleSequenceList;
    }

    public void setModuleSequenceList(List<ModelCourseModules> moduleSequenceList) {
        this.moduleSequenceList = moduleSequenceList;
    }

    /**
     * Returns the same field as isApplicableToUser.
     */
    public boolean isApplicable() {
        return isApplicableToUser;

    }

    /**
     * Writes the same field as setApplicableToUser. Whichever setter runs last decides what both
     * getters return.
     */
    public void setApplicable(boolean applicableToUser) {
        isApplicableToUser = applicableToUser;
    }

    /**
     * Returns 0, so the CONTENTS_FILE_DESCRIPTOR bit is not set. No field here holds a file
     * descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens every field except moduleSequenceList into dest, in a fixed order that the Parcel
     * constructor replays. The flags argument is not consulted. Null strings are written so that
     * they read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // courseId goes first, and the Parcel constructor reads it first as well.
        dest.writeInt(courseId);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(title);
        dest.writeString(adminName);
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
        dest.writeInt(courseCreationdDays);
        dest.writeString(status);
        dest.writeString(courseStartDate);
        dest.writeString(courseCompleteDate);
        dest.writeString(courseCode);
        dest.writeString(courseTitle);
        // Encodes the boolean as one byte, 1 or 0, which the reader turns back with a nonzero
        // test.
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
        // The single float slot, read back by readFloat at the same position.
        dest.writeFloat(courseRating);
        dest.writeInt(progressPercentage);
        dest.writeInt(duration);
        // isMoreLayout is parcelled even though it needs no JSON key, so a value set on the sender
        // reaches the receiver.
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
        // The shared flag behind isApplicable and isApplicableToUser, written just before the two
        // lists.
        dest.writeByte((byte) (isApplicableToUser ? 1 : 0));
        // Writes a length followed by each element's own parcel form, or a null marker when the
        // list is null. The reader's createTypedArrayList expects exactly this layout.
        dest.writeTypedList(modulesList);
        dest.writeTypedList(sections);
        dest.writeString(expiryMessage);
        dest.writeString(courseInstructor);
        dest.writeString(courseLevel);
        dest.writeString(courseOwner);
        dest.writeString(courseURL);
        dest.writeString(durationInMinutes);
        dest.writeString(externalProvider);
        dest.writeString(mobileNativeDeeplink);
        dest.writeInt(id);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeInt(sequenceNo);
        // The final write. A new value appended after it must be read after assignmentType in the
        // Parcel constructor.
        dest.writeString(assignmentType);
    }
}
