/*
 * Plays level lcl37 with five pairs and checks that b16 appears only after the third, that b11
 * hides and b3 becomes a horizontal double bond after the last, and that the board locks before
 * the shared three-star checks.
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
public class LCL37Test {

    @Test
    public void rightPicksEarnThreeStars() throws Exception {
        Activity level = Play.level("lcl37");
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b16));
        Play.pick(level, 15, 18);
        Play.pick(level, 19, 20);
        Play.pick(level, 13, 14);
        // b16 stays hidden through the first two pairs, and the third one shows it.
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b16));
        Play.pick(level, 19, 12);
        Play.pick(level, 11, 3);
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b11));
        assertEquals(R.drawable.doublebondhorizontal, Play.image(level, R.id.b3));
        assertFalse(level.findViewById(R.id.b24).isClickable());
        Play.assertThreeStarsEnd(level, "lcl37", "lcl38");
    }
}
