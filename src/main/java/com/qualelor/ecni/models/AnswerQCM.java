/*
 * Extends BaseAnswer with the four text fields of a QCM answer, built either from a database row
 * or from a Parcel. Both paths let BaseAnswer read its own fields first and then read the four
 * strings, so the parent's data always comes first in a parcel.
 */
package com.qualelor.ecni.models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.qualelor.ecni.database.BaseModelHelper;

/**
 * <p>
 * Class representing the answer of a QCM Question.
 * </p>
 */
public class AnswerQCM extends BaseAnswer {

    private String mAnswerSolution;
    private String mAnswerTrueOrFalse;
    private String mAnswerExplication;
    private String mAnswerMZ;

    /**
     * A separate CREATOR is needed here because the one in BaseAnswer would rebuild only a
     * BaseAnswer and drop the four QCM fields.
     */
    public static final Parcelable.Creator<AnswerQCM> CREATOR
            = new Parcelable.Creator<AnswerQCM>() {
        public AnswerQCM createFromParcel(Parcel in) {
            return new AnswerQCM(in);
        }

        public AnswerQCM[] newArray(int size) {
            return new AnswerQCM[size];
        }
    };

    /**
     * Reads the strings in the same order writeToParcel writes them: solution, true-or-false,
     * explication, MZ. Changing either side alone shifts every value into the wrong field.
     */
    public AnswerQCM(Parcel source) {
        super(source);
        mAnswerSolution = source.readString();
        mAnswerTrueOrFalse = source.readString();
        mAnswerExplication = source.readString();
        mAnswerMZ = source.readString();
    }

    /**
     * Reads the four text columns by name through BaseModelHelper, after the base constructor has
     * read id, score, PMZ and question id from the same cursor.
     */
    public AnswerQCM(Cursor cursor) {
        super(cursor);
        mAnswerSolution = BaseModelHelper.getStringValueAtColumn(cursor, "solution_reponse");
        mAnswerTrueOrFalse = BaseModelHelper.getStringValueAtColumn(cursor, "vraifaux_reponse");
        mAnswerExplication = BaseModelHelper.getStringValueAtColumn(cursor, "explication_reponse");
        mAnswerMZ = BaseModelHelper.getStringValueAtColumn(cursor, "mz_reponse");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mAnswerSolution);
        dest.writeString(mAnswerTrueOrFalse);
        dest.writeString(mAnswerExplication);
        dest.writeString(mAnswerMZ);
    }

    /* GETTERS AND SETTERS */

    public String getAnswerSolution() {
        return mAnswerSolution;
    }

    public void setAnswerSolution(String answerSolution) {
        this.mAnswerSolution = answerSolution;
    }

    public String getAnswerTrueOrFalse() {
        return mAnswerTrueOrFalse;
    }

    public void setAnswerTrueOrFalse(String answerTrueOrFalse) {
        this.mAnswerTrueOrFalse = answerTrueOrFalse;
    }

    public String getAnswerExplication() {
        return mAnswerExplication;
    }

    public void setAnswerExplication(String answerExplication) {
        this.mAnswerExplication = answerExplication;
    }

    public String getAnswerMZ() {
        return mAnswerMZ;
    }

    public void setAnswerMZ(String answerMZ) {
        this.mAnswerMZ = answerMZ;
    }

    /**
     * Prefixes BaseAnswer's string, so the output shows the shared fields and the four QCM strings
     * together.
     */
    @Override
    public String toString() {
        return super.toString() + " AnswerQCM{" +
                "mAnswerSolution='" + mAnswerSolution + '\'' +
                ", mAnswerTrueOrFalse='" + mAnswerTrueOrFalse + '\'' +
                ", mAnswerExplication='" + mAnswerExplication + '\'' +
                ", mAnswerMZ='" + mAnswerMZ + '\'' +
                '}';
    }
}
