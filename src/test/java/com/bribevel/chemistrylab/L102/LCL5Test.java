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
public class LCL5Test {

    @Test
    public void rightPairsEarnThreeStars() throws Exception {
        Activity level = Play.level("lcl5");
        View water = level.findViewById(R.id.b26);
        assertEquals(View.INVISIBLE, water.getVisibility());
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b14));
        Play.pick(level, 15, 4); // the C-Li bond attacks the carbonyl carbon
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b14));
        Play.pick(level, 9, 10); // oxygen takes the double bond's electrons
        assertEquals(View.VISIBLE, water.getVisibility());
        Play.pick(level, 12, 31); // the alkoxide takes H from water
        Play.pick(level, 30, 26); // water's bond comes in
        assertFalse(level.findViewById(R.id.b31).isClickable());
        Play.assertThreeStarsEnd(level, "lcl5", "lcl6");
    }
}
