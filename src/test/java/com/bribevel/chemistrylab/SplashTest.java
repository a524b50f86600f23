/*
 * Robolectric tests for the Splash activity's timing and teardown. The first test launches Splash
 * as the launcher would and checks its splash image. It then idles 1900 ms and 100 ms more to show
 * that MainMenu starts, with fade animations, only at the two-second mark, and reopens Splash to
 * check its bitmap. The second test presses back, destroys Splash, then idles the full two seconds
 * and expects no activity start.
 */
package com.bribevel.chemistrylab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void showsItsImageThenFadesIntoTheHallwayAfterTwoSeconds() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.bribevel.chemistrylab", Splash.class.getName());
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class, launch).setup();
        Splash splash = controller.get();
        ImageView image = (ImageView) splash.findViewById(R.id.splashscreen);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        assertEquals(R.drawable.splash, shadowOf(image.getDrawable()).getCreatedFromResId());

        // 1900 ms stops just short of the delay, so nothing may have started yet; the next 100 ms
        // reaches exactly 2000.
        Play.idle(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        Play.idle(100);
        assertEquals(MainMenu.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.fadein, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fadeout, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
        assertTrue(splash.isFinishing());

        // The first instance is fully destroyed before a second opens, so the last assertion shows
        // that its teardown left the new instance's bitmap unrecycled.
        controller.pause().stop().destroy();
        Splash again = Play.open(Splash.class, launch);
        ImageView shownAgain = (ImageView) again.findViewById(R.id.splashscreen);
        assertFalse(((BitmapDrawable) shownAgain.getDrawable()).getBitmap().isRecycled());
    }

    @Test
    public void backDuringTheSplashOpensNoHallway() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        Splash splash = controller.get();
        splash.onBackPressed();
        // Destroying before idling lets any still-pending delayed start run during the 2000 ms, so
        // the null check proves back cancelled it.
        controller.pause().stop().destroy();
        Play.idle(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
