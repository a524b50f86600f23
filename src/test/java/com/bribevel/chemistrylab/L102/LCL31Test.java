/*
 * Plays level lcl31, firing six quick taps on b16 and b14 while the second move's slide runs, and
 * checks that the level still ends with three stars and lcl32 as next.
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
public class LCL31Test {

    @Test
    public void rightPicksPlayToThreeStars() throws Exception {
        Activity level = Play.level("lcl31");
        assertEquals(LCL31.class, level.getClass());
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b4));
        // b4 starts hidden and is shown only after the final pair.
        Play.pick(level, 24, 19);
        // Taps while the step-2 slide runs score nothing.
        Play.pickQuickly(level, 16, 14, 16, 14, 16, 14);
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b17));
        Play.pick(level, 10, 8);
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b10));
        // Menu still hidden after three pairs shows the level waits for the last pair below.
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.menu));
        Play.pick(level, 1, 2);
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b4));
        Play.assertThreeStarsEnd(level, "lcl31", "lcl32");
    }
}
