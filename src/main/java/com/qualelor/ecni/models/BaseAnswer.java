/*
 * Holds the fields shared by answers to a question (id, score, PMZ text and owning question id)
 * and moves them between a database row, the object and a Parcel. The subclasses here call these
 * constructors first and call super.writeToParcel before writing their own values, so these four
 * lead the parcel.
 */
package com.qualelor.ecni.models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.qualelor.ecni.database.BaseModelHelper;

/**
 * <p>
 * Base class for the answer to a question.
 * </p>
 */
public class BaseAnswer implements Parcelable {

    private int mAnswerId;
    private int mAnswerScore;
    private String mAnswerPMZ;
    private int mQuestionId;

    public static final Parcelable.Creator<BaseAnswer> CREATOR
            = new Parcelable.Creator<BaseAnswer>() {
        public BaseAnswer createFromParcel(Parcel in) {
            return new BaseAnswer(in);
        }

        public BaseAnswer[] newArray(int size) {
            return new BaseAnswer[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: id, score, PMZ, question id. A subclass's
     * extra values follow right after, so reordering here breaks the subclasses too.
     */
    public BaseAnswer(Parcel source) {
        mAnswerId = source.readInt();
        mAnswerScore = source.readInt();
        mAnswerPMZ = source.readString();
        mQuestionId = source.readInt();
    }

    /**
     * The question id goes through setQuestionId rather than a direct field write; the other three
     * columns are read straight into their fields.
     */
    public BaseAnswer(Cursor cursor) {
        mAnswerId = BaseModelHelper.getIntValueAtColumn(cursor, "id");
        mAnswerScore = BaseModelHelper.getIntValueAtColumn(cursor, "score_reponse");
        mAnswerPMZ = BaseModelHelper.getStringValueAtColumn(cursor, "pmz_reponse");
        setQuestionId(BaseModelHelper.getIntValueAtColumn(cursor, "id_question"));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mAnswerId);
        dest.writeInt(mAnswerScore);
        dest.writeString(mAnswerPMZ);
        dest.writeInt(mQuestionId);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /* GETTERS AND SETTERS */

    public int getAnswerId() {
        return mAnswerId;
    }

    public void setAnswerId(int answerId) {
        this.mAnswerId = answerId;
    }

    public int getAnswerScore() {
        return mAnswerScore;
    }

    public void setAnswerScore(int answerScore) {
        this.mAnswerScore = answerScore;
    }

    public String getAnswerPMZ() {
        return mAnswerPMZ;
    }

    public void setAnswerPMZ(String answerPMZ) {
        this.mAnswerPMZ = answerPMZ;
    }

    public int getQuestionId() {
        return mQuestionId;
    }

    public void setQuestionId(int questionId) {
        this.mQuestionId = questionId;
    }

    @Override
    public String toString() {
        return "BaseAnswer{" +
                "mAnswerId='" + mAnswerId + '\'' +
                ", mAnswerScore='" + mAnswerScore + '\'' +
                ", mAnswerPMZ='" + mAnswerPMZ + '\'' +
                ", mQuestionId='" + mQuestionId + '\'' +
                '}';
    }
}
