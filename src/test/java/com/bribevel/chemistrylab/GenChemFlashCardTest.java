/*
 * Plays general chemistry chapters through GenChemFlashCard and checks what each answer writes to
 * the "com.bribevel.scores" preferences: 1 for right and 0 for wrong, keyed by the question's id.
 * The first test goes from menu to topic to chapter, answers eight questions with two wrong on
 * purpose, then follows the score dialog back to the list and the menu. The second opens the card
 * directly. It shows that extra taps are ignored while an answer shows, and that leaving with back
 * stops the score dialog.
 */
package com.bribevel.chemistrylab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GenChemFlashCardTest {

    @Test
    public void chapterPlayedToItsEndIsScoredInTheListAndTheProgress() throws Exception {
        GenChemMenu menu = Play.open(GenChemMenu.class, new Intent());
        ArrayList<View> topic = new ArrayList<>();
        // findViewsWithText matches text without regard to case and can return several views; the
        // first one is taken.
        menu.getWindow().getDecorView().findViewsWithText(topic, "Kinetics", View.FIND_VIEWS_WITH_TEXT);
        topic.get(0).performClick();
        Activity list = Play.follow(menu);
        Play.tap(list, R.id.button);
        Activity card = Play.follow(list);
        // Ids 939..946; the right endings in chemDB are 1,1,1,1,2,2,2,2. Cards 3 and 6 get the wrong one.
        assertEquals("Food keeps longer in a refrigerator because cold", Play.text(card, R.id.questionView));
        String right = "11112222";
        SharedPreferences scores = card.getSharedPreferences("com.bribevel.scores", Context.MODE_PRIVATE);
        for (int i = 0; i < 8; i++) {
            boolean wrong = i == 2 || i == 5;
            // An exclusive-or of "the right ending is 1" and "wrong". For example, the third card
            // (i 2) has right ending 1 and wrong true, so it picks 2. The fifth card (i 4) has
            // right ending 2 and wrong false, so it also picks 2.
            int pick = (right.charAt(i) == '1') != wrong ? 1 : 2;
            int view = pick == 1 ? R.id.answerView1 : R.id.answerView2;
            Play.tap(card, view);
            assertEquals(wrong ? Color.RED : Color.GREEN, ((TextView) card.findViewById(view)).getCurrentTextColor());
            // The score is stored as soon as the answer is tapped, keyed by question id, for
            // example 941 for the third card; -1 means nothing has been stored.
            assertEquals(wrong ? 0 : 1, scores.getInt(Integer.toString(939 + i), -1));
            Play.idle(800);
            // After the eighth answer the card moves on to the score dialog and not to a new
            // question, so the colour is not checked for a return to black.
            if (i < 7) {
                assertEquals(Color.BLACK, ((TextView) card.findViewById(view)).getCurrentTextColor());
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.toasttextView)).getText().toString()
                .contains("Score:\n\n6 out of 8"));
        dialog.findViewById(R.id.clipboardimageView).performClick();
        list = Play.follow(card);
        assertEquals("Kinetics", Play.text(list, R.id.textView));
        assertEquals("Chapter 1   6/8", Play.text(list, R.id.button));
        list.onBackPressed();
        // Back from the list opens the menu, whose progress line now counts these six right
        // answers and shows 1 %.
        assertEquals("Progress: 1 %", Play.text(Play.follow(list), R.id.textView2));
    }

    @Test
    public void tapsWhileTheAnswerShowsAreIgnoredAndBackStopsTheScore() {
        // The card reads "LevelKey" and "ChapterKey", unlike the list's "levelKey". Here they
        // select Kinetics chapter 1, question ids 939 to 946.
        Intent intent = new Intent().putExtra("LevelKey", "Kinetics").putExtra("ChapterKey", "Chapter1");
        GenChemFlashCard card = Play.open(GenChemFlashCard.class, intent);
        SharedPreferences scores = card.getSharedPreferences("com.bribevel.scores", Context.MODE_PRIVATE);
        Play.tap(card, R.id.answerView1);
        Play.tap(card, R.id.answerView2);
        // Three taps before any wait: only the first counts, so 939 holds 1 and 940 is still
        // unwritten.
        Play.tap(card, R.id.answerView1);
        Play.idle(800);
        assertEquals(1, scores.getInt("939", -1));
        assertFalse(scores.contains("940"));
        for (int i = 1; i < 8; i++) {
            Play.tap(card, R.id.answerView1);
            // The last answer gets no wait, so back comes before the score dialog would show. The
            // wait after back then shows that the dialog never appears.
            Play.idle(i < 7 ? 800 : 0);
        }
        // Eight keys means one entry per question, each written once.
        assertEquals(8, scores.getAll().size());
        card.onBackPressed();
        Play.idle(800);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
