/*
 * Runs one interactive level in which the player picks pieces of a drawn structure, made of 25
 * image buttons, in two ordered steps. onCreate binds the buttons and shrinks them on narrow
 * screens. Each tap in onClick swaps the button to a selected drawable, adds a weight to the
 * shared check tally and calls checkIfRight, which judges the tally against whichever step flag is
 * set. A wrong pair restores the drawables, counts a strike and calls animateWrong, which flashes
 * a marker or, on the third miss since the last hint or step change, opens a hint dialog. Solving
 * step 1 animates buttons into a new arrangement and moves to step 2; solving step 2 calls
 * animateComplete, which saves a star rating from the strike count and reveals the navigation
 * buttons.
 */
package com.bribevel.chemistrylab.L101;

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

public class LBL3 extends Activity implements
		View.OnClickListener {

	DrawerLayout mDrawerLayout;
    /**
     * The wrong marker and the three star views are only made visible by animateWrong and
     * animateComplete; menu, next and replay are revealed when the level is complete.
     */
    ImageView wrong, stars1, stars2, stars3;
    ImageButton menu, next, replay;
	/**
	 * Index i holds the id of button b{i}. onClick and checkIfRight address buttons by position in
	 * mButtons, so this order must stay b0 to b24.
	 */
	private final int[] idArray = { R.id.b0, R.id.b1, R.id.b2, R.id.b3,
			R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b10,
			R.id.b11, R.id.b12, R.id.b13, R.id.b14, R.id.b15, R.id.b16,
			R.id.b17, R.id.b18, R.id.b19, R.id.b20, R.id.b21, R.id.b22,
			R.id.b23, R.id.b24 };
	/**
	 * Filled in onCreate in the same order as idArray, so mButtons[11] is always the view with id
	 * b11.
	 */
	private ImageButton[] mButtons = new ImageButton[idArray.length];
    /**
     * check sums the weights of the picks in the current step: 3 for a wrong pick, 1 for a right
     * one, 0 for a neutral one. multiCorrect1 and multiCorrect2 count the picks from the step's
     * first and second group of right answers. strikes counts every wrong pair for the star
     * rating, while wrongTries counts misses since the last hint or step change.
     */
    public Integer picSelected = 0, check = 0, strikes = 0, multiCorrect1 = 0, multiCorrect2 = 0,
    wrongTries = 0;
    /**
     * In the transitions below, exactly one flag is true at a time: step1 at start, then step2,
     * then step3 once the level is complete.
     */
    public Boolean step1 = true, step2 = false, step3 = false, step4 = false,
    		step5 = false, step6 = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lbl3);
		// Every button shares this activity as its listener, so all taps go through onClick.
		for (int i = 0; i < idArray.length; i++) {
			mButtons[i] = ((ImageButton) findViewById(idArray[i]));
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
		// Colours the shade the drawer lays over the content while it is open.
		mDrawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.slideoutcolor));

		// The buttons are sized for a smallest width of 360dp. For example, a 320dp device gives a
		// scale of about 0.889, while a 360dp or wider device keeps the layout sizes.
		double scale = getResources().getConfiguration().smallestScreenWidthDp / 360D;
		if(scale < 1) {
			for(int i = 0; i < idArray.length; i++) {
				int size = mButtons[i].getMaxHeight();
				// Math.round on a double yields a long, which is narrowed back to int. For
				// example, a max height of 135px at scale 0.889 becomes round(120.0) = 120px.
				size = Long.valueOf(Math.round(size * scale)).intValue();
				mButtons[i].setMaxHeight(size);
			}
		}
	}

    @Override
    public void onClick(View v) {
		// Gives tactile feedback on every tap, even when the tap changes nothing.
		v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        switch (v.getId())
        {
            case R.id.b0:
				// picSelected is set before the step test. For every button but b11 in step 2, it
				// is the image shown as selected.
				picSelected = R.drawable.carbonselected;
				// In every step b0 is a wrong pick weighted 3, so one more pick of any weight
				// reaches 4 or 6 and checkIfRight rejects the pair.
				if (step1) {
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
					check += 3;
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
				picSelected = R.drawable.singlebondverticalselected;
				if (step1) {
					check += 3;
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
					check += 3;
					mButtons[3].setImageResource(picSelected);
					checkIfRight();
				} else if (step6) {
					check += 3;
					mButtons[3].setImageResource(picSelected);
					checkIfRight();
				}
				break;
			case R.id.b4:
				picSelected = R.drawable.hydrogenselected;
				if (step1) {
					check += 3;
					mButtons[4].setImageResource(picSelected);
					checkIfRight();
				} else if (step2) {
					check += 3;
					mButtons[4].setImageResource(picSelected);
					checkIfRight();
				} else if (step3) {
					check += 3;
					mButtons[4].setImageResource(picSelected);
					checkIfRight();
				} else if (step4) {
					check += 3;
					mButtons[4].setImageResource(picSelected);
					checkIfRight();
				} else if (step5) {
					check += 3;
					mButtons[4].setImageResource(picSelected);
					checkIfRight();
				} else if (step6) {
					check += 3;
					mButtons[4].setImageResource(picSelected);
					checkIfRight();
				}
				break;
			case R.id.b5:
				picSelected = R.drawable.singlebondverticalselected;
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
					check += 3;
					mButtons[5].setImageResource(picSelected);
					checkIfRight();
				} else if (step5) {
					check += 3;
					mButtons[5].setImageResource(picSelected);
					checkIfRight();
				} else if (step6) {
					check += 3;
					mButtons[5].setImageResource(picSelected);
					checkIfRight();
				}
				break;
			case R.id.b6:
				picSelected = R.drawable.hydrogenselected;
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
				picSelected = R.drawable.oxygenselected;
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
				// In step 1, b9, b11 and b12 form the first right group: each adds 1 and bumps
				// multiCorrect1, so two of them together give multiCorrect1 == 2 and are rejected.
				if (step1) {
					check += 1;
					mButtons[9].setImageResource(picSelected);
					multiCorrect1++;
					checkIfRight();
				} else if (step2) {
					check += 3;
					mButtons[9].setImageResource(picSelected);
					checkIfRight();
				} else if (step3) {
					check += 3;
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
				// In steps 1 to 5 b10 adds 0. The tally keeps its value, checkIfRight makes no
				// decision, and the drawable set is the same one resetStaticPics uses for b10.
				picSelected = R.drawable.minus;
				if (step1) {
					check += 0;
					mButtons[10].setImageResource(picSelected);
					checkIfRight();
				} else if (step2) {
					check += 0;
					mButtons[10].setImageResource(picSelected);
					checkIfRight();
				} else if (step3) {
					check += 0;
					mButtons[10].setImageResource(picSelected);
					checkIfRight();
				} else if (step4) {
					check += 0;
					mButtons[10].setImageResource(picSelected);
					checkIfRight();
				} else if (step5) {
					check += 0;
					mButtons[10].setImageResource(picSelected);
					checkIfRight();
				} else if (step6) {
					check += 3;
					mButtons[10].setImageResource(picSelected);
					checkIfRight();
				}
				break;
			case R.id.b11:
				picSelected = R.drawable.lonepairverticalselected;
				if (step1) {
					check += 1;
					mButtons[11].setImageResource(picSelected);
					multiCorrect1++;
					checkIfRight();
				} else if (step2) {
					// After step 1, b11 is shown as a horizontal bond, so its selected image here
					// is the selected bond rather than picSelected.
					check += 3;
					mButtons[11].setImageResource(R.drawable.singlebondhorizontalselected);
					checkIfRight();
				} else if (step3) {
					check += 3;
					mButtons[11].setImageResource(picSelected);
					checkIfRight();
				} else if (step4) {
					check += 3;
					mButtons[11].setImageResource(picSelected);
					checkIfRight();
				} else if (step5) {
					check += 3;
					mButtons[11].setImageResource(picSelected);
					checkIfRight();
				} else if (step6) {
					check += 3;
					mButtons[11].setImageResource(picSelected);
					checkIfRight();
				}
				break;
			case R.id.b12:
				picSelected = R.drawable.lonepairhorizontalselected;
				if (step1) {
					check += 1;
					mButtons[12].setImageResource(picSelected);
					multiCorrect1++;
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
					mButtons[12].setImageResource(picSelected);
					checkIfRight();
				} else if (step5) {
					check += 3;
					mButtons[12].setImageResource(picSelected);
					checkIfRight();
				} else if (step6) {
					check += 3;
					mButtons[12].setImageResource(picSelected);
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
					check += 3;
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
				picSelected = R.drawable.carbonselected;
				// In step 1, b15 is the only member of the second right group. One pick from b9,
				// b11 or b12 plus b15 gives check == 2 with both counters at 1, which solves the
				// step.
				if (step1) {
					check += 1;
					mButtons[15].setImageResource(picSelected);
					multiCorrect2++;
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
				picSelected = R.drawable.singlebondverticalselected;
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
				picSelected = R.drawable.hydrogenselected;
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
				picSelected = R.drawable.singlebondverticalselected;
				if (step1) {
					check += 3;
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
				picSelected = R.drawable.hydrogenselected;
				if (step1) {
					check += 3;
					mButtons[19].setImageResource(picSelected);
					checkIfRight();
				} else if (step2) {
					check += 3;
					mButtons[19].setImageResource(picSelected);
					checkIfRight();
				} else if (step3) {
					check += 3;
					mButtons[19].setImageResource(picSelected);
					checkIfRight();
				} else if (step4) {
					check += 3;
					mButtons[19].setImageResource(picSelected);
					checkIfRight();
				} else if (step5) {
					check += 3;
					mButtons[19].setImageResource(picSelected);
					checkIfRight();
				} else if (step6) {
					check += 3;
					mButtons[19].setImageResource(picSelected);
					checkIfRight();
				}
				break;
			case R.id.b20:
				picSelected = R.drawable.singlebondhorizontalselected;
				if (step1) {
					check += 3;
					mButtons[20].setImageResource(picSelected);
					checkIfRight();
				} else if (step2) {
					// In step 2, b20 is the first right group. Paired with b21 it gives check ==
					// 2, while b20 tapped twice gives multiCorrect1 == 2 and a rejection.
					check += 1;
					mButtons[20].setImageResource(picSelected);
					multiCorrect1++;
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
				picSelected = R.drawable.chlorineselected;
				if (step1) {
					check += 3;
					mButtons[21].setImageResource(picSelected);
					checkIfRight();
				} else if (step2) {
					// In step 2, b21 is the second right group, counted in multiCorrect2.
					check += 1;
					mButtons[21].setImageResource(picSelected);
					multiCorrect2++;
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
				picSelected = R.drawable.lonepairhorizontalselected;
				if (step1) {
					check += 3;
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
					check += 3;
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				} else if (step6) {
					check += 3;
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				}
				break;
			case R.id.b24:
				picSelected = R.drawable.lonepairverticalselected;
				if (step1) {
					check += 3;
					mButtons[24].setImageResource(picSelected);
					checkIfRight();
				} else if (step2) {
					check += 3;
					mButtons[24].setImageResource(picSelected);
					checkIfRight();
				} else if (step3) {
					check += 3;
					mButtons[24].setImageResource(picSelected);
					checkIfRight();
				} else if (step4) {
					check += 3;
					mButtons[24].setImageResource(picSelected);
					checkIfRight();
				} else if (step5) {
					check += 3;
					mButtons[24].setImageResource(picSelected);
					checkIfRight();
				} else if (step6) {
					check += 3;
					mButtons[24].setImageResource(picSelected);
					checkIfRight();
				}
				break;
			default:
				// Any id not listed above counts as a wrong pick of weight 3.
				check += 3;
				checkIfRight();
				break;
        }
    }

    /**
     * Decides only when the tally shows a full pair for the current step, and does nothing for a
     * single pick of weight 3 or 0. Traces: 3+3 = 6 and 3+1 or 1+3 = 4 are errors; 1+1 is a solve
     * only if it came from both groups. Only the step1 and step2 branches exist, so once step3 is
     * set, no tap changes state here.
     */
    private void checkIfRight()
    {
        // The error test runs before the solve test. Two picks from the same right group give
        // check == 2 but are still rejected through multiCorrect1 or multiCorrect2 reaching 2.
        if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step1) { // error
			resetStaticPics();
			// resetStaticPics skips b11 and b20 because their resting images change between steps.
			// In step 1 they are restored here to a vertical lone pair and a horizontal bond.
			mButtons[11].setImageResource(R.drawable.lonepairvertical);
			mButtons[20].setImageResource(R.drawable.singlebondhorizontal);
			animateWrong();
			// All three counters must return to zero so that the next pick starts a new pair.
			// Otherwise a stale 1 or 3 would combine with it.
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			// strikes is never cleared within this activity, and it decides the star count in
			// animateComplete.
			strikes++;
        } else if (check == 2 && step1) {
            // Step 1 solved: move the atoms into their new places
            ObjectAnimator.ofFloat(mButtons[13], "x", mButtons[13].getX(),  (int) mButtons[11].getX() + Dp2px.dp2px(90, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[13], "y", mButtons[13].getY(),  (int) mButtons[11].getY()).setDuration(1500).start();
            // Each target is read from b11's current position when the animator is built. b13, b14
            // and b15 end on b11's row at 90, 60 and 30dp to its right, and b16 to b19 stack 30
            // and 60dp above and below that 30dp column.
            ObjectAnimator.ofFloat(mButtons[14], "x", mButtons[14].getX(),  (int) mButtons[11].getX() + Dp2px.dp2px(60, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[14], "y", mButtons[14].getY(),  (int) mButtons[11].getY()).setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[15], "x", mButtons[15].getX(),  (int) mButtons[11].getX() + Dp2px.dp2px(30, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[15], "y", mButtons[15].getY(),  (int) mButtons[11].getY()).setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[16], "x", mButtons[16].getX(),  (int) mButtons[11].getX() + Dp2px.dp2px(30, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[16], "y", mButtons[16].getY(),  (int) mButtons[11].getY() - Dp2px.dp2px(30, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[17], "x", mButtons[17].getX(),  (int) mButtons[11].getX() + Dp2px.dp2px(30, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[17], "y", mButtons[17].getY(),  (int) mButtons[11].getY() - Dp2px.dp2px(60, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[18], "x", mButtons[18].getX(),  (int) mButtons[11].getX() + Dp2px.dp2px(30, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[18], "y", mButtons[18].getY(),  (int) mButtons[11].getY() + Dp2px.dp2px(30, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[19], "x", mButtons[19].getX(),  (int) mButtons[11].getX() + Dp2px.dp2px(30, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[19], "y", mButtons[19].getY(),  (int) mButtons[11].getY() + Dp2px.dp2px(60, this)).setDuration(1500).start();
            // b10 travels to b20's x, 30dp above b20, over the same 1500ms as the other moves.
            ObjectAnimator.ofFloat(mButtons[10], "x", mButtons[10].getX(),  (int) mButtons[20].getX()).setDuration(1500).start();
            ObjectAnimator.ofFloat(mButtons[10], "y", mButtons[10].getY(),  (int) mButtons[20].getY() - Dp2px.dp2px(30, this)).setDuration(1500).start();
            // b11 keeps a horizontal bond image from here on; the step-2 branches in onClick and
            // checkIfRight rely on this.
            mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
            // Clears the selected images of the two winning picks. b11 is left out of the reset,
            // so the bond image set above stays.
            resetStaticPics();
            // Next Step
            step1 = false;
            step2 = true;
            // wrongTries is reset along with the tally, so a hint dialog in step 2 needs three
            // fresh misses.
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            wrongTries = 0;
        } else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step2) { // error
        	resetStaticPics();
        	mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[20].setImageResource(R.drawable.singlebondhorizontal);
        	animateWrong();
			check = 0;
        	strikes++;
        	multiCorrect1 = 0;
			multiCorrect2 = 0;
        } else if (check == 2 && step2) {
            resetStaticPics();
            // b20 is left as a vertical lone pair in the finished picture.
            mButtons[20].setImageResource(R.drawable.lonepairvertical);
            // Next Step
            step1 = false;
            step2 = false;
            // Setting step3 stops checkIfRight from acting, and animateComplete also makes every
            // button unclickable.
            step3 = true;
            check = 0;
            multiCorrect2 = 0;
            multiCorrect1 = 0;
			wrongTries = 0;
            animateComplete();
        }
    }

	/**
	 * Puts the unselected drawable back on 23 of the 25 buttons. b11 and b20 are left out because
	 * their resting image depends on the step, so each caller sets them itself.
	 */
	private void resetStaticPics(){
		mButtons[0].setImageResource(R.drawable.carbon);
		mButtons[1].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[2].setImageResource(R.drawable.hydrogen);
		mButtons[3].setImageResource(R.drawable.singlebondvertical);
		mButtons[4].setImageResource(R.drawable.hydrogen);
		mButtons[5].setImageResource(R.drawable.singlebondvertical);
		mButtons[6].setImageResource(R.drawable.hydrogen);
		mButtons[7].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[8].setImageResource(R.drawable.oxygen);
		mButtons[9].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[10].setImageResource(R.drawable.minus);
		mButtons[12].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[13].setImageResource(R.drawable.hydrogen);
		mButtons[14].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[15].setImageResource(R.drawable.carbon);
		mButtons[16].setImageResource(R.drawable.singlebondvertical);
		mButtons[17].setImageResource(R.drawable.hydrogen);
		mButtons[18].setImageResource(R.drawable.singlebondvertical);
		mButtons[19].setImageResource(R.drawable.hydrogen);
		mButtons[21].setImageResource(R.drawable.chlorine);
		mButtons[22].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[23].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[24].setImageResource(R.drawable.lonepairvertical);
	}
    
	// replay level
	public void replay(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	    // Starting a new instance and finishing this one clears all counters and step flags and
	    // undoes the step-1 moves.
	    startActivity(new Intent(this, LBL3.class));
	    finish();
	}

	// go to next level
	public void next(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, FlashCard.class);
		// Tells FlashCard which level's card to show next.
		intent.putExtra("levelKey", "lbl4");
		startActivity(intent);
		finish();
	}

	// go to main menu
	public void mainMenu(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		// Finishing removes this level, so Back from the main menu does not return here.
		startActivity(new Intent(this, MainMenu.class));
		finish();
	}
	
	/**
	 * Every third miss since the last hint or step change shows a hint instead of the marker
	 * flash. For example, misses one and two flash, miss three opens the dialog and resets
	 * wrongTries to 0, and miss four flashes again. strikes grows on every miss either way.
	 */
	public void animateWrong() {
		wrongTries++;
		if (wrongTries <= 2) {
	    	wrong.setVisibility(View.VISIBLE);
	    	// The view is made visible at alpha 0, and the animator then fades it from 1 to 0 over
	    	// one second, leaving it invisible again.
	    	wrong.setAlpha(0F);
	    	ObjectAnimator.ofFloat(wrong, "alpha", 1F, 0F).setDuration(1000).start();
		} else if (wrongTries > 2) {
			// The count starts over so that the next two misses flash before another hint.
			wrongTries = 0;
			System.gc();
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.menutoast);
			TextView text = (TextView) dialog.findViewById(R.id.toasttextView);
			ImageButton clipboard = (ImageButton) dialog.findViewById(R.id.clipboardimageView);
			// A transparent window background and no dim behind it let the level show around the
			// custom hint layout.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

			// The button inside the hint layout closes the dialog; nothing else in this method
			// dismisses it.
			clipboard.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					System.gc();
				}
			});
			dialog.show();
			// The hint text is chosen by the step flag. It is set after show(), so the dialog's
			// text view is updated once it is already on screen; steps 3 to 6 get an empty text.
			if (step1) {
				text.setText("The negative O is electron rich. Click a pair of electrons on the O then click the partially positive carbon bound to the chlorine. You're doing great!");
			} else if (step2) {
				text.setText("Click the remaining bond on the chlorine, then click the chlorine atom to turn the '-' into a ':' .");
			} else if (step3) {
				text.setText("");
			} else if (step4) {
				text.setText("");
			} else if (step5) {
				text.setText("");
			} else if (step6) {
				text.setText("");
			}
		}
	}

	// menu complete animations
	public void animateComplete() {
        // These three buttons start the fade below from alpha 0, so they appear gradually once
        // visible.
        menu.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
		replay.setVisibility(View.VISIBLE);
		// now unclickable because level complete
		for (int x = 0; x < idArray.length; x++) {
			// After this, taps on the level buttons no longer reach onClick, which freezes the
			// tallies and step flags.
			mButtons[x].setClickable(false);
		}
		// record star data
		SharedPreferences prefs = getSharedPreferences("com.bribevel.stars", MODE_PRIVATE);
		// The rating is saved under key "lbl3" in a private preferences file, and commit writes it
		// before returning.
		SharedPreferences.Editor editor = prefs.edit();
		// For example, 0 or 1 strike gives 3 stars, 2 to 5 strikes give 2, and 6 or more give 1.
		// The three ranges cover every non-negative count.
		if (strikes <= 1) {
			editor.putInt("lbl3", 3);
			editor.commit();
			stars3.setVisibility(View.VISIBLE);
		} else if (strikes <= 5 && strikes >= 2) {
			editor.putInt("lbl3", 2);
			editor.commit();
			stars2.setVisibility(View.VISIBLE);
		} else if (strikes >= 6) {
			editor.putInt("lbl3", 1);
			editor.commit();
			stars1.setVisibility(View.VISIBLE);
		}
		// Dims every level button to 20% over two seconds so the result buttons and stars stand
		// out.
		for (int x = 0; x < idArray.length; x++) {
			ObjectAnimator.ofFloat(mButtons[x], "alpha", 1F, 0.2F).setDuration(2000).start();
		}
		// The alpha animations run on all three star views, but only the one made visible above
		// was shown here.
		ObjectAnimator menu_alpha = ObjectAnimator.ofFloat(menu, "alpha", 0F, 1F);
		ObjectAnimator next_alpha = ObjectAnimator.ofFloat(next, "alpha", 0F, 1F);
		ObjectAnimator replay_alpha = ObjectAnimator.ofFloat(replay, "alpha", 0F, 1F);
		ObjectAnimator stars1_alpha = ObjectAnimator.ofFloat(stars1, "alpha", 0F, 1F);
		ObjectAnimator stars2_alpha = ObjectAnimator.ofFloat(stars2, "alpha", 0F, 1F);
		ObjectAnimator stars3_alpha = ObjectAnimator.ofFloat(stars3, "alpha", 0F, 1F);
		menu_alpha.setDuration(2000).start();
		next_alpha.setDuration(2000).start();
		replay_alpha.setDuration(2000).start();
		stars1_alpha.setDuration(2000).start();
		stars2_alpha.setDuration(2000).start();
		// The three-star view fades in over one second, while the other views take two.
		stars3_alpha.setDuration(1000).start();
	}

	/*
	 * android default
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the main menu resource into the action bar or overflow.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/*
	 * android default
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The settings item is consumed with no action; other items go to the default handling.
		if (id == R.id.action_settings) {
			return true;
		}
		else {
		    return super.onOptionsItemSelected(item);
		}
	}

	// go back to flashcard
	@Override
	public void onBackPressed() {
		Intent intent = new Intent (this, FlashCard.class);
		// Back leads to the flash card for this same level instead of the previous screen, and
		// finish removes the level from the back stack.
		intent.putExtra("levelKey", "lbl3");
		startActivity(intent);
		finish();
	}
}
