package com.qualelor.ecni;

import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.widget.EditText;

import com.qualelor.ecni.activities.HomeActivity;
import com.qualelor.ecni.fragments.BaseEvaluationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The answer field of a QROC keeps one "/" fewer than the question has parts: the seeded question
 * 2 of "Douleur thoracique" has two parts, so one "/".
 */
@RunWith(RobolectricTestRunner.class)
public class SlashLimitTest {

    @Test
    public void answerFieldKeepsOneSlashFewerThanParts() {
        HomeActivity home = AppDriver.startQuiz();
        AppDriver.tap(home, R.id.validateAnswerButton);
        AppDriver.confirm(home, BaseEvaluationFragment.S_DIALOG_TAG);
        EditText field = (EditText) AppDriver.shown(home.getWindow().getDecorView(), R.id.answerEditText);

        // A pasted text: the second slash goes, every other character stays.
        field.setText("Infarctus/aspirine/kardégic 75");
        Editable typed = field.getText();
        assertEquals("Infarctus/aspirinekardégic 75", typed.toString());
        // The limit is reached: a typed slash is dropped.
        typed.append("/");
        assertEquals("Infarctus/aspirinekardégic 75", typed.toString());
        // A slash replacing the one there is kept, since the replaced one goes.
        typed.replace(9, 10, "/");
        assertEquals("Infarctus/aspirinekardégic 75", typed.toString());
        // Once the slash is deleted, one may be typed again.
        typed.delete(9, 10);
        typed.append("/");
        assertEquals("Infarctusaspirinekardégic 75/", typed.toString());
    }
}
