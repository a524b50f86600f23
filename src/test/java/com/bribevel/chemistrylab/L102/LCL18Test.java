package com.bribevel.chemistrylab.L102;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.bribevel.chemistrylab.Play;
import com.bribevel.chemistrylab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LCL18Test {

    @Test
    public void rightPairsEarnThreeStars() throws Exception {
        Activity level = Play.level("lcl18");
        View bond = level.findViewById(R.id.b3);
        assertEquals(View.INVISIBLE, bond.getVisibility());
        Play.pick(level, 6, 12); // the double bond picks up H from H-Base
        assertEquals(View.VISIBLE, bond.getVisibility());
        Play.pick(level, 13, 14); // the base's bond comes in
        Play.pick(level, 28, 7); // the alcohol attacks the carbocation
        Play.pick(level, 13, 22); // the base pulls H from O+
        Play.pick(level, 23, 24); // the O-H bond comes in
        assertFalse(level.findViewById(R.id.b28).isClickable());
        Play.assertThreeStarsEnd(level, "lcl18", "lcl19");
    }
}
