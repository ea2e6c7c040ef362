/*
 * Holds one row of an assessment review, pairing a question's text and media fields with one
 * option's fields, the selected answer and two flags. Gson fills the fields from the keys in each
 * @SerializedName. The class implements Parcelable: writeToParcel packs a row into a Parcel, and
 * CREATOR rebuilds it through the protected Parcel constructor. Both sides share one fixed field
 * order, and each boolean travels as a single byte. Getters and setters only read and write
 * fields; nothing is derived or checked.
 */
package com.zennenor.eshiksha.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelAssessmentReview<T> implements Parcelable {

    /**
     * Fields are package-private, so classes in this package can read or set them directly as well
     * as through the accessors.
     */
    @SerializedName("answerAsImages")
    String answerAsImages;
    @SerializedName("contentPath")
    String contentPath;
    @SerializedName("contentType")
    String contentType;
    @SerializedName("id")
    int id;
    /**
     * The field and its key are both named isCorrectAnswer, but the accessors are isCorrectAnswer
     * and setCorrectAnswer.
     */
    @SerializedName("isCorrectAnswer")
    boolean isCorrectAnswer;
    @SerializedName("metadata")
    String metadata;
    @SerializedName("optionContentPath")
    String optionContentPath;

    @SerializedName("optionContentType")
    String optionContentType;
    @SerializedName("optionId")
    int optionId;
    @SerializedName("optionText")
    String optionText;
    @SerializedName("optionTextReview")
    String optionTextReview;
    @SerializedName("optionType")
    String optionType;
    @SerializedName("questionId")
    int questionId;
    @SerializedName("questionStyle")
    String questionStyle;
    @SerializedName("questionText")
    String questionText;
    @SerializedName("questionType")
    String questionType;
    @SerializedName("section")
    String section;
    @SerializedName("selectedAnswer")
    String selectedAnswer;
    @SerializedName("status")
    boolean status;

    /**
     * Reads values in exactly the order writeToParcel writes them: id, questionId, eight question
     * strings, status, optionId, five option strings, isCorrectAnswer and then selectedAnswer.
     * Parcel values carry no names. Moving, adding or dropping a read here without the same change
     * in writeToParcel shifts every later value into the wrong field.
     */
    protected ModelAssessmentReview(Parcel in) {
        id = in.readInt();
        questionId = in.readInt();
        questionText = in.readString();
        answerAsImages = in.readString();
        questionType = in.readString();
        questionStyle = in.readString();
        section = in.readString();
        contentType = in.readString();
        contentPath = in.readString();
        metadata = in.readString();
        // Any nonzero byte reads as true. writeToParcel only writes 1 or 0, so a true that was
        // written comes back true.
        status = in.readByte() != 0;
        optionId = in.readInt();
        optionText = in.readString();
        optionTextReview = in.readString();
        optionType = in.readString();
        optionContentType = in.readString();
        optionContentPath = in.readString();
        isCorrectAnswer = in.readByte() != 0;
        selectedAnswer = in.readString();
    }

    /**
     * Android uses this field to rebuild rows, and arrays of rows, from a Parcel. It is declared
     * with the raw type, so the objects it returns carry no type argument.
     */
    public static final Creator<ModelAssessmentReview> CREATOR = new Creator<ModelAssessmentReview>() {
        @Override
        public ModelAssessmentReview createFromParcel(Parcel in) {
            return new ModelAssessmentReview(in);
        }

        @Override
        public ModelAssessmentReview[] newArray(int size) {
            return new ModelAssessmentReview[size];
        }
    };

    /**
     * Returns 0, meaning writeToParcel writes no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAnswerAsImages() {
        return answerAsImages;
    }

    public String getContentPath() {
        return contentPath;
    }

    public String getContentType() {
        return contentType;
    }

    public int getId() {
        return id;
    }

    public String getMetadata() {
        return metadata;
    }

    public String getOptionContentPath() {
        return optionContentPath;
    }

    public String getOptionContentType() {
        return optionContentType;
    }

    public int getOptionId() {
        return optionId;
    }

    public String getOptionText() {
        return optionText;
    }

    public String getOptionTextReview() {
        return optionTextReview;
    }

    public String getOptionType() {
        return optionType;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionStyle() {
        return questionStyle;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getSection() {
        return section;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }

    public boolean isCorrectAnswer() {
        return isCorrectAnswer;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAnswerAsImages(String answerAsImages) {
        this.answerAsImages = answerAsImages;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCorrectAnswer(boolean correctAnswer) {
        isCorrectAnswer = correctAnswer;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public void setOptionContentPath(String optionContentPath) {
        this.optionContentPath = optionContentPath;
    }

    public void setOptionContentType(String optionContentType) {
        this.optionContentType = optionContentType;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public void setOptionTextReview(String optionTextReview) {
        this.optionTextReview = optionTextReview;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionStyle(String questionStyle) {
        this.questionStyle = questionStyle;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Writes the fields in the same fixed order the Parcel constructor reads them. A null string
     * is written as null and is read back as null. For example, status true and isCorrectAnswer
     * false become the bytes 1 and 0, which sit before and after optionId and the five option
     * strings.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(questionId);
        parcel.writeString(questionText);
        parcel.writeString(answerAsImages);
        parcel.writeString(questionType);
        parcel.writeString(questionStyle);
        parcel.writeString(section);
        parcel.writeString(contentType);
        parcel.writeString(contentPath);
        parcel.writeString(metadata);
        // Each boolean becomes one byte: 1 for true, 0 for false.
        parcel.writeByte((byte) (status ? 1 : 0));
        parcel.writeInt(optionId);
        parcel.writeString(optionText);
        parcel.writeString(optionTextReview);
        parcel.writeString(optionType);
        parcel.writeString(optionContentType);
        parcel.writeString(optionContentPath);
        parcel.writeByte((byte) (isCorrectAnswer ? 1 : 0));
        parcel.writeString(selectedAnswer);
    }
}
