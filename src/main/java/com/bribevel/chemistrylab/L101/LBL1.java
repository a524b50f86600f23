/*
 * Runs one interactive chemistry level. The player taps fifteen picture buttons showing atoms,
 * bonds and lone pairs, and each attempt takes two scoring picks, across two steps. onClick
 * highlights the tapped button and adds that button's weight for the active step to the shared
 * check counter. checkIfRight then reads that counter together with multiCorrect1 and
 * multiCorrect2 to judge the pair. A wrong pair resets the pictures, adds a strike and calls
 * animateWrong; a right pair in step 1 animates a hydrogen, opens a flash card and moves the step
 * flags to step 2, and a right pair in step 2 calls animateComplete, which stores a star rating
 * from the strikes and shows the end controls.
 */
package com.bribevel.chemistrylab.L101;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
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

/**
 * The activity is itself the click listener for all fifteen picture buttons, so a single onClick
 * switch dispatches every tap by view id.
 */
public class LBL1 extends Activity implements View.OnClickListener {

    /**
     * Layout ids of the picture buttons. The array position is the index the rest of the class
     * uses (mButtons[3], mButtons[13] and so on), so reordering these ids changes which button
     * each branch refers to.
     */
    private final int idArray [] = {R.id.b0,R.id.b1,R.id.b2,R.id.b3,R.id.b4,R.id.b5,R.id.b6,R.id.b7,R.id.b8,R.id.b9,
            R.id.b10,R.id.b11,R.id.b12,R.id.b13,R.id.b14};
    /**
     * Sized from idArray so each id has one slot; filled in onCreate, and every later index into
     * it assumes onCreate has already run.
     */
    private ImageButton mButtons [] = new ImageButton[idArray.length];

    /**
     * Drawable for the button just tapped; each onClick case sets it first and then applies it to
     * that button.
     */
    public Integer picSelected = 0;
    /**
     * Running score of the current attempt: a wrong pick adds 3, a right pick adds 1, and the plus
     * and minus buttons add 0 in the early steps. After two non-neutral picks the total is 2, 4 or
     * 6, which is what checkIfRight tests. Example: a right pick then a wrong one gives 1 + 3 = 4.
     */
    public Integer check = 0;
    /**
     * Rejected pairs over the whole level, in both steps; this class only ever increases it, and
     * animateComplete turns it into the star rating.
     */
    public Integer strikes = 0;
    /**
     * Picks this attempt from the first group of right answers: b3 or b4 in step 1, b9 in step 2.
     * A valid pair needs one pick from each group, so a value of 2 means both picks came from this
     * group, and checkIfRight rejects that even though check is then also 2.
     */
    public Integer multiCorrect1 = 0;
    /**
     * Same count for the second group: b13 in step 1, b12 in step 2. Example: tapping b13 twice in
     * step 1 gives check 2 but multiCorrect2 2, which is judged wrong.
     */
    public Integer multiCorrect2 = 0;
    /**
     * Rejections since the last hint dialog or step change; animateWrong uses it to alternate
     * between the fade of the wrong image and the hint dialog.
     */
    public Integer wrongTries = 0;

    /**
     * Step flags. onClick and the hint text both act on the first true flag in the order step1 to
     * step6, and every transition in checkIfRight sets all six at once, so at most one is true.
     * Step 1 is active at start.
     */
    public Boolean step1 = true;
    public Boolean step2 = false;
    public Boolean step3 = false;
    public Boolean step4 = false;
    public Boolean step5 = false;
    public Boolean step6 = false;

    DrawerLayout mDrawerLayout;
    ImageView wrong;
    ImageView stars1, stars2, stars3;
    ImageButton menu, next, replay;
    /**
     * The activity itself, used as the Context for the hint dialog built in animateWrong.
     */
    Context context = this;
    /**
     * Inflates the level layout, wires the fifteen picture buttons to this listener, looks up the
     * star, result and control views and sets the drawer scrim colour. When the smallest screen
     * width is under 360dp, every picture button's maximum height is multiplied by that width
     * divided by 360; wider screens keep the layout sizes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lbl1);

        // This loop must run before any tap can reach onClick, because every case writes through
        // mButtons by index.
        for (int i = 0; i < idArray.length; i++) {
            mButtons[i] = (ImageButton) findViewById(idArray[i]);
            mButtons[i].setOnClickListener(this);
        }

        wrong = (ImageView) findViewById(R.id.wrong);
        stars1 = (ImageView) findViewById(R.id.stars1);
        stars2 = (ImageView) findViewById(R.id.stars2);
        stars3 = (ImageView) findViewById(R.id.stars3);

        menu = (ImageButton) findViewById(R.id.menu);
        next = (ImageButton) findViewById(R.id.next);
        replay = (ImageButton) findViewById(R.id.replay);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.slideoutcolor));

        // Dividing by 360.0 keeps the ratio fractional; integer division would give 0 here.
        // Example: 320dp gives multiply ≈ 0.889, so a max height of 200px becomes round(177.8) =
        // 178px. At 360dp or more, multiply is at least 1 and nothing changes.
        int width = getResources().getConfiguration().smallestScreenWidthDp;
        double multiply = width/360.0;
        if (multiply < 1.0) {
            for (int i = 0; i < idArray.length; i++) {
                int max = mButtons[i].getMaxHeight();
                int scaledHeight = (int) Math.round(max*multiply);
                mButtons[i].setMaxHeight(scaledHeight);
            }
        }
    }

    /**
     * Every case follows one pattern: record the highlighted drawable, find the first true step
     * flag, add that button's weight for the step to check, show the highlight and let
     * checkIfRight judge. The right picks are b3, b4 and b13 in step 1 and b9 and b12 in step 2,
     * each weighing 1. Plus and minus weigh 0 where noted, and every other pick weighs 3. When no
     * step flag is true, as after completion, a picture button tap changes nothing.
     */
    @Override
    public void onClick(View v) {
        // The haptic tick fires for every tap, including taps that then match no step flag.
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        switch (v.getId()) {
            case R.id.b0:
                // Every step adds 3 for this hydrogen, so it is a wrong pick in each.
                picSelected = R.drawable.hydrogenselected;
                if (step1 == true) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step2 == true) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step3 == true) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step4 == true) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step5 == true) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step6 == true) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b1:
                picSelected = R.drawable.singlebondhorizontalselected;
                if (step1 == true) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step2 == true) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step3 == true) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step4 == true) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step5 == true) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step6 == true) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b2:
                picSelected = R.drawable.oxygenselected;
                if (step1 == true) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step2 == true) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step3 == true) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step4 == true) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step5 == true) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step6 == true) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b3:
                picSelected = R.drawable.lonepairhorizontalselected;
                if (step1 == true) {
                    // First-group right pick for step 1. It adds 1 rather than 3 and bumps
                    // multiCorrect1, so pairing it with b13 gives check 2 with both group counts
                    // at 1.
                    check = check + 1;
                    mButtons[3].setImageResource(picSelected);
                    multiCorrect1 = multiCorrect1 + 1;
                    checkIfRight();
                }
                else if (step2 == true) {
                    check = check + 3;
                    // By step 2 this button's resting picture is a single bond, set when step 1
                    // was solved, so its highlight uses the selected single-bond image instead of
                    // picSelected; here it is a wrong pick.
                    mButtons[3].setImageResource(R.drawable.singlebondverticalselected);
                    checkIfRight();
                }
                else if (step3 == true) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step4 == true) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step5 == true) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step6 == true) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b4:
                picSelected = R.drawable.lonepairverticalselected;
                if (step1 == true) {
                    check = check + 1;
                    mButtons[4].setImageResource(picSelected);
                    multiCorrect1 = multiCorrect1 + 1;
                    checkIfRight();
                }
                else if (step2 == true) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step3 == true) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step4 == true) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step5 == true) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step6 == true) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b5:
                picSelected = R.drawable.singlebondverticalselected;
                if (step1 == true) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step2 == true) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step3 == true) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step4 == true) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step5 == true) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step6 == true) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b6:
                picSelected = R.drawable.hydrogenselected;
                if (step1 == true) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step2 == true) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step3 == true) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step4 == true) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step5 == true) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step6 == true) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b7:
                picSelected = R.drawable.plus;
                if (step1 == true) {
                    // The plus button adds nothing in steps 1 to 4, so tapping it is highlighted
                    // but neither completes nor spoils the attempt.
                    check = check + 0;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step2 == true) {
                    check = check + 0;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step3 == true) {
                    check = check + 0;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step4 == true) {
                    check = check + 0;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step5 == true) {
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step6 == true) {
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b8:
                picSelected = R.drawable.lonepairverticalselected;
                if (step1 == true) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step2 == true) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step3 == true) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step4 == true) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step5 == true) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step6 == true) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b9:
                picSelected = R.drawable.bromineselected;
                if (step1 == true) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step2 == true) {
                    // First-group right pick for step 2, counted in multiCorrect1; it has to be
                    // paired with b12.
                    check = check + 1;
                    mButtons[9].setImageResource(picSelected);
                    multiCorrect1 = multiCorrect1 + 1;
                    checkIfRight();
                }
                else if (step3 == true) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step4 == true) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step5 == true) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step6 == true) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b10:
                picSelected = R.drawable.lonepairhorizontalselected;
                if (step1 == true) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step2 == true) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step3 == true) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step4 == true) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step5 == true) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step6 == true) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b11:
                picSelected = R.drawable.lonepairhorizontalselected;
                if (step1 == true) {
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step2 == true) {
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step3 == true) {
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step4 == true) {
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step5 == true) {
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step6 == true) {
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b12:
                picSelected = R.drawable.singlebondhorizontalselected;
                if (step1 == true) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step2 == true) {
                    // Second-group right pick for step 2, counted in multiCorrect2.
                    check = check + 1;
                    mButtons[12].setImageResource(picSelected);
                    multiCorrect2 = multiCorrect2 + 1;
                    checkIfRight();
                }
                else if (step3 == true) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step4 == true) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step5 == true) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step6 == true) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                break;

            case R.id.b13:
                picSelected = R.drawable.hydrogenselected;
                if (step1 == true) {
                    // Second-group right pick for step 1; this is the button that the step 1
                    // success animation in checkIfRight moves.
                    check = check + 1;
                    mButtons[13].setImageResource(picSelected);
                    multiCorrect2 = multiCorrect2 + 1;
                    checkIfRight();
                }
                else if (step2 == true) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step3 == true) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step4 == true) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step5 == true) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step6 == true) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            case R.id.b14:
                picSelected = R.drawable.minus;
                if (step1 == true) {
                    // The minus button is neutral in steps 1 to 5, adding 0 like the plus button.
                    check = check + 0;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step2 == true) {
                    check = check + 0;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step3 == true) {
                    check = check + 0;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step4 == true) {
                    check = check + 0;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step5 == true) {
                    check = check + 0;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                else if (step6 == true) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Reached only by a view registered with this listener whose id is none of b0 to b14.
            // It scores as a wrong pick without changing any picture; in this class only the
            // fifteen buttons are registered.
            default:
                check = check + 3;
                checkIfRight();
                break;
        }
    }

    /**
     * Runs after every scored tap and decides only when check or a group count reaches a deciding
     * value. Any other value, such as 1 after one right pick or 3 after one wrong pick, leaves the
     * attempt open for the next tap. In each step the rejection test comes before the success
     * test, which matters because two picks from the same group also sum to 2. Example: b3 then b4
     * in step 1 gives check 2 and multiCorrect1 2, and the first branch rejects it.
     */
    private void checkIfRight() {
        // From 0, the second non-neutral pick always lands on 2, 4 or 6 (1+1, 1+3, 3+1, 3+3). So
        // these tests close every attempt after two real picks, and check does not grow past 6 in
        // steps 1 and 2.
        if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step1 == true) {
            resetStaticPics();
            // resetStaticPics skips indexes 3 and 12 because their resting picture depends on the
            // step, so they are restored here with the step 1 pictures.
            mButtons[3].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[12].setImageResource(R.drawable.singlebondhorizontal);
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            // Each rejected pair in either step adds one strike toward the rating computed in
            // animateComplete.
            strikes = strikes + 1;
        }

        else if (check == 2 && step1 == true) {
            //Move the hydrogen up to the selected lone pair on the water
            float movex1 = mButtons[13].getX();
            // On step 1 success, b13 slides for 1.5 seconds to the x of mButtons[3] and to 30dp
            // above its y. Both target positions are read from mButtons[3] and truncated to whole
            // pixels at this moment.
            float movey1 = mButtons[13].getY();
            // The two axes are separate animators with equal durations, so they finish together;
            // only the vertical one carries the listener that opens the flash card.
            ObjectAnimator mover1 = ObjectAnimator.ofFloat(mButtons[13], "x", movex1, (int) mButtons[3].getX());
            mover1.setDuration(1500);
            mover1.start();
            ObjectAnimator moverY = ObjectAnimator.ofFloat(mButtons[13], "y", movey1, (int) mButtons[3].getY() - Dp2px.dp2px(30f, this));
            // When the vertical move ends, runStep2FlashCard opens the flash card over this
            // activity. Closing the card returns to the step 2 state set below.
            moverY.addListener(new ObjectAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}
                @Override
                public void onAnimationEnd(Animator animation) {
                    runStep2FlashCard();
                }
                @Override
                public void onAnimationCancel(Animator animation) {}
                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
            moverY.setDuration(1500);
            moverY.start();
            // The plus and minus buttons are made visible when step 2 begins.
            mButtons[7].setVisibility(View.VISIBLE);
            mButtons[14].setVisibility(View.VISIBLE);

            // Index 3 shows a single bond from now on; both step 2 branches restore this same
            // picture.
            mButtons[3].setImageResource(R.drawable.singlebondvertical);
            // Called after index 3 is set because resetStaticPics leaves indexes 3 and 12 alone,
            // so the bond picture set above survives.
            resetStaticPics();

            // At this point multiCorrect1 and multiCorrect2 are both 1. Without clearing them, a
            // single b9 tap in step 2 would push multiCorrect1 to 2 and be rejected.
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;

            // The flags switch right after the animations start, not when they end, so taps during
            // the 1.5-second move are already scored as step 2.
            step1 = false;
            step2 = true;
            step3 = false;
            step4 = false;
            step5 = false;
            step6 = false;

            // The hint alternation restarts for the new step, so the first rejection in step 2
            // fades the wrong image rather than opening a dialog.
            wrongTries = 0;
        }

        else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step2 == true) {
            // The step 2 rejection mirrors step 1, but it restores index 3 to the single bond and
            // index 12 to the horizontal bond. wrongTries is not cleared here, so animateWrong
            // keeps alternating.
            resetStaticPics();
            mButtons[3].setImageResource(R.drawable.singlebondvertical);
            mButtons[12].setImageResource(R.drawable.singlebondhorizontal);
            animateWrong();
            check = 0;
            strikes = strikes + 1;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
        }

        else if (check == 2 && step2 == true) {
            // On step 2 success, index 12 becomes a lone-pair picture while index 3 keeps its
            // single bond.
            resetStaticPics();
            mButtons[3].setImageResource(R.drawable.singlebondvertical);
            mButtons[12].setImageResource(R.drawable.lonepairvertical);

            wrongTries = 0;
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;

            // With every flag false, later taps on picture buttons score nothing, even before
            // animateComplete makes them unclickable.
            step1 = false;
            step2 = false;
            step3 = false;
            step4 = false;
            step5 = false;
            step6 = false;

            animateComplete();
        }
    }
    /**
     * Puts thirteen buttons back to their unselected pictures after an attempt is judged. Indexes
     * 3 and 12 are left out because their resting picture changes with the step, so each caller
     * sets those two itself.
     */
    private void resetStaticPics() {

        mButtons[0].setImageResource(R.drawable.hydrogen);
        mButtons[1].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[2].setImageResource(R.drawable.oxygen);
        mButtons[4].setImageResource(R.drawable.lonepairvertical);
        mButtons[5].setImageResource(R.drawable.singlebondvertical);
        mButtons[6].setImageResource(R.drawable.hydrogen);
        mButtons[7].setImageResource(R.drawable.plus);
        mButtons[8].setImageResource(R.drawable.lonepairvertical);
        mButtons[9].setImageResource(R.drawable.bromine);
        mButtons[10].setImageResource(R.drawable.lonepairhorizontal);
        mButtons[11].setImageResource(R.drawable.lonepairhorizontal);
        mButtons[13].setImageResource(R.drawable.hydrogen);
        mButtons[14].setImageResource(R.drawable.minus);


    }

    /**
     * Starts a fresh instance of this level and finishes the current one, so strikes, counters and
     * step flags all begin again from their field initialisers.
     */
    public void replay(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        Intent intent = new Intent(this, LBL1.class);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the flash card for the next level with levelKey "lbl2" and finishes this activity,
     * removing it from the back stack.
     */
    public void next(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        Intent intent = new Intent(this, FlashCard.class);
        intent.putExtra("levelKey",  "lbl2");
        startActivity(intent);
        finish();
    }

    /**
     * Called only from the end of the step 1 hydrogen animation. The level stays open under the
     * card, so closing the card goes on with step 2.
     */
    public void runStep2FlashCard() {
        Intent intent = new Intent(this, FlashCard.class);
        intent.putExtra("levelKey",  "lbl1e");
        startActivity(intent);
    }

    /**
     * Returns to the main menu and finishes this level, dropping its progress.
     */
    public void mainMenu(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        Intent intent = new Intent(this, MainMenu.class);
        startActivity(intent);
        finish();
    }

    /**
     * Called once per rejected pair. It increments wrongTries, and on the first rejection since
     * the last reset it fades the wrong image; on the second it clears wrongTries and opens a hint
     * dialog instead. Example: four rejections in a row in step 1 give fade, dialog, fade, dialog.
     */
    public void animateWrong(){
        wrongTries++;
        if (wrongTries <= 1) {
            wrong.setVisibility(View.VISIBLE);
            // The animator runs alpha from 1 to 0 over one second, so the image stays VISIBLE but
            // ends fully transparent, ready for the next fade.
            wrong.setAlpha(0f);
            //fade out
            ObjectAnimator fade = ObjectAnimator.ofFloat(wrong,"alpha",1f,0f);
            fade.setDuration(1000);
            fade.start();
            System.out.println(wrongTries);
        }
        else if (wrongTries > 1) {
            System.out.println(wrongTries);
            // Resetting here makes the next rejection fade again instead of opening another
            // dialog.
            wrongTries = 0;
            // The dialog uses the menutoast layout. Its text and image button are looked up from
            // the dialog's own views, which exist only after setContentView.
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.menutoast);
            TextView text = (TextView) dialog.findViewById(R.id.toasttextView);
            ImageButton image = (ImageButton) dialog.findViewById(R.id.clipboardimageView);
            // The window background is transparent and background dimming is turned off, so only
            // the layout's own drawing shows over the level.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image button in the dialog closes it.
                    dialog.dismiss();
                    System.gc();
                }
            });
            dialog.show();
            // The text is chosen after show(), from the first true step flag; in step 1 it points
            // the player to the right pair.
            if (step1 == true) {
               text.setText("Try clicking a lone pair of electrons on the water then click the H on the H-Br. You're doing great! Keep at it.");
            } else if (step2 == true) {
            } else if (step3 == true) {
                text.setText("");
            } else if (step4 == true) {
                text.setText("");
            } else if (step5 == true) {
                text.setText("");
            } else if (step6 == true) {
                text.setText("");
            }
        }
    }

    /**
     * Ends the level. It shows the menu, next and replay buttons, makes the fifteen picture
     * buttons unclickable, stores and shows the star rating, then fades the board to 20% opacity
     * over two seconds while the controls and the star view fade in.
     */
    public void animateComplete() {
        menu.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);
        replay.setVisibility(View.VISIBLE);

        for (int i = 0; i <idArray.length; i++) {
            mButtons[i].setClickable(false);
        }

        //Save the star rating for this level
        SharedPreferences sharedPref = getSharedPreferences("com.bribevel.stars", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Strikes map to stars: 0 or 1 gives 3, 2 to 5 gives 2, and 6 or more gives 1. Example:
        // three rejected pairs give 2 stars. The value goes under key "lbl1" with commit(), which
        // writes before returning and replaces any earlier rating for this level.
        if (strikes <= 1) {
            editor.putInt("lbl1", 3);
            editor.commit();
            stars3.setVisibility(View.VISIBLE);
        }
        else if (strikes <= 5 && strikes >= 2) {
            editor.putInt("lbl1", 2);
            editor.commit();
            stars2.setVisibility(View.VISIBLE);
        }
        else if (strikes >= 6) {
            editor.putInt("lbl1", 1);
            editor.commit();
            stars1.setVisibility(View.VISIBLE);
        }

        // These fades start without waiting, so they run at the same time as the fade-ins below.
        for (int i = 0; i < idArray.length; i++) {
            ObjectAnimator initialFade = ObjectAnimator.ofFloat(mButtons[i], "alpha", 1f, .2f);
            initialFade.setDuration(2000);
            initialFade.start();
        }

        ObjectAnimator menuFadeIn = ObjectAnimator.ofFloat(menu, "alpha", 0f, 1f);
        ObjectAnimator nextFadeIn = ObjectAnimator.ofFloat(next, "alpha", 0f, 1f);
        ObjectAnimator replayFadeIn = ObjectAnimator.ofFloat(replay, "alpha", 0f, 1f);

        // All three star animators start, but only the view made visible above can be seen. That
        // view fades in over two seconds, or over one second for three stars.
        ObjectAnimator star1 = ObjectAnimator.ofFloat(stars1, "alpha", 0f, 1f);
        ObjectAnimator star2 = ObjectAnimator.ofFloat(stars2, "alpha", 0f, 1f);
        ObjectAnimator star3 = ObjectAnimator.ofFloat(stars3, "alpha", 0f, 1f);

        menuFadeIn.setDuration(2000);
        nextFadeIn.setDuration(2000);
        replayFadeIn.setDuration(2000);

        star1.setDuration(2000);
        star2.setDuration(2000);
        star3.setDuration(1000);

        menuFadeIn.start();
        nextFadeIn.start();
        replayFadeIn.start();

        star1.start();
        star2.start();
        star3.start();
    }

    /**
     * Inflates R.menu.main into the options menu; returning true lets it be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is reported as handled and nothing else happens; other items go to the
        // default handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back does not simply close the level. It opens the flash card with levelKey "lbl1d" and
     * finishes this activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent2 = new Intent(this, FlashCard.class);
        intent2.putExtra("levelKey", "lbl1d");
        startActivity(intent2);
        finish();
    }
}
