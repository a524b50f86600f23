/*
 * Plays level lcl16 through its card with four right pairs of taps, checks which pieces appear,
 * hide or change image along the way, and ends with the shared three-star checks in Play.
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
public class LCL16Test {

    @Test
    public void rightPicksEarnThreeStars() throws Exception {
        Activity level = Play.level("lcl16");
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b4));
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b23));
        // Each pick taps pieces b2 then b24 and then idles the main looper for 5000 ms, so the
        // visibility checks below see the state after the move's animations.
        Play.pick(level, 2, 24);
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b23));
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b29));
        Play.pick(level, 25, 26);
        Play.pick(level, 27, 8);
        Play.pick(level, 10, 5);
        assertEquals(R.drawable.doublebondvertical, Play.image(level, R.id.b5));
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b29));
        assertFalse(level.findViewById(R.id.b24).isClickable());
        Play.assertThreeStarsEnd(level, "lcl16", "lcl17");
    }
}
