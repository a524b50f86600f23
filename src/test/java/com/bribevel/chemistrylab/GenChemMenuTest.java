/*
 * Checks the general chemistry menu: its progress line, its hint on the first visit, and its topic
 * buttons. progress() opens a fresh menu on each call, so the line is worked out again from the
 * saved scores. The progress test stores 1 for ids 6 to 1163. A 0 at id 1 still leaves 100 %,
 * while a 0 at id 1163 drops it to 99 %.
 */
package com.bribevel.chemistrylab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GenChemMenuTest {

    private static String progress() {
        GenChemMenu menu = Play.open(GenChemMenu.class, new Intent());
        return ((TextView) menu.findViewById(R.id.textView2)).getText().toString();
    }

    @Test
    public void progressCountsTheRightAnswersOfAllQuestions() {
        assertEquals("Progress: 0 %", progress());
        SharedPreferences.Editor scores = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.bribevel.scores", Context.MODE_PRIVATE).edit();
        for (int id = 6; id <= 1163; id++) {
            scores.putInt(Integer.toString(id), 1);
        }
        // commit() writes all of this editor's pending puts, including the loop's, before the menu
        // is opened again.
        scores.putInt("1", 0).commit();
        assertEquals("Congrats!! 100 %", progress());
        // The same editor is reused; this commit only changes id 1163 to 0.
        scores.putInt("1163", 0).commit();
        assertEquals("Progress: 99 %", progress());
    }

    @Test
    public void hintShowsOnTheFirstVisitOnly() {
        Play.open(GenChemMenu.class, new Intent());
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) hint.findViewById(R.id.toasttextView)).getText().toString()
                .startsWith("Click on a book then click on a chapter."));
        hint.findViewById(R.id.clipboardimageView).performClick();
        assertFalse(hint.isShowing());
        Play.open(GenChemMenu.class, new Intent());
        // The second menu shows no dialog of its own, so the hint appears only once.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void eachTopicOpensItsContentsAndBackOpensTheHallway() {
        GenChemMenu menu = Play.open(GenChemMenu.class, new Intent());
        ViewGroup list = (ViewGroup) menu.findViewById(R.id.textView2).getParent();
        // The loop starts at child 1 and treats every later child as a topic button, 16 in all.
        assertEquals(17, list.getChildCount());
        for (int i = 1; i < list.getChildCount(); i++) {
            Button topic = (Button) list.getChildAt(i);
            topic.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // the intent its own click started.
            Intent contents = shadowOf(menu).getNextStartedActivity();
            assertEquals(GenChemContents.class.getName(), contents.getComponent().getClassName());
            assertEquals(topic.getText().toString(), contents.getStringExtra("levelKey"));
        }
        // Once the clicks are done the menu is finishing, so a topic click also closes the menu.
        assertTrue(menu.isFinishing());

        GenChemMenu other = Play.open(GenChemMenu.class, new Intent());
        other.onBackPressed();
        assertEquals(MainMenu.class.getName(),
                shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }
}
