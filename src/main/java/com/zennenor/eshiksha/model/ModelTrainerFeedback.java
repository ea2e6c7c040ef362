/*
 * Bundles one feedback entry made of a trainer id, an option id and a remark, exposed both as
 * public fields and through matching getters and setters.
 */
package com.zennenor.eshiksha.model;

public class ModelTrainerFeedback {

    public int feedbackOptionId;
    public String feedbackRemark;
    public int feedbackTrainerId;

    /**
     * Leaves both ids at 0 and the remark null until the fields or setters fill them.
     */
    public ModelTrainerFeedback() {
    }

    /**
     * The arguments come in the order trainer id, option id, remark, which differs from the field
     * order above. Swapping the two ints still compiles without any warning.
     */
    public ModelTrainerFeedback(int feedbackTrainerId, int feedbackOptionId, String feedbackRemark) {
        this.feedbackTrainerId = feedbackTrainerId;
        this.feedbackOptionId = feedbackOptionId;
        this.feedbackRemark = feedbackRemark;
    }

    public int getFeedbackOptionId() {
        return feedbackOptionId;
    }

    public String getFeedbackRemark() {
        return feedbackRemark;
    }

    public int getFeedbackTrainerId() {
        return feedbackTrainerId;
    }

    public void setFeedbackOptionId(int feedbackOptionId) {
        this.feedbackOptionId = feedbackOptionId;
    }

    public void setFeedbackRemark(String feedbackRemark) {
        this.feedbackRemark = feedbackRemark;
    }

    public void setFeedbackTrainerId(int feedbackTrainerId) {
        this.feedbackTrainerId = feedbackTrainerId;
    }
}
