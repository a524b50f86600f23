/*
 * Runs a tap-to-build structure puzzle on fifteen image buttons. Each tap swaps in a highlighted
 * picture and adds a weight to a running score, and checkIfRight turns that score into either a
 * strike or a solved step. Solving the first step slides buttons 8 through 13 beside button 2, and
 * when that movement ends animateComplete locks the board, rates the run from the strike count,
 * saves the rating to shared preferences and fades in the navigation buttons. animateWrong flashes
 * an error image on the first two misses and opens a hint dialog on every third. The navigation
 * methods leave by starting another activity and finishing this one.
 */
package com.bribevel.chemistrylab.L101;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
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
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevel.chemistrylab.Dp2px;
import com.bribevel.chemistrylab.FlashCard;
import com.bribevel.chemistrylab.MainMenu;
import com.bribevel.chemistrylab.R;

/**
 * Is its own click listener for all fifteen board buttons, so one switch in onClick routes every
 * tap by view id.
 */
public class LBL4 extends Activity implements View.OnClickListener {
    DrawerLayout mDrawerLayout;
    /**
     * The array order fixes each button's index in mButtons, and the rest of the class addresses
     * buttons by that index (8 for the vertical lone pair, 2 for the carbon), so reordering this
     * list changes which button each rule applies to.
     */
    private final int[] idArray = new int[]{R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b10, R.id.b11, R.id.b12
            , R.id.b13, R.id.b14};
    /**
     * Filled in onCreate with one ImageButton per id in idArray, at the same index.
     */
    private ImageButton[] mButtons = new ImageButton[idArray.length];
    ImageButton replay, next, menu;
    /**
     * Counts wrong answers for the whole level and is never reset inside this activity;
     * animateComplete maps it to a rating of one to three stars.
     */
    public Integer strikes = 0;
    ImageView wrong, stars1, stars2, stars3;
    /**
     * Holds the drawable id of the picture for the last tapped button, overwritten on every tap.
     */
    public Integer picSelected = 0;
    /**
     * Running score for the current attempt: in step 1 a lone-pair or carbon tap adds 1, plus and
     * minus add 0 and every other tap adds 3, so only a total of exactly 2 made from one lone pair
     * and the carbon solves the step.
     */
    public Integer check = 0;
    /**
     * Misses since the last hint dialog or the last solved step; animateWrong uses it to choose
     * between a flash and a hint.
     */
    public Integer wrongTries = 0;
    /**
     * Lone-pair taps (buttons 8, 10 and 11) in the current step 1 attempt, so that two lone pairs,
     * which also sum to 2, can be rejected.
     */
    public Integer multiCorrect1 = 0;
    /**
     * Carbon taps (button 2) in the current step 1 attempt, used like multiCorrect1 to reject
     * tapping the carbon twice.
     */
    public Integer multiCorrect2 = 0;
    /**
     * Step flags, tested in order by onClick, checkIfRight and animateWrong; checkIfRight sets
     * step2 and clears all the others once step 1 is solved.
     */
    public Boolean step1 = true;
    public Boolean step2 = false;
    public Boolean step3 = false;
    public Boolean step4 = false;
    public Boolean step5 = false;
    public Boolean step6 = false;

    /**
     * Looks up every view once, wires the board buttons to this listener and scales them down for
     * small screens; all later methods rely on these fields being set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lbl4);

        // Every board button must be found and registered here, because onClick and checkIfRight
        // index mButtons directly without null checks.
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
        // Sets the colour the drawer draws over the content while it is open.
        mDrawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.slideoutcolor));
        // Shrink the buttons on screens narrower than 360dp
        final android.content.res.Configuration config = this.getResources()
                .getConfiguration();
        // For example, a 320dp smallest width gives 320 / 360 = 0.889, so a button with a 200px
        // maximum height is capped at round(177.8) = 178px; at 360dp or wider the scale is at
        // least 1 and nothing changes.
        final double scale = config.smallestScreenWidthDp / 360.0;
        if (scale < 1) {
            for (int i = 0; i < idArray.length; i++) {
                // Scales each button's own current maximum height, so buttons with different
                // limits keep their proportions.
                int maxHeight = mButtons[i].getMaxHeight();
                mButtons[i].setMaxHeight((int) Math.round(maxHeight * scale));
            }
        }
    }

    /**
     * Each case records the tapped button's selected picture, shows it on that button, adds the
     * weight for the current step to check and lets checkIfRight judge the total. Only step 1 is
     * judged, so taps after the step is solved still add to check but have no further effect.
     */
    @Override
    public void onClick(View v) {
        // Gives the same tap feedback for every button before any scoring.
        v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        switch (v.getId()) {
            // Button 0 weighs 3 in every step, so any tap on it in step 1 pushes the total past 2.
            case R.id.b0:
                picSelected = R.drawable.hydrogenselected;
                if(step1){
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2){
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4){
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5){
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6){
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            case R.id.b1:
                picSelected = R.drawable.singlebondhorizontalselected;
                if(step1){
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2){
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4){
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5){
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6){
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            case R.id.b2:
                // The carbon is one of the two weight-1 picks in step 1. For example, a lone pair
                // (1) then the carbon (1) makes check 2 with each counter at 1, which solves the
                // step.
                picSelected = R.drawable.carbonselected;
                if(step1){
                    // Counting carbon taps separately lets checkIfRight reject a second carbon
                    // tap, which would otherwise also reach a total of 2.
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2){
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4){
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5){
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6){
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            case R.id.b3:
                picSelected = R.drawable.singlebondverticalselected;
                if(step1){
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2){
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4){
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5){
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6){
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            case R.id.b4:
                picSelected = R.drawable.hydrogenselected;
                if(step1){
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2){
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4){
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5){
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6){
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            case R.id.b5:
                picSelected = R.drawable.singlebondverticalselected;
                if(step1){
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2){
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4){
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5){
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6){
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            case R.id.b6:
                picSelected = R.drawable.ch3selected;
                if(step1){
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2){
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4){
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5){
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6){
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Plus and minus add nothing in steps 1 to 3, so tapping them highlights the button
            // but never changes the score there.
            case R.id.b7:
                picSelected = R.drawable.plus;
                if(step1){
                    check = check + 0;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2){
                    check = check + 0;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 0;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4){
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5){
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6){
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            case R.id.b8:
                picSelected = R.drawable.lonepairverticalselected;
                // In step 1 this vertical lone pair is a weight-1 pick like buttons 10 and 11, and
                // it is the button that moves beside the carbon on success.
                if(step1){
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2){
                    check = check + 3;
                    // Unlike the other branches, this one shows the plain horizontal single-bond
                    // picture rather than picSelected, matching the picture checkIfRight gives
                    // button 8 when step 1 is solved.
                    mButtons[8].setImageResource(R.drawable.singlebondhorizontal);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4){
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5){
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6){
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            case R.id.b9:
                picSelected = R.drawable.oxygenselected;
                if(step1){
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2){
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4){
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5){
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6){
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            case R.id.b10:
                picSelected = R.drawable.lonepairhorizontalselected;
                if(step1){
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2){
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4){
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5){
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6){
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            case R.id.b11:
                picSelected = R.drawable.lonepairhorizontalselected;
                if(step1){
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2){
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4){
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5){
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6){
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            case R.id.b12:
                picSelected = R.drawable.singlebondhorizontalselected;
                if(step1){
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2){
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4){
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5){
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6){
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            case R.id.b13:
                picSelected = R.drawable.hydrogenselected;
                if(step1){
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2){
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4){
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5){
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6){
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            case R.id.b14:
                picSelected = R.drawable.minus;
                if(step1){
                    check = check + 0;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2){
                    check = check + 0;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 0;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }else if (step4){
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5){
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }else if (step6){
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Any view id not listed above is scored as a weight-3 tap.
            default:
                check = check + 3;
                checkIfRight();
                break;
        }
    }

    /**
     * Acts only while step1 is true: a miss resets pictures and counters and adds a strike, and a
     * solved step starts the move animation and moves on to step 2. A lone weight-3 tap leaves
     * check at 3, which matches neither branch, so the verdict waits for the next tap: 3 + 1 = 4
     * and 3 + 3 = 6 are both misses.
     */
    private void checkIfRight() {
            // The counter tests sit in this first branch so they win over the check == 2 test
            // below. For example, two lone-pair taps give check 2 but multiCorrect1 2, so they
            // count as a miss.
            if ((check == 6 || check == 4 || multiCorrect1==2 || multiCorrect2 == 2) && step1) {
                resetStaticPics();
                // resetStaticPics skips button 8, so this line restores its unselected lone-pair
                // picture separately.
                mButtons[8].setImageResource(R.drawable.lonepairvertical);
                // Runs before the counters and flags are reset, while step1 is still true, so a
                // hint dialog shows the step 1 text.
                animateWrong();
                check = 0;
                multiCorrect1 = 0;
                multiCorrect2 = 0;
                // Every miss adds a strike, including the ones that bring up the hint dialog, so
                // hints do not spare the rating.
                strikes = strikes + 1;
            }else if(check == 2 && step1){
                // Buttons 8 to 13 each run separate x and y animators of 1500 ms from their
                // current positions. Their targets are offsets from button 2: button 8 goes 30
                // along, 9 goes 60 along, 10 and 11 go 60 along and 30 below and above, 12 goes 90
                // and 13 goes 120, each passed through Dp2px.dp2px.
                ObjectAnimator moveX = ObjectAnimator.ofFloat(mButtons[8], "x", new float[]{mButtons[8].getX(), (int)mButtons[2].getX() + Dp2px.dp2px(30.0f, LBL4.this)});
                moveX.setDuration(1500).start();
                ObjectAnimator moveY = ObjectAnimator.ofFloat(mButtons[8], "y", new float[]{mButtons[8].getY(), (int)mButtons[2].getY()});
                moveY.setDuration(1500).start();
                ObjectAnimator moveX1 = ObjectAnimator.ofFloat(mButtons[9], "x", new float[]{mButtons[9].getX(), (int)mButtons[2].getX() + Dp2px.dp2px(60.0f, LBL4.this)});
                moveX1.setDuration(1500).start();
                ObjectAnimator moveY1 = ObjectAnimator.ofFloat(mButtons[9], "y", new float[]{mButtons[9].getY(), (int)mButtons[2].getY()});
                moveY1.setDuration(1500).start();
                ObjectAnimator moveX2 = ObjectAnimator.ofFloat(mButtons[10], "x", new float[]{mButtons[10].getX(), (int)mButtons[2].getX() + Dp2px.dp2px(60.0f, LBL4.this)});
                moveX2.setDuration(1500).start();
                ObjectAnimator moveY2 = ObjectAnimator.ofFloat(mButtons[10], "y", new float[]{mButtons[10].getY(), (int)mButtons[2].getY() + Dp2px.dp2px(30.0f, LBL4.this)});
                moveY2.setDuration(1500).start();
                ObjectAnimator moveX3 = ObjectAnimator.ofFloat(mButtons[11], "x", new float[]{mButtons[11].getX(), (int)mButtons[2].getX() + Dp2px.dp2px(60.0f, LBL4.this)});
                moveX3.setDuration(1500).start();
                ObjectAnimator moveY3 = ObjectAnimator.ofFloat(mButtons[11], "y", new float[]{mButtons[11].getY(), (int)mButtons[2].getY() - Dp2px.dp2px(30.0f, LBL4.this)});
                moveY3.setDuration(1500).start();
                ObjectAnimator moveX4 = ObjectAnimator.ofFloat(mButtons[12], "x", new float[]{mButtons[12].getX(),(int)mButtons[2].getX() + Dp2px.dp2px(90.0f, LBL4.this)});
                moveX4.setDuration(1500).start();
                ObjectAnimator moveY4 = ObjectAnimator.ofFloat(mButtons[12], "y", new float[]{mButtons[12].getY(),(int)mButtons[2].getY()});
                moveY4.setDuration(1500).start();
                ObjectAnimator moveX5 = ObjectAnimator.ofFloat(mButtons[13], "x", new float[]{mButtons[13].getX(),(int)mButtons[2].getX() + Dp2px.dp2px(120.0f, LBL4.this)});
                moveX5.setDuration(1500).start();
                ObjectAnimator moveY5 = ObjectAnimator.ofFloat(mButtons[13], "y", new float[]{mButtons[13].getY(),(int)mButtons[2].getY()});
                // Only this last animator carries a listener. All twelve start in this call with
                // the same duration, so its end marks the end of the whole movement, and that is
                // when animateComplete runs.
                moveY5.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animateComplete();

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // The listener is attached before start so that the end callback cannot be missed.
                moveY5.setDuration(1500).start();
                // Swapped before resetStaticPics runs, and resetStaticPics does not touch button
                // 8, so button 8 keeps the bond picture after the reset.
                mButtons[8].setImageResource(R.drawable.singlebondhorizontal);
                // Hides the minus and plus buttons once step 1 is solved; resetStaticPics still
                // resets their pictures.
                mButtons[14].setVisibility(View.INVISIBLE);
                mButtons[7].setVisibility(View.INVISIBLE);
                // Clears the highlight left on the carbon and the other lone pairs by the winning
                // taps.
                resetStaticPics();
                check = 0;
                multiCorrect1 = 0;
                multiCorrect2 = 0;
                // Clearing step1 here makes later calls skip both branches, so further taps during
                // or after the animation neither add strikes nor restart the move.
                step1 = false;
                step2 = true;
                step3 = false;
                step4 = false;
                step5 = false;
                step6 = false;
                // A solved step starts the next one with no misses toward its hint.
                wrongTries = 0;
            }
    }

    /**
     * Restores the unselected picture on every board button except index 8, whose picture depends
     * on the outcome and is set by the caller.
     */
    private void resetStaticPics(){
        mButtons[0].setImageResource(R.drawable.hydrogen);
        mButtons[1].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[2].setImageResource(R.drawable.carbon);
        mButtons[3].setImageResource(R.drawable.singlebondvertical);
        mButtons[4].setImageResource(R.drawable.hydrogen);
        mButtons[5].setImageResource(R.drawable.singlebondvertical);
        mButtons[6].setImageResource(R.drawable.ch3);
        mButtons[7].setImageResource(R.drawable.plus);
        mButtons[9].setImageResource(R.drawable.oxygen);
        mButtons[10].setImageResource(R.drawable.lonepairhorizontal);
        mButtons[11].setImageResource(R.drawable.lonepairhorizontal);
        mButtons[12].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[13].setImageResource(R.drawable.hydrogen);
        mButtons[14].setImageResource(R.drawable.minus);
    }

    /**
     * Has the View-parameter signature Android uses for handlers named in a layout's onClick
     * attribute. It starts a new instance of this activity and finishes this one, so strikes,
     * counters and step flags all start again from their initial values.
     */
    public void replay(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        Intent intent = new Intent(this, LBL4.class);
        startActivity(intent);
        finish();
    }

    /**
     * Moves on to the flash card screen for the next level by passing "lbl5" as the levelKey
     * extra.
     */
    public void next(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        Intent intent = new Intent(this, FlashCard.class);
        intent.putExtra("levelKey", "lbl5");
        startActivity(intent);
        finish();
    }

    /**
     * Returns to the main menu and finishes this activity so it does not stay on the back stack.
     */
    public void mainMenu(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        Intent intent = new Intent(this, MainMenu.class);
        startActivity(intent);
        finish();
    }

    /**
     * Flashes the error image on the first two misses and shows a hint dialog on the third, after
     * which the count starts again. For example, misses 1 and 2 flash, miss 3 shows the hint,
     * misses 4 and 5 flash again, and miss 6 shows the hint.
     */
    public void animateWrong() {
        // Leaves wrongTries one higher, since the pre-increment's result is assigned back to the
        // same field.
        wrongTries = ++wrongTries;
        if (wrongTries <= 2) {
            wrong.setVisibility(View.VISIBLE);
            // Starting from alpha 0 keeps the image hidden until the animator sets it to 1, and
            // the fade then ends at 0 so the image disappears again after 1000 ms without changing
            // its visibility.
            wrong.setAlpha(0.0f);
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(wrong, "alpha", 1, 0f);
            fadeOut.setDuration(1000).start();
        }
        else if (wrongTries > 2) {
            wrongTries = 0;
            Runtime.getRuntime().gc();
            // The dialog uses the toast-style layout; tapping its image button is the handler in
            // this code that dismisses it.
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.menutoast);
            TextView text = (TextView) dialog.findViewById(R.id.toasttextView);
            ImageButton image = (ImageButton) dialog.findViewById(R.id.clipboardimageView);
            // A transparent window background and cleared dim flag let only the layout's own
            // content show over an undimmed board.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Runtime.getRuntime().gc();
                }
            });
            // The text is set after show; the TextView updates on screen when its text changes, so
            // the order does not hide the hint.
            dialog.show();
            // Only step 1 has hint text here; the other steps set an empty string.
            if (step1) {
                text.setText("Click an electron pair around the O with the formal charge of -1. Then click the C with the formal charge of +1.");
            }
            else if(step2){
                text.setText("");
            }
            else if(step3){
                text.setText("");
            }
            else if(step4){
                text.setText("");
            }
            else if(step5){
                text.setText("");
            }
            else if(step6){
                text.setText("");
            }
        }
    }

    /**
     * Runs once, from the end of the step 1 move animation. It shows the navigation buttons, locks
     * the board, stores the star rating and fades the board and results in.
     */
    public void animateComplete() {
        menu.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);
        replay.setVisibility(View.VISIBLE);
        // Locks the board so further taps cannot reach onClick while the result is shown.
        for (int i = 0; i < idArray.length; i++) {
            mButtons[i].setClickable(false);
        }
        // The rating is stored under "lbl4", and commit writes it
        // synchronously before the user can leave.
        SharedPreferences prefs = getSharedPreferences("com.bribevel.stars", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The three ranges together cover every strike count: 0 or 1 gives 3 stars, 2 to 5 gives 2
        // stars, and 6 or more gives 1 star. For example, 4 strikes stores 2 and shows stars2.
        if (strikes <= 1) {
            editor.putInt("lbl4", 3);
            editor.commit();
            stars3.setVisibility(View.VISIBLE);
        } else if (strikes <= 5 && strikes >= 2) {
            editor.putInt("lbl4", 2);
            editor.commit();
            stars2.setVisibility(View.VISIBLE);
        } else if (strikes >= 6) {
            editor.putInt("lbl4", 1);
            editor.commit();
            stars1.setVisibility(View.VISIBLE);
        }
        // Dims every board button to 20% over 2000 ms so the result overlays the finished
        // structure.
        for (int i = 0; i < idArray.length; i++){
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(mButtons[i], "alpha", 1f, 0.2f);
            fadeOut.setDuration(2000).start();
        }
        // Fades all three star views in, but only the one made visible in the rating branch above
        // has its visibility set here.
        ObjectAnimator menuAnimator = ObjectAnimator.ofFloat(menu, "alpha", 0f, 1f);
        ObjectAnimator nextAnimator = ObjectAnimator.ofFloat(next, "alpha", 0f, 1f);
        ObjectAnimator replayAnimator = ObjectAnimator.ofFloat(replay, "alpha", 0f, 1f);
        ObjectAnimator stars1Animator = ObjectAnimator.ofFloat(stars1, "alpha", 0f, 1f);
        ObjectAnimator stars2Animator = ObjectAnimator.ofFloat(stars2, "alpha", 0f, 1f);
        ObjectAnimator stars3Animator = ObjectAnimator.ofFloat(stars3, "alpha", 0f, 1f);
        menuAnimator.setDuration(2000).start();
        nextAnimator.setDuration(2000).start();
        replayAnimator.setDuration(2000).start();
        stars1Animator.setDuration(2000).start();
        stars2Animator.setDuration(2000).start();
        // The three-star view fades in over 1000 ms, while the other fades last 2000 ms.
        stars3Animator.setDuration(1000).start();
    }

    /**
     * Inflates the shared main menu into the action bar or options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is marked handled without doing anything; other items go to the
        // default handling.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back opens the flash card for this level ("lbl4"), unlike next, which opens "lbl5", and
     * finishes this activity instead of falling back to the previous screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, FlashCard.class);
        intent.putExtra("levelKey", "lbl4");
        startActivity(intent);
        finish();
    }
}
