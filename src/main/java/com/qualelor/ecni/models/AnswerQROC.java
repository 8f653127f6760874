/*
 * Extends BaseAnswer with a QROC answer: a list of solutions, a second list of their display
 * forms, and a number and an order. Like its parent, it is built from a database row or from a
 * Parcel. The parcel layout is the base fields followed by this class's four values.
 */
package com.qualelor.ecni.models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.qualelor.ecni.database.BaseModelHelper;

import java.util.ArrayList;

/**
 * <p>
 * Class representing the answer of a QROC Question.
 * </p>
 */
public class AnswerQROC extends BaseAnswer {

    private ArrayList<String> mAnswerSolutions;
    private ArrayList<String> mAnswerAffichageSolutions;
    private int mAnswerNumber;
    private int mAnswerOrder;

    /**
     * Its own CREATOR, so that unparcelling yields an AnswerQROC with its lists rather than a bare
     * BaseAnswer.
     */
    public static final Parcelable.Creator<AnswerQROC> CREATOR
            = new Parcelable.Creator<AnswerQROC>() {
        public AnswerQROC createFromParcel(Parcel in) {
            return new AnswerQROC(in);
        }

        public AnswerQROC[] newArray(int size) {
            return new AnswerQROC[size];
        }
    };

    /**
     * Mirrors writeToParcel: solutions list, display list, number, order. A list written as null
     * comes back as null from readArrayList.
     */
    public AnswerQROC(Parcel source) {
        super(source);
        mAnswerSolutions = source.readArrayList(String.class.getClassLoader());
        mAnswerAffichageSolutions = source.readArrayList(String.class.getClassLoader());
        mAnswerNumber = source.readInt();
        mAnswerOrder = source.readInt();
    }

    /**
     * The columns sol_a, sol_b and sol_c go to BaseModelHelper.addValueToArrayIfNull in that
     * order, and the helper decides whether each value is appended. The display columns follow the
     * same pattern into their own list, so index i matches across the two lists only if the helper
     * keeps or skips both columns of a letter alike.
     */
    public AnswerQROC(Cursor cursor) {
        super(cursor);
        mAnswerSolutions = new ArrayList<>();
        BaseModelHelper.addValueToArrayIfNull(mAnswerSolutions, BaseModelHelper.getStringValueAtColumn(cursor, "sol_a_reponse"));
        BaseModelHelper.addValueToArrayIfNull(mAnswerSolutions, BaseModelHelper.getStringValueAtColumn(cursor, "sol_b_reponse"));
        BaseModelHelper.addValueToArrayIfNull(mAnswerSolutions, BaseModelHelper.getStringValueAtColumn(cursor, "sol_c_reponse"));

        mAnswerAffichageSolutions = new ArrayList<>();
        BaseModelHelper.addValueToArrayIfNull(mAnswerAffichageSolutions, BaseModelHelper.getStringValueAtColumn(cursor, "sol_a_reponse_affichage"));
        BaseModelHelper.addValueToArrayIfNull(mAnswerAffichageSolutions, BaseModelHelper.getStringValueAtColumn(cursor, "sol_b_reponse_affichage"));
        BaseModelHelper.addValueToArrayIfNull(mAnswerAffichageSolutions, BaseModelHelper.getStringValueAtColumn(cursor, "sol_c_reponse_affichage"));

        mAnswerNumber = BaseModelHelper.getIntValueAtColumn(cursor, "numero_reponse");
        mAnswerOrder = BaseModelHelper.getIntValueAtColumn(cursor, "ordre_reponse");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList keeps element order, so after a round trip the solutions stay in a, b, c
        // order.
        dest.writeList(mAnswerSolutions);
        dest.writeList(mAnswerAffichageSolutions);
        dest.writeInt(mAnswerNumber);
        dest.writeInt(mAnswerOrder);
    }

    /* GETTERS AND SETTERS */

    public ArrayList<String> getAnswerSolutions() {
        return mAnswerSolutions;
    }

    public void setAnswerSolutions(ArrayList<String> answerSolutions) {
        this.mAnswerSolutions = answerSolutions;
    }

    public ArrayList<String> getAnswerAffichageSolutions() {
        return mAnswerAffichageSolutions;
    }

    public void setAnswerAffichageSolutions(ArrayList<String> answerAffichageSolutions) {
        this.mAnswerAffichageSolutions = answerAffichageSolutions;
    }

    public int getAnswerNumber() {
        return mAnswerNumber;
    }

    public void setAnswerNumber(int answerNumber) {
        this.mAnswerNumber = answerNumber;
    }

    public int getAnswerOrder() {
        return mAnswerOrder;
    }

    public void setAnswerOrder(int answerOrder) {
        this.mAnswerOrder = answerOrder;
    }

    /**
     * The display list is left out of this string; only the solutions, number and order are shown.
     */
    @Override
    public String toString() {
        return super.toString() + " AnswerROC{" +
                "mAnswerSolutions=" + mAnswerSolutions +
                ", mAnswerNumber='" + mAnswerNumber + '\'' +
                ", mAnswerOrder='" + mAnswerOrder + '\'' +
                '}';
    }
}
