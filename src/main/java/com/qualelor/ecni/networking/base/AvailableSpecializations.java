/*
 * Holds the list of specialization names returned by the check endpoint. Gson fills it from JSON,
 * and Android passes it between components as a Parcelable, so the Parcel constructor must read
 * exactly what writeToParcel writes.
 */
package com.qualelor.ecni.networking.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AvailableSpecializations implements Parcelable {

    /**
     * Gson fills this field from the "specialites" key of the response.
     */
    @SerializedName("specialites")
    private ArrayList<String> mAvailableSpecializations = new ArrayList<String>();


    /**
     * Rebuilds the list from a Parcel; this read must mirror writeToParcel, which writes only this
     * list.
     */
    public AvailableSpecializations (Parcel parcel){
        this.mAvailableSpecializations = parcel.readArrayList(String.class.getClassLoader());
    }

    public ArrayList<String> getAvailableSpecializations() {
        return this.mAvailableSpecializations;
    }

    public void setAvailableSpecializations(ArrayList<String> AvailableSpecializations) {
        this.mAvailableSpecializations = AvailableSpecializations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.mAvailableSpecializations);
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<AvailableSpecializations> CREATOR = new Parcelable.Creator<AvailableSpecializations>(){

        @Override
        public AvailableSpecializations createFromParcel(Parcel source) {
            return new AvailableSpecializations(source);
        }

        @Override
        public AvailableSpecializations[] newArray(int size) {
            return new AvailableSpecializations[size];
        }
    };

}
