/*
 * Plays level lcl20 through seven pairs, checks after most of them which pieces have appeared or
 * hidden, then runs the shared three-star end checks with lcl21 as the next level.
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
public class LCL20Test {

    @Test
    public void rightPicksEarnThreeStars() throws Exception {
        Activity level = Play.level("lcl20");
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b0));
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b26));
        Play.pick(level, 6, 15);
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b0));
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b27));
        Play.pick(level, 18, 19);
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b14));
        Play.pick(level, 22, 23);
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b26));
        Play.pick(level, 26, 7);
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b27));
        // Pieces may be picked more than once: b6 here starts a second move and is itself hidden
        // by it, and b18 with b19 are picked again two lines below.
        Play.pick(level, 6, 0);
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b6));
        Play.pick(level, 18, 19);
        Play.pick(level, 20, 1);
        Play.pick(level, 0, 7);
        // b6, hidden after the fifth pair, is visible again once the last pair is played, and b0
        // ends on the horizontal single-bond image.
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b6));
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b21));
        assertEquals(R.drawable.singlebondhorizontal, Play.image(level, R.id.b0));
        assertFalse(level.findViewById(R.id.b24).isClickable());
        Play.assertThreeStarsEnd(level, "lcl20", "lcl21");
    }
}
