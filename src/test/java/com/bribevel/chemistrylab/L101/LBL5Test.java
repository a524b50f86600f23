/*
 * Plays Lab 101 level 5 with two right picks. The lone pair at b0 becomes a horizontal single
 * bond, and b16 ends as a vertical lone pair before the three-star end leading to lbl6.
 */
package com.bribevel.chemistrylab.L101;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bribevel.chemistrylab.Play;
import com.bribevel.chemistrylab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LBL5Test {

    @Test
    public void playsToThreeStars() throws Exception {
        Activity level = Play.level("lbl5");
        assertEquals(R.drawable.lonepairvertical, Play.image(level, R.id.b0));
        Play.pick(level, 0, 17);
        assertEquals(R.drawable.singlebondhorizontal, Play.image(level, R.id.b0));
        Play.pick(level, 13, 16);
        assertEquals(R.drawable.lonepairvertical, Play.image(level, R.id.b16));
        Play.assertThreeStarsEnd(level, "lbl5", "lbl6");
    }
}
