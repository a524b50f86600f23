package com.bribevel.chemistrylab.L102;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.bribevel.chemistrylab.FlashCard;
import com.bribevel.chemistrylab.Play;
import com.bribevel.chemistrylab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LCL7Test {

    private static int drawn(View piece) {
        return shadowOf(((ImageButton) piece).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rightPairsEarnThreeStars() throws Exception {
        Activity level = Play.level("lcl7");
        ImageButton pair = level.findViewById(R.id.b19);
        assertEquals(R.drawable.lonepairhorizontal, drawn(pair));
        Play.pick(level, 20, 4); // hydroxide pulls H off the alcohol
        assertEquals(R.drawable.singlebondvertical, drawn(pair));
        Play.pick(level, 3, 2); // the O-H bond comes in: alkoxide
        assertEquals(R.drawable.lonepairhorizontal, drawn(level.findViewById(R.id.b3)));
        Play.pick(level, 6, 12); // the alkoxide attacks the CH2 next to Br

        assertEquals(3, Play.stars("lcl7"));
        assertEquals(View.VISIBLE, level.findViewById(R.id.stars3).getVisibility());
        assertEquals(View.INVISIBLE, level.findViewById(R.id.stars2).getVisibility());
        for (int id : new int[] {R.id.menu, R.id.next, R.id.replay}) {
            assertEquals(View.VISIBLE, level.findViewById(id).getVisibility());
        }
        assertFalse(level.findViewById(R.id.b0).isClickable());
        assertFalse(level.findViewById(R.id.b24).isClickable());

        Play.tap(level, R.id.next);
        Intent next = shadowOf(level).getNextStartedActivity();
        assertEquals(FlashCard.class.getName(), next.getComponent().getClassName());
        assertEquals("lcl8", next.getStringExtra("levelKey"));
        level.onBackPressed();
        assertEquals("lcl7", shadowOf(level).getNextStartedActivity().getStringExtra("levelKey"));
    }
}
