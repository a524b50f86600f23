/*
 * Tests the hallway screen under Robolectric: the hint dialog it shows on the first visit and
 * closes when its image is tapped, the screen each door button starts, and that back neither
 * finishes it nor starts anything.
 */
package com.bribevel.chemistrylab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void hintShowsOnTheFirstVisitOnlyAndItsImageClosesIt() {
        Play.open(MainMenu.class, new Intent());
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertTrue(((TextView) hint.findViewById(R.id.toasttextView)).getText().toString()
                .startsWith("This is the main lab hallway."));
        hint.findViewById(R.id.clipboardimageView).performClick();
        assertFalse(hint.isShowing());

        Play.open(MainMenu.class, new Intent());
        // The second open shows no new dialog, so the first visit is remembered beyond one screen
        // instance.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void eachDoorOpensItsScreenAndLeavesTheHallway() {
        // doors and screens are parallel arrays, so doors[i] must start screens[i]; for example
        // imageButton3 starts Lab102Menu.
        int[] doors = {R.id.imageButton2, R.id.imageButton3, R.id.imageButton4, R.id.imageButton5, R.id.imageButton7};
        Class<?>[] screens = {Lab101Menu.class, Lab102Menu.class, BulletinBoard.class, PeriodicTable.class, GenChemMenu.class};
        for (int i = 0; i < doors.length; i++) {
            // A new hallway is opened for each door, because each door finishes the hallway it is
            // tapped on.
            MainMenu hallway = Play.open(MainMenu.class, new Intent());
            Play.tap(hallway, doors[i]);
            assertEquals(screens[i].getName(),
                    shadowOf(hallway).getNextStartedActivity().getComponent().getClassName());
            assertTrue(hallway.isFinishing());
        }
    }

    @Test
    public void backDoesNothing() {
        MainMenu hallway = Play.open(MainMenu.class, new Intent());
        // Back is swallowed: the hallway stays open and no next activity is recorded.
        hallway.onBackPressed();
        assertFalse(hallway.isFinishing());
        assertNull(shadowOf(hallway).getNextStartedActivity());
    }
}
