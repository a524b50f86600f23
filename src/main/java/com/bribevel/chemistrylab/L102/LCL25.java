/*
 * Runs a step-by-step tile puzzle on a board of 32 image buttons, where each step is solved by
 * tapping one tile from each of that step's two answer groups. onClick turns each tap into points
 * in the shared fields check, multiCorrect1 and multiCorrect2, highlights the tile and calls
 * checkIfRight. checkIfRight then does one of three things: it fails the attempt (resets the
 * pictures, counts a strike, calls animateWrong), solves the step (slides tiles into new places,
 * switches the step flags) or waits for another tap. The active step goes step1, step2, step3,
 * step5, step6, and the move that solves step6 ends by calling animateComplete, which rates the
 * total strikes, saves and shows stars and reveals the navigation buttons. replay, next, mainMenu
 * and onBackPressed each leave by starting another activity and finishing this one.
 */
package com.bribevel.chemistrylab.L102;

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
 * All puzzle state lives in instance fields, and onCreate reads nothing but the layout from
 * savedInstanceState's host, so every new instance, including the one replay starts, begins at
 * step1 with zero strikes and zero counters.
 */
public class LCL25 extends Activity implements View.OnClickListener {

	//Array is hardcoded and not sized of the Buttons as we are definitely using all 32 elements
	//It simply makes the code easier to read and manage IMHO
	private final int[] idArray = { R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4,
			R.id.b5, R.id.b6,
			R.id.b7, R.id.b8, R.id.b9, R.id.b10, R.id.b11, R.id.b12, R.id.b13,
			R.id.b14, R.id.b15, R.id.b16, R.id.b17, R.id.b18, R.id.b19, R.id.b20,
			R.id.b21, R.id.b22, R.id.b23, R.id.b24, R.id.b25, R.id.b26, R.id.b27,
			R.id.b28, R.id.b29, R.id.b30, R.id.b31};


	/**
	 * Overlay that animateWrong fades from full to zero alpha on each of the first five failures
	 * since the last step change; after a fade it stays VISIBLE but transparent, so later failures
	 * only need to run the fade again.
	 */
	ImageView wrong;
	/**
	 * Navigation buttons that only animateComplete makes visible and fades in; the matching
	 * handlers are replay, next and mainMenu further down, and each starts another activity and
	 * finishes this one.
	 */
	ImageButton menu, replay, next;
	/**
	 * Star images for ratings of one, two and three; animateComplete makes exactly one of them
	 * visible, since its strike ranges (at most 1, 2 to 5, at least 6) cover every count strikes
	 * can reach.
	 */
	ImageView stars1, stars2, stars3;
	/**
	 * Drawer whose scrim color is set in onCreate; this class does nothing else with it.
	 */
	DrawerLayout mDrawerLayout;

	// initialize
	public Integer picSelected = 0;
	/**
	 * Running score of the current attempt: a correct tile adds 1, a wrong tile adds 3 and the
	 * plus tile adds 0. checkIfRight treats 2 as a possible success and 4 or 6 as failure; a lone
	 * wrong tap leaves 3, which matches no branch, so the attempt stays open until the next scored
	 * tap pushes it to 4 or 6.
	 */
	public Integer check = 0;
	/**
	 * Total failed attempts over the whole level, raised once per failure in checkIfRight and
	 * never lowered here; animateComplete turns it into the star rating.
	 */
	public Integer strikes = 0;
    /**
     * Correct taps from the first answer group of the active step. Reaching 2 fails the attempt
     * even though check is then also 2, which forces a passing pair to take one tile from each
     * group.
     */
    public Integer multiCorrect1 = 0;
    /**
     * Correct taps from the second answer group of the active step, with the same rule as
     * multiCorrect1: two taps in this group fail the attempt.
     */
    public Integer multiCorrect2 = 0;

    /**
     * At most one step flag is true at a time; each success branch in checkIfRight assigns all six
     * explicitly to hand over to the next step, and the final one leaves all six false. onClick
     * and checkIfRight both test them from step1 upward, so if two were ever true the lower step
     * would win.
     */
    public Boolean step1 = true;
    public Boolean step2 = false;
    public Boolean step3 = false;
    public Boolean step4 = false;
    public Boolean step5 = false;
    public Boolean step6 = false;


    /**
     * Failures since the last step change or the last hint dialog; animateWrong raises it and uses
     * it to choose between the fade and the hint, and every step advance sets it back to 0.
     */
    public Integer wrongTries = 0;

	// the buttons, ALOT OF BUTTONS!
	private ImageButton[] mButtons = new ImageButton[idArray.length];

	/**
	 * Binds every tile, registers this activity as each tile's click listener, tints the drawer
	 * scrim and shrinks tile heights on narrow screens; it restores no puzzle values from the
	 * bundle.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lcl25);

		// mButtons[i] is bound to idArray[i], so index i always names the tile with id b{i};
		// onClick, checkIfRight and resetStaticPics all address tiles by these indexes.
		for (int index = 0; index < idArray.length; index++) {
			mButtons[index] = (ImageButton) findViewById(idArray[index]);
			// All 32 tiles report to onClick below, which tells them apart by view id.
			mButtons[index].setOnClickListener(this);
		}

		// The overlay, star views and navigation buttons get no listener here; the stars and
		// buttons are only shown later by animateComplete.
		wrong = (ImageView) findViewById(R.id.wrong);
		stars1 = (ImageView) findViewById(R.id.stars1);
		stars2 = (ImageView) findViewById(R.id.stars2);
		stars3 = (ImageView) findViewById(R.id.stars3);

		menu = (ImageButton) findViewById(R.id.menu);
		next = (ImageButton) findViewById(R.id.next);
		replay = (ImageButton) findViewById(R.id.replay);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Sets the color drawn over the main content while the drawer is open.
        mDrawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.slideoutcolor));

		// adjust the size of the image to the device's screen size
		double minWidth = this.getResources().getConfiguration().smallestScreenWidthDp;
		// Scale factor against a 360 dp baseline: a device whose smallest width is 320 dp gives
		// 320 / 360 = 0.889, while 360 dp or more gives 1 or higher.
		double modifier = minWidth / 360;

		// shrink the images on screens narrower than 360dp
		int maxHeightOfThisView;
		// Only shrinks: at a factor of 1 or more the layout's maximum heights are left exactly as
		// they are.
		if (modifier < 1) {
			for (int index = 0; index < idArray.length; index++) {
				maxHeightOfThisView = mButtons[index].getMaxHeight();
				// The new cap is the old maximum height times the factor, rounded; a 90 px cap on
				// a 320 dp screen becomes round(90 × 0.889) = round(80.0) = 80 px.
				mButtons[index].setMaxHeight((int) Math.round(maxHeightOfThisView
						* modifier));
			}
		}
	}

	/**
	 * Scores one tap. For the tapped tile it sets the highlighted drawable, adds to check and
	 * sometimes to a group counter according to the active step, shows the highlight and calls
	 * checkIfRight. Which tiles count as correct is fixed per step: most tiles add 3 in every
	 * step, and a tile adds 1 only in the steps where it belongs to an answer group.
	 */
	@Override
	public void onClick(View view) {
		// vibrate
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

		// Every case has the same layout: set picSelected, then one branch per step flag. Cases
		// differ only where a step counts the tile as correct or where the tile's picture was
		// changed by an earlier solved step.
		switch (view.getId()) {

			case R.id.b0:
				picSelected = R.drawable.ch2selected;
                // The chain has no else, so with no step flag true a tap on this tile changes
                // neither check nor the picture.
                if(step1){
                    check += 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			// b1, b3, b9 and b26 are wrong in every step and always highlight as a horizontal
			// single bond; b0 and b2 and b10 are likewise wrong in every step.
			case R.id.b1:
				picSelected = R.drawable.singlebondhorizontalselected;
                if(step1){
                    check += 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }

                break;
			case R.id.b2:
				picSelected = R.drawable.ch3selected;
                if(step1){
                    check += 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b3:
				// Same wrong-in-every-step handling as b1.
				picSelected = R.drawable.singlebondhorizontalselected;
                if(step1){
                    check += 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b4:
				// Wrong in every step except step3, where it is the only second-group tile.
				picSelected = R.drawable.oxygenselected;
                if(step1){
                    check += 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    // Step3 second group is just b4 and first group is just b7, so b4 and b7 in
                    // either order is the only passing pair; for example b4 gives check 1, then b7
                    // gives check 2 with each counter at 1.
                    check += 1;
                    multiCorrect2++;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b5:
				// Correct in step1 only, as a first-group tile.
				picSelected = R.drawable.lonepairhorizontalselected;
                if(step1){
                    // Step1 first group is b5 and b6; second group is b23, b27 and b31. b5 then b6
                    // fails because multiCorrect1 reaches 2.
                    check += 1;
                    multiCorrect1++;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }

                break;
			case R.id.b6:
				// Button 6 highlights as a horizontal lone pair in step1 only.
				picSelected = R.drawable.lonepairhorizontalselected;
                if(step1){
                    check += 1;
                    multiCorrect1++;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    // From step2 on the highlight is a vertical single bond instead of
                    // picSelected, matching the picture checkIfRight gives button 6 once step1 is
                    // solved.
                    mButtons[6].setImageResource(R.drawable.singlebondverticalselected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[6].setImageResource(R.drawable.singlebondverticalselected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[6].setImageResource(R.drawable.singlebondverticalselected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[6].setImageResource(R.drawable.singlebondverticalselected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[6].setImageResource(R.drawable.singlebondverticalselected);
                    checkIfRight();
                }
                break;
			case R.id.b7:
				// Highlights as a horizontal single bond in steps 1 to 3.
				picSelected = R.drawable.singlebondhorizontalselected;
                if(step1){
                    check += 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    // Correct in step3 as the first-group partner of b4.
                    check += 1;
                    multiCorrect1++;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    // From step4 on the highlight is a vertical lone pair, matching the picture
                    // checkIfRight gives button 7 once step3 is solved.
                    mButtons[7].setImageResource(R.drawable.lonepairverticalselected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[7].setImageResource(R.drawable.lonepairverticalselected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[7].setImageResource(R.drawable.lonepairverticalselected);
                    checkIfRight();
                }
                break;
			case R.id.b8:
				// b8 is wrong in every step, though several success moves in checkIfRight use its
				// position as the anchor for other tiles.
				picSelected = R.drawable.carbonselected;
                if(step1){
                    check += 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b9:
				picSelected = R.drawable.singlebondhorizontalselected;
                if(step1){
                    check += 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }

                break;
			case R.id.b10:
				picSelected = R.drawable.ch3selected;
                if(step1){
                    check += 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b11:
				// b11, b15 and b30 are wrong in every step and highlight as a vertical single
				// bond.
				picSelected = R.drawable.singlebondverticalselected;
                if(step1){
                    check += 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b12:
				// b12 is wrong in every step, while b18 and b25, which share the same picture,
				// each count as correct in one step.
				picSelected = R.drawable.oxygenselected;
                if(step1){
                    check += 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b13:
				// b13 and b14 are wrong in every step.
				picSelected = R.drawable.lonepairverticalselected;
                if(step1){
                    check += 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b14:
				picSelected = R.drawable.lonepairverticalselected;
                if(step1){
                    check += 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b15:
				picSelected = R.drawable.singlebondverticalselected;
                if(step1){
                    check += 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b16:
				// Correct only in step5.
				picSelected = R.drawable.hydrogenselected;
                if(step1){
                    check += 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    // Step5 second group is b16 and b22; first group is b24 and b28.
                    check += 1;
                    multiCorrect2++;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }

                break;
			case R.id.b17:
				// Correct in step4 and step6, each time as a second-group tile; wrong elsewhere.
				picSelected = R.drawable.singlebondverticalselected;
                if(step1){
                    check += 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 1;
                    multiCorrect2++;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    // Step6 second group is b17 and b18; first group is b19, b20 and b21.
                    check += 1;
                    multiCorrect2++;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b18:
				// Wrong in steps 1 to 5; correct in step6 as a second-group tile.
				picSelected = R.drawable.oxygenselected;
                if(step1){
                    check += 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 1;
                    multiCorrect2++;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b19:
				// Correct in step4 and step6, each time in the first group.
				picSelected = R.drawable.lonepairverticalselected;
                if(step1){
                    check += 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    // Step4 first group is b19 and b20; second group is b17.
                    check += 1;
                    multiCorrect1++;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 1;
                    multiCorrect1++;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b20:
				// Same pattern as b19: first-group tile in step4 and step6.
				picSelected = R.drawable.lonepairverticalselected;
                if(step1){
                    check += 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 1;
                    multiCorrect1++;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 1;
                    multiCorrect1++;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b21:
				// Correct only in step6, as a first-group tile.
				picSelected = R.drawable.singlebondverticalselected;
                if(step1){
                    check += 3;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 1;
                    multiCorrect1++;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }
				break;
			case R.id.b22:
				// Correct only in step5, as a second-group tile beside b16.
				picSelected = R.drawable.hydrogenselected;
                if(step1){
                    check += 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 1;
                    multiCorrect2++;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b23:
				// Correct only in step1.
				picSelected = R.drawable.hydrogenselected;
                if(step1){
                    // Second-group tile in step1 with b27 and b31; b23 then b27 gives
                    // multiCorrect2 = 2 and fails, while b23 then b5 passes.
                    check += 1;
                    multiCorrect2++;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b24:
				// Highlights as a horizontal single bond in steps 1, 2 and 6.
				picSelected = R.drawable.singlebondhorizontalselected;
                if(step1){
                    check += 3;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    // Correct in step2 as the only first-group tile; its partner is b25.
                    check += 1;
                    multiCorrect1++;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    // Steps 3 to 5 highlight a vertical lone pair because checkIfRight shows
                    // button 24 that way after step2 is solved; step6 goes back to picSelected,
                    // matching the picture set when step5 is solved.
                    mButtons[24].setImageResource(R.drawable.lonepairverticalselected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[24].setImageResource(R.drawable.lonepairverticalselected);
                    checkIfRight();
                }else if(step5){
                    // Correct in step5 as a first-group tile, alongside b28.
                    check += 1;
                    multiCorrect1++;
                    mButtons[24].setImageResource(R.drawable.lonepairverticalselected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b25:
				picSelected = R.drawable.oxygenselected;
                if(step1){
                    check += 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    // Correct in step2 as the only second-group tile, the partner of b24.
                    check += 1;
                    multiCorrect2++;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b26:
				picSelected = R.drawable.singlebondhorizontalselected;
                if(step1){
                    check += 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b27:
				// Correct only in step1, as a second-group tile.
				picSelected = R.drawable.hydrogenselected;
                if(step1){
                    check += 1;
                    multiCorrect2++;
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[27].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b28:
				picSelected = R.drawable.lonepairhorizontalselected;
                if(step1){
                    check += 3;
                    mButtons[28].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[28].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[28].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[28].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    // Correct in step5 as a first-group tile, alongside b24.
                    check += 1;
                    multiCorrect1++;
                    mButtons[28].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[28].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b29:
				// The plus tile never changes check or a counter; it only re-shows its picture and
				// re-runs checkIfRight with the same values, so a pending 3 stays pending and
				// nothing is decided.
				picSelected = R.drawable.plus;
                if(step1){
                    mButtons[29].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    mButtons[29].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    mButtons[29].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    mButtons[29].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    mButtons[29].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    mButtons[29].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b30:
				picSelected = R.drawable.singlebondverticalselected;
                if(step1){
                    check += 3;
                    mButtons[30].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[30].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[30].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[30].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[30].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[30].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			case R.id.b31:
				picSelected = R.drawable.hydrogenselected;
                if(step1){
                    // Correct only in step1, as a second-group tile.
                    check += 1;
                    multiCorrect2++;
                    mButtons[31].setImageResource(picSelected);
                    checkIfRight();
                }else if(step2){
                    check += 3;
                    mButtons[31].setImageResource(picSelected);
                    checkIfRight();
                }else if(step3){
                    check += 3;
                    mButtons[31].setImageResource(picSelected);
                    checkIfRight();
                }else if(step4){
                    check += 3;
                    mButtons[31].setImageResource(picSelected);
                    checkIfRight();
                }else if(step5){
                    check += 3;
                    mButtons[31].setImageResource(picSelected);
                    checkIfRight();
                }else if(step6){
                    check += 3;
                    mButtons[31].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
			// Any other id that reaches this listener counts as a wrong tap with no highlight, so
			// it also re-runs checkIfRight.
			default:
				check += 3;
				checkIfRight();

				break;
		}
	}

	// to check if the answer is correct
	private void checkIfRight() {
		// Judges the attempt from check and the two group counters, testing failure before success
		// for each step. Failure must come first because a same-group pair also sums to 2: b5 then
		// b6 in step1 gives check 2 but multiCorrect1 2, so it fails here. A sum of 4 means one
		// correct and one wrong tap (1 + 3), and 6 means two wrong taps.
		if (((check == 6  || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step1 == true)) {
			// Clears every highlight on the fixed tiles; the six tiles whose picture depends on
			// the step are set by hand just below to their step1 pictures.
			resetStaticPics();
            // In step1 button 6 is still a horizontal lone pair and button 24 a horizontal bond.
            mButtons[6].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[24].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[17].setImageResource(R.drawable.singlebondvertical);
            mButtons[7].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[19].setImageResource(R.drawable.lonepairvertical);
            mButtons[21].setImageResource(R.drawable.singlebondvertical);
            // Shows the fade or a hint; animateWrong counts wrongTries, while the strike is
            // counted just below.
            animateWrong();
            // Zeroing the three counters starts a fresh attempt within the same step.
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            strikes++;
		}else if(check == 2 && step1 == true){
            // Slides button 23 over 1500 ms to button 6's position plus the Dp2px.dp2px(30) offset
            // in y; start and target points are read from the views' current x and y when this
            // branch runs.
            ObjectAnimator.ofFloat(mButtons[23], "x",
                    mButtons[23].getX(),
                    (int) mButtons[6].getX() + Dp2px.dp2px(0, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[23], "y",
                    mButtons[23].getY(),
                    (int) mButtons[6].getY() + Dp2px.dp2px(30, this))
                    .setDuration(1500).start();
            // The plus tile slides beside button 5, offset by Dp2px.dp2px(30) in x.
            ObjectAnimator.ofFloat(mButtons[29], "x",
                    mButtons[29].getX(),
                    (int) mButtons[5].getX() + Dp2px.dp2px(30,this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[29], "y",
                    mButtons[29].getY(),
                    (int) mButtons[5].getY() + Dp2px.dp2px(0,this))
                    .setDuration(1500).start();
            // Button 6 becomes a vertical single bond from here on, and onClick highlights it the
            // same way in later steps.
            mButtons[6].setImageResource(R.drawable.singlebondvertical);
            mButtons[24].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[17].setImageResource(R.drawable.singlebondvertical);
            mButtons[7].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[19].setImageResource(R.drawable.lonepairvertical);
            mButtons[21].setImageResource(R.drawable.singlebondvertical);
            // Removes the highlights of the tapped fixed tiles; it leaves the six tiles set just
            // above untouched, so their new pictures stay.
            resetStaticPics();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            // Hands over to step2.
            step1 = false;
            step2 = true;
            step3 = false;
            step4 = false;
            step5 = false;
            step6 = false;
            // With wrongTries back at 0 the new step allows five fades before its first hint.
            wrongTries = 0;

		}else if(((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step2 == true)){
            resetStaticPics();
            mButtons[6].setImageResource(R.drawable.singlebondvertical);
            mButtons[24].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[17].setImageResource(R.drawable.singlebondvertical);
            mButtons[7].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[19].setImageResource(R.drawable.lonepairvertical);
            mButtons[21].setImageResource(R.drawable.singlebondvertical);
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            strikes++;
		}else if(check == 2 && step2 == true){
            resetStaticPics();
            mButtons[6].setImageResource(R.drawable.singlebondvertical);
            // Button 24 now shows a vertical lone pair, matching its onClick highlight in steps 3
            // to 5.
            mButtons[24].setImageResource(R.drawable.lonepairvertical);
            mButtons[17].setImageResource(R.drawable.singlebondvertical);
            mButtons[7].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[19].setImageResource(R.drawable.lonepairvertical);
            mButtons[21].setImageResource(R.drawable.singlebondvertical);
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
		}else if(((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step3 == true)){
            resetStaticPics();
            mButtons[6].setImageResource(R.drawable.singlebondvertical);
            mButtons[24].setImageResource(R.drawable.lonepairvertical);
            mButtons[17].setImageResource(R.drawable.singlebondvertical);
            mButtons[7].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[19].setImageResource(R.drawable.lonepairvertical);
            mButtons[21].setImageResource(R.drawable.singlebondvertical);
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            strikes++;
		}else if(check == 2 && step3 == true){
            resetStaticPics();
            mButtons[6].setImageResource(R.drawable.singlebondvertical);
            mButtons[24].setImageResource(R.drawable.lonepairvertical);
            mButtons[17].setImageResource(R.drawable.singlebondvertical);
            // Button 7 turns into a vertical lone pair, matching its onClick highlight from step4
            // on.
            mButtons[7].setImageResource(R.drawable.lonepairvertical);
            mButtons[19].setImageResource(R.drawable.lonepairvertical);
            mButtons[21].setImageResource(R.drawable.singlebondvertical);
            // Buttons 0 to 7 and 23 each shift from where they are now by the same offsets,
            // Dp2px.dp2px(60) in x and Dp2px.dp2px(90) in y, so they move as one block and keep
            // their layout relative to each other, including button 23, which was placed beside
            // button 6 in step1.
            ObjectAnimator.ofFloat(mButtons[0], "x",
                    mButtons[0].getX(),
                    (int) mButtons[0].getX() + Dp2px.dp2px(60, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[0], "y",
                    mButtons[0].getY(),
                    (int) mButtons[0].getY() + Dp2px.dp2px(90, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[1], "x",
                    mButtons[1].getX(),
                    (int) mButtons[1].getX() + Dp2px.dp2px(60, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[1], "y",
                    mButtons[1].getY(),
                    (int) mButtons[1].getY() + Dp2px.dp2px(90, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[2], "x",
                    mButtons[2].getX(),
                    (int) mButtons[2].getX() + Dp2px.dp2px(60, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[2], "y",
                    mButtons[2].getY(),
                    (int) mButtons[2].getY() + Dp2px.dp2px(90, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[3], "x",
                    mButtons[3].getX(),
                    (int) mButtons[3].getX() + Dp2px.dp2px(60, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[3], "y",
                    mButtons[3].getY(),
                    (int) mButtons[3].getY() + Dp2px.dp2px(90, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[4], "x",
                    mButtons[4].getX(),
                    (int) mButtons[4].getX() + Dp2px.dp2px(60, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[4], "y",
                    mButtons[4].getY(),
                    (int) mButtons[4].getY() + Dp2px.dp2px(90, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[5], "x",
                    mButtons[5].getX(),
                    (int) mButtons[5].getX() + Dp2px.dp2px(60, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[5], "y",
                    mButtons[5].getY(),
                    (int) mButtons[5].getY() + Dp2px.dp2px(90, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[6], "x",
                    mButtons[6].getX(),
                    (int) mButtons[6].getX() + Dp2px.dp2px(60, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[6], "y",
                    mButtons[6].getY(),
                    (int) mButtons[6].getY() + Dp2px.dp2px(90, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[7], "x",
                    mButtons[7].getX(),
                    (int) mButtons[7].getX() + Dp2px.dp2px(60, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[7], "y",
                    mButtons[7].getY(),
                    (int) mButtons[7].getY() + Dp2px.dp2px(90, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[23], "x",
                    mButtons[23].getX(),
                    (int) mButtons[23].getX() + Dp2px.dp2px(60, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[23], "y",
                    mButtons[23].getY(),
                    (int) mButtons[23].getY() + Dp2px.dp2px(90, this))
                    .setDuration(1500).start();
            // The plus tile does not move with the block; it goes to button 8's position plus a 30
            // offset in x.
            ObjectAnimator.ofFloat(mButtons[29], "x",
                    mButtons[29].getX(),
                    (int) mButtons[8].getX() + Dp2px.dp2px(30, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[29], "y",
                    mButtons[29].getY(),
                    (int) mButtons[8].getY() + Dp2px.dp2px(0, this))
                    .setDuration(1500).start();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            step1 = false;
            step2 = false;
            step3 = false;
            step4 = false;
            // The next active step is step5.
            step5 = true;
            step6 = false;
            wrongTries = 0;
		}else if(((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step5 == true)){
            resetStaticPics();
            mButtons[6].setImageResource(R.drawable.singlebondvertical);
            mButtons[24].setImageResource(R.drawable.lonepairvertical);
            mButtons[17].setImageResource(R.drawable.singlebondvertical);
            mButtons[7].setImageResource(R.drawable.lonepairvertical);
            mButtons[19].setImageResource(R.drawable.lonepairvertical);
            mButtons[21].setImageResource(R.drawable.singlebondvertical);
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            strikes++;
		}else if(check == 2 && step5 == true){
            resetStaticPics();
            mButtons[6].setImageResource(R.drawable.singlebondvertical);
            // Button 24 goes back to a horizontal single bond, matching its step6 highlight in
            // onClick.
            mButtons[24].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[17].setImageResource(R.drawable.singlebondvertical);
            mButtons[7].setImageResource(R.drawable.lonepairvertical);
            mButtons[19].setImageResource(R.drawable.lonepairvertical);
            mButtons[21].setImageResource(R.drawable.singlebondvertical);
            // Button 22 moves to button 24's position shifted by Dp2px.dp2px(-30) in x, on the
            // other side from the plus tile, which moves beside button 28.
            ObjectAnimator.ofFloat(mButtons[22], "x", mButtons[22].getX(),
                    (int) mButtons[24].getX() + Dp2px.dp2px(-30, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[22], "y", mButtons[22].getY(),
                    (int) mButtons[24].getY() + Dp2px.dp2px(0, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[29], "x", mButtons[29].getX(),
                    (int) mButtons[28].getX() + Dp2px.dp2px(30, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[29], "y", mButtons[29].getY(),
                    (int) mButtons[28].getY() + Dp2px.dp2px(0, this))
                    .setDuration(1500).start();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            step1 = false;
            step2 = false;
            step3 = false;
            step4 = false;
            step5 = false;
            step6 = true;
            wrongTries = 0;
		}else if(((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step6 == true)){
            resetStaticPics();
            mButtons[6].setImageResource(R.drawable.singlebondvertical);
            mButtons[24].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[17].setImageResource(R.drawable.singlebondvertical);
            mButtons[7].setImageResource(R.drawable.lonepairvertical);
            mButtons[19].setImageResource(R.drawable.lonepairvertical);
            mButtons[21].setImageResource(R.drawable.singlebondvertical);
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            strikes++;
		}else if(check == 2 && step6 == true){
            // Buttons 17, 18, 19 and 21 gather around button 8 at offsets (30, 0), (60, 0), (60,
            // -30) and (60, 30) passed through Dp2px.dp2px; button 8 itself never moves in this
            // class.
            ObjectAnimator.ofFloat(mButtons[17], "x", mButtons[17].getX(),
                    (int) mButtons[8].getX() + Dp2px.dp2px(30, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[17], "y", mButtons[17].getY(),
                    (int) mButtons[8].getY() + Dp2px.dp2px(0, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[18], "x", mButtons[18].getX(),
                    (int) mButtons[8].getX() + Dp2px.dp2px(60, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[18], "y", mButtons[18].getY(),
                    (int) mButtons[8].getY() + Dp2px.dp2px(0, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[19], "x", mButtons[19].getX(),
                    (int) mButtons[8].getX() + Dp2px.dp2px(60, this))
                    .setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[19], "y", mButtons[19].getY(),
                    (int) mButtons[8].getY() + Dp2px.dp2px(-30, this))
                    .setDuration(1500).start();
            // Only x is animated here for button 21; its y move is built below so the completion
            // listener can be attached to it.
            ObjectAnimator.ofFloat(mButtons[21], "x", mButtons[21].getX(),
                    (int) mButtons[8].getX() + Dp2px.dp2px(60, this))
                    .setDuration(1500).start();

				// Only onAnimationEnd does anything, so the level ends when the move it is
				// attached to finishes.
				final Animator.AnimatorListener listener = new Animator.AnimatorListener() {

					@Override
					public void onAnimationCancel(Animator animation) {
					}

					@Override
					public void onAnimationEnd(Animator animation) {

						// Runs about 1500 ms after this branch starts the moves; every animator
						// here has that duration, so the other moves end at about the same time.
						animateComplete();
					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}

					@Override
					public void onAnimationStart(Animator animation) {
					}
				};

				// the level is finished once the last move ends
				ObjectAnimator lastAnimator = ObjectAnimator.ofFloat(mButtons[21], "y", mButtons[21].getY(),
						(int) mButtons[8].getY() + Dp2px.dp2px(30, this));
				lastAnimator.addListener(listener);
				lastAnimator.setDuration(1500).start();


            // The pictures change at once while the moves play: button 17 becomes a horizontal
            // double bond, buttons 19 and 21 horizontal lone pairs, and button 20 is hidden.
            resetStaticPics();
            mButtons[6].setImageResource(R.drawable.singlebondvertical);
            mButtons[24].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[17].setImageResource(R.drawable.doublebondhorizontal);
            mButtons[7].setImageResource(R.drawable.lonepairvertical);
            mButtons[19].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[21].setImageResource(R.drawable.lonepairhorizontal);
            mButtons[20].setVisibility(View.INVISIBLE);
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            step1 = false;
            step2 = false;
            step3 = false;
            step4 = false;
            step5 = false;
            // All step flags are false once the final step is solved, so taps during the last
            // 1500 ms before animateComplete runs are no longer scored.
            step6 = false;
            wrongTries = 0;
		}

	}

	/**
	 * Puts the 26 fixed tiles back to their unselected pictures, removing any highlight onClick
	 * left. Buttons 6, 7, 17, 19, 21 and 24 are skipped because their picture depends on the step,
	 * and each branch of checkIfRight that calls this sets those six itself. Only pictures are
	 * restored; positions changed by earlier moves stay as they are.
	 */
	private void resetStaticPics() {
		mButtons[0].setImageResource(R.drawable.ch2);
		mButtons[1].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[2].setImageResource(R.drawable.ch3);
		mButtons[3].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[4].setImageResource(R.drawable.oxygen);
		mButtons[5].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[8].setImageResource(R.drawable.carbon);
		mButtons[9].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[10].setImageResource(R.drawable.ch3);
		mButtons[11].setImageResource(R.drawable.singlebondvertical);
		mButtons[12].setImageResource(R.drawable.oxygen);
		mButtons[13].setImageResource(R.drawable.lonepairvertical);
		mButtons[14].setImageResource(R.drawable.lonepairvertical);
		mButtons[15].setImageResource(R.drawable.singlebondvertical);
		mButtons[16].setImageResource(R.drawable.hydrogen);
		mButtons[18].setImageResource(R.drawable.oxygen);
		mButtons[20].setImageResource(R.drawable.lonepairvertical);
		mButtons[22].setImageResource(R.drawable.hydrogen);
		mButtons[23].setImageResource(R.drawable.hydrogen);
		mButtons[25].setImageResource(R.drawable.oxygen);
		mButtons[26].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[27].setImageResource(R.drawable.hydrogen);
		mButtons[28].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[29].setImageResource(R.drawable.plus);
		mButtons[30].setImageResource(R.drawable.singlebondvertical);
		mButtons[31].setImageResource(R.drawable.hydrogen);

	}

	/**
	 * Restarts the level by launching a new instance of this activity and finishing the current
	 * one, so every field starts again from its initial value. Like next and mainMenu, it takes
	 * the clicked View, as a handler named in a layout's onClick attribute must.
	 */
	public void replay(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, LCL25.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Moves on to FlashCard with levelKey "lcl27" and finishes this activity so back does not
	 * return here.
	 */
	public void next(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, FlashCard.class);
		intent.putExtra("levelKey", "lcl27");
		startActivity(intent);
		finish();
	}

	/**
	 * Returns to MainMenu and finishes this activity so back does not return to the puzzle.
	 */
	public void mainMenu(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, MainMenu.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Feedback for a failed attempt. The first five failures since the last step change fade the
	 * overlay; the sixth shows a hint dialog instead of the fade and sets wrongTries to 2, so the
	 * next hint comes after four more failures (3, 4 and 5 fade, 6 shows it).
	 */
	public void animateWrong() {
        wrongTries = wrongTries + 1;
        if(wrongTries <= 5){
            wrong.setVisibility(View.VISIBLE);
            // Ends the fade at alpha 0 with the view still VISIBLE, so the next failure only needs
            // to run the fade again.
            wrong.setAlpha((float) 0.0);
            ObjectAnimator.ofFloat(wrong, "alpha", 1, 0).setDuration(1000).start();
        }else if(wrongTries > 5){
            wrongTries = 2;
            System.gc();

            // A new dialog is built for every hint from the menutoast layout, and its text view
            // and close button are looked up in that layout.
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.menutoast);
            TextView textOnscreen = (TextView) dialog.findViewById(R.id.toasttextView);
            ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.clipboardimageView);
            // Transparent window background and no dimming, so the board stays fully visible
            // around the dialog's own layout.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            // The close button dismisses this dialog; no other reference to it is kept.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    System.gc();
                }
            });

            dialog.show();
            // The hint text follows the active step flag; in any other state the text view keeps
            // whatever text the layout gave it.
            if(step1){
                textOnscreen.setText("Acid will protonate a particular Oxygen, can you figure out which one?");
            }else if(step2){
                textOnscreen.setText("Don't forget to pull in the remaining bond on the water.");
            }else if(step3){
                textOnscreen.setText("The positive Oxygen will now take off and become an Alcohol.");
            }else if(step5){
                textOnscreen.setText("Water will deprotonate one of the OH groups on the Carbocation.");
            }else if(step6){
                textOnscreen.setText("The remaining electrons will form a Carbon Oxygen double bond.");
            }

        }
	}

	/**
	 * Ends the level: reveals the navigation buttons, stops the tiles taking taps, stores and
	 * shows the star rating, then dims every tile and fades the buttons and stars in.
	 */
	public void animateComplete() {
		// These buttons become visible at alpha 1 and are then faded from 0 to 1 by the animators
		// at the end of this method.
		menu.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
		replay.setVisibility(View.VISIBLE);

		// With the tiles unclickable no further taps reach onClick, so the stored rating cannot
		// change in this run.
		for (int index = 0; index < idArray.length; index++) {
			mButtons[index].setClickable(false);
		}

        // commit writes the rating synchronously, before the matching star image is shown.
        SharedPreferences mPrefs = getSharedPreferences(
                "com.bribevel.stars", MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();

		// Stars come from total strikes across all steps: 0 or 1 gives 3, 2 to 5 gives 2, and 6 or
		// more gives 1. The rating is stored under "lcl25" in the "com.bribevel.stars"
		// preferences. Each completed run overwrites the stored value, even with a lower rating.
		if (strikes <= 1) {
            editor.putInt("lcl25", 3);
            editor.commit();
			stars3.setVisibility(View.VISIBLE);
		} else if (strikes <= 5 && strikes >= 2) {
            editor.putInt("lcl25", 2);
            editor.commit();
			stars2.setVisibility(View.VISIBLE);
		} else if (strikes >= 6) {
            editor.putInt("lcl25", 1);
            editor.commit();
			stars1.setVisibility(View.VISIBLE);
		}

		for (int index = 0; index < idArray.length; index++) {
			if (index != 48 && index != 49 && index != 50 && index != 51 && index != 52 && index != 53) {
				// Every tile fades from full to 0.2 alpha over 2000 ms while the results fade in
				// above the board.
				ObjectAnimator.ofFloat(mButtons[index], "alpha", 1, (float) 0.2).setDuration(2000).start();
			}
		}



		// The three buttons and all three star views fade in from zero alpha; only the star view
		// made VISIBLE above is sure to be seen.
		Animator buttonAnimator = ObjectAnimator.ofFloat(menu, "alpha", 0, 1);
		Animator buttonAnimator1 = ObjectAnimator.ofFloat(next, "alpha", 0, 1);
		Animator buttonAnimator2 = ObjectAnimator.ofFloat(replay, "alpha", 0, 1);
		Animator starsAnimator1 = ObjectAnimator.ofFloat(stars1, "alpha", 0, 1);
		Animator starsAnimator2 = ObjectAnimator.ofFloat(stars2, "alpha", 0, 1);
		Animator starsAnimator3 = ObjectAnimator.ofFloat(stars3, "alpha", 0, 1);
		buttonAnimator.setDuration(2000).start();
		buttonAnimator1.setDuration(2000).start();
		buttonAnimator2.setDuration(2000).start();
		starsAnimator1.setDuration(2000).start();
		starsAnimator2.setDuration(2000).start();
		// The star image for three stars fades in over 1000 ms, half the time of the other views.
		starsAnimator3.setDuration(1000).start();

	}

	/**
	 * Inflates the main menu resource into the options menu; returning true lets it be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The settings item is consumed with no action; any other item goes to the default
		// handling.
		if (item.getItemId() == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

    /**
     * Back leaves for FlashCard with levelKey "lcl25" instead of returning to the previous screen,
     * and finishes this activity.
     */
    @Override
    public void onBackPressed(){
        Intent intent = new Intent(this, FlashCard.class);
        intent.putExtra("levelKey", "lcl25");
        startActivity(intent);
        finish();
    }
}
