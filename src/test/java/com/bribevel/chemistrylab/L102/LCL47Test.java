/*
 * Plays level lcl47 through ten pairs, two of them played twice, and checks b2, b4 and b11
 * visibility along the way and that the menu stays hidden until the last pair, before the shared
 * three-star end checks with lcl48 next.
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
public class LCL47Test {

    @Test
    public void rightPicksPlayToThreeStars() throws Exception {
        Activity level = Play.level("lcl47");
        assertEquals(LCL47.class, level.getClass());
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b11));
        Play.pick(level, 18, 3);
        Play.pick(level, 2, 1);
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b2));
        Play.pick(level, 9, 10);
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b11));
        Play.pick(level, 11, 21);
        Play.pick(level, 23, 19);
        Play.pick(level, 22, 5);
        Play.pick(level, 4, 6);
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b4));
        // Picking b9 then b10 again starts a second move, and b9 is then picked with b5 in the
        // next pair.
        Play.pick(level, 9, 10);
        Play.pick(level, 9, 5);
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.menu));
        Play.pick(level, 23, 19);
        Play.assertThreeStarsEnd(level, "lcl47", "lcl48");
    }
}
