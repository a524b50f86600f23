package com.bribevel.chemistrylab.L101;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bribevel.chemistrylab.FlashCard;
import com.bribevel.chemistrylab.MainMenu;
import com.bribevel.chemistrylab.Play;
import com.bribevel.chemistrylab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LBL9Test {

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void rightPicksFinishWithThreeStars() throws Exception {
        Activity level = Play.level("lbl9");
        assertEquals(LBL9.class, level.getClass());
        assertEquals(View.INVISIBLE, shown(level, R.id.b7));
        assertEquals(View.INVISIBLE, shown(level, R.id.b22));
        Play.pick(level, 13, 2);                 // the N's lone pair takes the carbon
        assertEquals(View.VISIBLE, shown(level, R.id.b7));
        Play.pick(level, 8, 9);                  // the Cl leaves with its bond
        assertEquals(View.VISIBLE, shown(level, R.id.b22));
        Play.pick(level, 22, 20);                // the base takes an H
        Play.pick(level, 19, 14);                // the N's bond comes back in
        assertEquals(3, Play.stars("lbl9"));
        assertEquals(View.VISIBLE, shown(level, R.id.stars3));
        assertEquals(View.VISIBLE, shown(level, R.id.next));
        assertEquals(View.VISIBLE, shown(level, R.id.menu));
        assertEquals(View.VISIBLE, shown(level, R.id.replay));
        assertFalse(level.findViewById(R.id.b0).isClickable());

        Play.tap(level, R.id.next);
        Intent next = shadowOf(level).getNextStartedActivity();
        assertEquals(FlashCard.class.getName(), next.getComponent().getClassName());
        assertEquals("lbl10", next.getStringExtra("levelKey"));
        Play.tap(level, R.id.replay);
        assertEquals(LBL9.class, Play.follow(level).getClass());
        Play.tap(level, R.id.menu);
        assertEquals(MainMenu.class, Play.follow(level).getClass());
        level.onBackPressed();
        assertEquals("lbl9", shadowOf(level).getNextStartedActivity().getStringExtra("levelKey"));
    }
}
