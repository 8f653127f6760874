package com.qualelor.ecni.models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.qualelor.ecni.database.BaseModelHelper;

/**
 *
 * Model class for a specialization
 *
 * This class also implements Parcelable so we can retrieve and store this object easily between activities.
 * It holds the id, the id string, the name and the order of the specialization.
 *
 */

public class Specialization implements Parcelable {

    /**
     * Numeric row id from the "id" column. It is separate from the text identifier held in
     * mSpecializationIDString.
     */
    private int mSpecializationId;

    private String mSpecializationIDString;

    private String mSpecializationName;

    /**
     * Kept as text as read from ordre_spe. Compared as strings, "10" comes before "2".
     */
    private String mSpecializationOrder;

    public static final Creator<Specialization> CREATOR = new Creator<Specialization>() {
        @Override
        public Specialization createFromParcel(Parcel source) {
            return new Specialization(source);
        }

        @Override
        public Specialization[] newArray(int size) {
            return new Specialization[size];
        }
    };

    /**
     *
     * retrieve a specialization object from its parcel
     *
     * @param in parcel object to get
     */
    protected Specialization(Parcel in) {
        // Protected so subclasses can reuse it. Fields are read in the same order writeToParcel
        // writes them.
        mSpecializationId = in.readInt();
        mSpecializationIDString = in.readString();
        mSpecializationName = in.readString();
        mSpecializationOrder = in.readString();
    }

    /**
     *
     * retrieve the specialization id, id string, name and order from the selected row in the cursor
     *
     * @param cursor the read cursor from the database
     */
    public Specialization(Cursor cursor) {
        // Column names follow the database schema: id_spe, nom_spe and ordre_spe hold the id
        // string, the name and the order.
        mSpecializationId = BaseModelHelper.getIntValueAtColumn(cursor, "id");
        mSpecializationIDString = BaseModelHelper.getStringValueAtColumn(cursor, "id_spe");
        mSpecializationName = BaseModelHelper.getStringValueAtColumn(cursor, "nom_spe");
        mSpecializationOrder = BaseModelHelper.getStringValueAtColumn(cursor, "ordre_spe");
    }

    /**
     *
     * write the specializations object to a parcel
     *
     * @param dest The parcel in which to write
     * @param flags may be 0
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries no field names, so this order must stay in step with the parcel
        // constructor.
        dest.writeInt(mSpecializationId);
        dest.writeString(mSpecializationIDString);
        dest.writeString(mSpecializationName);
        dest.writeString(mSpecializationOrder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getSpecializationId() {
        return mSpecializationId;
    }

    public void setSpecializationId(int specializationId) {
        this.mSpecializationId = specializationId;
    }

    public String getSpecializationName() {
        return mSpecializationName;
    }

    public void setSpecializationName(String specializationName) {
        this.mSpecializationName = specializationName;
    }

    public String getSpecializationIDString() {
        return mSpecializationIDString;
    }

    public void setSpecializationIDString(String specializationIDString) {
        this.mSpecializationIDString = specializationIDString;
    }

    public String getSpecializationOrder() {
        return mSpecializationOrder;
    }

    public void setSpecializationOrder(String specializationOrder) {
        this.mSpecializationOrder = specializationOrder;
    }

    @Override
    public String toString() {
        return "Specialization{" +
                "mSpecializationId=" + mSpecializationId +
                ", mSpecializationIDString='" + mSpecializationIDString + '\'' +
                ", mSpecializationName='" + mSpecializationName + '\'' +
                ", mSpecializationOrder='" + mSpecializationOrder + '\'' +
                '}';
    }
}
