/*
 * Runs a tap-based puzzle level on a grid of 30 image buttons, moving through up to four steps as
 * the player picks the right pair of buttons in each. onClick adds a weight for each tap to a
 * shared running score, 1 for one of the current step's correct buttons and 3 for anything else,
 * and feeds the two per-step counters; checkIfRight then reads that shared state. When a pair is
 * wrong, the code records a strike, restores the images and shows either an X flash or a hint
 * dialog through animateWrong. When a pair is right, it animates pieces into new places and sets
 * the next step flag. After the fourth step, animateComplete locks the grid, turns the strike
 * total into a one-to-three star rating saved in shared preferences, and shows buttons to replay,
 * go to the next flash card or open the main menu.
 */
package com.bribevel.chemistrylab.L101;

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

public class LBL9 extends Activity implements View.OnClickListener {
	/**
	 * Highlighted drawable for the button just tapped; onClick sets it in each case before
	 * painting that button, so it only describes the latest tap.
	 */
	public Integer picSelected = 0;
	/**
	 * Running weight of the current pair of taps: +1 for a correct button, +3 for any other. After
	 * one tap it is 1 or 3, which matches no branch in checkIfRight, so the player can pick again.
	 * After two taps it is 2 (both correct), 4 (one correct) or 6 (neither correct), and every
	 * branch that matches resets it to 0.
	 */
	public Integer check = 0;
	/**
	 * Step flags. step1 starts true, and checkIfRight assigns all six on every advance, so exactly
	 * one is true at a time; onClick and checkIfRight test them in order.
	 */
	public Boolean step1 = true, step2 = false, step3 = false, step4 = false, step5 = false, step6 = false;
	/**
	 * Wrong pairs over the whole level. It is never cleared when a step advances, so every mistake
	 * counts toward the star rating in animateComplete.
	 */
	public Integer strikes = 0;
	/**
	 * wrong is the X image that animateWrong flashes; the three star views are the possible
	 * ratings animateComplete can reveal.
	 */
	ImageView wrong, stars1, stars2, stars3;
	/**
	 * Navigation buttons that animateComplete makes visible and fades in once the puzzle is
	 * solved.
	 */
	ImageButton menu, next, replay;
	/**
	 * Drawer container; onCreate only sets its scrim color.
	 */
	DrawerLayout mDrawerLayout;

	/**
	 * Each correct button of a step feeds one of these two counters, and a valid pair needs one
	 * tap from each. If either reaches 2, the pair is judged wrong even though check is 2. For
	 * example, tapping b13 twice in step one gives check 2 and multiCorrect1 2.
	 */
	public Integer multiCorrect1 = 0;
	public Integer multiCorrect2 = 0;
	/**
	 * Wrong pairs in the current step only. checkIfRight clears it on each advance, and
	 * animateWrong uses it to choose between the X flash and the hint dialog.
	 */
	public Integer wrongTries = 0;

	/**
	 * Index i holds R.id.b<i>. onClick, checkIfRight and resetStaticPics address buttons as
	 * mButtons[i] by this order, so reordering the array changes which view each index moves or
	 * repaints.
	 */
	private final int[] idArray = new int[] { R.id.b0, R.id.b1, R.id.b2,
			R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9,
			R.id.b10, R.id.b11, R.id.b12, R.id.b13, R.id.b14, R.id.b15,
			R.id.b16, R.id.b17, R.id.b18, R.id.b19, R.id.b20, R.id.b21,
			R.id.b22, R.id.b23, R.id.b24, R.id.b25, R.id.b26, R.id.b27,
			R.id.b28, R.id.b29 };
	/**
	 * Filled in onCreate in the same order as idArray; it holds nulls until then.
	 */
	private ImageButton[] mButtons = new ImageButton[idArray.length];

	/**
	 * Builds the view, wires all 30 grid buttons to this activity's onClick, and shrinks button
	 * heights on narrow screens.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before any findViewById call; the lookups below search this layout.
		setContentView(R.layout.lbl9);

		// Registers this activity as the listener for every grid button, so every tap reaches the
		// switch in onClick.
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
		// Color shown over the content while the drawer is open, read from resources through
		// ContextCompat.
		mDrawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.slideoutcolor));
		
		// Shrink the buttons on screens narrower than 360dp
		Configuration config = getResources().getConfiguration();
		// Scale factor against a 360dp baseline. For example, 320dp gives scale ≈ 0.889, so a max
		// height of 90px becomes round(80.0) = 80px. Screens of 360dp or wider keep the layout
		// sizes.
		double swdp = config.smallestScreenWidthDp;
		double scale = (swdp/360);
		if (scale<1) {
			// Applies only when the screen is below the baseline; each button keeps its aspect
			// because only the max height bound changes.
			for (int i = 0; i < idArray.length; i++) {
				int height = mButtons[i].getMaxHeight();
				int newHeight = (int) Math.round(height*scale);
				mButtons[i].setMaxHeight(newHeight);
			}
		}
		
	}

	/**
	 * Handles every grid tap. The tapped case picks a highlight drawable, adds the tap's weight
	 * for the active step, paints the button and calls checkIfRight, which decides whether the
	 * pair is finished.
	 */
	public void onClick(final View v) {
		// Tactile feedback comes first, so the user feels each tap whether or not it is counted.
		v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		// Most cases follow one pattern: in every step the button adds 3, so it can only make a
		// pair wrong. The cases that add 1 and bump a counter are that step's correct answers.
		switch (v.getId()) {

		// b0 adds 3 in every step, so tapping it always spoils the current pair.
		case R.id.b0:
			picSelected = R.drawable.ch3selected;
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
				check = check + 3;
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

		case R.id.b1:
			picSelected = R.drawable.singlebondhorizontalselected;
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

		case R.id.b3:
			picSelected = R.drawable.doublebondverticalselected;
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

		case R.id.b4:
			picSelected = R.drawable.oxygenselected;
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
				check = check + 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}
			break;

		// Correct in step one: adds 1 and feeds multiCorrect2. Paired with b13, which feeds
		// multiCorrect1, check becomes 2 with both counters at 1, which is a success.
		case R.id.b2:
			picSelected = R.drawable.carbonselected;
			if (step1) {
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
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

		case R.id.b5:
			picSelected = R.drawable.lonepairverticalselected;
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

		case R.id.b6:
			picSelected = R.drawable.lonepairverticalselected;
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
		// Adds 3 in every step. Step one's success makes this button visible and moves it, but it
		// never becomes a correct answer.
		case R.id.b7:
			picSelected = R.drawable.minus;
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
		// Correct in step two, feeding multiCorrect1. In steps three to five the highlight is the
		// lone-pair drawable, because step two's success repaints b8 as a lone pair.
		case R.id.b8:
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check = check + 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[8].setImageResource(R.drawable.lonepairverticalselected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[8].setImageResource(R.drawable.lonepairverticalselected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[8].setImageResource(R.drawable.lonepairverticalselected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		// Correct in step two, feeding multiCorrect2; it pairs with b8 to reach check 2.
		case R.id.b9:
			picSelected = R.drawable.chlorineselected;

			if (step1) {
				check = check + 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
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
		case R.id.b10:
			picSelected = R.drawable.lonepairhorizontalselected;

			if (step1) {
				check = check + 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b11:
			picSelected = R.drawable.lonepairverticalselected;

			if (step1) {
				check = check + 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b12:
			picSelected = R.drawable.lonepairhorizontalselected;

			if (step1) {
				check = check + 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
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
		// Correct in step one, feeding multiCorrect1. From step two on, the highlight is the
		// horizontal bond drawable, because step one's success repaints b13 that way.
		case R.id.b13:
			picSelected = R.drawable.lonepairverticalselected;

			if (step1) {
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[13].setImageResource(R.drawable.singlebondhorizontalselected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[13].setImageResource(R.drawable.singlebondhorizontalselected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[13].setImageResource(R.drawable.singlebondhorizontalselected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		// Correct only in step four, feeding multiCorrect2 together with b19's multiCorrect1.
		case R.id.b14:
			picSelected = R.drawable.nitrogenselected;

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
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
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
		case R.id.b15:
			picSelected = R.drawable.singlebondverticalselected;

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
		// One of two correct choices in step three that feed multiCorrect2; the other is b20.
		case R.id.b16:
			picSelected = R.drawable.hydrogenselected;

			if (step1) {
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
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
		case R.id.b17:
			picSelected = R.drawable.singlebondhorizontalselected;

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
		case R.id.b18:
			picSelected = R.drawable.ch3selected;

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
		// Correct in step four, feeding multiCorrect1.
		case R.id.b19:
			picSelected = R.drawable.singlebondverticalselected;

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
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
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
		// Also feeds multiCorrect2 in step three. Tapping b16 then b20 gives check 2 but
		// multiCorrect2 2, which is judged wrong, so step three needs b22 plus one of the two.
		case R.id.b20:
			picSelected = R.drawable.hydrogenselected;

			if (step1) {
				check = check + 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 1;
				multiCorrect2 = multiCorrect2 + 1;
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
		case R.id.b21:
			picSelected = R.drawable.nitrogenselected;

			if (step1) {
				check = check + 3;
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
		// Correct in step three, feeding multiCorrect1. In step four the highlight is the vertical
		// bond drawable, because step three's success repaints b22 that way.
		case R.id.b22:
			picSelected = R.drawable.lonepairhorizontalselected;

			if (step1) {
				check = check + 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 1;
				multiCorrect1 = multiCorrect1 + 1;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[22].setImageResource(R.drawable.singlebondverticalselected);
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
		case R.id.b23:
			picSelected = R.drawable.singlebondverticalselected;

			if (step1) {
				check = check + 3;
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
		case R.id.b24:
			picSelected = R.drawable.ch3selected;

			if (step1) {
				check = check + 3;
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
		case R.id.b25:
			picSelected = R.drawable.singlebondhorizontalselected;

			if (step1) {
				check = check + 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check = check + 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check = check + 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b26:
			picSelected = R.drawable.hydrogenselected;

			if (step1) {
				check = check + 3;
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
		case R.id.b27:
			picSelected = R.drawable.singlebondhorizontalselected;

			if (step1) {
				check = check + 3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check = check + 3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check = check + 3;
				mButtons[27].setImageResource(picSelected);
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
		case R.id.b28:
			picSelected = R.drawable.hydrogenselected;

			if (step1) {
				check = check + 3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check = check + 3;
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
		// In steps one to four this case adds nothing to check, so tapping it only changes the
		// image. For example, after b13 check is 1; tapping b29 leaves it at 1, checkIfRight
		// matches nothing and the pair stays open.
		case R.id.b29:
			picSelected = R.drawable.plus;

			if (step1) {
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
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
		// Any id not listed above is counted as a wrong tap.
		default:
			check = check + 3;
			checkIfRight();
			break;
		}
	}

	/**
	 * Judges the pair after each tap. For each step, the wrong test comes before the check == 2
	 * success test, so a pair that sums to 2 with one counter at 2 is treated as wrong. A single
	 * tap (check 1 or 3) falls through every branch. On success, the branch moves pieces, repaints
	 * the four buttons whose role changes between steps, clears the counters and advances the
	 * flags; on failure it records a strike.
	 */
	private void checkIfRight() {
		// Wrong pair in step one: restore the images, flash or hint, then clear the pair and count
		// a strike.
		if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step1) {
			resetStaticPics();
			// resetStaticPics skips buttons 8, 13, 19 and 22, so each branch repaints those four
			// with the unselected look they have in the current step.
			mButtons[8].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[13].setImageResource(R.drawable.lonepairvertical);
			mButtons[22].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[19].setImageResource(R.drawable.singlebondvertical);
			animateWrong();

			// Clearing all three values starts a fresh pair; without this, the next tap would add
			// to the failed sum and could never reach 2.
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;

			// Counted across all steps for the star rating; wrongTries is increased separately in
			// animateWrong.
			strikes++;
		} else if (check == 2 && step1) {
			// Step one solved: 14 buttons slide for 1500 ms to spots placed relative to b2's
			// current getX/getY. Buttons 13 to 20 go to its left at offsets of 30 to 120 through
			// Dp2px.dp2px; buttons 8 to 12 and 7 go to its right at 180 to 240. Vertical offsets
			// of 30 or 60 stack some above or below b2's row. Each target is read when this branch
			// runs, so it follows wherever b2 is at that moment.
			ObjectAnimator
					.ofFloat(mButtons[13], "x", mButtons[13].getX(),
							(int) mButtons[2].getX() - Dp2px.dp2px(30, this))
					.setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[13], "y", mButtons[13].getY(),
					(int) mButtons[2].getY()).setDuration(1500).start();

			ObjectAnimator
					.ofFloat(mButtons[14], "x", mButtons[14].getX(),
							(int) mButtons[2].getX() - Dp2px.dp2px(60, this))
					.setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[14], "y", mButtons[14].getY(),
					(int) mButtons[2].getY()).setDuration(1500).start();

			ObjectAnimator
					.ofFloat(mButtons[15], "x", mButtons[15].getX(),
							(int) mButtons[2].getX() - Dp2px.dp2px(60, this))
					.setDuration(1500).start();
			ObjectAnimator
					.ofFloat(mButtons[15], "y", mButtons[15].getY(),
							(int) mButtons[2].getY() - Dp2px.dp2px(30, this))
					.setDuration(1500).start();

			ObjectAnimator
					.ofFloat(mButtons[16], "x", mButtons[16].getX(),
							(int) mButtons[2].getX() - Dp2px.dp2px(60, this))
					.setDuration(1500).start();
			ObjectAnimator
					.ofFloat(mButtons[16], "y", mButtons[16].getY(),
							(int) mButtons[2].getY() - Dp2px.dp2px(60, this))
					.setDuration(1500).start();

			ObjectAnimator
					.ofFloat(mButtons[17], "x", mButtons[17].getX(),
							(int) mButtons[2].getX() - Dp2px.dp2px(90, this))
					.setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[17], "y", mButtons[17].getY(),
					(int) mButtons[2].getY()).setDuration(1500).start();

			ObjectAnimator
					.ofFloat(mButtons[18], "x", mButtons[18].getX(),
							(int) mButtons[2].getX() - Dp2px.dp2px(120, this))
					.setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[18], "y", mButtons[18].getY(),
					(int) mButtons[2].getY()).setDuration(1500).start();

			ObjectAnimator
					.ofFloat(mButtons[19], "x", mButtons[19].getX(),
							(int) mButtons[2].getX() - Dp2px.dp2px(60, this))
					.setDuration(1500).start();
			ObjectAnimator
					.ofFloat(mButtons[19], "y", mButtons[19].getY(),
							(int) mButtons[2].getY() + Dp2px.dp2px(30, this))
					.setDuration(1500).start();

			ObjectAnimator
					.ofFloat(mButtons[20], "x", mButtons[20].getX(),
							(int) mButtons[2].getX() - Dp2px.dp2px(60, this))
					.setDuration(1500).start();
			ObjectAnimator
					.ofFloat(mButtons[20], "y", mButtons[20].getY(),
							(int) mButtons[2].getY() + Dp2px.dp2px(60, this))
					.setDuration(1500).start();

			ObjectAnimator
					.ofFloat(mButtons[8], "x", mButtons[8].getX(),
							(int) mButtons[2].getX() + Dp2px.dp2px(240, this))
					.setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[8], "y", mButtons[8].getY(),
					(int) mButtons[2].getY()).setDuration(1500).start();

			ObjectAnimator
					.ofFloat(mButtons[9], "x", mButtons[9].getX(),
							(int) mButtons[2].getX() + Dp2px.dp2px(210, this))
					.setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[9], "y", mButtons[9].getY(),
					(int) mButtons[2].getY()).setDuration(1500).start();

			ObjectAnimator
					.ofFloat(mButtons[10], "x", mButtons[10].getX(),
							(int) mButtons[2].getX() + Dp2px.dp2px(210, this))
					.setDuration(1500).start();
			ObjectAnimator
					.ofFloat(mButtons[10], "y", mButtons[10].getY(),
							(int) mButtons[2].getY() + Dp2px.dp2px(30, this))
					.setDuration(1500).start();

			ObjectAnimator
					.ofFloat(mButtons[11], "x", mButtons[11].getX(),
							(int) mButtons[2].getX() + Dp2px.dp2px(180, this))
					.setDuration(1500).start();
			ObjectAnimator.ofFloat(mButtons[11], "y", mButtons[11].getY(),
					(int) mButtons[2].getY()).setDuration(1500).start();

			ObjectAnimator
					.ofFloat(mButtons[12], "x", mButtons[12].getX(),
							(int) mButtons[2].getX() + Dp2px.dp2px(210, this))
					.setDuration(1500).start();
			ObjectAnimator
					.ofFloat(mButtons[12], "y", mButtons[12].getY(),
							(int) mButtons[2].getY() - Dp2px.dp2px(30, this))
					.setDuration(1500).start();

			// Made visible before its move starts, so its slide can be seen.
			mButtons[7].setVisibility(View.VISIBLE);
			ObjectAnimator
					.ofFloat(mButtons[7], "x", mButtons[7].getX(),
							(int) mButtons[2].getX() + Dp2px.dp2px(240, this))
					.setDuration(1500).start();
			ObjectAnimator
					.ofFloat(mButtons[7], "y", mButtons[7].getY(),
							(int) mButtons[2].getY() - Dp2px.dp2px(30, this))
					.setDuration(1500).start();

			// From step two on, b13 shows a horizontal bond instead of a lone pair; onClick's
			// step-two-and-later highlight for b13 matches this.
			mButtons[8].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[22].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[19].setImageResource(R.drawable.singlebondvertical);

			// Shown here because b29 becomes part of the scene from step two on.
			mButtons[29].setVisibility(View.VISIBLE);

			// Resets only the drawables of the other buttons; the slides started above keep
			// running.
			resetStaticPics();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			// All six flags are assigned, not just the two that change, so exactly one stays true.
			step1 = false;
			step2 = true;
			step3 = false;
			step4 = false;
			step5 = false;
			step6 = false;
			// Per-step count restarts, so hints for step two begin only after six new wrong pairs.
			wrongTries = 0;

		} else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step2) {
			// Wrong pair in step two; b13 is now repainted as a horizontal bond, matching its
			// step-two role.
			resetStaticPics();
			mButtons[8].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[22].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[19].setImageResource(R.drawable.singlebondvertical);
			animateWrong();

			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;

			strikes++;
		} else if (check == 2 && step2) {
			// Step two solved: buttons 21 to 28 fade in over 1500 ms. Alpha is set to 0 before
			// they are made visible, so they do not show at full opacity before the animator's
			// first frame.
			for (int i = 21; i <= 28; i++) {
				mButtons[i].setAlpha(0f);
				mButtons[i].setVisibility(View.VISIBLE);
				ObjectAnimator.ofFloat(mButtons[i], "alpha", 0f, 1f)
						.setDuration(1500).start();
			}
			resetStaticPics();
			// b8 takes its lone-pair role from here on, which matches onClick's step-three to
			// step-five highlight for b8.
			mButtons[8].setImageResource(R.drawable.lonepairvertical);
			mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[22].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[19].setImageResource(R.drawable.singlebondvertical);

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

		} else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step3) {
			// Wrong pair in step three; restores the same four images as the step-three success
			// state expects before its move.
			resetStaticPics();
			mButtons[8].setImageResource(R.drawable.lonepairvertical);
			mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[22].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[19].setImageResource(R.drawable.singlebondvertical);
			animateWrong();

			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;

			strikes++;
		} else if (check == 2 && step3) {
			// Step three solved: b22 turns into a vertical bond, b20 slides to 30 above b22, and
			// b29 slides to 30 right of b22. Both targets come from b22's position at this moment.
			resetStaticPics();
			mButtons[8].setImageResource(R.drawable.lonepairvertical);
			mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[22].setImageResource(R.drawable.singlebondvertical);
			mButtons[19].setImageResource(R.drawable.singlebondvertical);

			ObjectAnimator
					.ofFloat(mButtons[20], "x", mButtons[20].getX(),
							(int) mButtons[22].getX())
					.setDuration(1500).start();
			ObjectAnimator
					.ofFloat(mButtons[20], "y", mButtons[20].getY(),
							(int) mButtons[22].getY() - Dp2px.dp2px(30, this))
					.setDuration(1500).start();

			ObjectAnimator
					.ofFloat(mButtons[29], "x", mButtons[29].getX(),
							(int) mButtons[22].getX() + Dp2px.dp2px(30, this))
					.setDuration(1500).start();
			ObjectAnimator
					.ofFloat(mButtons[29], "y", mButtons[29].getY(),
							(int) mButtons[22].getY())
					.setDuration(1500).start();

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

		} else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step4) {
			// Wrong pair in step four; b22 now keeps its vertical bond image.
			resetStaticPics();
			mButtons[8].setImageResource(R.drawable.lonepairvertical);
			mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[22].setImageResource(R.drawable.singlebondvertical);
			mButtons[19].setImageResource(R.drawable.singlebondvertical);
			animateWrong();

			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;

			strikes++;
		} else if (check == 2 && step4) {
			// Step four solved: b19 becomes a horizontal lone pair, the flags move to step five
			// and the finish sequence runs.
			resetStaticPics();
			mButtons[8].setImageResource(R.drawable.lonepairvertical);
			mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[22].setImageResource(R.drawable.singlebondvertical);
			mButtons[19].setImageResource(R.drawable.lonepairhorizontal);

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

			// Runs after the flags are set, and it disables every grid button, so the step-five
			// click branches receive no further taps.
			animateComplete();
		}
	}

	/**
	 * Puts the unselected drawable back on 26 buttons, every index except 8, 13, 19 and 22. Those
	 * four change role between steps, so the callers in checkIfRight repaint them for the current
	 * step.
	 */
	private void resetStaticPics() {

		mButtons[0].setImageResource(R.drawable.ch3);
		mButtons[1].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[2].setImageResource(R.drawable.carbon);
		mButtons[3].setImageResource(R.drawable.doublebondvertical);
		mButtons[4].setImageResource(R.drawable.oxygen);
		mButtons[5].setImageResource(R.drawable.lonepairvertical);
		mButtons[6].setImageResource(R.drawable.lonepairvertical);
		mButtons[7].setImageResource(R.drawable.minus);
		mButtons[9].setImageResource(R.drawable.chlorine);
		mButtons[10].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[11].setImageResource(R.drawable.lonepairvertical);
		mButtons[12].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[14].setImageResource(R.drawable.nitrogen);
		mButtons[15].setImageResource(R.drawable.singlebondvertical);
		mButtons[16].setImageResource(R.drawable.hydrogen);
		mButtons[17].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[18].setImageResource(R.drawable.ch3);
		mButtons[20].setImageResource(R.drawable.hydrogen);
		mButtons[21].setImageResource(R.drawable.nitrogen);
		mButtons[23].setImageResource(R.drawable.singlebondvertical);
		mButtons[24].setImageResource(R.drawable.ch3);
		mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[26].setImageResource(R.drawable.hydrogen);
		mButtons[27].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[28].setImageResource(R.drawable.hydrogen);
		mButtons[29].setImageResource(R.drawable.plus);

		}

	/**
	 * Starts a fresh instance of this level and finishes the current one. Strikes, flags and
	 * counters all begin again from their initial values because the new instance has its own
	 * fields.
	 */
	public void replay(final View v) {
		v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		final Intent intent = new Intent(this, LBL9.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Opens the flash card screen with levelKey "lbl10" and finishes this activity.
	 */
	public void next(final View v) {
		v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		final Intent intent = new Intent(this, FlashCard.class);
		intent.putExtra("levelKey", "lbl10");
		startActivity(intent);
		finish();
	}

	/**
	 * Returns to the main menu and finishes this activity.
	 */
	public void mainMenu(final View v) {
		v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		final Intent intent = new Intent(this, MainMenu.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Counts a wrong pair for the current step. The first five flash the X image; the sixth shows
	 * a hint for the current step and sets the count back to 2. After that, three more X flashes
	 * (counts 3, 4, 5) come before the next hint at count 6, so hints repeat every fourth wrong
	 * pair within a step.
	 */
	public void animateWrong() {
		wrongTries++;
		if (wrongTries <= 5) {
			wrong.setVisibility(View.VISIBLE);
			// Alpha is forced to 0 before the animator starts at 1, so the X appears at full
			// opacity and fades out over one second.
			wrong.setAlpha(0f);
			ObjectAnimator.ofFloat(wrong, "alpha", 1f, 0f).setDuration(1000)
					.start();
		} else if (wrongTries > 5) {
			wrongTries = 2;
			System.gc();
			
			// A small dialog built from the menutoast layout shows the hint; its image button is
			// the only listener here that dismisses it.
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.menutoast);
			
			TextView toastTextView = (TextView) dialog.findViewById(R.id.toasttextView);
			ImageButton clipboard = (ImageButton) dialog.findViewById(R.id.clipboardimageView);

			// Transparent background with no dimming, so only the layout's own content floats over
			// the puzzle.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			clipboard.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					System.gc();
				}
			});
			// Text is filled in after show(); the TextView is already attached to the dialog, so
			// the change appears on screen.
			dialog.show();
			
			if (step1) {
				toastTextView.setText("The carbon bound to the O and the Cl is partially positive, find a lone pair of electrons to bind to it.");
			} else if (step2) {
				toastTextView.setText("Bring the remaining bond on the -Cl by clicking the remaining bond on the Cl, then click the Cl.");
			} else if (step3) {
				toastTextView.setText("The positive N is pulling electrons towards itself, the Hydrogens bound to it will pop off easy because of this and bind to the :base.");
			} else if (step4) {
				toastTextView.setText("Bring in the bond on the Nitrogen. This N wants electrons more then the other N because it has a C=O bound to it which helps it pull on electrons.");
			} else if (step5) {
				toastTextView.setText("");
			} else if (step6) {
				toastTextView.setText("");
			}
		}
	}

	/**
	 * Finishes the level: shows the navigation buttons, stops all grid taps, saves and shows the
	 * star rating, and fades the puzzle down behind them.
	 */
	public void animateComplete() {
		menu.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
		replay.setVisibility(View.VISIBLE);

		for (int i = 0; i < idArray.length; i++) {
			// With no button clickable, onClick no longer runs, so the state reached at completion
			// stays fixed.
			mButtons[i].setClickable(false);
		}

		// Ratings are kept in the "com.bribevel.stars" preferences file under "lbl9"; commit
		// writes synchronously before the stars appear.
		SharedPreferences prefs = getSharedPreferences(
				"com.bribevel.stars", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();

		// strikes starts at 0 and only increases, so exactly one branch applies. For example, 0 or
		// 1 strikes give 3 stars, 4 give 2, and 7 give 1.
		if (strikes <= 1) {
			prefsEditor.putInt("lbl9", 3);
			prefsEditor.commit();
			stars3.setVisibility(View.VISIBLE);
		} else if (strikes <= 5 && strikes >= 2) {
			prefsEditor.putInt("lbl9", 2);
			prefsEditor.commit();
			stars2.setVisibility(View.VISIBLE);
		} else if (strikes >= 6) {
			prefsEditor.putInt("lbl9", 1);
			prefsEditor.commit();
			stars1.setVisibility(View.VISIBLE);
		}

		// Grid buttons fade to 20% opacity over two seconds, so the results stand out while the
		// board stays visible.
		for (int i = 0; i < idArray.length; i++) {
			ObjectAnimator.ofFloat(mButtons[i], "alpha", 1f, .2f)
					.setDuration(2000).start();
		}

		// Fade-ins are built for all three star views; only the visibility set above differs
		// between them.
		ObjectAnimator menuFadeIn = ObjectAnimator.ofFloat(menu, "alpha", 0f,
				1f);
		ObjectAnimator nextFadeIn = ObjectAnimator.ofFloat(next, "alpha", 0f,
				1f);
		ObjectAnimator replayFadeIn = ObjectAnimator.ofFloat(replay, "alpha", 0f,
				1f);
		ObjectAnimator stars1FadeIn = ObjectAnimator.ofFloat(stars1, "alpha", 0f,
				1f);
		ObjectAnimator stars2FadeIn = ObjectAnimator.ofFloat(stars2, "alpha", 0f,
				1f);
		ObjectAnimator stars3FadeIn = ObjectAnimator.ofFloat(stars3, "alpha", 0f,
				1f);

		menuFadeIn.setDuration(2000).start();
		nextFadeIn.setDuration(2000).start();
		replayFadeIn.setDuration(2000).start();
		stars1FadeIn.setDuration(2000).start();
		stars2FadeIn.setDuration(2000).start();
		// The three-star view fades in over 1000 ms while the others take 2000 ms.
		stars3FadeIn.setDuration(1000).start();

	}

	/**
	 * Inflates the shared main menu resource; returning true lets the menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * The settings item is consumed without any action; every other item goes to the default
	 * handling.
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Back goes to the flash card for this level, levelKey "lbl9", and finishes, instead of
	 * returning to whatever screen was underneath.
	 */
	@Override
	public void onBackPressed() {
		final Intent intent = new Intent(this, FlashCard.class);
		intent.putExtra("levelKey", "lbl9");
		startActivity(intent);
		finish();
	}
}
