package com.bribevel.chemistrylab.L102;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bribevel.chemistrylab.Play;
import com.bribevel.chemistrylab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LCL7Test {

    @Test
    public void rightPairsEarnThreeStars() throws Exception {
        Activity level = Play.level("lcl7");
        assertEquals(R.drawable.lonepairhorizontal, Play.image(level, R.id.b19));
        Play.pick(level, 20, 4); // hydroxide pulls H off the alcohol
        assertEquals(R.drawable.singlebondvertical, Play.image(level, R.id.b19));
        Play.pick(level, 3, 2); // the O-H bond comes in: alkoxide
        assertEquals(R.drawable.lonepairhorizontal, Play.image(level, R.id.b3));
        Play.pick(level, 6, 12); // the alkoxide attacks the CH2 next to Br
        assertFalse(level.findViewById(R.id.b24).isClickable());
        Play.assertThreeStarsEnd(level, "lcl7", "lcl8");
    }

    /** Plays the three right pairs, then goes by menu and the hallway's door to Lab102Menu. */
    private static int finishAndReadMenuStars(Activity level) throws Exception {
        Play.pick(level, 20, 4);
        Play.pick(level, 3, 2);
        Play.pick(level, 6, 12);
        Play.tap(level, R.id.menu);
        Activity hallway = Play.follow(level);
        Play.tap(hallway, R.id.imageButton3);
        return Play.image(Play.follow(hallway), R.id.starslcl7);
    }

    @Test
    public void missesShowTheHintAndCostStars() throws Exception {
        Activity level = Play.level("lcl7");
        Play.pick(level, 0, 1); // a wrong pair flashes the cross
        assertEquals(View.VISIBLE, Play.shown(level, R.id.wrong));
        Play.pick(level, 0, 1);
        Play.pick(level, 9, 23);
        Play.pick(level, 20, 21); // two picks of one group miss too
        Play.pick(level, 4, 4);
        assertNull(ShadowDialog.getLatestDialog());
        Play.pick(level, 0, 1); // the sixth miss of a step brings the hint
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals("Hydroxide will pull an H off of the Alcohol.",
                ((TextView) hint.findViewById(R.id.toasttextView)).getText().toString());
        hint.findViewById(R.id.clipboardimageView).performClick();
        assertFalse(hint.isShowing());
        assertEquals(R.drawable.stars1, finishAndReadMenuStars(level));
        assertEquals(1, Play.stars("lcl7"));

        level = Play.level("lcl7");
        Play.pick(level, 0, 1);
        Play.pick(level, 20, 21);
        assertEquals(R.drawable.stars2, finishAndReadMenuStars(level));
        assertEquals(2, Play.stars("lcl7"));
    }
}
