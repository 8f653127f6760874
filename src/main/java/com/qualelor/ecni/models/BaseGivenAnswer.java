/*
 * Records an answer the user gave, identified by its own id and the id of the question it answers,
 * and moves these two ints between a Cursor row, the object and a Parcel.
 */
package com.qualelor.ecni.models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.qualelor.ecni.database.BaseModelHelper;

/**
 * <p>
 * Base class for the answer given by the user to a question.
 * </p>
 */
public class BaseGivenAnswer implements Parcelable {

    private int mId;
    private int mQuestionId;

    /**
     * Used for a new answer: only the question id is set, so mId keeps Java's default of 0 until
     * setId is called.
     */
    public BaseGivenAnswer(int questionId) {
        this.mQuestionId = questionId;
    }

    public static final Creator<BaseGivenAnswer> CREATOR = new Creator<BaseGivenAnswer>() {
        @Override
        public BaseGivenAnswer createFromParcel(Parcel in) {
            return new BaseGivenAnswer(in);
        }

        @Override
        public BaseGivenAnswer[] newArray(int size) {
            return new BaseGivenAnswer[size];
        }
    };

    /**
     * Reads id, then question id, the same order in which writeToParcel writes them.
     */
    public BaseGivenAnswer(Parcel in) {
        this.mId = in.readInt();
        this.mQuestionId = in.readInt();
    }

    /**
     * Reads the id and id_question columns of the cursor through BaseModelHelper.
     */
    public BaseGivenAnswer(Cursor cursor) {
        mId = BaseModelHelper.getIntValueAtColumn(cursor, "id");
        mQuestionId = BaseModelHelper.getIntValueAtColumn(cursor, "id_question");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeInt(mQuestionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public int getQuestionId() {
        return mQuestionId;
    }

    public void setQuestionId(int questionId) {
        this.mQuestionId = questionId;
    }
}
