/*
 * Tests the periodic-table screen under Robolectric: its hint shows on the first visit only, and
 * both tapping the table image and pressing back start the hallway, MainMenu, and finish the
 * screen.
 */
package com.bribevel.chemistrylab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PeriodicTableTest {

    @Test
    public void hintShowsOnceAndTappingTheCloseUpOpensTheHallway() {
        PeriodicTable table = Play.open(PeriodicTable.class, new Intent());
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) hint.findViewById(R.id.toasttextView)).getText().toString()
                .startsWith("Here is a close up of the periodic table."));
        hint.findViewById(R.id.clipboardimageView).performClick();
        assertFalse(hint.isShowing());

        ViewGroup content = (ViewGroup) table.findViewById(android.R.id.content);
        // The close-up is reached by position, as the first child of the root view under
        // android.R.id.content, so a layout that moves it breaks this lookup.
        ImageButton closeUp = (ImageButton) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(R.drawable.periodictable, shadowOf(closeUp.getDrawable()).getCreatedFromResId());
        closeUp.performClick();
        assertEquals(MainMenu.class.getName(),
                shadowOf(table).getNextStartedActivity().getComponent().getClassName());
        assertTrue(table.isFinishing());

        PeriodicTable again = Play.open(PeriodicTable.class, new Intent());
        // Still only one dialog has been shown after the second open, so the hint does not come
        // back.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Back leads where the close-up does: it starts MainMenu and finishes the screen.
        again.onBackPressed();
        assertEquals(MainMenu.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
