/*
 * Plays Lab 101 level 1. The first test takes the right path, including the "lbl1e" card that the
 * level starts over itself after its first step, and ends with three stars, checked against "lbl2"
 * and "lbl1d". The second test shows that a wrong pair flashes the wrong sign and that a later
 * wrong pair raises a hint. It also shows that these strikes bring the stars down to two, and that
 * a replay with six wrong picks brings them to one, in both the level and the Lab 101 menu.
 */
package com.bribevel.chemistrylab.L101;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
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
        assertEquals(View.INVISIBLE, Play.shown(level, R.id.b7));
        Play.pick(level, 3, 13);
        // The first right pick shows b7 and starts the step-two card, while level 1 keeps running
        // and does not finish.
        assertEquals(View.VISIBLE, Play.shown(level, R.id.b7));
        Intent card = shadowOf(level).getNextStartedActivity();
        assertEquals(FlashCard.class.getName(), card.getComponent().getClassName());
        assertEquals("lbl1e", card.getStringExtra("levelKey"));
        assertFalse(level.isFinishing());
        // The card is opened from the intent level 1 started, so it parses "lbl1e" as it would in
        // the app. goOn then finishes it without starting anything.
        FlashCard step2 = Play.open(FlashCard.class, card);
        Play.tap(step2, R.id.flashcardimage);
        assertTrue(step2.isFinishing());
        assertEquals(null, shadowOf(step2).getNextStartedActivity());

        Play.pick(level, 9, 12);
        // After the second step, b13 no longer takes taps.
        assertFalse(level.findViewById(R.id.b13).isClickable());
        Play.assertThreeStarsEnd(level, "lbl1", "lbl2", "lbl1d");
    }

    /**
     * Opens a fresh Lab101Menu on each call, so the star image comes from the stars saved last.
     */
    private static int menuStars() {
        return Play.image(Play.open(Lab101Menu.class, new Intent()), R.id.starslbl1);
    }

    @Test
    public void wrongPairsFlashThenHintAndStrikesLowerTheStars() throws Exception {
        Activity level = Play.level("lbl1");
        Play.pick(level, 0, 1);
        assertEquals(View.VISIBLE, Play.shown(level, R.id.wrong));
        // The second wrong pair raises the hint dialog; the first one only showed the wrong sign.
        Play.pick(level, 3, 4);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertTrue(((TextView) hint.findViewById(R.id.toasttextView)).getText().toString()
                .startsWith("Try clicking a lone pair of electrons on the water"));
        hint.findViewById(R.id.clipboardimageView).performClick();
        assertFalse(hint.isShowing());
        Play.pick(level, 4, 13, 9, 12);
        // Two wrong pairs before the finish cost one star: "lbl1" is saved as 2 and the stars2
        // image shows.
        assertEquals(2, Play.stars("lbl1"));
        assertEquals(View.VISIBLE, Play.shown(level, R.id.stars2));
        assertEquals(R.drawable.stars2, menuStars());

        Play.tap(level, R.id.replay);
        Activity again = Play.follow(level);
        // Six wrong picks on the replay. After the finish, "lbl1" holds 1, so the replay
        // overwrites the earlier 2 and does not keep the better score.
        for (int i = 0; i < 6; i++) {
            Play.pick(again, 13, 6);
        }
        Play.pick(again, 3, 13, 9, 12);
        assertEquals(1, Play.stars("lbl1"));
        assertEquals(View.VISIBLE, Play.shown(again, R.id.stars1));
        assertEquals(R.drawable.stars1, menuStars());
        // The level's menu button opens MainMenu, not the Lab 101 menu.
        Play.tap(again, R.id.menu);
        assertEquals(MainMenu.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
