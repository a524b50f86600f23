/*
 * Checks the chapter list of a general chemistry topic. Each button shows its chapter's score out
 * of its question count, buttons beyond the topic's chapters are hidden, and a chapter opens
 * GenChemFlashCard at its first question. One test answers every question of the last chapter with
 * the first choice. It counts the answers that turned green and expects that count in both the
 * score dialog and the refreshed list.
 */
package com.bribevel.chemistrylab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GenChemContentsTest {

    /**
     * The eight chapter buttons in screen order, so index k is chapter k + 1.
     */
    private static final int[] CHAPTERS = {R.id.button, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8};

    /** The chapter list of a topic, from the Intent that GenChemMenu builds. */
    private static GenChemContents topic(String name) {
        // Puts the topic name under "levelKey", the extra GenChemMenuTest sees GenChemMenu put on
        // this intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenChemContents.class);
        intent.putExtra("levelKey", name);
        return Play.open(GenChemContents.class, intent);
    }

    @Test
    public void lastChapterOfATopicWalksItsOwnWiderRange() throws Exception {
        GenChemContents list = topic("Introduction");
        // Question counts for each chapter. The last chapter holds 19 while the others hold 15 or
        // 16.
        String[] totals = {"15", "16", "16", "16", "16", "16", "16", "19"};
        for (int k = 0; k < 8; k++) {
            assertEquals("Chapter " + (k + 1) + "   0/" + totals[k], Play.text(list, CHAPTERS[k]));
        }
        Play.tap(list, R.id.button8);
        Activity card = Play.follow(list);
        // id 112, the first of 112..130
        assertEquals("An object of mass 19.3 g and volume 1 mL has a density of", Play.text(card, R.id.questionView));
        // The right answer differs from question to question, so the score is not known in
        // advance. The test counts the taps that turned the first answer green and expects the
        // same number later.
        int green = 0;
        for (int i = 0; i < 19; i++) {
            Play.tap(card, R.id.answerView1);
            if (((TextView) card.findViewById(R.id.answerView1)).getCurrentTextColor() == Color.GREEN) green++;
            // GenChemFlashCardTest shows the answer back to black after 800 ms, which is when the
            // next question comes. After the 19th answer, this wait lets the score dialog appear.
            Play.idle(800);
        }
        String score = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.toasttextView)).getText().toString();
        // Split on blank lines, the dialog text holds the score in its third part, for example
        // "Score:" followed by "12 out of 19".
        assertEquals(green + " out of 19", score.split("\n\n")[2]);
        ShadowDialog.getLatestDialog().findViewById(R.id.clipboardimageView).performClick();
        // Closing the dialog with its clipboard image returns to the contents list, which now
        // shows the saved score.
        list = (GenChemContents) Play.follow(card);
        assertEquals("Chapter 8   " + green + "/19", Play.text(list, R.id.button8));
        // Only the chapter that was played changes; chapter 7 still shows 0 of its 16.
        assertEquals("Chapter 7   0/16", Play.text(list, R.id.button7));
    }

    @Test
    public void topicWithThreeChaptersHidesTheOtherButtons() throws Exception {
        GenChemContents list = topic("Moles");
        String[] shown = {"Chapter 1   0/11", "Chapter 2   0/11", "Chapter 3   0/10"};
        for (int k = 0; k < 8; k++) {
            View button = list.findViewById(CHAPTERS[k]);
            // "Moles" has three chapters, so buttons four to eight must be GONE and not just
            // empty.
            assertEquals(k < 3 ? View.VISIBLE : View.GONE, button.getVisibility());
            if (k < 3) assertEquals(shown[k], Play.text(list, CHAPTERS[k]));
        }
        Play.tap(list, R.id.button3);
        Activity card = Play.follow(list);
        assertEquals(GenChemFlashCard.class, card.getClass());
        // id 664, the first of 664..673
        assertEquals("The molar mass of CaCO3 is about", Play.text(card, R.id.questionView));
    }
}
