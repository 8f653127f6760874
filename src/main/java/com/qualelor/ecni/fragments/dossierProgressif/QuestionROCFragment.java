/*
 * Question screen where the answer is typed into one field, one slash-separated part per
 * sub-question. Validating hides the keyboard and calls handleQuizContinue on the parent
 * EvaluationFragment. saveGivenAnswer stores the uppercased text under a fresh base answer row.
 * computeScore splits the accent-stripped text into parts and scores each part against the
 * expected answers for its index.
 */
package com.qualelor.ecni.fragments.dossierProgressif;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualelor.ecni.R;
import com.qualelor.ecni.constants.QuestionType;
import com.qualelor.ecni.database.AnswerQROCHelper;
import com.qualelor.ecni.database.BaseGivenAnswerHelper;
import com.qualelor.ecni.database.GivenAnswerForQROCHelper;
import com.qualelor.ecni.fragments.BaseQuestionInProgressFragment;
import com.qualelor.ecni.models.AnswerQROC;
import com.qualelor.ecni.models.BaseGivenAnswer;
import com.qualelor.ecni.utils.KeyboardUtil;
import com.qualelor.ecni.utils.StringsUtil;
import com.qualelor.ecni.views.CustomEditTextAllowingSlash;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class QuestionROCFragment extends BaseQuestionInProgressFragment {

    /**
     * Its slash limit is the sub-question count minus one.
     */
    private CustomEditTextAllowingSlash mAnswerEditText;

    public static QuestionROCFragment getNewInstance(final Bundle arguments) {
        QuestionROCFragment questionFragment = new QuestionROCFragment();
        questionFragment.setArguments(arguments);

        return questionFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(2130968619, container, false);

        mAnswerEditText = (CustomEditTextAllowingSlash) view.findViewById(R.id.answerEditText);

        // Only QROC questions get their sub-question count from the database here; others keep
        // their existing count. Three sub-questions allow 2 slashes.
        if (getQuestion().getQuestionType() == QuestionType.QROC) {
            getQuestion().setNumberOfActualQuestions(
                    AnswerQROCHelper.getNumberOfQuestions(getQuestion().getQuestionId()));
        }
        mAnswerEditText.setNumberOfSlashesAllowed(getQuestion().getNumberOfActualQuestions() - 1);

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        view.findViewById(R.id.validateAnswerButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing unless the parent exists, is not detached, and is an
                // EvaluationFragment.
                if (getParentFragment() != null && !getParentFragment().isDetached() &&
                        getParentFragment() instanceof EvaluationFragment) {
                    KeyboardUtil.hideKeyboardFromCurrentFocus(getBaseActivity());
                    ((EvaluationFragment) getParentFragment()).handleQuizContinue();
                }
            }
        });
        // The click listener is attached before super.onViewCreated runs.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void saveGivenAnswer() {
        BaseGivenAnswer baseGivenAnswer = new BaseGivenAnswer(getQuestion().getQuestionId());
        // Any earlier answer for this question is deleted before a new base row is inserted, and
        // the new row's id is then read back from the object.
        BaseGivenAnswerHelper.deleteGivenAnswerByQuestionID(baseGivenAnswer.getQuestionId());
        BaseGivenAnswerHelper.insertBaseGivenAnswer(baseGivenAnswer);

        int givenAnswerId = BaseGivenAnswerHelper.getIdForBaseGivenAnswer(baseGivenAnswer);
        // Accents are kept here and the parts are uppercased; the explanation screen normalizes
        // them again when comparing.
        GivenAnswerForQROCHelper.insertGivenAnswerQROC(givenAnswerId, StringsUtil
                .toUpperCase(getGivenAnswersForQROC(false)));
    }

    @Override
    public int computeScore() {
        int totalPoints = 0;

        int numberOfActualQuestions = getQuestion().getNumberOfActualQuestions();
        ArrayList<String> givenAnswers = getGivenAnswersForQROC(true);

        HashMap<Integer, ArrayList<AnswerQROC>> actualAnswers = AnswerQROCHelper.getQROCAnswerByQuestionId(getQuestion()
                .getQuestionId());
        for (int i = 0; i <= numberOfActualQuestions - 1; i++) {
            // fewer slash separated parts than questions count as empty answers
            String givenAnswerForQRoc = i < givenAnswers.size() ? givenAnswers.get(i) : "";

            // The expected answers must have an entry for every index below the sub-question
            // count.
            int correctAnswersCount = actualAnswers.get(i).size();
            ArrayList<AnswerQROC> answersForQROC = actualAnswers.get(i);
            for (int j = 0; j <= correctAnswersCount - 1; j++) {
                AnswerQROC answerForQROC = answersForQROC.get(j);
                ArrayList<String> solutionsAffichage = answerForQROC.getAnswerAffichageSolutions();
                for (int k = 0; k < solutionsAffichage.size(); k++) {
                    String solution = solutionsAffichage.get(k);
                    // A single-space solution never scores. The first matching display variant
                    // adds the answer's score once; the other variants are not checked.
                    if ((!solution.equals(" ")) && !(givenAnswerForQRoc.toUpperCase().isEmpty()) && givenAnswerForQRoc
                            .toUpperCase().contains(solution)) {
                        totalPoints += answerForQROC.getAnswerScore();
                        break;
                    }
                }
            }
        }

        return totalPoints;
    }

    /**
     * Returns the typed text split into parts; removeAccents selects normalized text for scoring
     * and raw text for saving.
     */
    private ArrayList<String> getGivenAnswersForQROC(final boolean removeAccents) {
        String[] splittedAnswer;
        String answerTemp;
        if (removeAccents) {
            answerTemp = StringsUtil.normalizeFrenchCharacters(mAnswerEditText.getText().toString());
        }
        else {
            answerTemp = mAnswerEditText.getText().toString();
        }
        int numberOfActualQuestions = getQuestion().getNumberOfActualQuestions();
        // With a single sub-question, the whole text, slashes included, is one part.
        if (numberOfActualQuestions > 1) {
            if (answerTemp.isEmpty()) {
                // one empty answer per question
                splittedAnswer = new String[numberOfActualQuestions];
                for (int i = 0; i <= numberOfActualQuestions - 1; i++) {
                    splittedAnswer[i] = "";
                }
            }
            else {
                if (answerTemp.contains("/")) {
                    // String.split drops trailing empty strings, so "A/" gives only ["A"];
                    // computeScore treats the missing parts as empty.
                    splittedAnswer = answerTemp.split("/");
                }
                else {
                    // add the correct number of empty answers to the array
                    splittedAnswer = new String[numberOfActualQuestions];
                    // For 3 sub-questions, "FOIE" becomes ["FOIE","",""].
                    splittedAnswer[0] = answerTemp;
                    for (int i = 1; i <= numberOfActualQuestions - 1; i++) {
                        splittedAnswer[i] = "";
                    }
                }
            }
        }
        else {
            splittedAnswer = new String[]{
                    answerTemp
            };
        }
        // The array is copied into a new ArrayList, so callers get a resizable list.
        return new ArrayList<String>(Arrays.asList(splittedAnswer));
    }
}
