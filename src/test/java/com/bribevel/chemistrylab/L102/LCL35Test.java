/*
 * Plays level lcl35 with four pairs, checks that b23 shows after the second pair and hides with
 * b29 after the third, then runs the shared three-star end checks with lcl36 as the next level.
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
public class LCL35Test {

    @Test
    public void rightPicksPlayToThreeStars() throws Exception {
        Activity level = Play.level("lcl35");
        assertEquals(LCL35.class, level.getClass());
        Play.pick(level, 0, 15);
        Play.pick(level, 16, 17);
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b23));
        Play.pick(level, 25, 3);
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b23));
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b29));
        // Menu hidden after three pairs shows the level ends only with the last pair.
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.menu));
        Play.pick(level, 2, 1);
        Play.assertThreeStarsEnd(level, "lcl35", "lcl36");
    }
}
