/*
 * Plays Lab 101 level 4 in one quick pick. It checks that b8 ends as a horizontal single bond
 * while b7 and b14 are hidden, then checks the three-star end leading to lbl5.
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
public class LBL4Test {

    @Test
    public void playsToThreeStars() throws Exception {
        Activity level = Play.level("lbl4");
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b7));
        // A tap on the new bond while the pieces move leaves it a bond.
        Play.pickQuickly(level, 8, 2, 8);
        assertEquals(R.drawable.singlebondhorizontal, Play.image(level, R.id.b8));
        // b7 is visible at the start, so its being hidden here comes from the pick.
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b7));
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b14));
        Play.assertThreeStarsEnd(level, "lbl4", "lbl5");
    }
}
