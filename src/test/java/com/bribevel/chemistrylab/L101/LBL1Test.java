package com.bribevel.chemistrylab.L101;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevel.chemistrylab.FlashCard;
import com.bribevel.chemistrylab.Lab101Menu;
import com.bribevel.chemistrylab.MainMenu;
import com.bribevel.chemistrylab.Play;
import com.bribevel.chemistrylab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LBL1Test {

    @Test
    public void playsThroughTheStepTwoCardToThreeStars() throws Exception {
        Activity level = Play.level("lbl1");
        assertEquals(View.INVISIBLE, level.findViewById(R.id.b7).getVisibility());
        Play.pick(level, 3, 13);
        assertEquals(View.VISIBLE, level.findViewById(R.id.b7).getVisibility());
        Intent card = shadowOf(level).getNextStartedActivity();
        assertEquals(FlashCard.class.getName(), card.getComponent().getClassName());
        assertEquals("lbl1e", card.getStringExtra("levelKey"));
        assertFalse(level.isFinishing());
        FlashCard step2 = Play.open(FlashCard.class, card);
        Play.tap(step2, R.id.flashcardimage);
        assertTrue(step2.isFinishing());
        assertEquals(null, shadowOf(step2).getNextStartedActivity());

        Play.pick(level, 9, 12);
        assertEquals(3, Play.stars("lbl1"));
        assertFalse(level.findViewById(R.id.b13).isClickable());
        for (int id : new int[] {R.id.stars3, R.id.menu, R.id.next, R.id.replay}) {
            assertEquals(View.VISIBLE, level.findViewById(id).getVisibility());
        }
        assertEquals(View.INVISIBLE, level.findViewById(R.id.stars2).getVisibility());
        Play.tap(level, R.id.next);
        assertEquals("lbl2", Play.follow(level).getIntent().getStringExtra("levelKey"));

        Activity again = Play.level("lbl1");
        again.onBackPressed();
        assertEquals("lbl1d", Play.follow(again).getIntent().getStringExtra("levelKey"));
    }

    private static int menuStars() {
        ImageView stars = Play.open(Lab101Menu.class, new Intent()).findViewById(R.id.starslbl1);
        return shadowOf(stars.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void wrongPairsFlashThenHintAndStrikesLowerTheStars() throws Exception {
        Activity level = Play.level("lbl1");
        Play.pick(level, 0, 1);
        assertEquals(View.VISIBLE, level.findViewById(R.id.wrong).getVisibility());
        Play.pick(level, 3, 4);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertTrue(((TextView) hint.findViewById(R.id.toasttextView)).getText().toString()
                .startsWith("Try clicking a lone pair of electrons on the water"));
        hint.findViewById(R.id.clipboardimageView).performClick();
        assertFalse(hint.isShowing());
        Play.pick(level, 4, 13, 9, 12);
        assertEquals(2, Play.stars("lbl1"));
        assertEquals(View.VISIBLE, level.findViewById(R.id.stars2).getVisibility());
        assertEquals(R.drawable.stars2, menuStars());

        Play.tap(level, R.id.replay);
        Activity again = Play.follow(level);
        for (int i = 0; i < 6; i++) {
            Play.pick(again, 13, 6);
        }
        Play.pick(again, 3, 13, 9, 12);
        assertEquals(1, Play.stars("lbl1"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.stars1).getVisibility());
        assertEquals(R.drawable.stars1, menuStars());
        Play.tap(again, R.id.menu);
        assertEquals(MainMenu.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
