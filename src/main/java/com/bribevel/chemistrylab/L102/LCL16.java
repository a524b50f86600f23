/*
 * Runs a reaction-mechanism puzzle screen where the learner taps 31 image buttons showing atoms,
 * bonds, charges and lone pairs, and each step of the puzzle expects a pair of picks. onClick
 * scores every tap into check and one of two group counters, swaps the tapped button to its
 * highlighted drawable, and then calls checkIfRight. checkIfRight either rejects the pair (restore
 * drawings, add a strike, call animateWrong) or advances the step flags, redraws the bonds that
 * changed and slides atoms into place with ObjectAnimators. The step1 to step6 flags work as a
 * state machine in which one flag is true at a time, and only steps 1 to 4 have transitions.
 * Finishing step 4 calls animateComplete, which locks the buttons, stores a one-to-three star
 * rating in SharedPreferences and reveals the replay, next and menu controls.
 */
package com.bribevel.chemistrylab.L102;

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
 * The activity is its own click listener, so onCreate can register this one instance on all 31
 * puzzle buttons and every tap on them passes through the single switch in onClick.
 */
public class LCL16 extends Activity implements View.OnClickListener{
    /**
     * Along with next and replay, this control is made visible and faded in only by
     * animateComplete, so it appears when the level is finished.
     */
    ImageButton menu;
    ImageButton next;
    ImageButton replay;
    /**
     * This overlay is flashed by animateWrong. Each flash makes it visible and runs its alpha from
     * 1 to 0 over 1000 ms, so it fades out again by itself.
     */
    ImageView wrong;
    /**
     * animateComplete makes exactly one of stars1, stars2 and stars3 visible, matching the rating
     * it stores. The digit in the name is the number of stars awarded.
     */
    ImageView stars1;
    ImageView stars2;
    ImageView stars3;
    /**
     * The scrim colour is set in onCreate. Nothing else in this class uses the drawer.
     */
    DrawerLayout mDrawerLayout;
    /**
     * A button's position in this array is the index used everywhere else: mButtons[i] is the
     * button with id b<i>. onClick, checkIfRight and resetStaticPics address buttons by these
     * numbers, so reordering the array would move every scoring rule, redraw and animation onto
     * different buttons.
     */
    private final int[] idArray = {
            R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b10, R.id.b11, R.id.b12, R.id.b13, R.id.b14, R.id.b15, R.id.b16, R.id.b17, R.id.b18, R.id.b19, R.id.b20, R.id.b21, R.id.b22, R.id.b23, R.id.b24, R.id.b25, R.id.b26, R.id.b27, R.id.b28, R.id.b29, R.id.b30};
    /**
     * Parallel to idArray and filled in onCreate. Until then every slot is null, so no other
     * method may run before onCreate.
     */
    private ImageButton[] mButtons = new ImageButton[idArray.length];

    /**
     * Holds the highlighted drawable of the button just tapped. Each case of onClick writes it
     * before use, so its value from an earlier tap never matters.
     */
    public Integer picSelected = 0;
    /**
     * Running score of the current pair of taps: 1 per correct pick and 3 per wrong pick. Only
     * totals of 2, 4 and 6 trigger a decision in checkIfRight. A single wrong pick leaves it at 3
     * and a single correct pick at 1, so nothing is judged until the second tap. It returns to 0
     * after every decision.
     */
    public Integer check = 0;
    /**
     * Counts rejected pairs over the whole level and is never reset in this instance. Replay
     * starts a new instance, which begins again at 0. animateComplete turns this total into the
     * star rating.
     */
    public Integer strikes = 0;
    /**
     * Counts correct picks from the first group of acceptable buttons in the current step. A step
     * needs one pick from each group. If either counter reaches 2, checkIfRight rejects the pair
     * even when check is 2. Examples are tapping b1 and then b2 in step 1, or tapping the same
     * correct button twice.
     */
    public Integer multiCorrect1 = 0;
    /**
     * Second-group counterpart of multiCorrect1. Its buttons are b24 in step 1, b26 in step 2, b8
     * in step 3, and b5 or b6 in step 4.
     */
    public Integer multiCorrect2 = 0;
    /**
     * Counts failures within the current step only. Every step advance resets it to 0.
     * animateWrong uses it to choose between the red flash and the hint dialog.
     */
    public Integer wrongTries = 0;

    /**
     * Step state: checkIfRight rewrites all six flags at each advance so that exactly one is true.
     * onClick and animateWrong test them in order from step1 to step6, so the first true flag
     * decides the behaviour. step5 is set when the level is finished.
     */
    public Boolean step1 = true;
    public Boolean step2 = false;
    public Boolean step3 = false;
    public Boolean step4 = false;
    public Boolean step5 = false;
    public Boolean step6 = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before any findViewById call below. findViewById returns
        // null for an id that is not in the view hierarchy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lcl16);

        // Registers this activity as the listener on every puzzle button. If an id in idArray is
        // missing from lcl16, findViewById gives null and setOnClickListener throws.
        for (int i = 0; i < idArray.length; i++) {
            mButtons[i] = (ImageButton) findViewById(idArray[i]);
            mButtons[i].setOnClickListener(this);}

        wrong = (ImageView) findViewById(R.id.wrong);

        // The three rating images are only looked up here. animateComplete later chooses which one
        // to show.
        stars1 = (ImageView) findViewById(R.id.stars1);
        stars2 = (ImageView) findViewById(R.id.stars2);
        stars3 = (ImageView) findViewById(R.id.stars3);

        menu = (ImageButton) findViewById(R.id.menu);
        next = (ImageButton) findViewById(R.id.next);
        replay = (ImageButton) findViewById(R.id.replay);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // ContextCompat.getColor resolves the colour resource in a way that works across API
        // levels before it is handed to the drawer as its scrim.
        mDrawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.slideoutcolor));

        // smallestScreenWidthDp is the narrower screen dimension in dp. It is stored as a double
        // so the division by 360 below keeps its fraction instead of truncating to 0.
        double screen_size = getResources().getConfiguration().smallestScreenWidthDp;
        double dpRatio_s5 = screen_size/360;
        // Only screens narrower than 360dp are adjusted, and the buttons only ever shrink. For
        // example, 320dp gives a ratio of 0.889, so a button with a 90px max height becomes
        // round(80.0) = 80px. Screens of 360dp or more keep the layout's sizes.
        if (dpRatio_s5 < 1.0) {
            for (int i = 0; i < idArray.length; i++) {
                // Scales whatever max height the button already has. Math.round returns a long,
                // which is cast back to int for setMaxHeight.
                int imageButtonHeight = mButtons[i].getMaxHeight();
                double newButtonHeight = imageButtonHeight*dpRatio_s5;
                int i_newButtonHeight = (int) Math.round(newButtonHeight);
                mButtons[i].setMaxHeight(i_newButtonHeight);}}
    }


    /**
     * Scores one tap. The switch picks the button, and the first true step flag picks whether this
     * tap counts as correct (+1 to check and +1 to a group counter) or wrong (+3). The tapped
     * button then shows its highlight and checkIfRight decides whether the pair is complete. A
     * highlight stays until checkIfRight calls resetStaticPics at the next decision.
     */
    public void onClick(View view) {

        // VIRTUAL_KEY gives the same haptic click as a system navigation key, so every tap is felt
        // whether it scores as right or wrong.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

        switch (view.getId()) {
            // Nitrogen: wrong in every step, so any pair that includes it totals 4 or 6 and is
            // rejected.
            case R.id.b0:
                picSelected = R.drawable.nitrogenselected;{
                    if(step1){
                        check+=3;
                        mButtons[0].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[0].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[0].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[0].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[0].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[0].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // Horizontal lone pair: correct only in step 1, where it is in the first group
            // together with b2. The matching second pick is b24.
            case R.id.b1:
                picSelected = R.drawable.lonepairhorizontalselected;{
                    if(step1){
                        check+=1;
                        multiCorrect1+=1;
                        mButtons[1].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[1].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[1].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[1].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[1].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[1].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // Correct only in step 1, in the first group. Its highlight depends on the step: in
            // step 1 it shows a double-bond highlight, and in steps 2 to 5 a single-bond one. This
            // matches checkIfRight, which draws b2 as a single bond after step 1.
            case R.id.b2:
                picSelected = R.drawable.doublebond45upselected;{
                    if(step1){
                        check+=1;
                        multiCorrect1+=1;
                        mButtons[2].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[2].setImageResource(R.drawable.singlebond45upselected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[2].setImageResource(R.drawable.singlebond45upselected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[2].setImageResource(R.drawable.singlebond45upselected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[2].setImageResource(R.drawable.singlebond45upselected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[2].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // Carbon is wrong in every step.
            case R.id.b3:
                picSelected = R.drawable.carbonselected;{
                    if(step1){
                        check+=3;
                        mButtons[3].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[3].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[3].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[3].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[3].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[3].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // The plus sign is wrong in every step. Its highlight is the same plus drawable that
            // resetStaticPics restores, so a tap on it shows no visible change.
            case R.id.b4:
                picSelected = R.drawable.plus;{
                    if(step1){
                        check += 3;
                        mButtons[4].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check += 3;
                        mButtons[4].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check += 3;
                        mButtons[4].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check += 3;
                        mButtons[4].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5) {
                        check += 3;
                        mButtons[4].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6) {
                        check += 3;
                        mButtons[4].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // Vertical single bond: correct only in step 4, in the second group with b6. It must
            // be paired with one of b7, b9 or b10.
            case R.id.b5:
                picSelected = R.drawable.singlebondverticalselected;{
                    if(step1){
                        check+=3;
                        mButtons[5].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[5].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[5].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=1;
                        multiCorrect2+=1;
                        mButtons[5].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[5].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[5].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // Oxygen: correct in step 4 and in step 5, in the second group both times. In step 4
            // it is the alternative to b5.
            case R.id.b6:
                picSelected = R.drawable.oxygenselected;{
                    if(step1){
                        check+=3;
                        mButtons[6].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[6].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[6].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=1;
                        multiCorrect2+=1;
                        mButtons[6].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=1;
                        multiCorrect2+=1;
                        mButtons[6].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[6].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // Horizontal single bond: correct in step 4 and in step 5, in the first group. In step
            // 4 it is one of three interchangeable first-group picks, with b9 and b10.
            case R.id.b7:
                picSelected = R.drawable.singlebondhorizontalselected;{
                    if(step1){
                        check+=3;
                        mButtons[7].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[7].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[7].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=1;
                        multiCorrect1+=1;
                        mButtons[7].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=1;
                        multiCorrect1+=1;
                        mButtons[7].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[7].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // Hydrogen: correct only in step 3 as the single second-group pick. It pairs with b25,
            // b27 or b28, and is the atom that slides over to b25 when step 3 succeeds.
            case R.id.b8:
                picSelected = R.drawable.hydrogenselected;{
                    if(step1){
                        check+=3;
                        mButtons[8].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[8].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=1;
                        multiCorrect2+=1;
                        mButtons[8].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[8].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[8].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[8].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // Horizontal lone pair: correct only in step 4, in the first group. Once step 4
            // succeeds it is hidden.
            case R.id.b9:
                picSelected = R.drawable.lonepairhorizontalselected;{
                    if(step1){
                        check+=3;
                        mButtons[9].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[9].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[9].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=1;
                        multiCorrect1+=1;
                        mButtons[9].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[9].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[9].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // Vertical lone pair: correct only in step 4, in the first group. It is the
            // alternative to b7 and b9.
            case R.id.b10:
                picSelected = R.drawable.lonepairverticalselected;{
                    if(step1){
                        check+=3;
                        mButtons[10].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[10].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[10].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=1;
                        multiCorrect1+=1;
                        mButtons[10].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[10].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[10].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // CH3 is wrong in every step.
            case R.id.b11:
                picSelected = R.drawable.ch3selected;{
                    if(step1){
                        check+=3;
                        mButtons[11].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[11].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[11].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[11].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[11].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[11].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // This horizontal single bond is wrong in every step. Only b7, b25 and b23 among the
            // horizontal bonds have roles elsewhere in the flow.
            case R.id.b12:
                picSelected = R.drawable.singlebondhorizontalselected;{
                    if(step1){
                        check+=3;
                        mButtons[12].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[12].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[12].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[12].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[12].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[12].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // CH2 is wrong in every step. b15 below uses the same drawing and follows the same
            // rule.
            case R.id.b13:
                picSelected = R.drawable.ch2selected;{
                    if(step1){
                        check+=3;
                        mButtons[13].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[13].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[13].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[13].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[13].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[13].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // This vertical single bond is wrong in every step. b5 is the vertical bond that
            // scores.
            case R.id.b14:
                picSelected = R.drawable.singlebondverticalselected;{
                    if(step1){
                        check+=3;
                        mButtons[14].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[14].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[14].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[14].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[14].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[14].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // CH2 is wrong in every step.
            case R.id.b15:
                picSelected = R.drawable.ch2selected;{
                    if(step1){
                        check+=3;
                        mButtons[15].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[15].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[15].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[15].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[15].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[15].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // This 45-degree single bond is wrong in every step.
            case R.id.b16:
                picSelected = R.drawable.singlebond45upselected;{
                    if(step1){
                        check+=3;
                        mButtons[16].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[16].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[16].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[16].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[16].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[16].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // This second carbon is wrong in every step, like b3.
            case R.id.b17:
                picSelected = R.drawable.carbonselected;{
                    if(step1){
                        check+=3;
                        mButtons[17].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[17].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[17].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[17].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[17].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[17].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // This vertical double bond is wrong in every step.
            case R.id.b18:
                picSelected = R.drawable.doublebondverticalselected;{
                    if(step1){
                        check+=3;
                        mButtons[18].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[18].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[18].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[18].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[18].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[18].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // This oxygen is wrong in every step. The oxygens that score are b6 and b26.
            case R.id.b19:
                picSelected = R.drawable.oxygenselected;{
                    if(step1){
                        check+=3;
                        mButtons[19].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[19].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[19].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[19].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[19].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[19].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // This vertical lone pair is wrong in every step, and so is b21 below.
            case R.id.b20:
                picSelected = R.drawable.lonepairverticalselected;{
                    if(step1){
                        check+=3;
                        mButtons[20].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[20].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[20].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[20].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[20].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[20].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // This vertical lone pair is wrong in every step.
            case R.id.b21:
                picSelected = R.drawable.lonepairverticalselected;{
                    if(step1){
                        check+=3;
                        mButtons[21].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[21].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[21].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[21].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[21].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[21].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // This downward 45-degree single bond is wrong in every step.
            case R.id.b22:
                picSelected = R.drawable.singlebond45downselected;{
                    if(step1){
                        check+=3;
                        mButtons[22].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[22].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[22].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[22].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[22].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[22].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // Wrong in every step. It is shown after step 1 succeeds and marks the spot b24 slides
            // next to.
            case R.id.b23:
                picSelected = R.drawable.singlebondhorizontalselected;{
                    if(step1){
                        check+=3;
                        mButtons[23].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[23].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[23].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[23].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[23].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[23].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // Hydrogen: correct only in step 1, as the single second-group pick. It pairs with b1
            // or b2, and when step 1 succeeds it slides across to b23.
            case R.id.b24:
                picSelected = R.drawable.hydrogenselected;{
                    if(step1){
                        check+=1;
                        multiCorrect2+=1;
                        mButtons[24].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[24].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[24].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[24].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[24].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[24].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // Correct in steps 2 and 3, in the first group both times. It pairs with b26 in step
            // 2, and with b8 in step 3 where it is interchangeable with b27 and b28. In step 3 it
            // highlights as a vertical lone pair because checkIfRight draws b25 that way during
            // step 3.
            case R.id.b25:
                picSelected = R.drawable.singlebondhorizontalselected;{
                    if(step1){
                        check+=3;
                        mButtons[25].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=1;
                        multiCorrect1+=1;
                        mButtons[25].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=1;
                        multiCorrect1+=1;
                        mButtons[25].setImageResource(R.drawable.lonepairverticalselected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[25].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[25].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[25].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // Oxygen: correct only in step 2 as the second-group pick, completing the pair with
            // b25.
            case R.id.b26:
                picSelected = R.drawable.oxygenselected;{
                    if(step1){
                        check+=3;
                        mButtons[26].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=1;
                        multiCorrect2+=1;
                        mButtons[26].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[26].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[26].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[26].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[26].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // Horizontal lone pair: correct only in step 3, in the first group with b25 and b28.
            case R.id.b27:
                picSelected = R.drawable.lonepairhorizontalselected;{
                    if(step1){
                        check+=3;
                        mButtons[27].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[27].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=1;
                        multiCorrect1+=1;
                        mButtons[27].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[27].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[27].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[27].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // Horizontal lone pair: correct only in step 3, in the first group with b25 and b27.
            case R.id.b28:
                picSelected = R.drawable.lonepairhorizontalselected;{
                    if(step1){
                        check+=3;
                        mButtons[28].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[28].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=1;
                        multiCorrect1+=1;
                        mButtons[28].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[28].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[28].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[28].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // The minus sign is wrong in every step. It is shown after step 1, slides beside b9
            // after step 3 and is hidden after step 4.
            case R.id.b29:
                picSelected = R.drawable.minus;{
                    if(step1){
                        check+=3;
                        mButtons[29].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[29].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[29].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[29].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[29].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[29].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // This horizontal single bond is wrong in every step.
            case R.id.b30:
                picSelected = R.drawable.singlebondhorizontalselected;{
                    if(step1){
                        check+=3;
                        mButtons[30].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step2){
                        check+=3;
                        mButtons[30].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step3){
                        check+=3;
                        mButtons[30].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step4){
                        check+=3;
                        mButtons[30].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step5){
                        check+=3;
                        mButtons[30].setImageResource(picSelected);
                        checkIfRight();}
                    else if(step6){
                        check+=3;
                        mButtons[30].setImageResource(picSelected);
                        checkIfRight();}
                } break;
            // Any other view that reaches this listener counts as a wrong pick: it adds 3 and
            // changes no image.
            default:
                check += 3;
                checkIfRight();
                break;
        }
    }

    // A correct pick adds 1 to check, a wrong one adds 3; two correct picks (check == 2) finish the current step.
    @SuppressWarnings("ConstantConditions")
    private void checkIfRight() {
        // The rejection test comes before the check == 2 test for the same step. A total of 4
        // means one right pick and one wrong, and 6 means two wrong. A group counter at 2 means
        // both right picks came from the same group, and that pair also totals 2, so the order of
        // the tests keeps it from being accepted. A single tap leaves check at 1 or 3, matches no
        // branch, and the method returns with nothing changed.
        if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step1){
            // resetStaticPics redraws every button except b2, b5, b7 and b25. The next four lines
            // set those four to the unhighlighted drawing they should have in the current step. In
            // step 1, b2 is still a double bond.
            resetStaticPics();
            mButtons[2].setImageResource(R.drawable.doublebond45up);
            mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[5].setImageResource(R.drawable.singlebondvertical);
            mButtons[7].setImageResource(R.drawable.singlebondhorizontal);
            // animateWrong is called before the counters reset. It changes only wrongTries and the
            // overlay or dialog, so the order relative to the resets below does not matter.
            animateWrong();
            // Clearing check and both group counters makes the next tap start a new pair. strikes
            // is the only value here that carries over.
            check = 0;
            strikes += 1;
            multiCorrect1 = 0;
            multiCorrect2 = 0;}
        else if(check == 2 && step1){
            // b24 moves onto b23's position, offset on x by Dp2px.dp2px(30, this) and by 0 on y.
            // Both animators run for 1500 ms at the same time.
            ImageButton b24 = mButtons[24];
            ImageButton b23 = mButtons[23];
            // ObjectAnimator on the "x" and "y" properties calls setX and setY. The start values
            // are read when the animation is built, so the button slides from wherever it is now.
            // The target sits 30dp right of b23, as converted by Dp2px.
            ObjectAnimator flyOverX = ObjectAnimator.ofFloat(b24, "x", b24.getX(), (int)b23.getX() + Dp2px.dp2px(30, this));
            flyOverX.setDuration(1500);
            flyOverX.start();
            ObjectAnimator flyOverY = ObjectAnimator.ofFloat(b24, "y", b24.getY(), (int)b23.getY() + Dp2px.dp2px(0, this));
            flyOverY.setDuration(1500);
            flyOverY.start();
            // After step 1, b2 is drawn as a single bond, and b23, b29 and b4 are made visible for
            // the rest of the puzzle.
            mButtons[2].setImageResource(R.drawable.singlebond45up);
            mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[5].setImageResource(R.drawable.singlebondvertical);
            mButtons[7].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[23].setVisibility(View.VISIBLE);
            mButtons[29].setVisibility(View.VISIBLE);
            mButtons[4].setVisibility(View.VISIBLE);
            // resetStaticPics does not touch b2, b5, b7 or b25, so running it after the four
            // explicit redraws above leaves them as set.
            resetStaticPics();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            // All six flags are written so that exactly one, step2, is true, whatever their
            // earlier values.
            step1 = false;
            step2 = true;
            step3 = false;
            step4 = false;
            step5 = false;
            step6 = false;
            // Resetting wrongTries means the red flash and hint escalation start over for the new
            // step.
            wrongTries = 0;}
        else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step2){
            resetStaticPics();
            mButtons[2].setImageResource(R.drawable.singlebond45up);
            mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[5].setImageResource(R.drawable.singlebondvertical);
            mButtons[7].setImageResource(R.drawable.singlebondhorizontal);
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            strikes += 1;}
        else if(check == 2 && step2){
            // Step 2 succeeds with b25 plus b26. The only drawing that changes is b25, which
            // becomes a vertical lone pair for step 3.
            resetStaticPics();
            mButtons[2].setImageResource(R.drawable.singlebond45up);
            mButtons[25].setImageResource(R.drawable.lonepairvertical);
            mButtons[5].setImageResource(R.drawable.singlebondvertical);
            mButtons[7].setImageResource(R.drawable.singlebondhorizontal);
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            step1 = false;
            step2 = false;
            step3 = true;
            step4 = false;
            step5 = false;
            step6 = false;
            wrongTries = 0;}
        else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step3){
            resetStaticPics();
            mButtons[2].setImageResource(R.drawable.singlebond45up);
            mButtons[25].setImageResource(R.drawable.lonepairvertical);
            mButtons[5].setImageResource(R.drawable.singlebondvertical);
            mButtons[7].setImageResource(R.drawable.singlebondhorizontal);
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            strikes += 1;}
        else if(check == 2 && step3) {
            // Step 3 succeeds with b8 plus one of b25, b27 or b28. b25 goes back to a horizontal
            // single bond before b8 slides up next to it.
            resetStaticPics();
            mButtons[2].setImageResource(R.drawable.singlebond45up);
            mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[5].setImageResource(R.drawable.singlebondvertical);
            mButtons[7].setImageResource(R.drawable.singlebondhorizontal);
            // b8 moves to b25's position offset on x by Dp2px.dp2px(-30, this). In the same way, b29
            // moves to b9 with an x offset of Dp2px.dp2px(30, this). All four
            // animators run for 1500 ms at the same time.
            ImageButton b8 = mButtons[8];
            ImageButton b25 = mButtons[25];
            ObjectAnimator flyOverX = ObjectAnimator.ofFloat(b8, "x", b8.getX(), (int)b25.getX() + Dp2px.dp2px(-30,  this));
            flyOverX.setDuration(1500);
            flyOverX.start();
            ObjectAnimator flyOverY = ObjectAnimator.ofFloat(b8, "y", b8.getY(), (int)b25.getY() + Dp2px.dp2px(0, this));
            flyOverY.setDuration(1500);
            flyOverY.start();
            ImageButton b29 = mButtons[29];
            ImageButton b9 = mButtons[9];
            ObjectAnimator flyOverX1 = ObjectAnimator.ofFloat(b29, "x", b29.getX(), (int)b9.getX() + Dp2px.dp2px(30,  this));
            flyOverX1.setDuration(1500);
            flyOverX1.start();
            ObjectAnimator flyOverY1 = ObjectAnimator.ofFloat(b29, "y", b29.getY(), (int)b9.getY() + Dp2px.dp2px(0,  this));
            flyOverY1.setDuration(1500);
            flyOverY1.start();
            // Counter resets and flag changes follow the same pattern as the other advances, this
            // time leaving only step4 true.
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            step1 = false;
            step2 = false;
            step3 = false;
            step4 = true;
            step5 = false;
            step6 = false;
            wrongTries = 0;}
        else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step4){
            resetStaticPics();
            mButtons[2].setImageResource(R.drawable.singlebond45up);
            mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[5].setImageResource(R.drawable.singlebondvertical);
            mButtons[7].setImageResource(R.drawable.singlebondhorizontal);
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            strikes += 1;}
        else if(check == 2 && step4) {
            resetStaticPics();
            mButtons[2].setImageResource(R.drawable.singlebond45up);
            mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[5].setImageResource(R.drawable.doublebondvertical);
            mButtons[7].setImageResource(R.drawable.lonepairvertical);
            mButtons[29].setVisibility(View.INVISIBLE);
            mButtons[4].setVisibility(View.INVISIBLE);
            mButtons[9].setVisibility(View.INVISIBLE);
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            step1 = false;
            step2 = false;
            step3 = false;
            step4 = false;
            step5 = true;
            step6 = false;
            wrongTries = 0;
            animateComplete();}
    }

    /**
     * Restores the unhighlighted drawing on every button except b2, b5, b7 and b25, whose drawings
     * change between steps and are set by each branch of checkIfRight. It must run at every
     * decision to clear the highlights that onClick left behind.
     */
    private void resetStaticPics() {
        mButtons[0].setImageResource(R.drawable.nitrogen);
        mButtons[1].setImageResource(R.drawable.lonepairhorizontal);
        mButtons[3].setImageResource(R.drawable.carbon);
        mButtons[4].setImageResource(R.drawable.plus);
        mButtons[6].setImageResource(R.drawable.oxygen);
        mButtons[8].setImageResource(R.drawable.hydrogen);
        mButtons[9].setImageResource(R.drawable.lonepairhorizontal);
        mButtons[10].setImageResource(R.drawable.lonepairvertical);
        mButtons[11].setImageResource(R.drawable.ch3);
        mButtons[12].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[13].setImageResource(R.drawable.ch2);
        mButtons[14].setImageResource(R.drawable.singlebondvertical);
        mButtons[15].setImageResource(R.drawable.ch2);
        mButtons[16].setImageResource(R.drawable.singlebond45up);
        mButtons[17].setImageResource(R.drawable.carbon);
        mButtons[18].setImageResource(R.drawable.doublebondvertical);
        mButtons[19].setImageResource(R.drawable.oxygen);
        mButtons[20].setImageResource(R.drawable.lonepairvertical);
        mButtons[21].setImageResource(R.drawable.lonepairvertical);
        mButtons[22].setImageResource(R.drawable.singlebond45down);
        mButtons[23].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[24].setImageResource(R.drawable.hydrogen);
        mButtons[26].setImageResource(R.drawable.oxygen);
        mButtons[27].setImageResource(R.drawable.lonepairhorizontal);
        mButtons[28].setImageResource(R.drawable.lonepairhorizontal);
        mButtons[29].setImageResource(R.drawable.minus);
        mButtons[30].setImageResource(R.drawable.singlebondhorizontal);}

    /**
     * The new instance of this same activity starts with every field at its initial value, so
     * strikes, step flags and button positions all reset. finish() removes the current instance so
     * back does not return to the finished board.
     */
    public void replay(View view) {

        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

        startActivity(new Intent(this, LCL16.class));
        finish();
    }

    /**
     * Opens FlashCard with levelKey "lcl17", the level after this one, and finishes this screen.
     */
    public void next(View view) {

        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

        Intent nextflash = new Intent(this, FlashCard.class);
        nextflash.putExtra("levelKey", "lcl17");
        startActivity(nextflash);
        finish();
    }

    /**
     * Returns to MainMenu and finishes this screen, so back does not lead to the puzzle.
     */
    public void mainMenu(View view) {

        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

        startActivity(new Intent(this, MainMenu.class));
        finish();
    }

    /**
     * Gives feedback for a rejected pair based on wrongTries, the count of failures in the current
     * step. The first five failures flash the overlay. The sixth shows a hint dialog and sets the
     * count to 2, so the hint returns on every fourth failure after that: 3, 4 and 5 flash and 6
     * shows the dialog again.
     */
    public void animateWrong(){
        wrongTries += 1;
        if (wrongTries <= 5) {
            wrong.setVisibility(View.VISIBLE);
            // Alpha is set to 0 before the animator takes over, and the animator then runs it from
            // 1 to 0. After the first flash the overlay stays visible with alpha 0.
            wrong.setAlpha(0);
            ObjectAnimator animation = ObjectAnimator.ofFloat(wrong, "alpha", 1, 0);
            animation.setDuration(1000);
            animation.start();}
        else if(wrongTries>5){
            // Setting the count to 2 rather than 0 shortens the wait before the next hint, to four
            // failures instead of six.
            wrongTries = 2;
            // System.gc only asks the runtime to collect. The dialog works whether or not a
            // collection happens.
            System.gc();
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.menutoast);
            TextView text = (TextView) dialog.findViewById(R.id.toasttextView);
            ImageButton image = (ImageButton) dialog.findViewById(R.id.clipboardimageView);
            // The transparent window background and the cleared FLAG_DIM_BEHIND make the dialog
            // float over the puzzle without a frame or darkening.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // The image button in the dialog layout is its only dismiss control defined here.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    System.gc();}});
            dialog.show();
            // The hint text is chosen by the first true step flag. It is set after show(), and the
            // change appears right away on the open dialog. Steps 5 and 6 get empty text.
            if(step1){
                text.setText("The Carbon Nitrogen double bond will pull a H off of the Alcohol.");}
            else if(step2){
                text.setText("Don't forget to pull in the remaining bond.");}
            else if(step3){
                text.setText("Alkoxide will pull a H off of the Alcohol.");}
            else if(step4){
                text.setText("The remaining bond will form a Carbonyl.");}
            else if(step5){
                text.setText("");}
            else if(step6){
                text.setText("");}

        }
    }

    /**
     * Ends the level: it reveals the navigation controls, disables the puzzle, records the rating
     * and fades the board. It is called only from the step 4 success branch of checkIfRight.
     */
    public void animateComplete() {
        menu.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);
        replay.setVisibility(View.VISIBLE);
        // Making every puzzle button unclickable stops onClick from scoring further taps once the
        // level is over.
        for (int i = 0; i < idArray.length; i++){
            mButtons[i].setClickable(false);}
        // The rating is stored in the "com.bribevel.stars" preferences under the key
        // "lcl16". 0 to 1 strikes give 3 stars, 2 to 5 give 2, and 6 or more give 1; strikes is
        // never negative, so one branch always applies. Example: two wrong attempts in step 1 and
        // one in step 3 make 3 strikes, which gives 2 stars. commit() writes synchronously.
        SharedPreferences sharedPref = getSharedPreferences("com.bribevel.stars", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        if(strikes <= 1){
            editor.putInt("lcl16", 3);
            editor.commit();
            stars3.setVisibility(View.VISIBLE);}
        else if(strikes <= 5 && strikes >= 2){
            editor.putInt("lcl16", 2);
            editor.commit();
            stars2.setVisibility(View.VISIBLE);}
        else if(strikes >= 6){
            editor.putInt("lcl16", 1);
            editor.commit();
            stars1.setVisibility(View.VISIBLE);}
        // Every puzzle button fades from alpha 1 to 0.2 over 2000 ms, so the finished molecule
        // stays faintly visible behind the results.
        for (int i = 0; i < idArray.length; i++){
            if (i != 48 && i != 49 && i != 50 && i != 51 && i != 52 && i != 53){
                ObjectAnimator fade = ObjectAnimator.ofFloat(mButtons[i],"alpha",1, 0.2f);
                fade.setDuration(2000);
                fade.start();}}
        // All three star images fade in, but only the one made visible above can be seen.
        ObjectAnimator menufade = ObjectAnimator.ofFloat(menu,"alpha",0, 1);
        ObjectAnimator nextfade = ObjectAnimator.ofFloat(next,"alpha",0, 1);
        ObjectAnimator replayfade = ObjectAnimator.ofFloat(replay,"alpha",0, 1);
        ObjectAnimator stars1fade = ObjectAnimator.ofFloat(stars1,"alpha",0, 1);
        ObjectAnimator stars2fade = ObjectAnimator.ofFloat(stars2,"alpha",0, 1);
        ObjectAnimator stars3fade = ObjectAnimator.ofFloat(stars3,"alpha",0, 1);
        menufade.setDuration(2000);
        menufade.start();
        nextfade.setDuration(2000);
        nextfade.start();
        replayfade.setDuration(2000);
        replayfade.start();
        stars1fade.setDuration(2000);
        stars1fade.start();
        stars2fade.setDuration(2000);
        stars2fade.start();
        // stars3 fades in over 1000 ms, while the other views take 2000 ms.
        stars3fade.setDuration(1000);
        stars3fade.start();
    }

    /**
     * Inflates R.menu.main into the options menu. Returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed with no action. Every other item goes to the default
        // handling.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent flashCardIntent = new Intent(this, FlashCard.class);
        flashCardIntent.putExtra("levelKey", "lcl16");
        startActivity(flashCardIntent);
        finish();
    }

}
