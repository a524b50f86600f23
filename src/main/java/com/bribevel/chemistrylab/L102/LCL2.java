/*
 * Runs a puzzle level on 24 image buttons where the user rebuilds a reaction step by step by
 * tapping pairs of pieces. onClick turns each tap into points in check and, for pieces that belong
 * to the current step's pair, a tick in multiCorrect1 or multiCorrect2, then hands off to
 * checkIfRight. checkIfRight waits for a second tap, then either rejects the pair through
 * animateWrong or moves pieces with ObjectAnimator and raises the next step flag. Both methods
 * branch on the same step flags, so a piece counts as right only in the step whose branch scores
 * it with 1. The last correct pair's movement ends in animateComplete, which stores a star score
 * in shared preferences and reveals the controls that restart or leave the activity.
 */
package com.bribevel.chemistrylab.L102;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevel.chemistrylab.Dp2px;
import com.bribevel.chemistrylab.FlashCard;
import com.bribevel.chemistrylab.MainMenu;
import com.bribevel.chemistrylab.R;

/**
 * Level activity where the user builds a reaction in four steps by tapping pairs of pieces.
 * At most one of step1..step6 is true at a time, and none after the last pair. Each successful pair
 * clears its flag and sets the next one. strikes counts failed pairs over the whole level and sets the star rating. wrongTries
 * counts failed pairs within the current step and drives the hint dialog.
 */
public class LCL2 extends Activity implements OnClickListener {
    /**
     * Only its scrim color is set, in onCreate; nothing else in this class opens or closes the
     * drawer.
     */
    DrawerLayout mDrawerLayout;
    ImageButton menu;
    ImageButton next;
    ImageButton replay;
    /**
     * Overlay that animateWrong fades from opaque to transparent over one second for each wrong
     * pair while wrongTries is at most 5.
     */
    ImageView wrong;
    /**
     * Images for one, two and three stars; animateComplete makes only the one that matches strikes
     * visible, and then runs a fade-in on all three.
     */
    ImageView stars1;
    ImageView stars2;
    ImageView stars3;
    /**
     * Drawable id of the highlighted image for the piece just tapped. It is set at the top of each
     * case and read only inside that same case, so its value between taps never matters.
     */
    public Integer picSelected = 0;
    /**
     * Running score of the taps in the current attempt: 3 for a piece outside this step's pair, 1
     * for a piece inside it, and 0 for the plus piece. checkIfRight sets it back to 0 after every
     * judged pair, so it stays between 0 and 6.
     */
    public Integer check = 0;
    public Integer strikes = 0;
    /**
     * Counts taps in the current attempt on first-group pieces of the current step, for example
     * b14 or b15 in step 1. Reaching 2 means both taps came from this group, which checkIfRight
     * rejects even though check is then 2.
     */
    public Integer multiCorrect1 = 0;
    /**
     * Same as multiCorrect1 for the second group, which is b17 in step 1, b19 in step 2, b13 in
     * step 3 and b4 in step 4.
     */
    public Integer multiCorrect2 = 0;
    public Integer wrongTries = 0;
    public Boolean step1 = true;
    public Boolean step2 = false;
    public Boolean step3 = false;
    public Boolean step4 = false;
    public Boolean step5 = false;
    public Boolean step6 = false;

    /**
     * Index i holds R.id.b<i>, so mButtons[n] anywhere in the class is the button whose id is bn;
     * onClick and checkIfRight depend on this order.
     */
    private final int[] idArray = { R.id.b0, R.id.b1, R.id.b2, R.id.b3,
            R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b10,
            R.id.b11, R.id.b12, R.id.b13, R.id.b14, R.id.b15, R.id.b16,
            R.id.b17, R.id.b18, R.id.b19, R.id.b20, R.id.b21, R.id.b22, R.id.b23 };

    /**
     * Filled once in onCreate, then indexed with fixed numbers by the click handler, checkIfRight
     * and resetStaticPics.
     */
    private ImageButton[] mButtons;

    {

        // Field initializers and instance blocks run in source order, so idArray already holds its
        // 24 ids when this block sizes the array from it.
        mButtons = new ImageButton[idArray.length];

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lcl2);
        // Every piece shares this activity as its listener, so all taps on the board go through
        // the single switch in onClick.
        for (int i = 0; i < idArray.length; i++) {
            mButtons[i] = (ImageButton) findViewById(idArray[i]);
            mButtons[i].setOnClickListener(this);
        }
        // The overlay, star images and the three bottom controls are looked up once here and only
        // changed by animateWrong and animateComplete.
        wrong = (ImageView) findViewById(R.id.wrong);
        stars1 = (ImageView) findViewById(R.id.stars1);
        stars2 = (ImageView) findViewById(R.id.stars2);
        stars3 = (ImageView) findViewById(R.id.stars3);
        menu = (ImageButton) findViewById(R.id.menu);
        next = (ImageButton) findViewById(R.id.next);
        replay = (ImageButton) findViewById(R.id.replay);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // ContextCompat.getColor reads the color resource the same way on older and newer API
        // levels.
        mDrawerLayout.setScrimColor(ContextCompat.getColor(this,
                R.color.slideoutcolor));
        // shrink the buttons on screens narrower than 360dp
        int swdp = getResources().getConfiguration().smallestScreenWidthDp;
        // Scale factor below 1 only on narrower screens. For example, a 320dp screen gives 320 /
        // 360.0 = 0.889, so a button capped at 90px is capped at 80px after rounding. Screens of
        // 360dp or wider keep the layout sizes.
        double swS = swdp / 360.0;
        if (swS < 1) {
            for (int i = 0; i < idArray.length; i++) {
                int buttonHeight = mButtons[i].getMaxHeight();
                // ImageView applies a maximum height only when it adjusts its view bounds, so the
                // layout's settings decide whether this cap changes what is drawn.
                mButtons[i].setMaxHeight((int) Math.round(buttonHeight * swS));
            }
        }
    }
    /**
     * OnClickListener  each image button will be assigned
     * to respective oxygen value/blank/hydrogen etc. Upon certain
     * combinations, correct answer an animation is carried out
     *
     */
    @Override
    public void onClick(View v) {
        // The haptic tick fires on every tap, including taps that change nothing once no step flag
        // is set.
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // Each case shows the tapped piece highlighted and adds to check: 3 when the piece is not
        // in the current step's pair, or 1 plus a tick on one group counter when it is. For
        // example, in step 1, tapping b15 then b17 takes check to 1 and then 2, with one tick on
        // each counter, and checkIfRight accepts it. Tapping b0 then b17 gives 3 then 4, a wrong
        // pair. When no step flag is true, no branch runs and checkIfRight is not called.
        switch (v.getId()) {
            // b0 is in no step's pair: every branch adds 3, so any pair that includes it ends with
            // check at 4 or 6 and is rejected.
            case R.id.b0: // Carbon
                picSelected = R.drawable.carbonselected;
                if (step1) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            // Like b0, the pieces b1, b2, b3, b5 to b10 and b23 add 3 in every step, so they can
            // only spoil a pair.
            case R.id.b1: // horizontal singlebond
                picSelected = R.drawable.singlebondhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b2: // ch3
                picSelected = R.drawable.ch3selected;
                if (step1) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b3: // horizontal singlebond
                picSelected = R.drawable.singlebondhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b4: // Carbon
                picSelected = R.drawable.carbonselected;
                if (step1) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    // b4 joins the second group only in step 4, where one of b18, b20, b21 or b22
                    // completes the pair with it.
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b5: // horizontal singlebond
                picSelected = R.drawable.singlebondhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b6: // ch3
                picSelected = R.drawable.ch3selected;
                if (step1) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b7: // Vertical single bond
                picSelected = R.drawable.singlebondverticalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b8: // ch3
                picSelected = R.drawable.ch3selected;
                if (step1) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b9: // vertical singlebond
                picSelected = R.drawable.singlebondverticalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b10: // ch3
                picSelected = R.drawable.ch3selected;
                if (step1) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b11: // singlebond45up
                picSelected = R.drawable.singlebond45upselected;
                if (step1) {
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    // In step 3, b11 and b12 form the first group and b13 the second. So b11 with
                    // b13, or b12 with b13, is right, while b11 with b12 sets multiCorrect1 to 2
                    // and is rejected.
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    // After step 3, checkIfRight draws b11 as a horizontal lone pair, so in step 4
                    // its highlight uses the matching selected image instead of picSelected; in
                    // that step it scores 3.
                    check = check + 3;
                    mButtons[11]
                            .setImageResource(R.drawable.lonepairhorizontalselected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b12: // singlebond45down
                picSelected = R.drawable.singlebond45downselected;
                if (step1) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    // b12 shares the first group with b11 in step 3, so tapping both of them is a
                    // wrong pair.
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    // From step 4 on, b12 is drawn as a vertical bond, so the vertical selected
                    // image is used for its highlight here.
                    mButtons[12]
                            .setImageResource(R.drawable.singlebondverticalselected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b13: // Oxygen
                picSelected = R.drawable.oxygenselected;
                if (step1) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    // b13 is the only second-group piece of step 3.
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b14: // vertical lonepair
                picSelected = R.drawable.lonepairverticalselected;
                if (step1) {
                    // Step 1 pairs one of b14 or b15 (first group) with b17 (second group); b14
                    // scores 3 in every later step.
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b15: // vertical lonepair
                picSelected = R.drawable.lonepairverticalselected;
                if (step1) {
                    // Tapping b14 and b15 together in step 1 gives check 2, but multiCorrect1 then
                    // reaches 2 and the pair is rejected.
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    // From step 2 on, checkIfRight draws b15 as a horizontal single bond, so steps
                    // 2 to 4 highlight it with that image; it scores 3 in those steps.
                    mButtons[15]
                            .setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[15]
                            .setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[15]
                            .setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b16: // plus
                picSelected = R.drawable.plus;
                // The plus piece adds nothing to check or to either counter, so checkIfRight then
                // sees check at 0, 1 or 3 with no counter at 2, which matches no branch, and
                // nothing happens. It is shown with the plain plus image, not a highlighted one.
                if (step1) {
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b17: // Hydrogen
                picSelected = R.drawable.hydrogenselected;
                if (step1) {
                    // b17 is the only second-group piece of step 1 and scores 3 afterwards.
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b18: // horizontal singlebond
                picSelected = R.drawable.singlebondhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    // Step 2 pairs b18 (first group) with b19 (second group).
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    // From step 3 on, b18 is drawn as a vertical lone pair, so that is its
                    // highlight. In step 3 it scores 3, while in step 4 it joins the first group
                    // again.
                    mButtons[18]
                            .setImageResource(R.drawable.lonepairverticalselected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[18]
                            .setImageResource(R.drawable.lonepairverticalselected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b19: // chlorine
                picSelected = R.drawable.chlorineselected;
                if (step1) {
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    // b19 is the only second-group piece of step 2.
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b20: // lonepair horizontal
                picSelected = R.drawable.lonepairhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    // Step 4 has four first-group pieces: b18, b20, b21 and b22. Any one of them
                    // with b4 is right, while any two of them together push multiCorrect1 to 2 and
                    // are rejected.
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b21: // lonepair vertical
                picSelected = R.drawable.lonepairverticalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b22: // lonepair horizontal
                picSelected = R.drawable.lonepairhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b23: // minus
                picSelected = R.drawable.minus;
                if (step1) {
                    // Unlike plus, the minus piece scores 3 in every step, so a pair that includes
                    // it is always rejected.
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            default:
                // Any other view routed to this listener is scored as a wrong piece and judged at
                // once.
                check = check + 3;
                checkIfRight();
                break;
        }
    }

    /**
     * Checks the selection counters for the current step. A wrong
     * combination resets the pictures and counts a strike; a correct one
     * animates the pieces and moves on to the next step.
     *
     */
    private void checkIfRight() {
        // For each step, the failure test comes before the success test. Check 6 means two wrong
        // pieces, check 4 means one wrong and one right, and a counter at 2 means both
        // right-looking taps came from one group. A single tap leaves check at 1 or 3, which
        // matches no branch, so the method waits for the second tap.
        if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2)
                && step1) {
            // resetStaticPics covers the 19 pieces that look the same in every step. b11, b12,
            // b15, b18 and b22 change their drawing between steps, so each branch sets them to
            // their look for the current step.
            resetStaticPics();
            mButtons[15].setImageResource(R.drawable.lonepairvertical);
            mButtons[18].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[11].setImageResource(R.drawable.singlebond45up);
            mButtons[12].setImageResource(R.drawable.singlebond45down);
            mButtons[22].setImageResource(R.drawable.lonepairhorizontal);
            // animateWrong runs while step1 is still true, so a hint dialog it opens shows the
            // step 1 text.
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            // strikes is not reset anywhere in this instance, so each wrong pair in any step
            // counts toward the final star score.
            strikes++;
        } else if (check == 2 && step1) {
            // Right pair for step 1: one tick on each counter gives check 2 with neither counter
            // at 2. The x and y animators run together for 1.5 seconds, moving b17 from its
            // current spot to b15's current position, shifted right by the converted 30. Later
            // moves start from getX and getY, so b17 keeps this position.
            ObjectAnimator animx = ObjectAnimator.ofFloat(mButtons[17], "x",
                    mButtons[17].getX(),
                    (int) mButtons[15].getX() + Dp2px.dp2px(30, this));
            animx.setDuration(1500);
            ObjectAnimator animy = ObjectAnimator.ofFloat(mButtons[17], "y",
                    mButtons[17].getY(),
                    (int) mButtons[15].getY() + Dp2px.dp2px(0, this));
            animy.setDuration(1500);
            animx.start();
            animy.start();
            // From here b15 is drawn as a horizontal single bond; the later branches and the step
            // 2 to 4 highlights in onClick match this.
            mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[18].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[11].setImageResource(R.drawable.singlebond45up);
            mButtons[12].setImageResource(R.drawable.singlebond45down);
            mButtons[22].setImageResource(R.drawable.lonepairhorizontal);
            // Plus and minus are made visible here and hidden again when step 4 succeeds.
            mButtons[16].setVisibility(View.VISIBLE);
            mButtons[23].setVisibility(View.VISIBLE);
            resetStaticPics();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            // Exactly one flag is true after this. onClick and animateWrong take the first true
            // flag in their if-else chains, so leaving step1 set would keep the level in step 1.
            step1 = false;
            step2 = true;
            step3 = false;
            step4 = false;
            step5 = false;
            step6 = false;
            // wrongTries counts per step, so the next step again allows five plain wrong marks
            // before a hint.
            wrongTries = 0;
        } else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2)
                && step2) {
            // Wrong pair in step 2: the counters are cleared and the five changing pieces keep
            // their step 2 look.
            resetStaticPics();
            mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[18].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[11].setImageResource(R.drawable.singlebond45up);
            mButtons[12].setImageResource(R.drawable.singlebond45down);
            mButtons[22].setImageResource(R.drawable.lonepairhorizontal);
            animateWrong();
            check = 0;
            strikes++;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
        } else if (check == 2 && step2) {
            // Right pair for step 2 (b18 with b19). Nothing moves in this step; b18 switches to a
            // vertical lone pair drawing, which it keeps for the rest of the level.
            resetStaticPics();
            mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[18].setImageResource(R.drawable.lonepairvertical);
            mButtons[11].setImageResource(R.drawable.singlebond45up);
            mButtons[12].setImageResource(R.drawable.singlebond45down);
            mButtons[22].setImageResource(R.drawable.lonepairhorizontal);
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            step1 = false;
            step2 = false;
            step3 = true;
            step4 = false;
            step5 = false;
            step6 = false;
            wrongTries = 0;
        } else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2)
                && step3) {
            // Step 3 failure follows the same pattern and keeps the drawings set by the step 2
            // success.
            resetStaticPics();
            mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[18].setImageResource(R.drawable.lonepairvertical);
            mButtons[11].setImageResource(R.drawable.singlebond45up);
            mButtons[12].setImageResource(R.drawable.singlebond45down);
            mButtons[22].setImageResource(R.drawable.lonepairhorizontal);
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            strikes++;
        } else if (check == 2 && step3) {
            // Right pair for step 3. b11 and b12 are redrawn as a horizontal lone pair and a
            // vertical bond before the six pieces below start moving.
            resetStaticPics();
            mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[18].setImageResource(R.drawable.lonepairvertical);
            mButtons[11].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[12].setImageResource(R.drawable.singlebondvertical);
            mButtons[22].setImageResource(R.drawable.lonepairhorizontal);
            // Each target in this step is b12's current position plus a fixed offset passed
            // through Dp2px.dp2px, so the pieces gather around b12 wherever the layout placed it.
            // For example, b11 goes to b12's x, with a y offset of -60, while b13 goes to the same
            // x with -30. All twelve animators last 1.5 seconds and start together.
            ObjectAnimator animx = ObjectAnimator.ofFloat(mButtons[11], "x",
                    mButtons[11].getX(),
                    (int) mButtons[12].getX() + Dp2px.dp2px(0, this));
            animx.setDuration(1500);
            ObjectAnimator animy = ObjectAnimator.ofFloat(mButtons[11], "y",
                    mButtons[11].getY(),
                    (int) mButtons[12].getY() + Dp2px.dp2px(-60, this));
            animy.setDuration(1500);
            animx.start();
            animy.start();
            ObjectAnimator animxY = ObjectAnimator.ofFloat(mButtons[13], "x",
                    mButtons[13].getX(),
                    (int) mButtons[12].getX() + Dp2px.dp2px(0, this));
            animxY.setDuration(1500);
            ObjectAnimator animyY = ObjectAnimator.ofFloat(mButtons[13], "y",
                    mButtons[13].getY(),
                    (int) mButtons[12].getY() + Dp2px.dp2px(-30, this));
            animyY.setDuration(1500);
            animxY.start();
            animyY.start();
            ObjectAnimator animxO = ObjectAnimator.ofFloat(mButtons[14], "x",
                    mButtons[14].getX(),
                    (int) mButtons[12].getX() + Dp2px.dp2px(-30, this));
            animxO.setDuration(1500);
            ObjectAnimator animyO = ObjectAnimator.ofFloat(mButtons[14], "y",
                    mButtons[14].getY(),
                    (int) mButtons[12].getY() + Dp2px.dp2px(-30, this));
            animyO.setDuration(1500);
            animxO.start();
            animyO.start();
            ObjectAnimator animxOL = ObjectAnimator.ofFloat(mButtons[15],
                    "x", mButtons[15].getX(),
                    (int) mButtons[12].getX() + Dp2px.dp2px(30, this));
            animxOL.setDuration(1500);
            ObjectAnimator animyOL = ObjectAnimator.ofFloat(mButtons[15],
                    "y", mButtons[15].getY(),
                    (int) mButtons[12].getY() + Dp2px.dp2px(-30, this));
            animyOL.setDuration(1500);
            animxOL.start();
            animyOL.start();
            // The plus piece moves here too, while minus stays where it is.
            ObjectAnimator animxH = ObjectAnimator.ofFloat(mButtons[16], "x",
                    mButtons[16].getX(),
                    (int) mButtons[12].getX() + Dp2px.dp2px(-60, this));
            animxH.setDuration(1500);
            ObjectAnimator animyH = ObjectAnimator.ofFloat(mButtons[16], "y",
                    mButtons[16].getY(),
                    (int) mButtons[12].getY() + Dp2px.dp2px(0, this));
            animyH.setDuration(1500);
            animxH.start();
            animyH.start();
            ObjectAnimator animxHY = ObjectAnimator.ofFloat(mButtons[17], "x",
                    mButtons[17].getX(),
                    (int) mButtons[12].getX() + Dp2px.dp2px(60, this));
            animxHY.setDuration(1500);
            ObjectAnimator animyHY = ObjectAnimator.ofFloat(mButtons[17], "y",
                    mButtons[17].getY(),
                    (int) mButtons[12].getY() + Dp2px.dp2px(-30, this));
            animyHY.setDuration(1500);
            animxHY.start();
            animyHY.start();
            // Counters are cleared only after all animators have started; the animators read
            // positions, not these counters.
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            step1 = false;
            step2 = false;
            step3 = false;
            step4 = true;
            step5 = false;
            step6 = false;
            wrongTries = 0;
        } else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2)
                && step4) {
            // Step 4 failure keeps the drawings set by the step 3 success.
            resetStaticPics();
            mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[18].setImageResource(R.drawable.lonepairvertical);
            mButtons[11].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[12].setImageResource(R.drawable.singlebondvertical);
            mButtons[22].setImageResource(R.drawable.lonepairhorizontal);
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            strikes++;
        } else if (check == 2 && step4) {
            // Right pair for step 4. Every target is an offset from b5's current position, and
            // pieces b18 to b22 each move for 1.5 seconds.
            ObjectAnimator animxCH = ObjectAnimator.ofFloat(mButtons[18], "x",
                    mButtons[18].getX(),
                    (int) mButtons[5].getX() + Dp2px.dp2px(-60, this));
            animxCH.setDuration(1500);
            ObjectAnimator animyCH = ObjectAnimator.ofFloat(mButtons[18], "y",
                    mButtons[18].getY(),
                    (int) mButtons[5].getY() + Dp2px.dp2px(-60, this));
            animyCH.setDuration(1500);
            animxCH.start();
            animyCH.start();
            ObjectAnimator animxCHL = ObjectAnimator.ofFloat(mButtons[19], "x",
                    mButtons[19].getX(),
                    (int) mButtons[5].getX() + Dp2px.dp2px(-30, this));
            animxCHL.setDuration(1500);
            ObjectAnimator animyCHL = ObjectAnimator.ofFloat(mButtons[19], "y",
                    mButtons[19].getY(),
                    (int) mButtons[5].getY() + Dp2px.dp2px(-60, this));
            animyCHL.setDuration(1500);
            animxCHL.start();
            animyCHL.start();
            ObjectAnimator animxCport = ObjectAnimator.ofFloat(mButtons[20],
                    "x", mButtons[20].getX(),
                    (int) mButtons[5].getX() + Dp2px.dp2px(-30, this));
            animxCport.setDuration(1500);
            ObjectAnimator animyCport = ObjectAnimator.ofFloat(mButtons[20],
                    "y", mButtons[20].getY(),
                    (int) mButtons[5].getY() + Dp2px.dp2px(-90, this));
            animyCport.setDuration(1500);
            animxCport.start();
            animyCport.start();
            ObjectAnimator animxOLT = ObjectAnimator.ofFloat(mButtons[21], "x",
                    mButtons[21].getX(),
                    (int) mButtons[5].getX() + Dp2px.dp2px(0, this));
            animxOLT.setDuration(1500);
            ObjectAnimator animyOLT = ObjectAnimator.ofFloat(mButtons[21], "y",
                    mButtons[21].getY(),
                    (int) mButtons[5].getY() + Dp2px.dp2px(-60, this));
            animyOLT.setDuration(1500);
            animxOLT.start();
            animyOLT.start();
            ObjectAnimator animxBM = ObjectAnimator.ofFloat(mButtons[22], "x",
                    mButtons[22].getX(),
                    (int) mButtons[5].getX() + Dp2px.dp2px(0, this));
            animxBM.setDuration(1500);
            ObjectAnimator animyBM = ObjectAnimator.ofFloat(mButtons[22], "y",
                    mButtons[22].getY(),
                    (int) mButtons[5].getY() + Dp2px.dp2px(-30, this));
            // The listener is attached only to b22's y move. It has the same 1.5-second duration
            // as the other moves started here, so animateComplete runs once, when that move ends.
            animyBM.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animateComplete();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
            // The duration is set after the listener but before start, which is all the animator
            // needs.
            animyBM.setDuration(1500);
            animxBM.start();
            animyBM.start();
            // The image resets take effect right away while the pieces are still moving.
            resetStaticPics();
            mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[18].setImageResource(R.drawable.lonepairvertical);
            mButtons[11].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[12].setImageResource(R.drawable.singlebondvertical);
            // b22 finishes with the singlebond45down image instead of its lone pair drawing.
            mButtons[22].setImageResource(R.drawable.singlebond45down);
            // Plus and minus, shown since step 1, are hidden for the finished board.
            mButtons[16].setVisibility(View.INVISIBLE);
            mButtons[23].setVisibility(View.INVISIBLE);
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            step1 = false;
            step2 = false;
            step3 = false;
            step4 = false;
            // No step flag stays true while the last move runs, so a tap before animateComplete
            // changes no piece's image.
            step5 = false;
            step6 = false;
            wrongTries = 0;
        }
    }

    /**
     * Resets all static pictures
     */
    private void resetStaticPics() {
        // Restores the unselected images of the 19 pieces whose look never changes between steps.
        // b11, b12, b15, b18 and b22 are left to the calling branch.
        mButtons[0].setImageResource(R.drawable.carbon);
        mButtons[1].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[2].setImageResource(R.drawable.ch3);
        mButtons[3].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[4].setImageResource(R.drawable.carbon);
        mButtons[5].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[6].setImageResource(R.drawable.ch3);
        mButtons[7].setImageResource(R.drawable.singlebondvertical);
        mButtons[8].setImageResource(R.drawable.ch3);
        mButtons[9].setImageResource(R.drawable.singlebondvertical);
        mButtons[10].setImageResource(R.drawable.ch3);
        mButtons[13].setImageResource(R.drawable.oxygen);
        mButtons[14].setImageResource(R.drawable.lonepairvertical);
        mButtons[16].setImageResource(R.drawable.plus);
        mButtons[17].setImageResource(R.drawable.hydrogen);
        mButtons[19].setImageResource(R.drawable.chlorine);
        mButtons[20].setImageResource(R.drawable.lonepairhorizontal);
        mButtons[21].setImageResource(R.drawable.lonepairvertical);
        mButtons[23].setImageResource(R.drawable.minus);
    }

    // Click listeners for bottom bar
    /**
     * Restarts this activity from the beginning
     */
    public void replay(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); // haptic feedback for vibrating
        // A new instance starts with every counter and flag at its initial value, and finish()
        // keeps the old board off the back stack.
        Intent intent = new Intent(this, LCL2.class);
        startActivity(intent);
        finish();
    }

    /**
     * Goes to the flash card of the next level
     */
    public void next(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); // haptic feedback for vibrating
        Intent intent = new Intent(this, FlashCard.class);
        // The flash card screen receives the following level's key under "levelKey".
        intent.putExtra("levelKey", "lcl3");
        startActivity(intent);
        finish();
    }

    /**
     * Click listener which redirects user to main menu activity
     *
     */
    public void mainMenu(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // finish() closes the level so Back from the menu does not return to it.
        Intent intent = new Intent(this, MainMenu.class);
        startActivity(intent);
        finish();
    }

    /**
     * Controls the wrong answer X animation when an incorrect answer is
     * selected; after too many wrong tries a hint dialog is shown instead
     *
     */
    public void animateWrong() {
        // The count is per step: checkIfRight sets it to 0 whenever a step is passed.
        wrongTries++;
        // Wrong pairs 1 to 5 in a step only flash the overlay.
        if (wrongTries <= 5) {
            wrong.setVisibility(View.VISIBLE);
            wrong.setAlpha(0);
            // Alpha is set to 0 first and then animated from 1 to 0, so the overlay stays visible
            // but fully transparent after each flash.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(wrong, "alpha", 1,
                    0);
            alpha.setDuration(1000);
            alpha.start();
        } else if (wrongTries > 5) {
            // Setting the count back to 2 means the next hint comes after four more wrong pairs:
            // tries 3, 4 and 5 flash the overlay, and the one that reaches 6 shows the dialog
            // again.
            wrongTries = 2;
            System.gc();
            final Dialog dialog = new Dialog(LCL2.this);
            dialog.setContentView(R.layout.menutoast);
            TextView textView = (TextView) dialog
                    .findViewById(R.id.toasttextView);
            ImageButton button = (ImageButton) dialog
                    .findViewById(R.id.clipboardimageView);
            // The dialog's own background is made transparent, and the activity behind it is not
            // dimmed.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // The image button in the dialog's layout dismisses it.
            button.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    System.gc();
                }
            });
            // The text is set after show(); the TextView belongs to the dialog's content, so the
            // new text is drawn once it is set.
            dialog.show();
            // The hint follows the step that is still active, because the wrong-pair branches of
            // checkIfRight never change a flag before calling this method.
            if (step1) {
                textView.setText("Free electrons on the Oxygen will pick up the H from Hydrochloric Acid.");
            } else if (step2) {
                textView.setText("Don't forget to bring in the bond on Chloride.");
            } else if (step3) {
                textView.setText("Oxygen will pull 2 electrons to itself breaking the bond with Carbon.");
            } else if (step4) {
                textView.setText("Chloride will now attack the Carbocation.");
            } else if (step5) {
                textView.setText("");
            } else if (step6) {
                textView.setText("");
            }
        }

    }

    /**
     * Level complete: shows the main menu/ replay/ next buttons and the
     * earned stars with a fade in, and fades out the puzzle pieces
     *
     */
    public void animateComplete() {
        // Called from the end of the last step's move; these three controls lead to the main menu,
        // the next level and a restart.
        menu.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);
        replay.setVisibility(View.VISIBLE);
        // Every piece stops taking clicks, so no tap reaches onClick after the level ends.
        for (int i = 0; i < idArray.length; i++) {
            mButtons[i].setClickable(false);
        }
        // stars for lcl2 based on misses
        // 3=at most 1 miss 2=2-5 misses 1=6+
        SharedPreferences prefs = getSharedPreferences(
                "com.bribevel.stars", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // For example, 3 strikes stores 2 under "lcl2" and shows stars2. commit writes the value
        // before the method goes on.
        if (strikes <= 1) {
            editor.putInt("lcl2", 3);
            editor.commit();
            stars3.setVisibility(View.VISIBLE);
        } else if (strikes <= 5 && strikes >= 2) {
            editor.putInt("lcl2", 2);
            editor.commit();
            stars2.setVisibility(View.VISIBLE);
        } else if (strikes >= 6) {
            editor.putInt("lcl2", 1);
            editor.commit();
            stars1.setVisibility(View.VISIBLE);
        }
        // Each of the 24 pieces fades from full to 20% opacity over two seconds and stays there.
        for (int id = 0; id < idArray.length; id++) {
            if (id != 48 && id != 49 && id != 50 && id != 51 && id != 52
                    && id != 53) {
                ObjectAnimator alpha = ObjectAnimator
                        .ofFloat(mButtons[id], "alpha", 1, .2f);
                alpha.setDuration(2000);
                alpha.start();
            }
        }
        // The menu, next and replay controls and the three star images fade in from 0 to full; all
        // take two seconds except stars3, which takes one.
        ObjectAnimator alphaMenu = ObjectAnimator.ofFloat(menu, "alpha", 0, 1);
        ObjectAnimator alphaNext = ObjectAnimator.ofFloat(next, "alpha", 0, 1);
        ObjectAnimator alphaReplay = ObjectAnimator.ofFloat(replay, "alpha", 0,
                1);
        ObjectAnimator alphastars1 = ObjectAnimator.ofFloat(stars1, "alpha", 0,
                1);
        ObjectAnimator alphastars2 = ObjectAnimator.ofFloat(stars2, "alpha", 0,
                1);
        ObjectAnimator alphastars3 = ObjectAnimator.ofFloat(stars3, "alpha", 0,
                1);
        alphaMenu.setDuration(2000);
        alphaMenu.start();
        alphaNext.setDuration(2000);
        alphaNext.start();
        alphaReplay.setDuration(2000);
        alphaReplay.start();
        alphastars1.setDuration(2000);
        alphastars1.start();
        alphastars2.setDuration(2000);
        alphastars2.start();
        alphastars3.setDuration(1000);
        alphastars3.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The settings item is consumed without any action; other items go to the default
        // handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back opens this level's flash card with key "lcl2" and closes the level, instead of
        // returning to the screen that started it.
        Intent back = new Intent(this, FlashCard.class);
        back.putExtra("levelKey", "lcl2");
        startActivity(back);
        finish();
    }
}
