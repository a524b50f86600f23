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
public class LCL15Test {

    @Test
    public void rightPairsEarnThreeStars() throws Exception {
        Activity level = Play.level("lcl15");
        View plus = level.findViewById(R.id.b10);
        View pair = level.findViewById(R.id.b13);
        assertEquals(View.INVISIBLE, plus.getVisibility());
        Play.pick(level, 22, 26); // the carbonyl takes the H of HCl
        assertEquals(View.VISIBLE, plus.getVisibility());
        Play.pick(level, 27, 28); // the bond comes in on chloride
        assertEquals(View.INVISIBLE, pair.getVisibility());
        Play.pick(level, 11, 12); // O+ pulls the double bond's pair
        assertEquals(View.VISIBLE, pair.getVisibility());
        Play.pick(level, 29, 0); // chloride attacks the Cl on nitrogen
        Play.pick(level, 4, 8); // the N=C double bond forms
        assertEquals(View.INVISIBLE, plus.getVisibility());
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b4));
        assertFalse(level.findViewById(R.id.b32).isClickable());
        Play.assertThreeStarsEnd(level, "lcl15", "lcl16");
    }
}
