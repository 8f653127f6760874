package com.qualelor.ecni.models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.qualelor.ecni.database.BaseModelHelper;
import com.qualelor.ecni.database.RecordHelper;

import java.util.ArrayList;

/**
 * Model for a progressive record: an isolated record's fields plus the statement, its images and
 * the main question shown with the results.
 */
public class Record extends IsolatedRecord {

    private String mRecordDeclaration;

    private ArrayList<String> mRecordMedia;

    private String mQPrincipale;

    public static final Parcelable.Creator<Record> CREATOR = new Parcelable.Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel source) {
            return new Record(source);
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    };

    /**
     * retrieve a record object from its parcel
     *
     * @param source parcel object to get
     */
    public Record(Parcel source) {
        // Reads the isolated record's fields first, then the ones of this class, in the order
        // writeToParcel writes them.
        super(source);
        mRecordDeclaration = source.readString();
        mRecordMedia = source.createStringArrayList();
        mQPrincipale = source.readString();
    }

    /**
     * retrieve the record, its statement, images and main question from the selected row in the cursor
     *
     * @param cursor the read cursor from the database
     */
    public Record(Cursor cursor) {
        super(cursor);
        mRecordDeclaration = BaseModelHelper.getStringValueAtColumn(cursor, RecordHelper.Columns.DOS_DECLARATION);
        // Empty image columns are left out, so the list holds only the images to show.
        mRecordMedia = new ArrayList<>();
        BaseModelHelper.addValueToArrayIfNull(mRecordMedia, BaseModelHelper.getImageNameWithoutExtension(cursor, RecordHelper.Columns.DOS_MEDIA1));
        BaseModelHelper.addValueToArrayIfNull(mRecordMedia, BaseModelHelper.getImageNameWithoutExtension(cursor, RecordHelper.Columns.DOS_MEDIA2));
        BaseModelHelper.addValueToArrayIfNull(mRecordMedia, BaseModelHelper.getImageNameWithoutExtension(cursor, RecordHelper.Columns.DOS_MEDIA3));
        mQPrincipale = BaseModelHelper.getStringValueAtColumn(cursor, RecordHelper.Columns.DOS_Q_PRINCIPALE);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same sequence as the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(mRecordDeclaration);
        dest.writeStringList(mRecordMedia);
        dest.writeString(mQPrincipale);
    }

    public String getRecordDeclaration() {
        return mRecordDeclaration;
    }

    public ArrayList<String> getRecordMedia() {
        return mRecordMedia;
    }

    public String getQPrincipale() {
        return mQPrincipale;
    }
}
