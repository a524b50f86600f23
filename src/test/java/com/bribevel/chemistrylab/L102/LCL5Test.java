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
public class LCL5Test {

    @Test
    public void rightPairsEarnThreeStars() throws Exception {
        Activity level = Play.level("lcl5");
        View water = level.findViewById(R.id.b26);
        assertEquals(View.INVISIBLE, water.getVisibility());
        assertEquals(View.INVISIBLE, level.findViewById(R.id.b14).getVisibility());
        Play.pick(level, 15, 4); // the C-Li bond attacks the carbonyl carbon
        assertEquals(View.VISIBLE, level.findViewById(R.id.b14).getVisibility());
        Play.pick(level, 9, 10); // oxygen takes the double bond's electrons
        assertEquals(View.VISIBLE, water.getVisibility());
        Play.pick(level, 12, 31); // the alkoxide takes H from water
        Play.pick(level, 30, 26); // water's bond comes in

        assertEquals(3, Play.stars("lcl5"));
        assertEquals(View.VISIBLE, level.findViewById(R.id.stars3).getVisibility());
        assertEquals(View.INVISIBLE, level.findViewById(R.id.stars2).getVisibility());
        for (int id : new int[] {R.id.menu, R.id.next, R.id.replay}) {
            assertEquals(View.VISIBLE, level.findViewById(id).getVisibility());
        }
        assertFalse(level.findViewById(R.id.b0).isClickable());
        assertFalse(level.findViewById(R.id.b31).isClickable());

        Play.tap(level, R.id.next);
        Intent next = shadowOf(level).getNextStartedActivity();
        assertEquals(FlashCard.class.getName(), next.getComponent().getClassName());
        assertEquals("lcl6", next.getStringExtra("levelKey"));
        level.onBackPressed();
        assertEquals("lcl5", shadowOf(level).getNextStartedActivity().getStringExtra("levelKey"));
    }
}
