/*
 * Runs one level of a tap-to-answer puzzle on a grid of 31 image buttons, and moves to the next
 * step when the two right buttons for that step are tapped. onClick highlights the tapped button
 * and adds to the shared counters check, multiCorrect1 and multiCorrect2, depending on which step
 * flag is set, then calls checkIfRight. checkIfRight either clears the board and records a strike
 * through animateWrong, or moves the pieces and advances the step. When the second step succeeds,
 * animateComplete disables the grid, saves a star rating in shared preferences and reveals the
 * menu, next and replay buttons. replay, next, mainMenu and the back key each start another
 * activity and finish this one, so the counters never carry over.
 */
package com.bribevel.chemistrylab.L101;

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
 * Acts as the one click listener for every grid button, so all grid taps arrive in onClick and are
 * told apart by view id.
 */
public class LBL5 extends Activity implements View.OnClickListener  {

	/**
	 * Layout ids of the grid buttons. Position i here becomes index i of mButtons, and the fixed
	 * indices used in onClick, checkIfRight and resetStaticPics depend on this order, with b0 at 0
	 * through b30 at 30.
	 */
	private final int[] idArray = { R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b10, R.id.b11, R.id.b12,
			R.id.b13, R.id.b14, R.id.b15, R.id.b16, R.id.b17, R.id.b18, R.id.b19, R.id.b20, R.id.b21, R.id.b22, R.id.b23, R.id.b24,
			R.id.b25, R.id.b26, R.id.b27, R.id.b28, R.id.b29, R.id.b30 };
			
	
	/**
	 * Sized from idArray so there is one slot per id. The slots stay null until onCreate fills
	 * them after setContentView.
	 */
	private ImageButton[] mButtons = new ImageButton[idArray.length];
	DrawerLayout mDrawerLayout;
	/**
	 * wrong is flashed after a failed attempt. animateComplete makes exactly one of the three star
	 * views visible, chosen by strikes.
	 */
	ImageView wrong, stars1, stars2, stars3;
	/**
	 * Made visible and faded in only by animateComplete, when the level is finished.
	 */
	ImageButton menu, next, replay;
	/**
	 * Drawable id of the highlighted image for the button just tapped. Each case in onClick sets
	 * it before picking the branch for the active step.
	 */
	public Integer picSelected = 0;
	/**
	 * Running score for the current attempt: a correct tap adds 1 and a wrong tap adds 3. So 2
	 * means two correct taps, and 4 (1+3 or 3+1) or 6 (3+3) can only follow a wrong tap.
	 * checkIfRight sets it back to 0 whenever it fails or passes an attempt.
	 */
	public Integer check = 0;
	/**
	 * Failed attempts in this run. checkIfRight raises it once per failure branch, and
	 * animateComplete reads it to choose between one and three stars.
	 */
	public Integer strikes = 0;
	/**
	 * Taps on the first counted button of the current step: b0 in step1, b16 in step2. Reaching 2
	 * means that button was tapped twice, which checkIfRight treats as a failure.
	 */
	public Integer multiCorrect1 = 0;
	/**
	 * Taps on the second counted button of the current step: b17 in step1, b13 in step2. It
	 * follows the same double-tap rule as multiCorrect1.
	 */
	public Integer multiCorrect2 = 0;
	/**
	 * Failures since the last hint dialog or step change. animateWrong uses it to flash the wrong
	 * image for the first three failures and show a hint dialog on the fourth.
	 */
	public Integer wrongTries = 0;
	/**
	 * Step flags. Each time checkIfRight changes step, it sets exactly one of them true. onClick
	 * tests them in order, so only the first true flag decides the branch.
	 */
	public Boolean step1 = true;
	public Boolean step2 = false;
	public Boolean step3 = false;
	public Boolean step4 = false;
	public Boolean step5 = false;
	public Boolean step6 = false;
	
	/**
	 * Builds the grid, wires every button to this listener and shrinks the buttons on narrow
	 * screens.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before any findViewById call below, or the lookups would find
		// nothing to cast.
		setContentView(R.layout.lbl5);
		// Relies on every id in idArray being an ImageButton in the lbl5 layout, because each
		// result is cast and given this listener.
		for (int i = 0; i < idArray.length; i++) {
			mButtons[i] = (ImageButton) findViewById(idArray[i]);
			mButtons[i].setOnClickListener(this);
		}
		// The wrong image, star views and end-of-level buttons are looked up once here and only
		// changed later, by animateWrong and animateComplete.
		wrong = (ImageView) findViewById(R.id.wrong);
		stars1 = (ImageView) findViewById(R.id.stars1);
		stars2 = (ImageView) findViewById(R.id.stars2);
		stars3 = (ImageView) findViewById(R.id.stars3);
		menu = (ImageButton) findViewById(R.id.menu);  
		next = (ImageButton) findViewById(R.id.next);
		replay = (ImageButton) findViewById(R.id.replay);
		
		//Slide-Out Menu
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.slideoutcolor));
		
		//Get smallest screen size and change button size accordingly
		int screenSize = this.getResources().getConfiguration().smallestScreenWidthDp;
		double standardSize = 360.0;
		double scale = screenSize/standardSize;
		// Only screens narrower than 360 dp are adjusted, and wider ones keep the layout sizes.
		// With scale 0.889, a max height of 90 px becomes Math.round(80.0) = 80 px.
		if(scale<1.0){
			for (int i = 0; i < idArray.length; i++) {
				int oldHeight = mButtons[i].getMaxHeight();
				int newHeight = (int) Math.round(oldHeight*scale);
				mButtons[i].setMaxHeight(newHeight);
			}
		
		
		}
	}

	// Correct taps add 1 to check, wrong taps add 3; two correct taps complete a step
	@Override
	public void onClick(View v) {
		// Haptic feedback comes first, so every tap is felt, including taps that end up changing
		// nothing.
		v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		// Every case follows one pattern: set picSelected, then, in the branch for the active
		// step, add to check, show the highlighted image on that button and call checkIfRight.
		// Only the few correct taps noted below add 1 instead of 3.
		switch (v.getId()) {
		// b0 is the first counted button in step1. It adds 1 and is counted in multiCorrect1, so a
		// second tap on it fails the attempt.
		case R.id.b0:
			picSelected = R.drawable.lonepairverticalselected;
			if(step1){
				check++;
				multiCorrect1++;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step2){
				// By step2, checkIfRight has redrawn b0 as a horizontal single bond, so it gets
				// the highlighted bond image rather than picSelected. Tapping it in step2 counts
				// as wrong.
				check=check+3;
				mButtons[0].setImageResource(R.drawable.singlebondhorizontalselected);
				checkIfRight();
			}
			else if(step3){
				check=check+3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step4){
				check=check+3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		// b1 is wrong in every step, like most of the buttons below. Its six branches differ only
		// in which step flag is active.
		case R.id.b1:
			picSelected = R.drawable.carbonselected;
			if(step1){
				check=check+3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step2){
				check=check+3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();							}	
			else if(step3){
				check=check+3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step4){
				check=check+3;
				mButtons[1].setImageResource(picSelected);
					checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b2:
			picSelected = R.drawable.triplebondhorizontalselected;
			if(step1){
				check=check+3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[2].setImageResource(picSelected);
					checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[2].setImageResource(picSelected);
					checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[2].setImageResource(picSelected);
					checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[2].setImageResource(picSelected);
					checkIfRight();		
			}
			break;
		case R.id.b3:
			picSelected = R.drawable.carbonselected;
			if(step1){
				check=check+3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[3].setImageResource(picSelected);
					checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[3].setImageResource(picSelected);
					checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[3].setImageResource(picSelected);
					checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[3].setImageResource(picSelected);
					checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[3].setImageResource(picSelected);
					checkIfRight();		
			}
			break;
		case R.id.b4:
			picSelected = R.drawable.singlebondhorizontalselected;
			if(step1){
				check=check+3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b5:
			picSelected = R.drawable.carbonselected;
			if(step1){
				check=check+3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b6:
			picSelected = R.drawable.singlebondhorizontalselected;
			if(step1){
				check=check+3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b7:
			picSelected = R.drawable.hydrogenselected;
			if(step1){
				check=check+3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b8:
			picSelected = R.drawable.singlebondverticalselected;
			if(step1){
				check=check+3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b9:
			picSelected = R.drawable.hydrogenselected;
			if(step1){
				check=check+3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b10:
			picSelected = R.drawable.singlebondverticalselected;
			if(step1){
				check=check+3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b11:
			picSelected = R.drawable.hydrogenselected;
			if(step1){
				check=check+3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b12:
			picSelected = R.drawable.lonepairverticalselected;
			if(step1){
				check=check+3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b13:
			picSelected = R.drawable.iodineselected;
			if(step1){
				check=check+3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				// In step2, b13 is one of the two counted buttons and adds to multiCorrect2.
				check++;
				multiCorrect2++;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b14:
			picSelected = R.drawable.lonepairhorizontalselected;
			if(step1){
				check=check+3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b15:
			picSelected = R.drawable.lonepairhorizontalselected;
			if(step1){
				check=check+3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b16:
			picSelected = R.drawable.singlebondhorizontalselected;
			if(step1){
				check=check+3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				// In step2, b16 is the other counted button and adds to multiCorrect1. Its
				// highlighted image is the same as picSelected here.
				check++;
				multiCorrect1++;
				mButtons[16].setImageResource(R.drawable.singlebondhorizontalselected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b17:
			picSelected = R.drawable.carbonselected;
			if(step1){
				// In step1, b17 is the second counted button and adds to multiCorrect2. b17 is
				// also the anchor that every step1 move in checkIfRight is measured from.
				check++;
				multiCorrect2++;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b18:
			picSelected = R.drawable.singlebondverticalselected;
			if(step1){
				check=check+3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b19:
			picSelected = R.drawable.hydrogenselected;
			if(step1){
				check=check+3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b20:
			picSelected = R.drawable.singlebondverticalselected;
			if(step1){
				check=check+3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b21:
			picSelected = R.drawable.hydrogenselected;
			if(step1){
				check=check+3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b22:
			picSelected = R.drawable.singlebondhorizontalselected;
			if(step1){
				check=check+3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b23:
			picSelected = R.drawable.carbonselected;
			if(step1){
				check=check+3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b24:
			picSelected = R.drawable.singlebondverticalselected;
			if(step1){
				check=check+3;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b25:
			picSelected = R.drawable.hydrogenselected;
			if(step1){
				check=check+3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b26:
			picSelected = R.drawable.singlebondverticalselected;
			if(step1){
				check=check+3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b27:
			picSelected = R.drawable.hydrogenselected;
			if(step1){
				check=check+3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b28:
			picSelected = R.drawable.singlebondhorizontalselected;
			if(step1){
				check=check+3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b29:
			picSelected = R.drawable.hydrogenselected;
			if(step1){
				check=check+3;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				check=check+3;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				check=check+3;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				check=check+3;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				check=check+3;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		case R.id.b30:
			// -
			picSelected = R.drawable.minus;
			// In steps 1 to 4 the minus button only changes its image. check is left as it was, so
			// checkIfRight sees the same counters the previous call left unmatched and does
			// nothing.
			if(step1){
				mButtons[30].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step2){
				mButtons[30].setImageResource(picSelected);
				checkIfRight();		
			}	
			else if(step3){
				mButtons[30].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step4){
				mButtons[30].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step5){
				// From step5 on, the minus button counts as a wrong tap.
				check=check+3;
				mButtons[30].setImageResource(picSelected);
				checkIfRight();		
			}
			else if(step6){
				check=check+3;
				mButtons[30].setImageResource(picSelected);
				checkIfRight();		
			}
			break;
		default:
				// Any id not matched above counts as a wrong tap, with no image change.
				check = check+3;
				checkIfRight();
				break;
		
		}
	}

	/**
	 * Judges the current attempt after each tap: failed, passed or still open. It reads check,
	 * multiCorrect1, multiCorrect2 and the step flags, and has branches only for step1 and step2.
	 * When none matches, for example with check at 1 or 3, nothing changes and the highlights
	 * stay.
	 */
	private void checkIfRight(){
		// This failure test must come before the check == 2 test. Tapping b0 twice also gives
		// check 2, but multiCorrect1 is then 2, so it is caught here as a failure. A single wrong
		// tap (check 3) waits for the next tap, which makes 4 or 6.
		if ((check == 6 || check == 4 || ((multiCorrect1==2) || multiCorrect2==2))&& step1){
			// resetStaticPics leaves b0 and b16 alone, so their step1 images are restored right
			// after it.
			resetStaticPics();
			mButtons[16].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[0].setImageResource(R.drawable.lonepairvertical);
			animateWrong();
			check=0;
			multiCorrect1=0;
			multiCorrect2=0;
			// Each failed attempt adds one strike, which lowers the rating that animateComplete
			// later saves.
			strikes++;
		}
		else if (check==2 && step1){
			// All targets come from positions read now, and b17 is never moved, so it fixes where
			// every piece lands. The minus button goes to b17's x plus Dp2px.dp2px(90) and its y
			// minus Dp2px.dp2px(120). The (int) cast truncates only the getX or getY value, and
			// every move takes 1500 ms.
			ObjectAnimator.ofFloat(mButtons[30], "x", mButtons[30].getX(), (int) mButtons[17].getX()+Dp2px.dp2px(90, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[30], "y", mButtons[30].getY(), (int) mButtons[17].getY()-Dp2px.dp2px(120, this)).setDuration(1500).start();
			// b0 through b7 are lined up on b17's row at x offsets of 30 up to 240, in steps of
			// 30, each passed through Dp2px.dp2px.
			ObjectAnimator.ofFloat(mButtons[0], "x", mButtons[0].getX(), (int) mButtons[17].getX()+Dp2px.dp2px(30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[0], "y", mButtons[0].getY(), (int) mButtons[17].getY()).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[1], "x", mButtons[1].getX(), (int) mButtons[17].getX()+Dp2px.dp2px(60, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[1], "y", mButtons[1].getY(), (int) mButtons[17].getY()).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[2], "x", mButtons[2].getX(), (int) mButtons[17].getX()+Dp2px.dp2px(90, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[2], "y", mButtons[2].getY(), (int) mButtons[17].getY()).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[3], "x", mButtons[3].getX(), (int) mButtons[17].getX()+Dp2px.dp2px(120, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[3], "y", mButtons[3].getY(), (int) mButtons[17].getY()).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[4], "x", mButtons[4].getX(), (int) mButtons[17].getX()+Dp2px.dp2px(150, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[4], "y", mButtons[4].getY(), (int) mButtons[17].getY()).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[5], "x", mButtons[5].getX(), (int) mButtons[17].getX()+Dp2px.dp2px(180, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[5], "y", mButtons[5].getY(), (int) mButtons[17].getY()).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[6], "x", mButtons[6].getX(), (int) mButtons[17].getX()+Dp2px.dp2px(210, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[6], "y", mButtons[6].getY(), (int) mButtons[17].getY()).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[7], "x", mButtons[7].getX(), (int) mButtons[17].getX()+Dp2px.dp2px(240, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[7], "y", mButtons[7].getY(), (int) mButtons[17].getY()).setDuration(1500).start();
			// b8 to b11 go into a column at x offset 180, at y offsets -30, -60, +30 and +60
			// around b17's row.
			ObjectAnimator.ofFloat(mButtons[8], "x", mButtons[8].getX(), (int) mButtons[17].getX()+Dp2px.dp2px(180, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[8], "y", mButtons[8].getY(), (int) mButtons[17].getY()-Dp2px.dp2px(30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[9], "x", mButtons[9].getX(), (int) mButtons[17].getX()+Dp2px.dp2px(180, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[9], "y", mButtons[9].getY(), (int) mButtons[17].getY()-Dp2px.dp2px(60, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[10], "x", mButtons[10].getX(), (int) mButtons[17].getX()+Dp2px.dp2px(180, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[10], "y", mButtons[10].getY(), (int) mButtons[17].getY()+Dp2px.dp2px(30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[11], "x", mButtons[11].getX(), (int) mButtons[17].getX()+Dp2px.dp2px(180, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[11], "y", mButtons[11].getY(), (int) mButtons[17].getY()+Dp2px.dp2px(60, this)).setDuration(1500).start();
			// b12 to b16 keep their x, animated from and to the same value, and rise by
			// Dp2px.dp2px(90).
			ObjectAnimator.ofFloat(mButtons[12], "x", mButtons[12].getX(), (int) mButtons[12].getX()).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[12], "y", mButtons[12].getY(), (int) mButtons[12].getY()-Dp2px.dp2px(90, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[13], "x", mButtons[13].getX(), (int) mButtons[13].getX()).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[13], "y", mButtons[13].getY(), (int) mButtons[13].getY()-Dp2px.dp2px(90, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[14], "x", mButtons[14].getX(), (int) mButtons[14].getX()).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[14], "y", mButtons[14].getY(), (int) mButtons[14].getY()-Dp2px.dp2px(90, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[15], "x", mButtons[15].getX(), (int) mButtons[15].getX()).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[15], "y", mButtons[15].getY(), (int) mButtons[15].getY()-Dp2px.dp2px(90, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[16], "x", mButtons[16].getX(), (int) mButtons[16].getX()).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[16], "y", mButtons[16].getY(), (int) mButtons[16].getY()-Dp2px.dp2px(90, this)).setDuration(1500).start();
			// Highlights are cleared once the moves have started. b16 and b0 are then set to
			// horizontal single bonds, which is the b0 image the step2 branch in onClick expects.
			resetStaticPics();
			mButtons[16].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[0].setImageResource(R.drawable.singlebondhorizontal);
			// Counters go back to 0 so step2 starts with a clean score. strikes is kept for the
			// final rating.
			check=0;
			multiCorrect1=0;
			multiCorrect2=0;
			// Only step2 stays true, so the next tap is judged by the step2 branches of onClick
			// and checkIfRight.
			step1=false;
			step2=true;
			step3=false;
			step4=false;
			step5=false;
			step6=false;
			// wrongTries starts again so the hint dialog cycle restarts for the new step.
			wrongTries=0;
					}
		else if ((check == 6 || check == 4 || ((multiCorrect1==2) || multiCorrect2==2))&& step2){
			resetStaticPics();
			mButtons[16].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[0].setImageResource(R.drawable.singlebondhorizontal);
			animateWrong();
			check=0;
			strikes++;
			multiCorrect1=0;
			multiCorrect2=0;
		}
		else if (check==2 && step2){
			resetStaticPics();
			mButtons[16].setImageResource(R.drawable.lonepairvertical);
			mButtons[0].setImageResource(R.drawable.singlebondhorizontal);
			check=0;		
			multiCorrect1=0;
			multiCorrect2=0;
			step1=false;
			step2=false;
			step3=true;
			step4=false;
			step5=false;
			step6=false;
			wrongTries=0;
			animateComplete();
		}
	}

	/**
	 * Restores the unselected image of every grid button except b0 and b16. Their images depend on
	 * the step, so each caller sets them after this call.
	 */
	private void resetStaticPics(){
		//reset static images
				mButtons[1].setImageResource(R.drawable.carbon);
				mButtons[2].setImageResource(R.drawable.triplebondhorizontal);
				mButtons[3].setImageResource(R.drawable.carbon);
				mButtons[4].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[5].setImageResource(R.drawable.carbon);
				mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[7].setImageResource(R.drawable.hydrogen);
				mButtons[8].setImageResource(R.drawable.singlebondvertical);
				mButtons[9].setImageResource(R.drawable.hydrogen);
				mButtons[10].setImageResource(R.drawable.singlebondvertical);
				mButtons[11].setImageResource(R.drawable.hydrogen);
				mButtons[12].setImageResource(R.drawable.lonepairvertical);
				mButtons[13].setImageResource(R.drawable.iodine);
				mButtons[14].setImageResource(R.drawable.lonepairhorizontal);
				mButtons[15].setImageResource(R.drawable.lonepairhorizontal);
				mButtons[17].setImageResource(R.drawable.carbon);
				mButtons[18].setImageResource(R.drawable.singlebondvertical);
				mButtons[19].setImageResource(R.drawable.hydrogen);
				mButtons[20].setImageResource(R.drawable.singlebondvertical);
				mButtons[21].setImageResource(R.drawable.hydrogen);
				mButtons[22].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[23].setImageResource(R.drawable.carbon);
				mButtons[24].setImageResource(R.drawable.singlebondvertical);
				mButtons[25].setImageResource(R.drawable.hydrogen);
				mButtons[26].setImageResource(R.drawable.singlebondvertical);
				mButtons[27].setImageResource(R.drawable.hydrogen);
				mButtons[28].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[29].setImageResource(R.drawable.hydrogen);
				mButtons[30].setImageResource(R.drawable.minus);
		
	}
	
	/**
	 * Starts a fresh instance of this level and finishes the current one. check, strikes,
	 * wrongTries and the step flags all begin again from their declared values.
	 */
	public void replay(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        startActivity(new Intent(this,LBL5.class));
        finish();
	}
	
	/**
	 * Opens FlashCard with levelKey "lbl6" and finishes this activity. The view is used only for
	 * haptic feedback.
	 */
	public void next(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, FlashCard.class);
		intent.putExtra("levelKey", "lbl6");
		startActivity(intent);
		finish();
	}
	
    /**
     * Opens MainMenu and finishes this activity, after the same haptic feedback as the other
     * buttons.
     */
    public void mainMenu(View view) {
    	view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        startActivity(new Intent(this,MainMenu.class));
        finish();
    }
	
	/**
	 * Called once per failed attempt. It counts the failure in wrongTries and either flashes the
	 * wrong image or, when the count passes 3, shows a hint dialog instead.
	 */
	public void animateWrong(){
		wrongTries++;
		if (wrongTries<=3){
			wrong.setVisibility(View.VISIBLE);
			wrong.setAlpha(0);
			// The fade runs from 1 to 0 over 1000 ms and ends at 0, so the image is invisible
			// again afterwards even though its visibility stays VISIBLE.
			ObjectAnimator.ofFloat(wrong, "alpha", 1, 0).setDuration(1000).start();
		}
		else if (wrongTries>3){
			// Setting wrongTries to 1 rather than 0 counts this failure toward the next cycle.
			// Failures 1 to 3 flash, the 4th shows the dialog, the 5th and 6th flash (counts 2 and
			// 3), and the 7th shows it again.
			wrongTries=1;
			System.gc();
			
	        // A plain Dialog with the menutoast layout serves as the hint box. Its text and image
	        // views are looked up on the dialog, not on the activity.
	        final Dialog dialog = new Dialog(this);
	        dialog.setContentView(R.layout.menutoast);
	        TextView message = (TextView) dialog.findViewById(R.id.toasttextView);
	        ImageButton image = (ImageButton) dialog.findViewById(R.id.clipboardimageView);
	        // The window background is made transparent and the dimming behind it is cleared, so
	        // only the layout's own drawing shows over the board.
	        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));  
	        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			// Tapping the image inside the dialog closes it.
			image.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
		        	dialog.dismiss();
		            System.gc();					
				}
			});
	        dialog.show();
		        
			// The message is set after show() and depends on the active step. The step1 and step2
			// hints name the taps that count in those steps.
			if (step1){
		        message.setText("Try the lone pair of electrons on the negative C, then click the partially positive C bound to the I. You're doing great!");				
								

			}
			else if (step2){
		        message.setText("Now bring the remaining bond in on the I. Click the '-' then click the I. ");				
			}
			else if (step3){
		        message.setText("");				
			}
			else if (step4){
		        message.setText("");				
			}

			else if (step5){
		        message.setText("");				
			}
			
		}
}

	/**
	 * Ends the level and is called from checkIfRight when step2 succeeds. It also saves the star
	 * rating before the fades start.
	 */
	public void animateComplete(){
		menu.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
		replay.setVisibility(View.VISIBLE);
		// Every grid button is made unclickable, so taps on the grid no longer reach onClick after
		// the level ends.
		for(int i = 0; i < idArray.length; i++){
			mButtons[i].setClickable(false);
		}
		// The rating is written under the key "lbl5" in the "com.bribevel.stars"
		// preferences. commit() writes synchronously, so the value is stored before this method
		// goes on.
		SharedPreferences prefs = LBL5.this.getSharedPreferences("com.bribevel.stars", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Strikes map to stars: 0 or 1 gives 3, 2 to 5 gives 2, and 6 or more gives 1. For
		// example, 3 strikes stores 2 under "lbl5" and shows stars2.
		if (strikes<=1){
			editor.putInt("lbl5", 3); 
			editor.commit();
			stars3.setVisibility(View.VISIBLE);
		}
		else if (strikes<=5 && strikes>=2){
			editor.putInt("lbl5", 2); 
			editor.commit();
			stars2.setVisibility(View.VISIBLE);
		}
		else if (strikes>=6){
			editor.putInt("lbl5", 1); 
			editor.commit();
			stars1.setVisibility(View.VISIBLE);
		}
		// Every grid button fades to 20% alpha over 2000 ms, dimming the board behind the result.
		for(int i = 0; i < idArray.length; i++){
			ObjectAnimator.ofFloat(mButtons[i], "alpha", 1, 0.2f).setDuration(2000).start();
			}
		// The three buttons fade in over 2000 ms. Every star view is animated here whichever
		// rating was chosen, and stars3 uses 1000 ms.
		ObjectAnimator.ofFloat(menu, "alpha", 0, 1).setDuration(2000).start();
		ObjectAnimator.ofFloat(next, "alpha", 0, 1).setDuration(2000).start();
		ObjectAnimator.ofFloat(replay, "alpha", 0, 1).setDuration(2000).start();
		ObjectAnimator.ofFloat(stars1, "alpha", 0, 1).setDuration(2000).start();
		ObjectAnimator.ofFloat(stars2, "alpha", 0, 1).setDuration(2000).start();
		ObjectAnimator.ofFloat(stars3, "alpha", 0, 1).setDuration(1000).start();

}


	
    /**
     * Inflates the main menu resource into the options menu, and returning true lets it be shown.
     */
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
	}

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        // The settings item is reported as handled without doing anything. Other items go to the
        // default handling.
        if (id == R.id.action_settings) {
        	return true;
   
        }
        return super.onOptionsItemSelected(item);
	}
    
	/**
	 * Back opens FlashCard with levelKey "lbl5" instead of returning to the previous screen, then
	 * finishes this activity so the level's state is dropped.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, FlashCard.class);
		intent.putExtra("levelKey", "lbl5");
		startActivity(intent);
	    finish();
	}
}
