package com.qualelor.ecni.models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.qualelor.ecni.database.BaseModelHelper;

/**
 *  Model for an isolated record
 */

public class IsolatedRecord extends BaseEvaluation {

    private int mRecordId;

    private String mRecordName;

    private int mSpecializationId;

    private int mBestScore;

    private int mTopScore;

    public static final Parcelable.Creator<IsolatedRecord> CREATOR = new Parcelable.Creator<IsolatedRecord>() {
        @Override
        public IsolatedRecord createFromParcel(Parcel source) {
            return new IsolatedRecord(source);
        }

        @Override
        public IsolatedRecord[] newArray(int size) {
            return new IsolatedRecord[size];
        }
    };

    /**
     * retrieve a record object from its parcel
     *
     * @param source parcel object to get
     */
    public IsolatedRecord(Parcel source) {
        // Reads the base fields, then id, name, specialization id and best score. This sequence
        // must match writeToParcel exactly, or each later field is read from the wrong position.
        super(source);
        mRecordId = source.readInt();
        mRecordName = source.readString();
        mSpecializationId = source.readInt();
        mBestScore = source.readInt();
    }

    /**
     * retrieve the record id, name, specialization id and best score from the selected row in the cursor
     *
     * @param cursor the read cursor from the database
     */
    public IsolatedRecord(Cursor cursor) {
        // Column names follow the database schema, with nom_dos for the name and user_best_score
        // for the best score. A rename there must be repeated here.
        super(cursor);
        mRecordId = BaseModelHelper.getIntValueAtColumn(cursor, "id");
        mRecordName = BaseModelHelper.getStringValueAtColumn(cursor, "nom_dos");
        mSpecializationId = BaseModelHelper.getIntValueAtColumn(cursor, "id_specialization");
        mBestScore = BaseModelHelper.getIntValueAtColumn(cursor, "user_best_score");
    }

    /**
     * write the record object to a parcel
     *
     * @param dest  The parcel in which to write
     * @param flags may be 0
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same sequence as the parcel constructor. A new field must go at the same position in
        // both methods.
        super.writeToParcel(dest, flags);
        dest.writeInt(mRecordId);
        dest.writeString(mRecordName);
        dest.writeInt(mSpecializationId);
        dest.writeInt(mBestScore);
    }

    @Override
    public int describeContents() {
        // Defers to the base class so any flag it reports also covers this subclass.
        return super.describeContents();
    }

    public int getRecordId() {
        return mRecordId;
    }

    public void setRecordId(int recordId) {
        this.mRecordId = recordId;
    }

    public String getRecordName() {
        return mRecordName;
    }

    public void setRecordName(String recordName) {
        this.mRecordName = recordName;
    }

    public int getSpecializationId() {
        return mSpecializationId;
    }

    public void setSpecializationId(int specializationId) {
        this.mSpecializationId = specializationId;
    }

    public int getBestScore() {
        return mBestScore;
    }

    public void setBestScore(int bestScore) {
        this.mBestScore = bestScore;
    }

    public int getTopScore() {
        return mTopScore;
    }

    public void setTopScore(int topScore) {
        this.mTopScore = topScore;
    }
}
