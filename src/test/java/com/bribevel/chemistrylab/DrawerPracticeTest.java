/*
 * Drives the level 2 drawer practice screen. hintAfterTaps works out which taps on the main
 * content raise a hint dialog. The test then opens the drawer, taps the solution and checks the
 * card it leads to, and finally checks that back opens the Lab 101 menu.
 */
package com.bribevel.chemistrylab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DrawerPracticeTest {

    /**
     * Resets the recorded dialogs first, so getLatestDialog sees only a dialog raised by these
     * taps. Returns null when none appeared; otherwise returns the hint's text after tapping the
     * clipboard image to close it, so the next call starts clear.
     */
    private static String hintAfterTaps(View screen, int taps) {
        ShadowDialog.reset();
        for (int i = 0; i < taps; i++) {
            screen.performClick();
        }
        Dialog hint = ShadowDialog.getLatestDialog();
        if (hint == null) {
            return null;
        }
        String text = ((TextView) hint.findViewById(R.id.toasttextView)).getText().toString();
        hint.findViewById(R.id.clipboardimageView).performClick();
        return text;
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void hintsOnThirdTapThenEverySecondAndSolutionInTheDrawerFinishes() throws Exception {
        Activity practice = Play.level("lbl2");
        // The solution may fill the screen's height in pixels: 2 per dp at xhdpi.
        assertEquals(2 * practice.getResources().getConfiguration().screenHeightDp,
                ((ImageButton) practice.findViewById(R.id.solution)).getMaxHeight());
        DrawerLayout drawer = practice.findViewById(R.id.drawer_layout);
        // A DrawerLayout's first child is its main content, so the counted taps land on the screen
        // and not on the drawer panel.
        View screen = drawer.getChildAt(0);
        // The tap count runs on across calls: taps 1 and 2 give nothing, tap 3 the first hint, tap
        // 4 nothing and tap 5 a hint again, which is a hint on the third tap and then on every
        // second one.
        assertNull(hintAfterTaps(screen, 2));
        assertTrue(hintAfterTaps(screen, 1).startsWith("Make sure you go all the way off the left edge"));
        assertNull(hintAfterTaps(screen, 1));
        assertNotNull(hintAfterTaps(screen, 1));

        // The animated form settles only in draw(), which Robolectric does not run.
        drawer.openDrawer(Gravity.START, false);
        Play.idle(1000);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertTrue(practice.findViewById(R.id.solution).isShown());
        Play.tap(practice, R.id.solution);
        // The solution leads to the card "lbl2b". FlashCard gives the letter "b" no level screen,
        // so that card goes on to level 3.
        assertEquals("lbl2b", Play.follow(practice).getIntent().getStringExtra("levelKey"));

        Activity again = Play.level("lbl2");
        again.onBackPressed();
        // Back from the practice screen reaches the Lab 101 menu, the same menu that FlashCard's
        // back key opens for an lbl card.
        assertEquals(Lab101Menu.class, Play.follow(again).getClass());
    }
}
