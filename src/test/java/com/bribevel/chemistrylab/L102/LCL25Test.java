/*
 * Plays level lcl25 and checks that fast extra taps during the last move neither cost stars nor
 * stop the game from ending on three, with lcl27 as the next level.
 */
package com.bribevel.chemistrylab.L102;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.bribevel.chemistrylab.Play;
import com.bribevel.chemistrylab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LCL25Test {

    @Test
    public void rightPicksPlayToThreeStars() throws Exception {
        Activity level = Play.level("lcl25");
        assertEquals(LCL25.class, level.getClass());
        Play.pick(level, 5, 23);
        Play.pick(level, 24, 25);
        Play.pick(level, 7, 4);
        Play.pick(level, 28, 22);
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b20));
        // Menu is still hidden after four pairs, so the level has not ended before the quick taps
        // below.
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.menu));
        // Taps while the last move runs score nothing.
        Play.pickQuickly(level, 19, 18, 0, 1, 0, 1);
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b20));
        Play.assertThreeStarsEnd(level, "lcl25", "lcl27");
    }
}
