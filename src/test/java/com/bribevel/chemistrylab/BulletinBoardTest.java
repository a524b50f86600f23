/*
 * Checks the bulletin board screen. The back sign (bb1) and the back key both start MainMenu and
 * finish the board. The rate button (bb2) starts an ACTION_VIEW intent for the app's market page
 * and leaves the board open, whether or not anything can handle that intent.
 */
package com.bribevel.chemistrylab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BulletinBoardTest {

    @Test
    public void backSignAndBackKeyOpenTheHallway() {
        BulletinBoard board = Play.open(BulletinBoard.class, new Intent());
        Play.tap(board, R.id.bb1);
        assertEquals(MainMenu.class.getName(),
                shadowOf(board).getNextStartedActivity().getComponent().getClassName());
        // isFinishing shows the board called finish() after starting MainMenu, so it does not stay
        // on the back stack under it.
        assertTrue(board.isFinishing());

        BulletinBoard other = Play.open(BulletinBoard.class, new Intent());
        other.onBackPressed();
        assertEquals(MainMenu.class.getName(),
                shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }

    @Test
    public void rateAsksForTheStorePageOfTheApp() {
        BulletinBoard board = Play.open(BulletinBoard.class, new Intent());
        Play.tap(board, R.id.bb2);
        Intent store = shadowOf(board).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market: scheme with details?id= and the package name is the form the Play Store app
        // resolves.
        assertEquals("market://details?id=com.bribevel.chemistrylab", store.getDataString());
        assertFalse(board.isFinishing());
    }

    @Test
    public void rateWithNoStoreAppLeavesTheScreenAsItIs() {
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves, so the board has to handle that without starting anything or
        // finishing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        BulletinBoard board = Play.open(BulletinBoard.class, new Intent());
        Play.tap(board, R.id.bb2);
        assertNull(shadowOf(board).getNextStartedActivity());
        assertFalse(board.isFinishing());
    }
}
