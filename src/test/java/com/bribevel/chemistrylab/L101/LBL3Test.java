/*
 * Plays Lab 101 level 3 with two right picks and checks the images they change. The lone pair at
 * b11 becomes a horizontal single bond, and b20 ends as a vertical lone pair before the three-star
 * end leading to lbl4.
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
public class LBL3Test {

    @Test
    public void playsToThreeStars() throws Exception {
        Activity level = Play.level("lbl3");
        assertEquals(R.drawable.lonepairvertical, Play.image(level, R.id.b11));
        Play.pick(level, 11, 15);
        assertEquals(R.drawable.singlebondhorizontal, Play.image(level, R.id.b11));
        Play.pick(level, 20, 21);
        assertEquals(R.drawable.lonepairvertical, Play.image(level, R.id.b20));
        Play.assertThreeStarsEnd(level, "lbl3", "lbl4");
    }
}
