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
public class LBL10Test {

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static int image(Activity a, int id) {
        return shadowOf(((ImageButton) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rightPicksFinishWithThreeStars() throws Exception {
        Activity level = Play.level("lbl10");
        assertEquals(LBL10.class, level.getClass());
        Play.pick(level, 4, 18);                 // the alcohol's O takes the acid's H
        assertEquals(R.drawable.singlebondvertical, image(level, R.id.b4));
        Play.pick(level, 19, 20);                // the water's O pulls in the bond
        Play.pick(level, 11, 6);                 // the other alcohol's O attacks the carbon
        Play.pick(level, 3, 13);                 // a water takes the ether's H
        Play.pick(level, 12, 10);                // the O takes back its last bond
        assertEquals(R.drawable.lonepairhorizontal, image(level, R.id.b12));
        assertEquals(3, Play.stars("lbl10"));
        assertEquals(View.VISIBLE, shown(level, R.id.stars3));
        assertEquals(View.INVISIBLE, shown(level, R.id.stars2));
        assertEquals(View.VISIBLE, shown(level, R.id.next));
        assertEquals(View.VISIBLE, shown(level, R.id.menu));
        assertEquals(View.VISIBLE, shown(level, R.id.replay));
        assertFalse(level.findViewById(R.id.b0).isClickable());

        Play.tap(level, R.id.next);
        Intent next = shadowOf(level).getNextStartedActivity();
        assertEquals(FlashCard.class.getName(), next.getComponent().getClassName());
        assertEquals("lbl11", next.getStringExtra("levelKey"));
        Play.tap(level, R.id.replay);
        assertEquals(LBL10.class, Play.follow(level).getClass());
        Play.tap(level, R.id.menu);
        assertEquals(MainMenu.class, Play.follow(level).getClass());
        level.onBackPressed();
        assertEquals("lbl10", shadowOf(level).getNextStartedActivity().getStringExtra("levelKey"));
    }
}
