/*
 * Plays level lcl27 with five pairs, checks which pieces the first two pairs show and hide, and
 * checks that the menu stays hidden until the final pair is played, before the shared three-star
 * end checks.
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
public class LCL27Test {

    @Test
    public void rightPicksPlayToThreeStars() throws Exception {
        Activity level = Play.level("lcl27");
        assertEquals(LCL27.class, level.getClass());
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b15));
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b21));
        Play.pick(level, 11, 2);
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b15));
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b20));
        // The second pair hides b20, which the first pair had shown, and shows b21.
        Play.pick(level, 1, 12);
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b20));
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b21));
        Play.pick(level, 27, 2);
        Play.pick(level, 15, 22);
        // Menu still hidden after four pairs proves the level has not ended early.
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.menu));
        Play.pick(level, 23, 24);
        Play.assertThreeStarsEnd(level, "lcl27", "lcl28");
    }
}
