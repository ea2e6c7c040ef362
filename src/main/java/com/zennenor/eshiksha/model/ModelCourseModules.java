/*
 * Holds one course module as Gson decodes it from a JSON object. Each @SerializedName key fills
 * the field under it, and fields without one are matched by their own names. The same object can
 * move between Android components as a Parcelable: writeToParcel flattens the fields into a
 * Parcel, and the protected Parcel constructor, reached through CREATOR, reads them back in the
 * identical sequence. Getters and setters read and replace fields directly with no checks, so a
 * String, Integer or List value is null whenever its key was absent from the JSON and no setter
 * filled it.
 */
package com.zennenor.eshiksha.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Instances are built in one of two ways: empty through the public constructor, then filled by
 * Gson or the setters, or rebuilt from a Parcel through CREATOR.
 */
public class ModelCourseModules<T> implements Parcelable
{
    /**
     * Primitive ints and booleans fall back to 0 and false when their keys are missing from the
     * JSON, because Gson only assigns fields whose keys appear.
     */
    @SerializedName("moduleId")
    private int moduleId;
    @SerializedName("moduleName")
    private String moduleName;
    @SerializedName("path")
    private String path;
    @SerializedName("zipPath")
    private String zipPath;
    @SerializedName("actualModuleType")
    private String actualModuleType;
    @SerializedName("moduleType")
    private String moduleType;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("description")
    private String description;
    @SerializedName("assesmentType")
    private String assesmentType;
    /**
     * These four flags travel in the parcel as single bytes, 1 for true and 0 for false, in this
     * declaration order.
     */
    @SerializedName("isLearnerFeedback")
    private boolean isLearnerFeedback;
    @SerializedName("isTrainerFeedback")
    private boolean isTrainerFeedback;
    @SerializedName("isMobileCompatible")
    private boolean isMobileCompatible;
    @SerializedName("isMultilingual")
    private boolean isMultilingual;
    @SerializedName("duration")
    private int duration;
    @SerializedName("creditPoints")
    private int creditPoints;
    @SerializedName("preAssessmentId")
    private int preAssessmentId;
    @SerializedName("assessmentId")
    private int assessmentId;
    @SerializedName("feedbackId")
    private int feedbackId;
    @SerializedName("lcmsId")
    private int lcmsId;
    @SerializedName("youtubeVideoId")
    private String youtubeVideoId;
    /**
     * These three flags are parcelled as bytes right after youtubeVideoId, in this order, matching
     * the constructor's reads.
     */
    @SerializedName("isPreAssessment")
    private boolean isPreAssessment;
    @SerializedName("isAssessment")
    private boolean isAssessment;
    @SerializedName("isFeedback")
    private boolean isFeedback;
    @SerializedName("status")
    private String status;
    @SerializedName("assessmentStatus")
    private String assessmentStatus;
    @SerializedName("preAssessmentStatus")
    private String preAssessmentStatus;
    @SerializedName("feedbackStatus")
    private String feedbackStatus;
    @SerializedName("contentStatus")
    private String contentStatus;
    @SerializedName("sectionId")
    private int sectionId;
    @SerializedName("scheduleID")
    private int scheduleID;
    @SerializedName("scheduleCode")
    private String scheduleCode;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("registrationEndDate")
    private String registrationEndDate;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("eventLogo")
    private String eventLogo;
    @SerializedName("placeName")
    private String placeName;
    @SerializedName("city")
    private String city;
    @SerializedName("address")
    private String address;
    @SerializedName("trainingRequestStatus")
    private String trainingRequestStatus;
    @SerializedName("sequenceNo")
    private int sequenceNo;
    /**
     * Teams and Zoom entries arrive under the keys apiteams and apizooms. Both lists are parcelled
     * with writeTypedList, so their element types must each expose a CREATOR for the constructor
     * to rebuild them.
     */
    @SerializedName("apiteams")
    private List<ModelMSTeamsDetails>modelMSTeamsDetailsList;
    @SerializedName("apizooms")
    private List<ModelZoomDetails>modelZoomDetailsList;
    @SerializedName("batchCode")
    private String batchCode;
    private Integer batchId;
    @SerializedName("batchName")
    private String batchName;
    @SerializedName("selectedLanguageCode")
    private String selectedLanguageCode;
    /**
     * Filled from the JSON key location, not videoSeekedLocation. Renaming the field leaves the
     * key unchanged, but editing the annotation changes which key is read.
     */
    @SerializedName("location")
    private String videoSeekedLocation;
    /**
     * This field and the two below carry no annotation, so Gson matches them by their field names;
     * otherwise only the setters or the Parcel constructor fill them.
     */
    private String multiLangContentPath;
    private String language;
    private String internalPath;

    /**
     * Leaves every field at its Java default (0, false or null). Gson can use a no-argument
     * constructor like this one before assigning the decoded fields.
     */
    public ModelCourseModules() {
    }

    /**
     * A Parcel stores bare values with no names, so this constructor must read them in exactly the
     * order writeToParcel wrote them. Reading one slot early or late shifts every later value into
     * the wrong field, or makes a typed read such as readInt consume bytes meant for a string.
     */
    protected ModelCourseModules(Parcel in) {
        moduleId = in.readInt();
        moduleName = in.readString();
        path = in.readString();
        zipPath = in.readString();
        actualModuleType = in.readString();
        moduleType = in.readString();
        thumbnail = in.readString();
        description = in.readString();
        assesmentType = in.readString();
        // A byte of 0 becomes false and any other value true, matching the 1 or 0 written out. For
        // example, isMobileCompatible true is written as 1 and read back as 1 != 0, which is true.
        isLearnerFeedback = in.readByte() != 0;
        isTrainerFeedback = in.readByte() != 0;
        isMobileCompatible = in.readByte() != 0;
        isMultilingual = in.readByte() != 0;
        duration = in.readInt();
        creditPoints = in.readInt();
        preAssessmentId = in.readInt();
        assessmentId = in.readInt();
        feedbackId = in.readInt();
        lcmsId = in.readInt();
        youtubeVideoId = in.readString();
        isPreAssessment = in.readByte() != 0;
        isAssessment = in.readByte() != 0;
        isFeedback = in.readByte() != 0;
        status = in.readString();
        assessmentStatus = in.readString();
        preAssessmentStatus = in.readString();
        feedbackStatus = in.readString();
        contentStatus = in.readString();
        sectionId = in.readInt();
        scheduleID = in.readInt();
        scheduleCode = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        registrationEndDate = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        eventLogo = in.readString();
        placeName = in.readString();
        city = in.readString();
        address = in.readString();
        trainingRequestStatus = in.readString();
        sequenceNo = in.readInt();
        // multiLangContentPath is read here, after sequenceNo, instead of next to the other paths,
        // because that is the slot writeToParcel gives it.
        multiLangContentPath = in.readString();
        selectedLanguageCode = in.readString();
        videoSeekedLocation = in.readString();
        language = in.readString();
        internalPath = in.readString();
        // The two lists are read last, mirroring the final two writes. createTypedArrayList
        // rebuilds each element with the given CREATOR, and a list that was written as null comes
        // back as null rather than empty.
        modelMSTeamsDetailsList = in.createTypedArrayList(ModelMSTeamsDetails.CREATOR);
        modelZoomDetailsList = in.createTypedArrayList(ModelZoomDetails.CREATOR);
    }

    /**
     * Android looks up a static field with this exact name to rebuild Parcelable objects.
     * createFromParcel delegates to the protected constructor, and newArray only allocates: for
     * example, size 3 gives an array of three null slots.
     */
    public static final Creator<ModelCourseModules> CREATOR = new Creator<ModelCourseModules>() {
        @Override
        public ModelCourseModules createFromParcel(Parcel in) {
            return new ModelCourseModules<>(in);
        }

        @Override
        public ModelCourseModules[] newArray(int size) {
            return new ModelCourseModules[size];
        }
    };

    public String getActualModuleType() {
        return actualModuleType;
    }

    public String getAddress() {
        return address;
    }

    public String getAssesmentType() {
        return assesmentType;
    }

    public int getAssessmentId() {
        return assessmentId;
    }

    public String getAssessmentStatus() {
        return assessmentStatus;
    }

    public String getBatchCode() {
        return batchCode;
    }

    /**
     * May return null because the field is a boxed Integer. Unboxing the result into an int
     * without a null check throws NullPointerException.
     */
    public Integer getBatchId() {
        return batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public String getCity() {
        return city;
    }

    public String getContentStatus() {
        return contentStatus;
    }

    public int getCreditPoints() {
        return creditPoints;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEventLogo() {
        return eventLogo;
    }

    public int getFeedbackId() {
        return feedbackId;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public String getInternalPath() {
        return internalPath;
    }

    public String getLanguage() {
        return language;
    }

    public int getLcmsId() {
        return lcmsId;
    }

    /**
     * Returns the stored list reference itself, so a caller that edits the returned list edits
     * this module's data.
     */
    public List<ModelMSTeamsDetails> getModelMSTeamsDetailsList() {
        return modelMSTeamsDetailsList;
    }

    public List<ModelZoomDetails> getModelZoomDetailsList() {
        return modelZoomDetailsList;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getMultiLangContentPath() {
        return multiLangContentPath;
    }

    public String getPath() {
        return path;
    }

    public String getPlaceName() {
        return placeName;
    }

    public int getPreAssessmentId() {
        return preAssessmentId;
    }

    public String getPreAssessmentStatus() {
        return preAssessmentStatus;
    }

    public String getRegistrationEndDate() {
        return registrationEndDate;
    }

    public String getScheduleCode() {
        return scheduleCode;
    }

    public int getScheduleID() {
        return scheduleID;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getSelectedLanguageCode() {
        return selectedLanguageCode;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTrainingRequestStatus() {
        return trainingRequestStatus;
    }

    /**
     * Holds whatever String Gson read from the JSON key location. Nothing here parses or checks
     * its format.
     */
    public String getVideoSeekedLocation() {
        return videoSeekedLocation;
    }

    public String getYoutubeVideoId() {
        return youtubeVideoId;
    }

    public String getZipPath() {
        return zipPath;
    }

    public boolean isAssessment() {
        return isAssessment;
    }

    public boolean isFeedback() {
        return isFeedback;
    }

    public boolean isLearnerFeedback() {
        return isLearnerFeedback;
    }

    public boolean isMobileCompatible() {
        return isMobileCompatible;
    }

    public boolean isMultilingual() {
        return isMultilingual;
    }

    public boolean isPreAssessment() {
        return isPreAssessment;
    }

    public boolean isTrainerFeedback() {
        return isTrainerFeedback;
    }

    public void setActualModuleType(String actualModuleType) {
        this.actualModuleType = actualModuleType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAssesmentType(String assesmentType) {
        this.assesmentType = assesmentType;
    }

    /**
     * Boolean setters drop the "is" prefix of their field. For example, setAssessment writes
     * isAssessment, which is read back through isAssessment().
     */
    public void setAssessment(boolean assessment) {
        isAssessment = assessment;
    }

    public void setAssessmentId(int assessmentId) {
        this.assessmentId = assessmentId;
    }

    public void setAssessmentStatus(String assessmentStatus) {
        this.assessmentStatus = assessmentStatus;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public void setBatchId(Integer batchId) {
        this.batchId = batchId;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContentStatus(String contentStatus) {
        this.contentStatus = contentStatus;
    }

    public void setCreditPoints(int creditPoints) {
        this.creditPoints = creditPoints;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEventLogo(String eventLogo) {
        this.eventLogo = eventLogo;
    }

    public void setFeedback(boolean feedback) {
        isFeedback = feedback;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public void setInternalPath(String internalPath) {
        this.internalPath = internalPath;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLcmsId(int lcmsId) {
        this.lcmsId = lcmsId;
    }

    public void setLearnerFeedback(boolean learnerFeedback) {
        isLearnerFeedback = learnerFeedback;
    }

    public void setMobileCompatible(boolean mobileCompatible) {
        isMobileCompatible = mobileCompatible;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getModelMSTeamsDetailsList.
     */
    public void setModelMSTeamsDetailsList(List<ModelMSTeamsDetails> modelMSTeamsDetailsList) {
        this.modelMSTeamsDetailsList = modelMSTeamsDetailsList;
    }

    /**
     * Like the Teams setter, this keeps the given reference as is, and null is accepted and
     * parcelled as a null list.
     */
    public void setModelZoomDetailsList(List<ModelZoomDetails> modelZoomDetailsList) {
        this.modelZoomDetailsList = modelZoomDetailsList;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setMultiLangContentPath(String multiLangContentPath) {
        this.multiLangContentPath = multiLangContentPath;
    }

    public void setMultilingual(boolean multilingual) {
        isMultilingual = multilingual;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPreAssessment(boolean preAssessment) {
        isPreAssessment = preAssessment;
    }

    public void setPreAssessmentId(int preAssessmentId) {
        this.preAssessmentId = preAssessmentId;
    }

    public void setPreAssessmentStatus(String preAssessmentStatus) {
        this.preAssessmentStatus = preAssessmentStatus;
    }

    public void setRegistrationEndDate(String registrationEndDate) {
        this.registrationEndDate = registrationEndDate;
    }

    public void setScheduleCode(String scheduleCode) {
        this.scheduleCode = scheduleCode;
    }

    public void setScheduleID(int scheduleID) {
        this.scheduleID = scheduleID;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSelectedLanguageCode(String selectedLanguageCode) {
        this.selectedLanguageCode = selectedLanguageCode;
    }

    public void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTrainerFeedback(boolean trainerFeedback) {
        isTrainerFeedback = trainerFeedback;
    }

    public void setTrainingRequestStatus(String trainingRequestStatus) {
        this.trainingRequestStatus = trainingRequestStatus;
    }

    public void setVideoSeekedLocation(String videoSeekedLocation) {
        this.videoSeekedLocation = videoSeekedLocation;
    }

    public void setYoutubeVideoId(String youtubeVideoId) {
        this.youtubeVideoId = youtubeVideoId;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }

    /**
     * Returning 0 declares that none of the parcelled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // Field order must match the Parcel constructor.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // moduleId leads the stream because the constructor reads it first. Adding a field means
        // inserting its write here and its read in the constructor at the same position, with
        // matching types.
        dest.writeInt(moduleId);
        dest.writeString(moduleName);
        dest.writeString(path);
        dest.writeString(zipPath);
        dest.writeString(actualModuleType);
        dest.writeString(moduleType);
        dest.writeString(thumbnail);
        dest.writeString(description);
        dest.writeString(assesmentType);
        // Each boolean goes out as one byte, 1 for true and 0 for false, which the constructor
        // turns back into a boolean with != 0.
        dest.writeByte((byte) (isLearnerFeedback ? 1 : 0));
        dest.writeByte((byte) (isTrainerFeedback ? 1 : 0));
        dest.writeByte((byte) (isMobileCompatible ? 1 : 0));
        dest.writeByte((byte) (isMultilingual ? 1 : 0));
        dest.writeInt(duration);
        dest.writeInt(creditPoints);
        dest.writeInt(preAssessmentId);
        dest.writeInt(assessmentId);
        dest.writeInt(feedbackId);
        dest.writeInt(lcmsId);
        dest.writeString(youtubeVideoId);
        dest.writeByte((byte) (isPreAssessment ? 1 : 0));
        dest.writeByte((byte) (isAssessment ? 1 : 0));
        dest.writeByte((byte) (isFeedback ? 1 : 0));
        dest.writeString(status);
        dest.writeString(assessmentStatus);
        dest.writeString(preAssessmentStatus);
        dest.writeString(feedbackStatus);
        dest.writeString(contentStatus);
        dest.writeInt(sectionId);
        dest.writeInt(scheduleID);
        dest.writeString(scheduleCode);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(registrationEndDate);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(eventLogo);
        dest.writeString(placeName);
        dest.writeString(city);
        dest.writeString(address);
        dest.writeString(trainingRequestStatus);
        // sequenceNo is followed by multiLangContentPath and then the language fields, the order
        // the constructor expects after its readInt for sequenceNo.
        dest.writeInt(sequenceNo);
        dest.writeString(multiLangContentPath);
        dest.writeString(selectedLanguageCode);
        dest.writeString(videoSeekedLocation);
        dest.writeString(language);
        dest.writeString(internalPath);
        // writeTypedList writes the list size and then each element through its own writeToParcel.
        // A null list is written as a marker, so it reads back as null.
        dest.writeTypedList(modelMSTeamsDetailsList);
        dest.writeTypedList(modelZoomDetailsList);
    }

    /**
     * Returns the same static CREATOR instance, for callers that reach it through a method instead
     * of the field.
     */
    public static Creator<ModelCourseModules> getCREATOR() {
        return CREATOR;
    }
}
