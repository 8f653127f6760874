/*
 * Holds one question row, built either from a database cursor positioned on that row or from a
 * parcel handed between Android components. The cursor constructor maps named columns into fields,
 * and writeToParcel and the private parcel constructor form a matched pair: the parcel constructor
 * reads the values back in exactly the order they were written. The question type is stored as a
 * QuestionType enum and crosses both boundaries as a string. The count of actual questions travels
 * by neither route and is set only through its setter.
 */
package com.qualelor.ecni.models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.qualelor.ecni.constants.QuestionType;
import com.qualelor.ecni.database.BaseModelHelper;

/**
 *
 * Model class for a question
 *
 *
 */

public class Question implements Parcelable {

    private int mQuestionId;

    private String mQuestionDeclaration;

    private String mQuestionMedia;

    private String mQuestionExplication;

    private String mQuestionExplicationMedia;

    private int mRecordId;

    private QuestionType mQuestionType;

    /**
     * Set only by setNumberOfActualQuestions; neither constructor fills it, so it is 0 on every
     * new instance until a caller sets it.
     */
    private int mNumberOfActualQuestions;

    /**
     * Android uses this creator to rebuild questions, and arrays of them, from a parcel; it is the
     * only caller of the private parcel constructor.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    /**
     *
     * retrieve a question object from its parcel
     *
     * @param source parcel object to get
     */
    private Question(Parcel source) {
        // Reads must follow the order of writeToParcel exactly: int, four strings, int, then the
        // type string. Reordering either side would shift every later field into the wrong slot.
        mQuestionId = source.readInt();
        mQuestionDeclaration = source.readString();
        mQuestionMedia = source.readString();
        mQuestionExplication = source.readString();
        mQuestionExplicationMedia = source.readString();
        mRecordId = source.readInt();
        mQuestionType = QuestionType.valueOf(source.readString());
    }

    /**
     *
     * retrieve the question id, declaration, media, explication, record id and type from the selected row in the cursor
     *
     * @param cursor the read cursor from the database
     */
    public Question(Cursor cursor) {
        mQuestionId = BaseModelHelper.getIntValueAtColumn(cursor, "id");
        mQuestionDeclaration = BaseModelHelper.getStringValueAtColumn(cursor, "enonce_question");
        mQuestionMedia = BaseModelHelper.getStringValueAtColumn(cursor, "media_question");
        mQuestionExplication = BaseModelHelper.getStringValueAtColumn(cursor, "explication_question");
        // Unlike the question media, the explication media goes through
        // getImageNameWithoutExtension rather than the plain string getter.
        mQuestionExplicationMedia = BaseModelHelper.getImageNameWithoutExtension(cursor, "media_explication_question");
        mRecordId = BaseModelHelper.getIntValueAtColumn(cursor, "id_dossier");
        // Enum valueOf needs the column text to match a constant name exactly; any other text
        // throws IllegalArgumentException, and null throws NullPointerException.
        mQuestionType = QuestionType.valueOf(BaseModelHelper.getStringValueAtColumn(cursor, "type_question"));
    }

    /**
     *
     * write the question object to a parcel
     *
     * @param dest The parcel in which to write
     * @param flags may be 0
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same seven values, in the same order, that the parcel constructor reads;
        // mNumberOfActualQuestions is not written.
        dest.writeInt(mQuestionId);
        dest.writeString(mQuestionDeclaration);
        dest.writeString(mQuestionMedia);
        dest.writeString(mQuestionExplication);
        dest.writeString(mQuestionExplicationMedia);
        dest.writeInt(mRecordId);
        dest.writeString(mQuestionType.getValue());
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    public int getQuestionId() {
        return mQuestionId;
    }

    public void setQuestionId(int questionId) {
        this.mQuestionId = questionId;
    }

    public String getQuestionDeclaration() {
        return mQuestionDeclaration;
    }

    public void setQuestionDeclaration(String questionDeclaration) {
        this.mQuestionDeclaration = questionDeclaration;
    }

    public String getQuestionMedia() {
        return mQuestionMedia;
    }

    public void setQuestionMedia(String questionMedia) {
        this.mQuestionMedia = questionMedia;
    }

    public String getQuestionExplication() {
        return mQuestionExplication;
    }

    public void setQuestionExplication(String questionExplication) {
        this.mQuestionExplication = questionExplication;
    }

    public String getQuestionExplicationMedia() {
        return mQuestionExplicationMedia;
    }

    public void setQuestionExplicationMedia(String questionExplicationMedia) {
        this.mQuestionExplicationMedia = questionExplicationMedia;
    }

    public int getRecordId() {
        return mRecordId;
    }

    public void setRecordId(int recordId) {
        this.mRecordId = recordId;
    }

    public QuestionType getQuestionType() {
        return mQuestionType;
    }

    public void setQuestionType(QuestionType questionType) {
        this.mQuestionType = questionType;
    }

    public void setNumberOfActualQuestions(int numberOfActualQuestions) {
        mNumberOfActualQuestions = numberOfActualQuestions;
    }

    public int getNumberOfActualQuestions() {
        return mNumberOfActualQuestions;
    }

    @Override
    public String toString() {
        // Lists every field except mNumberOfActualQuestions, so that count never shows in logs.
        return "Question{" +
                "mQuestionId='" + mQuestionId + '\'' +
                ", mQuestionDeclaration='" + mQuestionDeclaration + '\'' +
                ", mQuestionMedia='" + mQuestionMedia + '\'' +
                ", mQuestionExplication='" + mQuestionExplication + '\'' +
                ", mQuestionExplicationMedia='" + mQuestionExplicationMedia + '\'' +
                ", mRecordId='" + mRecordId + '\'' +
                ", mQuestionType='" + mQuestionType + '\'' +
                '}';
    }
}
