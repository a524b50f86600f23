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
public class LCL35Test {

    private static int seen(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void rightPicksPlayToThreeStars() throws Exception {
        Activity level = Play.level("lcl35");
        assertEquals(LCL35.class, level.getClass());
        Play.pick(level, 0, 15);
        Play.pick(level, 16, 17);
        assertEquals(View.VISIBLE, seen(level, R.id.b23));
        Play.pick(level, 25, 3);
        assertEquals(View.INVISIBLE, seen(level, R.id.b23));
        assertEquals(View.INVISIBLE, seen(level, R.id.b29));
        assertEquals(View.INVISIBLE, seen(level, R.id.menu));
        Play.pick(level, 2, 1);

        assertEquals(3, Play.stars("lcl35"));
        assertFalse(level.findViewById(R.id.b0).isClickable());
        for (int id : new int[] {R.id.menu, R.id.next, R.id.replay, R.id.stars3}) {
            assertEquals(View.VISIBLE, seen(level, id));
        }
        assertEquals(View.INVISIBLE, seen(level, R.id.stars2));

        Play.tap(level, R.id.next);
        Intent next = shadowOf(level).getNextStartedActivity();
        assertEquals(FlashCard.class.getName(), next.getComponent().getClassName());
        assertEquals("lcl36", next.getStringExtra("levelKey"));

        Activity again = Play.level("lcl35");
        again.onBackPressed();
        assertEquals("lcl35", shadowOf(again).getNextStartedActivity().getStringExtra("levelKey"));
    }
}
