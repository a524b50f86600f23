/*
 * Tests the lab 102 level menu under Robolectric: the star image of each level slot, read from the
 * counts saved in the com.bribevel.stars preferences, and that each of its 50 level buttons starts
 * FlashCard with a key from lcl1 to lcl50 while back starts MainMenu.
 */
package com.bribevel.chemistrylab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Lab102MenuTest {

    /**
     * Finds the view starslcl<level> by name, such as starslcl25 for level 25, and returns the
     * drawable it shows.
     */
    private static int stars(Lab102Menu menu, int level) {
        return Play.image(menu, menu.getResources().getIdentifier("starslcl" + level, "id", menu.getPackageName()));
    }

    @Test
    public void eachLevelShowsItsStarsAndOutOfRangeShowsNone() {
        // lcl4 is saved as 7, above the 1 to 3 that map to star images, and shows stars0 like
        // lcl2, which has no entry.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.bribevel.stars", Context.MODE_PRIVATE).edit()
                .putInt("lcl1", 1).putInt("lcl25", 2).putInt("lcl50", 3).putInt("lcl4", 7).commit();
        Lab102Menu menu = Play.open(Lab102Menu.class, new Intent());
        assertEquals(R.drawable.stars1, stars(menu, 1));
        assertEquals(R.drawable.stars2, stars(menu, 25));
        assertEquals(R.drawable.stars3, stars(menu, 50));
        assertEquals(R.drawable.stars0, stars(menu, 2));
        assertEquals(R.drawable.stars0, stars(menu, 4));
    }

    @Test
    public void eachLevelButtonOpensItsCardAndBackOpensTheHallway() {
        Lab102Menu menu = Play.open(Lab102Menu.class, new Intent());
        for (int level = 1; level <= 50; level++) {
            Play.tap(menu, menu.getResources().getIdentifier("imageButtonlcl" + level, "id", menu.getPackageName()));
            Intent card = shadowOf(menu).getNextStartedActivity();
            assertEquals(FlashCard.class.getName(), card.getComponent().getClassName());
            assertEquals("lcl" + level, card.getStringExtra("levelKey"));
        }
        // The menu is finishing after the taps, and each tap still started the card it names.
        assertTrue(menu.isFinishing());

        Lab102Menu other = Play.open(Lab102Menu.class, new Intent());
        other.onBackPressed();
        assertEquals(MainMenu.class.getName(),
                shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }
}
