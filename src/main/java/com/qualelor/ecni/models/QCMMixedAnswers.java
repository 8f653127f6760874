package com.qualelor.ecni.models;

import java.util.ArrayList;

/**
 *
 * Model that holds both the answers and the given answers of a QCM question
 *
 */

public class QCMMixedAnswers {

    /**
     * Both lists stay null until their setters run. The setters keep the caller's list itself, so
     * later changes to it show here.
     */
    private ArrayList<AnswerQCM> mAnswersList;

    private ArrayList<GivenAnswerQCM> mGivenAnswerQCMList;

    public ArrayList<AnswerQCM> getAnswersList() {
        return mAnswersList;
    }

    public void setAnswersList(ArrayList<AnswerQCM> answersList) {
        this.mAnswersList = answersList;
    }

    public ArrayList<GivenAnswerQCM> getGivenAnswerQCMList() {
        return mGivenAnswerQCMList;
    }

    public void setGivenAnswerQCMList(ArrayList<GivenAnswerQCM> givenAnswerQCMList) {
        this.mGivenAnswerQCMList = givenAnswerQCMList;
    }
}
