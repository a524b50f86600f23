/*
 * Runs one interactive level as a single Activity: a board of 31 image buttons where, at each
 * step, the player must tap one button from each of two correct groups. onClick turns each tap
 * into a highlighted picture and a score in check, adding 3 for a wrong pick or 1 plus a group
 * counter for a right one, then hands off to checkIfRight. checkIfRight either rejects the pair,
 * waits for a second tap, or animates the board into the next step. The step flags, the counters
 * and the six buttons whose pictures differ between steps are shared state that checkIfRight and
 * resetStaticPics keep in step with each other. The last step's slide ends in animateComplete,
 * which saves a star rating worked out from strikes.
 */
package com.bribevel.chemistrylab.L102;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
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
 * Acts as the click listener for every board button and keeps the whole level's progress in
 * instance fields, so a fresh instance (as launched by replay) starts the level from step 1 with
 * no strikes.
 */
@SuppressWarnings("deprecation")
public class LCL31 extends Activity implements OnClickListener {
	/**
	 * Its scrim colour is set in onCreate; nothing else in this class uses it.
	 */
	DrawerLayout mDrawerLayout;
	/**
	 * Hidden during play; animateComplete makes these visible and fades them in once the last step
	 * is done.
	 */
	ImageButton replay, next, menu;
	/**
	 * animateComplete shows exactly one of these, chosen by the strikes count.
	 */
	ImageView stars1, stars2, stars3;
	/**
	 * Flashed by animateWrong each time a pair is rejected, unless that rejection shows the hint
	 * dialog instead.
	 */
	ImageView wrong;

	/**
	 * The order matters: mButtons[i] is the view for idArray[i], so b5 is mButtons[5]. Every fixed
	 * index used in onClick, checkIfRight and resetStaticPics relies on this one-to-one order.
	 */
	private final int[] idArray = { R.id.b0, R.id.b1, R.id.b2, R.id.b3,
			R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b10,
			R.id.b11, R.id.b12, R.id.b13, R.id.b14, R.id.b15, R.id.b16,
			R.id.b17, R.id.b18, R.id.b19, R.id.b20, R.id.b21, R.id.b22,
			R.id.b23, R.id.b24, R.id.b25, R.id.b26, R.id.b27, R.id.b28,
			R.id.b29, R.id.b30 };
	/**
	 * Filled in onCreate, in the same order and with the same length (31) as idArray.
	 */
	private ImageButton[] mButtons = new ImageButton[idArray.length];

	// Variables - picSelected chooses the pic that was clicked. check will
	// calculate if the correct pic was clicked. strikes is the number of
	// incorrect answers. multiCorrect1 and multiCorrect2 count correct clicks
	// from each of the two groups of a two-click step; two clicks from the
	// same group count as wrong. step1 is the first correct step and so on.
	public Integer picSelected = 0, check = 0, strikes = 0, multiCorrect1 = 0,
			multiCorrect2 = 0;
	/**
	 * Counts rejections since the current step began and drives the hint dialog in animateWrong.
	 * Every step advance resets it to 0. strikes is different: it only grows and sets the final
	 * star rating.
	 */
	public Integer wrongTries = 0;
	/**
	 * While a step is in play exactly one flag is true. Every advance in checkIfRight sets all
	 * six, so none is left stale. During the step-2 slide none is true, and taps are not scored
	 * then.
	 */
	public Boolean step1 = true, step2 = false, step3 = false, step4 = false,
			step5 = false, step6 = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every id in idArray must exist in this layout; otherwise mButtons[i] is null and
		// setOnClickListener below throws a NullPointerException.
		setContentView(R.layout.lcl31);

		// Registers this activity as the listener, so each board tap ends up in onClick.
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
		mDrawerLayout
				.setScrimColor(ContextCompat.getColor(this, R.color.slideoutcolor));

		// This shrinks the onscreen buttons on screens narrower than 360dp
		double screenSize = getResources().getConfiguration().smallestScreenWidthDp;
		// screenSize is a double, so this is floating-point division. For a 320dp device, 320/360
		// gives 0.889 rather than the integer 0, which would collapse every button.
		double scale = screenSize/360;
		// At 360dp or wider, scale is at least 1 and the buttons keep their layout sizes; they are
		// only ever shrunk, never enlarged.
		if(scale < 1){
		for(int i = 0; i < idArray.length; i++){
			int imageheight = mButtons[i].getMaxHeight();
			// Example: a button with a max height of 90 on a 320dp screen becomes round(90 ×
			// 0.889) = 80.
			mButtons[i].setMaxHeight((int) Math.round((imageheight) * scale));
		}
		}
	}

	/**
	 * Every board case follows one pattern. picSelected gets the highlighted picture, the current
	 * step decides what the tap adds to check, the button shows the highlight, and checkIfRight
	 * judges the running total. A tap worth 1 also bumps multiCorrect1 or multiCorrect2, marking
	 * which of the step's two correct groups it belongs to; other scored taps add 3. Example in
	 * step 1: b24 (group 1) then b19 (group 2) gives check 2 with both counters at 1, which
	 * checkIfRight accepts.
	 */
	@Override
	public void onClick(View v) {
		// This will create haptic feedback
		v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		// This will change the array on the screen depending on "check" values
		// and the step being completed
		switch (v.getId()) {
		// b0 is not a correct pick in any step, so any tap here puts check at 3 or more. The next
		// scored tap then makes it 4 or 6, and the pair is rejected.
		case R.id.b0:
			picSelected = R.drawable.carbonselected;
			if (step1) {
				check += 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
				// Breaking inside the if leaves the whole switch, so only the first true step flag
				// is scored and a tap can never add twice.
				break;
			}
			if (step2) {
				check += 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b1:
			picSelected = R.drawable.doublebondverticalselected;
			if (step1) {
				check += 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			// In step 5, b1 is the group-1 pick; it pairs with b2 from group 2.
			if (step5) {
				check += 1;
				multiCorrect1 += 1;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b2:
			picSelected = R.drawable.oxygenselected;
			if (step1) {
				check += 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			// In step 5, b2 is the group-2 pick.
			if (step5) {
				check += 1;
				multiCorrect2 += 1;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b3:
			picSelected = R.drawable.lonepairverticalselected;
			if (step1) {
				check += 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b4:
			picSelected = R.drawable.lonepairhorizontalselected;
			if (step1) {
				check += 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b5:
			picSelected = R.drawable.lonepairverticalselected;
			if (step1) {
				check += 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b6:
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check += 3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b7:
			picSelected = R.drawable.hydrogenselected;
			if (step1) {
				check += 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b8:
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check += 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			// In step 4, b8 is a group-2 pick, like b9. Tapping both gives multiCorrect2 = 2 and
			// the pair is rejected, even though check is 2.
			if (step4) {
				check += 1;
				multiCorrect2 += 1;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			// By step 5, b8 already shows a horizontal double bond, set in the step-4 advance, so
			// its highlight uses that picture instead of picSelected.
			if (step5) {
				check += 3;
				mButtons[8]
						.setImageResource(R.drawable.doublebondhorizontalselected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b9:
			picSelected = R.drawable.ch2selected;
			if (step1) {
				check += 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			// Also group 2 in step 4, so b9 must be paired with b10, not with b8.
			if (step4) {
				check += 1;
				multiCorrect2 += 1;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b10:
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check += 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			// b10 is the only group-1 pick in step 4.
			if (step4) {
				check += 1;
				multiCorrect1 += 1;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b11:
			picSelected = R.drawable.carbonselected;
			if (step1) {
				check += 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b12:
			picSelected = R.drawable.singlebondverticalselected;
			if (step1) {
				check += 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			// The step-4 advance turned b12 into a horizontal single bond, so its step-5 highlight
			// matches that picture.
			if (step5) {
				check += 3;
				mButtons[12]
						.setImageResource(R.drawable.singlebondhorizontalselected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b13:
			picSelected = R.drawable.hydrogenselected;
			if (step1) {
				check += 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b14:
			picSelected = R.drawable.singlebondverticalselected;
			if (step1) {
				check += 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			// In step 2, b14 is a group-2 pick, alongside b15.
			if (step2) {
				check += 1;
				multiCorrect2 += 1;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 1;
				multiCorrect2 += 1;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			// From step 4 on, b14 shows a vertical double bond, so the highlight uses the
			// double-bond picture rather than picSelected.
			if (step4) {
				check += 3;
				mButtons[14]
						.setImageResource(R.drawable.doublebondverticalselected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[14]
						.setImageResource(R.drawable.doublebondverticalselected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[14]
						.setImageResource(R.drawable.doublebondverticalselected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b15:
			picSelected = R.drawable.oxygenselected;
			if (step1) {
				check += 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			// Group 2 in step 2, the same group as b14. Picking both is rejected because
			// multiCorrect2 reaches 2.
			if (step2) {
				check += 1;
				multiCorrect2 += 1;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b16:
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check += 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			// b16 is the only group-1 pick in step 2, so a correct step-2 pair is b16 with either
			// b14 or b15.
			if (step2) {
				check += 1;
				multiCorrect1 += 1;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 1;
				multiCorrect1 += 1;
				mButtons[16].setImageResource(R.drawable.lonepairverticalselected);
				checkIfRight();
				break;
			}
			// After step 2, b16 shows a vertical lone pair, so the highlight follows that picture.
			if (step4) {
				check += 3;
				mButtons[16].setImageResource(R.drawable.lonepairverticalselected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[16].setImageResource(R.drawable.lonepairverticalselected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b17:
			picSelected = R.drawable.lonepairhorizontalselected;
			if (step1) {
				check += 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 1;
				multiCorrect1 += 1;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b18:
			picSelected = R.drawable.lonepairverticalselected;
			if (step1) {
				check += 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 1;
				multiCorrect1 += 1;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		// b19 is the only group-2 pick in step 1; a correct step-1 pair is b19 with one of b24,
		// b28 or b29.
		case R.id.b19:
			picSelected = R.drawable.hydrogenselected;
			if (step1) {
				check += 1;
				multiCorrect2 += 1;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b20:
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check += 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b21:
			picSelected = R.drawable.ch2selected;
			if (step1) {
				check += 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b22:
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check += 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b23:
			picSelected = R.drawable.ch3selected;
			if (step1) {
				check += 3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		// In step 1, b24 is in group 1, like b28 and b29. Any two of these together are rejected.
		case R.id.b24:
			picSelected = R.drawable.lonepairverticalselected;
			if (step1) {
				check += 1;
				multiCorrect1 += 1;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b25:
			picSelected = R.drawable.oxygenselected;
			if (step1) {
				check += 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b26:
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check += 3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b27:
			picSelected = R.drawable.hydrogenselected;
			if (step1) {
				check += 3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b28:
			picSelected = R.drawable.lonepairhorizontalselected;
			// In step 1, b28 is a group-1 pick.
			if (step1) {
				check += 1;
				multiCorrect1 += 1;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				check += 3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		case R.id.b29:
			picSelected = R.drawable.lonepairhorizontalselected;
			// In step 1, b29 is a group-1 pick.
			if (step1) {
				check += 1;
				multiCorrect1 += 1;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			// From step 2 on, b29 shows a vertical single bond, so that picture is highlighted
			// instead of picSelected.
			if (step2) {
				check += 3;
				mButtons[29].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
				break;
			}
			if (step3) {
				check += 3;
				mButtons[29].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
				break;
			}
			if (step4) {
				check += 3;
				mButtons[29].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
				break;
			}
			if (step5) {
				check += 3;
				mButtons[29].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
				break;
			}
			if (step6) {
				check += 3;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		// b30 adds nothing to check, so tapping it only highlights it and re-judges the unchanged
		// totals. It never advances a step or costs a strike; for example, after one correct tap
		// check stays 1.
		case R.id.b30:
			picSelected = R.drawable.minus;
			if (step1) {
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step2) {
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step3) {
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step4) {
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step5) {
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			if (step6) {
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
				break;
			}
			break;
		// Any other view id is scored as a wrong pick.
		default:
			check += 3;
			checkIfRight();
			break;
		}
	}

	// This will check if the step selected was correct and move on to the next
	// step if it was.
	private void checkIfRight() {
		// The rejection test runs before the success tests, so two taps from one group (check 2
		// but one counter at 2) are rejected rather than accepted. 1+3 = 4 is a right-plus-wrong
		// pair and 3+3 = 6 is a wrong-plus-wrong pair. A lone wrong tap (3) or lone right tap (1)
		// matches nothing, so judging waits for the second tap.
		if (check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) {
			// Restores the step-1 board. resetStaticPics covers every button except 1, 8, 12, 14,
			// 16 and 29, whose pictures depend on the step, so those six are set explicitly right
			// after it.
			if (step1) {
				resetStaticPics();
				mButtons[29].setImageResource(R.drawable.lonepairhorizontal);
				mButtons[16].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[14].setImageResource(R.drawable.singlebondvertical);
				mButtons[8].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[12].setImageResource(R.drawable.singlebondvertical);
				mButtons[1].setImageResource(R.drawable.doublebondvertical);
				// Flashes or shows a hint before the counters are cleared; the strikes increment
				// below is what lowers the final star rating.
				animateWrong();
				check = 0;
				multiCorrect1 = 0;
				multiCorrect2 = 0;
				strikes += 1;
			}
			else if (step2) {
				// Same as the step-1 restore, except that b29 is now a vertical single bond after
				// the step-1 advance.
				resetStaticPics();
				mButtons[29].setImageResource(R.drawable.singlebondvertical);
				mButtons[16].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[14].setImageResource(R.drawable.singlebondvertical);
				mButtons[8].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[12].setImageResource(R.drawable.singlebondvertical);
				mButtons[1].setImageResource(R.drawable.doublebondvertical);
				animateWrong();
				check = 0;
				strikes += 1;
				multiCorrect1 = 0;
				multiCorrect2 = 0;
			}
			else if (step4) {
				// The step-4 board carries the step-2 changes: b16 is a lone pair and b14 a double
				// bond.
				resetStaticPics();
				mButtons[29].setImageResource(R.drawable.singlebondvertical);
				mButtons[16].setImageResource(R.drawable.lonepairvertical);
				mButtons[14].setImageResource(R.drawable.doublebondvertical);
				mButtons[8].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[12].setImageResource(R.drawable.singlebondvertical);
				mButtons[1].setImageResource(R.drawable.doublebondvertical);
				animateWrong();
				check = 0;
				multiCorrect1 = 0;
				multiCorrect2 = 0;
				strikes += 1;
			}
			else if (step5) {
				// The step-5 board adds the step-4 changes: b8 is a double bond and b12 a
				// horizontal single bond.
				resetStaticPics();
				mButtons[29].setImageResource(R.drawable.singlebondvertical);
				mButtons[16].setImageResource(R.drawable.lonepairvertical);
				mButtons[14].setImageResource(R.drawable.doublebondvertical);
				mButtons[8].setImageResource(R.drawable.doublebondhorizontal);
				mButtons[12].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[1].setImageResource(R.drawable.doublebondvertical);
				animateWrong();
				check = 0;
				multiCorrect1 = 0;
				multiCorrect2 = 0;
				strikes += 1;
			}
		}
		else if (check == 2 && step1) {
			// Step 1 accepted. b19 slides to b29's position shifted by the Dp2px.dp2px offset of
			// 30 in y, and b30 slides beside b17. The targets are read from the other buttons' x
			// and y at this moment, so a button that has already moved changes where these land.
			ObjectAnimator.ofFloat(mButtons[19], "x",
					mButtons[19].getX(),(int) mButtons[29].getX() + Dp2px.dp2px(0, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[19], "y",
					mButtons[19].getY(),(int) mButtons[29].getY() + Dp2px.dp2px(30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[30], "x",
					mButtons[30].getX(),(int) mButtons[17].getX() + Dp2px.dp2px(30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[30], "y",
					mButtons[30].getY(),(int) mButtons[17].getY() + Dp2px.dp2px(0, this)).setDuration(1500).start();
			// The six step-dependent pictures now show the step-2 board; b29 changes from a lone
			// pair to a vertical single bond.
			mButtons[29].setImageResource(R.drawable.singlebondvertical);
			mButtons[16].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[14].setImageResource(R.drawable.singlebondvertical);
			mButtons[8].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[12].setImageResource(R.drawable.singlebondvertical);
			mButtons[1].setImageResource(R.drawable.doublebondvertical);
			// Called after the six explicit pictures; it does not touch them, so the order here
			// does not matter.
			resetStaticPics();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			// All six flags are written so that only step2 stays true, and wrongTries restarts so
			// the hint count begins again for the new step.
			step1 = false;
			step2 = true;
			step3 = false;
			step4 = false;
			step5 = false;
			step6 = false;
			wrongTries = 0;
		}
		else if (check == 2 && step2) {
			ObjectAnimator.ofFloat(mButtons[30], "x",
					mButtons[30].getX(),(int) mButtons[18].getX() + Dp2px.dp2px(0, this)).setDuration(1500).start();
			// Kept in a variable so a listener can be attached; the x animator above runs
			// alongside it without one.
			ObjectAnimator translateY = ObjectAnimator.ofFloat(mButtons[30], "y",
					mButtons[30].getY(),(int) mButtons[18].getY() + Dp2px.dp2px(30, this));
			// The move to step 4 happens only when this slide ends. For the 1500 ms before that,
			// no step flag is true and check, multiCorrect1 and multiCorrect2 are already 0, so
			// clicks in that window are not scored.
			translateY.addListener(new AnimatorListener() {
				
				@Override
				public void onAnimationEnd(Animator animation) {
					// Runs once b30 has reached b18. It sets the step-4 board, hides b17 and sends
					// b30 on a second slide beside b12.
					resetStaticPics();
					mButtons[29].setImageResource(R.drawable.singlebondvertical);
					mButtons[16].setImageResource(R.drawable.lonepairvertical);
					mButtons[14].setImageResource(R.drawable.doublebondvertical);
					mButtons[8].setImageResource(R.drawable.singlebondhorizontal);
					mButtons[12].setImageResource(R.drawable.singlebondvertical);
					mButtons[1].setImageResource(R.drawable.doublebondvertical);
					mButtons[17].setVisibility(View.INVISIBLE);
					// Inside the anonymous listener, this refers to the listener, so
					// getBaseContext() supplies the Context passed to Dp2px.dp2px.
					ObjectAnimator.ofFloat(mButtons[30], "x",
							mButtons[30].getX(),(int) mButtons[12].getX() + Dp2px.dp2px(30, getBaseContext())).setDuration(1500).start();
					ObjectAnimator.ofFloat(mButtons[30], "y",
							mButtons[30].getY(),(int) mButtons[12].getY() + Dp2px.dp2px(0, getBaseContext())).setDuration(1500).start();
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
				}
				
				@Override
				public void onAnimationCancel(Animator animation) {
					
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
					
				}

				@Override
				public void onAnimationStart(Animator animation) {
					
				}
			});
			// The listener fires only when this 1500 ms slide finishes; the lines below run at
			// once and set the board shown during the slide.
			translateY.setDuration(1500).start();
			// The board shown during the slide: b16 is already a lone pair but b14 is still a
			// single bond, which the listener later turns into a double bond.
			resetStaticPics();
			mButtons[29].setImageResource(R.drawable.singlebondvertical);
			mButtons[16].setImageResource(R.drawable.lonepairvertical);
			mButtons[14].setImageResource(R.drawable.singlebondvertical);
			mButtons[8].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[12].setImageResource(R.drawable.singlebondvertical);
			mButtons[1].setImageResource(R.drawable.doublebondvertical);
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			// Only step2 is cleared here; the listener later sets step4. This is why no flag is
			// true for the length of the slide.
			step2 = false;
		}
		else if (check == 2 && step4) {
			// Step 4 accepted. b0 to b9 each move 60 right and 30 up from their own positions,
			// each by Dp2px.dp2px offsets, over 1500 ms.
			ObjectAnimator.ofFloat(mButtons[0], "x",
					mButtons[0].getX(),(int) mButtons[0].getX() + Dp2px.dp2px(60, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[0], "y",
					mButtons[0].getY(),(int) mButtons[0].getY() + Dp2px.dp2px(-30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[1], "x",
					mButtons[1].getX(),(int) mButtons[1].getX() + Dp2px.dp2px(60, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[1], "y",
					mButtons[1].getY(),(int) mButtons[1].getY() + Dp2px.dp2px(-30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[2], "x",
					mButtons[2].getX(),(int) mButtons[2].getX() + Dp2px.dp2px(60, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[2], "y",
					mButtons[2].getY(),(int) mButtons[2].getY() + Dp2px.dp2px(-30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[3], "x",
					mButtons[3].getX(),(int) mButtons[3].getX() + Dp2px.dp2px(60, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[3], "y",
					mButtons[3].getY(),(int) mButtons[3].getY() + Dp2px.dp2px(-30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[4], "x",
					mButtons[4].getX(),(int) mButtons[4].getX() + Dp2px.dp2px(60, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[4], "y",
					mButtons[4].getY(),(int) mButtons[4].getY() + Dp2px.dp2px(-30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[5], "x",
					mButtons[5].getX(),(int) mButtons[5].getX() + Dp2px.dp2px(60, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[5], "y",
					mButtons[5].getY(),(int) mButtons[5].getY() + Dp2px.dp2px(-30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[6], "x",
					mButtons[6].getX(),(int) mButtons[6].getX() + Dp2px.dp2px(60, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[6], "y",
					mButtons[6].getY(),(int) mButtons[6].getY() + Dp2px.dp2px(-30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[7], "x",
					mButtons[7].getX(),(int) mButtons[7].getX() + Dp2px.dp2px(60, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[7], "y",
					mButtons[7].getY(),(int) mButtons[7].getY() + Dp2px.dp2px(-30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[8], "x",
					mButtons[8].getX(),(int) mButtons[8].getX() + Dp2px.dp2px(60, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[8], "y",
					mButtons[8].getY(),(int) mButtons[8].getY() + Dp2px.dp2px(-30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[9], "x",
					mButtons[9].getX(),(int) mButtons[9].getX() + Dp2px.dp2px(60, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[9], "y",
					mButtons[9].getY(),(int) mButtons[9].getY() + Dp2px.dp2px(-30, this)).setDuration(1500).start();
			// b30 moves further, 150 right and 30 up, so it keeps clear of the shifted group.
			ObjectAnimator.ofFloat(mButtons[30], "x",
					mButtons[30].getX(),(int) mButtons[30].getX() + Dp2px.dp2px(150, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[30], "y",
					mButtons[30].getY(),(int) mButtons[30].getY() + Dp2px.dp2px(-30, this)).setDuration(1500).start();
			// b12 and b13 are placed relative to b11's current position (30 and 60 to its right),
			// not relative to their own.
			ObjectAnimator.ofFloat(mButtons[12], "x",
					mButtons[12].getX(),(int) mButtons[11].getX() + Dp2px.dp2px(30, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[12], "y",
					mButtons[12].getY(),(int) mButtons[11].getY() + Dp2px.dp2px(0, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[13], "x",
					mButtons[13].getX(),(int) mButtons[11].getX() + Dp2px.dp2px(60, this)).setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[13], "y",
					mButtons[13].getY(),(int) mButtons[11].getY() + Dp2px.dp2px(0, this)).setDuration(1500).start();
			resetStaticPics();
			mButtons[29].setImageResource(R.drawable.singlebondvertical);
			mButtons[16].setImageResource(R.drawable.lonepairvertical);
			mButtons[14].setImageResource(R.drawable.doublebondvertical);
			mButtons[8].setImageResource(R.drawable.doublebondhorizontal);
			mButtons[12].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[1].setImageResource(R.drawable.doublebondvertical);
			// b10 is hidden. resetStaticPics still sets its picture on later calls but never makes
			// it visible again.
			mButtons[10].setVisibility(View.INVISIBLE);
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
		}
		else if (check == 2 && step5) {
			// Step 5 accepted. b30 slides to 30 right of b4, and the end of its y slide triggers
			// animateComplete.
			ObjectAnimator.ofFloat(mButtons[30], "x",
					mButtons[30].getX(),(int) mButtons[4].getX() + Dp2px.dp2px(30, this)).setDuration(1500).start();
			ObjectAnimator translateY = ObjectAnimator.ofFloat(mButtons[30], "y",
					mButtons[30].getY(),(int) mButtons[4].getY() + Dp2px.dp2px(0, this));
			translateY.addListener(new AnimatorListener(){
				@Override
				public void onAnimationEnd(Animator animation){
					// Called only after the full 1500 ms slide, so the rating appears once the
					// last move has finished.
					animateComplete();
				}

				@Override
				public void onAnimationCancel(Animator animation) {
					
				}
				
				@Override
				public void onAnimationRepeat(Animator animation){
					
				}
				
				@Override
				public void onAnimationStart(Animator animation){
					
				}
			});
			translateY.setDuration(1500).start();
			resetStaticPics();
			mButtons[29].setImageResource(R.drawable.singlebondvertical);
			mButtons[16].setImageResource(R.drawable.lonepairvertical);
			mButtons[14].setImageResource(R.drawable.doublebondvertical);
			mButtons[8].setImageResource(R.drawable.doublebondhorizontal);
			mButtons[12].setImageResource(R.drawable.singlebondhorizontal);
			// b1 turns from a double bond into a single bond, the only change to b1 in any step.
			mButtons[1].setImageResource(R.drawable.singlebondvertical);
			// b4 is made visible as the final picture.
			mButtons[4].setVisibility(View.VISIBLE);
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			step1 = false;
			step2 = false;
			step3 = false;
			step4 = false;
			step5 = false;
			// step6 is set while the last slide runs. checkIfRight has no branch for step6, so
			// taps then only change pictures until animateComplete makes the board unclickable.
			step6 = true;
			wrongTries = 0;
		}
	}

	// This will reset the beginning array with the normal pics before changing it
	// during a calculation
	@SuppressWarnings("cast")
	private void resetStaticPics() {
		// Sets 25 buttons to their plain pictures. Buttons 1, 8, 12, 14, 16 and 29 are left out
		// because their pictures change between steps, so callers set them just after calling
		// this. Visibility and position are not touched, so hidden or moved buttons stay as they
		// are.
		mButtons[0].setImageResource(R.drawable.carbon);
		mButtons[2].setImageResource(R.drawable.oxygen);
		mButtons[3].setImageResource(R.drawable.lonepairvertical);
		mButtons[4].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[5].setImageResource(R.drawable.lonepairvertical);
		mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[7].setImageResource(R.drawable.hydrogen);
		mButtons[9].setImageResource(R.drawable.ch2);
		mButtons[10].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[11].setImageResource(R.drawable.carbon);
		mButtons[13].setImageResource(R.drawable.hydrogen);
		mButtons[15].setImageResource(R.drawable.oxygen);
		mButtons[17].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[18].setImageResource(R.drawable.lonepairvertical);
		mButtons[19].setImageResource(R.drawable.hydrogen);
		mButtons[20].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[21].setImageResource(R.drawable.ch2);
		mButtons[22].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[23].setImageResource(R.drawable.ch3);
		mButtons[24].setImageResource(R.drawable.lonepairvertical);
		mButtons[25].setImageResource(R.drawable.oxygen);
		mButtons[26].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[27].setImageResource(R.drawable.hydrogen);
		mButtons[28].setImageResource(R.drawable.lonepairhorizontal);
		// Clears any highlight left on b30 from a tap.
		mButtons[30].setImageResource(R.drawable.minus);
	}

	/**
	 * Launches a new LCL31 and finishes this one, so every field, flag and counter starts from its
	 * initial value.
	 */
	public void replay(View target) {
		target.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent myIntent = new Intent(this, LCL31.class);
		startActivity(myIntent);
		finish();

	}

	/**
	 * Moves on to the FlashCard screen with levelKey "lcl32" and finishes this level.
	 */
	public void next(View target) {
		target.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent myIntent = new Intent(this, FlashCard.class);
		myIntent.putExtra("levelKey", "lcl32");
		startActivity(myIntent);
		finish();

	}

	/**
	 * Opens MainMenu and finishes this level, discarding its progress.
	 */
	public void mainMenu(View target) {
		target.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent myIntent = new Intent(this, MainMenu.class);
		startActivity(myIntent);
		finish();

	}

	// This will play a little fade animation for incorrect answers and show a
	// hint dialog after too many wrong tries
	public void animateWrong() {
		// The first seven rejections in a step blink. The eighth shows the hint and sets
		// wrongTries to 2, so after that the hint appears on every sixth rejection (3 to 7 blink,
		// 8 shows it). Each step advance resets it to 0.
		wrongTries += 1;
		if (wrongTries <= 7) {
			wrong.setVisibility(View.VISIBLE);
			// The animator then fades from fully opaque to 0 over 1000 ms. The view stays VISIBLE
			// but ends transparent, so it is unseen between rejections.
			wrong.setAlpha(0.0f);
			ObjectAnimator animBlink = ObjectAnimator.ofFloat(wrong, "alpha",
					1, 0);
			animBlink.setDuration(1000).start();
		} else if(wrongTries > 7) {
			wrongTries = 2;
			System.gc();
			final Dialog dialog = new Dialog(this);
	        dialog.setContentView(R.layout.menutoast);
	        TextView text = (TextView) dialog.findViewById(R.id.toasttextView);
	        ImageButton dialogButton = (ImageButton) dialog.findViewById(R.id.clipboardimageView);
	        // Transparent window background with no dimming, so the board stays fully visible
	        // behind the hint.
	        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	         
	        // The dialog's own button is its only close path set here.
	        dialogButton.setOnClickListener(new OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                dialog.dismiss();
	                System.gc();
	            }
	        }); 
	      dialog.show();
	      // The hint text is chosen by the current step flag; for step 6 it is empty.
	      if (step1){
	    	  text.setText("Hydroxide will deprotonate the Alcohol.");
	      }
	     else if (step2) {
	    	  text.setText("Oxygen will grab the remaining electrons.");
	      }
	      else if (step4) {
	    	  // Html.fromHtml renders the 2 in CH2 as a small subscript; this deprecated call is
	    	  // covered by the class-level deprecation suppression.
	    	  text.setText(Html.fromHtml("Click the Carbon - CH<sub><small>2</small></sub> bond above the negative sign, then click the CH<sub><small>2</small></sub> group to the right.  "));
	      }
	      else if (step5) {
	    	  text.setText("Oxygen will pull a pair of electrons from the double bond.");
	      }
	      else if (step6) {
	    	  text.setText("");
	      }
		}

	}

	
	// This will show the end-of-level buttons and the star rating earned from
	// the number of strikes, and save the rating
	public void animateComplete() {
		// Reveals the end-of-level buttons, which start their fade from alpha 0 further down.
		menu.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
		replay.setVisibility(View.VISIBLE);
		// Making all 31 board buttons unclickable stops any further scoring once the level is
		// complete.
		for (int i = 0; i < idArray.length; i++) {
			mButtons[i].setClickable(false);
		}
		// The rating is stored under the key "lcl31" and written with
		// commit, which blocks until it is saved.
		SharedPreferences pref = getSharedPreferences(
				"com.bribevel.stars", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// 0 or 1 strikes earns 3 stars, 2 to 5 earns 2, and 6 or more earns 1. For example, 3
		// strikes saves 2 and shows stars2. The three ranges cover every count from 0 up.
		if (strikes <= 1) {
			editor.putInt("lcl31", 3);
			editor.commit();
			stars3.setVisibility(View.VISIBLE);
		} else if (strikes <= 5 && strikes >= 2) {
			editor.putInt("lcl31", 2);
			editor.commit();
			stars2.setVisibility(View.VISIBLE);
		} else if (strikes >= 6) {
			editor.putInt("lcl31", 1);
			editor.commit();
			stars1.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < idArray.length; i++) {
			// Fades each of the 31 board buttons to 0.2 alpha over 2000 ms, leaving the end
			// buttons and stars prominent.
			if (i != 48 && i != 49 && i != 50 && i != 51 && i != 52 && i != 53) {
				ObjectAnimator.ofFloat(mButtons[i], "alpha", 1, .2f)
						.setDuration(2000).start();
			}
		}
		// All three star images are faded in, but only the one made VISIBLE above can be seen.
		ObjectAnimator animMenu = ObjectAnimator.ofFloat(menu, "alpha", 0, 1);
		ObjectAnimator animNext = ObjectAnimator.ofFloat(next, "alpha", 0, 1);
		ObjectAnimator animReplay = ObjectAnimator.ofFloat(replay, "alpha", 0,
				1);
		ObjectAnimator animStars1 = ObjectAnimator.ofFloat(stars1, "alpha", 0,
				1);
		ObjectAnimator animStars2 = ObjectAnimator.ofFloat(stars2, "alpha", 0,
				1);
		ObjectAnimator animStars3 = ObjectAnimator.ofFloat(stars3, "alpha", 0,
				1);
		animMenu.setDuration(2000).start();
		animNext.setDuration(2000).start();
		animReplay.setDuration(2000).start();
		animStars1.setDuration(2000).start();
		animStars2.setDuration(2000).start();
		animStars3.setDuration(1000).start();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// The settings item is consumed with no action; any other item falls through to the
		// default handling.
		case R.id.action_settings:
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onBackPressed(){
			Intent myIntent = new Intent(this, FlashCard.class);
			myIntent.putExtra("levelKey", "lcl31");
			startActivity(myIntent);
			finish();
	}

}
