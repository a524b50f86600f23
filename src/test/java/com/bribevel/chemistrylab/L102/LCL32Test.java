package com.bribevel.chemistrylab.L102;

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
public class LCL32Test {

    private static int seen(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rightPicksPlayToThreeStars() throws Exception {
        Activity level = Play.level("lcl32");
        assertEquals(LCL32.class, level.getClass());
        assertEquals(View.INVISIBLE, seen(level, R.id.b8));
        Play.pick(level, 22, 4);
        Play.pick(level, 5, 6);
        assertEquals(View.VISIBLE, seen(level, R.id.b8));
        Play.pick(level, 7, 23);
        Play.pick(level, 13, 11);
        assertEquals(View.INVISIBLE, seen(level, R.id.b13));
        assertEquals(View.VISIBLE, seen(level, R.id.b18));
        Play.pick(level, 5, 6);
        Play.pick(level, 24, 4);
        assertEquals(View.INVISIBLE, seen(level, R.id.menu));
        Play.pick(level, 11, 12);

        assertEquals(3, Play.stars("lcl32"));
        assertEquals(View.INVISIBLE, seen(level, R.id.b18));
        assertEquals(View.VISIBLE, seen(level, R.id.b13));
        assertFalse(level.findViewById(R.id.b0).isClickable());
        for (int id : new int[] {R.id.menu, R.id.next, R.id.replay, R.id.stars3}) {
            assertEquals(View.VISIBLE, seen(level, id));
        }
        assertEquals(View.INVISIBLE, seen(level, R.id.stars2));

        Play.tap(level, R.id.next);
        Intent next = shadowOf(level).peekNextStartedActivity();
        assertEquals(FlashCard.class.getName(), started(level));
        assertEquals("lcl33", next.getStringExtra("levelKey"));
        Play.tap(level, R.id.replay);
        assertEquals(LCL32.class.getName(), started(level));
        Play.tap(level, R.id.menu);
        assertEquals(MainMenu.class.getName(), started(level));

        Activity again = Play.level("lcl32");
        again.onBackPressed();
        assertEquals("lcl32", shadowOf(again).getNextStartedActivity().getStringExtra("levelKey"));
    }
}
