/*
 * Shows the explanation for a QROC question. The stored given parts are joined with slashes, and
 * each expected display form found in that text is coloured green. While comparing, the method
 * appends the first solution of each expected answer to mGoodAnswer and sums finalPossibleScore.
 * Both fields only grow during the comparison, so onActivityCreated resets them first. It then
 * appends the formatted point total to the label and colours that tail.
 */
package com.qualelor.ecni.fragments.dossierProgressif;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualelor.ecni.R;
import com.qualelor.ecni.application.ECNIApplication;
import com.qualelor.ecni.database.AnswerQROCHelper;
import com.qualelor.ecni.database.GivenAnswerForQROCHelper;
import com.qualelor.ecni.fragments.BaseQuestionExplanationFragment;
import com.qualelor.ecni.models.AnswerQROC;
import com.qualelor.ecni.models.GivenAnswerQROC;
import com.qualelor.ecni.utils.StringsUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class QuestionROCExplanationFragment extends BaseQuestionExplanationFragment {
    /**
     * The good-answer label, later extended with the solutions and the point total.
     */
    private String mGoodAnswer;

    private TextView mTheCorrectedAnswersTextView;
    private TextView mGoodAnswerTextView;
    private ArrayList<GivenAnswerQROC> mGivenAnswerQROCArrayList;
    /**
     * The expected answers, keyed by sub-question index starting at 0, each with its display forms
     * and solutions.
     */
    private HashMap<Integer, ArrayList<AnswerQROC>> mActualAnswersHashMap;
    /**
     * The sum of getAnswerScore over the expected answers of each sub-question that has a given
     * part.
     */
    private int finalPossibleScore;


    public static QuestionROCExplanationFragment getNewInstance(final Bundle arguments) {
        QuestionROCExplanationFragment questionFragment = new QuestionROCExplanationFragment();
        questionFragment.setArguments(arguments);

        return questionFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGivenAnswerQROCArrayList = GivenAnswerForQROCHelper.getGivenAnswerByQuestionId(getQuestion().getQuestionId());
        mActualAnswersHashMap = AnswerQROCHelper.getQROCAnswerByQuestionId(getQuestion().getQuestionId());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout inflated here is returned; the view built by super is not used.
        return inflater.inflate(2130968618, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTheCorrectedAnswersTextView = (TextView) view.findViewById(R.id.theCorrectedAnswersTextView);
        mGoodAnswerTextView = (TextView) view.findViewById(R.id.goodAnswerTextView);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reset here because the comparison below appends the solutions to one and adds the
        // points to the other.
        mGoodAnswer = getResources().getString(2131099686);
        finalPossibleScore = 0;
        SpannableStringBuilder theCorrectedAnswers = compareGivenAnswersWithActualCorrectAnswers(mGivenAnswerQROCArrayList, mActualAnswersHashMap);
        mTheCorrectedAnswersTextView.setText(theCorrectedAnswers);

        // append the possible points and highlight them
        int goodAnswerLength = mGoodAnswer.length();
        // goodAnswerLength was taken after the comparison, so the span covers only the appended
        // text. For a 12-character label plus a 5-character formatted total, the span covers
        // indices 12 to 18.
        String pointPossibleOutOf = String.format(getString(2131099692), finalPossibleScore);
        mGoodAnswer += " " + pointPossibleOutOf;
        ForegroundColorSpan foregroundOrange = new ForegroundColorSpan(ECNIApplication.getAppContext().getResources().getColor(2131427350));
        SpannableStringBuilder goodAnswerBuilder = new SpannableStringBuilder(mGoodAnswer);
        goodAnswerBuilder.setSpan(foregroundOrange, goodAnswerLength, mGoodAnswer.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mGoodAnswerTextView.setText(goodAnswerBuilder);
        mGoodAnswerTextView.setVisibility(View.VISIBLE);

    }

    /**
     * Builds the coloured text of the given answer and fills mGoodAnswer and finalPossibleScore as
     * side effects. Each sub-question index is compared only with the given part at the same
     * index.
     */
    private SpannableStringBuilder compareGivenAnswersWithActualCorrectAnswers(final ArrayList<GivenAnswerQROC> givenAnswerQROCArrayList, final HashMap<Integer, ArrayList<AnswerQROC>> actualAnswersMap) {
        int beginSpan = 0;
        String globalGivenAnswer = "";
        int listSize = givenAnswerQROCArrayList.size();

        // For the given parts ["A","B","C"] this builds "A/B/C"; a single part is added as is.
        for (int i = 0; i <= listSize - 1; i++) {
            if (listSize != 1 && i != listSize - 1) {
                // more than one question, so separate the answers with a slash
                globalGivenAnswer += givenAnswerQROCArrayList.get(i).getGivenAnswer() + "/";
            }
            else {
                // a single question or the last element, added without a slash
                globalGivenAnswer += givenAnswerQROCArrayList.get(i).getGivenAnswer();
            }
        }

        // Span indices are computed with indexOf on this normalized string, so the highlights line
        // up with the text being displayed.
        globalGivenAnswer = StringsUtil.normalizeFrenchCharacters(globalGivenAnswer);

        SpannableStringBuilder answerQROC = new SpannableStringBuilder(globalGivenAnswer);

        // Keys are visited as 0 to size-1 and looked up with get, so the map's keys must be
        // exactly these indices.
        int checkToDisplay = actualAnswersMap.keySet().size();

        for (int key = 0; key <= checkToDisplay - 1; key++) {
            // A sub-question with no given part adds no solution, no score and no separator.
            if (key < givenAnswerQROCArrayList.size()) {
                // Only the given part is uppercased for matching, so a display form matches only
                // if its letters are already uppercase.
                String givenAnswer = StringsUtil.normalizeFrenchCharacters(givenAnswerQROCArrayList.get(key).getGivenAnswer());
                ArrayList<AnswerQROC> answerQROCs = actualAnswersMap.get(key);

                for (int i = 0; i <= answerQROCs.size() - 1; i++) {
                    AnswerQROC answer = answerQROCs.get(i);
                    finalPossibleScore += answer.getAnswerScore();
                    ArrayList<String> solutionAffichageList = answer.getAnswerAffichageSolutions();
                    ArrayList<String> solutionList = answer.getAnswerSolutions();
                    int size = solutionAffichageList.size();

                    if (size == solutionAffichageList.size()) {
                        for (int j = 0; j <= size - 1; j++) {

                            // Only the first solution of each expected answer is appended. Two
                            // answers with first solutions "X" and "Y" add " X Y" to the label.
                            if (j == 0) {
                                // store the correct solution to be displayed
                                String correctSolution = solutionList.get(j);
                                mGoodAnswer += (" " + correctSolution);

                            }
                            String solutionDisplay = solutionAffichageList.get(j);
                            // Check for search term existence
                            if (givenAnswer.toUpperCase().contains(solutionDisplay)) {
                                ForegroundColorSpan foregroundGreen = new ForegroundColorSpan(ECNIApplication.getAppContext().getResources().getColor(2131427357));
                                String toBeDisplayed = solutionAffichageList.get(j);
                                // Searching from beginSpan makes each highlight start after the
                                // previous one, so a repeated solution colours its next
                                // occurrence; one typed before the previous highlight is searched
                                // from the start.
                                int startIndex = globalGivenAnswer.indexOf(toBeDisplayed, beginSpan);
                                if (startIndex == -1) {
                                    startIndex = globalGivenAnswer.indexOf(toBeDisplayed);
                                }
                                answerQROC.setSpan(foregroundGreen, startIndex, startIndex + toBeDisplayed.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                beginSpan = startIndex + toBeDisplayed.length();
                            }
                        }
                    }
                }
                // With two keys the label grows as "label X /" and then " Y"; no separator follows
                // the last key.
                if (key != checkToDisplay - 1) {
                    mGoodAnswer += " /";
                }
            }
        }
        return answerQROC;
    }
}
