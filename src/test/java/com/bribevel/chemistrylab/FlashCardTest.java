/*
 * Tests how FlashCard routes a tap. The key's first three letters pick Lab 101 or 102 for the
 * title and the menu. A level with its own screen opens that screen, one without opens the next
 * level's card, and the last level opens the lab menu. "lbl1e" only closes itself. The activities
 * that Play.level returns are checked against the screen goOn picks for each key.
 */
package com.bribevel.chemistrylab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bribevel.chemistrylab.L101.LBL1;
import com.bribevel.chemistrylab.L102.LCL2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashCardTest {

    @Test
    public void levelButtonOpensCardThatLeadsIntoTheLevel() throws Exception {
        Lab101Menu menu = Play.open(Lab101Menu.class, new Intent());
        Play.tap(menu, R.id.imageButtonlbl3);
        Activity card = Play.follow(menu);
        assertEquals("Lab 101 - Level 3", Play.text(card, R.id.flashcardtitle));
        Play.tap(card, R.id.flashcardimage);
        assertEquals("com.bribevel.chemistrylab.L101.LBL3",
                shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        // The card finishes after starting the level, so backing out of the level does not return
        // to the card.
        assertTrue(card.isFinishing());

        assertEquals(LCL2.class, Play.level("lcl2").getClass());
        assertEquals(DrawerPractice.class, Play.level("lbl2").getClass());
        // "lbl1d" parses to level 1 with card letter "d". levelScreen returns null early only for
        // "b", so this card still opens LBL1.
        assertEquals(LBL1.class, Play.level("lbl1d").getClass());
    }

    @Test
    public void cardWithoutScreenGoesOnToTheNextCardAndLastToTheMenu() throws Exception {
        // "lbl2b" has the letter "b", so levelScreen returns null. Since 2 < 23, goOn starts the
        // card for "lbl3" and not DrawerPractice.
        Activity next = Play.level("lbl2b");
        assertEquals("Lab 101 - Level 3", Play.text(next, R.id.flashcardtitle));
        assertEquals("lbl3", next.getIntent().getStringExtra("levelKey"));
        // The lcl switch has no case for level 1, so "lcl1" falls through to the card for "lcl2".
        assertEquals("Lab 102 - Level 2", Play.text(Play.level("lcl1"), R.id.flashcardtitle));
        // 23 and 50 are goOn's lastLevel values, so neither key moves on to another card; each
        // opens its lab's menu.
        assertEquals(Lab101Menu.class, Play.level("lbl23").getClass());
        assertEquals(Lab102Menu.class, Play.level("lcl50").getClass());
    }

    @Test
    public void stepTwoCardClosesOverLevelOne() {
        FlashCard card = Play.card("lbl1e");
        Play.tap(card, R.id.flashcardimage);
        assertTrue(card.isFinishing());
        // goOn only finishes the "lbl1e" card and starts nothing, so the running level 1 comes
        // back on top.
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void backOpensTheLabMenu() throws Exception {
        // Back ignores the level and the card letter: only the lab prefix decides which menu
        // starts.
        FlashCard card = Play.card("lcl7");
        card.onBackPressed();
        assertEquals(Lab102Menu.class, Play.follow(card).getClass());
        FlashCard other = Play.card("lbl4");
        other.onBackPressed();
        assertEquals(Lab101Menu.class, Play.follow(other).getClass());
    }
}
