/*
 * Runs a step-by-step puzzle on a grid of thirty image buttons (the pieces). For each step, the
 * player taps two pieces. onClick highlights each tapped piece and scores it in the check and
 * multiCorrect tallies, then checkIfRight either advances the step flags, counts a strike and
 * resets the step, or waits for the second tap. Passing step four sets step5 and calls
 * animateComplete, which locks the board and turns the strike count into a one-to-three star
 * rating kept in shared preferences. animateWrong flashes a marker after each wrong pair, and
 * after enough of them within one step it opens a hint dialog. Every exit starts a new activity
 * and finishes this one, so a later visit starts with fresh counters.
 */
package com.bribevel.chemistrylab.L102;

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
 * Acts as both the activity and the click listener for every piece, so all puzzle state lives in
 * these instance fields and changes only from framework callbacks on the main thread.
 */
public class LCL35 extends Activity implements OnClickListener {

	/**
	 * Only its scrim colour is set in this class.
	 */
	DrawerLayout mDrawerLayout;
	/**
	 * Navigation controls that animateComplete makes visible and fades in once the puzzle is
	 * solved; replay, next and mainMenu are the methods that act on taps.
	 */
	ImageButton menu, next, replay;
	/**
	 * One star image per rating, plus the wrong-pair marker. animateComplete shows the star view
	 * that matches the rating, and animateWrong fades the marker.
	 */
	ImageView stars1, stars2, stars3, wrong;
	/**
	 * Layout ids of the pieces in index order, so mButtons[n] is the view with id bn. onClick,
	 * checkIfRight and resetStaticPics all address pieces by these indices, so reordering this
	 * list would change which pieces each step treats as correct.
	 */
	private final int[] idArray = new int[] { R.id.b0, R.id.b1, R.id.b2, R.id.b3,
			R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b10,
			R.id.b11, R.id.b12, R.id.b13, R.id.b14, R.id.b15, R.id.b16,
			R.id.b17, R.id.b18, R.id.b19, R.id.b20, R.id.b21, R.id.b22,
			R.id.b23, R.id.b24, R.id.b25, R.id.b26, R.id.b27, R.id.b28,
			R.id.b29};
	/**
	 * Filled from idArray in onCreate, with the same order and length.
	 */
	private ImageButton[] mButtons = new ImageButton[idArray.length];
	/**
	 * Selected image for the tapped piece, set at the top of each onClick case; some step branches
	 * draw a different selected image to match how checkIfRight has redrawn that piece.
	 */
	public Integer picSelected = 0;
	/**
	 * Score of the taps within the current step: a correct piece adds 1 and a wrong one adds 3.
	 * Two taps can only sum to 2 (both correct), 4 (one of each) or 6 (both wrong). A single wrong
	 * tap leaves 3, which no branch of checkIfRight matches, so the code waits for a second tap.
	 */
	public Integer check = 0;
	/**
	 * Wrong pairs over the whole puzzle. It is never reset within this activity, and
	 * animateComplete maps it to the star rating.
	 */
	public Integer strikes = 0;
	/**
	 * Correct taps from the current step's first group. A value of 2 means two pieces of the same
	 * group were tapped, which checkIfRight counts as wrong even though check is then 2.
	 */
	public Integer multiCorrect1 = 0;
	/**
	 * The same count for the current step's second group; a correct pair needs exactly one tap
	 * from each group.
	 */
	public Integer multiCorrect2 = 0;
	/**
	 * Wrong pairs in the current step only. It is reset to 0 on every advance, and animateWrong
	 * uses it to choose between the marker flash and the hint dialog.
	 */
	public Integer wrongTries = 0;
	/**
	 * Exactly one flag is true at a time: it starts as step1, and each advance in checkIfRight
	 * assigns all six flags explicitly. onClick tests them in order and acts on the first true
	 * one.
	 */
	public Boolean step1 = true, step2 = false, step3 = false, step4 = false, step5 = false, step6 = false;

	/**
	 * Binds every piece to this listener, looks up the result views, tints the drawer scrim, and
	 * scales piece heights down on narrow screens.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lcl35);
		// Registering each piece here is what routes its taps into onClick; a view missing from
		// idArray would not reach the puzzle logic.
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
		mDrawerLayout.setScrimColor(ContextCompat.getColor(this,
		        R.color.slideoutcolor));
		
		// Shrinks the buttons' maximum height on screens narrower than 360dp
		Configuration config = getResources().getConfiguration();
		// Ratio of the device's smallest width to 360dp. For example, a 320dp device gives about
		// 0.889, so a 90 px maximum height becomes Math.round(80.0) = 80 px.
		double smallestDp = config.smallestScreenWidthDp;
		double xScale = smallestDp / 360;
		// At 360dp or wider the ratio is at least 1 and the heights stay as inflated.
		if (xScale < 1) {
			for (int i = 0; i < idArray.length; i++) {
				// The value is read from the freshly inflated layout, so the scale is applied once
				// per activity instance and does not compound.
				int tempMaxHeight = mButtons[i].getMaxHeight();
			mButtons[i].setMaxHeight((int) Math.round(tempMaxHeight * xScale));}
		}
	}

	/**
	 * Sends a tap on piece bn to case bn. Inside each case the first true step flag picks a
	 * branch. A piece in one of that step's correct groups adds 1 to check and raises its group
	 * counter; any other piece adds 3. The piece is then drawn in a selected image and
	 * checkIfRight judges the tally.
	 */
	@Override
	public void onClick(View v) {
		// Gives the same haptic tick as the navigation buttons before any scoring.
		v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		switch (v.getId()) {
		// b0 is correct only in step 1, in the first group together with b10.
		case R.id.b0:
			picSelected = R.drawable.lonepairverticalselected;
			if (step1) {
			check++;
			multiCorrect1++;
			mButtons[0].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			// After step 1, checkIfRight redraws b0 as a horizontal bond, so in steps 2 to 4 its
			// highlight is the selected horizontal bond rather than picSelected.
			check=check +3;
			mButtons[0].setImageResource(R.drawable.singlebondhorizontalselected);
			checkIfRight();}
			else if (step3) {
			check=check +3;
			mButtons[0].setImageResource(R.drawable.singlebondhorizontalselected);
			checkIfRight();}
			else if (step4) {
				check=check +3;
				mButtons[0].setImageResource(R.drawable.singlebondhorizontalselected);
				checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[0].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[0].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b1:
			// b1 is correct only in step 4, as the second-group piece paired with b2.
			picSelected = R.drawable.oxygenselected;
			if (step1) {
			check=check +3;
			mButtons[1].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[1].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check=check +3;
			mButtons[1].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check++;
			multiCorrect2++;
			mButtons[1].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[1].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[1].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b2:
			// b2 is correct only in step 4, as the first-group piece; tapping it together with b1
			// finishes the puzzle.
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
			check=check +3;
			mButtons[2].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
				check=check +3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();}
			else if (step3) {
			check=check +3;
			mButtons[2].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check++;
			multiCorrect1++;
			mButtons[2].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[2].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[2].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b3:
			// b3 is correct only in step 3, as the second-group piece paired with one of b25, b26,
			// b27 or b28.
			picSelected = R.drawable.carbonselected;
			if (step1) {
			check=check +3;
			mButtons[3].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[3].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check++;
			multiCorrect2++;
			mButtons[3].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check=check +3;
			mButtons[3].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[3].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[3].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b4:
			// Pieces b4 through b9 are never counted as correct: every branch adds 3.
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
			check=check +3;
			mButtons[4].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[4].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check=check +3;
			mButtons[4].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check=check +3;
			mButtons[4].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[4].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[4].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b5:
			picSelected = R.drawable.ch2selected;
			if (step1) {
			check=check +3;
			mButtons[5].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[5].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check=check +3;
			mButtons[5].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check=check +3;
			mButtons[5].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[5].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[5].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b6:
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
			check=check +3;
			mButtons[6].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[6].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check=check +3;
			mButtons[6].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check=check +3;
			mButtons[6].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[6].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[6].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b7:
			picSelected = R.drawable.ch3selected;
			if (step1) {
			check=check +3;
			mButtons[7].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[7].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check=check +3;
			mButtons[7].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check=check +3;
			mButtons[7].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[7].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[7].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b8:
			picSelected = R.drawable.singlebondverticalselected;
			if (step1) {
			check=check +3;
			mButtons[8].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[8].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check=check +3;
			mButtons[8].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check=check +3;
			mButtons[8].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[8].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[8].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b9:
			picSelected = R.drawable.hydrogenselected;
			if (step1) {
			check=check +3;
			mButtons[9].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[9].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check=check +3;
			mButtons[9].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check=check +3;
			mButtons[9].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[9].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[9].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b10:
			// b10 is step 1's other first-group piece, so tapping b0 and b10 together overfills
			// multiCorrect1 and counts as wrong.
			picSelected = R.drawable.lonepairhorizontalselected;
			if (step1) {
			check++;
			multiCorrect1++;
			mButtons[10].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[10].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check=check +3;
			mButtons[10].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check=check +3;
			mButtons[10].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[10].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[10].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b11:
			picSelected = R.drawable.singlebondverticalselected;
			if (step1) {
			check=check +3;
			mButtons[11].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[11].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check=check +3;
			mButtons[11].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check=check +3;
			mButtons[11].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[11].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[11].setImageResource(picSelected);
			checkIfRight();}
			break;
		// Pieces b11 through b14 add 3 in every step.
		case R.id.b12:
			picSelected = R.drawable.ch3selected;
			if (step1) {
			check=check +3;
			mButtons[12].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[12].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check=check +3;
			mButtons[12].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check=check +3;
			mButtons[12].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[12].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[12].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b13:
			picSelected = R.drawable.singlebondverticalselected;
			if (step1) {
			check=check +3;
			mButtons[13].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[13].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check=check +3;
			mButtons[13].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check=check +3;
			mButtons[13].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[13].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[13].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b14:
			picSelected = R.drawable.ch3selected;
			if (step1) {
			check=check +3;
			mButtons[14].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[14].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check=check +3;
			mButtons[14].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check=check +3;
			mButtons[14].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[14].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[14].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b15:
			// b15 is one of three second-group pieces in step 1, with b19 and b22. Only b15 is
			// moved by the step 1 animation in checkIfRight, whichever of the three was tapped.
			picSelected = R.drawable.hydrogenselected;
			if (step1) {
				check++;
				multiCorrect2++;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();}
				else if (step2) {
				check=check +3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();}
				else if (step3) {
				check=check +3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();}
				else if (step4) {
				check=check +3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();}
				else if (step5) {
				check=check +3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();}
				else if (step6) {
				check=check +3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();}
				break;
		case R.id.b16:
			// b16 is correct only in step 2, in the first group paired with b17.
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check=check +3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();}
				else if (step2) {
				check++;
				multiCorrect1++;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();}
				else if (step3) {
				// After step 2, checkIfRight redraws b16 as a vertical lone pair, so steps 3 and 4
				// highlight it with that image.
				check=check +3;
				mButtons[16].setImageResource(R.drawable.lonepairverticalselected);
				checkIfRight();}
				else if (step4) {
				check=check +3;
				mButtons[16].setImageResource(R.drawable.lonepairverticalselected);
				checkIfRight();}
				else if (step5) {
				check=check +3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();}
				else if (step6) {
				check=check +3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();}
				break;
		case R.id.b17:
			// b17 is correct only in step 2, as the second-group piece.
			picSelected = R.drawable.oxygenselected;
			if (step1) {
				check=check +3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();}
				else if (step2) {
				check++;
				multiCorrect2++;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();}
				else if (step3) {
				check=check +3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();}
				else if (step4) {
				check=check +3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();}
				else if (step5) {
				check=check +3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();}
				else if (step6) {
				check=check +3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();}
				break;
		case R.id.b18:
			// b18 adds 3 in every step.
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check=check +3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();}
				else if (step2) {
				check=check +3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();}
				else if (step3) {
				check=check +3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();}
				else if (step4) {
				check=check +3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();}
				else if (step5) {
				check=check +3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();}
				else if (step6) {
				check=check +3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();}
				break;
		case R.id.b19:
			// b19 is a step 1 second-group piece, scored the same as b15 and b22.
			picSelected = R.drawable.hydrogenselected;
			if (step1) {
				check++;
				multiCorrect2++;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();}
				else if (step2) {
				check=check +3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();}
				else if (step3) {
				check=check +3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();}
				else if (step4) {
				check=check +3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();}
				else if (step5) {
				check=check +3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();}
				else if (step6) {
				check=check +3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();}
				break;
		case R.id.b20:
			picSelected = R.drawable.lonepairhorizontalselected;
			if (step1) {
			check=check +3;
			mButtons[20].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[20].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check=check +3;
			mButtons[20].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check=check +3;
			mButtons[20].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[20].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[20].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b21:
			picSelected = R.drawable.singlebondverticalselected;
			if (step1) {
			check=check +3;
			mButtons[21].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[21].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check=check +3;
			mButtons[21].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check=check +3;
			mButtons[21].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[21].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[21].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b22:
			// b22 is the third step 1 second-group piece.
			picSelected = R.drawable.hydrogenselected;
			if (step1) {
				check++;
				multiCorrect2++;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();}
				else if (step2) {
				check=check +3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();}
				else if (step3) {
				check=check +3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();}
				else if (step4) {
				check=check +3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();}
				else if (step5) {
				check=check +3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();}
				else if (step6) {
				check=check +3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();}
				break;
		case R.id.b23:
			// The plus piece, like the minus piece b29, never changes check or the group counters.
			// Tapping it only redraws it, and checkIfRight then finds no new total to act on.
			picSelected = R.drawable.plus;
			if (step1) {
			mButtons[23].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			mButtons[23].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			mButtons[23].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			mButtons[23].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			mButtons[23].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			mButtons[23].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b24:
			// b24 adds 3 in every step, although step 3's success animation moves it.
			picSelected = R.drawable.chlorineselected;
			if (step1) {
			check=check +3;
			mButtons[24].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[24].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check=check +3;
			mButtons[24].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check=check +3;
			mButtons[24].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[24].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[24].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b25:
			// b25 through b28 form step 3's first group; exactly one of them plus b3 completes
			// that step.
			picSelected = R.drawable.lonepairhorizontalselected;
			if (step1) {
			check=check +3;
			mButtons[25].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[25].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check++;
			multiCorrect1++;
			mButtons[25].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check=check +3;
			mButtons[25].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[25].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[25].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b26:
			picSelected = R.drawable.lonepairverticalselected;
			if (step1) {
			check=check +3;
			mButtons[26].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[26].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check++;
			multiCorrect1++;
			mButtons[26].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			// After step 3, checkIfRight redraws b26 as a horizontal bond, so step 4 highlights it
			// with the matching selected image.
			check=check + 3;
			mButtons[26].setImageResource(R.drawable.singlebondhorizontalselected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[26].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[26].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b27:
			picSelected = R.drawable.lonepairhorizontalselected;
			if (step1) {
			check=check +3;
			mButtons[27].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[27].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check++;
			multiCorrect1++;
			mButtons[27].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check=check +3;
			mButtons[27].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[27].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[27].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b28:
			picSelected = R.drawable.lonepairverticalselected;
			if (step1) {
			check=check +3;
			mButtons[28].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			check=check +3;
			mButtons[28].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			check++;
			multiCorrect1++;
			mButtons[28].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			check=check +3;
			mButtons[28].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			check=check +3;
			mButtons[28].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			check=check +3;
			mButtons[28].setImageResource(picSelected);
			checkIfRight();}
			break;
		case R.id.b29:
			picSelected = R.drawable.minus;
			if (step1) {
			mButtons[29].setImageResource(picSelected);
			checkIfRight();}
			else if (step2) {
			mButtons[29].setImageResource(picSelected);
			checkIfRight();}
			else if (step3) {
			mButtons[29].setImageResource(picSelected);
			checkIfRight();}
			else if (step4) {
			mButtons[29].setImageResource(picSelected);
			checkIfRight();}
			else if (step5) {
			mButtons[29].setImageResource(picSelected);
			checkIfRight();}
			else if (step6) {
			mButtons[29].setImageResource(picSelected);
			checkIfRight();}
			break;
		// Any other view id counts as a wrong piece.
		default:
			check=check +3;
			checkIfRight();
			break;
		}
	}

	/**
	 * Judges the current step's taps. For each step the wrong-pair test runs before the success
	 * test, and a tally of 1 or 3 matches neither, so nothing happens until a second tap. No
	 * branch tests step5 or step6.
	 */
	private void checkIfRight() {
		// A total of 6 or 4 means at least one wrong piece, and a group counter at 2 means one
		// group was tapped twice. This test must come before the check == 2 branch: for example,
		// b0 then b10 in step 1 gives check 2 but multiCorrect1 2, which is a strike, not a pass.
		if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step1) {
			// resetStaticPics leaves b0, b2, b16 and b26 untouched because their plain images
			// depend on the step. Each branch therefore sets those four to the current step's
			// images itself, which also clears a highlight on them.
			resetStaticPics();
			mButtons[0].setImageResource(R.drawable.lonepairvertical);
			mButtons[16].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[26].setImageResource(R.drawable.lonepairvertical);
			mButtons[2].setImageResource(R.drawable.singlebondhorizontal);
			animateWrong();
			// Zeroing the tallies starts a fresh two-tap attempt within the same step; strikes and
			// wrongTries keep counting.
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes++;}
		else if (check == 2 && step1) {
			// Slides b15 to 30dp right of b0 and the plus piece b23 to 30dp above b0 over 1.5 s.
			// Both targets come from b0's position at this moment, and b0 is not animated here.
			ObjectAnimator.ofFloat(mButtons[15], "x",mButtons[15].getX(),
					(int) mButtons[0].getX() + Dp2px.dp2px(30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[15], "y",mButtons[15].getY(),
					(int) mButtons[0].getY() + Dp2px.dp2px(0, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[23], "x",mButtons[23].getX(),
					(int) mButtons[0].getX() + Dp2px.dp2px(0, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[23], "y",mButtons[23].getY(),
					(int) mButtons[0].getY() + Dp2px.dp2px(-30, this)).setDuration(1500).start();
			// b0 changes to a horizontal bond, which is the image onClick highlights for it from
			// step 2 onward.
			mButtons[0].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[16].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[26].setImageResource(R.drawable.lonepairvertical);
			mButtons[2].setImageResource(R.drawable.singlebondhorizontal);
			resetStaticPics();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			// Advancing sets every flag explicitly so that only step2 is true. wrongTries restarts
			// at 0 so hints are counted per step.
			step1 = false;
			step2 = true;
			step3 = false;
			step4 = false;
			step5 = false;
			step6 = false;
			wrongTries = 0;}
		else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step2) {
			resetStaticPics();
			mButtons[0].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[16].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[26].setImageResource(R.drawable.lonepairvertical);
			mButtons[2].setImageResource(R.drawable.singlebondhorizontal);
			animateWrong();
			check = 0;
			strikes++;
			multiCorrect1 = 0;
			multiCorrect2 = 0;}
		else if (check == 2 && step2) {
			resetStaticPics();
			mButtons[0].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[16].setImageResource(R.drawable.lonepairvertical);
			mButtons[26].setImageResource(R.drawable.lonepairvertical);
			mButtons[2].setImageResource(R.drawable.singlebondhorizontal);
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
		else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step3) {
			resetStaticPics();
			mButtons[0].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[16].setImageResource(R.drawable.lonepairvertical);
			mButtons[26].setImageResource(R.drawable.lonepairvertical);
			mButtons[2].setImageResource(R.drawable.singlebondhorizontal);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes++;}
		else if (check == 2 && step3) {
			resetStaticPics();
			mButtons[0].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[16].setImageResource(R.drawable.lonepairvertical);
			mButtons[26].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[2].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[29].setVisibility(View.INVISIBLE);
			mButtons[23].setVisibility(View.INVISIBLE);
			// Moves b24 to b28 into a cross to the right of b3, with x offsets of 30 to 90dp and y
			// offsets of -30 to 30dp. b3 itself never moves, so every target is based on a stable
			// position.
			ObjectAnimator.ofFloat(mButtons[26], "x",mButtons[26].getX(),
					(int) mButtons[3].getX() + Dp2px.dp2px(30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[26], "y",mButtons[26].getY(),
					(int) mButtons[3].getY() + Dp2px.dp2px(0, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[25], "x",mButtons[25].getX(),
					(int) mButtons[3].getX() + Dp2px.dp2px(60, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[25], "y",mButtons[25].getY(),
					(int) mButtons[3].getY() + Dp2px.dp2px(-30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[24], "x",mButtons[24].getX(),
					(int) mButtons[3].getX() + Dp2px.dp2px(60, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[24], "y",mButtons[24].getY(),
					(int) mButtons[3].getY() + Dp2px.dp2px(0, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[27], "x",mButtons[27].getX(),
					(int) mButtons[3].getX() + Dp2px.dp2px(60, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[27], "y",mButtons[27].getY(),
					(int) mButtons[3].getY() + Dp2px.dp2px(30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[28], "x",mButtons[28].getX(),
					(int) mButtons[3].getX() + Dp2px.dp2px(90, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[28], "y",mButtons[28].getY(),
					(int) mButtons[3].getY() + Dp2px.dp2px(0, this)).setDuration(1500).start();
			// Moves b0, b1, b2, b8, b9, b10 and b15 into a block below b20, 60 to 150dp down. b20
			// is not animated, so these targets are stable too.
			ObjectAnimator.ofFloat(mButtons[2], "x",mButtons[2].getX(),
					(int) mButtons[20].getX() + Dp2px.dp2px(-30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[2], "y",mButtons[2].getY(),
					(int) mButtons[20].getY() + Dp2px.dp2px(120, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[9], "x",mButtons[9].getX(),
					(int) mButtons[20].getX() + Dp2px.dp2px(0, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[9], "y",mButtons[9].getY(),
					(int) mButtons[20].getY() + Dp2px.dp2px(60, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[8], "x",mButtons[8].getX(),
					(int) mButtons[20].getX() + Dp2px.dp2px(0, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[8], "y",mButtons[8].getY(),
					(int) mButtons[20].getY() + Dp2px.dp2px(90, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[1], "x",mButtons[1].getX(),
					(int) mButtons[20].getX() + Dp2px.dp2px(0, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[1], "y",mButtons[1].getY(),
					(int) mButtons[20].getY() + Dp2px.dp2px(120, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[10], "x",mButtons[10].getX(),
					(int) mButtons[20].getX() + Dp2px.dp2px(0, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[10], "y",mButtons[10].getY(),
					(int) mButtons[20].getY() + Dp2px.dp2px(150, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[0], "x",mButtons[0].getX(),
					(int) mButtons[20].getX() + Dp2px.dp2px(30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[0], "y",mButtons[0].getY(),
					(int) mButtons[20].getY() + Dp2px.dp2px(120, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[15], "x",mButtons[15].getX(),
					(int) mButtons[20].getX() + Dp2px.dp2px(60, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[15], "y",mButtons[15].getY(),
					(int) mButtons[20].getY() + Dp2px.dp2px(120, this)).setDuration(1500).start();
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
		else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step4) {
			resetStaticPics();
			mButtons[0].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[16].setImageResource(R.drawable.lonepairvertical);
			mButtons[26].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[2].setImageResource(R.drawable.singlebondhorizontal);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes++;}
		else if (check == 2 && step4) {
			resetStaticPics();
			mButtons[0].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[16].setImageResource(R.drawable.lonepairvertical);
			mButtons[26].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[2].setImageResource(R.drawable.lonepairvertical);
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
			// Called last, after the flags change, so the board is locked in its final state.
			animateComplete();}
	}

	/**
	 * Restores the plain image of every piece whose image is the same in all steps, which undoes
	 * any highlight drawn by onClick. b0, b2, b16 and b26 are left for the caller to set.
	 */
	private void resetStaticPics() {
	mButtons[1].
	setImageResource(R.drawable.oxygen);
	mButtons[3].
	setImageResource(R.drawable.carbon);
	mButtons[4].
	setImageResource(R.drawable.singlebondhorizontal);
	mButtons[5].
	setImageResource(R.drawable.ch2);
	mButtons[6].
	setImageResource(R.drawable.singlebondhorizontal);
	mButtons[7].
	setImageResource(R.drawable.ch3);
	mButtons[8].
	setImageResource(R.drawable.singlebondvertical);
	mButtons[9].
	setImageResource(R.drawable.hydrogen);
	mButtons[10].
	setImageResource(R.drawable.lonepairhorizontal);
	mButtons[11].
	setImageResource(R.drawable.singlebondvertical);
	mButtons[12].
	setImageResource(R.drawable.ch3);
	mButtons[13].
	setImageResource(R.drawable.singlebondvertical);
	mButtons[14].
	setImageResource(R.drawable.ch3);
	mButtons[15].
	setImageResource(R.drawable.hydrogen);
	mButtons[17].
	setImageResource(R.drawable.oxygen);
	mButtons[18].
	setImageResource(R.drawable.singlebondhorizontal);
	mButtons[19].
	setImageResource(R.drawable.hydrogen);
	mButtons[20].
	setImageResource(R.drawable.lonepairhorizontal);
	mButtons[21].
	setImageResource(R.drawable.singlebondvertical);
	mButtons[22].
	setImageResource(R.drawable.hydrogen);
	mButtons[23].
	setImageResource(R.drawable.plus);
	mButtons[24].
	setImageResource(R.drawable.chlorine);
	mButtons[25].
	setImageResource(R.drawable.lonepairhorizontal);
	mButtons[27].
	setImageResource(R.drawable.lonepairhorizontal);
	mButtons[28].
	setImageResource(R.drawable.lonepairvertical);
	mButtons[29].
	setImageResource(R.drawable.minus);
	}

	/**
	 * Inflates the shared main menu into the action bar, if one is present.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The settings item is consumed without any action; every other item goes to the
		// framework.
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Starts a new instance of this activity and finishes this one, so all counters, step flags
	 * and moved pieces start over.
	 */
	public void replay(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, LCL35.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Opens FlashCard with levelKey "lcl36" and finishes this activity.
	 */
	public void next(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, FlashCard.class);
		intent.putExtra("levelKey", "lcl36");
		startActivity(intent);
		finish();
	}

	/**
	 * Returns to MainMenu and finishes this activity.
	 */
	public void mainMenu(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, MainMenu.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Called once per wrong pair. For the first seven wrong pairs in a step, the marker flashes.
	 * The eighth shows a hint dialog instead and sets wrongTries to 2, so the next hint appears
	 * after six more wrong pairs (3 to 8) unless the step advances and zeroes the count.
	 */
	public void animateWrong() {
		wrongTries++;
		if (wrongTries <= 7) {
			wrong.setVisibility(View.VISIBLE);
			// The animator starts from 1 regardless, so this value lasts only until the first
			// frame; the marker ends fully transparent while still VISIBLE.
			wrong.setAlpha(0);
			ObjectAnimator.ofFloat(wrong, "alpha", 1f, 0f).setDuration(1000)
					.start();
		} else if (wrongTries > 7) {
			// Setting 2 rather than 0 shortens the wait before a repeat hint.
			wrongTries = 2;
			System.gc();
			// The hint dialog uses the menutoast layout in a transparent window that does not dim
			// the board behind it.
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.menutoast);
			TextView toastText = (TextView) dialog.findViewById(R.id.toasttextView);
			ImageButton clipboard = (ImageButton) dialog.findViewById(R.id.clipboardimageView);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		    // The clipboard image acts as the dialog's only close button.
		    clipboard.setOnClickListener(new OnClickListener() {
		    	@Override
		        public void onClick(View v) {
		    	dialog.dismiss();
				System.gc();
		        }
		    });
			dialog.show();
			// The hint text depends on which step flag is set; the step flags do not change while
			// a wrong pair is being handled.
			if (step1) {
				toastText.setText("The Acid will protonate the Alcohol.");
				}
			else if (step2) {
				toastText.setText("Don't forget to pull in the remaining bond.");
			}
			else if (step3) {
				// Html.fromHtml renders the subscript and superscript tags so the group reads as
				// OH₂⁺.
				toastText.setText(Html.fromHtml("Chloride will attack the Carbon with the -OH<sub><small>2</small></sub><sup><small>+</small></sup> group on it."));
			}
			else if (step4) {
				toastText.setText("Don't forget to pull in the remaining bond.");
				}
			else if (step5) {
				toastText.setText("");
				}
			else if (step6) {
				toastText.setText("");
				}
		}
	}

	/**
	 * Ends the puzzle. It shows the navigation buttons and makes every piece unclickable so
	 * onClick no longer fires. It then saves and shows the star rating and fades the board while
	 * the controls fade in.
	 */
	public void animateComplete() {
		menu.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
		replay.setVisibility(View.VISIBLE);

		// Without this loop, taps on pieces would keep reaching onClick after completion.
		for (int i = 0; i < idArray.length; i++) {
			mButtons[i].setClickable(false);
		}

		// The rating is stored under the key "lcl35" in the private "com.bribevel.stars"
		// preferences file.
		SharedPreferences prefs = getSharedPreferences(
				"com.bribevel.stars", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		// 0 or 1 strikes give 3 stars, 2 to 5 strikes give 2, and 6 or more give 1; for example, 4
		// strikes gives 2 stars. strikes is never negative, so exactly one branch runs. commit
		// writes to storage synchronously before returning.
		if (strikes <= 1) {
			prefsEditor.putInt("lcl35", 3);
			prefsEditor.commit();
			stars3.setVisibility(View.VISIBLE);

		} else if (strikes <= 5 && strikes >= 2) {
			prefsEditor.putInt("lcl35", 2);
			prefsEditor.commit();
			stars2.setVisibility(View.VISIBLE);
		} else if (strikes >= 6) {
			prefsEditor.putInt("lcl35", 1);
			prefsEditor.commit();
			stars1.setVisibility(View.VISIBLE);
		}

		// Dims the pieces to 20% opacity over 2 s so the revealed controls stand out.
		for (int i = 0; i < idArray.length; i++) {
			if (i == 48 || i == 49 || i == 50 || i == 51 || i == 52
					|| i == 53) {
			} else {
				ObjectAnimator.ofFloat(mButtons[i], "alpha", 1f, 0.2f)
						.setDuration(2000).start();
			}
		}

		// Each star view gets a fade-in animation; which star is visible depends on the rating
		// branch above.
		ObjectAnimator anim0 = ObjectAnimator.ofFloat(menu, "alpha", 0f, 1f);
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(next, "alpha", 0f, 1f);
		ObjectAnimator anim2 = ObjectAnimator.ofFloat(replay, "alpha", 0f, 1f);
		ObjectAnimator anim3 = ObjectAnimator.ofFloat(stars1, "alpha", 0f, 1f);
		ObjectAnimator anim4 = ObjectAnimator.ofFloat(stars2, "alpha", 0f, 1f);
		ObjectAnimator anim5 = ObjectAnimator.ofFloat(stars3, "alpha", 0f, 1f);
		anim0.setDuration(2000).start();
		anim1.setDuration(2000).start();
		anim2.setDuration(2000).start();

		anim3.setDuration(2000).start();

		anim4.setDuration(2000).start();

		// The three-star image fades in over 1 s, half as long as the others.
		anim5.setDuration(1000).start();

	}

	/**
	 * Back opens FlashCard for this level's key "lcl35" instead of returning to the previous
	 * screen, and finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, FlashCard.class);
		intent.putExtra("levelKey", "lcl35");
		startActivity(intent);
		finish();
	}
	}
