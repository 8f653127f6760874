package com.qualelor.ecni.models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.qualelor.ecni.database.BaseModelHelper;

/**
 * Model for an answer given by the user to a QCM question
 */

public class GivenAnswerQCM extends BaseGivenAnswer {

    /**
     * Id read from the "answer" column of the given-answer row; parcelling carries it after the
     * base fields.
     */
    private int mGivenAnswerId;

    public static final Parcelable.Creator<GivenAnswerQCM> CREATOR = new Parcelable.Creator<GivenAnswerQCM>() {
        @Override
        public GivenAnswerQCM createFromParcel(Parcel source) {
            return new GivenAnswerQCM(source);
        }

        @Override
        public GivenAnswerQCM[] newArray(int size) {
            return new GivenAnswerQCM[size];
        }
    };

    /**
     * retrieve a GivenAnswerQCM object from its parcel
     * @param source parcel object to read
     */
    public GivenAnswerQCM(Parcel source) {
        // The base class reads its fields first, so this read must come after super, matching the
        // order writeToParcel writes them.
        super(source);
        mGivenAnswerId = source.readInt();
    }

    public GivenAnswerQCM(Cursor cursor) {
        super(cursor);
        mGivenAnswerId = BaseModelHelper.getIntValueAtColumn(cursor, "answer");
    }

    /**
     * write the mGivenAnswerId object to a parcel
     * @param dest The parcel in which to write
     * @param flags may be 0
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the parcel constructor: base fields first, then the id.
        super.writeToParcel(dest, flags);
        dest.writeInt(mGivenAnswerId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getGivenAnswerId() {
        return mGivenAnswerId;
    }

    public void setGivenAnswerId(int mGivenAnswerId) {
        this.mGivenAnswerId = mGivenAnswerId;
    }
}
