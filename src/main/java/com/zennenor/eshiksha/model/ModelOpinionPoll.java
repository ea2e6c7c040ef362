/*
 * Gson fills the poll from JSON, and the Parcelable half lets it pass between screens.
 * writeToParcel writes the id and then the seven strings in a fixed order, and the protected
 * constructor, reached through CREATOR, reads them back in that same order. Every member after
 * parsing is a read-only getter, so the object that arrives on the other side holds exactly the
 * values that were written.
 */
package com.zennenor.eshiksha.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An opinion poll with up to five options; an unused option is an empty string.
 * completionStatus is "completed" once the user has answered, and may be null. Parcelable because
 * the poll list hands the chosen poll to the poll screen in an Intent or Bundle.
 */
public class ModelOpinionPoll implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("question")
    private String question;
    @SerializedName("completionStatus")
    private String completionStatus;
    @SerializedName("option1")
    private String option1;
    @SerializedName("option2")
    private String option2;
    @SerializedName("option3")
    private String option3;
    @SerializedName("option4")
    private String option4;
    @SerializedName("option5")
    private String option5;

    /**
     * Android finds this field by the name CREATOR when it unparcels the class, so it must stay
     * public, static and named exactly this way; newArray only allocates an empty array.
     */
    public static final Creator<ModelOpinionPoll> CREATOR = new Creator<ModelOpinionPoll>() {
        @Override
        public ModelOpinionPoll createFromParcel(Parcel in) {
            return new ModelOpinionPoll(in);
        }

        @Override
        public ModelOpinionPoll[] newArray(int size) {
            return new ModelOpinionPoll[size];
        }
    };

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ModelOpinionPoll(Parcel in) {
        // Each read must match the type and position of its write; if a field is added to one
        // method but not at the same place in the other, every later value shifts into the wrong
        // field.
        id = in.readInt();
        question = in.readString();
        completionStatus = in.readString();
        option1 = in.readString();
        option2 = in.readString();
        option3 = in.readString();
        option4 = in.readString();
        option5 = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getCompletionStatus() {
        return completionStatus;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getOption5() {
        return option5;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only an int and strings are written, none of them file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(question);
        dest.writeString(completionStatus);
        dest.writeString(option1);
        dest.writeString(option2);
        dest.writeString(option3);
        dest.writeString(option4);
        dest.writeString(option5);
    }
}
