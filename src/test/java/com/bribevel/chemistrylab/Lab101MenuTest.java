/*
 * Tests the Organic Chemistry 1 level menu under Robolectric: its first-visit hint dialog, the
 * star image each level's slot shows from the count saved in the com.bribevel.stars preferences,
 * and its level buttons and back action. Menus are opened with Play.open, and started screens are
 * read from Robolectric's record of the next started activity.
 */
package com.bribevel.chemistrylab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Lab101MenuTest {

    /**
     * Looks up the view id starslbl<level> by name and returns the drawable resource it shows;
     * level 23, for example, reads starslbl23.
     */
    private static int stars(Lab101Menu menu, int level) {
        return Play.image(menu, menu.getResources().getIdentifier("starslbl" + level, "id", menu.getPackageName()));
    }

    @Test
    public void hintShowsOnTheFirstVisitOnly() {
        Play.open(Lab101Menu.class, new Intent());
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) hint.findViewById(R.id.toasttextView)).getText().toString()
                .startsWith("Here are the Organic Chemistry 1 levels."));
        hint.findViewById(R.id.clipboardimageView).performClick();
        assertFalse(hint.isShowing());
        Play.open(Lab101Menu.class, new Intent());
        // The second open adds no dialog, so the count of shown dialogs stays at the first visit's
        // one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void eachLevelShowsItsStarsAndOutOfRangeShowsNone() {
        // Counts 1 to 3 map to stars1 to stars3. The values 4 and -1 lie outside that range and,
        // like lbl3 with no entry at all, show stars0.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.bribevel.stars", Context.MODE_PRIVATE).edit()
                .putInt("lbl1", 1).putInt("lbl2", 2).putInt("lbl23", 3).putInt("lbl4", 4).putInt("lbl5", -1).commit();
        Lab101Menu menu = Play.open(Lab101Menu.class, new Intent());
        assertEquals(R.drawable.stars1, stars(menu, 1));
        assertEquals(R.drawable.stars2, stars(menu, 2));
        assertEquals(R.drawable.stars3, stars(menu, 23));
        assertEquals(R.drawable.stars0, stars(menu, 3));
        assertEquals(R.drawable.stars0, stars(menu, 4));
        assertEquals(R.drawable.stars0, stars(menu, 5));
    }

    @Test
    public void eachLevelButtonOpensItsCardAndBackOpensTheHallway() {
        Lab101Menu menu = Play.open(Lab101Menu.class, new Intent());
        for (int level = 1; level <= 23; level++) {
            Play.tap(menu, menu.getResources().getIdentifier("imageButtonlbl" + level, "id", menu.getPackageName()));
            Intent card = shadowOf(menu).getNextStartedActivity();
            assertEquals(FlashCard.class.getName(), card.getComponent().getClassName());
            assertEquals("lbl" + level, card.getStringExtra("levelKey"));
        }
        // Level buttons also finish the menu, and the loop shows that taps on it keep starting
        // cards for all 23 levels.
        assertTrue(menu.isFinishing());

        Lab101Menu other = Play.open(Lab101Menu.class, new Intent());
        // Back from the menu starts MainMenu and finishes the menu.
        other.onBackPressed();
        assertEquals(MainMenu.class.getName(),
                shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }
}
