package com.qualelor.ecni.models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.qualelor.ecni.database.BaseModelHelper;

/**
 * Model for an answer given by the user to a QROC question
 */

public class GivenAnswerQROC extends BaseGivenAnswer {

    /**
     * Free-text answer from the "given_answer" column. A null answer survives parcelling, since
     * writeString and readString both carry null.
     */
    private String mGivenAnswer;

    public static final Parcelable.Creator<GivenAnswerQROC> CREATOR = new Parcelable.Creator<GivenAnswerQROC>() {
        @Override
        public GivenAnswerQROC createFromParcel(Parcel source) {
            return new GivenAnswerQROC(source);
        }

        @Override
        public GivenAnswerQROC[] newArray(int size) {
            return new GivenAnswerQROC[size];
        }
    };

    /**
     * retrieve a GivenAnswerQROC object from its parcel
     *  @param source parcel object to read
     */
    public GivenAnswerQROC(Parcel source) {
        // Base fields are read first, matching the order writeToParcel writes them; reading the
        // answer earlier would shift every value.
        super(source);
        mGivenAnswer = source.readString();
    }

    public GivenAnswerQROC(Cursor cursor) {
        super(cursor);
        mGivenAnswer = BaseModelHelper.getStringValueAtColumn(cursor, "given_answer");
    }

    /**
     * write the mGivenAnswer object to a parcel
     * @param dest The parcel in which to write
     * @param flags may be 0
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the parcel constructor: base fields first, then the answer
        // text.
        super.writeToParcel(dest, flags);
        dest.writeString(mGivenAnswer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGivenAnswer() {
        return mGivenAnswer;
    }

    public void setGivenAnswer(String givenAnswer) {
        this.mGivenAnswer = givenAnswer;
    }
}
