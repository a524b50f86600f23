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
public class LCL19Test {

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void rightPicksEarnThreeStars() throws Exception {
        Activity level = Play.level("lcl19");
        assertEquals(View.INVISIBLE, shown(level, R.id.b12));
        assertEquals(View.INVISIBLE, shown(level, R.id.b20));
        Play.pick(level, 17, 3);
        assertEquals(View.VISIBLE, shown(level, R.id.b12));
        assertEquals(View.VISIBLE, shown(level, R.id.b20));
        Play.pick(level, 2, 1);
        Play.pick(level, 25, 16);
        Play.pick(level, 15, 14);
        assertEquals(3, Play.stars("lcl19"));
        assertEquals(R.drawable.lonepairhorizontal, shadowOf(
                ((ImageButton) level.findViewById(R.id.b15)).getDrawable()).getCreatedFromResId());
        assertFalse(level.findViewById(R.id.b24).isClickable());
        for (int id : new int[] {R.id.menu, R.id.next, R.id.replay, R.id.stars3}) {
            assertEquals(View.VISIBLE, shown(level, id));
        }
        assertEquals(View.INVISIBLE, shown(level, R.id.stars2));

        Play.tap(level, R.id.next);
        Intent next = shadowOf(level).getNextStartedActivity();
        assertEquals(FlashCard.class.getName(), next.getComponent().getClassName());
        assertEquals("lcl20", next.getStringExtra("levelKey"));
        Play.tap(level, R.id.replay);
        assertEquals(LCL19.class.getName(),
                shadowOf(level).getNextStartedActivity().getComponent().getClassName());
        Play.tap(level, R.id.menu);
        assertEquals(MainMenu.class.getName(),
                shadowOf(level).getNextStartedActivity().getComponent().getClassName());
        level.onBackPressed();
        assertEquals("lcl19", shadowOf(level).getNextStartedActivity().getStringExtra("levelKey"));
    }
}
