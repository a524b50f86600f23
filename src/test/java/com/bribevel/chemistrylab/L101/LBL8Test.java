/*
 * Plays Lab 101 level 8 in two right picks. It checks that b23 starts hidden and b24 shows after
 * the first pick, then ends on three stars leading to lbl9.
 */
package com.bribevel.chemistrylab.L101;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.bribevel.chemistrylab.Play;
import com.bribevel.chemistrylab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LBL8Test {

    @Test
    public void rightPicksFinishWithThreeStars() throws Exception {
        Activity level = Play.level("lbl8");
        // FlashCard maps level 8 of the lbl keys to LBL8, so that screen is expected here.
        assertEquals(LBL8.class, level.getClass());
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b23));
        Play.pick(level, 5, 15);                 // the N's lone pair takes a Br
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b24));
        Play.pick(level, 16, 17);                // the bond pulls in the other Br
        Play.assertThreeStarsEnd(level, "lbl8", "lbl9");
    }
}
