/*
 * Runs one step-by-step reaction-mechanism puzzle. The player taps drawn atoms, bonds and lone
 * pairs, and each tap is scored against whichever of six step flags is set. onClick adds 1 to
 * check for a right tap or 3 for a wrong one, shows the tapped button highlighted, then calls
 * checkIfRight. That call either waits for a second tap, counts a strike and clears the
 * highlights, or advances the step and may slide buttons with animations. Once step five is
 * solved, animateComplete blocks further taps, turns the strike count into a one-to-three star
 * rating saved in shared preferences, and fades in the menu, next and replay buttons.
 */
package com.bribevel.chemistrylab.L102;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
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
 * All game state lives in the fields below. replay starts a fresh instance, which begins again at
 * step one with zero strikes.
 */
public class LCL15 extends Activity implements OnClickListener {
	DrawerLayout mDrawerLayout;
	/**
	 * stars1, stars2 and stars3 show the one-, two- and three-star results, and animateComplete
	 * makes exactly one of them visible. wrong is the image flashed for a wrong answer.
	 */
	ImageView stars1, stars2, stars3, wrong;
	/**
	 * animateComplete sets these three visible and fades them in from transparent.
	 */
	ImageButton menu, next, replay;

	/**
	 * Index i holds R.id.bi, so mButtons[i] is always the button with id bi. onClick, checkIfRight
	 * and resetStaticPics all address buttons by these indices, so reordering this array would
	 * make every step react to the wrong buttons.
	 */
	private final int[] idArray = { R.id.b0, R.id.b1, R.id.b2, R.id.b3,
			R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b10,
			R.id.b11, R.id.b12, R.id.b13, R.id.b14, R.id.b15, R.id.b16,
			R.id.b17, R.id.b18, R.id.b19, R.id.b20, R.id.b21, R.id.b22,
			R.id.b23, R.id.b24, R.id.b25, R.id.b26, R.id.b27, R.id.b28,
			R.id.b29, R.id.b30, R.id.b31, R.id.b32

	};

	/**
	 * Filled in onCreate with one slot per id, 33 in all.
	 */
	private ImageButton[] mButtons = new ImageButton[idArray.length];
	/**
	 * The highlighted image for the button just tapped. Each button case of onClick sets it before
	 * the tap is scored.
	 */
	public Integer picSelected = 0;
	/**
	 * Running score of the current two-tap attempt: +1 per right tap, +3 per wrong tap, reset to 0
	 * whenever checkIfRight reaches a decision. During steps one to five it only takes the values
	 * 0, 1, 2, 3, 4 and 6.
	 */
	public Integer check = 0;
	/**
	 * Wrong answers across the whole puzzle. A step change never resets it, and animateComplete
	 * turns it into the star rating.
	 */
	public Integer strikes = 0;
	/**
	 * multiCorrect1 and multiCorrect2 count right taps in the first and second answer group of the
	 * current step. Either one reaching 2 means both right taps came from the same group, and
	 * checkIfRight treats that as wrong even though check is then 2.
	 */
	public Integer multiCorrect1 = 0;
	public Integer multiCorrect2 = 0;
	/**
	 * Wrong answers within the current step only. It is reset to 0 on each step change and decides
	 * when animateWrong swaps the flash for a hint dialog.
	 */
	public Integer wrongTries = 0;


	/**
	 * Exactly one of these six flags is true at a time, because every advancing branch of
	 * checkIfRight writes all six. Step six has no branch in checkIfRight and is reached only when
	 * the puzzle is complete.
	 */
	public Boolean step1 = true;
	public Boolean step2 = false;
	public Boolean step3 = false;
	public Boolean step4 = false;
	public Boolean step5 = false;
	public Boolean step6 = false;

	/**
	 * Each id in idArray must exist in R.layout.lcl15 as an ImageButton. Otherwise the cast or
	 * setOnClickListener below throws during creation.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lcl15);

		// Registers this activity as the click listener of every board button, so all taps arrive
		// in onClick.
		int i = 0;
		while (i < idArray.length) {
			mButtons[i] = (ImageButton) findViewById(idArray[i]);
			mButtons[i].setOnClickListener(this);
			i++;
		}

		wrong = (ImageView) findViewById(R.id.wrong);
		stars1 = (ImageView) findViewById(R.id.stars1);
		stars2 = (ImageView) findViewById(R.id.stars2);
		stars3 = (ImageView) findViewById(R.id.stars3);
		menu = (ImageButton) findViewById(R.id.menu);
		next = (ImageButton) findViewById(R.id.next);
		replay = (ImageButton) findViewById(R.id.replay);

		// The scrim colour is drawn over the content while the drawer is open.
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerLayout.setScrimColor(ContextCompat.getColor(this,
				R.color.slideoutcolor));

		// smallestScreenWidthDp does not change with rotation, so the same shrink factor applies
		// in either orientation.
		Resources resources = getResources();
		Configuration configuration = resources.getConfiguration();
		float screenSmallest = configuration.smallestScreenWidthDp;
		double scale = screenSmallest / (double) 360;
		// Buttons are only shrunk, never enlarged. The factor is the smallest screen width over
		// 360 dp. On a 320 dp screen scale is about 0.889, so a max height of 90 px becomes 80.
		if (scale < 1) {
			// Each button's current max height is multiplied by the factor and rounded, once per
			// onCreate.
			for (int b = 0; b < idArray.length; b++) {
				int maxHeight = mButtons[b].getMaxHeight();
				mButtons[b].setMaxHeight((int) Math.round(maxHeight * scale));
			}
		}
	}

	/**
	 * Scores one tap. Every button case follows the same pattern: remember the highlight image,
	 * then for the active step add 1 and bump multiCorrect1 or multiCorrect2 if the button is one
	 * of that step's answers, or add 3 otherwise, then show the highlight and let checkIfRight
	 * decide. For example, in step one tapping b22 and then b21 gives check 1 + 1 = 2 with one tap
	 * in each group, so the step advances. Tapping the same button twice counts twice.
	 */
	@Override
	public void onClick(View v) {
		v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

		// Cases match on view id, and the index used with mButtons in each case must be that id's
		// position in idArray.
		switch (v.getId()) {

		//Chlorines
		case R.id.b0:// chlorine
			// b0 is an answer only in step four, in the second group, paired with one of b27, b29,
			// b30 or b31. In every other step it scores 3.
			picSelected = R.drawable.chlorineselected;
			if (step1) {
				check = check + 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}
			break;

			//Oxygens
		case R.id.b21:// oxygen
			// b21 and b26 are the second-group answers of step one. Either one paired with a
			// first-group tap advances.
			picSelected = R.drawable.oxygenselected;
			if (step1) {
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b12:// oxygen
			picSelected = R.drawable.oxygenselected;
			// b12 is right only in step three, in the second group, and pairs with b11.
			if (step1) {
				check = check + 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			//Carbons
		case R.id.b9:// carbon
			// b9 and b19 are never an answer, so any tap on them adds 3.
			picSelected = R.drawable.carbonselected;
			if (step1) {
				check = check + 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b19:// carbon
			picSelected = R.drawable.carbonselected;
			if (step1) {
				check = check + 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			//non bonds
		case R.id.b26:// H+
			picSelected = R.drawable.hydrogenselected;
			if (step1) {
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b32:// minus sign
			// b32 and b10 neither add to check nor touch the group counters. Re-running
			// checkIfRight on an unchanged check of 0, 1 or 3 matches no branch, so the tap has no
			// effect on scoring. The image set is the same one resetStaticPics restores.
			picSelected = R.drawable.minus;
			if (step1) {
				mButtons[32].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				mButtons[32].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				mButtons[32].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				mButtons[32].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				mButtons[32].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				mButtons[32].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b10:// plus sign
			picSelected = R.drawable.plus;
			if (step1) {
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			//lone pairs
		case R.id.b1:// lone pair horizontal
			picSelected = R.drawable.lonepairhorizontalselected;
			if (step1) {
				check = check + 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b3:// lone pair horizontal
			picSelected = R.drawable.lonepairhorizontalselected;
			if (step1) {
				check = check + 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b6:// lone pair horizontal
			picSelected = R.drawable.lonepairhorizontalselected;
			if (step1) {
				check = check + 3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b13:// lone pair horizontal
			picSelected = R.drawable.lonepairhorizontalselected;
			// b13 is right only in step two, in the first group, alongside b27. b28 supplies the
			// second group.
			if (step1) {
				check = check + 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b29:// lone pair horizontal
			picSelected = R.drawable.lonepairhorizontalselected;
			// b29, b30 and b31 are first-group answers of step four, as is b27. Any one of them
			// paired with b0 advances.
			if (step1) {
				check = check + 3;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b30:// lone pair horizontal
			picSelected = R.drawable.lonepairhorizontalselected;
			if (step1) {
				check = check + 3;
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		// b28 is the only second-group answer of step two.
		case R.id.b28:// chlorine
			picSelected = R.drawable.chlorineselected;
			if (step1) {
				check = check + 3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b22:// lone pair vertical
			picSelected = R.drawable.lonepairverticalselected;
			// b22, b23, b24, b25 and b20 are the first-group answers of step one. Tapping two of
			// them gives check 2 but multiCorrect1 2, which counts as wrong.
			if (step1) {
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b23:// lone pair vertical
			picSelected = R.drawable.lonepairverticalselected;
			if (step1) {
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b24:// lone pair vertical
			picSelected = R.drawable.lonepairverticalselected;
			if (step1) {
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b2:// lone pair vertical
			picSelected = R.drawable.lonepairverticalselected;
			if (step1) {
				check = check + 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b31:// lone pair vertical
			picSelected = R.drawable.lonepairverticalselected;
			if (step1) {
				check = check + 3;
				mButtons[31].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[31].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[31].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[31].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[31].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[31].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		// b27's highlight follows its resting image. It is a horizontal single bond in steps one,
		// two, five and six and a vertical lone pair in steps three and four, matching what
		// checkIfRight shows there. It is right in step two and step four, both in the first
		// group.
		case R.id.b27:// single bond
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check = check + 3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[27].setImageResource(R.drawable.lonepairverticalselected);
				checkIfRight();
			} else if (step4) {
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[27].setImageResource(R.drawable.lonepairverticalselected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		// b4 is right only in step five, in the first group with b8 as partner. Solving that step
		// hides it.
		case R.id.b4:// single bond
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check = check + 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b14:// single bond
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check = check + 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			}
			break;

		case R.id.b25:// lone pair, single bond after the first step
			picSelected = R.drawable.lonepairverticalselected;
			// Right only in step one. From step two on, checkIfRight gives it a horizontal single
			// bond, so the highlight matches that.
			if (step1) {
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[25].setImageResource(R.drawable.singlebondhorizontalselected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[25].setImageResource(R.drawable.singlebondhorizontalselected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[25].setImageResource(R.drawable.singlebondhorizontalselected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[25].setImageResource(R.drawable.singlebondhorizontalselected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			}
			break;
			//double bonds
		case R.id.b20:// double bond
			picSelected = R.drawable.doublebondverticalselected;
			if (step1) {
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		// b11 is right only in step three, in the first group. From step four on, checkIfRight
		// shows it as a vertical single bond, so its highlight switches too.
		case R.id.b11:// double bond
			picSelected = R.drawable.doublebondverticalselected;
			if (step1) {
				check = check + 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[11].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[11].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[11].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}
			break;

		//Angled bonds
		case R.id.b7:// single bond
			// b7, b18, b15, b17, b5 and b16 are never an answer and score 3 in every step.
			picSelected = R.drawable.singlebond45downselected;
			if (step1) {
				check = check + 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		// b8 is right only in step five, in the second group. Solving that step turns its resting
		// image into a double bond.
		case R.id.b8:// single bond
			picSelected = R.drawable.singlebond45upselected;
			if (step1) {
				check = check + 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b18:// single bond
			picSelected = R.drawable.singlebond45upselected;
			if (step1) {
				check = check + 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b15:// CH2
			picSelected = R.drawable.ch2selected;
			if (step1) {
				check = check + 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b17:// CH2
			picSelected = R.drawable.ch2selected;
			if (step1) {
				check = check + 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b5:// Nitrogen atom
			picSelected = R.drawable.nitrogenselected;
			if (step1) {
				check = check + 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b16:// singlebond vertical
			picSelected = R.drawable.singlebondverticalselected;
			if (step1) {
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		// Any other id scores as a wrong tap and leaves all images unchanged.
		default:
			check = check + 3;
			checkIfRight();
			break;
		}
	}

	// check sums the picks: 1 for a right one, 3 for a wrong one. Two right
	// picks (check == 2) advance the step; 4, 6 or two picks from the same
	// group count as a wrong answer.
	private void checkIfRight() {
		// Each step has a wrong test and a right test, and the wrong test comes first. Two taps in
		// the same group also give check 2, so testing check == 2 first would let that pair
		// advance. Trace: in step one, b22 then b23 gives check 2 and multiCorrect1 2, so this
		// branch counts a strike. After a single tap check is 1 or 3, which matches nothing, so
		// the code waits for a second tap.
		if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step1) {
				// The four step-dependent buttons get their step-one resting images.
				// resetStaticPics never touches indices 8, 11, 25 or 27, so the order of these
				// calls against it does not matter.
				mButtons[11].setImageResource(R.drawable.doublebondvertical);
				mButtons[25].setImageResource(R.drawable.lonepairvertical);
				mButtons[27].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[8].setImageResource(R.drawable.singlebond45up);
				resetStaticPics();
				animateWrong();
				// Clearing check and both group counters starts a fresh two-tap attempt in the
				// same step.
				check = 0;
				multiCorrect1 = 0;
				multiCorrect2 = 0;
				// animateWrong has already counted this miss in wrongTries. strikes keeps counting
				// across steps.
				strikes++;
		} 
			else if (check == 2 && step1){
				// Slides button 26 over 1.5 s so that it sits to the right of button 25, at 25's x
				// plus Dp2px.dp2px of 30 and at 25's y. The x and y animators start together, so
				// the move is diagonal.
				ObjectAnimator.ofFloat(mButtons[26], "x", mButtons[26].getX(), (int) mButtons[25].getX()+Dp2px.dp2px(30, this)).setDuration(1500).start();
		        ObjectAnimator.ofFloat(mButtons[26], "y", mButtons[26].getY(), (int) mButtons[25].getY()+Dp2px.dp2px(0, this)).setDuration(1500).start();
				resetStaticPics();
				mButtons[11].setImageResource(R.drawable.doublebondvertical);
				mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[27].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[8].setImageResource(R.drawable.singlebond45up);
				// The minus and plus signs are made visible once step one is solved.
				mButtons[32].setVisibility(View.VISIBLE);
				mButtons[10].setVisibility(View.VISIBLE);
				check = 0;
				multiCorrect1 = 0;
				multiCorrect2 = 0;
				// All six flags are written, so only step two is set afterwards.
				step1 = false;
				step2 = true;
				step3 = false;
				step4 = false;
				step5 = false;
				step6 = false;
				// wrongTries restarts, so hint timing counts from zero in the new step.
				wrongTries=0;
			}
			else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step2){
					resetStaticPics();
					mButtons[11].setImageResource(R.drawable.doublebondvertical);
					mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
					mButtons[27].setImageResource(R.drawable.singlebondhorizontal);
					mButtons[8].setImageResource(R.drawable.singlebond45up);
					animateWrong();
					check = 0;
					strikes++;
					multiCorrect1 = 0;
					multiCorrect2 = 0;
			}
			else if (check == 2 && step2){
				// Solving step two turns b27 from a single bond into a vertical lone pair. No
				// button moves.
				mButtons[11].setImageResource(R.drawable.doublebondvertical);
				mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[27].setImageResource(R.drawable.lonepairvertical);
				mButtons[8].setImageResource(R.drawable.singlebond45up);
				resetStaticPics();
				check = 0;
				multiCorrect1 = 0;
				multiCorrect2 = 0;
				step1 = false;
				step2 = false;
				step3 = true;
				step4 = false;
				step5 = false;
				step6 = false;
				wrongTries=0;
			}
			else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step3){
					resetStaticPics();
					mButtons[11].setImageResource(R.drawable.doublebondvertical);
					mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
					mButtons[27].setImageResource(R.drawable.lonepairvertical);
					mButtons[8].setImageResource(R.drawable.singlebond45up);
					animateWrong();
					check = 0;
					strikes++;
					multiCorrect1 = 0;
					multiCorrect2 = 0;
			}
			else if (check == 2 && step3){
				// Moves the plus sign, button 10, so that it sits right of button 9, at the same
				// offset rule used for button 26 in step one.
				ObjectAnimator.ofFloat(mButtons[10], "x", mButtons[10].getX(), (int) mButtons[9].getX()+Dp2px.dp2px(30, this)).setDuration(1500).start();
		        ObjectAnimator.ofFloat(mButtons[10], "y", mButtons[10].getY(), (int) mButtons[9].getY()+Dp2px.dp2px(0, this)).setDuration(1500).start();
				resetStaticPics();
				// b11 changes from a double bond to a vertical single bond.
				mButtons[11].setImageResource(R.drawable.singlebondvertical);
				mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[27].setImageResource(R.drawable.lonepairvertical);
				mButtons[8].setImageResource(R.drawable.singlebond45up);
				// b13 is made visible here. It is the first-group answer of step two.
				mButtons[13].setVisibility(View.VISIBLE);
				check = 0;
				multiCorrect1 = 0;
				multiCorrect2 = 0;
				step1 = false;
				step2 = false;
				step3 = false;
				step4 = true;
				step5 = false;
				step6 = false;
				wrongTries=0;
			}
			else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step4){
					resetStaticPics();
					mButtons[11].setImageResource(R.drawable.singlebondvertical);
					mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
					mButtons[27].setImageResource(R.drawable.lonepairvertical);
					mButtons[8].setImageResource(R.drawable.singlebond45up);
					animateWrong();
					check = 0;
					strikes++;
					multiCorrect1 = 0;
					multiCorrect2 = 0;
			}
			else if (check == 2 && step4){
				// Moves buttons 0 to 3 as one cluster placed relative to button 27. Button 0 lands
				// 30 left of 27 on its row, 1 and 3 sit directly above and below 0 (y offsets -30
				// and +30), and 2 sits one further step left at -60. Because every target is taken
				// from 27's position, the cluster keeps its shape wherever 27 is laid out.
				ObjectAnimator.ofFloat(mButtons[0], "x", mButtons[0].getX(), (int) mButtons[27].getX()+Dp2px.dp2px(-30, this)).setDuration(1500).start();
		        ObjectAnimator.ofFloat(mButtons[0], "y", mButtons[0].getY(), (int) mButtons[27].getY()+Dp2px.dp2px(0, this)).setDuration(1500).start();
		        
		        ObjectAnimator.ofFloat(mButtons[1], "x", mButtons[1].getX(), (int) mButtons[27].getX()+Dp2px.dp2px(-30, this)).setDuration(1500).start();
		        ObjectAnimator.ofFloat(mButtons[1], "y", mButtons[1].getY(), (int) mButtons[27].getY()+Dp2px.dp2px(-30, this)).setDuration(1500).start();
		        
		        ObjectAnimator.ofFloat(mButtons[2], "x", mButtons[2].getX(), (int) mButtons[27].getX()+Dp2px.dp2px(-60, this)).setDuration(1500).start();
		        ObjectAnimator.ofFloat(mButtons[2], "y", mButtons[2].getY(), (int) mButtons[27].getY()+Dp2px.dp2px(0, this)).setDuration(1500).start();
		        
		        ObjectAnimator.ofFloat(mButtons[3], "x", mButtons[3].getX(), (int) mButtons[27].getX()+Dp2px.dp2px(-30, this)).setDuration(1500).start();
		        ObjectAnimator.ofFloat(mButtons[3], "y", mButtons[3].getY(), (int) mButtons[27].getY()+Dp2px.dp2px(30, this)).setDuration(1500).start();
		        
		        // The minus sign moves to the right of button 6.
		        ObjectAnimator.ofFloat(mButtons[32], "x", mButtons[32].getX(), (int) mButtons[6].getX()+Dp2px.dp2px(30, this)).setDuration(1500).start();
		        ObjectAnimator.ofFloat(mButtons[32], "y", mButtons[32].getY(), (int) mButtons[6].getY()+Dp2px.dp2px(0, this)).setDuration(1500).start();
				resetStaticPics();
				mButtons[11].setImageResource(R.drawable.singlebondvertical);
				mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
				// b27 returns to a horizontal single bond for step five.
				mButtons[27].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[8].setImageResource(R.drawable.singlebond45up);
				check = 0;
				multiCorrect1 = 0;
				multiCorrect2 = 0;
				step1 = false;
				step2 = false;
				step3 = false;
				step4 = false;
				step5 = true;
				step6 = false;
				wrongTries=0;
			}
			else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step5){
					resetStaticPics();
					mButtons[11].setImageResource(R.drawable.singlebondvertical);
					mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
					mButtons[27].setImageResource(R.drawable.singlebondhorizontal);
					mButtons[8].setImageResource(R.drawable.singlebond45up);
					animateWrong();
					check = 0;
					strikes++;
					multiCorrect1 = 0;
					multiCorrect2 = 0;
			}
			else if (check == 2 && step5){
				// Final step: b8 becomes a double bond, the minus, plus and b4 disappear, and the
				// flags move to step six. checkIfRight has no step-six branch, and animateComplete
				// stops taps from reaching it.
				resetStaticPics();
				mButtons[11].setImageResource(R.drawable.singlebondvertical);
				mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[27].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[8].setImageResource(R.drawable.doublebond45up);
				mButtons[32].setVisibility(View.INVISIBLE);
				mButtons[10].setVisibility(View.INVISIBLE);
				mButtons[4].setVisibility(View.INVISIBLE);
				check = 0;
				multiCorrect1 = 0;
				multiCorrect2 = 0;
				step1 = false;
				step2 = false;
				step3 = false;
				step4 = false;
				step5 = false;
				step6 = true;
				wrongTries=0;
				animateComplete();
			}
	}
	
	/**
	 * Restores the unselected image of each button whose resting image is the same in all steps.
	 * Indices 8, 11, 25 and 27 are left out because each caller sets them for its step.
	 */
	private void resetStaticPics() {
		mButtons[0].setImageResource(R.drawable.chlorine);
		mButtons[1].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[2].setImageResource(R.drawable.lonepairvertical);
		mButtons[3].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[4].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[5].setImageResource(R.drawable.nitrogen);
		mButtons[6].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[7].setImageResource(R.drawable.singlebond45down);
		mButtons[9].setImageResource(R.drawable.carbon);
		mButtons[10].setImageResource(R.drawable.plus);
		mButtons[12].setImageResource(R.drawable.oxygen);
		mButtons[13].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[14].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[15].setImageResource(R.drawable.ch2);
		mButtons[16].setImageResource(R.drawable.singlebondvertical);
		mButtons[17].setImageResource(R.drawable.ch2);
		mButtons[18].setImageResource(R.drawable.singlebond45up);
		mButtons[19].setImageResource(R.drawable.carbon);
		mButtons[20].setImageResource(R.drawable.doublebondvertical);
		mButtons[21].setImageResource(R.drawable.oxygen);
		mButtons[22].setImageResource(R.drawable.lonepairvertical);
		mButtons[23].setImageResource(R.drawable.lonepairvertical);
		mButtons[24].setImageResource(R.drawable.lonepairvertical);
		mButtons[26].setImageResource(R.drawable.hydrogen);
		mButtons[28].setImageResource(R.drawable.chlorine);
		mButtons[29].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[30].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[31].setImageResource(R.drawable.lonepairvertical);
		mButtons[32].setImageResource(R.drawable.minus);
	}

	/**
	 * Restarts the puzzle by launching a new instance of this activity and finishing this one, so
	 * every field returns to its initial value. The View parameter matches what an android:onClick
	 * layout attribute requires, and nothing in this class calls the method.
	 */
	public void replay(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, LCL15.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Opens FlashCard with levelKey lcl16 and finishes this activity, so back does not return to
	 * this puzzle.
	 */
	public void next(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, FlashCard.class);
		intent.putExtra("levelKey", "lcl16");
		startActivity(intent);
		finish();
	}

	/**
	 * Opens MainMenu and finishes this activity.
	 */
	public void mainMenu(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, MainMenu.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Called by every wrong branch of checkIfRight. The first five wrong tries in a step flash the
	 * wrong image. The sixth shows a hint dialog for the current step instead and sets wrongTries
	 * to 2, so the next dialog comes after four more misses (3, 4 and 5 flash, 6 shows it).
	 */
	public void animateWrong() {
		wrongTries++;
		if (wrongTries <= 5) {
			wrong.setVisibility(View.VISIBLE);
			// Alpha is set to 0 first, then the animator jumps to 1 and fades to 0 over one
			// second, leaving the view visible but transparent.
			wrong.setAlpha(0f);
			ObjectAnimator.ofFloat(wrong, "alpha", 1f, 0f)
					.setDuration(1000).start();
		}
		else if (wrongTries>5){
			wrongTries=2;
			System.gc();
			// The dialog uses the menutoast layout, which must contain the text view and the image
			// button looked up below.
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.menutoast);
			TextView text = (TextView) dialog.findViewById(R.id.toasttextView);
			ImageButton image = (ImageButton) dialog
					.findViewById(R.id.clipboardimageView);

			// A transparent window background and no dimming keep the board visible behind the
			// layout's own drawing.
			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			dialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			// Tapping the dialog's image closes it.
			image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					System.gc();
				}
			});
			dialog.show();
			// The hint is chosen from the step flags after show(). Because exactly one flag is
			// true, one text is set.
			if (step1){
				 text.setText("A Carbonyl will be protonated by the HCl.");
			}
			else if (step2){
				 text.setText("Don't forget to pull in the remaining bond.");
			}
			else if (step3){
				 text.setText("The positive Oxygen will pull a pair of electrons from the double bond.");
			}
			else if (step4){
				 text.setText("A pair of electrons from the Chloride will attack the Chorine atom bound to the Nitrogen.");
			}
			else if (step5){
				 text.setText("The remaining electrons will form a Nitrogen Carbon double bond.");
			}
			else if (step6){
				 text.setText("");
			}
		}
	}

	/**
	 * Ends the puzzle. It reveals the navigation buttons, blocks further taps, saves and shows the
	 * star rating, then fades the board.
	 */
	public void animateComplete() {
		menu.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
		replay.setVisibility(View.VISIBLE);
		// Making the buttons unclickable stops onClick, so no tap reaches checkIfRight once step
		// six is set.
		int i = 0;
		while (i < idArray.length) {
			mButtons[i].setClickable(false);
			i++;
		}
		// The rating is stored under key lcl15 in the private stars preference file. commit writes
		// synchronously and replaces any earlier value.
		SharedPreferences stars = getSharedPreferences(
				"com.bribevel.stars", MODE_PRIVATE);
		SharedPreferences.Editor editor = stars.edit();
		// Strike bands: 0 or 1 gives 3 stars, 2 to 5 gives 2, and 6 or more gives 1. Together they
		// cover every value, so one star view is always shown. For example, 4 strikes stores 2 and
		// shows stars2.
		if (strikes <= 1) {
			editor.putInt("lcl15", 3);
			editor.commit();
			stars3.setVisibility(View.VISIBLE);
		} else if (strikes <= 5 && strikes >= 2) {
			editor.putInt("lcl15", 2);
			editor.commit();
			stars2.setVisibility(View.VISIBLE);
		} else if (strikes >= 6) {
			editor.putInt("lcl15", 1);
			editor.commit();
			stars1.setVisibility(View.VISIBLE);
		}
		// Fades the puzzle buttons to 20% opacity over two seconds.
		for (int i2 = 0; i2 < idArray.length; i2++) {
			if (i2 == 48
					|| i2 == 49
					|| i2 == 50
					|| i2 == 51
					|| i2 == 52
					|| i2 == 53) {
				continue;
			}
			ObjectAnimator.ofFloat(mButtons[i2], "alpha", 1f, .2f)
					.setDuration(2000).start();
		}

		ObjectAnimator menuFadeIn = ObjectAnimator.ofFloat(menu, "alpha", 0f, 1f);
		ObjectAnimator nextFadeIn = ObjectAnimator.ofFloat(next, "alpha", 0f, 1f);
		ObjectAnimator replayFadeIn = ObjectAnimator.ofFloat(replay, "alpha", 0f, 1f);

		// All three star views are animated, but only the one made visible above appears. The
		// three-star fade takes one second and the others take two.
		ObjectAnimator s1 = ObjectAnimator.ofFloat(stars1, "alpha", 0f, 1f);
		ObjectAnimator s2 = ObjectAnimator.ofFloat(stars2, "alpha", 0f, 1f);
		ObjectAnimator s3 = ObjectAnimator.ofFloat(stars3, "alpha", 0f, 1f);

		menuFadeIn.setDuration(2000).start();
		nextFadeIn.setDuration(2000).start();
		replayFadeIn.setDuration(2000).start();
		s1.setDuration(2000).start();
		s2.setDuration(2000).start();
		s3.setDuration(1000).start();
	}

	/**
	 * Inflates the main menu resource into the options menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is
		// present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * The settings item is consumed with no action, and other items go to the default handling.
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
	 * Back leaves the puzzle for FlashCard with levelKey lcl15 rather than the previous screen,
	 * and finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, FlashCard.class);
		intent.putExtra("levelKey", "lcl15");
		startActivity(intent);
		finish();
	}

}
