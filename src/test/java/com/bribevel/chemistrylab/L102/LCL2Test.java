/*
 * Plays level lcl2 with four right pairs, tracking b16 from hidden to shown and back, then taps
 * replay once before the shared three-star end checks.
 */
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
        // b23 not being clickable confirms the board locked after the last pair.
        assertFalse(level.findViewById(R.id.b23).isClickable());

        // Tapping replay starts a new screen whose stars3 view is hidden, so the three stars are
        // not shown again at the start.
        Play.tap(level, R.id.replay);
        assertEquals(View.INVISIBLE, Play.shown(Play.follow(level), R.id.stars3));
        Play.assertThreeStarsEnd(level, "lcl2", "lcl3");
    }
}
