package com.bribevel.chemistrylab.L102;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bribevel.chemistrylab.FlashCard;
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
        assertEquals(View.INVISIBLE, level.findViewById(R.id.b4).getVisibility());

        assertEquals(3, Play.stars("lcl15"));
        assertEquals(View.VISIBLE, level.findViewById(R.id.stars3).getVisibility());
        assertEquals(View.INVISIBLE, level.findViewById(R.id.stars2).getVisibility());
        for (int id : new int[] {R.id.menu, R.id.next, R.id.replay}) {
            assertEquals(View.VISIBLE, level.findViewById(id).getVisibility());
        }
        assertFalse(level.findViewById(R.id.b0).isClickable());
        assertFalse(level.findViewById(R.id.b32).isClickable());

        Play.tap(level, R.id.next);
        Intent next = shadowOf(level).getNextStartedActivity();
        assertEquals(FlashCard.class.getName(), next.getComponent().getClassName());
        assertEquals("lcl16", next.getStringExtra("levelKey"));
        level.onBackPressed();
        assertEquals("lcl15", shadowOf(level).getNextStartedActivity().getStringExtra("levelKey"));
    }
}
