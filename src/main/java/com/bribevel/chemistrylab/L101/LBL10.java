/*
 * Runs a tap puzzle in which the player picks pairs of image buttons to move a reaction drawing
 * forward one step at a time, then saves and shows a star rating. onCreate binds 31 buttons to
 * onClick. Each tap adds to check and, for a right piece, to multiCorrect1 or multiCorrect2,
 * according to which step flag is true. It then highlights the button and calls checkIfRight,
 * which waits for a second tap, rejects the pair, or moves pieces and advances the flags. Solving
 * the last step calls animateComplete, which locks the board, stores a rating from strikes and
 * fades in the replay, next and menu buttons.
 */
package com.bribevel.chemistrylab.L101;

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
import android.text.Html;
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
 * One onClick serves every puzzle button, and the switch tells them apart by view id. The replay,
 * next and mainMenu methods are separate public void methods taking a View, the form a layout
 * onClick attribute calls.
 */
public class LBL10 extends Activity implements
		android.view.View.OnClickListener {
	/**
	 * These stay out of play until animateComplete makes them visible and fades them in. Their
	 * handlers are the public replay, next and mainMenu methods below.
	 */
	ImageButton menu, next, replay;
	/**
	 * wrong is flashed by animateWrong for each rejected pair. Only one of stars1, stars2 or
	 * stars3 is made visible, chosen by animateComplete from strikes.
	 */
	ImageView wrong, stars1, stars2, stars3;
	/**
	 * Only used in onCreate to set the scrim colour.
	 */
	DrawerLayout mDrawerLayout;
	/**
	 * The position in this array is the index used everywhere else: mButtons[i] is the view with
	 * id b{i}, and checkIfRight and resetStaticPics address pieces by these indexes. Inserting or
	 * reordering an id here shifts every hard-coded index in the class.
	 */
	private final int[] idArray = new int[] { R.id.b0, R.id.b1, R.id.b2,
			R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9,
			R.id.b10, R.id.b11, R.id.b12, R.id.b13, R.id.b14, R.id.b15,
			R.id.b16, R.id.b17, R.id.b18, R.id.b19, R.id.b20, R.id.b21,
			R.id.b22, R.id.b23, R.id.b24, R.id.b25, R.id.b26, R.id.b27,
			R.id.b28, R.id.b29, R.id.b30 };

	/**
	 * Sized from idArray so the two arrays always line up. It is filled in onCreate before any
	 * click can arrive.
	 */
	private ImageButton[] mButtons = new ImageButton[idArray.length];

	/**
	 * check scores the current two-tap attempt: a wrong piece adds 3 and a right piece adds 1, so
	 * after two taps it is 2, 4 or 6. multiCorrect1 and multiCorrect2 count right picks from the
	 * two groups a step needs. strikes counts rejected pairs for the whole session and is never
	 * reset here. wrongTries counts rejections in the current step, for hints.
	 */
	public Integer picSelected = 0, check = 0, strikes = 0, multiCorrect1 = 0,
			multiCorrect2 = 0, wrongTries = 0;
	/**
	 * Exactly one flag is true at a time. It starts as step1, and every step change writes all
	 * six. onClick and checkIfRight test the flags in order from step1 to step6.
	 */
	public Boolean step1 = true, step2 = false, step3 = false, step4 = false,
			step5 = false, step6 = false;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain b0 to b30 and the other ids looked up below. findViewById
		// returns null for a missing id, and the loop would then fail on setOnClickListener.
		setContentView(R.layout.lbl10);

		for (int bindex = 0; bindex < idArray.length; bindex++) {
			mButtons[bindex] = (ImageButton) findViewById(idArray[bindex]);
			// Registering this activity as listener sends every piece tap into onClick.
			mButtons[bindex].setOnClickListener(this);
		}

		wrong = (ImageView) findViewById(R.id.wrong);
		stars1 = (ImageView) findViewById(R.id.stars1);
		stars2 = (ImageView) findViewById(R.id.stars2);
		stars3 = (ImageView) findViewById(R.id.stars3);
		menu = (ImageButton) findViewById(R.id.menu);
		next = (ImageButton) findViewById(R.id.next);
		replay = (ImageButton) findViewById(R.id.replay);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// The scrim is the colour DrawerLayout paints over the content while the drawer is open.
		mDrawerLayout.setScrimColor(ContextCompat.getColor(this,
				R.color.slideoutcolor));
		Configuration config = getResources().getConfiguration();
		// Screens narrower than 360dp shrink each button's maximum height in proportion. For
		// example, smallestScreenWidthDp 320 gives scale 320/360 ≈ 0.889, so a max height of 72
		// becomes Math.round(64.0) = 64. Wider screens keep the layout's values.
		if (config.smallestScreenWidthDp < 360) {
			double scale = config.smallestScreenWidthDp / 360d;
			for (int i = 0; i < idArray.length; i++) {
				// Read as a double so the multiply keeps its fraction. Math.round then gives the
				// nearest whole pixel, and the cast narrows it to the int that setMaxHeight takes.
				double originalMaxHeight = mButtons[i].getMaxHeight();
				mButtons[i].setMaxHeight((int) Math.round(originalMaxHeight * scale));
			}
		}
	}

	@Override
	public void onClick(final View v) {
		// Every piece tap, including the plus button and the default case, gives a key-press
		// vibration before it is scored.
		v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

		// Each case has the same pattern. It sets picSelected to the piece's highlighted image,
		// then for the current step adds 3 for a wrong piece or adds 1 plus a multiCorrect count
		// for a right one, shows the highlight and calls checkIfRight. A pair is accepted only
		// when one tap comes from each multiCorrect group of that step.
		switch (v.getId()) {
		case R.id.b0:
			picSelected = R.drawable.oxygenselected;
			if (step1) {
				// Adding 3 here, as in most branches below, marks a wrong piece. Once check holds
				// 3, the next scoring tap makes it 4 or 6, so the pair fails whatever is tapped
				// second.
				check += 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check++;
				multiCorrect2++;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b1:
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check += 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b2:
			picSelected = R.drawable.hydrogenselected;
			if (step1) {
				check += 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b3:
			picSelected = R.drawable.lonepairhorizontalselected;
			if (step1) {
				// In step1, b3 is one of the group-one answers, along with b4, b9 and b11. For
				// example, tapping b3 then b22 gives check 1 then 2 with one pick in each group,
				// so the step advances. Tapping b3 then b4 also gives check 2, but multiCorrect1
				// is then 2, so the pair is rejected.
				check++;
				multiCorrect1++;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				// In step5, b3 is again a group-one answer, alongside b5, b19 and b23. b13 is the
				// only group-two answer in that step.
				check++;
				multiCorrect1++;
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				// When step5 is solved, b3 is redrawn as a vertical bond, so its step6 highlight
				// uses the vertical-bond image rather than picSelected.
				mButtons[3].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}
			break;
		case R.id.b4:
			picSelected = R.drawable.lonepairhorizontalselected;
			if (step1) {
				// The second of the four group-one answers in step1.
				check++;
				multiCorrect1++;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				// Solving step1 redraws b4 as a vertical single bond. From step2 on, its highlight
				// therefore uses the vertical image instead of picSelected.
				mButtons[4]
						.setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[4]
						.setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[4]
						.setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[4]
						.setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[4]
						.setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}
			break;
		case R.id.b5:
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check += 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check++;
				multiCorrect1++;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				// A group-one answer in step5. Solving step3 turns b5 into a vertical lone pair,
				// so the highlight uses that image.
				check++;
				multiCorrect1++;
				mButtons[5].setImageResource(R.drawable.lonepairverticalselected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				// In step6 b5 is a wrong piece, but it still shows the vertical lone-pair
				// highlight that matches its current image.
				mButtons[5].setImageResource(R.drawable.lonepairverticalselected);
				checkIfRight();
			}
			break;
		case R.id.b6:
			picSelected = R.drawable.carbonselected;
			if (step1) {
				check += 3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				// In step3, b6 is the only group-two answer. It must be paired with b9 or b11 from
				// group one.
				check++;
				multiCorrect2++;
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
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check += 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b8:
			picSelected = R.drawable.ch3selected;
			if (step1) {
				check += 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b9:
			picSelected = R.drawable.lonepairhorizontalselected;
			if (step1) {
				// b9 is a group-one answer in step1 and again in step3.
				check++;
				multiCorrect1++;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				// Paired with b6 this solves step3. Paired with b11, multiCorrect1 reaches 2 and
				// the pair is rejected.
				check++;
				multiCorrect1++;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b10:
			picSelected = R.drawable.oxygenselected;
			if (step1) {
				check += 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				// In step6, b10 is the only group-two answer. b12 is the only group-one answer.
				check++;
				multiCorrect2++;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b11:
			picSelected = R.drawable.lonepairhorizontalselected;
			if (step1) {
				// Group-one answer for step1, as with b3, b4 and b9.
				check++;
				multiCorrect1++;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				// The other group-one answer for step3, besides b9.
				check++;
				multiCorrect1++;
				mButtons[11].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[11]
						.setImageResource(R.drawable.singlebondhorizontalselected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[11]
						.setImageResource(R.drawable.singlebondhorizontalselected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[11]
						.setImageResource(R.drawable.singlebondhorizontalselected);
				checkIfRight();
			}
			break;
		case R.id.b12:
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check += 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[12].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				// Solving step3 redraws b12 as a vertical single bond, so its highlight follows
				// that image from then on.
				mButtons[12]
						.setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[12]
						.setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			} else if (step6) {
				// The group-one answer for step6. With b10, it completes the puzzle through
				// checkIfRight's last branch.
				check++;
				multiCorrect1++;
				mButtons[12]
						.setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}
			break;
		case R.id.b13:
			picSelected = R.drawable.hydrogenselected;
			if (step1) {
				check += 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				// The only group-two answer in step5. A correct step5 pair animates b13 next to
				// b3.
				check++;
				multiCorrect2++;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[13].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b14:
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check += 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[14].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b15:
			picSelected = R.drawable.ch2selected;
			if (step1) {
				check += 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[15].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b16:
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check += 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[16].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b17:
			picSelected = R.drawable.ch3selected;
			if (step1) {
				check += 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[17].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b18:
			picSelected = R.drawable.hydrogenselected;
			if (step1) {
				// Group-two answer in step1, together with b22 and b26. Whichever of the three is
				// picked, the step1 success branch animates b18.
				check++;
				multiCorrect2++;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[18].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b19:
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check += 3;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				// The only group-one answer in step2. It must be paired with b20.
				check++;
				multiCorrect1++;
				mButtons[19].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				// Solving step2 turns b19 into a vertical lone pair, so its highlight uses that
				// image from step3 on.
				mButtons[19].setImageResource(R.drawable.lonepairverticalselected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[19].setImageResource(R.drawable.lonepairverticalselected);
				checkIfRight();
			} else if (step5) {
				// One of the four group-one answers in step5.
				check++;
				multiCorrect1++;
				mButtons[19].setImageResource(R.drawable.lonepairverticalselected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[19].setImageResource(R.drawable.lonepairverticalselected);
				checkIfRight();
			}
			break;
		case R.id.b20:
			picSelected = R.drawable.oxygenselected;
			if (step1) {
				check += 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				// The only group-two answer in step2.
				check++;
				multiCorrect2++;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[20].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b21:
			picSelected = R.drawable.singlebondhorizontalselected;
			if (step1) {
				check += 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[21].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b22:
			picSelected = R.drawable.hydrogenselected;
			if (step1) {
				// Group-two answer in step1, like b18 and b26.
				check++;
				multiCorrect2++;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b23:
			picSelected = R.drawable.lonepairhorizontalselected;
			if (step1) {
				check += 3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				// A group-one answer in step5. In every other step it is a wrong piece.
				check++;
				multiCorrect1++;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b24:
			// The plus button never changes check or either multiCorrect counter, so a tap here
			// neither counts as a pick nor spoils one. checkIfRight sees the same totals and does
			// nothing new. The image set is the plain plus drawable that resetStaticPics also
			// uses.
			picSelected = R.drawable.plus;
			if (step1) {
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b25:
			picSelected = R.drawable.singlebondverticalselected;
			if (step1) {
				check += 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b26:
			picSelected = R.drawable.hydrogenselected;
			if (step1) {
				// The third group-two answer in step1.
				check++;
				multiCorrect2++;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b27:
			picSelected = R.drawable.singlebondverticalselected;
			if (step1) {
				check += 3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b28:
			picSelected = R.drawable.hydrogenselected;
			if (step1) {
				check += 3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b29:
			picSelected = R.drawable.singlebondverticalselected;
			if (step1) {
				check += 3;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b30:
			picSelected = R.drawable.hydrogenselected;
			if (step1) {
				check += 3;
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
			} else if (step3) {
				check += 3;
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
			} else if (step4) {
				check += 3;
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
			} else if (step5) {
				check += 3;
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
			} else if (step6) {
				check += 3;
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		default:
			// A click from any id not listed above counts as a wrong piece, so it can still end an
			// attempt with check 4 or 6.
			check += 3;
			checkIfRight();
		}
	}

	/**
	 * Judges the attempt after each tap. Branches run in step order, and within a step the failure
	 * test comes before the success test. With check 0, 1 or 3, one tap has been made or none has
	 * scored, so nothing happens. Check 4 or 6, or two picks from one group, is a failure. Check 2
	 * with one pick from each group is a success. Only a +1 tap can produce 2, so reaching the
	 * success test means the picks were split.
	 */
	private void checkIfRight() {
		// The multiCorrect tests must run before the check == 2 test, because two picks from the
		// same group also total 2.
		if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2)
				&& step1) {
			// resetStaticPics clears highlights on the pieces whose image never changes. The six
			// lines after it restore b3, b4, b5, b11, b12 and b19, which change across steps, to
			// their step1 images.
			resetStaticPics();
			mButtons[4].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[19].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[5].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[12].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[11].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[3].setImageResource(R.drawable.lonepairhorizontal);
			// animateWrong counts this rejection in wrongTries and shows either the fading mark or
			// a hint dialog.
			animateWrong();
			// Clearing check and both counters starts a fresh two-tap attempt. strikes keeps
			// growing and later decides the star rating.
			check = 0;
			strikes++;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
		} else if (check == 2 && step1) {
			final ImageButton movebutton = mButtons[18];
			ObjectAnimator move = ObjectAnimator.ofFloat(movebutton, "x",
					movebutton.getX(), (int) mButtons[4].getX());
			move.setDuration(1500).start();
			final ImageButton movebutton2 = mButtons[18];
			ObjectAnimator move2 = ObjectAnimator.ofFloat(movebutton2, "y",
					movebutton2.getY(),
					(int) mButtons[4].getY() + Dp2px.dp2px(30, this));
			move2.setDuration(1500).start();
			final ImageButton movebutton3 = mButtons[24];
			ObjectAnimator move3 = ObjectAnimator.ofFloat(movebutton3, "x",
					movebutton3.getX(), (int) mButtons[4].getX()
							+ Dp2px.dp2px(30, this));
			move3.setDuration(1500).start();
			final ImageButton movebutton4 = mButtons[24];
			ObjectAnimator move4 = ObjectAnimator.ofFloat(movebutton4, "y",
					movebutton4.getY(), (int) mButtons[4].getY());
			move4.setDuration(1500).start();
			// These six pieces take their step2 images. b4 becomes a vertical bond, and every
			// step2 branch keeps it that way.
			mButtons[12].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[11].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			mButtons[19].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[5].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[3].setImageResource(R.drawable.lonepairhorizontal);
			// Runs after the individual images so that any highlight left on a static piece, such
			// as the chosen hydrogen, is cleared too.
			resetStaticPics();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			// All six flags are written so exactly one, step2, stays true.
			step1 = false;
			step2 = true;
			step3 = false;
			step4 = false;
			step5 = false;
			step6 = false;
			// wrongTries restarts at 0 for the new step, so the hint dialog is only reached after
			// six rejections in that step.
			wrongTries = 0;
		} else if ((check == 6 || check == 4 || multiCorrect1 == 2
				|| multiCorrect2 == 2) && step2) {
			// Step2 failure: static pieces are reset, the six changing pieces go back to their
			// step2 images, and a strike is counted.
			resetStaticPics();
			mButtons[11].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			mButtons[19].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[5].setImageResource(R.drawable.singlebondhorizontal);
			animateWrong();
			mButtons[12].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[3].setImageResource(R.drawable.lonepairhorizontal);
			check = 0;
			strikes++;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
		} else if (check == 2 && step2) {
			resetStaticPics();
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			mButtons[19].setImageResource(R.drawable.lonepairvertical);
			mButtons[5].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[12].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[11].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[3].setImageResource(R.drawable.lonepairhorizontal);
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
		} else if ((check == 6 || check == 4 || multiCorrect1 == 2
				|| multiCorrect2 == 2) && step3) {
			// Step3 failure restores the same images the step2 success branch set, then counts a
			// strike.
			resetStaticPics();
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			mButtons[19].setImageResource(R.drawable.lonepairvertical);
			mButtons[5].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[12].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[11].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[3].setImageResource(R.drawable.lonepairhorizontal);
			animateWrong();
			check = 0;
			strikes++;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
		} else if (check == 2 && step3) {
			// Step3 success. b5 becomes a vertical lone pair, b12 a vertical bond and b11 a
			// horizontal bond, which are the images later branches keep.
			resetStaticPics();
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			mButtons[19].setImageResource(R.drawable.lonepairvertical);
			mButtons[5].setImageResource(R.drawable.lonepairvertical);
			mButtons[12].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[3].setImageResource(R.drawable.lonepairhorizontal);
			// Move the pieces into place around the C
			final ImageButton movebutton5 = mButtons[24];
			// Each target below is measured from b6's current position plus or minus a Dp2px.dp2px
			// multiple of 30. For example, b5 goes to b6's x minus Dp2px.dp2px(180, this) and b6's
			// y plus Dp2px.dp2px(90, this). Every move lasts 1500 ms, so the pieces travel
			// together.
			ObjectAnimator move5 = ObjectAnimator.ofFloat(movebutton5, "x",
					movebutton5.getX(), (int) mButtons[6].getX()
							+ Dp2px.dp2px(90, this));
			move5.setDuration(1500).start();
			final ImageButton movebutton6 = mButtons[24];
			ObjectAnimator move6 = ObjectAnimator.ofFloat(movebutton6, "y",
					movebutton6.getY(), (int) mButtons[6].getY()
							- Dp2px.dp2px(30, this));
			move6.setDuration(1500).start();
			final ImageButton movebutton7 = mButtons[0];
			ObjectAnimator move7 = ObjectAnimator.ofFloat(movebutton7, "x",
					movebutton7.getX(), (int) mButtons[6].getX()
							- Dp2px.dp2px(150, this));
			move7.setDuration(1500).start();
			final ImageButton movebutton8 = mButtons[0];
			ObjectAnimator move8 = ObjectAnimator.ofFloat(movebutton8, "y",
					movebutton8.getY(), (int) mButtons[6].getY()
							+ Dp2px.dp2px(90, this));
			move8.setDuration(1500).start();
			final ImageButton movebutton9 = mButtons[5];
			ObjectAnimator move9 = ObjectAnimator.ofFloat(movebutton9, "x",
					movebutton9.getX(), (int) mButtons[6].getX()
							- Dp2px.dp2px(180, this));
			move9.setDuration(1500).start();
			final ImageButton movebutton10 = mButtons[5];
			ObjectAnimator move10 = ObjectAnimator.ofFloat(movebutton10, "y",
					movebutton10.getY(), (int) mButtons[6].getY()
							+ Dp2px.dp2px(90, this));
			move10.setDuration(1500).start();
			final ImageButton movebutton11 = mButtons[2];
			ObjectAnimator move11 = ObjectAnimator.ofFloat(movebutton11, "x",
					movebutton11.getX(), (int) mButtons[6].getX()
							- Dp2px.dp2px(90, this));
			move11.setDuration(1500).start();
			final ImageButton movebutton12 = mButtons[2];
			ObjectAnimator move12 = ObjectAnimator.ofFloat(movebutton12, "y",
					movebutton12.getY(), (int) mButtons[6].getY()
							+ Dp2px.dp2px(90, this));
			move12.setDuration(1500).start();
			final ImageButton movebutton13 = mButtons[3];
			ObjectAnimator move13 = ObjectAnimator.ofFloat(movebutton13, "x",
					movebutton13.getX(), (int) mButtons[6].getX()
							- Dp2px.dp2px(150, this));
			move13.setDuration(1500).start();
			final ImageButton movebutton14 = mButtons[3];
			ObjectAnimator move14 = ObjectAnimator.ofFloat(movebutton14, "y",
					movebutton14.getY(), (int) mButtons[6].getY()
							+ Dp2px.dp2px(60, this));
			move14.setDuration(1500).start();
			final ImageButton movebutton15 = mButtons[4];
			ObjectAnimator move15 = ObjectAnimator.ofFloat(movebutton15, "x",
					movebutton15.getX(), (int) mButtons[6].getX()
							- Dp2px.dp2px(150, this));
			move15.setDuration(1500).start();
			final ImageButton movebutton16 = mButtons[4];
			ObjectAnimator move16 = ObjectAnimator.ofFloat(movebutton16, "y",
					movebutton16.getY(), (int) mButtons[6].getY()
							+ Dp2px.dp2px(120, this));
			move16.setDuration(1500).start();
			final ImageButton movebutton17 = mButtons[18];
			ObjectAnimator move17 = ObjectAnimator.ofFloat(movebutton17, "x",
					movebutton17.getX(), (int) mButtons[6].getX()
							- Dp2px.dp2px(150, this));
			move17.setDuration(1500).start();
			final ImageButton movebutton18 = mButtons[18];
			ObjectAnimator move18 = ObjectAnimator.ofFloat(movebutton18, "y",
					movebutton18.getY(), (int) mButtons[6].getY()
							+ Dp2px.dp2px(150, this));
			move18.setDuration(1500).start();
			final ImageButton movebutton19 = mButtons[1];
			ObjectAnimator move19 = ObjectAnimator.ofFloat(movebutton19, "x",
					movebutton19.getX(), (int) mButtons[6].getX()
							- Dp2px.dp2px(120, this));
			move19.setDuration(1500).start();
			final ImageButton movebutton20 = mButtons[1];
			ObjectAnimator move20 = ObjectAnimator.ofFloat(movebutton20, "y",
					movebutton20.getY(), (int) mButtons[6].getY()
							+ Dp2px.dp2px(90, this));
			move20.setDuration(1500).start();
			final ImageButton movebutton21 = mButtons[9];
			ObjectAnimator move21 = ObjectAnimator.ofFloat(movebutton21, "x",
					movebutton21.getX(), (int) mButtons[6].getX()
							+ Dp2px.dp2px(60, this));
			move21.setDuration(1500).start();
			final ImageButton movebutton22 = mButtons[9];
			ObjectAnimator move22 = ObjectAnimator.ofFloat(movebutton22, "y",
					movebutton22.getY(), (int) mButtons[6].getY()
							- Dp2px.dp2px(30, this));
			move22.setDuration(1500).start();
			final ImageButton movebutton23 = mButtons[10];
			ObjectAnimator move23 = ObjectAnimator.ofFloat(movebutton23, "x",
					movebutton23.getX(), (int) mButtons[6].getX()
							+ Dp2px.dp2px(60, this));
			move23.setDuration(1500).start();
			final ImageButton movebutton24 = mButtons[10];
			ObjectAnimator move24 = ObjectAnimator.ofFloat(movebutton24, "y",
					movebutton24.getY(), (int) mButtons[6].getY());
			move24.setDuration(1500).start();
			final ImageButton movebutton25 = mButtons[11];
			ObjectAnimator move25 = ObjectAnimator.ofFloat(movebutton25, "x",
					movebutton25.getX(), (int) mButtons[6].getX()
							+ Dp2px.dp2px(30, this));
			move25.setDuration(1500).start();
			final ImageButton movebutton26 = mButtons[11];
			ObjectAnimator move26 = ObjectAnimator.ofFloat(movebutton26, "y",
					movebutton26.getY(), (int) mButtons[6].getY());
			move26.setDuration(1500).start();
			final ImageButton movebutton27 = mButtons[12];
			ObjectAnimator move27 = ObjectAnimator.ofFloat(movebutton27, "x",
					movebutton27.getX(), (int) mButtons[6].getX()
							+ Dp2px.dp2px(60, this));
			move27.setDuration(1500).start();
			final ImageButton movebutton28 = mButtons[12];
			ObjectAnimator move28 = ObjectAnimator.ofFloat(movebutton28, "y",
					movebutton28.getY(), (int) mButtons[6].getY()
							+ Dp2px.dp2px(30, this));
			move28.setDuration(1500).start();
			final ImageButton movebutton29 = mButtons[13];
			ObjectAnimator move29 = ObjectAnimator.ofFloat(movebutton29, "x",
					movebutton29.getX(), (int) mButtons[6].getX()
							+ Dp2px.dp2px(60, this));
			move29.setDuration(1500).start();
			final ImageButton movebutton30 = mButtons[13];
			ObjectAnimator move30 = ObjectAnimator.ofFloat(movebutton30, "y",
					movebutton30.getY(), (int) mButtons[6].getY()
							+ Dp2px.dp2px(60, this));
			move30.setDuration(1500).start();
			final ImageButton movebutton31 = mButtons[14];
			ObjectAnimator move31 = ObjectAnimator.ofFloat(movebutton31, "x",
					movebutton31.getX(), (int) mButtons[6].getX()
							+ Dp2px.dp2px(90, this));
			move31.setDuration(1500).start();
			final ImageButton movebutton32 = mButtons[14];
			ObjectAnimator move32 = ObjectAnimator.ofFloat(movebutton32, "y",
					movebutton32.getY(), (int) mButtons[6].getY());
			move32.setDuration(1500).start();
			final ImageButton movebutton33 = mButtons[15];
			ObjectAnimator move33 = ObjectAnimator.ofFloat(movebutton33, "x",
					movebutton33.getX(), (int) mButtons[6].getX()
							+ Dp2px.dp2px(120, this));
			move33.setDuration(1500).start();
			final ImageButton movebutton34 = mButtons[15];
			ObjectAnimator move34 = ObjectAnimator.ofFloat(movebutton34, "y",
					movebutton34.getY(), (int) mButtons[6].getY());
			move34.setDuration(1500).start();
			final ImageButton movebutton35 = mButtons[16];
			ObjectAnimator move35 = ObjectAnimator.ofFloat(movebutton35, "x",
					movebutton35.getX(), (int) mButtons[6].getX()
							+ Dp2px.dp2px(150, this));
			move35.setDuration(1500).start();
			final ImageButton movebutton36 = mButtons[16];
			ObjectAnimator move36 = ObjectAnimator.ofFloat(movebutton36, "y",
					movebutton36.getY(), (int) mButtons[6].getY());
			move36.setDuration(1500).start();
			final ImageButton movebutton37 = mButtons[17];
			ObjectAnimator move37 = ObjectAnimator.ofFloat(movebutton37, "x",
					movebutton37.getX(), (int) mButtons[6].getX()
							+ Dp2px.dp2px(180, this));
			move37.setDuration(1500).start();
			final ImageButton movebutton38 = mButtons[17];
			ObjectAnimator move38 = ObjectAnimator.ofFloat(movebutton38, "y",
					movebutton38.getY(), (int) mButtons[6].getY());
			move38.setDuration(1500).start();
			final ImageButton movebutton39 = mButtons[24];
			ObjectAnimator move39 = ObjectAnimator.ofFloat(movebutton39, "x",
					movebutton39.getX(), (int) mButtons[6].getX()
							+ Dp2px.dp2px(90, this));
			move39.setDuration(1500).start();
			final ImageButton movebutton40 = mButtons[24];
			ObjectAnimator move40 = ObjectAnimator.ofFloat(movebutton40, "y",
					movebutton40.getY(), (int) mButtons[6].getY()
							- Dp2px.dp2px(30, this));
			move40.setDuration(1500).start();
			// The counters clear for the next attempt. The flag writes below make step5 the active
			// step.
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			step1 = false;
			step2 = false;
			step3 = false;
			step4 = false;
			// After this line step5 is the only true flag. onClick and checkIfRight take their
			// step5 branches on the next tap.
			step5 = true;
			step6 = false;
			wrongTries = 0;
		} else if ((check == 6 || check == 4 || multiCorrect1 == 2
				|| multiCorrect2 == 2) && step4) {
			resetStaticPics();
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			mButtons[19].setImageResource(R.drawable.lonepairvertical);
			mButtons[5].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[12].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[3].setImageResource(R.drawable.lonepairhorizontal);
			animateWrong();
			check = 0;
			strikes++;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
		} else if (check == 2 && step4) {
			resetStaticPics();
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			mButtons[19].setImageResource(R.drawable.lonepairvertical);
			mButtons[5].setImageResource(R.drawable.lonepairvertical);
			mButtons[12].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[3].setImageResource(R.drawable.lonepairhorizontal);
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
		} else if ((check == 6 || check == 4 || multiCorrect1 == 2
				|| multiCorrect2 == 2) && step5) {
			// Step5 failure restores the images from the step3 success, with b3 still a horizontal
			// lone pair, and counts a strike.
			resetStaticPics();
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			mButtons[19].setImageResource(R.drawable.lonepairvertical);
			mButtons[5].setImageResource(R.drawable.lonepairvertical);
			mButtons[12].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[3].setImageResource(R.drawable.lonepairhorizontal);
			animateWrong();
			check = 0;
			strikes++;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
		} else if (check == 2 && step5) {
			// Step5 success. b13 slides to b3's x at b3's y minus Dp2px.dp2px(30, this), and b24
			// slides beside b3, shifted Dp2px.dp2px(30, this) in x. Positions come from b3 as it
			// stands when the branch runs.
			final ImageButton movebutton41 = mButtons[13];
			ObjectAnimator move41 = ObjectAnimator.ofFloat(movebutton41, "x",
					movebutton41.getX(), (int) mButtons[3].getX());
			move41.setDuration(1500).start();
			final ImageButton movebutton42 = mButtons[13];
			ObjectAnimator move42 = ObjectAnimator.ofFloat(movebutton42, "y",
					movebutton42.getY(), (int) mButtons[3].getY()
							- Dp2px.dp2px(30, this));
			move42.setDuration(1500).start();
			final ImageButton movebutton43 = mButtons[24];
			ObjectAnimator move43 = ObjectAnimator.ofFloat(movebutton43, "x",
					movebutton43.getX(), (int) mButtons[3].getX()
							+ Dp2px.dp2px(30, this));
			move43.setDuration(1500).start();
			final ImageButton movebutton44 = mButtons[24];
			ObjectAnimator move44 = ObjectAnimator.ofFloat(movebutton44, "y",
					movebutton44.getY(), (int) mButtons[3].getY());
			move44.setDuration(1500).start();
			// The reset comes after the animations start, and the six lines that follow then set
			// step6 images. The main change is b3 turning into a vertical bond.
			resetStaticPics();
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			mButtons[3].setImageResource(R.drawable.singlebondvertical);
			mButtons[19].setImageResource(R.drawable.lonepairvertical);
			mButtons[5].setImageResource(R.drawable.lonepairvertical);
			mButtons[12].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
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
		} else if ((check == 6 || check == 4 || multiCorrect1 == 2
				|| multiCorrect2 == 2) && step6) {
			// Step6 failure keeps b3 as the vertical bond set when step5 was solved, then counts a
			// strike.
			resetStaticPics();
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			mButtons[19].setImageResource(R.drawable.lonepairvertical);
			mButtons[5].setImageResource(R.drawable.lonepairvertical);
			mButtons[12].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[3].setImageResource(R.drawable.singlebondvertical);
			animateWrong();
			check = 0;
			strikes++;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
		} else if (check == 2 && step6) {
			// Final success. b12 becomes a horizontal lone pair, and step6 is left as the true
			// flag.
			resetStaticPics();
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			mButtons[19].setImageResource(R.drawable.lonepairvertical);
			mButtons[5].setImageResource(R.drawable.lonepairvertical);
			mButtons[12].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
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
			// animateComplete disables every piece, so no later tap can reach onClick and change
			// the result.
			animateComplete();
		}
	}

	/**
	 * Resets every piece except b3, b4, b5, b11, b12 and b19, whose images differ by step and are
	 * set by each checkIfRight branch. A piece whose image starts changing between steps has to be
	 * taken out of this list, or the reset would undo the change.
	 */
	private void resetStaticPics() {
		mButtons[0].setImageResource(R.drawable.oxygen);
		mButtons[1].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[2].setImageResource(R.drawable.hydrogen);
		mButtons[6].setImageResource(R.drawable.carbon);
		mButtons[7].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[8].setImageResource(R.drawable.ch3);
		mButtons[9].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[10].setImageResource(R.drawable.oxygen);
		mButtons[13].setImageResource(R.drawable.hydrogen);
		mButtons[14].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[15].setImageResource(R.drawable.ch2);
		mButtons[16].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[17].setImageResource(R.drawable.ch3);
		mButtons[18].setImageResource(R.drawable.hydrogen);
		mButtons[20].setImageResource(R.drawable.oxygen);
		mButtons[21].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[22].setImageResource(R.drawable.hydrogen);
		mButtons[23].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[24].setImageResource(R.drawable.plus);
		mButtons[25].setImageResource(R.drawable.singlebondvertical);
		mButtons[26].setImageResource(R.drawable.hydrogen);
		mButtons[27].setImageResource(R.drawable.singlebondvertical);
		mButtons[28].setImageResource(R.drawable.hydrogen);
		mButtons[29].setImageResource(R.drawable.singlebondvertical);
		mButtons[30].setImageResource(R.drawable.hydrogen);
	}

	/**
	 * Starting a new LBL10 and finishing this one gives fresh field values, so strikes, counters
	 * and step flags all start over.
	 */
	public void replay(final View v) {
		v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		final Intent intent = new Intent(this, LBL10.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Passes "lbl11" under "levelKey" to FlashCard and finishes this screen, so Back does not
	 * return here.
	 */
	public void next(final View v) {
		v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		final Intent i = new Intent(this, FlashCard.class);
		i.putExtra("levelKey", "lbl11");
		startActivity(i);
		finish();
	}

	/**
	 * Opens MainMenu and finishes this activity.
	 */
	public void mainMenu(View v) {
		v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		final Intent mainmenu = new Intent(this, MainMenu.class);
		startActivity(mainmenu);
		finish();
	}

	/**
	 * Called once for each rejected pair. The first five rejections in a step flash the mark. The
	 * sixth shows a hint and sets wrongTries to 2, so rejections 3 to 5 flash again and the next
	 * one shows a hint again, giving a hint every fourth rejection after the first.
	 */
	public void animateWrong() {
		wrongTries++;
		if (wrongTries <= 5) {
			wrong.setVisibility(View.VISIBLE);
			// Alpha is set to 0 first and the animator then runs from 1 to 0 over 1000 ms. The
			// mark stays VISIBLE but ends fully transparent.
			wrong.setAlpha(0);
			ObjectAnimator animator = ObjectAnimator.ofFloat(wrong, "alpha", 1,
					0);
			animator.setDuration(1000).start();
		} else if (wrongTries > 5) {
			// Resetting to 2 instead of 0 shortens the gap before the next hint from six
			// rejections to four.
			wrongTries = 2;
			System.gc();
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.menutoast);
			TextView toasttextview = (TextView) dialog
					.findViewById(R.id.toasttextView);
			ImageButton clipbutton = (ImageButton) dialog
					.findViewById(R.id.clipboardimageView);
			// A transparent background, with the dim flag cleared, lets the menutoast layout show
			// without a dialog frame or a darkened screen.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			// The button inside the dialog is the only close control set up here.
			clipbutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					System.gc();
				}
			});
			// The text is chosen after show(). The TextView updates in place, so the hint appears
			// in the open dialog.
			dialog.show();

			// The hint follows the current step flag, the same flag checkIfRight used to reject
			// the pair.
			if (step1) {
				toasttextview
						.setText("The acid will give up a H that will bond with an O on the alcohol.");
			} else if (step2) {
				toasttextview
						.setText("Don't forget to pull in the electrons on the water. Click the remaining bond then click the O on the water.");
			} else if (step3) {
				toasttextview
						.setText(Html
								.fromHtml("-OH<sub><small>2</small></sub><sup><small>+</small></sup> is really pulling on it's shared electrons with Carbon, making C partially '+'. The O on the other alcohol will attack it!"));
			} else if (step4) {
				toasttextview.setText("");
			} else if (step5) {
				toasttextview
						.setText("The H on ether is acidic and will leave for a O on a water.");
			} else if (step6) {
				toasttextview
						.setText("Don't forget to bring in that last bond on the O.");
			}
		}
	}

	/**
	 * Finishes the level. It turns on the navigation buttons, blocks further piece taps, stores
	 * and shows the rating, then fades the board down and the controls in.
	 */
	public void animateComplete() {
		menu.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
		replay.setVisibility(View.VISIBLE);
		for (int bindex = 0; bindex < idArray.length; bindex++) {
			// setClickable(false) stops the pieces from delivering clicks, so onClick cannot
			// change strikes or the step after completion.
			mButtons[bindex].setClickable(false);
		}

		// The rating is stored under "lbl10" in the shared "com.bribevel.stars" file.
		// commit() writes it synchronously, so it is saved before the user can leave.
		SharedPreferences prefs = getSharedPreferences(
				"com.bribevel.stars", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Ratings map from strikes: 0 or 1 gives 3 stars, 2 to 5 gives 2 and 6 or more gives 1.
		// strikes only grows from 0, so exactly one branch runs. For example, 4 strikes stores 2
		// and shows stars2.
		if (strikes <= 1) {
			editor.putInt("lbl10", 3);
			editor.commit();
			// Only the rating's own star image is made visible. The other two keep the visibility
			// they already had.
			stars3.setVisibility(View.VISIBLE);
		} else if (strikes <= 5 && strikes >= 2) {
			editor.putInt("lbl10", 2);
			editor.commit();
			stars2.setVisibility(View.VISIBLE);
		} else if (strikes >= 6) {
			editor.putInt("lbl10", 1);
			editor.commit();
			stars1.setVisibility(View.VISIBLE);
		}
		// Every piece fades from full opacity to 0.2 over 2000 ms, leaving the finished drawing
		// faint behind the controls.
		for (int bindex = 0; bindex < idArray.length; bindex++) {
			ObjectAnimator complete = ObjectAnimator.ofFloat(mButtons[bindex],
					"alpha", 1, 0.2f);
			complete.setDuration(2000).start();

		}
		// All three star views are animated, but only the one made visible above changes on
		// screen. stars3 fades in over 1000 ms, while the rest take 2000 ms.
		ObjectAnimator menuanimator = ObjectAnimator.ofFloat(menu, "alpha", 0,
				1);
		ObjectAnimator nextanimator = ObjectAnimator.ofFloat(next, "alpha", 0,
				1);
		ObjectAnimator replayanimator = ObjectAnimator.ofFloat(replay, "alpha",
				0, 1);
		ObjectAnimator star1Animator = ObjectAnimator.ofFloat(stars1, "alpha",
				0, 1);
		ObjectAnimator star2Animator = ObjectAnimator.ofFloat(stars2, "alpha",
				0, 1);
		ObjectAnimator star3Animator = ObjectAnimator.ofFloat(stars3, "alpha",
				0, 1);
		menuanimator.setDuration(2000).start();
		nextanimator.setDuration(2000).start();
		replayanimator.setDuration(2000).start();
		star1Animator.setDuration(2000).start();
		star2Animator.setDuration(2000).start();
		star3Animator.setDuration(1000).start();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final int id = item.getItemId();
		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed here and nothing else happens.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Back is replaced: instead of the default return, it opens FlashCard with "lbl10" under
	 * "levelKey" and finishes this screen, so progress in the puzzle is dropped.
	 */
	@Override
	public void onBackPressed() {
		final Intent i = new Intent(this, FlashCard.class);
		i.putExtra("levelKey", "lbl10");
		startActivity(i);
		finish();
	}
}
