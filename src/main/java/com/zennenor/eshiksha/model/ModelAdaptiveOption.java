/*
 * Holds one answer option: its text, content path and type, image string and correct-answer flag,
 * plus a selected flag. Plain getters and setters reach every field, and none of them checks its
 * input.
 */
package com.zennenor.eshiksha.model;

/**
 * Answer option for an adaptive question; T is unused. Carries no @SerializedName keys, so any JSON
 * mapping uses the raw field names.
 */
public class ModelAdaptiveOption<T>
{
    /**
     * Stays 0 when no value is supplied, so 0 cannot tell an absent ID from a real one.
     */
    private int assessmentOptionID;
    /**
     * The field name itself is the JSON key here, while the accessors drop the prefix
     * (isCorrectAnswer(), setCorrectAnswer). Renaming the field changes the mapping; renaming the
     * accessors does not.
     */
    private boolean isCorrectAnswer;
    private String optionContentPath;
    private String optionContentType;
    private String optionText;
    private String uploadImage;
    /**
     * Starts false. A payload carrying an isSelected key would set it the same way as the other
     * fields, since no key annotation separates local from server data.
     */
    private boolean isSelected;

    public int getAssessmentOptionID()
    {
        return assessmentOptionID;
    }

    public String getOptionContentPath()
    {
        return optionContentPath;
    }

    public String getOptionContentType()
    {
        return optionContentType;
    }

    public String getOptionText()
    {
        return optionText;
    }

    public String getUploadImage()
    {
        return uploadImage;
    }

    public boolean isCorrectAnswer()
    {
        return isCorrectAnswer;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setAssessmentOptionID(int assessmentOptionID)
    {
        this.assessmentOptionID = assessmentOptionID;
    }

    public void setCorrectAnswer(boolean correctAnswer)
    {
        isCorrectAnswer = correctAnswer;
    }

    public void setOptionContentPath(String optionContentPath)
    {
        this.optionContentPath = optionContentPath;
    }

    public void setOptionContentType(String optionContentType)
    {
        this.optionContentType = optionContentType;
    }

    public void setOptionText(String optionText)
    {
        this.optionText = optionText;
    }

    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }

    public void setUploadImage(String uploadImage)
    {
        this.uploadImage = uploadImage;
    }
}
