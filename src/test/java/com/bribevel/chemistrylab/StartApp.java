package com.bribevel.chemistrylab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in Robolectric, its host, as the launcher does, and prints what shows once the
 * splash screen's delay has run. It is the README's start command, not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.bribevel.chemistrylab", Splash.class.getName());
        Activity splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        System.out.println("Showing: " + splash.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(MainMenu.class, next).setup().get();
        System.out.println("After 2 s: " + screen.getClass().getSimpleName());
        Dialog hint = ShadowDialog.getLatestDialog();
        if (hint != null && hint.isShowing()) {
            TextView text = (TextView) hint.findViewById(R.id.toasttextView);
            System.out.println("Hint: " + text.getText());
        }
    }
}
