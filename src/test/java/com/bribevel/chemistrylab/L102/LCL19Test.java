/*
 * Plays level lcl19 with four right pairs and checks that the first pair shows b12 and b20, that
 * b15 ends on the horizontal lone-pair image, and that the board is locked before the shared
 * three-star end checks.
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
public class LCL19Test {

    @Test
    public void rightPicksEarnThreeStars() throws Exception {
        Activity level = Play.level("lcl19");
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b12));
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b20));
        Play.pick(level, 17, 3);
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b12));
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b20));
        Play.pick(level, 2, 1);
        Play.pick(level, 25, 16);
        Play.pick(level, 15, 14);
        assertEquals(R.drawable.lonepairhorizontal, Play.image(level, R.id.b15));
        // b24 no longer being clickable after the last pair shows the board is locked, on top of
        // the b0 check that assertThreeStarsEnd makes.
        assertFalse(level.findViewById(R.id.b24).isClickable());
        Play.assertThreeStarsEnd(level, "lcl19", "lcl20");
    }
}
