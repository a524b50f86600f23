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
public class LCL2Test {

    @Test
    public void rightPairsEarnThreeStars() throws Exception {
        Activity level = Play.level("lcl2");
        View plus = level.findViewById(R.id.b16);
        assertEquals(View.INVISIBLE, plus.getVisibility());
        Play.pick(level, 14, 17); // lone pair takes the H of HCl
        assertEquals(View.VISIBLE, plus.getVisibility());
        Play.pick(level, 18, 19); // the bond goes to chloride
        Play.pick(level, 12, 13); // oxygen pulls the C-O bond
        Play.pick(level, 20, 4); // chloride attacks the carbocation
        assertEquals(View.INVISIBLE, plus.getVisibility());

        assertEquals(3, Play.stars("lcl2"));
        assertEquals(View.VISIBLE, level.findViewById(R.id.stars3).getVisibility());
        assertEquals(View.INVISIBLE, level.findViewById(R.id.stars2).getVisibility());
        for (int id : new int[] {R.id.menu, R.id.next, R.id.replay}) {
            assertEquals(View.VISIBLE, level.findViewById(id).getVisibility());
        }
        assertFalse(level.findViewById(R.id.b0).isClickable());
        assertFalse(level.findViewById(R.id.b23).isClickable());

        Play.tap(level, R.id.replay);
        Activity again = Play.follow(level);
        assertEquals(LCL2.class, again.getClass());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.stars3).getVisibility());
        Play.tap(level, R.id.next);
        Intent next = shadowOf(level).getNextStartedActivity();
        assertEquals(FlashCard.class.getName(), next.getComponent().getClassName());
        assertEquals("lcl3", next.getStringExtra("levelKey"));
        level.onBackPressed();
        assertEquals("lcl2", shadowOf(level).getNextStartedActivity().getStringExtra("levelKey"));
    }
}
