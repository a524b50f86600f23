package com.bribevel.chemistrylab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app's screens in tests as a person does: taps views and lets time pass. */
public final class Play {

    private Play() {}

    /** Starts a screen from the Intent that its caller built. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that the given one asked for last, from its own Intent. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** The card of a level, as its lab's menu opens it. */
    public static FlashCard card(String levelKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlashCard.class);
        intent.putExtra("levelKey", levelKey);
        return open(FlashCard.class, intent);
    }

    /** Opens a level's card, taps it and starts the screen it leads into. */
    public static Activity level(String levelKey) throws ClassNotFoundException {
        FlashCard card = card(levelKey);
        tap(card, R.id.flashcardimage);
        return follow(card);
    }

    /** Lets the main looper run for the given time (animations, delays). */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view and lets what it starts run. */
    public static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the puzzle pieces b&lt;n&gt; in turn, then lets their animations finish. */
    public static void pick(Activity puzzle, int... pieces) {
        for (int n : pieces) {
            tap(puzzle, piece(puzzle, n));
        }
        idle(5000);
    }

    /** Taps the pieces b&lt;n&gt; in turn faster than the moves that a tap starts, then lets them finish. */
    public static void pickQuickly(Activity puzzle, int... pieces) {
        for (int n : pieces) {
            puzzle.findViewById(piece(puzzle, n)).performClick();
        }
        idle(5000);
    }

    private static int piece(Activity puzzle, int n) {
        return puzzle.getResources().getIdentifier("b" + n, "id", puzzle.getPackageName());
    }

    /** The stars saved under a level's key. */
    public static int stars(String levelKey) {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.bribevel.stars", Context.MODE_PRIVATE).getInt(levelKey, 0);
    }

    /** The visibility of a view. */
    public static int shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /** The text that a text view shows. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The drawable resource that an image view shows. */
    public static int image(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Checks a level played to its end without a miss; back reopens the card of its own key. */
    public static void assertThreeStarsEnd(Activity level, String key, String nextKey) throws ClassNotFoundException {
        assertThreeStarsEnd(level, key, nextKey, key);
    }

    /**
     * Checks a level played to its end without a miss: 3 stars saved and shown, the board locked,
     * next opens the next level's card, replay the level again, menu the hallway, back the card of backKey.
     */
    public static void assertThreeStarsEnd(Activity level, String key, String nextKey, String backKey)
            throws ClassNotFoundException {
        assertEquals(3, stars(key));
        for (int id : new int[] {R.id.stars3, R.id.menu, R.id.next, R.id.replay}) {
            assertEquals(View.VISIBLE, shown(level, id));
        }
        assertEquals(View.INVISIBLE, shown(level, R.id.stars2));
        assertEquals(View.INVISIBLE, shown(level, R.id.stars1));
        assertFalse(level.findViewById(R.id.b0).isClickable());
        tap(level, R.id.next);
        Activity card = follow(level);
        assertEquals(FlashCard.class, card.getClass());
        assertEquals(nextKey, card.getIntent().getStringExtra("levelKey"));
        tap(level, R.id.replay);
        assertEquals(level.getClass(), follow(level).getClass());
        tap(level, R.id.menu);
        assertEquals(MainMenu.class, follow(level).getClass());
        level.onBackPressed();
        card = follow(level);
        assertEquals(FlashCard.class, card.getClass());
        assertEquals(backKey, card.getIntent().getStringExtra("levelKey"));
    }
}
