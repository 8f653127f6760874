/*
 * Carries the status of an evaluation, read from the state_dos column of a database row or from a
 * Parcel, and can itself be passed inside a Parcel.
 */
package com.qualelor.ecni.models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.qualelor.ecni.constants.EvaluationStatus;
import com.qualelor.ecni.database.BaseModelHelper;

/**
 * <p>
 * Class representing basic elements needed by a evaluation.
 * </p>
 */
public class BaseEvaluation implements Parcelable {

    private EvaluationStatus mEvaluationStatus = EvaluationStatus.ready;

    /**
     * EvaluationStatus.valueOf requires the column text to match a constant's name exactly. Any
     * other string throws IllegalArgumentException and null throws NullPointerException, so the
     * row must hold a valid status.
     */
    public BaseEvaluation(Cursor cursor) {
        mEvaluationStatus = EvaluationStatus.valueOf(BaseModelHelper.getStringValueAtColumn(cursor, "state_dos"));
    }

    /**
     * Resolves the parcelled string with valueOf, so the string written by writeToParcel must be a
     * constant name.
     */
    protected BaseEvaluation(Parcel in) {
        mEvaluationStatus = EvaluationStatus.valueOf(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mEvaluationStatus.getValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseEvaluation> CREATOR = new Creator<BaseEvaluation>() {
        @Override
        public BaseEvaluation createFromParcel(Parcel in) {
            return new BaseEvaluation(in);
        }

        @Override
        public BaseEvaluation[] newArray(int size) {
            return new BaseEvaluation[size];
        }
    };

    public EvaluationStatus getEvaluationStatus() {
        return mEvaluationStatus;
    }

    public void setEvaluationStatus(EvaluationStatus evaluationStatus) {
        this.mEvaluationStatus = evaluationStatus;
    }
}
