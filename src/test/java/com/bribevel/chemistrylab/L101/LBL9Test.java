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
public class LBL9Test {

    @Test
    public void rightPicksFinishWithThreeStars() throws Exception {
        Activity level = Play.level("lbl9");
        assertEquals(LBL9.class, level.getClass());
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b7));
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b22));
        Play.pick(level, 13, 2);                 // the N's lone pair takes the carbon
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b7));
        Play.pick(level, 8, 9);                  // the Cl leaves with its bond
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b22));
        Play.pick(level, 22, 20);                // the base takes an H
        Play.pick(level, 19, 14);                // the N's bond comes back in
        Play.assertThreeStarsEnd(level, "lbl9", "lbl10");
    }
}
