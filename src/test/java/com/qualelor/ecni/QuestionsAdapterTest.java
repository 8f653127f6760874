package com.qualelor.ecni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.qualelor.ecni.adapters.QuestionsAdapter;
import com.qualelor.ecni.database.QuestionHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The questions list of an evaluation brought back to a position (QuestionsAdapter
 * .setupQuestionsAnsweredUpToPosition, used when the evaluation is rebuilt), on the three
 * questions of the first record. The position counts the questions opened so far.
 */
public class QuestionsAdapterTest extends AppDriver {

    @Test
    public void questionsBeforeThePositionAreDoneTheOneAtItOpen() {
        AppDriver.startHome();
        QuestionsAdapter adapter = new QuestionsAdapter(RuntimeEnvironment.getApplication(),
                QuestionHelper.getQuestionsByRecord("question", 1));
        assertEquals("off off last-off", rows(adapter));

        // Two opened: the first done, the second open to answer, the last not reached.
        adapter.setupQuestionsAnsweredUpToPosition(2);
        assertFalse(adapter.isEnabled(0));
        assertTrue(adapter.isEnabled(1));
        assertFalse(adapter.isEnabled(2));
        assertEquals("done open last-off", rows(adapter));

        // All three opened: all done, none open.
        adapter.setupQuestionsAnsweredUpToPosition(3);
        assertFalse(adapter.isEnabled(1));
        assertFalse(adapter.isEnabled(2));
        assertEquals("done done last-done", rows(adapter));
    }

    /** What each row shows: open (the "Choisir" lock), done (checked) or off; the last row apart. */
    private static String rows(QuestionsAdapter adapter) {
        StringBuilder shown = new StringBuilder();
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, parent);
            TextView icon = (TextView) row.findViewById(R.id.list_item_question_ecni_icon_textView);
            assertEquals("Question " + (i + 1), ((TextView) row.findViewById(R.id.list_item_question_ecni_textView)).getText().toString());
            int check = icon.getCompoundDrawables()[2] == null ? 0
                    : Shadows.shadowOf(icon.getCompoundDrawables()[2]).getCreatedFromResId();
            String state;
            if (i == adapter.getCount() - 1) {
                state = (row.isEnabled() && check == R.drawable.btn_check_on_holo_dark) ? "last-done" : "last-off";
            } else if (row.isEnabled() && "Choisir".equals(icon.getText().toString())) {
                state = "open";
            } else {
                state = !row.isEnabled() && check == R.drawable.btn_check_on ? "done" : "off";
            }
            shown.append(shown.length() == 0 ? "" : " ").append(state);
        }
        return shown.toString();
    }
}
