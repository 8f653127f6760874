package com.qualelor.ecni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.qualelor.ecni.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5: a specialization opens its screen, its name and icon as header, then the choice between
 * progressive records and isolated questions.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecializationScreenTest {

    @Test
    public void specializationOpensItsScreenWithNameIconAndChoice() {
        HomeActivity home = AppDriver.startHome();
        // "Santé Publique": its icon is found only once the accent is dropped and the space made "_".
        AppDriver.tapItem(home, R.id.gridview, 1);

        TextView header = (TextView) AppDriver.shown(home.getWindow().getDecorView(), R.id.specialization_name_text_view);
        assertEquals("Santé Publique", header.getText().toString());
        Drawable icon = header.getCompoundDrawables()[0];
        assertNotNull("the specialization icon is drawn left of the name", icon);
        assertEquals(R.drawable.icon_sante_publique, shadowOf(icon).getCreatedFromResId());

        assertNotNull(AppDriver.shown(home.getWindow().getDecorView(), R.id.fragment_textview_to_records));
        assertNotNull(AppDriver.shown(home.getWindow().getDecorView(), R.id.fragment_textview_to_isolated_questions));
    }
}
