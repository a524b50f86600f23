package com.bribevel.chemistrylab.L102;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.bribevel.chemistrylab.FlashCard;
import com.bribevel.chemistrylab.MainMenu;
import com.bribevel.chemistrylab.Play;
import com.bribevel.chemistrylab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LCL16Test {

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void rightPicksEarnThreeStars() throws Exception {
        Activity level = Play.level("lcl16");
        assertEquals(View.INVISIBLE, shown(level, R.id.b4));
        assertEquals(View.INVISIBLE, shown(level, R.id.b23));
        Play.pick(level, 2, 24);
        assertEquals(View.VISIBLE, shown(level, R.id.b23));
        assertEquals(View.VISIBLE, shown(level, R.id.b29));
        Play.pick(level, 25, 26);
        Play.pick(level, 27, 8);
        Play.pick(level, 10, 5);
        assertEquals(3, Play.stars("lcl16"));
        assertEquals(R.drawable.doublebondvertical, shadowOf(
                ((ImageButton) level.findViewById(R.id.b5)).getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, shown(level, R.id.b29));
        assertFalse(level.findViewById(R.id.b24).isClickable());
        for (int id : new int[] {R.id.menu, R.id.next, R.id.replay, R.id.stars3}) {
            assertEquals(View.VISIBLE, shown(level, id));
        }
        assertEquals(View.INVISIBLE, shown(level, R.id.stars2));

        Play.tap(level, R.id.next);
        Intent next = shadowOf(level).getNextStartedActivity();
        assertEquals(FlashCard.class.getName(), next.getComponent().getClassName());
        assertEquals("lcl17", next.getStringExtra("levelKey"));
        Play.tap(level, R.id.replay);
        assertEquals(LCL16.class.getName(),
                shadowOf(level).getNextStartedActivity().getComponent().getClassName());
        Play.tap(level, R.id.menu);
        assertEquals(MainMenu.class.getName(),
                shadowOf(level).getNextStartedActivity().getComponent().getClassName());
        level.onBackPressed();
        assertEquals("lcl16", shadowOf(level).getNextStartedActivity().getStringExtra("levelKey"));
    }
}
