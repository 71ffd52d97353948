/*
 * Checks under Robolectric that AboutUsActivity, built through create, start and resume, inflates
 * its resource layout, whose heading reads "About Us" and which contains an anchorLink view.
 */
package com.zenriro.teacherscorner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.zenriro.teacherscorner.activity.dashboard.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void manifestActivityInflatesItsLayoutFromRes() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView heading = activity.findViewById(R.id.headingTextView);
        assertEquals("About Us", heading.getText().toString());
        // Only presence is checked here, so the anchor link's text and target can change without
        // failing this test.
        assertNotNull(activity.findViewById(R.id.anchorLink));
    }
}
