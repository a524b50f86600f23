/*
 * Runs one puzzle level on a board of 32 image buttons, played as five steps; in each step the
 * player must tap one piece from each of two correct groups. onClick adds a per-tap score to check
 * (1 for a correct piece, 3 for a wrong one, 0 for a minus piece) and then calls checkIfRight.
 * checkIfRight either rejects the pair, waits for a second tap, or clears the current step flag,
 * sets the next one and animates pieces to offsets from an anchor piece. Rejected pairs raise
 * strikes and go through animateWrong, which shows a fading image or a hint dialog. After the last
 * step's final move ends, animateComplete turns strikes into a one to three star rating saved in
 * shared preferences. The counters, the step flags and the piece images are shared by all these
 * methods, and resetStaticPics plus hand-written redraws keep each unselected image in line with
 * the current step.
 */
package com.bribevel.chemistrylab.L102;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevel.chemistrylab.Dp2px;
import com.bribevel.chemistrylab.FlashCard;
import com.bribevel.chemistrylab.MainMenu;
import com.bribevel.chemistrylab.R;

public class LCL27 extends Activity implements View.OnClickListener
{
    /**
     * Used only in onCreate, to set the color of the scrim that DrawerLayout draws over the board
     * while a drawer is open.
     */
    DrawerLayout mDrawerLayout;
    /**
     * End-of-level controls. animateComplete makes all three VISIBLE and fades each from alpha 0
     * to 1 over 2000 ms. Inside onCreateOptionsMenu, the parameter named menu hides this field, so
     * that method cannot reach the button by this name.
     */
    ImageButton replay, next, menu;
    /**
     * animateWrong fades wrong out on each of the first five wrong pairs in a step. stars1, stars2
     * and stars3 go with saved ratings 1, 2 and 3, and animateComplete makes exactly one of them
     * VISIBLE.
     */
    ImageView wrong, stars1, stars2, stars3;
    /**
     * Index k holds R.id.bk. onClick, checkIfRight and resetStaticPics all address a piece as
     * mButtons[k] using the number in its id, so reordering or removing an entry breaks that
     * mapping.
     */
    private final int[] idArray =
            {
                    R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b10, R.id.b11, R.id.b12, R.id.b13, R.id.b14,
                    R.id.b15, R.id.b16, R.id.b17, R.id.b18, R.id.b19, R.id.b20, R.id.b21, R.id.b22, R.id.b23, R.id.b24, R.id.b25, R.id.b26, R.id.b27, R.id.b28,
                    R.id.b29, R.id.b30, R.id.b31
            };
    /**
     * Sized from idArray so the two arrays always have the same length. Filled in onCreate before
     * any click can arrive.
     */
    private ImageButton[] mButtons = new ImageButton[idArray.length];
    /**
     * Image shown on the tapped piece. Some branches in onClick draw a different selected image
     * instead, matching how an earlier step redrew that piece.
     */
    public Integer picSelected = 0;
    /**
     * Per-step score of the taps made so far. Each correct piece adds 1, each wrong piece adds 3,
     * and the minus pieces add nothing. checkIfRight sets it back to 0 whenever a pair is judged,
     * so it never grows past 6 while steps 1 to 5 are active.
     */
    public Integer check = 0;
    /**
     * Wrong pairs over the whole level. It is not cleared when a step advances, so every strike in
     * steps 1 to 5 counts toward the stars given in animateComplete. Only replay starts it again
     * from 0, by creating a new instance.
     */
    public Integer strikes = 0;
    /**
     * multiCorrect1 and multiCorrect2 count taps in the two groups of correct pieces for the
     * current step. One tap in each group is a right pair. A value of 2 means the same group was
     * tapped twice, and that pair is judged wrong even though check is 2.
     */
    public Integer multiCorrect1 = 0;
    /**
     * Like multiCorrect1, every branch of checkIfRight that judges a pair sets it back to 0. These
     * counters are compared only with int literals, so == unboxes and compares values.
     */
    public Integer multiCorrect2 = 0;
    /**
     * Wrong pairs in the current step only. Every step advance resets it to 0, so hint dialogs
     * count separately per step. animateWrong increments it.
     */
    public Integer wrongTries = 0;
    /**
     * At most one of step1 to step6 is true at a time. Each advance in checkIfRight clears the
     * current flag and sets the next one. After the last pair none is true.
     */
    public Boolean step1 = true;
    public Boolean step2 = false;
    public Boolean step3 = false;
    public Boolean step4 = false;
    public Boolean step5 = false;
    public Boolean step6 = false;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Every view looked up below must exist in this layout, because the fields are used later
        // without null checks.
        setContentView(R.layout.lcl27);

        // Every id in idArray has to exist in R.layout.lcl27. A missing one makes findViewById
        // return null, and the next line then throws.
        for (int i = 0; i < idArray.length; i++)
        {
            mButtons[i] = findViewById(idArray[i]);
            // Every piece reports to this activity's onClick, which tells the pieces apart by view
            // id, not by array position.
            mButtons[i].setOnClickListener(this);
        }
        // Looked up once here. Only animateWrong and animateComplete touch these views later.
        wrong = findViewById(R.id.wrong);
        stars1 = findViewById(R.id.stars1);
        stars2 = findViewById(R.id.stars2);
        stars3 = findViewById(R.id.stars3);
        menu = findViewById(R.id.menu);
        next = findViewById(R.id.next);
        replay = findViewById(R.id.replay);

        mDrawerLayout = findViewById(R.id.drawer_layout);
        // ContextCompat.getColor resolves the color resource the same way on every API level, so
        // no version test is needed here.
        mDrawerLayout.setScrimColor(ContextCompat.getColor(this,R.color.slideoutcolor));
        // Declared here for the scaling loop below. The first loop declares its own i.
        int i;

        // shrink the pieces on screens narrower than 360dp
        int screenwidth;
        // smallestScreenWidthDp is the shorter side of the screen in dp and does not change on
        // rotation, so the scale factor is the same in portrait and landscape.
        Configuration config = getResources().getConfiguration();
        screenwidth = config.smallestScreenWidthDp;
        // Dividing by a double keeps the fraction: 320 / 360.0 gives about 0.889, where int
        // division would give 0 and collapse every piece. At 360 dp or wider the factor is at
        // least 1.
        double screensizemin = 360.0;
        double scale = screenwidth/screensizemin;

        // Pieces are only ever shrunk. On wide screens they keep the max heights set in the
        // layout.
        if ( scale < 1.0 ) {

            // Each piece is scaled from its own max height, so pieces keep their sizes relative to
            // one another.
            for (i = 0; i < idArray.length; i++)
            {
                int picheight = mButtons[i].getMaxHeight();
                // Worked example: a max height of 90 with factor 0.889 gives Math.round(80.0) =
                // 80. Math.round of a double returns long, hence the cast to int.
                mButtons[i].setMaxHeight((int)(Math.round(picheight*scale)));
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Haptic feedback fires on every tap, including taps made in step 6 or on the minus
        // pieces.
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // Each case tests the step flags in an else-if chain, so only the scoring for the current
        // step applies. A piece is correct in at most one or two steps and counts as wrong (+3) in
        // all the others.
        switch (v.getId())
        {
            // Wrong in every step, so it always adds 3.
            case R.id.b0:
                // picSelected is assigned before any step test. It therefore holds this piece's
                // image even when no step flag is true and nothing else in the case runs.
                picSelected = R.drawable.hydrogenselected;
                if (step1) {
                    check = check + 3;
                    // The selected image stays until a later judgment calls resetStaticPics. After
                    // this single wrong tap check is 3, which no branch of checkIfRight handles,
                    // so the piece stays highlighted until a second scoring tap decides the pair.
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    // In steps 2 to 5 this piece has been moved by the step 1 advance, to 60 units
                    // left of piece 15 and 30 below it, but it still scores 3.
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Correct in step 2, in group 1. From step 3 on it shows the vertical selected image,
            // because the step 2 advance redraws this piece as a vertical bond.
            case R.id.b1:
                // The step 1 advance moves this piece to 30 left of and 30 below piece 15. The
                // step 2 advance moves it to 30 below piece 12 and redraws it vertical.
                picSelected = R.drawable.singlebondhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    // Step 2's only winning pair is this piece with b12 from group 2. That pair
                    // gives check 2 with each counter at 1.
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[1].setImageResource(R.drawable.singlebondverticalselected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[1].setImageResource(R.drawable.singlebondverticalselected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[1].setImageResource(R.drawable.singlebondverticalselected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[1].setImageResource(R.drawable.singlebondverticalselected);
                    checkIfRight();
                }

                break;
            // Correct in both step 1 and step 3, each time in group 2.
            case R.id.b2:
                // Besides scoring, this piece is the anchor read by the step 3 advance. The step 1
                // advance moves it to (0, 30) from piece 15, and the step 4 advance moves it to
                // (0, 90) from the same anchor.
                picSelected = R.drawable.boronselected;
                if (step1) {
                    // In step 1 the group 1 partner is b11. In step 3 it is any one of b21, b27 or
                    // b28.
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    // Although this piece scored in step 1, picking it in step 2 costs 3 like any
                    // other wrong piece.
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    // Tapping this piece twice in step 3 makes multiCorrect2 2, so that pair is
                    // rejected even though check is 2.
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }

                break;
            // Wrong in every step. The step 1 advance places it 30 right of and 30 below piece 15,
            // and the step 4 advance places it at (-30, 90) from piece 15. Both its selected image
            // and the one resetStaticPics restores are horizontal single bonds.
            case R.id.b3:
                picSelected = R.drawable.singlebondhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Wrong in every step. It moves to (60, 30) from piece 15 at the step 1 advance and to
            // (-60, 90) at the step 4 advance, so it stays on the board throughout while never
            // scoring.
            case R.id.b4:
                picSelected = R.drawable.ch3selected;
                if (step1) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }




                break;
            // Wrong in every step. It sits in the column under the boron piece: (0, 60) from piece
            // 15 after step 1 and (0, 120) after step 4.
            case R.id.b5:
                picSelected = R.drawable.singlebondverticalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Wrong in every step. It moves below piece 5: (0, 90) from piece 15 after step 1 and
            // (0, 150) after step 4.
            case R.id.b6:
                picSelected = R.drawable.ch3selected;
                if (step1) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // The minus piece adds nothing to check, so tapping it counts neither as one of the
            // two picks nor as a wrong pick. checkIfRight then sees the same check value as before
            // the tap.
            case R.id.b7:
                // Tapping this piece sets the same minus image that resetStaticPics restores, so
                // it shows no separate selected state. The step 2 advance makes it INVISIBLE, and
                // an INVISIBLE view receives no clicks, so after that this case is not reached by
                // taps.
                picSelected = R.drawable.minus;

                if (step1) {
                    // Because check does not change, this call only re-tests the current value.
                    // After one correct tap check stays 1, and after one wrong tap it stays 3, so
                    // neither branch runs.
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Wrong in every step. No animation in this class moves it, so it keeps its layout
            // position for the whole level.
            case R.id.b8:
                picSelected = R.drawable.ch3selected;
                if (step1) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Wrong in every step and never moved. Its horizontal bond drawing is the same as b3's
            // and b13's, and none of the three scores.
            case R.id.b9:
                picSelected = R.drawable.singlebondhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Same carbon drawing as b12. This one never scores and never moves, while b12 scores
            // in step 2 and serves as that step's anchor.
            case R.id.b10:
                picSelected = R.drawable.carbonselected;
                if (step1) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Correct in step 1, in group 1. The step 1 advance redraws it as a single bond, so
            // later steps show the single-bond selected image.
            case R.id.b11:
                picSelected = R.drawable.doublebondhorizontalselected;
                if (step1) {
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[11].setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[11].setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[11].setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[11].setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[11].setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                }


                break;
            // Correct in step 2, in group 2.
            case R.id.b12:
                // Besides scoring in step 2, piece 12 is the anchor read by the step 2 advance. No
                // animation moves it, so that reference point is fixed.
                picSelected = R.drawable.carbonselected;
                if (step1) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    // Step 2's group 1 partner is b1. Tapping this piece twice makes multiCorrect2
                    // 2 and the pair is rejected.
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Wrong in every step and never moved.
            case R.id.b13:
                picSelected = R.drawable.singlebondhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Wrong in every step and never moved. Its drawing matches b4, b6, b8 and b19.
            case R.id.b14:
                picSelected = R.drawable.ch3selected;
                if (step1) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Correct in step 4, in group 1.
            case R.id.b15:
                // Piece 15 is also the anchor for the step 1 and step 4 advances. No animation
                // moves it, so both advances measure from the same point.
                picSelected = R.drawable.singlebondverticalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    // Step 4's group 2 partner is b22. One tap on each gives check 2 and advances
                    // to step 5.
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Same vertical bond drawing as b15. This one scores 3 in every step and never moves,
            // so only b15 completes step 4.
            case R.id.b16:
                picSelected = R.drawable.singlebondverticalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Hydrogen drawing shared with b0 and b26. Wrong in every step and never moved.
            case R.id.b17:
                picSelected = R.drawable.hydrogenselected;
                if (step1) {
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Wrong in every step and never moved.
            case R.id.b18:
                picSelected = R.drawable.singlebondverticalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Wrong in every step and never moved.
            case R.id.b19:
                picSelected = R.drawable.ch3selected;
                if (step1) {
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // The plus drawing is used both as the selected image and as the image resetStaticPics
            // restores, so a tap shows no change. The step 1 advance makes this piece VISIBLE and
            // the step 2 advance hides it, so it can be tapped only during step 2, where it scores
            // 3.
            case R.id.b20:
                picSelected = R.drawable.plus;
                if (step1) {
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Correct in step 3, in group 1, which it shares with b27 and b28. Only one of those
            // three can go with b2; any two of them make multiCorrect1 reach 2. In steps 4 to 6
            // the selected image follows the redraws done by the step 3 and step 4 advances.
            case R.id.b21:
                picSelected = R.drawable.lonepairverticalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[21].setImageResource(R.drawable.singlebond45downselected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[21].setImageResource(R.drawable.singlebondverticalselected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[21].setImageResource(R.drawable.singlebondverticalselected);
                    checkIfRight();
                }
                break;
            // Correct in step 4, in group 2.
            case R.id.b22:
                // One of the pieces faded in after the step 2 advance, because its index lies
                // between 21 and 31. The step 3 advance places it at (60, 60) from boron and the
                // step 4 advance at (0, 30) from piece 15.
                picSelected = R.drawable.oxygenselected;
                if (step1) {
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    // Step 4's group 1 partner is b15.
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Correct in step 5, in group 1. It shows the 45-degree selected image to match the
            // step 4 advance, which redraws this piece at 45 degrees.
            case R.id.b23:
                // The step 3 advance places this piece at (90, 60) from boron, the step 4 advance
                // at (30, 60) from piece 15, and the final advance at (90, 30) from piece 27.
                picSelected = R.drawable.singlebondhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    // Step 5's group 2 partner is b24. One tap each advances to the final moves
                    // and then to the result.
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[23].setImageResource(R.drawable.singlebond45downselected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Correct in step 5, in group 2.
            case R.id.b24:
                // The second oxygen piece. It sits at (120, 60) from boron after step 3, at (60,
                // 90) from piece 15 after step 4, and at (120, 30) from piece 27 at the end.
                picSelected = R.drawable.oxygenselected;
                if (step1) {
                    check = check + 3;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Wrong in every step. It moves at the step 3, 4 and 5 advances to (150, 60) from
            // boron, (90, 90) from piece 15 and (150, 30) from piece 27.
            case R.id.b25:
                picSelected = R.drawable.singlebondhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Wrong in every step. Its final move, to (180, 30) from piece 27, is the animator
            // whose end calls animateComplete.
            case R.id.b26:
                picSelected = R.drawable.hydrogenselected;
                if (step1) {
                    check = check + 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Correct in step 3, as an alternative member of group 1 with b21 and b28. In step 5
            // it shows the vertical selected image, because the step 4 advance redraws it
            // vertical.
            case R.id.b27:
                // After the step 3 advance it sits at (60, 30) from boron. After the step 4
                // advance it sits at (30, 30) from piece 15, and the final advance measures from
                // it as the anchor.
                picSelected = R.drawable.lonepairhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    // Tapped with b2 this completes step 3, just as b21 or b28 would.
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[27].setImageResource(R.drawable.lonepairverticalselected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Same role as b27: correct in step 3 in group 1, and drawn vertical in step 5.
            case R.id.b28:
                // Moves to (60, 90) from boron at the step 3 advance and to (-30, 30) from piece
                // 15 at the step 4 advance.
                picSelected = R.drawable.lonepairhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[28].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[28].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[28].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[28].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[28].setImageResource(R.drawable.lonepairverticalselected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[28].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Like b7, this minus piece leaves check unchanged, so it never completes or spoils a
            // pair.
            case R.id.b29:
                // Unlike piece 7, this minus piece lies in the 21 to 31 fade-in range and is moved
                // by the step 3, 4 and 5 advances, so it stays shown up to the end.
                picSelected = R.drawable.minus;
                if (step1) {
                    mButtons[29].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    mButtons[29].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    mButtons[29].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    mButtons[29].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    mButtons[29].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    mButtons[29].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Wrong in every step. It moves to (120, 30) from boron, then (60, 60) from piece 15,
            // then (120, 0) from piece 27.
            case R.id.b30:
                picSelected = R.drawable.lonepairhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[30].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[30].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[30].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[30].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[30].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[30].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Wrong in every step. It moves to (120, 90) from boron, then (60, 120) from piece 15,
            // then (120, 60) from piece 27.
            case R.id.b31:
                picSelected = R.drawable.lonepairhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[31].setImageResource(picSelected);
                    checkIfRight();
                }else if (step2) {
                    check = check + 3;
                    mButtons[31].setImageResource(picSelected);
                    checkIfRight();
                }else if (step3) {
                    check = check + 3;
                    mButtons[31].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4) {
                    check = check + 3;
                    mButtons[31].setImageResource(picSelected);
                    checkIfRight();
                }else if (step5) {
                    check = check + 3;
                    mButtons[31].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6) {
                    check = check + 3;
                    mButtons[31].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            // Only the 32 pieces register this listener, so this runs only for some other id. It
            // is scored as a wrong pick.
            default:
                check = check + 3;
                checkIfRight();
                break;
        }
    }

    // check == 2 means both correct pieces were picked; 4, 6 or the same correct piece twice is wrong
    private void checkIfRight() {

        // The wrong test has to run before the check == 2 test. Tapping two pieces from the same
        // correct group also gives check == 2 (1 + 1), and only multiCorrect1 or multiCorrect2
        // reaching 2 catches it. Worked numbers for step 1: b11 then b2 gives check 2 with one tap
        // in each group, so the step advances. b0 then b2 gives 3 + 1 = 4, which is wrong. b0 then
        // b3 gives 3 + 3 = 6, which is wrong. b11 twice gives check 2 but multiCorrect1 2, which
        // is wrong.
        if (step1 && (check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2)) {
            // resetStaticPics leaves pieces 1, 11, 21, 23, 27 and 28 alone, because their
            // unselected drawing changes from step to step. Each branch here restores them by hand
            // to the drawing the current step expects. In step 1, piece 11 is still the double
            // bond.
            resetStaticPics();
            mButtons[11].setImageResource(R.drawable.doublebondhorizontal);
            // Piece 1 stays horizontal through steps 1 and 2 and becomes vertical only at the step
            // 2 advance.
            mButtons[1].setImageResource(R.drawable.singlebondhorizontal);
            // Piece 21 stays a vertical lone pair until the step 3 advance redraws it.
            mButtons[21].setImageResource(R.drawable.lonepairvertical);
            mButtons[27].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[28].setImageResource(R.drawable.lonepairhorizontal);
            // Piece 23 keeps its horizontal drawing until the step 4 advance.
            mButtons[23].setImageResource(R.drawable.singlebondhorizontal);
            // Called while step1 is still true, so if this is the sixth wrong pair, the hint
            // dialog shows the step 1 text.
            animateWrong();
            // Clear the pair counters so the next attempt starts from zero. wrongTries is left
            // alone, since animateWrong has already counted this pair.
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            // strikes rises only in the wrong branches and carries across step changes, so one
            // value covers the whole level.
            strikes = strikes + 1;
        } else if (step1 && check == 2) {
            // Reached only when check is exactly 2 and neither counter is 2, meaning one tap in
            // each group. Values 1 and 3 match no branch, so a lone tap waits for its partner with
            // its selected image still shown.
            step1 = false;
            // The flags change before the animators start, so any tap during the 1500 ms of
            // movement is already scored for step 2.
            step2 = true;

            // Every target is the anchor piece's position read now (mButtons[15] here), cut to
            // int, plus an offset given to Dp2px.dp2px. The offsets are multiples of 30, so pieces
            // land on a 30-step grid around the anchor. The x and y animators of each piece share
            // the 1500 ms duration, so both coordinates arrive together.
            ObjectAnimator moveH0 = ObjectAnimator.ofFloat(mButtons[0], "x", mButtons[0].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(-60,this));
            // Traced from piece 15: pieces 0 to 4 land on the row 30 below it, at x offsets -60,
            // -30, 0, +30 and +60.
            moveH0.setDuration(1500);
            moveH0.start();
            ObjectAnimator moveH2 = ObjectAnimator.ofFloat(mButtons[0], "y", mButtons[0].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(+30,this));
            moveH2.setDuration(1500);
            moveH2.start();
            ObjectAnimator moveO = ObjectAnimator.ofFloat(mButtons[1], "x", mButtons[1].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(-30,this));
            moveO.setDuration(1500);
            moveO.start();
            ObjectAnimator moveO2 = ObjectAnimator.ofFloat(mButtons[1], "y", mButtons[1].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(+30,this));
            moveO2.setDuration(1500);
            moveO2.start();
            //b
            ObjectAnimator moveB = ObjectAnimator.ofFloat(mButtons[2], "x", mButtons[2].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(0,this));
            moveB.setDuration(1500);
            moveB.start();
            ObjectAnimator moveB2 = ObjectAnimator.ofFloat(mButtons[2], "y", mButtons[2].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(+30,this));
            moveB2.setDuration(1500);
            moveB2.start();
            ObjectAnimator moveH3 = ObjectAnimator.ofFloat(mButtons[3], "x", mButtons[3].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(+30,this));
            moveH3.setDuration(1500);
            moveH3.start();
            ObjectAnimator moveH4 = ObjectAnimator.ofFloat(mButtons[3], "y", mButtons[3].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(+30,this));
            moveH4.setDuration(1500);
            moveH4.start();
            //Ch3
            ObjectAnimator moveC2 = ObjectAnimator.ofFloat(mButtons[4], "x", mButtons[4].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(+60,this));
            moveC2.setDuration(1500);
            moveC2.start();
            ObjectAnimator moveC3 = ObjectAnimator.ofFloat(mButtons[4], "y", mButtons[4].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(+30,this));
            moveC3.setDuration(1500);
            moveC3.start();
            // Pieces 5 and 6 form a column under boron at y offsets 60 and 90. The minus at 7 goes
            // beside piece 5, at (30, 60).
            ObjectAnimator moveL11 = ObjectAnimator.ofFloat(mButtons[5], "x", mButtons[5].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(+0,this));
            moveL11.setDuration(1500);
            moveL11.start();
            ObjectAnimator moveL12 = ObjectAnimator.ofFloat(mButtons[5], "y", mButtons[5].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(60,this));
            moveL12.setDuration(1500);
            moveL12.start();
            //Ch3
            ObjectAnimator moveC4 = ObjectAnimator.ofFloat(mButtons[6], "x", mButtons[6].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(0,this));
            moveC4.setDuration(1500);
            moveC4.start();
            ObjectAnimator moveC5 = ObjectAnimator.ofFloat(mButtons[6], "y", mButtons[6].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(90,this));
            moveC5.setDuration(1500);
            moveC5.start();
            //-
            ObjectAnimator moveN4 = ObjectAnimator.ofFloat(mButtons[7], "x", mButtons[7].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(30,this));
            moveN4.setDuration(1500);
            moveN4.start();
            ObjectAnimator moveN5 = ObjectAnimator.ofFloat(mButtons[7], "y", mButtons[7].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(60,this));
            moveN5.setDuration(1500);
            moveN5.start();

            // Piece 11 is redrawn as a single bond from here on. That is why onClick shows the
            // single-bond selected image for b11 after step 1, and why later branches restore it
            // as single.
            mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
            // Apart from piece 11, this set matches the step 1 restore set, so only piece 11's
            // drawing changes at this advance.
            mButtons[1].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[21].setImageResource(R.drawable.lonepairvertical);
            mButtons[27].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[28].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[23].setImageResource(R.drawable.singlebondhorizontal);
            // The step 2 pieces are shown only now. Piece 15 was read as the anchor above, and
            // that works while it is still hidden.
            mButtons[15].setVisibility(View.VISIBLE);
            // The plus is shown only for step 2, and the step 2 advance hides it again along with
            // piece 7.
            mButtons[20].setVisibility(View.VISIBLE);
            mButtons[7].setVisibility(View.VISIBLE);

            // resetStaticPics touches none of pieces 1, 11, 21, 23, 27 and 28, so calling it after
            // their redraws does not undo them. It clears the selected image of the winning group
            // 2 piece, b2.
            resetStaticPics();
            // Zeroed so the first tap of step 2 starts a new pair. No animator reads these
            // counters, so resetting them last is harmless to the moves.
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            // Step advance: wrongTries restarts, so the hint dialog counts wrong pairs for the new
            // step only.
            wrongTries = 0;

        } else if (step2 && (check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2)) {
            resetStaticPics();
            // Same restore set as the step 1 advance, so a rejected pair returns every piece to
            // its step 2 drawing.
            mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[1].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[21].setImageResource(R.drawable.lonepairvertical);
            mButtons[27].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[28].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[23].setImageResource(R.drawable.singlebondhorizontal);
            // step2 is still true here, so a hint raised by this call uses the step 2 text.
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            // Added before the counters could be reused. Each strike here lowers the final star
            // band.
            strikes = strikes + 1;
        } else if (step2 && check == 2) {
            // From here taps score for step 3, though its group 1 pieces b21, b27 and b28 only
            // become visible after the move below ends.
            step2 = false;
            step3 = true;
            // Piece 12 is the anchor and is not animated here. Piece 0 goes 60 below it and piece
            // 1 30 below it, so both line up in its column.
            ObjectAnimator moveO = ObjectAnimator.ofFloat(mButtons[0], "x", mButtons[0].getX(), (int)mButtons[12].getX()+Dp2px.dp2px(0,this));
            moveO.setDuration(1500);
            moveO.start();
            ObjectAnimator moveO2 = ObjectAnimator.ofFloat(mButtons[0], "y", mButtons[0].getY(), (int)mButtons[12].getY()+Dp2px.dp2px(60,this));
            moveO2.setDuration(1500);
            moveO2.start();
            ObjectAnimator moveL1 = ObjectAnimator.ofFloat(mButtons[1], "x", mButtons[1].getX(), (int)mButtons[12].getX()+Dp2px.dp2px(0,this));
            moveL1.setDuration(1500);
            moveL1.start();
            ObjectAnimator moveL2 = ObjectAnimator.ofFloat(mButtons[1], "y", mButtons[1].getY(), (int)mButtons[12].getY()+Dp2px.dp2px(30,this));
            // Not started yet: the end listener must be attached first, and start is called only
            // after addListener.
            moveL2.setDuration(1500);

            // fade in the pieces 21 to 31 once the move is done
            moveL2.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Runs indices 21 to 31 inclusive, eleven pieces, including the oxygens 22 and
                    // 24 and the minus at 29.
                    for (int i = 21; i <= 31; i = i + 1)
                    {
                        // Alpha is set to 0 before the piece is made visible, so it does not flash
                        // at full opacity before its fade starts.
                        mButtons[i].setAlpha(0);
                        mButtons[i].setVisibility(View.VISIBLE);
                        // All eleven fades start in the same loop with the same 1500 ms duration,
                        // so the new pieces brighten together.
                        ObjectAnimator alphaE= ObjectAnimator.ofFloat(mButtons[i], "alpha", 0, 1);
                        alphaE.setDuration(1500);
                        alphaE.start();
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // Started after the listener is attached, so the end of this move is reported and the
            // fade-in of pieces 21 to 31 follows it.
            moveL2.start();


            // The plus and piece 7 are hidden at once, while pieces 21 to 31 only appear after the
            // 1500 ms move.
            mButtons[20].setVisibility(View.INVISIBLE);
            // Hiding pieces 7 and 20 also stops their taps, since an INVISIBLE view receives no
            // clicks.
            mButtons[7].setVisibility(View.INVISIBLE);

            resetStaticPics();

            mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
            // Piece 1 becomes vertical here and keeps that drawing in every later restore set,
            // which is why onClick gives b1 the vertical selected image from step 3 on.
            mButtons[1].setImageResource(R.drawable.singlebondvertical);
            mButtons[21].setImageResource(R.drawable.lonepairvertical);
            mButtons[27].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[28].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[23].setImageResource(R.drawable.singlebondhorizontal);
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            wrongTries = 0;


        } else if (step3 && (check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2)) {
            resetStaticPics();
            // Matches the step 3 advance set. Piece 21 is still a lone pair until this step is
            // won.
            mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[1].setImageResource(R.drawable.singlebondvertical);
            mButtons[21].setImageResource(R.drawable.lonepairvertical);
            mButtons[27].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[28].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[23].setImageResource(R.drawable.singlebondhorizontal);
            // Runs while step3 is still true, so a hint shown now gives the step 3 text.
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            // Counts toward the final rating just as strikes in earlier steps do.
            strikes = strikes + 1;
        } else if (step3 && check == 2) {
            // Step 4 starts at once. The moves below regroup the pieces around boron's position as
            // read in this call.
            step3 = false;
            step4 = true;
            // Called before the redraws here rather than after, but the order does not matter,
            // since resetStaticPics and the six lines below touch different pieces.
            resetStaticPics();
            mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[1].setImageResource(R.drawable.singlebondvertical);
            // Piece 21 is redrawn as a 45-degree bond before it moves, so it travels with its new
            // drawing. onClick's step 4 selected image for b21 matches it.
            mButtons[21].setImageResource(R.drawable.singlebond45down);
            mButtons[27].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[28].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[23].setImageResource(R.drawable.singlebondhorizontal);

            // The minus at 29 is placed 30 offset units left of boron's current x.
            ObjectAnimator moveH3 = ObjectAnimator.ofFloat(mButtons[29], "x", mButtons[29].getX(), (int)mButtons[2].getX()+Dp2px.dp2px(-30,this));
            moveH3.setDuration(1500);
            moveH3.start();
            ObjectAnimator moveH4 = ObjectAnimator.ofFloat(mButtons[29], "y", mButtons[29].getY(), (int)mButtons[2].getY()+Dp2px.dp2px(0,this));
            moveH4.setDuration(1500);
            moveH4.start();
            // Offsets from boron, which this branch does not move: 21 (30,30), 27 (60,30), 22
            // (60,60), 28 (60,90), 23 (90,60), 30 (120,30), 24 (120,60), 31 (120,90), 25 (150,60)
            // and 26 (180,60), in the units passed to Dp2px.dp2px.
            ObjectAnimator moveO = ObjectAnimator.ofFloat(mButtons[21], "x", mButtons[21].getX(), (int)mButtons[2].getX()+Dp2px.dp2px(30,this));
            moveO.setDuration(1500);
            moveO.start();
            ObjectAnimator moveO2 = ObjectAnimator.ofFloat(mButtons[21], "y", mButtons[21].getY(), (int)mButtons[2].getY()+Dp2px.dp2px(30,this));
            moveO2.setDuration(1500);
            moveO2.start();

            ObjectAnimator moveL1 = ObjectAnimator.ofFloat(mButtons[27], "x", mButtons[27].getX(), (int)mButtons[2].getX()+Dp2px.dp2px(60,this));
            moveL1.setDuration(1500);
            moveL1.start();
            ObjectAnimator moveL2 = ObjectAnimator.ofFloat(mButtons[27], "y", mButtons[27].getY(), (int)mButtons[2].getY()+Dp2px.dp2px(30,this));
            moveL2.setDuration(1500);
            moveL2.start();

            ObjectAnimator moveL3 = ObjectAnimator.ofFloat(mButtons[22], "x", mButtons[22].getX(), (int)mButtons[2].getX()+Dp2px.dp2px(60,this));
            moveL3.setDuration(1500);
            moveL3.start();
            ObjectAnimator moveL4 = ObjectAnimator.ofFloat(mButtons[22], "y", mButtons[22].getY(), (int)mButtons[2].getY()+Dp2px.dp2px(60,this));
            moveL4.setDuration(1500);
            moveL4.start();

            ObjectAnimator moveL5 = ObjectAnimator.ofFloat(mButtons[28], "x", mButtons[28].getX(), (int)mButtons[2].getX()+Dp2px.dp2px(60,this));
            moveL5.setDuration(1500);
            moveL5.start();
            ObjectAnimator moveL6 = ObjectAnimator.ofFloat(mButtons[28], "y", mButtons[28].getY(), (int)mButtons[2].getY()+Dp2px.dp2px(90,this));
            moveL6.setDuration(1500);
            moveL6.start();
            ObjectAnimator moveL7 = ObjectAnimator.ofFloat(mButtons[23], "x", mButtons[23].getX(), (int)mButtons[2].getX()+Dp2px.dp2px(90,this));
            moveL7.setDuration(1500);
            moveL7.start();
            ObjectAnimator moveL8 = ObjectAnimator.ofFloat(mButtons[23], "y", mButtons[23].getY(), (int)mButtons[2].getY()+Dp2px.dp2px(60,this));
            moveL8.setDuration(1500);
            moveL8.start();
            ObjectAnimator moveL9 = ObjectAnimator.ofFloat(mButtons[30], "x", mButtons[30].getX(), (int)mButtons[2].getX()+Dp2px.dp2px(120,this));
            moveL9.setDuration(1500);
            moveL9.start();
            ObjectAnimator moveL10 = ObjectAnimator.ofFloat(mButtons[30], "y", mButtons[30].getY(), (int)mButtons[2].getY()+Dp2px.dp2px(30,this));
            moveL10.setDuration(1500);
            moveL10.start();
            ObjectAnimator moveL11 = ObjectAnimator.ofFloat(mButtons[24], "x", mButtons[24].getX(), (int)mButtons[2].getX()+Dp2px.dp2px(120,this));
            moveL11.setDuration(1500);
            moveL11.start();
            ObjectAnimator moveL12 = ObjectAnimator.ofFloat(mButtons[24], "y", mButtons[24].getY(), (int)mButtons[2].getY()+Dp2px.dp2px(60,this));
            moveL12.setDuration(1500);
            moveL12.start();
            ObjectAnimator moveL13 = ObjectAnimator.ofFloat(mButtons[31], "x", mButtons[31].getX(), (int)mButtons[2].getX()+Dp2px.dp2px(120,this));
            moveL13.setDuration(1500);
            moveL13.start();
            ObjectAnimator moveL14 = ObjectAnimator.ofFloat(mButtons[31], "y", mButtons[31].getY(), (int)mButtons[2].getY()+Dp2px.dp2px(90,this));
            moveL14.setDuration(1500);
            moveL14.start();
            ObjectAnimator moveL15 = ObjectAnimator.ofFloat(mButtons[25], "x", mButtons[25].getX(), (int)mButtons[2].getX()+Dp2px.dp2px(150,this));
            moveL15.setDuration(1500);
            moveL15.start();
            ObjectAnimator moveL16 = ObjectAnimator.ofFloat(mButtons[25], "y", mButtons[25].getY(), (int)mButtons[2].getY()+Dp2px.dp2px(60,this));
            moveL16.setDuration(1500);
            moveL16.start();
            ObjectAnimator moveL17 = ObjectAnimator.ofFloat(mButtons[26], "x", mButtons[26].getX(), (int)mButtons[2].getX()+Dp2px.dp2px(180,this));
            moveL17.setDuration(1500);
            moveL17.start();
            ObjectAnimator moveL18 = ObjectAnimator.ofFloat(mButtons[26], "y", mButtons[26].getY(), (int)mButtons[2].getY()+Dp2px.dp2px(60,this));
            moveL18.setDuration(1500);
            moveL18.start();

            // wrongTries restarts for step 4 and the pair counters are cleared. Nothing in this
            // branch reads them, so clearing them after the animations is safe to reorder.
            wrongTries = 0;
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
        } else if (step4 && (check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2)) {
            resetStaticPics();
            mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[1].setImageResource(R.drawable.singlebondvertical);
            // Piece 21 keeps the 45-degree drawing the step 3 advance gave it.
            mButtons[21].setImageResource(R.drawable.singlebond45down);
            mButtons[27].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[28].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[23].setImageResource(R.drawable.singlebondhorizontal);
            // step4 is still true, so a hint raised here uses the step 4 text.
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            // Part of the whole-level total that animateComplete turns into stars.
            strikes = strikes + 1;
        } else if (step4 && check == 2) {
            // This advance anchors on piece 15 again. It has not moved since the level began, so
            // its position still matches the step 1 layout.
            step4 = false;
            step5 = true;
            // Offsets from piece 15: 29 (30,0), 28 (-30,30), 22 (0,30), 27 (30,30), 21 (0,60), 23
            // (30,60), 30 (60,60), 4 (-60,90), 3 (-30,90), 2 (0,90), 24 (60,90), 25 (90,90), 26
            // (120,90), 5 (0,120), 6 (0,150) and 31 (60,120).
            ObjectAnimator moveO = ObjectAnimator.ofFloat(mButtons[29], "x", mButtons[29].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(30,this));
            moveO.setDuration(1500);
            moveO.start();
            ObjectAnimator moveO2 = ObjectAnimator.ofFloat(mButtons[29], "y", mButtons[29].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(0,this));
            moveO2.setDuration(1500);
            moveO2.start();

            ObjectAnimator moveO3 = ObjectAnimator.ofFloat(mButtons[28], "x", mButtons[28].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(-30,this));
            moveO3.setDuration(1500);
            moveO3.start();
            ObjectAnimator moveO4 = ObjectAnimator.ofFloat(mButtons[28], "y", mButtons[28].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(30,this));
            moveO4.setDuration(1500);
            moveO4.start();
            ObjectAnimator moveO5 = ObjectAnimator.ofFloat(mButtons[22], "x", mButtons[22].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(0,this));
            moveO5.setDuration(1500);
            moveO5.start();
            ObjectAnimator moveO6 = ObjectAnimator.ofFloat(mButtons[22], "y", mButtons[22].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(30,this));
            moveO6.setDuration(1500);
            moveO6.start();

            ObjectAnimator moveO7 = ObjectAnimator.ofFloat(mButtons[27], "x", mButtons[27].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(30,this));
            moveO7.setDuration(1500);
            moveO7.start();
            ObjectAnimator moveO8 = ObjectAnimator.ofFloat(mButtons[27], "y", mButtons[27].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(30,this));
            moveO8.setDuration(1500);
            moveO8.start();
            ObjectAnimator moveO9 = ObjectAnimator.ofFloat(mButtons[21], "x", mButtons[21].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(0,this));
            moveO9.setDuration(1500);
            moveO9.start();
            ObjectAnimator moveO10 = ObjectAnimator.ofFloat(mButtons[21], "y", mButtons[21].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(60,this));
            moveO10.setDuration(1500);
            moveO10.start();
            ObjectAnimator moveO11 = ObjectAnimator.ofFloat(mButtons[23], "x", mButtons[23].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(30,this));
            moveO11.setDuration(1500);
            moveO11.start();
            ObjectAnimator moveO12 = ObjectAnimator.ofFloat(mButtons[23], "y", mButtons[23].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(60,this));
            moveO12.setDuration(1500);
            moveO12.start();
            ObjectAnimator moveO13 = ObjectAnimator.ofFloat(mButtons[30], "x", mButtons[30].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(60,this));
            moveO13.setDuration(1500);
            moveO13.start();
            ObjectAnimator moveO14 = ObjectAnimator.ofFloat(mButtons[30], "y", mButtons[30].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(60,this));
            moveO14.setDuration(1500);
            moveO14.start();
            ObjectAnimator moveO15 = ObjectAnimator.ofFloat(mButtons[4], "x", mButtons[4].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(-60,this));
            moveO15.setDuration(1500);
            moveO15.start();
            ObjectAnimator moveO16 = ObjectAnimator.ofFloat(mButtons[4], "y", mButtons[4].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(90,this));
            moveO16.setDuration(1500);
            moveO16.start();
            ObjectAnimator moveO17 = ObjectAnimator.ofFloat(mButtons[3], "x", mButtons[3].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(-30,this));
            moveO17.setDuration(1500);
            moveO17.start();
            ObjectAnimator moveO18 = ObjectAnimator.ofFloat(mButtons[3], "y", mButtons[3].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(90,this));
            moveO18.setDuration(1500);
            moveO18.start();
            // boron
            ObjectAnimator move19 = ObjectAnimator.ofFloat(mButtons[2], "x", mButtons[2].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(0,this));
            move19.setDuration(1500);
            move19.start();
            ObjectAnimator move20 = ObjectAnimator.ofFloat(mButtons[2], "y", mButtons[2].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(90,this));
            move20.setDuration(1500);
            move20.start();
            ObjectAnimator move21 = ObjectAnimator.ofFloat(mButtons[24], "x", mButtons[24].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(60,this));
            move21.setDuration(1500);
            move21.start();
            ObjectAnimator move22 = ObjectAnimator.ofFloat(mButtons[24], "y", mButtons[24].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(90,this));
            move22.setDuration(1500);
            move22.start();
            ObjectAnimator move23 = ObjectAnimator.ofFloat(mButtons[25], "x", mButtons[25].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(90,this));
            move23.setDuration(1500);
            move23.start();
            ObjectAnimator move24 = ObjectAnimator.ofFloat(mButtons[25], "y", mButtons[25].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(90,this));
            move24.setDuration(1500);
            move24.start();
            ObjectAnimator move25 = ObjectAnimator.ofFloat(mButtons[26], "x", mButtons[26].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(120,this));
            move25.setDuration(1500);
            move25.start();
            ObjectAnimator move26 = ObjectAnimator.ofFloat(mButtons[26], "y", mButtons[26].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(90,this));
            move26.setDuration(1500);
            move26.start();
            ObjectAnimator move27 = ObjectAnimator.ofFloat(mButtons[5], "x", mButtons[5].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(0,this));
            move27.setDuration(1500);
            move27.start();
            ObjectAnimator move28 = ObjectAnimator.ofFloat(mButtons[5], "y", mButtons[5].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(120,this));
            move28.setDuration(1500);
            move28.start();
            ObjectAnimator move29 = ObjectAnimator.ofFloat(mButtons[6], "x", mButtons[6].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(0,this));
            move29.setDuration(1500);
            move29.start();
            ObjectAnimator move30 = ObjectAnimator.ofFloat(mButtons[6], "y", mButtons[6].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(150,this));
            move30.setDuration(1500);
            move30.start();
            ObjectAnimator move31 = ObjectAnimator.ofFloat(mButtons[31], "x", mButtons[31].getX(), (int)mButtons[15].getX()+Dp2px.dp2px(60,this));
            move31.setDuration(1500);
            move31.start();
            ObjectAnimator move32 = ObjectAnimator.ofFloat(mButtons[31], "y", mButtons[31].getY(), (int)mButtons[15].getY()+Dp2px.dp2px(120,this));
            move32.setDuration(1500);
            move32.start();


            // After step 4, piece 21 becomes vertical, 27 and 28 become vertical lone pairs, and
            // 23 becomes the 45-degree bond. onClick's step 5 selected images and the step 5 wrong
            // branch both assume these drawings.
            resetStaticPics();
            mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[1].setImageResource(R.drawable.singlebondvertical);
            mButtons[21].setImageResource(R.drawable.singlebondvertical);
            mButtons[27].setImageResource(R.drawable.lonepairvertical);
            mButtons[28].setImageResource(R.drawable.lonepairvertical);
            mButtons[23].setImageResource(R.drawable.singlebond45down);
            // Counters and wrongTries are cleared so step 5 starts with no taps and no wrong pairs
            // counted.
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            wrongTries = 0;

        } else if (step5 && (check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2)) {
            resetStaticPics();
            // Same set as the step 4 advance leaves, so a rejected step 5 pair restores the
            // drawings onClick's step 5 branches expect.
            mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[1].setImageResource(R.drawable.singlebondvertical);
            mButtons[21].setImageResource(R.drawable.singlebondvertical);
            mButtons[27].setImageResource(R.drawable.lonepairvertical);
            mButtons[28].setImageResource(R.drawable.lonepairvertical);
            // Piece 23 goes back to the 45-degree bond, matching the step 5 selected image onClick
            // gives it.
            mButtons[23].setImageResource(R.drawable.singlebond45down);

            // step5 is still true here, so a hint shows the step 5 text.
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            // The last place strikes can rise. After the step 5 advance no wrong branch can run.
            strikes = strikes + 1;
        }


        // Animate to step 6


        else if (step5 && check == 2) {
            step5 = false;
            // No step flag stays true while the last moves run, so a tap before animateComplete
            // changes no piece's image.
            step6 = false;

            // The targets are based on mButtons[27] as it stands at the moment of this call.
            ObjectAnimator moveO = ObjectAnimator.ofFloat(mButtons[29], "x", mButtons[29].getX(), (int)mButtons[27].getX()+Dp2px.dp2px(90,this));
            // Offsets from piece 27, which this branch does not move: 29 (90,0), 23 (90,30), 30
            // (120,0), 24 (120,30), 31 (120,60), 25 (150,30) and 26 (180,30).
            moveO.setDuration(1500);
            moveO.start();
            ObjectAnimator moveO2 = ObjectAnimator.ofFloat(mButtons[29], "y", mButtons[29].getY(), (int)mButtons[27].getY()+Dp2px.dp2px(0,this));
            moveO2.setDuration(1500);
            moveO2.start();

            ObjectAnimator moveO3 = ObjectAnimator.ofFloat(mButtons[23], "x", mButtons[23].getX(), (int)mButtons[27].getX()+Dp2px.dp2px(90,this));
            moveO3.setDuration(1500);
            moveO3.start();
            ObjectAnimator moveO4 = ObjectAnimator.ofFloat(mButtons[23], "y", mButtons[23].getY(), (int)mButtons[27].getY()+Dp2px.dp2px(30,this));
            moveO4.setDuration(1500);
            moveO4.start();
            ObjectAnimator moveO5 = ObjectAnimator.ofFloat(mButtons[30], "x", mButtons[30].getX(), (int)mButtons[27].getX()+Dp2px.dp2px(120,this));
            moveO5.setDuration(1500);
            moveO5.start();
            ObjectAnimator moveO6 = ObjectAnimator.ofFloat(mButtons[30], "y", mButtons[30].getY(), (int)mButtons[27].getY()+Dp2px.dp2px(0,this));
            moveO6.setDuration(1500);
            moveO6.start();

            ObjectAnimator moveO7 = ObjectAnimator.ofFloat(mButtons[24], "x", mButtons[24].getX(), (int)mButtons[27].getX()+Dp2px.dp2px(120,this));
            moveO7.setDuration(1500);
            moveO7.start();
            ObjectAnimator moveO8 = ObjectAnimator.ofFloat(mButtons[24], "y", mButtons[24].getY(), (int)mButtons[27].getY()+Dp2px.dp2px(30,this));
            moveO8.setDuration(1500);
            moveO8.start();
            ObjectAnimator moveO9 = ObjectAnimator.ofFloat(mButtons[31], "x", mButtons[31].getX(), (int)mButtons[27].getX()+Dp2px.dp2px(120,this));
            moveO9.setDuration(1500);
            moveO9.start();
            ObjectAnimator moveO10 = ObjectAnimator.ofFloat(mButtons[31], "y", mButtons[31].getY(), (int)mButtons[27].getY()+Dp2px.dp2px(60,this));
            moveO10.setDuration(1500);
            moveO10.start();
            ObjectAnimator moveO11 = ObjectAnimator.ofFloat(mButtons[25], "x", mButtons[25].getX(), (int)mButtons[27].getX()+Dp2px.dp2px(150,this));
            moveO11.setDuration(1500);
            moveO11.start();
            ObjectAnimator moveO12 = ObjectAnimator.ofFloat(mButtons[25], "y", mButtons[25].getY(), (int)mButtons[27].getY()+Dp2px.dp2px(30,this));
            moveO12.setDuration(1500);
            moveO12.start();
            ObjectAnimator moveO13 = ObjectAnimator.ofFloat(mButtons[26], "x", mButtons[26].getX(), (int)mButtons[27].getX()+Dp2px.dp2px(180,this));
            moveO13.setDuration(1500);
            moveO13.start();
            ObjectAnimator moveO14 = ObjectAnimator.ofFloat(mButtons[26], "y", mButtons[26].getY(), (int)mButtons[27].getY()+Dp2px.dp2px(30,this));
            moveO14.setDuration(1500);

            // show the level result once the last move is done
            moveO14.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Runs only after moveO14 ends. The other moves started earlier with the same
                    // 1500 ms duration, so the pieces are in place when the result appears.
                    animateComplete();

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // Started only after the listener is attached, so its end event reaches onAnimationEnd
            // and animateComplete runs once.
            moveO14.start();

            resetStaticPics();
            mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[1].setImageResource(R.drawable.singlebondvertical);
            mButtons[21].setImageResource(R.drawable.singlebondvertical);
            mButtons[27].setImageResource(R.drawable.lonepairvertical);
            mButtons[28].setImageResource(R.drawable.lonepairvertical);
            // Piece 23 ends as a vertical lone pair, a drawing it has in no earlier restore set.
            mButtons[23].setImageResource(R.drawable.lonepairvertical);
            // Cleared even though no step follows. With all flags false, taps on the pieces no
            // longer reach checkIfRight.
            wrongTries = 0;
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
        }

    }
    // reset pics to their unselected images
    private void resetStaticPics() {
        // Restores the 26 pieces whose unselected drawing is the same in every step. Pieces 1, 11,
        // 21, 23, 27 and 28 change by step, so each caller redraws them by hand.
        mButtons[0].setImageResource(R.drawable.hydrogen);
        mButtons[2].setImageResource(R.drawable.boron);
        mButtons[3].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[4].setImageResource(R.drawable.ch3);
        mButtons[5].setImageResource(R.drawable.singlebondvertical);
        mButtons[6].setImageResource(R.drawable.ch3);
        // Pieces 7, 20 and 29 get back the same drawing their taps set, so this has no visible
        // effect on them but keeps the list complete.
        mButtons[7].setImageResource(R.drawable.minus);
        mButtons[8].setImageResource(R.drawable.ch3);
        mButtons[9].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[10].setImageResource(R.drawable.carbon);
        mButtons[12].setImageResource(R.drawable.carbon);
        mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[14].setImageResource(R.drawable.ch3);
        mButtons[15].setImageResource(R.drawable.singlebondvertical);
        mButtons[16].setImageResource(R.drawable.singlebondvertical);
        mButtons[17].setImageResource(R.drawable.hydrogen);
        mButtons[18].setImageResource(R.drawable.singlebondvertical);
        mButtons[19].setImageResource(R.drawable.ch3);
        // Reset even while the plus is hidden. setImageResource on an INVISIBLE view just changes
        // what shows when it next becomes VISIBLE.
        mButtons[20].setImageResource(R.drawable.plus);
        mButtons[22].setImageResource(R.drawable.oxygen);
        mButtons[24].setImageResource(R.drawable.oxygen);
        mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[26].setImageResource(R.drawable.hydrogen);
        mButtons[29].setImageResource(R.drawable.minus);
        mButtons[30].setImageResource(R.drawable.lonepairhorizontal);
        mButtons[31].setImageResource(R.drawable.lonepairhorizontal);
    }
    // Repeats the level
    public void replay(View view)
    {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // Starting a fresh instance and finishing this one gives every field its initial value
        // again, which is how strikes, the counters and the step flags return to the start.
        Intent i = new Intent(LCL27.this, LCL27.class);
        startActivity(i);
        // Finishing removes this finished board, so back from the new instance does not return to
        // it.
        LCL27.this.finish();
    }
    // takes the player to the next level
    public void next(View view)
    {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        Intent i = new Intent(LCL27.this, FlashCard.class);
        // Passes "lcl28" under the same levelKey that onBackPressed uses with "lcl27".
        i.putExtra("levelKey", "lcl28");
        startActivity(i);
        LCL27.this.finish();
    }

    /**
     * Returns to the main menu and finishes this level, dropping its progress.
     */
    public void mainMenu(View view)
    {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // No extras are passed, and finish drops the current board and its counters.
        Intent i = new Intent(LCL27.this, MainMenu.class);
        startActivity(i);
        LCL27.this.finish();
    }

    /**
     * Called once for each wrong pair. The first five show the fading wrong image. The sixth opens
     * a hint dialog and sets the count to 2, so the next three wrong pairs (3, 4, 5) show the
     * image and the one after that opens the hint again. That is one hint on the 6th wrong pair
     * and then on every 4th.
     */
    public void animateWrong() {
        // Incremented before the tests, so the first wrong pair in a step makes it 1 and falls in
        // the image branch.
        wrongTries = wrongTries + 1;
        if (wrongTries <= 5)
        {
            // Animate toast
            wrong.setVisibility(View.VISIBLE);
            // Alpha 0 keeps the image hidden from the moment it is made VISIBLE until the animator
            // begins.
            wrong.setAlpha(0);
            // Fades from 1 to 0 over 1000 ms. The view stays VISIBLE at alpha 0 afterwards, so the
            // next wrong pair only needs the animator again.
            ObjectAnimator animOut= ObjectAnimator.ofFloat(wrong, "alpha", 1f, 0f);
            animOut.setDuration(1000);
            animOut.start();
        }
        // Both tests cannot pass in one call, since nothing between them changes wrongTries. The
        // sixth wrong pair shows the dialog without the fading image.
        if (wrongTries > 5)
        {
            // Set to 2, not 0, so later hints come every 4 wrong pairs instead of every 6.
            wrongTries = 2;
            System.gc();
            // A new Dialog is built for each hint and not kept in a field. Only its own button
            // closes it.
            final Dialog dialog = new Dialog(LCL27.this);
            dialog.setContentView(R.layout.menutoast);
            // Both ids must be in R.layout.menutoast. Otherwise findViewById returns null and
            // setOnClickListener below throws.
            final TextView text = (TextView) dialog.findViewById(R.id.toasttextView);
            final ImageButton button = (ImageButton) dialog.findViewById(R.id.clipboardimageView);
            // Transparent window background and no dimming, so the board stays fully visible
            // behind the hint.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // if button is clicked, close the custom dialog
            button.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the hint. The step, the counters and strikes stay as
                    // they were.
                    dialog.dismiss();
                    System.gc();
                }
            });

            // The text is set after show, and the view updates in place. For step 3, Html.fromHtml
            // renders the sup and small tags as a small raised minus.
            dialog.show();
            // The hint text is chosen by the current step flag. Step 6 gets an empty text.
            if (step1)
                text.setText("The double bond will attack the Boron atom.");
            else if (step2)
                text.setText("The Carbocation will attack the B-H bond.");
            else if (step3)
                text.setText(Html.fromHtml("The HOO<sup><small>-</small></sup> will attack the Boron atom."));
            else if (step4)
                text.setText("The Carbon Boron bond will attack the Oxygen bound to Boron. This is the tricky step.");
            else if (step5) {
                text.setText("Hydroxide will be a leaving group.");
            }
            else if (step6)
                text.setText("");

        }
    }
    /**
     * Shows the end-of-level controls and stars. Every piece is made unclickable, so no later tap
     * can reach onClick and change the counters.
     */
    public void animateComplete()
    {
        int j;
        // Made VISIBLE here and faded in from alpha 0 further down, so the controls show
        // gradually.
        menu.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);
        replay.setVisibility(View.VISIBLE);
        for(j =0;j<idArray.length;j++){
            mButtons[j].setClickable(false);
        }

        // Set preferences for stars
        SharedPreferences stars = (getSharedPreferences("com.bribevel.stars", Context.MODE_PRIVATE));

        // Changes reach storage only through the commit in whichever star branch runs.
        SharedPreferences.Editor editor = stars.edit();

        // Star bands: 0 or 1 strikes give 3 stars, 2 to 5 give 2, and 6 or more give 1. strikes is
        // never negative, so exactly one branch runs.
        if (strikes <= 1)
        {
            // Saved under "lcl27" in the "com.bribevel.stars" preferences with commit,
            // which writes before returning. The value is written every time, so the latest finish
            // replaces any earlier one.
            editor.putInt("lcl27",3);
            editor.commit();
            stars3.setVisibility(View.VISIBLE);
        }
        else if (strikes <= 5 && strikes >= 2)
        {
            editor.putInt("lcl27",2);
            // 2 to 5 strikes: the value 2 is committed and the two-star image is shown.
            editor.commit();
            stars2.setVisibility(View.VISIBLE);
        }
        else if (strikes >= 6)
        {
            // Six or more strikes give the lowest rating of 1.
            editor.putInt("lcl27",1);
            editor.commit();
            stars1.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i<idArray.length; i=i+1)
            if ((i!=48)&&(i!=49)&&(i!=50)&&(i!=51)&&(i!=52)&&(i!=53)) {
                // Dims the piece to 0.2 alpha over 2000 ms, leaving the board faintly visible
                // behind the result.
                ObjectAnimator anim = ObjectAnimator.ofFloat(mButtons[i], "alpha", 1f, 0.2f);
                anim.setDuration(2000);
                anim.start();
            }
        // Each fade runs 2000 ms except the three-star image, whose fade is set to 1000 ms below.
        ObjectAnimator menuFadeIn = ObjectAnimator.ofFloat(menu, "alpha", 0f, 1f);
        ObjectAnimator nextFadeIn = ObjectAnimator.ofFloat(next, "alpha", 0f, 1f);
        ObjectAnimator replayFadeIn = ObjectAnimator.ofFloat(replay, "alpha", 0f, 1f);
        // All three star views get the fade-in, but only the one made VISIBLE above shows.
        ObjectAnimator stars1FadeIn = ObjectAnimator.ofFloat(stars1, "alpha", 0f, 1f);
        ObjectAnimator stars2FadeIn = ObjectAnimator.ofFloat(stars2, "alpha", 0f, 1f);
        ObjectAnimator stars3FadeIn = ObjectAnimator.ofFloat(stars3, "alpha", 0f, 1f);
        menuFadeIn.setDuration(2000);
        menuFadeIn.start();
        nextFadeIn.setDuration(2000);
        nextFadeIn.start();
        replayFadeIn.setDuration(2000);
        replayFadeIn.start();
        stars1FadeIn.setDuration(2000);
        stars1FadeIn.start();
        stars2FadeIn.setDuration(2000);
        stars2FadeIn.start();
        // The three-star image reaches full opacity in half the time of the other controls.
        stars3FadeIn.setDuration(1000);
        stars3FadeIn.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // R.menu.main supplies the options menu items, and returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id1 = item.getItemId();
        // The settings item is consumed with no action.
        if (id1 == R.id.action_settings)
            return true;
        // Other items fall back to the platform's default handling.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Back does not return to the previous screen. It opens the flash cards for this same level,
     * "lcl27", and finishes, which drops any progress here.
     */
    @Override
    public void onBackPressed()
    {
        Intent backToFlashCards;
        backToFlashCards = new Intent(LCL27.this, FlashCard.class);
        backToFlashCards.putExtra("levelKey","lcl27");
        startActivity(backToFlashCards);
        // finish drops this instance, so the board is not resumed later and a return to this level
        // starts a new one.
        LCL27.this.finish();
    }

}
