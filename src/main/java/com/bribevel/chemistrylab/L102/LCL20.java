/*
 * Runs a tap-to-answer puzzle of 28 image buttons that leads the player through eight steps of a
 * drawn reaction, with exactly one step flag true at a time. Each tap lands in onClick, which, by
 * button and active step, adds a right or wrong score to check and may count the pick toward one
 * of two kind counters. It swaps in a highlighted image and calls checkIfRight. checkIfRight
 * either redraws the current step's board and records a strike through animateWrong, or, after two
 * right picks of different kinds, animates pieces into place, draws the next step's board and
 * moves the step flags on. When the eighth step is done, animateComplete saves a one-to-three star
 * rating from the strike count and reveals navigation buttons whose handlers leave this activity.
 */
package com.bribevel.chemistrylab.L102;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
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
 * Activity that serves as the click listener for all 28 puzzle buttons. Its whole puzzle state
 * lives in the step, counter and view fields below. That state is dropped whenever one of the
 * navigation handlers finishes the activity.
 */
public class LCL20 extends Activity implements View.OnClickListener {

    /**
     * Step flags. step1 starts true, and each advance in checkIfRight clears the current flag and
     * sets the next one, so exactly one flag is true at any time. Because of that, the order of
     * the else-if chains that test them in onClick, checkIfRight and animateWrong does not matter.
     * step9 is set when the puzzle is finished, and nothing in this class sets step10 or step11
     * true.
     */
    public Boolean step1 = true;
    public Boolean step2 = false;
    public Boolean step3 = false;
    public Boolean step4 = false;
    public Boolean step5 = false;
    public Boolean step6 = false;
    public Boolean step7 = false;
    public Boolean step8 = false;
    public Boolean step9 = false;
    public Boolean step10 = false;
    public Boolean step11 = false;
    /**
     * Misses since the current step began, used only by animateWrong to choose between flashing
     * the wrong image and opening the hint dialog. Every step advance in checkIfRight sets it back
     * to 0.
     */
    public Integer wrongTries = 0;


    /**
     * Layout ids in index order, so slot i here and in mButtons is button b<i>. onClick,
     * checkIfRight and resetStaticPics all address buttons by these indices, so reordering the
     * array would change which button every rule and animation applies to.
     */
    private final int[] idArray = {R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5,
                                    R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b10, R.id.b11,
                                    R.id.b12, R.id.b13, R.id.b14, R.id.b15, R.id.b16, R.id.b17,
                                    R.id.b18, R.id.b19, R.id.b20, R.id.b21, R.id.b22, R.id.b23,
                                    R.id.b24, R.id.b25, R.id.b26, R.id.b27};
    /**
     * Sized from idArray.length (28) so the two arrays stay parallel; onCreate fills it.
     */
    private ImageButton[] mButtons = new ImageButton[idArray.length];

    /**
     * Highlight drawable chosen at the top of each onClick case and overwritten on every tap.
     * Several branches ignore it and show a different highlight, one matching how checkIfRight
     * currently draws that button.
     */
    public Integer picSelected = 0;
    /**
     * Image that animateWrong flashes on each of the first five misses of a step.
     */
    ImageView wrong;
    /**
     * Running total for the current two-pick round, read by checkIfRight. It holds 1 or 3 after
     * the first pick and 2, 4 or 6 after the second. Both the miss branch and every advance set it
     * back to 0.
     */
    public Integer check = 0;
    /**
     * Failed rounds over the whole run. It is never cleared inside this activity, and
     * animateComplete turns it into the star rating.
     */
    public Integer strikes = 0;
    /**
     * Navigation views that animateComplete makes visible and fades in. The mainMenu, next and
     * replay methods below take a View, so they can be bound as their click handlers.
     */
    ImageButton menu;
    ImageButton next;
    ImageButton replay;
    /**
     * Star rating images. animateComplete makes exactly one of them visible, chosen from strikes.
     */
    ImageView stars1;
    ImageView stars2;
    ImageView stars3;
    /**
     * Right picks of the first kind in the current round. Each step accepts one first-kind and one
     * second-kind pick. A second pick of the same kind brings this to 2, which checkIfRight treats
     * as a miss even though check is then 2.
     */
    public Integer multiCorrect1 = 0;
    /**
     * Right picks of the second kind, kept the same way as multiCorrect1. In step 1, for example,
     * b15 and b23 count here while b6 counts in multiCorrect1.
     */
    public Integer multiCorrect2 = 0;
    /**
     * Drawer layout of the screen; onCreate only sets its scrim color.
     */
    DrawerLayout mDrawerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Required by Activity; the framework throws if an onCreate override skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lcl20);

        // Binds button b<i> to slot i and registers this activity as its listener. Every puzzle
        // tap then arrives in onClick with the view whose id selects the switch case.
        for (int i = 0; i < idArray.length; i++) {
            mButtons[i] = (ImageButton)findViewById(idArray[i]);
            mButtons[i].setOnClickListener(this);
        }

        wrong = (ImageView)findViewById(R.id.wrong);
        stars1 = (ImageView)findViewById(R.id.stars1);
        stars2 = (ImageView)findViewById(R.id.stars2);
        stars3 = (ImageView)findViewById(R.id.stars3);
        menu = (ImageButton)findViewById(R.id.menu);
        next = (ImageButton)findViewById(R.id.next);
        replay = (ImageButton)findViewById(R.id.replay);
        mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        // Colors the overlay drawn over the content while the drawer is open, using the app's
        // slideout color resource.
        mDrawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.slideoutcolor));

        double baseScreenSize = 360.0; // base smallest screen width in dp

        Configuration config = getResources().getConfiguration();
        // smallestScreenWidthDp is the shorter side of the screen in dp, so the scale below is the
        // same in portrait and landscape.
        double smallestWidthDp = config.smallestScreenWidthDp;

        // Ratio of this device's smallest width to the base width. For example, 320 dp gives about
        // 0.889 and 411 dp gives about 1.14. Only ratios below 1 change anything, so buttons are
        // shrunk but never enlarged.
        double modifier = smallestWidthDp / baseScreenSize;

        // shrink the buttons on screens narrower than the base width
        if (modifier < 1.0){
            for (int i = 0; i < idArray.length; i++) {
                // Scales each button's current max height and rounds it to whole pixels. For
                // example, 90 px at a ratio of 0.889 becomes round(80.0) = 80. A button with no
                // max height set in the layout has nothing to limit.
                int currentTemp = mButtons[i].getMaxHeight();
                mButtons[i].setMaxHeight((int) Math.round(currentTemp * modifier));
            }

        }
    }


    /**
     * Single handler for the 28 puzzle buttons. Each case picks a highlight drawable and then, for
     * the active step, either adds 1 to check and 1 to one of the kind counters (a right pick) or
     * adds 3 to check (a wrong pick). It redraws the button highlighted and calls checkIfRight,
     * which judges the round after every tap. b21 and b27 change no counter.
     */
    @Override
    public void onClick(View v) {
        // Every tap vibrates briefly before any scoring, including taps on the two buttons that
        // are never scored.
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // Cases are keyed by view id, and the mButtons index used inside each case must be the
        // same number as the id, since b<i> is slot i.
        switch (v.getId()) {

            // b0 is right in step 5 (second kind) and in step 8 (first kind), and wrong in every
            // other step. Its highlight follows how checkIfRight draws it at that point: a single
            // vertical bond through step 5, a double vertical bond in steps 6 and 7, and a double
            // horizontal bond in step 8.
            case R.id.b0:
                picSelected = R.drawable.singlebondverticalselected;
                if(step1){
                    check = check + 3;              // a wrong pick adds 3, a right one adds 1; two right picks make 2
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    // Right pick for step 5, paired with b6. b24 is the other second-kind answer
                    // in this step, so b0 with b24 brings multiCorrect2 to 2 and resets the round.
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    // From step 6 on, b0 is drawn as a double vertical bond, so the highlight
                    // keeps that shape even on a wrong pick.
                    mButtons[0].setImageResource(R.drawable.doublebondverticalselected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[0].setImageResource(R.drawable.doublebondverticalselected);
                    checkIfRight();
                }
                else if(step8){
                    // Right pick for step 8, to be paired with b7. b16 and b17 are also first-kind
                    // answers in this step, so pairing b0 with either of them resets the round
                    // instead.
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[0].setImageResource(R.drawable.doublebondhorizontalselected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b1 is right only in step 7, as the second-kind pick that pairs with b14, b18 or b20.
            // Its highlight is always the selected carbon image, because resetStaticPics always
            // restores it to plain carbon.
            case R.id.b1:
                picSelected = R.drawable.carbonselected;
                if(step1){
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    // The only second-kind answer in step 7, so every successful step-7 pair
                    // includes b1.
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b2 is wrong in every step. Tapped as the first pick of a round, it leaves check at 3
            // with no visible miss yet. The next scoring tap brings check to 4 or 6 and triggers
            // the reset.
            case R.id.b2:
                picSelected = R.drawable.singlebondverticalselected;
                if(step1){
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b3 never scores; every branch repeats the same highlight and the +3.
            case R.id.b3:
                picSelected = R.drawable.hydrogenselected;
                if(step1){
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b4 is a wrong pick in all eleven steps. If it is tapped second after a right pick,
            // check becomes 1 + 3 = 4 and the round resets.
            case R.id.b4:
                picSelected = R.drawable.singlebondhorizontalselected;
                if(step1) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b5 scores 3 in every step. Its highlight is the selected form of the ch3 image that
            // resetStaticPics restores.
            case R.id.b5:
                picSelected = R.drawable.ch3selected;
                if(step1) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b6 is right in step 1 and in step 5, both times as a first-kind pick. It is drawn as
            // a double horizontal bond until step 1 succeeds and as a single horizontal bond from
            // then on, which is why steps 2 to 8 show the single-bond highlight instead of
            // picSelected. Step 5's advance hides it and step 8's advance shows it again.
            case R.id.b6:
                picSelected = R.drawable.doublebondhorizontalselected;
                if(step1) {
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    // After step 1 b6 is a single horizontal bond, so its highlight keeps that
                    // shape even on a wrong pick.
                    mButtons[6].setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[6].setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[6].setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                }
                else if(step5){
                    // The only first-kind answer in step 5, so every successful step-5 pair is b6
                    // plus either b0 or b24.
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[6].setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[6].setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[6].setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[6].setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b7 is right in step 4 and step 8, second kind both times. In step 4 it pairs with
            // b24, b25 or b26, and in step 8 with b0, b16 or b17. checkIfRight also uses b7's
            // position as the anchor for the plus sign in step 1 and for the whole step-7
            // rearrangement.
            case R.id.b7:
                picSelected = R.drawable.carbonselected;
                if(step1) {
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    // The only second-kind answer in step 4; tapping it twice in a row brings
                    // multiCorrect2 to 2 and counts as a miss.
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    // The only second-kind answer in step 8, so it is part of every pair that
                    // finishes the puzzle.
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b8 never scores; it is highlighted as a horizontal single bond in every step.
            case R.id.b8:
                picSelected = R.drawable.singlebondhorizontalselected;
                if(step1) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b9 is wrong in every step. Its highlight is the selected ch2 image, counterpart to
            // the plain ch2 image that resetStaticPics restores.
            case R.id.b9:
                picSelected = R.drawable.ch2selected;
                if(step1) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b10 is wrong in every step and adds 3 each time.
            case R.id.b10:
                picSelected = R.drawable.singlebondhorizontalselected;
                if(step1) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }

                break;


            // b11 shows the same ch3 image as b5 and b13, and like them it never scores.
            case R.id.b11:
                picSelected = R.drawable.ch3selected;
                if(step1) {
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b12 is wrong in every step; its vertical single bond highlight matches the plain
            // image resetStaticPics gives it.
            case R.id.b12:
                picSelected = R.drawable.singlebondverticalselected;
                if(step1) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b13 is wrong in every step and is highlighted with the selected ch3 image.
            case R.id.b13:
                picSelected = R.drawable.ch3selected;
                if(step1) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b14 is right only in step 7, as a first-kind pick. It is drawn as a vertical lone
            // pair until step 7 succeeds and as a 45-up single bond afterward, so its step-8
            // highlight uses that shape.
            case R.id.b14:
                picSelected = R.drawable.lonepairverticalselected;
                if(step1) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    // One of three first-kind answers in step 7, together with b18 and b20; it
                    // pairs with b1.
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[14].setImageResource(R.drawable.singlebond45upselected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b15 is right only in step 1, as a second-kind pick to pair with b6. b23 is the other
            // second-kind answer, so b15 followed by b23 brings multiCorrect2 to 2 and counts as a
            // miss.
            case R.id.b15:
                picSelected = R.drawable.oxygenselected;
                if(step1) {
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b16 is right only in step 8, as a first-kind pick. From step 8 on it is drawn as a
            // horizontal lone pair, so that branch shows the horizontal highlight.
            case R.id.b16:
                picSelected = R.drawable.lonepairverticalselected;
                if(step1) {
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    // Horizontal highlight, because step 7's advance redraws b16 as a horizontal
                    // lone pair.
                    mButtons[16].setImageResource(R.drawable.lonepairhorizontalselected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b17 is right in step 6 and in step 8, first kind both times. checkIfRight draws it
            // as a horizontal lone pair in steps 5, 6 and 8 and as a vertical one otherwise, and
            // the branches below show the matching highlight.
            case R.id.b17:
                picSelected = R.drawable.lonepairverticalselected;
                if(step1) {
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[17].setImageResource(R.drawable.lonepairhorizontalselected);
                    checkIfRight();
                }
                else if(step6){
                    // Right pick for step 6. It competes with b18, the other first-kind answer
                    // here, and pairs with b19.
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[17].setImageResource(R.drawable.lonepairhorizontalselected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[17].setImageResource(R.drawable.lonepairhorizontalselected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b18 changes shape more than any other button: a double vertical bond in steps 1 and
            // 2, a single vertical bond in 3 and 4, a 45-up single bond in 5 and 6, and a
            // horizontal lone pair in 7 and 8. It is right in steps 2, 6 and 7, always as a
            // first-kind pick.
            case R.id.b18:
                picSelected = R.drawable.doublebondverticalselected;
                if(step1) {
                    check = check + 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    // b18 and b19 are the only scoring buttons in step 2, so that is the one pair
                    // that completes the step.
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[18].setImageResource(R.drawable.singlebondverticalselected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[18].setImageResource(R.drawable.singlebondverticalselected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[18].setImageResource(R.drawable.singlebond45upselected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[18].setImageResource(R.drawable.singlebond45upselected);
                    checkIfRight();
                }
                else if(step7){
                    // Right pick for step 7, paired with b1; b14 and b20 are the other first-kind
                    // answers in this step.
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[18].setImageResource(R.drawable.lonepairhorizontalselected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[18].setImageResource(R.drawable.lonepairhorizontalselected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b19 is right in step 2 and in step 6, as a second-kind pick. In step 6 it pairs with
            // b17 or b18, and step 6's advance then places b18 and the minus sign next to b19.
            case R.id.b19:
                picSelected = R.drawable.oxygenselected;
                if(step1) {
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    // The only second-kind answer in step 6.
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b20 is right only in step 7, as a first-kind pick. It is drawn as a horizontal lone
            // pair through step 4 and as a vertical one from step 5 on, hence the vertical
            // highlight in steps 5 to 8.
            case R.id.b20:
                picSelected = R.drawable.lonepairhorizontalselected;
                if(step1) {
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[20].setImageResource(R.drawable.lonepairverticalselected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[20].setImageResource(R.drawable.lonepairverticalselected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[20].setImageResource(R.drawable.lonepairverticalselected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[20].setImageResource(R.drawable.lonepairverticalselected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b21, the plus sign, is never scored. No branch touches check or the kind counters,
            // so the following checkIfRight sees the state the previous call left, which never
            // matches a reset or an advance. The tap only vibrates and sets the plain plus image.
            case R.id.b21:
                picSelected = R.drawable.plus;
                if(step1) {
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b22 is right only in step 3, as a first-kind pick to pair with b23. Its shape runs:
            // a double horizontal bond in steps 1 to 3, a single horizontal bond in step 4, a
            // 45-down single bond in steps 5 to 7, and a single horizontal bond in step 8. Each
            // branch highlights the matching shape.
            case R.id.b22:
                picSelected = R.drawable.doublebondhorizontalselected;
                if(step1) {
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    // The only first-kind answer in step 3.
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[22].setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[22].setImageResource(R.drawable.singlebond45downselected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[22].setImageResource(R.drawable.singlebond45downselected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[22].setImageResource(R.drawable.singlebond45downselected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[22].setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b23 is right in step 1 and in step 3, as a second-kind pick. In step 1 it competes
            // with b15; in step 3 it is the only second-kind answer and pairs with b22.
            case R.id.b23:
                picSelected = R.drawable.oxygenselected;
                if(step1) {
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b24 is right in two steps with different kinds: first kind in step 4 (with b7) and
            // second kind in step 5 (with b6). It is drawn as a horizontal lone pair in steps 1 to
            // 4, a 45-up single bond in steps 5 to 7, and a vertical single bond in step 8.
            case R.id.b24:
                picSelected = R.drawable.lonepairhorizontalselected;
                if(step1) {
                    check = check + 3;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    // In step 5 b24 counts as second kind, so tapping b6 and then b24 advances,
                    // but b0 and b24 together reset.
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[24].setImageResource(R.drawable.singlebond45upselected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[24].setImageResource(R.drawable.singlebond45upselected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[24].setImageResource(R.drawable.singlebond45upselected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[24].setImageResource(R.drawable.singlebondverticalselected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b25 is right only in step 4, as a first-kind pick. b24 and b26 are also right there,
            // so picking two of those three resets the round.
            case R.id.b25:
                picSelected = R.drawable.lonepairhorizontalselected;
                if(step1) {
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b26 is right only in step 4, as a first-kind pick. Step 3's advance makes it visible
            // just before step 4 starts.
            case R.id.b26:
                picSelected = R.drawable.lonepairverticalselected;
                if(step1) {
                    check = check + 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    check = check + 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    check = check + 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    check = check + 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    check = check + 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    check = check + 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    check = check + 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    check = check + 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    check = check + 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    check = check + 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // b27, the minus sign, is never scored, like b21. A tap changes no puzzle state, and
            // checkIfRight has nothing new to judge.
            case R.id.b27:
                picSelected = R.drawable.minus;
                if(step1) {
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step2){
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step3){
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step4){
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step5){
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step6){
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step7){
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step8){
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step9){
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step10){
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }
                else if(step11) {
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }

                break;

            // Any other view id counts as a wrong pick in every step and changes no image.
            default:
                check = check + 3;
                checkIfRight();
                break;

        }

    }

    /**
     * Judges the round after each tap. On a miss it redraws the current step's board, flashes or
     * hints through animateWrong, clears the round counters and adds a strike. After two right
     * picks of different kinds it runs that step's advance: piece animations, the next step's
     * images and visibility, cleared counters and moved step flags. With only one pick made, or in
     * steps 9 to 11, it changes nothing.
     */
    private void checkIfRight(){


        // The miss test comes before check == 2 so that two right picks of the same kind count as
        // a miss. For example, b25 then b26 in step 4 gives check 2 but multiCorrect1 2. A lone
        // wrong pick leaves check at 3, which matches neither test, so feedback waits for the
        // second pick: 3 + 1 = 4 or 3 + 3 = 6.
        if (check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) {// a wrong pick, or two picks of the same kind: reset the current step
            // Step-1 miss. resetStaticPics restores the fixed buttons, and the nine lines after it
            // restore the buttons whose shape changes between steps. Each step's block here
            // mirrors the images drawn by the advance that began that step (for step 1, the
            // starting board), so a miss puts the board back exactly as the step began. Editing
            // one side means editing the other.
            if (step1) {
                resetStaticPics();
                mButtons[6].setImageResource(R.drawable.doublebondhorizontal);
                mButtons[18].setImageResource(R.drawable.doublebondvertical);
                mButtons[22].setImageResource(R.drawable.doublebondhorizontal);
                mButtons[24].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[20].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[17].setImageResource(R.drawable.lonepairvertical);
                mButtons[0].setImageResource(R.drawable.singlebondvertical);
                mButtons[16].setImageResource(R.drawable.lonepairvertical);
                mButtons[14].setImageResource(R.drawable.lonepairvertical);
                // animateWrong reads only the step flags and wrongTries, so it gives the same
                // result whether it runs before or after the counter clears below.
                animateWrong();
                check = 0;
                multiCorrect1 = 0;
                multiCorrect2 = 0;
                // One strike per failed round, however many wrong picks the round held;
                // animateComplete maps the total to stars.
                strikes = strikes + 1;
            }
            else if (step2) {
                resetStaticPics();
                mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[18].setImageResource(R.drawable.doublebondvertical);
                mButtons[22].setImageResource(R.drawable.doublebondhorizontal);
                mButtons[24].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[20].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[17].setImageResource(R.drawable.lonepairvertical);
                mButtons[0].setImageResource(R.drawable.singlebondvertical);
                mButtons[16].setImageResource(R.drawable.lonepairvertical);
                mButtons[14].setImageResource(R.drawable.lonepairvertical);
                animateWrong();
                check = 0;
                multiCorrect1 = 0;
                multiCorrect2 = 0;
                strikes = strikes + 1;
            }
            else if (step3) {
                resetStaticPics();
                mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[18].setImageResource(R.drawable.singlebondvertical);
                mButtons[22].setImageResource(R.drawable.doublebondhorizontal);
                mButtons[24].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[20].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[17].setImageResource(R.drawable.lonepairvertical);
                mButtons[0].setImageResource(R.drawable.singlebondvertical);
                mButtons[16].setImageResource(R.drawable.lonepairvertical);
                mButtons[14].setImageResource(R.drawable.lonepairvertical);
                animateWrong();
                check = 0;
                multiCorrect1 = 0;
                multiCorrect2 = 0;
                strikes = strikes + 1;
            }
            else if (step4) {
                resetStaticPics();
                mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[18].setImageResource(R.drawable.singlebondvertical);
                mButtons[22].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[24].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[20].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[17].setImageResource(R.drawable.lonepairvertical);
                mButtons[0].setImageResource(R.drawable.singlebondvertical);
                mButtons[16].setImageResource(R.drawable.lonepairvertical);
                mButtons[14].setImageResource(R.drawable.lonepairvertical);
                animateWrong();
                check = 0;
                multiCorrect1 = 0;
                multiCorrect2 = 0;
                strikes = strikes + 1;
            }
            else if (step5) {
                resetStaticPics();
                mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[18].setImageResource(R.drawable.singlebond45up);
                mButtons[22].setImageResource(R.drawable.singlebond45down);
                mButtons[24].setImageResource(R.drawable.singlebond45up);
                mButtons[20].setImageResource(R.drawable.lonepairvertical);
                mButtons[17].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[0].setImageResource(R.drawable.singlebondvertical);
                mButtons[16].setImageResource(R.drawable.lonepairvertical);
                mButtons[14].setImageResource(R.drawable.lonepairvertical);
                animateWrong();
                check = 0;
                multiCorrect1 = 0;
                multiCorrect2 = 0;
                strikes = strikes + 1;
            }
            else if (step6) {
                resetStaticPics();
                mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[18].setImageResource(R.drawable.singlebond45up);
                mButtons[22].setImageResource(R.drawable.singlebond45down);
                mButtons[24].setImageResource(R.drawable.singlebond45up);
                mButtons[20].setImageResource(R.drawable.lonepairvertical);
                mButtons[17].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[0].setImageResource(R.drawable.doublebondvertical);
                mButtons[16].setImageResource(R.drawable.lonepairvertical);
                mButtons[14].setImageResource(R.drawable.lonepairvertical);
                animateWrong();
                check = 0;
                multiCorrect1 = 0;
                multiCorrect2 = 0;
                strikes = strikes + 1;
            }
            else if (step7) {
                resetStaticPics();
                mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[18].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[22].setImageResource(R.drawable.singlebond45down);
                mButtons[24].setImageResource(R.drawable.singlebond45up);
                mButtons[20].setImageResource(R.drawable.lonepairvertical);
                mButtons[17].setImageResource(R.drawable.lonepairvertical);
                mButtons[0].setImageResource(R.drawable.doublebondvertical);
                mButtons[16].setImageResource(R.drawable.lonepairvertical);
                mButtons[14].setImageResource(R.drawable.lonepairvertical);
                animateWrong();
                check = 0;
                multiCorrect1 = 0;
                multiCorrect2 = 0;
                strikes = strikes + 1;
            }
            else if (step8) {
                resetStaticPics();
                mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[18].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[22].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[24].setImageResource(R.drawable.singlebondvertical);
                mButtons[20].setImageResource(R.drawable.lonepairvertical);
                mButtons[17].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[0].setImageResource(R.drawable.doublebondhorizontal);
                mButtons[16].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[14].setImageResource(R.drawable.singlebond45up);
                animateWrong();
                check = 0;
                multiCorrect1 = 0;
                multiCorrect2 = 0;
                strikes = strikes + 1;
            }
        }
        else if (check == 2){ // both right picks made: move on to the next step
            // Step 1 done. Fourteen buttons slide over 1.5 s, thirteen of them to targets measured
            // from b0 and the plus sign from b7. All animators start in this call, so every target
            // comes from positions read before any frame has run. The (int) cast drops the
            // fraction of the anchor's position before the offset is added. For example, b0 at x
            // 412.7 puts b16's target at x 412 plus Dp2px.dp2px(-30).
            if (step1) {
                ObjectAnimator animation = ObjectAnimator.ofFloat(mButtons[16], "x",mButtons[16].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[16], "y",mButtons[16].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[15], "x",mButtons[15].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[15], "y",mButtons[15].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[17], "x",mButtons[17].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[17], "y",mButtons[17].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();

                // Offsets are multiples of 30 dp, which places each piece on a 30 dp grid around
                // b0. Here the minus sign goes one cell left and two cells up.
                animation = ObjectAnimator.ofFloat(mButtons[27], "x",mButtons[27].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[27], "y",mButtons[27].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[18], "x",mButtons[18].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[18], "y",mButtons[18].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[24], "x",mButtons[24].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[24], "y",mButtons[24].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-60, this));
                animation.setDuration(1500);
                animation.start();

                // The row 90 dp above b0 holds b14, b19, b22, b23 and b26, at 30 dp steps from 30
                // dp left to 90 dp right.
                animation = ObjectAnimator.ofFloat(mButtons[14], "x",mButtons[14].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[14], "y",mButtons[14].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-90, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[19], "x",mButtons[19].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[19], "y",mButtons[19].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-90, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[22], "x",mButtons[22].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[22], "y",mButtons[22].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-90, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[23], "x",mButtons[23].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[23], "y",mButtons[23].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-90, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[26], "x",mButtons[26].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(90, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[26], "y",mButtons[26].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-90, this));
                animation.setDuration(1500);
                animation.start();

                // b20 and b25 go to the row 120 dp above b0, at 0 and 60 dp across.
                animation = ObjectAnimator.ofFloat(mButtons[20], "x",mButtons[20].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[20], "y",mButtons[20].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-120, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[25], "x",mButtons[25].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[25], "y",mButtons[25].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-120, this));
                animation.setDuration(1500);
                animation.start();

                // The plus sign is the one piece placed from b7 instead of b0: same x as b7, 30 dp
                // above it.
                animation = ObjectAnimator.ofFloat(mButtons[21], "x",mButtons[21].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[21], "y",mButtons[21].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                // Draws the step-2 board; this set must match the step-2 block in the miss branch.
                mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[18].setImageResource(R.drawable.doublebondvertical);
                mButtons[22].setImageResource(R.drawable.doublebondhorizontal);
                mButtons[24].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[20].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[17].setImageResource(R.drawable.lonepairvertical);
                mButtons[0].setImageResource(R.drawable.singlebondvertical);
                mButtons[16].setImageResource(R.drawable.lonepairvertical);
                mButtons[14].setImageResource(R.drawable.lonepairvertical);

                // The plus sign, the minus sign and b0 are made visible for step 2 onward.
                mButtons[21].setVisibility(View.VISIBLE);
                mButtons[27].setVisibility(View.VISIBLE);
                mButtons[0].setVisibility(View.VISIBLE);

                // resetStaticPics writes a different set of buttons from the nine above, so
                // calling it after them does not overwrite their new images.
                resetStaticPics();

                // Starts step 2 with an empty round. strikes is left alone because it scores the
                // whole run.
                check = 0;
                multiCorrect1 = 0;
                multiCorrect2 = 0;
                step1 = false;
                step2 = true;

                // A new step restarts the miss count, so within any step the first hint dialog
                // comes on the sixth miss.
                wrongTries = 0;
            }
            else if (step4) {
                ObjectAnimator animation = ObjectAnimator.ofFloat(mButtons[24], "x",mButtons[24].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(90, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[24], "y",mButtons[24].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[16], "x",mButtons[16].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[16], "y",mButtons[16].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[15], "x",mButtons[15].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[15], "y",mButtons[15].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[23], "x",mButtons[23].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(120, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[23], "y",mButtons[23].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();

                // b26 lands farthest out, 150 dp to the right of b0 on the row 30 dp above.
                animation = ObjectAnimator.ofFloat(mButtons[26], "x",mButtons[26].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(150, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[26], "y",mButtons[26].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();

                animation = ObjectAnimator.ofFloat(mButtons[27], "x",mButtons[27].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[27], "y",mButtons[27].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[17], "x",mButtons[17].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[17], "y",mButtons[17].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[18], "x",mButtons[18].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[18], "y",mButtons[18].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[22], "x",mButtons[22].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(90, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[22], "y",mButtons[22].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[25], "x",mButtons[25].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(120, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[25], "y",mButtons[25].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[14], "x",mButtons[14].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[14], "y",mButtons[14].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-90, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[19], "x",mButtons[19].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[19], "y",mButtons[19].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-90, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[20], "x",mButtons[20].getX(), (int)mButtons[0].getX() + Dp2px.dp2px(90, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[20], "y",mButtons[20].getY(), (int)mButtons[0].getY() + Dp2px.dp2px(-90, this));
                animation.setDuration(1500);
                animation.start();
                // Draws the step-5 board, which the step-5 miss block repeats.
                resetStaticPics();
                mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[18].setImageResource(R.drawable.singlebond45up);
                mButtons[22].setImageResource(R.drawable.singlebond45down);
                mButtons[24].setImageResource(R.drawable.singlebond45up);
                mButtons[20].setImageResource(R.drawable.lonepairvertical);
                mButtons[17].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[0].setImageResource(R.drawable.singlebondvertical);
                mButtons[16].setImageResource(R.drawable.lonepairvertical);
                mButtons[14].setImageResource(R.drawable.lonepairvertical);

                // The plus and minus signs are hidden during step 5; step 5's advance shows them
                // again.
                mButtons[21].setVisibility(View.INVISIBLE);
                mButtons[27].setVisibility(View.INVISIBLE);

                check = 0;
                multiCorrect1 = 0;
                multiCorrect2 = 0;
                step4 = false;
                step5 = true;

                wrongTries = 0;
            }
            else if (step3) {
                ObjectAnimator animation = ObjectAnimator.ofFloat(mButtons[27], "x",mButtons[27].getX(), (int)mButtons[25].getX() + Dp2px.dp2px(30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[27], "y",mButtons[27].getY(), (int)mButtons[25].getY() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                resetStaticPics();
                mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[18].setImageResource(R.drawable.singlebondvertical);
                mButtons[22].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[24].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[20].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[17].setImageResource(R.drawable.lonepairvertical);
                mButtons[0].setImageResource(R.drawable.singlebondvertical);
                mButtons[16].setImageResource(R.drawable.lonepairvertical);
                mButtons[14].setImageResource(R.drawable.lonepairvertical);

                // b26 first appears here, so it can only be tapped from step 4 on.
                mButtons[26].setVisibility(View.VISIBLE);

                check = 0;
                multiCorrect1 = 0;
                multiCorrect2 = 0;
                step3 = false;
                step4 = true;

                wrongTries = 0;
            }
            else if (step2) {
                ObjectAnimator animation = ObjectAnimator.ofFloat(mButtons[27], "x", mButtons[27].getX(), (int)mButtons[20].getX() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[27], "y", mButtons[27].getY(), (int)mButtons[20].getY() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                resetStaticPics();
                mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[18].setImageResource(R.drawable.singlebondvertical);
                mButtons[22].setImageResource(R.drawable.doublebondhorizontal);
                mButtons[24].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[20].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[17].setImageResource(R.drawable.lonepairvertical);
                mButtons[0].setImageResource(R.drawable.singlebondvertical);
                mButtons[16].setImageResource(R.drawable.lonepairvertical);
                mButtons[14].setImageResource(R.drawable.lonepairvertical);

                mButtons[14].setVisibility(View.VISIBLE);

                check = 0;
                multiCorrect1 = 0;
                multiCorrect2 = 0;
                step1 = false;
                step2 = false;
                step3 = true;

                wrongTries = 0;
            }
            else if (step5) {
                resetStaticPics();
                mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[18].setImageResource(R.drawable.singlebond45up);
                mButtons[22].setImageResource(R.drawable.singlebond45down);
                mButtons[24].setImageResource(R.drawable.singlebond45up);
                mButtons[20].setImageResource(R.drawable.lonepairvertical);
                mButtons[17].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[0].setImageResource(R.drawable.doublebondvertical);
                mButtons[16].setImageResource(R.drawable.lonepairvertical);
                mButtons[14].setImageResource(R.drawable.lonepairvertical);

                // With b6 invisible it takes no taps in steps 6 and 7; step 8's advance shows it
                // again.
                mButtons[6].setVisibility(View.INVISIBLE);
                mButtons[21].setVisibility(View.VISIBLE);
                mButtons[27].setVisibility(View.VISIBLE);

                check = 0;
                multiCorrect1 = 0;
                multiCorrect2 = 0;
                step5 = false;
                step6 = true;

                wrongTries = 0;
            }
            else if (step6) {
                ObjectAnimator animation = ObjectAnimator.ofFloat(mButtons[18], "x",mButtons[18].getX(), (int)mButtons[19].getX() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[18], "y",mButtons[18].getY(), (int)mButtons[19].getY() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[27], "x",mButtons[27].getX(), (int)mButtons[19].getX() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[27], "y",mButtons[27].getY(), (int)mButtons[19].getY() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[17], "x",mButtons[17].getX(), (int)mButtons[15].getX() + Dp2px.dp2px(30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[17], "y",mButtons[17].getY(), (int)mButtons[15].getY() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                resetStaticPics();
                mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[18].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[22].setImageResource(R.drawable.singlebond45down);
                mButtons[24].setImageResource(R.drawable.singlebond45up);
                mButtons[20].setImageResource(R.drawable.lonepairvertical);
                mButtons[17].setImageResource(R.drawable.lonepairvertical);
                mButtons[0].setImageResource(R.drawable.doublebondvertical);
                mButtons[16].setImageResource(R.drawable.lonepairvertical);
                mButtons[14].setImageResource(R.drawable.lonepairvertical);

                check = 0;
                multiCorrect1 = 0;
                multiCorrect2 = 0;
                // step5 was already cleared by step 5's advance; clearing it again leaves step7 as
                // the only true flag.
                step5 = false;
                step6 = false;
                step7 = true;

                wrongTries = 0;
            }
            else if (step7) {
                ObjectAnimator animation = ObjectAnimator.ofFloat(mButtons[3], "x", mButtons[3].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(-120, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[3], "y", mButtons[3].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[2], "x", mButtons[2].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(-120, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[2], "y", mButtons[2].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[17], "x", mButtons[17].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(-60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[17], "y", mButtons[17].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(30, this));
                animation.setDuration(1500);
                animation.start();

                animation = ObjectAnimator.ofFloat(mButtons[21], "x", mButtons[21].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[21], "y", mButtons[21].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(30, this));
                animation.setDuration(1500);
                animation.start();

                // The row level with b7 runs b5, b4, b1, b0, b15 and b6, at 30 dp steps from 180
                // dp to 30 dp to its left.
                animation = ObjectAnimator.ofFloat(mButtons[5], "x", mButtons[5].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(-180, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[5], "y", mButtons[5].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[4], "x", mButtons[4].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(-150, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[4], "y", mButtons[4].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[1], "x", mButtons[1].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(-120, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[1], "y", mButtons[1].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[0], "x", mButtons[0].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(-90, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[0], "y", mButtons[0].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[15], "x", mButtons[15].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(-60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[15], "y", mButtons[15].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[6], "x", mButtons[6].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[6], "y", mButtons[6].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[14], "x", mButtons[14].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(-90, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[14], "y", mButtons[14].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[16], "x", mButtons[16].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(-60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[16], "y", mButtons[16].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[24], "x", mButtons[24].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[24], "y", mButtons[24].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[20], "x", mButtons[20].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(-90, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[20], "y", mButtons[20].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(-60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[19], "x", mButtons[19].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(-60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[19], "y", mButtons[19].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(-60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[22], "x", mButtons[22].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[22], "y", mButtons[22].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(-60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[23], "x", mButtons[23].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[23], "y", mButtons[23].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(-60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[26], "x", mButtons[26].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(30, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[26], "y", mButtons[26].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(-60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[18], "x", mButtons[18].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(-60, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[18], "y", mButtons[18].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(-90, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[25], "x", mButtons[25].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(0, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[25], "y", mButtons[25].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(-90, this));
                animation.setDuration(1500);
                animation.start();
                // The minus sign goes 120 dp left of b7 and 30 dp above it.
                animation = ObjectAnimator.ofFloat(mButtons[27], "x", mButtons[27].getX(), (int)mButtons[7].getX() + Dp2px.dp2px(-120, this));
                animation.setDuration(1500);
                animation.start();
                animation = ObjectAnimator.ofFloat(mButtons[27], "y", mButtons[27].getY(), (int)mButtons[7].getY() + Dp2px.dp2px(-30, this));
                animation.setDuration(1500);
                animation.start();
                // Draws the step-8 board, which the step-8 miss block repeats.
                resetStaticPics();
                mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[18].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[22].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[24].setImageResource(R.drawable.singlebondvertical);
                mButtons[20].setImageResource(R.drawable.lonepairvertical);
                mButtons[17].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[0].setImageResource(R.drawable.doublebondhorizontal);
                mButtons[16].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[14].setImageResource(R.drawable.singlebond45up);

                check = 0;
                multiCorrect1 = 0;
                multiCorrect2 = 0;
                step7 = false;
                step8 = true;

                wrongTries = 0;
            }
            else if (step8) {
                resetStaticPics();
                mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[18].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[22].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[24].setImageResource(R.drawable.singlebondvertical);
                mButtons[20].setImageResource(R.drawable.lonepairvertical);
                mButtons[17].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[0].setImageResource(R.drawable.singlebondhorizontal);
                mButtons[16].setImageResource(R.drawable.lonepairhorizontal);
                mButtons[14].setImageResource(R.drawable.singlebond45up);

                mButtons[27].setVisibility(View.INVISIBLE);
                mButtons[6].setVisibility(View.VISIBLE);
                mButtons[21].setVisibility(View.INVISIBLE);

                check = 0;
                multiCorrect1 = 0;
                multiCorrect2 = 0;
                step8 = false;
                step9 = true;

                wrongTries = 0;

                animateComplete();
            }
        }
    }

    /**
     * Restores the plain image of the nineteen buttons that keep one shape for the whole puzzle,
     * clearing any highlight a tap left on them. The other nine (b0, b6, b14, b16, b17, b18, b20,
     * b22, b24) change shape by step and are redrawn by each block in checkIfRight. A button moved
     * from one set to the other must also be added to or removed from those writes.
     */
    private void resetStaticPics(){
        mButtons[1].setImageResource(R.drawable.carbon);
        mButtons[2].setImageResource(R.drawable.singlebondvertical);
        mButtons[3].setImageResource(R.drawable.hydrogen);
        mButtons[4].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[5].setImageResource(R.drawable.ch3);
        mButtons[7].setImageResource(R.drawable.carbon);
        mButtons[8].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[9].setImageResource(R.drawable.ch2);
        mButtons[10].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[11].setImageResource(R.drawable.ch3);
        mButtons[12].setImageResource(R.drawable.singlebondvertical);
        mButtons[13].setImageResource(R.drawable.ch3);
        mButtons[15].setImageResource(R.drawable.oxygen);
        mButtons[19].setImageResource(R.drawable.oxygen);
        mButtons[21].setImageResource(R.drawable.plus);
        mButtons[23].setImageResource(R.drawable.oxygen);
        mButtons[25].setImageResource(R.drawable.lonepairhorizontal);
        mButtons[26].setImageResource(R.drawable.lonepairvertical);
        mButtons[27].setImageResource(R.drawable.minus);
    }



    /**
     * Restarts the puzzle by launching a new instance of this activity and finishing this one.
     * Step flags, counters, strikes and button positions all start over, with no field-by-field
     * reset.
     */
    public void replay(View v){
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        Intent intent = new Intent(this, LCL20.class);
        startActivity(intent);
        finish();
    }

    /**
     * Goes to the flash card screen with levelKey lcl21. finish() removes this puzzle from the
     * back stack.
     */
    public void next(View v){
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        Intent intent = new Intent(this, FlashCard.class);
        intent.putExtra("levelKey", "lcl21");
        startActivity(intent);
        finish();
    }

    /**
     * Opens the main menu and finishes this activity, so Back from the menu does not come back to
     * this puzzle.
     */
    public void mainMenu (View v){
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        Intent intent = new Intent(this, MainMenu.class);
        startActivity(intent);
        finish();
    }

    /**
     * Miss feedback for checkIfRight. For the first five misses of a step it fades the wrong
     * image. Past that it opens a hint dialog whose text depends on the active step.
     */
    public void animateWrong(){
        ObjectAnimator animation;

        // Counted per step; each advance in checkIfRight resets it to 0.
        wrongTries++;
        if (wrongTries <= 5) {
            wrong.setVisibility(View.VISIBLE);
            // Alpha starts at 0 so the image does not show at full opacity before the fade. The
            // animator's explicit start value of 1 makes it opaque when it starts, then fades it
            // to 0 over 1 s, leaving it VISIBLE but transparent.
            wrong.setAlpha(0f);
            animation = ObjectAnimator.ofFloat(wrong, "alpha", 1f, 0f);
            animation.setDuration(1000);
            animation.start();
        } else if (wrongTries > 5){
            wrongTries = 2;
            // Only a request to the runtime to collect garbage; the hint behaves the same if the
            // request is ignored.
            System.gc();

            // after too many misses show a hint for the current step
            final Dialog dialog = new Dialog(this);
            // Uses the menutoast layout: a text view for the hint and an image button that closes
            // the dialog.
            dialog.setContentView(R.layout.menutoast);

            TextView text = (TextView) dialog.findViewById(R.id.toasttextView);
            ImageButton button = (ImageButton) dialog.findViewById(R.id.clipboardimageView);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // removes the dialog's white background
            // A Dialog dims the window behind it by default; clearing this flag keeps the puzzle
            // fully visible under the hint.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            // Closes the hint on tap. Back also closes it, because a Dialog is cancelable by
            // default.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    System.gc();
                }
            });
            // The text is set after show(); a TextView redraws when its text changes, so the hint
            // appears either way.
            dialog.show();

            // Exactly one step flag is true, so exactly one of these texts is set.
            if (step1)
                text.setText("The Carbon Carbon double bond will attack an Oxygen on Ozone.");
            else if (step2)
                text.setText("The middle Oxygen will pull 2 electrons from the negative Oxygen.");
            else if (step3)
                text.setText("The end Oxygen will pull 2 electrons from the negative middle Oxygen.");
            else if (step4)
                text.setText("Electrons on the negative Oxygen will attack the Carbocation.");
            else if (step5)
                text.setText("The Carbon Carbon single bond will break and form a Carbon Oxygen double bond.");
            else if (step6)
                text.setText("The middle Oxygen will break the bond and pull 2 electrons from the negative Oxygen.");
            else if (step7)
                text.setText("The negative Oxygen will attack the Carbon on the Carbonyl.");
            else if (step8)
                text.setText("The double bond on the Carbonyl will attack the Carbocation.");
            else if (step9)
                text.setText("");
            else if (step10)
                text.setText("");
            else if (step11)
                text.setText("");
        }
    }

    /**
     * Ends the puzzle. It reveals the navigation buttons, stops further picks, saves a star rating
     * and fades the board down while the navigation and star views fade in.
     */
    public void animateComplete(){
        ObjectAnimator animation;

        menu.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);
        replay.setVisibility(View.VISIBLE);

        // With every puzzle button unclickable, no further tap reaches onClick, so the step 9 to
        // 11 branches there are not reached through taps.
        for (int i = 0; i < idArray.length; i++)
            mButtons[i].setClickable(false);

        // Ratings are kept in a private preferences file, one int per level key; this level writes
        // under lcl20.
        SharedPreferences levelpreferences = getSharedPreferences("com.bribevel.stars", MODE_PRIVATE);
        SharedPreferences.Editor stareditor = levelpreferences.edit();

        // strikes of 0 or 1 gives 3 stars, 2 to 5 gives 2, and 6 or more gives 1. For example,
        // three failed rounds save 2 and show stars2. commit() writes synchronously before the
        // star view is shown.
        if (strikes <= 1) {
            stareditor.putInt("lcl20", 3);
            stareditor.commit();
            stars3.setVisibility(View.VISIBLE);
        } else if (strikes <= 5  && strikes >= 2) {
            stareditor.putInt("lcl20", 2);
            stareditor.commit();
            stars2.setVisibility(View.VISIBLE);
        } else if (strikes >= 6) {
            stareditor.putInt("lcl20", 1);
            stareditor.commit();
            stars1.setVisibility(View.VISIBLE);
        }

        // Fades each of the 28 puzzle buttons to 20% opacity over 2 s, so the finished board stays
        // faintly visible behind the navigation buttons.
        for (int i = 0; i < idArray.length; i++) {
            if (i == 48 || i == 49 || i == 50 || i == 51 || i == 52 || i == 53)
            {}
            else {
                animation = ObjectAnimator.ofFloat(mButtons[i], "alpha", 1f, 0.2f);
                animation.setDuration(2000);
                animation.start();
            }
        }

        // The navigation buttons and all three star views fade in from 0 to 1. Only the star view
        // made visible above is seen, since alpha does not change visibility.
        animation = ObjectAnimator.ofFloat(menu, "alpha", 0f, 1f);
        ObjectAnimator animation2 = ObjectAnimator.ofFloat(next, "alpha", 0f, 1f);
        ObjectAnimator animation3 = ObjectAnimator.ofFloat(replay, "alpha", 0f, 1f);
        ObjectAnimator animation4 = ObjectAnimator.ofFloat(stars1, "alpha", 0f, 1f);
        ObjectAnimator animation5 = ObjectAnimator.ofFloat(stars2, "alpha", 0f, 1f);
        ObjectAnimator animation6 = ObjectAnimator.ofFloat(stars3, "alpha", 0f, 1f);
        animation.setDuration(2000);
        animation.start();
        animation2.setDuration(2000);
        animation2.start();
        animation3.setDuration(2000);
        animation3.start();
        animation4.setDuration(2000);
        animation4.start();
        animation5.setDuration(2000);
        animation5.start();
        // stars3 fades in over 1 s; the other five views take 2 s.
        animation6.setDuration(1000);
        animation6.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, FlashCard.class);
        intent.putExtra("levelKey", "lcl20");
        startActivity(intent);
        finish();
    }
}
