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
public class LCL25Test {

    private static int seen(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void rightPicksPlayToThreeStars() throws Exception {
        Activity level = Play.level("lcl25");
        assertEquals(LCL25.class, level.getClass());
        Play.pick(level, 5, 23);
        Play.pick(level, 24, 25);
        Play.pick(level, 7, 4);
        Play.pick(level, 28, 22);
        assertEquals(View.VISIBLE, seen(level, R.id.b20));
        assertEquals(View.INVISIBLE, seen(level, R.id.menu));
        Play.pick(level, 19, 18);

        assertEquals(3, Play.stars("lcl25"));
        assertEquals(View.INVISIBLE, seen(level, R.id.b20));
        assertFalse(level.findViewById(R.id.b0).isClickable());
        for (int id : new int[] {R.id.menu, R.id.next, R.id.replay, R.id.stars3}) {
            assertEquals(View.VISIBLE, seen(level, id));
        }
        assertEquals(View.INVISIBLE, seen(level, R.id.stars2));

        Play.tap(level, R.id.next);
        Intent next = shadowOf(level).getNextStartedActivity();
        assertEquals(FlashCard.class.getName(), next.getComponent().getClassName());
        assertEquals("lcl27", next.getStringExtra("levelKey"));

        Activity again = Play.level("lcl25");
        again.onBackPressed();
        assertEquals("lcl25", shadowOf(again).getNextStartedActivity().getStringExtra("levelKey"));
    }
}
