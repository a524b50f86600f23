/*
 * Runs a five-step puzzle built from molecule pieces on a grid of 29 image buttons. Each counted
 * pair of taps either moves the puzzle on a step or counts as a strike. onClick highlights the
 * tapped button, adds to the shared counters check, multiCorrect1 and multiCorrect2, then calls
 * checkIfRight. checkIfRight reads those counters and the step1–step6 flags to redraw the board,
 * animate pieces, reset the counters and flip the step. Wrong pairs go to animateWrong, which
 * flashes a marker or shows a hint dialog; solving step five calls animateComplete, which saves a
 * star rating and offers replay, next level and main menu.
 */
package com.bribevel.chemistrylab.L102;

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
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevel.chemistrylab.Dp2px;
import com.bribevel.chemistrylab.FlashCard;
import com.bribevel.chemistrylab.MainMenu;
import com.bribevel.chemistrylab.R;

/**
 * Is both the level screen and the click listener of every board button, so all puzzle state lives
 * only in the fields below; replay and back rely on finishing this instance and starting a fresh
 * one to clear it.
 */
public class LCL18 extends Activity implements View.OnClickListener {

    /**
     * Button ids in board order. An id's position here is the index into mButtons that onClick,
     * checkIfRight and resetStaticPics hard-code, so b6 is mButtons[6]; reordering this array
     * would retarget every one of those indices.
     */
    private final int[] idArray = {R.id.b0,R.id.b1,R.id.b2,R.id.b3,R.id.b4,R.id.b5,R.id.b6,R.id.b7,R.id.b8,R.id.b9,
            R.id.b10,R.id.b11,R.id.b12,R.id.b13,R.id.b14,R.id.b15,R.id.b16,R.id.b17,R.id.b18,R.id.b19,
            R.id.b20,R.id.b21,R.id.b22,R.id.b23,R.id.b24,R.id.b25,R.id.b26,R.id.b27,R.id.b28};

    /**
     * Sized from idArray and filled in onCreate; every other method indexes it directly, so it
     * must be populated before any tap arrives.
     */
    private ImageButton[] mButtons = new ImageButton[idArray.length];
    /**
     * wrong is the marker flashed on a strike; stars1 to stars3 are the rating images, and
     * animateComplete makes just one of them visible.
     */
    ImageView wrong,stars1,stars2,stars3;
    /**
     * End-of-level controls that animateComplete makes visible and fades in.
     */
    ImageButton menu,next,replay;
    DrawerLayout mDrawerLayout;

    /**
     * Counters shared by onClick and checkIfRight. A wrong tap adds 3 to check; a right tap adds 1
     * and raises multiCorrect1 or multiCorrect2, whichever of the step's two answer groups it
     * belongs to. strikes counts wrong pairs over the whole level and sets the rating; wrongTries
     * counts wrong pairs in the current step and drives hints. picSelected holds the highlight
     * drawable of the latest tap.
     */
    public  Integer picSelected=0,check=0,strikes=0,multiCorrect1=0,multiCorrect2=0,wrongTries=0;
    /**
     * Exactly one flag is true at a time, because each step change in checkIfRight writes all six.
     * step1 to step5 are the puzzle stages and step6 marks a finished level.
     */
    public  Boolean step1=true,step2=false,step3=false,step4=false,step5=false,step6=false;

    /**
     * Builds the board: sets the layout, binds the 29 buttons and the end-of-level views, and
     * shrinks button heights on narrow screens. Nothing is read back from savedInstanceState, so a
     * recreated activity starts again at step 1 with no strikes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.lcl18);

        // Binds each board button to this activity's onClick, so every tap passes through the
        // single switch there.
        for (int i = 0; i < idArray.length; i++)
        {
            mButtons[i]=((ImageButton) findViewById(idArray[i]));
            mButtons[i].setOnClickListener(this);
        }
        wrong=(ImageView) findViewById(R.id.wrong);
        stars1= (ImageView)findViewById(R.id.stars1);
        stars2= (ImageView)findViewById(R.id.stars2);
        stars3= (ImageView)findViewById(R.id.stars3);
        menu=((ImageButton) findViewById(R.id.menu));
        next = ((ImageButton)findViewById(R.id.next));
        replay = ((ImageButton)findViewById(R.id.replay));
        mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        // Tints the area behind an open drawer with the app's slide-out colour.
        mDrawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.slideoutcolor));

        //override Android resolution scaling. buttons scale with screenw(dp)
        if (getResources().getConfiguration().smallestScreenWidthDp/360.0 < 1.0) {
            // Runs only on screens narrower than 360dp, so buttons can shrink but never grow;
            // wider devices keep the layout's heights.
            for (int i = 0; i < idArray.length; i++) {
                int tmpH = mButtons[i].getMaxHeight();
                // Scales each cap by width/360 and rounds: at 320dp the factor is 0.888..., so a
                // max height of 90px becomes Math.round(80.0) = 80px.
                mButtons[i].setMaxHeight((int) Math.round(tmpH * (getResources().getConfiguration().smallestScreenWidthDp / 360.0)));
            }
        }

    }
    /**
     * Scores each board tap; apart from strikes and wrongTries, which checkIfRight and
     * animateWrong change, this is the only place the counters grow.
     */
    @Override
    public void onClick(View v) {
        // Gives the tap a key-press vibration before it is scored.
        v.performHapticFeedback (HapticFeedbackConstants.VIRTUAL_KEY);

        // Each case picks a highlight drawable, shows it on the tapped button, adds to the
        // counters and calls checkIfRight. A button that is not an answer in the current step adds
        // 3; one of the step's two answers adds 1 and bumps its group counter. Two counted taps
        // therefore total 2, 4 or 6, and checkIfRight decides on the second tap.
        switch (v.getId()) {
            case R.id.b0:
                picSelected=R.drawable.hydrogenselected;
                // Hydrogen at position 0 is never an answer, so all six step branches score it as
                // a wrong tap; only the image and the step test differ between buttons like this
                // one.
                if(step1) {
                    check=check+3;mButtons[0].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[0].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[0].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[0].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[0].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[0].setImageResource(picSelected);checkIfRight();
                }
                    break;
            case R.id.b1:
                // The bond at position 1 is likewise wrong in every step; b10, b11 and the other
                // fixed pieces follow the same pattern.
                picSelected=R.drawable.singlebondhorizontalselected;
                if(step1) {
                    check=check+3;mButtons[1].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[1].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[1].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[1].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[1].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[1].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b10:
                picSelected=R.drawable.singlebondhorizontalselected;
                if(step1) {
                    check=check+3;mButtons[10].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[10].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[10].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[10].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[10].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[10].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b11:
                picSelected=R.drawable.ch3selected;
                if(step1) {
                    check=check+3;mButtons[11].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[11].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[11].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[11].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[11].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[11].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b12:
                picSelected=R.drawable.hydrogenselected;
                if(step1) {
                    // In step 1 this hydrogen is the second-group answer. It adds only 1 and
                    // raises multiCorrect2, so pairing it with b6, which raises multiCorrect1,
                    // gives check 2 with one hit in each group.
                    check=check+1;multiCorrect2++;mButtons[12].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[12].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[12].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[12].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[12].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[12].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b13:
                picSelected=R.drawable.singlebondhorizontalselected;
                if(step1) {
                    check=check+3;mButtons[13].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    // Step 2's first-group answer, paired with nitrogen b14 in the second group.
                    check=check+1;multiCorrect1++;mButtons[13].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    // From step 2's success on, checkIfRight draws this slot as a vertical lone
                    // pair, so the highlight uses the selected lone-pair image to match what the
                    // button shows.
                    check=check+3;mButtons[13].setImageResource(R.drawable.lonepairverticalselected);checkIfRight();
                }
                else if(step4) {
                    // The same slot is an answer again in step 4, first group, paired with b22.
                    check=check+1;multiCorrect1++;mButtons[13].setImageResource(R.drawable.lonepairverticalselected);checkIfRight();
                }
                else if(step5) {
                    check = check+3;mButtons[13].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[13].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b14:
                picSelected=R.drawable.nitrogenselected;
                if(step1) {
                    check=check+3;mButtons[14].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    // Nitrogen is step 2's second-group answer.
                    check=check+1;multiCorrect2++;mButtons[14].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[14].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[14].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[14].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[14].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b15:
                picSelected=R.drawable.singlebondhorizontalselected;
                if(step1) {
                    check=check+3;mButtons[15].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[15].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[15].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[15].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[15].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[15].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b16:
                picSelected=R.drawable.ch3selected;
                if(step1) {
                    check=check+3;mButtons[16].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[16].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[16].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[16].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[16].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[16].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b17:
                picSelected=R.drawable.singlebondverticalselected;
                if(step1) {
                    check=check+3;mButtons[17].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[17].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[17].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[17].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[17].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[17].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b18:
                picSelected=R.drawable.ch3selected;
                if(step1) {
                    check=check+3;mButtons[18].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[18].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[18].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[18].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[18].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[18].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b19:
                picSelected=R.drawable.singlebondverticalselected;
                if(step1) {
                    check=check+3;mButtons[19].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[19].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[19].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[19].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[19].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[19].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b2:
                picSelected=R.drawable.carbonselected;
                if(step1) {
                    check=check+3;mButtons[2].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[2].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[2].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[2].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[2].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[2].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b20:
                picSelected=R.drawable.ch3selected;
                if(step1) {
                    check=check+3;mButtons[20].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[20].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[20].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[20].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[20].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[20].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b21:
                picSelected=R.drawable.plus;
                if(step1) {
                    // The plus sign scores as neither right nor wrong. check is left as it is, and
                    // the image set is the same plus drawable resetStaticPics uses, so a tap only
                    // reruns checkIfRight on the current counts.
                    mButtons[21].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    mButtons[21].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    mButtons[21].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    mButtons[21].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    mButtons[21].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    mButtons[21].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b22:
                picSelected=R.drawable.hydrogenselected;
                if(step1) {
                    check=check+3;mButtons[22].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[22].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[22].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    // Step 4's second-group answer, paired with b13.
                    check=check+1;multiCorrect2++;mButtons[22].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[22].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[22].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b23:
                picSelected=R.drawable.singlebondhorizontalselected;
                if(step1) {
                    check=check+3;mButtons[23].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[23].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[23].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    // Step 3's success redraws this slot as a vertical single bond, so steps 4 and
                    // 5 highlight that image rather than the horizontal picSelected.
                    check=check+3;mButtons[23].setImageResource(R.drawable.singlebondverticalselected);checkIfRight();
                }
                else if(step5) {
                    // Step 5's first-group answer, paired with oxygen at b24.
                    check=check+1;multiCorrect1++;mButtons[23].setImageResource(R.drawable.singlebondverticalselected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[23].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b24:
                picSelected=R.drawable.oxygenselected;
                if(step1) {
                    check=check+3;mButtons[24].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[24].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[24].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[24].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    // Oxygen is step 5's second-group answer.
                    check=check+1;multiCorrect2++;mButtons[24].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[24].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b25:
                picSelected=R.drawable.singlebondhorizontalselected;
                if(step1) {
                    check=check+3;mButtons[25].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[25].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[25].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[25].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[25].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[25].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b26:
                picSelected=R.drawable.ch3selected;
                if(step1) {
                    check=check+3;mButtons[26].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[26].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[26].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[26].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[26].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[26].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b27:
                picSelected=R.drawable.lonepairhorizontalselected;
                if(step1) {
                    check=check+3;mButtons[27].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[27].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    // Step 3 accepts b27 or b28 in the first group together with b7 in the second.
                    // Both raise multiCorrect1, so tapping b27 and b28 as the pair makes it 2 and
                    // checkIfRight counts a strike.
                    check=check+1;multiCorrect1++;mButtons[27].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    // After step 3 this slot shows a vertical single bond, so later steps
                    // highlight that image.
                    check=check+3;mButtons[27].setImageResource(R.drawable.singlebondverticalselected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[27].setImageResource(R.drawable.singlebondverticalselected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[27].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b28:
                picSelected=R.drawable.lonepairhorizontalselected;
                if(step1) {
                    check=check+3;mButtons[28].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[28].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    // The other first-group option for step 3; see b27.
                    check=check+1;multiCorrect1++;mButtons[28].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    // Step 3 leaves this slot as a vertical lone pair, so steps 4 and 5 highlight
                    // that image.
                    check=check+3;mButtons[28].setImageResource(R.drawable.lonepairverticalselected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[28].setImageResource(R.drawable.lonepairverticalselected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[28].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b3:
                picSelected=R.drawable.singlebondverticalselected;
                if(step1) {
                    check=check+3;mButtons[3].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[3].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[3].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[3].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[3].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[3].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b4:
                picSelected=R.drawable.singlebondverticalselected;
                if(step1) {
                    check=check+3;mButtons[4].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[4].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[4].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[4].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[4].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[4].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b5:
                picSelected=R.drawable.hydrogenselected;
                if(step1) {
                    check=check+3;mButtons[5].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[5].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[5].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[5].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[5].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[5].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b6:
                picSelected=R.drawable.doublebondhorizontalselected;
                if(step1) {
                    // Step 1's first-group answer is the double bond at b6.
                    check=check+1;multiCorrect1++;mButtons[6].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    // Step 1's success redraws b6 as a single bond, so each later step highlights
                    // the single-bond image and scores the tap as wrong.
                    check=check+3;mButtons[6].setImageResource(R.drawable.singlebondhorizontalselected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[6].setImageResource(R.drawable.singlebondhorizontalselected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[6].setImageResource(R.drawable.singlebondhorizontalselected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[6].setImageResource(R.drawable.singlebondhorizontalselected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[6].setImageResource(R.drawable.singlebondhorizontalselected);checkIfRight();
                }
                break;
            case R.id.b7:
                picSelected=R.drawable.carbonselected;
                if(step1) {
                    check=check+3;mButtons[7].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[7].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    // The second carbon is step 3's second-group answer.
                    check=check+1;multiCorrect2++;mButtons[7].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[7].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[7].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[7].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b8:
                picSelected=R.drawable.singlebondverticalselected;
                if(step1) {
                    check=check+3;mButtons[8].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[8].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[8].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[8].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[8].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[8].setImageResource(picSelected);checkIfRight();
                }
                break;
            case R.id.b9:
                picSelected=R.drawable.ch3selected;
                if(step1) {
                    check=check+3;mButtons[9].setImageResource(picSelected);checkIfRight();
                }
                else if(step2) {
                    check=check+3;mButtons[9].setImageResource(picSelected);checkIfRight();
                }
                else if(step3) {
                    check=check+3;mButtons[9].setImageResource(picSelected);checkIfRight();
                }
                else if(step4) {
                    check=check+3;mButtons[9].setImageResource(picSelected);checkIfRight();
                }
                else if(step5) {
                    check=check+3;mButtons[9].setImageResource(picSelected);checkIfRight();
                }
                else if(step6) {
                    check=check+3;mButtons[9].setImageResource(picSelected);checkIfRight();
                }
                break;
            // Any id not listed above is scored as a wrong tap and then checked.
            default:check=check+3;checkIfRight();break;
        }
    }
    /**
     * Judges the counters after each tap against the active step. For each step the wrong test
     * comes before the success test, so a pair with two hits in one group fails even though check
     * is 2: tapping b6 twice in step 1 gives check 2 but multiCorrect1 2. A wrong pair redraws the
     * current step's board and adds a strike. A right pair draws the next step's board, may move
     * pieces, clears counters and wrongTries, and flips the flags. A lone tap leaves check at 1 or
     * 3, which matches no branch, so the method waits for the second tap.
     */
    private void checkIfRight() {
        // Step 1 failures, by example: a wrong tap then a right one gives 3+1 = 4, and two wrong
        // taps give 6. Any of these undoes the highlights.
        if((check==6||check==4||multiCorrect1==2||multiCorrect2==2) && step1) {
            resetStaticPics();
            // resetStaticPics skips the five slots whose picture changes during the puzzle (6, 13,
            // 23, 27, 28), so each branch redraws them itself; in step 1, b6 returns to its double
            // bond.
            mButtons[6].setImageResource(R.drawable.doublebondhorizontal);
            mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[27].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[28].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[23].setImageResource(R.drawable.singlebondhorizontal);
            // Counters are zeroed so the next two taps form a fresh pair; strikes keeps growing
            // for the rating, and animateWrong raises wrongTries.
            animateWrong();check=0;multiCorrect1=0;multiCorrect2=0;strikes++;
        }
        else if(check==2 && step1) {
            // Step 1 solved: hydrogen b12 glides to 30dp above the bond at b3, and the plus b21 to
            // 30dp below the second carbon b7.
            ImageButton image=mButtons[12];
            // Each animator runs from the button's current x or y to the target button's position,
            // truncated to int, plus an offset passed through Dp2px.dp2px. The x and y animators
            // run in parallel over the same 1500 ms.
            ObjectAnimator.ofFloat(image,"x",image.getX(),((int)mButtons[3].getX())+Dp2px.dp2px(0, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(image,"y",image.getY(),((int)mButtons[3].getY())+Dp2px.dp2px(-30, this)).setDuration(1500).start();
            ImageButton image2=mButtons[21];
            ObjectAnimator.ofFloat(image2,"x",image2.getX(),((int)mButtons[7].getX())+Dp2px.dp2px(0, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(image2,"y",image2.getY(),((int)mButtons[7].getY())+Dp2px.dp2px(30, this)).setDuration(1500).start();
            // The double bond at b6 becomes a single bond now that step 1 is done; the other
            // variable slots keep their starting images.
            mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[27].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[28].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[23].setImageResource(R.drawable.singlebondhorizontal);
            // Shows the bond at b3 on the board from this step on.
            mButtons[3].setVisibility(View.VISIBLE);
            // Called after the variable slots are set, which it leaves alone, to clear the
            // highlight on the other fixed answer.
            resetStaticPics();
            // Moves to step 2; wrongTries restarts so the hint cadence counts only this step's
            // mistakes.
            check=0;multiCorrect1=0;multiCorrect2=0;step1=false;step2=true;step3=false;step4=false;step5=false;step6=false;wrongTries=0;
        }
        else if((check==6||check==4||multiCorrect1==2||multiCorrect2==2) && step2) {
            // Step 2 wrong pair: the board returns to the picture after step 1, with b6 a single
            // bond.
            resetStaticPics();
            mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[27].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[28].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[23].setImageResource(R.drawable.singlebondhorizontal);
            animateWrong();check=0;strikes++;multiCorrect1=0;multiCorrect2=0;
        }
        else if(check==2 && step2) {
            // Step 2 solved: b13 turns from a single bond into a vertical lone pair, and no pieces
            // move.
            resetStaticPics();
            mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[13].setImageResource(R.drawable.lonepairvertical);
            mButtons[27].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[28].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[23].setImageResource(R.drawable.singlebondhorizontal);
            check=0;multiCorrect1=0;multiCorrect2=0;step1=false;step2=false;step3=true;step4=false;step5=false;step6=false;wrongTries=0;
        }
        else if((check==6||check==4||multiCorrect1==2||multiCorrect2==2) && step3) {
            // Step 3 wrong pair: restores the picture after step 2, with the lone pair at b13.
            resetStaticPics();
            mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[13].setImageResource(R.drawable.lonepairvertical);
            mButtons[27].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[28].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[23].setImageResource(R.drawable.singlebondhorizontal);
            animateWrong();check=0;strikes++;multiCorrect1=0;multiCorrect2=0;
        }
        else if(check==2 && step3) {
            // Step 3 solved: b27 and b23 become vertical single bonds and b28 a vertical lone pair
            // before the pieces move.
            resetStaticPics();
            mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[13].setImageResource(R.drawable.lonepairvertical);
            mButtons[27].setImageResource(R.drawable.singlebondvertical);
            mButtons[28].setImageResource(R.drawable.lonepairvertical);
            mButtons[23].setImageResource(R.drawable.singlebondvertical);
            // Eight pieces are laid out below carbon b7: b27 30dp below; b26, b25, b24 and b28
            // 60dp below at x offsets -60, -30, 0 and +30dp; b23 and b21 90dp below at 0 and
            // +30dp; and b22 120dp below.
            ImageButton image=mButtons[27];
            ObjectAnimator.ofFloat(image,"x",image.getX(),((int)mButtons[7].getX())+Dp2px.dp2px(0, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(image,"y",image.getY(),((int)mButtons[7].getY())+Dp2px.dp2px(30, this)).setDuration(1500).start();
            ImageButton image2=mButtons[26];
            ObjectAnimator.ofFloat(image2,"x",image2.getX(),((int)mButtons[7].getX())+Dp2px.dp2px(-60, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(image2,"y",image2.getY(),((int)mButtons[7].getY())+Dp2px.dp2px(60, this)).setDuration(1500).start();
            ImageButton image3=mButtons[25];
            ObjectAnimator.ofFloat(image3,"x",image3.getX(),((int)mButtons[7].getX())+Dp2px.dp2px(-30, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(image3,"y",image3.getY(),((int)mButtons[7].getY())+Dp2px.dp2px(60, this)).setDuration(1500).start();
            ImageButton image4=mButtons[24];
            ObjectAnimator.ofFloat(image4,"x",image4.getX(),((int)mButtons[7].getX())+Dp2px.dp2px(0, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(image4,"y",image4.getY(),((int)mButtons[7].getY())+Dp2px.dp2px(60, this)).setDuration(1500).start();
            ImageButton image5=mButtons[28];
            ObjectAnimator.ofFloat(image5,"x",image5.getX(),((int)mButtons[7].getX())+Dp2px.dp2px(30, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(image5,"y",image5.getY(),((int)mButtons[7].getY())+Dp2px.dp2px(60, this)).setDuration(1500).start();
            ImageButton image6=mButtons[23];
            ObjectAnimator.ofFloat(image6,"x",image6.getX(),((int)mButtons[7].getX())+Dp2px.dp2px(0, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(image6,"y",image6.getY(),((int)mButtons[7].getY())+Dp2px.dp2px(90, this)).setDuration(1500).start();
            ImageButton image7=mButtons[21];
            ObjectAnimator.ofFloat(image7,"x",image7.getX(),((int)mButtons[7].getX())+Dp2px.dp2px(30, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(image7,"y",image7.getY(),((int)mButtons[7].getY())+Dp2px.dp2px(90, this)).setDuration(1500).start();
            ImageButton image8=mButtons[22];
            ObjectAnimator.ofFloat(image8,"x",image8.getX(),((int)mButtons[7].getX())+Dp2px.dp2px(0, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(image8,"y",image8.getY(),((int)mButtons[7].getY())+Dp2px.dp2px(120, this)).setDuration(1500).start();
            // Moves to step 4.
            check=0;multiCorrect1=0;multiCorrect2=0;step1=false;step2=false;step3=false;step4=true;step5=false;step6=false;wrongTries=0;
        }
        else if((check==6||check==4||multiCorrect1==2||multiCorrect2==2) && step4) {
            // Step 4 wrong pair: restores the picture after step 3.
            resetStaticPics();
            mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[13].setImageResource(R.drawable.lonepairvertical);
            mButtons[27].setImageResource(R.drawable.singlebondvertical);
            mButtons[28].setImageResource(R.drawable.lonepairvertical);
            mButtons[23].setImageResource(R.drawable.singlebondvertical);
            animateWrong();check=0;strikes++;multiCorrect1=0;multiCorrect2=0;
        }
        else if(check==2 && step4) {
            // Step 4 solved: hydrogen b22 moves to 60dp left of nitrogen b14, and the plus b21 to
            // 30dp right of and 30dp above it.
            ImageButton image=mButtons[22];
            ObjectAnimator.ofFloat(image,"x",image.getX(),((int)mButtons[14].getX())+Dp2px.dp2px(-60, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(image,"y",image.getY(),((int)mButtons[14].getY())+Dp2px.dp2px(0, this)).setDuration(1500).start();
            ImageButton image2=mButtons[21];
            ObjectAnimator.ofFloat(image2,"x",image2.getX(),((int)mButtons[14].getX())+Dp2px.dp2px(30, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(image2,"y",image2.getY(),((int)mButtons[14].getY())+Dp2px.dp2px(-30, this)).setDuration(1500).start();
            resetStaticPics();
            mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
            // b13 goes back to a single bond; the other variable slots keep their step 3 images.
            mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[27].setImageResource(R.drawable.singlebondvertical);
            mButtons[28].setImageResource(R.drawable.lonepairvertical);
            mButtons[23].setImageResource(R.drawable.singlebondvertical);
            // Moves to step 5.
            check=0;multiCorrect1=0;multiCorrect2=0;step1=false;step2=false;step3=false;step4=false;step5=true;step6=false;wrongTries=0;
        }
        else if((check==6||check==4||multiCorrect1==2||multiCorrect2==2) && step5) {
            // Step 5 wrong pair: restores the picture after step 4.
            resetStaticPics();
            mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[27].setImageResource(R.drawable.singlebondvertical);
            mButtons[28].setImageResource(R.drawable.lonepairvertical);
            mButtons[23].setImageResource(R.drawable.singlebondvertical);
            animateWrong();check=0;strikes++;multiCorrect1=0;multiCorrect2=0;
        }
        else if(check==2 && step5) {
            // Step 5 solved: final board, with b23 redrawn as a horizontal lone pair.
            resetStaticPics();
            mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[27].setImageResource(R.drawable.singlebondvertical);
            mButtons[28].setImageResource(R.drawable.lonepairvertical);
            mButtons[23].setImageResource(R.drawable.lonepairhorizontal);
            // step6 has no branch in this method and only picks the empty hint text in
            // animateWrong; animateComplete then makes the board unclickable, so no further taps
            // are scored.
            check=0;multiCorrect1=0;multiCorrect2=0;step1=false;step2=false;step3=false;step4=false;step5=false;step6=true;wrongTries=0;
            animateComplete();
        }
    }
    /**
     * Puts each fixed board slot back to its plain drawable, undoing any highlight onClick set.
     * Slots 6, 13, 23, 27 and 28 are left out because their picture depends on the step, so
     * callers must set those themselves.
     */
    private void resetStaticPics(){
        mButtons[0].setImageResource(R.drawable.hydrogen); mButtons[1].setImageResource(R.drawable.singlebondhorizontal); mButtons[2].setImageResource(R.drawable.carbon); mButtons[3].setImageResource(R.drawable.singlebondvertical); mButtons[4].setImageResource(R.drawable.singlebondvertical); mButtons[5].setImageResource(R.drawable.hydrogen); mButtons[7].setImageResource(R.drawable.carbon);mButtons[8].setImageResource(R.drawable.singlebondvertical); mButtons[9].setImageResource(R.drawable.ch3); mButtons[10].setImageResource(R.drawable.singlebondhorizontal); mButtons[11].setImageResource(R.drawable.ch3); mButtons[12].setImageResource(R.drawable.hydrogen); mButtons[14].setImageResource(R.drawable.nitrogen);mButtons[15].setImageResource(R.drawable.singlebondhorizontal); mButtons[16].setImageResource(R.drawable.ch3); mButtons[17].setImageResource(R.drawable.singlebondvertical); mButtons[18].setImageResource(R.drawable.ch3); mButtons[19].setImageResource(R.drawable.singlebondvertical); mButtons[20].setImageResource(R.drawable.ch3); mButtons[21].setImageResource(R.drawable.plus); mButtons[22].setImageResource(R.drawable.hydrogen); mButtons[24].setImageResource(R.drawable.oxygen);mButtons[25].setImageResource(R.drawable.singlebondhorizontal); mButtons[26].setImageResource(R.drawable.ch3);
    }
    /** * Replays the level */
    public void replay(View v)
    {
        // Key-press vibration, as for board taps.
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // Starts a fresh copy of this level and finishes this one, so each field, including
        // strikes and the step flags, is back at its initial value.
        startActivity(new Intent(this,LCL18.class));
        finish();
    }
    /** * Opens the flash card of the next level */
    public void next(View v)
    {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // Goes to the flash card that opens the next level rather than straight into that level.
        Intent intent = new Intent(this,FlashCard.class);
        // Key that tells FlashCard which level's card to show; here it is the following level's.
        intent.putExtra("levelKey","lcl19");
        startActivity(intent);
        // finish keeps the completed level off the back stack.
        finish();
    }

    /** * Returns to the main menu */
    public void mainMenu(View v)
    {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // Returns to the main menu and closes the level, dropping its state.
        startActivity(new Intent(this,MainMenu.class));
        finish();
    }

    /** * Animates the incorrect response; after more than 5 tries shows a hint dialog */
    public void  animateWrong() {
        // Counts wrong pairs in this step; checkIfRight zeroes it on each step change.
        wrongTries++;
        // The first five wrong pairs in a step only flash the marker: it is made visible and fades
        // from full to zero opacity over one second, ending transparent though still VISIBLE.
        if(wrongTries<=5) {
            wrong.setVisibility(View.VISIBLE);
            wrong.setAlpha(0f);
            ObjectAnimator.ofFloat(wrong, "alpha", 1f, 0f).setDuration(1000).start();
        }
        else if(wrongTries > 5) {
            // The sixth wrong pair shows a hint instead of the flash. Resetting to 2 rather than 0
            // means that after the first hint, three flashes follow (wrongTries 3, 4, 5) and the
            // fourth wrong pair, at 6, brings the hint back.
            wrongTries=2;
            // Requests a garbage collection before the dialog is built; the runtime may treat this
            // as a hint only.
            System.gc();
            // A plain dialog using the menutoast layout, which holds the hint text and a clipboard
            // image button.
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.menutoast);
            TextView text = (TextView) dialog.findViewById(R.id.toasttextView);ImageButton clipboard = (ImageButton) dialog.findViewById(R.id.clipboardimageView);
            // Transparent window background and no dimming, so only the layout's own graphics sit
            // over the still visible board.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Tapping the clipboard image dismisses the hint and again requests a collection.
            clipboard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    System.gc();
                }
            });
            // The text is chosen after show; setting it on the shown TextView still updates the
            // dialog.
            dialog.show();
            // Hint wording follows the active step flag, and step6 gets an empty string.
            if(step1) {  text.setText("The double bond will pick up a Hydrogen from the H-Base.");  }
            else if (step2) { text.setText("Don't forget to pull in the remaining bond.");}
            else if (step3) { text.setText("The Alcohol will attack the Carbocation.");}
            else if (step4) { text.setText("The Base will pull the Hydrogen from the positive Oxygen.");}
            else if (step5) { text.setText("Don't forget to pull in the remaining bond.");}
            else if (step6) { text.setText("");}
        }
    }

    /** * animates the completion of this level */
    public void animateComplete() {
        // Reveals the end-of-level buttons, which the animators below fade in from transparent.
        menu.setVisibility(View.VISIBLE); next.setVisibility(View.VISIBLE); replay.setVisibility(View.VISIBLE);
        // Disables each board button so no taps reach onClick once the level is over.
        for (int i = 0; i < idArray.length; i++) { mButtons[i].setClickable(false);}
        // The rating is stored under the key lcl18 in an app-private preferences file; commit
        // writes it synchronously and replaces any earlier rating for this level.
        SharedPreferences prefs = this.getSharedPreferences("com.bribevel.stars", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Rating from strikes: 0 or 1 gives 3 stars, 2 to 5 gives 2, and 6 or more gives 1; for
        // example, three wrong pairs over the level yields 2 stars. strikes starts at 0 and only
        // grows, so exactly one branch runs.
        if(strikes<=1) {
            editor.putInt("lcl18", 3);editor.commit(); stars3.setVisibility(View.VISIBLE);
        } else if(strikes<=5 && strikes>=2) {
            editor.putInt("lcl18", 2);editor.commit(); stars2.setVisibility(View.VISIBLE);
        } else if(strikes>=6) {
            editor.putInt("lcl18", 1);editor.commit(); stars1.setVisibility(View.VISIBLE);
        }
        // Fades the board buttons to 20% opacity over two seconds so the rating and end-of-level
        // buttons stand out on top.
        for (int i = 0; i < idArray.length; i++) {  if (i ==48||i ==49||i ==50||i ==51||i ==52||i ==53) { } else{ObjectAnimator.ofFloat(mButtons[i], "alpha", 1f, 0.2f).setDuration(2000).start();} }
        // All three star animators run, but only the star image made visible above can be seen.
        ObjectAnimator menuAnim = ObjectAnimator.ofFloat(menu, "alpha", 0f, 1f);
        ObjectAnimator nextAnim = ObjectAnimator.ofFloat(next, "alpha", 0f, 1f);
        ObjectAnimator replayAnim = ObjectAnimator.ofFloat(replay, "alpha", 0f, 1f);
        ObjectAnimator stars1Anim = ObjectAnimator.ofFloat(stars1, "alpha", 0f, 1f);
        ObjectAnimator stars2Anim = ObjectAnimator.ofFloat(stars2, "alpha", 0f, 1f);
        ObjectAnimator stars3Anim = ObjectAnimator.ofFloat(stars3, "alpha", 0f, 1f);
        menuAnim.setDuration(2000).start(); nextAnim.setDuration(2000).start(); replayAnim.setDuration(2000).start();
        // stars3 fades in over one second, and the other two over two seconds.
        stars1Anim.setDuration(2000).start(); stars2Anim.setDuration(2000).start(); stars3Anim.setDuration(1000).start();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared main menu resource into the options menu.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed with no action; any other item goes to the default
        // handling.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // Back opens this level's flash card instead of the previous screen, and finish closes the
        // level so its progress is dropped.
        Intent intent = new Intent(this,FlashCard.class);
        intent.putExtra("levelKey","lcl18");
        startActivity(intent);
        finish();
    }
}
