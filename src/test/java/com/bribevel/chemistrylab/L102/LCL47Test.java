package com.bribevel.chemistrylab.L102;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bribevel.chemistrylab.FlashCard;
import com.bribevel.chemistrylab.Play;
import com.bribevel.chemistrylab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LCL47Test {

    private static int seen(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void rightPicksPlayToThreeStars() throws Exception {
        Activity level = Play.level("lcl47");
        assertEquals(LCL47.class, level.getClass());
        assertEquals(View.INVISIBLE, seen(level, R.id.b11));
        Play.pick(level, 18, 3);
        Play.pick(level, 2, 1);
        assertEquals(View.INVISIBLE, seen(level, R.id.b2));
        Play.pick(level, 9, 10);
        assertEquals(View.VISIBLE, seen(level, R.id.b11));
        Play.pick(level, 11, 21);
        Play.pick(level, 23, 19);
        Play.pick(level, 22, 5);
        Play.pick(level, 4, 6);
        assertEquals(View.INVISIBLE, seen(level, R.id.b4));
        Play.pick(level, 9, 10);
        Play.pick(level, 9, 5);
        assertEquals(View.INVISIBLE, seen(level, R.id.menu));
        Play.pick(level, 23, 19);

        assertEquals(3, Play.stars("lcl47"));
        assertFalse(level.findViewById(R.id.b0).isClickable());
        for (int id : new int[] {R.id.menu, R.id.next, R.id.replay, R.id.stars3}) {
            assertEquals(View.VISIBLE, seen(level, id));
        }
        assertEquals(View.INVISIBLE, seen(level, R.id.stars2));

        Play.tap(level, R.id.next);
        Intent next = shadowOf(level).getNextStartedActivity();
        assertEquals(FlashCard.class.getName(), next.getComponent().getClassName());
        assertEquals("lcl48", next.getStringExtra("levelKey"));

        Activity again = Play.level("lcl47");
        again.onBackPressed();
        assertEquals("lcl47", shadowOf(again).getNextStartedActivity().getStringExtra("levelKey"));
    }
}
