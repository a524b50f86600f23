/*
 * Plays level lcl32 with seven pairs, one of them played twice, and checks that b13 and b18 swap
 * visibility twice and that the menu stays hidden until the last pair, before the shared
 * three-star end checks.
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
public class LCL32Test {

    @Test
    public void rightPicksPlayToThreeStars() throws Exception {
        Activity level = Play.level("lcl32");
        assertEquals(LCL32.class, level.getClass());
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b8));
        Play.pick(level, 22, 4);
        Play.pick(level, 5, 6);
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b8));
        Play.pick(level, 7, 23);
        Play.pick(level, 13, 11);
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b13));
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b18));
        // Picking b5 then b6 a second time starts a new move, so a pair is not used up once
        // played.
        Play.pick(level, 5, 6);
        Play.pick(level, 24, 4);
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.menu));
        Play.pick(level, 11, 12);
        // The last pair reverses the earlier swap: b18 hides and b13 shows again.
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b18));
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b13));
        Play.assertThreeStarsEnd(level, "lcl32", "lcl33");
    }
}
