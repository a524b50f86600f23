package com.bribevel.chemistrylab.L101;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bribevel.chemistrylab.Play;
import com.bribevel.chemistrylab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LBL3Test {

    private static int image(Activity level, int id) {
        return shadowOf(((ImageView) level.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsToThreeStars() throws Exception {
        Activity level = Play.level("lbl3");
        assertEquals(R.drawable.lonepairvertical, image(level, R.id.b11));
        Play.pick(level, 11, 15);
        assertEquals(R.drawable.singlebondhorizontal, image(level, R.id.b11));
        Play.pick(level, 20, 21);
        assertEquals(R.drawable.lonepairvertical, image(level, R.id.b20));
        assertEquals(3, Play.stars("lbl3"));
        for (int id : new int[] {R.id.stars3, R.id.menu, R.id.next, R.id.replay}) {
            assertEquals(View.VISIBLE, level.findViewById(id).getVisibility());
        }
        assertEquals(View.INVISIBLE, level.findViewById(R.id.stars1).getVisibility());
        assertFalse(level.findViewById(R.id.b0).isClickable());
        Play.tap(level, R.id.next);
        assertEquals("lbl4", Play.follow(level).getIntent().getStringExtra("levelKey"));

        Activity again = Play.level("lbl3");
        again.onBackPressed();
        assertEquals("lbl3", Play.follow(again).getIntent().getStringExtra("levelKey"));
    }
}
