package com.bribevel.chemistrylab.L101;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bribevel.chemistrylab.Play;
import com.bribevel.chemistrylab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LBL10Test {

    @Test
    public void rightPicksFinishWithThreeStars() throws Exception {
        Activity level = Play.level("lbl10");
        assertEquals(LBL10.class, level.getClass());
        Play.pick(level, 4, 18);                 // the alcohol's O takes the acid's H
        assertEquals(R.drawable.singlebondvertical, Play.image(level, R.id.b4));
        Play.pick(level, 19, 20);                // the water's O pulls in the bond
        Play.pick(level, 11, 6);                 // the other alcohol's O attacks the carbon
        Play.pick(level, 3, 13);                 // a water takes the ether's H
        Play.pick(level, 12, 10);                // the O takes back its last bond
        assertEquals(R.drawable.lonepairhorizontal, Play.image(level, R.id.b12));
        Play.assertThreeStarsEnd(level, "lbl10", "lbl11");
    }
}
