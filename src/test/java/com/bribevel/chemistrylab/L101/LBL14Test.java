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
public class LBL14Test {

    @Test
    public void rightPicksFinishWithThreeStars() throws Exception {
        Activity level = Play.level("lbl14");
        assertEquals(LBL14.class, level.getClass());
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b13));
        Play.pick(level, 4, 19);                 // the alcohol's O takes the acid's H
        Play.pick(level, 20, 21);                // the water's O pulls in the bond
        Play.pick(level, 5, 2);                  // the water leaves
        Play.pick(level, 5, 14);                 // the water takes the H beside the C+
        Play.pick(level, 13, 11);                // the C-H electrons make the C=C
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b13));
        assertEquals(R.drawable.doublebondvertical, Play.image(level, R.id.b11));
        Play.assertThreeStarsEnd(level, "lbl14", "lbl15");
    }
}
