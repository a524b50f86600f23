package com.bribevel.chemistrylab.L101;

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
public class LBL14Test {

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static int image(Activity a, int id) {
        return shadowOf(((ImageButton) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rightPicksFinishWithThreeStars() throws Exception {
        Activity level = Play.level("lbl14");
        assertEquals(LBL14.class, level.getClass());
        assertEquals(View.VISIBLE, shown(level, R.id.b13));
        Play.pick(level, 4, 19);                 // the alcohol's O takes the acid's H
        Play.pick(level, 20, 21);                // the water's O pulls in the bond
        Play.pick(level, 5, 2);                  // the water leaves
        Play.pick(level, 5, 14);                 // the water takes the H beside the C+
        Play.pick(level, 13, 11);                // the C-H electrons make the C=C
        assertEquals(View.INVISIBLE, shown(level, R.id.b13));
        assertEquals(R.drawable.doublebondvertical, image(level, R.id.b11));
        assertEquals(3, Play.stars("lbl14"));
        assertEquals(View.VISIBLE, shown(level, R.id.stars3));
        assertEquals(View.INVISIBLE, shown(level, R.id.stars2));
        assertEquals(View.VISIBLE, shown(level, R.id.next));
        assertEquals(View.VISIBLE, shown(level, R.id.menu));
        assertEquals(View.VISIBLE, shown(level, R.id.replay));
        assertFalse(level.findViewById(R.id.b0).isClickable());

        Play.tap(level, R.id.next);
        Intent next = shadowOf(level).getNextStartedActivity();
        assertEquals(FlashCard.class.getName(), next.getComponent().getClassName());
        assertEquals("lbl15", next.getStringExtra("levelKey"));
        Play.tap(level, R.id.replay);
        assertEquals(LBL14.class, Play.follow(level).getClass());
        Play.tap(level, R.id.menu);
        assertEquals(MainMenu.class, Play.follow(level).getClass());
        level.onBackPressed();
        assertEquals("lbl14", shadowOf(level).getNextStartedActivity().getStringExtra("levelKey"));
    }
}
