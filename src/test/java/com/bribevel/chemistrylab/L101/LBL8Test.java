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
public class LBL8Test {

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void rightPicksFinishWithThreeStars() throws Exception {
        Activity level = Play.level("lbl8");
        assertEquals(LBL8.class, level.getClass());
        assertEquals(View.INVISIBLE, shown(level, R.id.b23));
        Play.pick(level, 5, 15);                 // the N's lone pair takes a Br
        assertEquals(View.VISIBLE, shown(level, R.id.b24));
        Play.pick(level, 16, 17);                // the bond pulls in the other Br
        assertEquals(3, Play.stars("lbl8"));
        assertEquals(View.VISIBLE, shown(level, R.id.stars3));
        assertEquals(View.VISIBLE, shown(level, R.id.next));
        assertEquals(View.VISIBLE, shown(level, R.id.menu));
        assertEquals(View.VISIBLE, shown(level, R.id.replay));
        assertFalse(level.findViewById(R.id.b0).isClickable());

        Play.tap(level, R.id.next);
        Intent next = shadowOf(level).getNextStartedActivity();
        assertEquals(FlashCard.class.getName(), next.getComponent().getClassName());
        assertEquals("lbl9", next.getStringExtra("levelKey"));
        Play.tap(level, R.id.replay);
        assertEquals(LBL8.class, Play.follow(level).getClass());
        Play.tap(level, R.id.menu);
        assertEquals(MainMenu.class, Play.follow(level).getClass());
        level.onBackPressed();
        assertEquals("lbl8", shadowOf(level).getNextStartedActivity().getStringExtra("levelKey"));
    }
}
