/*
 * Runs a tap-to-answer exercise on a board of 25 image buttons that walks through a ten-step
 * reaction mechanism, with hints about hydroxide, protonation and the release of nitrogen gas.
 * onClick scores each tap into shared counters (check, multiCorrect1, multiCorrect2) according to
 * which one of the eleven step flags is set, shows a selected picture, and then calls
 * checkIfRight. checkIfRight either undoes the attempt and counts a strike through animateWrong,
 * or advances one step. An advance moves pieces with ObjectAnimator and redraws the five buttons
 * whose pictures change between steps. After the tenth advance, animateComplete locks the board,
 * saves a one-to-three star rating based on strikes, and reveals the buttons that leave the
 * activity.
 */
package com.bribevel.chemistrylab.L102;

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
 * The activity is itself the click listener, so all 25 board buttons share one onClick. Layout
 * lcl47 must contain b0–b24 and every other id looked up in onCreate; a missing id makes
 * findViewById return null, and the first call on that view then throws.
 */
public class LCL47 extends Activity implements View.OnClickListener {
	
	/**
	 * A position in this array is the index used for mButtons everywhere below, so mButtons[6] is
	 * always the view with id b6. Reordering the array would silently break every hard-coded index
	 * in onClick, checkIfRight and resetStaticPics.
	 */
	private final int[] idArray = { R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b10,
			R.id.b11, R.id.b12, R.id.b13, R.id.b14, R.id.b15, R.id.b16, R.id.b17, R.id.b18, R.id.b19, R.id.b20, R.id.b21, R.id.b22, R.id.b23, R.id.b24 };
	/**
	 * Sized from idArray so the two always have the same 25 entries; it is filled in onCreate,
	 * which must run before any code indexes it.
	 */
	private ImageButton[] mButtons = new ImageButton[idArray.length];
	/**
	 * Holds the drawable id for the tapped button's selected picture. It is set at the top of each
	 * case and read only within that case, so no value carries over between taps.
	 */
	public Integer picSelected = 0;
	/**
	 * Scores the picks of the current attempt: a correct piece adds 1, any other board piece adds
	 * 3, and b24 adds 0. After two scoring picks the total is 2, 4 or 6, and checkIfRight settles
	 * each of those, so it never passes 6 while a step is active. Example: a wrong pick then a
	 * correct one gives 3 + 1 = 4, which is a miss.
	 */
	public Integer check = 0;
	/**
	 * Counts misses over the whole level and is never reset inside this activity; only a new
	 * instance from replay starts it again at 0. animateComplete turns it into the star rating.
	 */
	public Integer strikes = 0;
	/**
	 * Counts picks from the first set of correct pieces for the current step. Reaching 2 means
	 * that set was hit twice, for example b18 and then b22 in step 1, and checkIfRight then treats
	 * the attempt as a miss even though check is 2.
	 */
	public Integer multiCorrect1 = 0;
	/**
	 * Counts picks from the second set of correct pieces in the same way. A valid answer takes
	 * exactly one piece from each set and leaves both counters at 1.
	 */
	public Integer multiCorrect2 = 0;
	/**
	 * Counts misses since the last advance and decides when animateWrong shows a hint dialog
	 * instead of the fading cross. Every step advance sets it back to 0.
	 */
	public Integer wrongTries = 0;
	/**
	 * Exactly one of step1 to step11 is true at a time. The level starts at step1, every advance
	 * in checkIfRight writes all eleven flags, and step11 means finished. These fields are boxed
	 * Boolean and Integer, but each test and each comparison with an int literal unboxes them, so
	 * values rather than references are compared.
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
	 * Only its scrim color is set, in onCreate.
	 */
	DrawerLayout mDrawerLayout;
	/**
	 * Overlay that animateWrong fades in and out on a miss.
	 */
	ImageView wrong;
	/**
	 * animateComplete makes exactly one of the three star images visible, chosen from strikes.
	 */
	ImageView stars3;
	ImageView stars2;
	ImageView stars1;
	/**
	 * These stay hidden until animateComplete reveals them. The next, mainMenu and replay methods
	 * below take a single View, which is the form a layout onClick attribute calls.
	 */
	ImageButton next;
	ImageButton menu;
	ImageButton replay;

	/**
	 * Binds views, hooks every board button to this listener, and shrinks the buttons on narrow
	 * screens. setContentView has to come first, because each findViewById below searches the
	 * inflated lcl47 layout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lcl47);

		// Binds the buttons in idArray order, so mButtons[i] is the button with id b<i>.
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
        // Colors the scrim, the shade drawn over content while the drawer is open, with
        // slideoutcolor.
        mDrawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.slideoutcolor));
		
    	// Scales button heights by smallestScreenWidthDp / 360, and only when the result is below
    	// 1; wider screens keep their layout sizes, and nothing is scaled up. Example: at 320 dp
    	// the factor is 0.889, so a maximum height of 90 becomes Math.round(80.0) = 80.
    	int width = getResources().getConfiguration().smallestScreenWidthDp;
    	double scale = width/360.0;
    	if (scale < 1.0){
    		for (int i = 0; i < idArray.length; i++) {
    			// The factor is applied to each button's current maximum height. A recreated
    			// activity inflates fresh views, so heights do not shrink twice.
    			int temp = mButtons[i].getMaxHeight();
    			mButtons[i].setMaxHeight((int)Math.round(temp*scale));
    		}
    	}
	}

	/**
	 * Every case follows one pattern. It records the piece's selected drawable, adds that piece's
	 * score for the active step to check (and to multiCorrect1 or multiCorrect2 when it is a
	 * correct piece), shows a selected picture, and calls checkIfRight. The else-if chain runs the
	 * branch of the single true step flag. Which pieces are correct in which step is decided only
	 * by the increments in this switch; checkIfRight reads nothing but the counters.
	 */
	@Override
	public void onClick(View v) {
		v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); // Add button feedback.
		switch (v.getId()) {

		// Never a correct piece; it scores 3 in every step. From step 9 it shows the vertical
		// lone-pair selection, because the step-8 advance redraws b0 as lonepairvertical.
		case R.id.b0:
			picSelected = R.drawable.lonepairhorizontalselected;
			if(step1){
				check = check + 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[0].setImageResource(R.drawable.lonepairverticalselected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[0].setImageResource(R.drawable.lonepairverticalselected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		// Second-set correct piece in steps 2 and 7, where its first-set partner is b2 and b4
		// respectively; it scores 3 in every other step. The step-8 advance moves it into the row
		// above b17.
		case R.id.b1:
			picSelected = R.drawable.nitrogenselected;
			if(step1){
				check = check + 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		// First-set correct piece in step 2 only. The step-2 advance hides this button, and
		// invisible views receive no taps, so it cannot be picked in later steps.
		case R.id.b2:
			picSelected = R.drawable.singlebondhorizontalselected;
			if(step1){
				check = check + 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		// Second-set correct piece in steps 1 and 4. The advances of both those steps slide this
		// button across the board, next to b23 and then next to b11.
		case R.id.b3:
			picSelected = R.drawable.hydrogenselected;
			if(step1){
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		// First-set correct piece in step 7 only. The step-7 advance hides it, so it drops out of
		// play from step 8.
		case R.id.b4:
			picSelected = R.drawable.singlebondverticalselected;
			if(step1){
				check = check + 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		// Second-set correct piece in steps 1, 6 and 9. In step 1 it can stand in for b3, but the
		// step-1 advance always moves b3, whichever of the two was picked. Picking both gives
		// multiCorrect2 = 2, which is a miss.
		case R.id.b5:
			picSelected = R.drawable.hydrogenselected;
			if(step1){
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		// Second-set correct piece in steps 2 and 7. Its selected picture follows the bond it
		// currently shows: single through step 2, double in steps 3–7 and triple in steps 8–10,
		// matching what the advances in checkIfRight draw.
		case R.id.b6:
			picSelected = R.drawable.singlebondhorizontalselected;
			if(step1){
				check = check + 3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[6].setImageResource(R.drawable.doublebondhorizontalselected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[6].setImageResource(R.drawable.doublebondhorizontalselected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[6].setImageResource(R.drawable.doublebondhorizontalselected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[6].setImageResource(R.drawable.doublebondhorizontalselected);
				checkIfRight();
			}else if(step7){
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[6].setImageResource(R.drawable.doublebondhorizontalselected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[6].setImageResource(R.drawable.triplebondhorizontalselected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[6].setImageResource(R.drawable.triplebondhorizontalselected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[6].setImageResource(R.drawable.triplebondhorizontalselected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		// Never correct. The step-8 advance moves it into the row above b17, next to b8.
		case R.id.b7:
			picSelected = R.drawable.nitrogenselected;
			if(step1){
				check = check + 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		// Never correct, so any tap on it makes the attempt a miss once a second scoring pick is
		// made. It is also moved in the step-8 advance.
		case R.id.b8:
			picSelected = R.drawable.lonepairverticalselected;
			if(step1){
				check = check + 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		// First-set correct piece in steps 3, 8 and 9, each time paired with b10 or, in step 9,
		// with b5 or b21. Its selected picture tracks its drawn state: double bond up to step 3,
		// single bond in steps 4–8 and 10, and lone pair in step 9.
		case R.id.b9:
			picSelected = R.drawable.doublebondverticalselected;
			if(step1){
				check = check + 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[9].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[9].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[9].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[9].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step8){
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[9].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step9){
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[9].setImageResource(R.drawable.lonepairhorizontalselected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[9].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		// Second-set correct piece in steps 3 and 8, and in both of those steps its partner is b9.
		case R.id.b10:
			picSelected = R.drawable.carbonselected;
			if(step1){
				check = check + 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		// First-set correct piece in step 4. From step 5 it shows the single-bond selection,
		// because the step-4 advance redraws b11 as a single bond.
		case R.id.b11:
			picSelected = R.drawable.lonepairhorizontalselected;
			if(step1){
				check = check + 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[11].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[11].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[11].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[11].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[11].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[11].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		// b12 to b17 and b20 score 3 in every step. A tap on any of them therefore always ends the
		// attempt as a miss once a second scoring pick is made.
		case R.id.b12:
			picSelected = R.drawable.singlebondhorizontalselected;
			if(step1){
				check = check + 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		case R.id.b13:
			picSelected = R.drawable.ch3selected;
			if(step1){
				check = check + 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		case R.id.b14:
			picSelected = R.drawable.singlebondhorizontalselected;
			if(step1){
				check = check + 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		case R.id.b15:
			picSelected = R.drawable.ch2selected;
			if(step1){
				check = check + 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		case R.id.b16:
			picSelected = R.drawable.singlebondhorizontalselected;
			if(step1){
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		// Never correct. Its current position is the anchor for the step-8 advance, which places
		// five pieces at offsets measured from its x and y.
		case R.id.b17:
			picSelected = R.drawable.ch3selected;
			if(step1){
				check = check + 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		// First-set correct piece in steps 1 and 6, together with b22 and b23. Picking any two of
		// these three in one attempt is a miss.
		case R.id.b18:
			picSelected = R.drawable.lonepairverticalselected;
			if(step1){
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		// Second-set correct piece in steps 5 and 10. In both steps b23 is the only first-set
		// piece, so b19 + b23 is the only answer.
		case R.id.b19:
			picSelected = R.drawable.oxygenselected;
			if(step1){
				check = check + 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		case R.id.b20:
			picSelected = R.drawable.singlebondhorizontalselected;
			if(step1){
				check = check + 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		// Second-set correct piece in steps 4 and 9, where it can stand in for b3 and b5
		// respectively.
		case R.id.b21:
			picSelected = R.drawable.hydrogenselected;
			if(step1){
				check = check + 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		// First-set correct piece in steps 1 and 6, on the same terms as b18.
		case R.id.b22:
			picSelected = R.drawable.lonepairhorizontalselected;
			if(step1){
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				check = check + 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				check = check + 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			
		// The only first-set piece in steps 5 and 10, and one of three in steps 1 and 6. Its
		// selected picture follows its drawn state: lone pair in steps 1, 6 and 11, single bond in
		// the other steps.
		case R.id.b23:
			picSelected = R.drawable.lonepairhorizontalselected;
			if(step1){
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				check = check + 3;
				mButtons[23].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step3){
				check = check + 3;
				mButtons[23].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step4){
				check = check + 3;
				mButtons[23].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step5){
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[23].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step6){
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				check = check + 3;
				mButtons[23].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step8){
				check = check + 3;
				mButtons[23].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step9){
				check = check + 3;
				mButtons[23].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step10){
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[23].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}else if(step11){
				check = check + 3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			}
			break;

		// Adds nothing to check or to either counter, so tapping it never changes the outcome of
		// an attempt; checkIfRight just re-evaluates the same totals. This is the piece that most
		// advances slide to a new spot.
		case R.id.b24:
			picSelected = R.drawable.minus;
			if(step1){
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			}else if(step2){
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			}else if(step3){
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			}else if(step4){
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			}else if(step5){
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			}else if(step6){
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			}else if(step7){
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			}else if(step8){
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			}else if(step9){
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			}else if(step10){
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			}else if(step11){
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			}
			break;

		// Scores any other view id as a miss. onCreate gives this listener only to the 25 board
		// buttons.
		default:
			check = check + 3;
			checkIfRight();
			break;
		}

	}
	
	// A wrong pick (check of 4 or 6, or two picks of the same group) resets the current step;
	// a check of exactly 2 advances to the next step.
	private void checkIfRight() {
		
		// In each step the miss test runs before the check == 2 test, and that order is what turns
		// a total of 2 from one set into a miss. A total of 1 or 3, meaning one pick so far,
		// matches no branch and waits for the next pick; step11 has no branch at all.
		// resetStaticPics skips b0, b6, b9, b11 and b23, so every branch redraws those five
		// explicitly.
		if((check == 6 || check == 4 || multiCorrect1 ==2 || multiCorrect2==2) && step1){
			// Clears the selected pictures on the other twenty pieces.
			resetStaticPics();
			// Puts back the five step-dependent drawings exactly as they stand at the start of
			// step 1.
			mButtons[23].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[9].setImageResource(R.drawable.doublebondvertical);
			mButtons[11].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[0].setImageResource(R.drawable.lonepairhorizontal);
			animateWrong();
			// Clears all three counters so the next attempt starts at zero. strikes keeps growing
			// across steps.
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes = strikes+1;
		}
		else if((check == 2) && step1){
			// Slides b3 over 1500 ms to b23's x and 30 (through Dp2px.dp2px) above it, and slides
			// b24 to 30 right of b0. Targets are read from the current getX/getY, so pieces
			// already moved by earlier steps are aimed at where they are now.
			ObjectAnimator.ofFloat(mButtons[3],"x",mButtons[3].getX(),(int)mButtons[23].getX()+Dp2px.dp2px(0,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[3],"y",mButtons[3].getY(),(int)mButtons[23].getY()+Dp2px.dp2px(-30,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[24],"x",mButtons[24].getX(),(int)mButtons[0].getX()+Dp2px.dp2px(30,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[24],"y",mButtons[24].getY(),(int)mButtons[0].getY()+Dp2px.dp2px(0,this)).setDuration(1500).start();
			// Redraws b23 as a single bond. The step-2 miss branch restores this same drawing.
			mButtons[23].setImageResource(R.drawable.singlebondvertical);
			mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[9].setImageResource(R.drawable.doublebondvertical);
			mButtons[11].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[0].setImageResource(R.drawable.lonepairhorizontal);
			resetStaticPics();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			// Writes all eleven flags so exactly one stays true.
			step1 = false;
			step2 = true;
			step3 = false;
			step4 = false;
			step5 = false;
			step6 = false;
			step7 = false;
			step8 = false;
			step9 = false;
			step10 = false;
			step11 = false;
			// Zeroing wrongTries restarts the hint count for the new step.
			wrongTries = 0;
		}else if((check == 6 || check == 4 || multiCorrect1 ==2 || multiCorrect2==2) && step2){
			resetStaticPics();
			mButtons[23].setImageResource(R.drawable.singlebondvertical);
			mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[9].setImageResource(R.drawable.doublebondvertical);
			mButtons[11].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[0].setImageResource(R.drawable.lonepairhorizontal);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes = strikes+1;
		}else if(check == 2 && step2){
			// Step-2 advance: b24 moves beside b9, b6 becomes a double bond, and b2 is hidden so
			// it can no longer be tapped.
			ObjectAnimator.ofFloat(mButtons[24],"x",mButtons[24].getX(),(int)mButtons[9].getX()+Dp2px.dp2px(30,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[24],"y",mButtons[24].getY(),(int)mButtons[9].getY()+Dp2px.dp2px(0,this)).setDuration(1500).start();
			resetStaticPics();
			mButtons[23].setImageResource(R.drawable.singlebondvertical);
			mButtons[6].setImageResource(R.drawable.doublebondhorizontal);
			mButtons[9].setImageResource(R.drawable.doublebondvertical);
			mButtons[11].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[0].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[2].setVisibility(View.INVISIBLE);
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			step1 = false;
			step2 = false;
			step3 = true;
			step4 = false;
			step5 = false;
			step6 = false;
			step7 = false;
			step8 = false;
			step9 = false;
			step10 = false;
			step11 = false;
			wrongTries = 0;
		}else if((check == 6 || check == 4 || multiCorrect1 ==2 || multiCorrect2==2) && step3){
			resetStaticPics();
			mButtons[23].setImageResource(R.drawable.singlebondvertical);
			mButtons[6].setImageResource(R.drawable.doublebondhorizontal);
			mButtons[9].setImageResource(R.drawable.doublebondvertical);
			mButtons[11].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[0].setImageResource(R.drawable.lonepairhorizontal);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes = strikes+1;
		}else if(check == 2 && step3){
			// Step-3 advance: b24 moves 30 right of b11, and b9 drops from a double to a single
			// bond.
			ObjectAnimator.ofFloat(mButtons[24],"x",mButtons[24].getX(),(int)mButtons[11].getX()+Dp2px.dp2px(30,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[24],"y",mButtons[24].getY(),(int)mButtons[11].getY()+Dp2px.dp2px(0,this)).setDuration(1500).start();
			resetStaticPics();
			mButtons[23].setImageResource(R.drawable.singlebondvertical);
			mButtons[6].setImageResource(R.drawable.doublebondhorizontal);
			mButtons[9].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[0].setImageResource(R.drawable.lonepairhorizontal);
			// Sets b11 visible. Nothing in this class hides it.
			mButtons[11].setVisibility(View.VISIBLE);
			wrongTries = 0;
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			step1 = false;
			step2 = false;
			step3 = false;
			step4 = true;
			step5 = false;
			step6 = false;
			step7 = false;
			step8 = false;
			step9 = false;
			step10 = false;
			step11 = false;
		}else if((check == 6 || check == 4 || multiCorrect1 ==2 || multiCorrect2==2) && step4){
			resetStaticPics();
			mButtons[23].setImageResource(R.drawable.singlebondvertical);
			mButtons[6].setImageResource(R.drawable.doublebondhorizontal);
			mButtons[9].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[0].setImageResource(R.drawable.lonepairhorizontal);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes = strikes+1;
		}else if(check == 2 && step4){
			// Step-4 advance: b24 moves 30 left of b23 and b3 moves 30 above b11, after which b11
			// is redrawn as a single bond.
			ObjectAnimator.ofFloat(mButtons[24],"x",mButtons[24].getX(),(int)mButtons[23].getX()+Dp2px.dp2px(-30,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[24],"y",mButtons[24].getY(),(int)mButtons[23].getY()+Dp2px.dp2px(0,this)).setDuration(1500).start();
			
			ObjectAnimator.ofFloat(mButtons[3],"x",mButtons[3].getX(),(int)mButtons[11].getX()+Dp2px.dp2px(0,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[3],"y",mButtons[3].getY(),(int)mButtons[11].getY()+Dp2px.dp2px(-30,this)).setDuration(1500).start();
			resetStaticPics();
			mButtons[23].setImageResource(R.drawable.singlebondvertical);
			mButtons[6].setImageResource(R.drawable.doublebondhorizontal);
			mButtons[9].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);
			mButtons[0].setImageResource(R.drawable.lonepairhorizontal);
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			step1 = false;
			step2 = false;
			step3 = false;
			step4 = false;
			step5 = true;
			step6 = false;
			step7 = false;
			step8 = false;
			step9 = false;
			step10 = false;
			step11 = false;
			wrongTries = 0;
		}else if((check == 6 || check == 4 || multiCorrect1 ==2 || multiCorrect2==2) && step5){
			resetStaticPics();
			mButtons[23].setImageResource(R.drawable.singlebondvertical);
			mButtons[6].setImageResource(R.drawable.doublebondhorizontal);
			mButtons[9].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);
			mButtons[0].setImageResource(R.drawable.lonepairhorizontal);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes = strikes+1;
		}else if(check == 2 && step5){
			// Step-5 advance has no animation. It only redraws b23 as a lone pair.
			resetStaticPics();
			mButtons[23].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[6].setImageResource(R.drawable.doublebondhorizontal);
			mButtons[9].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);
			mButtons[0].setImageResource(R.drawable.lonepairhorizontal);
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			step1 = false;
			step2 = false;
			step3 = false;
			step4 = false;
			step5 = false;
			step6 = true;
			step7 = false;
			step8 = false;
			step9 = false;
			step10 = false;
			step11 = false;
			wrongTries = 0;
		}else if((check == 6 || check == 4 || multiCorrect1 ==2 || multiCorrect2==2) && step6){
			resetStaticPics();
			mButtons[23].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[6].setImageResource(R.drawable.doublebondhorizontal);
			mButtons[9].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);
			mButtons[0].setImageResource(R.drawable.lonepairhorizontal);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes = strikes+1;
		}else if(check == 2 && step6){
			// Step-6 advance: b5 moves 30 above b23, b24 moves 30 right of b4, and b23 goes back
			// to a single bond.
			ObjectAnimator.ofFloat(mButtons[5],"x",mButtons[5].getX(),(int)mButtons[23].getX()+Dp2px.dp2px(0,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[5],"y",mButtons[5].getY(),(int)mButtons[23].getY()+Dp2px.dp2px(-30,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[24],"x",mButtons[24].getX(),(int)mButtons[4].getX()+Dp2px.dp2px(30,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[24],"y",mButtons[24].getY(),(int)mButtons[4].getY()+Dp2px.dp2px(0,this)).setDuration(1500).start();
			resetStaticPics();
			mButtons[23].setImageResource(R.drawable.singlebondvertical);
			mButtons[6].setImageResource(R.drawable.doublebondhorizontal);
			mButtons[9].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);
			mButtons[0].setImageResource(R.drawable.lonepairhorizontal);
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			step1 = false;
			step2 = false;
			step3 = false;
			step4 = false;
			step5 = false;
			step6 = false;
			step7 = true;
			step8 = false;
			step9 = false;
			step10 = false;
			step11 = false;
			wrongTries = 0;
		}else if((check == 6 || check == 4 || multiCorrect1 ==2 || multiCorrect2==2) && step7){
			resetStaticPics();
			mButtons[23].setImageResource(R.drawable.singlebondvertical);
			mButtons[6].setImageResource(R.drawable.doublebondhorizontal);
			mButtons[9].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);
			mButtons[0].setImageResource(R.drawable.lonepairhorizontal);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes = strikes+1;
		}else if(check == 2 && step7){
			// Step-7 advance: b24 moves 30 below b7, b6 becomes a triple bond, and b4 is hidden.
			ObjectAnimator.ofFloat(mButtons[24],"x",mButtons[24].getX(),(int)mButtons[7].getX()+Dp2px.dp2px(0,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[24],"y",mButtons[24].getY(),(int)mButtons[7].getY()+Dp2px.dp2px(30,this)).setDuration(1500).start();
			resetStaticPics();
			mButtons[23].setImageResource(R.drawable.singlebondvertical);
			mButtons[6].setImageResource(R.drawable.triplebondhorizontal);
			mButtons[9].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);
			mButtons[0].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[4].setVisibility(View.INVISIBLE);
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			step1 = false;
			step2 = false;
			step3 = false;
			step4 = false;
			step5 = false;
			step6 = false;
			step7 = false;
			step8 = true;
			step9 = false;
			step10 = false;
			step11 = false;
			wrongTries = 0;
		}else if((check == 6 || check == 4 || multiCorrect1 ==2 || multiCorrect2==2) && step8){
			resetStaticPics();
			mButtons[23].setImageResource(R.drawable.singlebondvertical);
			mButtons[6].setImageResource(R.drawable.triplebondhorizontal);
			mButtons[9].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);
			mButtons[0].setImageResource(R.drawable.lonepairhorizontal);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes = strikes+1;
		}else if(check == 2 && step8){
			// Step-8 advance: b8, b7, b6, b1 and b0 line up in a row 90 above b17 at x offsets
			// −60, −30, 0, 30 and 60, and b24 moves 30 left of b9. b9 and b0 are then redrawn as
			// lone pairs in new orientations, which is why onClick shows those selections in step
			// 9.
			ObjectAnimator.ofFloat(mButtons[8],"x",mButtons[8].getX(),(int)mButtons[17].getX()+Dp2px.dp2px(-60,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[8],"y",mButtons[8].getY(),(int)mButtons[17].getY()+Dp2px.dp2px(-90,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[7],"x",mButtons[7].getX(),(int)mButtons[17].getX()+Dp2px.dp2px(-30,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[7],"y",mButtons[7].getY(),(int)mButtons[17].getY()+Dp2px.dp2px(-90,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[6],"x",mButtons[6].getX(),(int)mButtons[17].getX()+Dp2px.dp2px(0,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[6],"y",mButtons[6].getY(),(int)mButtons[17].getY()+Dp2px.dp2px(-90,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[1],"x",mButtons[1].getX(),(int)mButtons[17].getX()+Dp2px.dp2px(30,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[1],"y",mButtons[1].getY(),(int)mButtons[17].getY()+Dp2px.dp2px(-90,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[0],"x",mButtons[0].getX(),(int)mButtons[17].getX()+Dp2px.dp2px(60,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[0],"y",mButtons[0].getY(),(int)mButtons[17].getY()+Dp2px.dp2px(-90,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[24],"x",mButtons[24].getX(),(int)mButtons[9].getX()+Dp2px.dp2px(-30,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[24],"y",mButtons[24].getY(),(int)mButtons[9].getY()+Dp2px.dp2px(0,this)).setDuration(1500).start();
			
			resetStaticPics();
			mButtons[23].setImageResource(R.drawable.singlebondvertical);
			mButtons[6].setImageResource(R.drawable.triplebondhorizontal);
			mButtons[9].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);
			mButtons[0].setImageResource(R.drawable.lonepairvertical);
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			step1 = false;
			step2 = false;
			step3 = false;
			step4 = false;
			step5 = false;
			step6 = false;
			step7 = false;
			step8 = false;
			step9 = true;
			step10 = false;
			step11 = false;
			wrongTries = 0;
		}else if((check == 6 || check == 4 || multiCorrect1 ==2 || multiCorrect2==2) && step9){
			resetStaticPics();
			mButtons[23].setImageResource(R.drawable.singlebondvertical);
			mButtons[6].setImageResource(R.drawable.triplebondhorizontal);
			mButtons[9].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);
			mButtons[0].setImageResource(R.drawable.lonepairvertical);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes = strikes+1;
		}else if(check == 2 && step9){
			// Step-9 advance: b5 moves 30 below b9, b24 moves 30 left of b23, and b9 returns to a
			// single bond.
			ObjectAnimator.ofFloat(mButtons[5],"x",mButtons[5].getX(),(int)mButtons[9].getX()+Dp2px.dp2px(0,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[5],"y",mButtons[5].getY(),(int)mButtons[9].getY()+Dp2px.dp2px(30,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[24],"x",mButtons[24].getX(),(int)mButtons[23].getX()+Dp2px.dp2px(-30,this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[24],"y",mButtons[24].getY(),(int)mButtons[23].getY()+Dp2px.dp2px(0,this)).setDuration(1500).start();
			resetStaticPics();
			mButtons[23].setImageResource(R.drawable.singlebondvertical);
			mButtons[6].setImageResource(R.drawable.triplebondhorizontal);
			mButtons[9].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);
			mButtons[0].setImageResource(R.drawable.lonepairvertical);
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			step1 = false;
			step2 = false;
			step3 = false;
			step4 = false;
			step5 = false;
			step6 = false;
			step7 = false;
			step8 = false;
			step9 = false;
			step10 = true;
			step11 = false;
			wrongTries = 0;
		}else if((check == 6 || check == 4 || multiCorrect1 ==2 || multiCorrect2==2) && step10){
			resetStaticPics();
			mButtons[23].setImageResource(R.drawable.singlebondvertical);
			mButtons[6].setImageResource(R.drawable.triplebondhorizontal);
			mButtons[9].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);
			mButtons[0].setImageResource(R.drawable.lonepairvertical);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes = strikes+1;
		}else if(check == 2 && step10){
			// Final advance: redraws b23 as a lone pair, sets step11 and calls animateComplete,
			// which makes every board button unclickable. checkIfRight has no step11 branch, so
			// nothing after this can reset or advance.
			resetStaticPics();
			mButtons[23].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[6].setImageResource(R.drawable.triplebondhorizontal);
			mButtons[9].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);
			mButtons[0].setImageResource(R.drawable.lonepairvertical);
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			step1 = false;
			step2 = false;
			step3 = false;
			step4 = false;
			step5 = false;
			step6 = false;
			step7 = false;
			step8 = false;
			step9 = false;
			step10 = false;
			step11 = true;
			wrongTries = 0;
			animateComplete();
		}
	}
	
	/**
	 * Puts the unselected picture back on the 20 buttons whose drawing never depends on the step.
	 * b0, b6, b9, b11 and b23 are left to checkIfRight. Only images change; positions and
	 * visibility stay as they are, so moved or hidden pieces keep their place.
	 */
	private void resetStaticPics(){
		mButtons[1].setImageResource(R.drawable.nitrogen);
		mButtons[2].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[3].setImageResource(R.drawable.hydrogen);
		mButtons[4].setImageResource(R.drawable.singlebondvertical);
		mButtons[5].setImageResource(R.drawable.hydrogen);
		mButtons[7].setImageResource(R.drawable.nitrogen);
		mButtons[8].setImageResource(R.drawable.lonepairvertical);
		mButtons[10].setImageResource(R.drawable.carbon);
		mButtons[12].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[13].setImageResource(R.drawable.ch3);
		mButtons[14].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[15].setImageResource(R.drawable.ch2);
		mButtons[16].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[17].setImageResource(R.drawable.ch3);
		mButtons[18].setImageResource(R.drawable.lonepairvertical);
		mButtons[19].setImageResource(R.drawable.oxygen);
		mButtons[20].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[21].setImageResource(R.drawable.hydrogen);
		mButtons[22].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[24].setImageResource(R.drawable.minus);
	}

	/**
	 * Restarts the level by launching a new instance of this activity and finishing the current
	 * one. Fields, piece positions, visibility and strikes all begin fresh.
	 */
	public void replay(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); // Add button feedback.
		startActivity(new Intent(this, LCL47.class));
	    finish();
	}

	/**
	 * Opens FlashCard with levelKey "lcl48", while onBackPressed passes this level's own key,
	 * "lcl47". finish() removes this level from the back stack.
	 */
	public void next(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); // Add button feedback.
		Intent intent = new Intent(this, FlashCard.class);
		intent.putExtra("levelKey", "lcl48");
		startActivity(intent);
		finish();
	}

	/**
	 * Goes to MainMenu and finishes this activity, so Back from the menu cannot return to the
	 * finished board.
	 */
	public void mainMenu(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); // Add button feedback.
		startActivity(new Intent(this, MainMenu.class));
		finish();
	}
	
	/**
	 * Called only from miss branches. The first nine misses in a step flash the cross. The tenth
	 * resets wrongTries to 2 and opens the hint dialog instead. Counting then resumes at 3…9 with
	 * crosses, so later hints come every eighth miss until an advance zeroes wrongTries.
	 */
	public void animateWrong() {

		wrongTries = wrongTries+1;
		
		if(wrongTries <=9){
			wrong.setVisibility(View.VISIBLE);
			// Starting at alpha 0 keeps the cross from showing at full opacity before the 1000 ms
			// fade from 1 to 0 begins. The view stays VISIBLE at alpha 0 afterwards.
			wrong.setAlpha(0);
			ObjectAnimator.ofFloat(wrong, "alpha",1,0).setDuration(1000).start();
		}else if(wrongTries>9){
			// Resetting to 2 instead of 0 shortens the wait for the next hint: eight more misses
			// rather than ten.
			wrongTries =2;
			////////////// Toast Stuff Begins. //////////////
			System.gc();
			// Builds a dialog from layout menutoast with a transparent window and no dimming, so
			// it appears over the board like a toast. Tapping its clipboard image dismisses it.
			final Dialog dialog = new Dialog(this);
        	dialog.setContentView(R.layout.menutoast);
        	TextView tv1 = (TextView)dialog.findViewById(R.id.toasttextView);
        	ImageButton ib1 = (ImageButton)dialog.findViewById(R.id.clipboardimageView);
        	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT)); // Make background transparent.
        	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        	ib1.setOnClickListener(new View.OnClickListener() {
        	    public void onClick(View v) {
        	    	dialog.dismiss();
        	    	System.gc();
        	    }
        	});
        	dialog.show();
			/////////////// Toast Stuff Ends. ///////////////
        	
        	if(step1){
        		// The hint text is chosen from the step flag that is set while the miss is
        		// counted. It is set after show(), and the shown dialog reflects the change
        		// because tv1 is a view inside it.
        		tv1.setText("Hydroxide will pull of a Hydrogen.");
        	}else if(step2){
        		tv1.setText("Don't forget to pull in the remaining bond.");
        	}else if(step3){
        		tv1.setText("Carbon will grab a pair of electrons from the double bond.");
        	}else if(step4){
        		tv1.setText("The Carbanion will be protonated.");
        	}else if(step5){
        		tv1.setText("Don't forget to pull in the remaining bond.");
        	}else if(step6){
        		tv1.setText("Hydroxide will again pull off another Hydrogen.");
        	}else if(step7){
        		tv1.setText("A triple bond will form.");
        	}else if(step8){
        		tv1.setText("Nitrogen gas will be released.");
        	}else if(step9){
        		tv1.setText("The Carbanion will be protonated.");
        	}else if(step10){
        		tv1.setText("Pull in the remaining bond and you're done!");
        	}else if(step11){
        		tv1.setText("");
        	}
		}
	}
	
	/**
	 * Runs once, from the step-10 advance. It reveals navigation, makes every board button
	 * unclickable so onClick cannot run in step11, stores and shows the rating, and then starts
	 * the fades.
	 */
	public void animateComplete(){
		menu.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
		replay.setVisibility(View.VISIBLE);
		// Disabling clicks matters because the step11 branches in onClick would otherwise keep
		// adding 3 to check with nothing to settle it.
		for(int i = 0; i<idArray.length;i++){
			mButtons[i].setClickable(false);
		}

		// The rating goes to the private preferences file "com.bribevel.stars" under key
		// "lcl47". 0 or 1 strike earns 3 stars, 2 to 5 earn 2, and 6 or more earn 1. Any earlier
		// rating for this level is overwritten, even by a lower one. commit() writes synchronously
		// on the UI thread.
		SharedPreferences sharedPref = getSharedPreferences("com.bribevel.stars",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		// strikes counts every miss in the level. Example: four misses give 2 stars, because 4
		// falls in the 2–5 range.
		if(strikes <= 1){
			editor.putInt("lcl47",3);
			editor.commit();
			stars3.setVisibility(View.VISIBLE);
		}else if(strikes <= 5 && strikes >=2){
			editor.putInt("lcl47",2);
			editor.commit();
			stars2.setVisibility(View.VISIBLE);
		}else if(strikes >=6){
			editor.putInt("lcl47",1);
			editor.commit();
			stars1.setVisibility(View.VISIBLE);

		}
		// idArray has 25 entries, so i runs 0–24 and the condition is true for every i. Each board
		// button fades to 20% alpha over 2000 ms.
		for(int i = 0; i <idArray.length;i++){
			if((i != 48 && i != 49) && (i != 50 && i != 51) && (i != 52 && i !=53)){
				ObjectAnimator.ofFloat(mButtons[i],"alpha",1,0.2f).setDuration(2000).start();
			}
		}
		// The three navigation buttons fade in from 0. All three star views animate as well, but
		// only the one made VISIBLE above can be seen.
		ObjectAnimator.ofFloat(menu,"alpha",0,1).setDuration(2000).start();
		ObjectAnimator.ofFloat(next,"alpha",0,1).setDuration(2000).start();
		ObjectAnimator.ofFloat(replay,"alpha",0,1).setDuration(2000).start();
		ObjectAnimator.ofFloat(stars1,"alpha",0,1).setDuration(2000).start();
		ObjectAnimator.ofFloat(stars2,"alpha",0,1).setDuration(2000).start();
		ObjectAnimator.ofFloat(stars3,"alpha",0,1).setDuration(1000).start();
	}

	/**
	 * Fills the options menu from R.menu.main, and returning true lets it be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * action_settings is consumed without doing anything. Other items go to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Back opens the FlashCard for this level's key, "lcl47", instead of the previous screen.
	 * Because the activity finishes, the board's progress is dropped.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, FlashCard.class);
		intent.putExtra("levelKey", "lcl47");
		startActivity(intent);
		finish();
	}

}
