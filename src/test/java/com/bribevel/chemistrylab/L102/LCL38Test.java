/*
 * Plays level lcl38 with four pairs and checks that b0 shows after the first and b15 after the
 * second, that the menu stays hidden until the last, and that the level ends on the shared
 * three-star checks with lcl39 next.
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
public class LCL38Test {

    @Test
    public void rightPicksPlayToThreeStars() throws Exception {
        Activity level = Play.level("lcl38");
        assertEquals(LCL38.class, level.getClass());
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b0));
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b15));
        Play.pick(level, 2, 24);
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b0));
        Play.pick(level, 25, 26);
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b15));
        Play.pick(level, 15, 14);
        // Menu hidden after three pairs shows the level has not yet ended.
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.menu));
        Play.pick(level, 13, 8);
        // b10 is checked as hidden only after the last pair, which picks b13 and b8.
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b10));
        Play.assertThreeStarsEnd(level, "lcl38", "lcl39");
    }
}
