/*
 * Runs a tap-in-pairs molecule exercise. Each tap on one of 25 image buttons highlights a piece
 * and adds a weight to shared counters, and checkIfRight then judges the pair as right, wrong or
 * still open. A right pair in the first step animates four pieces toward button 5 and moves to the
 * second step; a right pair there ends the exercise through animateComplete, which turns the
 * strike count into one to three stars kept in shared preferences. A wrong pair restores the
 * images, adds a strike and calls animateWrong, which flashes a marker or shows a hint dialog.
 */
package com.bribevel.chemistrylab.L101;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
 * The activity is itself the click listener for all 25 puzzle buttons, so every tap runs onClick
 * and then checkIfRight, and all progress lives in the fields below.
 */
public class LBL8 extends Activity implements OnClickListener {
	/**
	 * Position in this array is the index used everywhere else: idArray[i] is bound to mButtons[i]
	 * in onCreate, and onClick, checkIfRight and resetStaticPics address pieces as mButtons[5],
	 * mButtons[16] and so on, so reordering the ids changes which piece each index means.
	 */
	@SuppressLint("UseSparseArrays")
	private final int[] idArray = { R.id.b0, R.id.b1, R.id.b2, R.id.b3,
			R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b10,
			R.id.b11, R.id.b12, R.id.b13, R.id.b14, R.id.b15, R.id.b16,
			R.id.b17, R.id.b18, R.id.b19, R.id.b20, R.id.b21, R.id.b22,
			R.id.b23, R.id.b24 };
	/**
	 * Sized from idArray so both arrays always have the same length; filled once in onCreate.
	 */
	private ImageButton[] mButtons = new ImageButton[idArray.length];
	/**
	 * Drawable id of the highlighted image for the piece just tapped; onClick sets it and reads it
	 * back within the same case.
	 */
	public Integer picSelected = 0;
	/**
	 * Running score for the current pair: a correct tap adds 1 and a wrong tap adds 3, so
	 * checkIfRight sees 2 for two correct taps, 4 for one of each and 6 for two wrong. A single
	 * wrong tap leaves 3, which matches no branch, so the verdict waits for the second tap.
	 */
	public Integer check = 0;
	/**
	 * Completion controls, made visible and faded in by animateComplete.
	 */
	ImageButton menu, next, replay;
	/**
	 * Number of wrong pairs over the whole exercise; it is never reset here, and animateComplete
	 * maps it to a star grade.
	 */
	public Integer strikes = 0;
	/**
	 * The marker flashed by animateWrong, and three star views of which animateComplete makes
	 * exactly one visible.
	 */
	ImageView wrong, stars1, stars2, stars3;
	/**
	 * multiCorrect1 and multiCorrect2 count correct taps in two groups of pieces; a group reaching
	 * 2 means both taps hit the same group, which checkIfRight rejects even though check is then
	 * 2. wrongTries counts wrong pairs since the last step change and paces the hint dialog.
	 */
	public Integer multiCorrect1 = 0, multiCorrect2 = 0, wrongTries = 0;
	/**
	 * Current step; checkIfRight assigns all six together, so only one is true at a time, and
	 * onClick picks each tap's weight from whichever is true.
	 */
	public Boolean step1 = true, step2 = false, step3 = false, step4 = false,
			step5 = false, step6 = false;
	/**
	 * Its scrim color is set in onCreate; the step-one hint tells the learner the final solution
	 * can be dragged out from the left edge.
	 */
	DrawerLayout mDrawerLayout;

	/**
	 * Binds the buttons and views, colors the drawer scrim, then shrinks buttons on narrow
	 * screens.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lbl8);
		for (int i = 0; i < idArray.length; i++) {
			// The cast assumes each id in idArray names an ImageButton in the lbl8 layout; an id
			// not found there gives null and the next line throws.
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
		// Scale factor against a 360 dp reference width: a 320 dp device gives 320 / 360 ≈ 0.889,
		// so a max height of 200 px becomes round(177.8) = 178 px.
		double mulRatio = (getResources().getConfiguration().smallestScreenWidthDp) / 360.0;
		// Screens of 360 dp or wider keep the layout's sizes; buttons are only ever shrunk here,
		// never enlarged.
		if (mulRatio < 1) {
			for (int i = 0; i < idArray.length; i++) {
				int maxHeight = mButtons[i].getMaxHeight();
				mButtons[i].setMaxHeight((int) Math.round(maxHeight * mulRatio));
			}
		}
	}

	/**
	 * Highlights the tapped piece and scores it for the current step before checkIfRight judges.
	 * Every case has the same shape per step and differs only in weight: most pieces add 3 in
	 * every step, while the few that count as correct add 1 and raise one group counter.
	 */
	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View v) {
		// Gives a tactile response before any state changes.
		v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		switch (v.getId()) {
		// The case comments name the piece each button shows; this one is weighted wrong in every
		// step.
		case R.id.b0: // H
			picSelected = R.drawable.hydrogenselected;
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
		case R.id.b1: // singlebond horizontal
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
		case R.id.b2:// N
			picSelected = R.drawable.nitrogenselected;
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
		case R.id.b3:// singlebondh
			picSelected = R.drawable.singlebondhorizontalselected;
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
		case R.id.b4:// H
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
		// In step one this is the group 1 correct piece; in step two it is weighted wrong and
		// highlights as a vertical bond, because step one's success leaves this button showing a
		// vertical single bond.
		case R.id.b5:// lonepairh
			picSelected = R.drawable.lonepairhorizontalselected;
			if (step1) {
				check += 1;
				multiCorrect1 += 1;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			} else if (step2) {
				check += 3;
				// A fixed drawable instead of picSelected, matching the vertical bond image this
				// button holds from step two on.
				mButtons[5]
						.setImageResource(R.drawable.singlebondverticalselected);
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
		case R.id.b6:// singlebondv
			picSelected = R.drawable.singlebondverticalselected;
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
		case R.id.b7: // C
			picSelected = R.drawable.carbonselected;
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
		case R.id.b8: // singlebondh
			picSelected = R.drawable.singlebondhorizontalselected;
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
		case R.id.b9: // H
			picSelected = R.drawable.hydrogenselected;
			if (step1) {
				check += 3;
				mButtons[9].setImageResource(picSelected);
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
		case R.id.b10: // singlebondh
			picSelected = R.drawable.singlebondhorizontalselected;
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
				check += 3;
				mButtons[10].setImageResource(picSelected);
				checkIfRight();
			}
			break;
		case R.id.b11://H
			picSelected = R.drawable.hydrogenselected;
				if (step1) {
					check += 3;
					mButtons[11].setImageResource(picSelected);
					checkIfRight();
				} else if (step2) {
					check += 3;
					mButtons[11].setImageResource(picSelected);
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
		case R.id.b12://singlebond vertical
			picSelected = R.drawable.singlebondverticalselected;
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
		case R.id.b13://H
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
		case R.id.b14://lone pair vertical
			picSelected = R.drawable.lonepairverticalselected;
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
		// A group 2 correct piece in step one, shared with b17. Tapping both b15 and b17 lifts
		// multiCorrect2 to 2 and the pair is rejected, so the accepted step-one pair is b5 with
		// one of b15 or b17.
		case R.id.b15://Br 
			picSelected = R.drawable.bromineselected;
				if (step1) {
					check += 1;
					multiCorrect2 += 1;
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
		// Wrong in step one; in step two it is the group 1 piece of the accepted pair, together
		// with b17.
		case R.id.b16://singlebondh
			picSelected = R.drawable.singlebondhorizontalselected;
				if (step1) {
					check += 3;
					mButtons[16].setImageResource(picSelected);
					checkIfRight();
				} else if (step2) {
					check += 1;
					multiCorrect1 += 1;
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
		// Correct in both steps as a group 2 piece: paired with b5 in step one and with b16 in
		// step two.
		case R.id.b17://Br 
			picSelected = R.drawable.bromineselected;
				if (step1) {
					check += 1;
					multiCorrect2 += 1;
					mButtons[17].setImageResource(picSelected);
					checkIfRight();
				} else if (step2) {
					check += 1;
					multiCorrect2 += 1;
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
		case R.id.b18://lonepair vertical
			picSelected = R.drawable.lonepairverticalselected;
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
		// After step one's animation this button shows a vertical lone pair, so in step two its
		// highlight is the vertical one.
		case R.id.b19://lonepair horizontal
			picSelected = R.drawable.lonepairhorizontalselected;
				if (step1) {
					check += 3;
					mButtons[19].setImageResource(picSelected);
					checkIfRight();
				} else if (step2) {
					check += 3;
					mButtons[19].setImageResource(R.drawable.lonepairverticalselected);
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
		case R.id.b20://lonepair horizontal
			picSelected = R.drawable.lonepairhorizontalselected;
				if (step1) {
					check += 3;
					mButtons[20].setImageResource(picSelected);
					checkIfRight();
				} else if (step2) {
					check += 3;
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
		case R.id.b21://lonepair horizontal
			picSelected = R.drawable.lonepairhorizontalselected;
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
		case R.id.b22://lonepair horizontal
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
		// The charge signs add nothing in steps one to five, so a tap here leaves the counters
		// unchanged and can neither complete nor break a pair; only in step six do they carry the
		// wrong weight.
		case R.id.b23://minus
			picSelected = R.drawable.minus;
				if (step1) {
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				} else if (step2) {
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				} else if (step3) {
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				} else if (step4) {
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				} else if (step5) {
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				} else if (step6) {
					check += 3;
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				}
			break;
		case R.id.b24://plus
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
					check += 3;
					mButtons[24].setImageResource(picSelected);
					checkIfRight();
				}
			break;
		// Any other view id is given the wrong weight.
		default:
			check += 3;
			checkIfRight();
		}
	}

	/**
	 * Runs after every tap. The rejection test comes first, so two correct taps from the same
	 * group (check 2 with a group count of 2) are rejected rather than accepted; only check == 2
	 * with both group counts below 2 advances. Both outcomes act only in steps one and two, and a
	 * partial pair (check 1 or 3) changes nothing. Trace: in step one, b5 then b15 give check 1
	 * then 2 with each group at 1, so the step advances.
	 */
	private void checkIfRight() {
		// 6 is two wrong taps and 4 is one wrong and one correct tap, in either order.
		if (check == 6 || check == 4 || multiCorrect1 == 2
				|| multiCorrect2 == 2) {
			// resetStaticPics skips buttons 5, 16 and 19 because their images depend on the step,
			// so each retry branch restores those three to the images of the step being retried.
			if (step1) {
				resetStaticPics();
				mButtons[5].setImageResource(R.drawable.lonepairhorizontal);
				mButtons[19].setImageResource(R.drawable.lonepairhorizontal);
				mButtons[16].setImageResource(R.drawable.singlebondhorizontal);
				animateWrong();
				check = 0;
				multiCorrect1 = 0;
				multiCorrect2 = 0;
				strikes += 1;
			}else if (step2) {
				// A step-two retry keeps buttons 5 and 19 in the vertical forms they took when
				// step one succeeded.
				resetStaticPics();
				mButtons[5].setImageResource(R.drawable.singlebondvertical);
				mButtons[19].setImageResource(R.drawable.lonepairvertical);
				mButtons[16].setImageResource(R.drawable.singlebondhorizontal);
				animateWrong();
				check = 0;
				multiCorrect1 = 0;
				multiCorrect2 = 0;
				strikes += 1;
			}
		} else if (check == 2) {
			if (step1) {
				// Moves four pieces into place around button 5 over 1.5 s: button 14 to 30 dp left
				// and 30 dp below it, button 15 30 dp straight below, button 19 30 dp right and 30
				// dp below, and button 20 60 dp below. Targets are read from button 5's position
				// at the moment each animator is built.
				ObjectAnimator anim = ObjectAnimator.ofFloat(mButtons[14], "x",
						mButtons[14].getX(), (int) mButtons[5].getX() - Dp2px.dp2px(30, this));
				anim.setDuration(1500);
				anim.start();
				ObjectAnimator anim2 = ObjectAnimator.ofFloat(mButtons[14], "y",
						mButtons[14].getY(), (int) mButtons[5].getY() + Dp2px.dp2px(30, this));
				anim2.setDuration(1500);
				anim2.start();
				ObjectAnimator anim3 = ObjectAnimator.ofFloat(mButtons[15], "x",
						mButtons[15].getX(), (int) mButtons[5].getX());
				anim3.setDuration(1500);
				anim3.start();
				ObjectAnimator anim4 = ObjectAnimator.ofFloat(mButtons[15], "y",
						mButtons[15].getY(), (int) mButtons[5].getY() + Dp2px.dp2px(30, this));
				anim4.setDuration(1500);
				anim4.start();
				ObjectAnimator anim5 = ObjectAnimator.ofFloat(mButtons[19], "x",
						mButtons[19].getX(), (int) mButtons[5].getX() + Dp2px.dp2px(30, this));
				anim5.setDuration(1500);
				anim5.start();
				ObjectAnimator anim6 = ObjectAnimator.ofFloat(mButtons[19], "y",
						mButtons[19].getY(), (int) mButtons[5].getY() + Dp2px.dp2px(30, this));
				anim6.setDuration(1500);
				anim6.start();
				ObjectAnimator anim7 = ObjectAnimator.ofFloat(mButtons[20], "x",
						mButtons[20].getX(), (int) mButtons[5].getX());
				anim7.setDuration(1500);
				anim7.start();
				ObjectAnimator anim8 = ObjectAnimator.ofFloat(mButtons[20], "y",
						mButtons[20].getY(), (int) mButtons[5].getY() + Dp2px.dp2px(60, this));
				anim8.setDuration(1500);
				anim8.start();
				// Buttons 5 and 19 take vertical images and button 16 its plain bond image, which
				// the step-two branches of onClick and checkIfRight rely on.
				mButtons[5].setImageResource(R.drawable.singlebondvertical);
				mButtons[19].setImageResource(R.drawable.lonepairvertical);
				mButtons[16].setImageResource(R.drawable.singlebondhorizontal);
				// The minus and plus pieces are made visible from step two on.
				mButtons[23].setVisibility(View.VISIBLE);
				mButtons[24].setVisibility(View.VISIBLE);
				// Clears the highlight from the other piece of the accepted pair; buttons 5, 16
				// and 19, set just above, are not touched by it.
				resetStaticPics();
				check = 0;
				multiCorrect1 = 0;
				multiCorrect2 = 0;
				// Counters and hint pacing restart so step two is judged from zero.
				step1 = false;
				step2 = true;
				step3 = false;
				step4 = false;
				step5 = false;
				step6 = false;
				wrongTries = 0;
			}else if (step2) {
				resetStaticPics();
				mButtons[5].setImageResource(R.drawable.singlebondvertical);
				mButtons[19].setImageResource(R.drawable.lonepairvertical);
				mButtons[16].setImageResource(R.drawable.lonepairvertical);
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
				animateComplete();
			}
		}
	}

	/**
	 * Restores the plain image of every button except 5, 16 and 19, whose images change between
	 * steps and are set by checkIfRight instead.
	 */
	private void resetStaticPics() {
		mButtons[0].setImageResource(R.drawable.hydrogen);
		mButtons[1].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[2].setImageResource(R.drawable.nitrogen);
		mButtons[3].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[4].setImageResource(R.drawable.hydrogen);
		mButtons[6].setImageResource(R.drawable.singlebondvertical);
		mButtons[7].setImageResource(R.drawable.carbon);
		mButtons[8].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[9].setImageResource(R.drawable.hydrogen);
		mButtons[10].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[11].setImageResource(R.drawable.hydrogen);
		mButtons[12].setImageResource(R.drawable.singlebondvertical);
		mButtons[13].setImageResource(R.drawable.hydrogen);
		mButtons[14].setImageResource(R.drawable.lonepairvertical);
		mButtons[15].setImageResource(R.drawable.bromine);
		mButtons[17].setImageResource(R.drawable.bromine);
		mButtons[18].setImageResource(R.drawable.lonepairvertical);
		mButtons[20].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[21].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[22].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[23].setImageResource(R.drawable.minus);
		mButtons[24].setImageResource(R.drawable.plus);
	}

	/**
	 * Restarts the exercise by launching a new instance and finishing this one, so every field
	 * starts again from its initial value.
	 */
	@SuppressLint("InlinedApi")
	public void replay(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent activityIntent = new Intent(this, LBL8.class);
		startActivity(activityIntent);
		finish();
	}

	/**
	 * Goes to the flashcard screen with level key "lbl9" and finishes this activity, so Back does
	 * not return to this exercise.
	 */
	@SuppressLint("InlinedApi")
	public void next(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent activityIntent = new Intent(this, FlashCard.class);
		activityIntent.putExtra("levelKey", "lbl9");
		startActivity(activityIntent);
		finish();
	}

	/**
	 * Returns to the main menu and finishes this activity.
	 */
	@SuppressLint("InlinedApi")
	public void mainMenu(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent main = new Intent(this, MainMenu.class);
		startActivity(main);
		finish();
	}

	/**
	 * Paces feedback for wrong pairs. The first five since the last step change each fade the
	 * marker from opaque to clear over one second, and the sixth opens a hint dialog instead.
	 */
	public void animateWrong() {
		wrongTries += 1;
		if (wrongTries <= 5) {
			wrong.setVisibility(View.VISIBLE);
			wrong.setAlpha(0.0f);
			ObjectAnimator anim = ObjectAnimator.ofFloat(wrong, "alpha", 1.0f, 0.0f);
			anim.setDuration(1000);
			anim.start();
		} else if (wrongTries > 5) {
			// Resetting to 2 rather than 0 makes later hints come every fourth wrong pair: 3, 4
			// and 5 fade the marker, 6 shows the hint again.
			wrongTries = 2;
			System.gc();
			// The dialog uses the menutoast layout with a transparent window background and no
			// dimming behind it; its image button dismisses it.
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.menutoast);
			final TextView txt = (TextView) dialog
					.findViewById(R.id.toasttextView);
			ImageButton bt = (ImageButton) dialog
					.findViewById(R.id.clipboardimageView);
			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			bt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					System.gc();
				}
			});
			dialog.show();
			
			// The hint text is filled in after show() and is chosen by the current step.
			if (step1) {
				txt.setText("Try the lone pair of electrons on the N, then try one of the Br atoms. For help don't forget to drag out the final solution from the left edge.");
			} else if (step2) {
				txt.setText("Pull in the remaining bond on the Br by clicking the bond on -Br, then click the Br.");
			} else if (step3) {
				txt.setText("");
			} else if (step4) {
				txt.setText("");
			} else if (step5) {
				txt.setText("");
			} else if (step6) {
				txt.setText("");
			}
		}
	}

	/**
	 * Ends the exercise: reveals the navigation buttons, locks the puzzle, grades and stores the
	 * result, then fades the puzzle down and the controls in.
	 */
	public void animateComplete() {

		menu.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
		replay.setVisibility(View.VISIBLE);
		// Making the buttons unclickable stops further taps from changing the counters after
		// completion.
		for (int i = 0; i < idArray.length; i++)
			mButtons[i].setClickable(false);
		SharedPreferences prefs = this.getSharedPreferences(
				"com.bribevel.stars", MODE_PRIVATE);
		Editor edit = prefs.edit();
		// Strikes of 0 or 1 give 3 stars, 2 to 5 give 2, and 6 or more give 1; every non-negative
		// count lands in exactly one branch. Each grade is written with commit under key "lbl8" in
		// the "com.bribevel.stars" file, replacing any earlier value for this level.
		if (strikes <= 1) {
			edit.putInt("lbl8", 3);
			edit.commit();
			stars3.setVisibility(View.VISIBLE);
		} else if (strikes <= 5 && strikes >= 2) {
			edit.putInt("lbl8", 2);
			edit.commit();
			stars2.setVisibility(View.VISIBLE);
		} else if (strikes >= 6) {
			edit.putInt("lbl8", 1);
			edit.commit();
			stars1.setVisibility(View.VISIBLE);
		}
		// Fades every puzzle button to 20% opacity over two seconds, leaving the finished
		// structure faintly visible behind the controls.
		for (int i = 0; i < idArray.length; i++) {
			ObjectAnimator anim = ObjectAnimator.ofFloat(mButtons[i], "alpha", 1.0f, 0.2f);
			anim.setDuration(2000);
			anim.start();
		}
		// All three star views fade in, but only the one made visible above can be seen; the
		// three-star view takes 1 s while the others take 2 s.
		ObjectAnimator menuFadeIn = ObjectAnimator.ofFloat(menu, "alpha", 0.0f, 1.0f);
		ObjectAnimator nextFadeIn = ObjectAnimator.ofFloat(next, "alpha", 0.0f, 1.0f);
		ObjectAnimator replayFadeIn = ObjectAnimator.ofFloat(replay, "alpha", 0.0f, 1.0f);
		ObjectAnimator stars1FadeIn = ObjectAnimator.ofFloat(stars1, "alpha", 0.0f, 1.0f);
		ObjectAnimator stars2FadeIn = ObjectAnimator.ofFloat(stars2, "alpha", 0.0f, 1.0f);
		ObjectAnimator stars3FadeIn = ObjectAnimator.ofFloat(stars3, "alpha", 0.0f, 1.0f);
		menuFadeIn.setDuration(2000);
		menuFadeIn.start();
		nextFadeIn.setDuration(2000);
		nextFadeIn.start();
		replayFadeIn.setDuration(2000);
		replayFadeIn.start();
		stars1FadeIn.setDuration(2000);
		stars1FadeIn.start();
		stars2FadeIn.setDuration(2000);
		stars2FadeIn.start();
		stars3FadeIn.setDuration(1000);
		stars3FadeIn.start();
	}

	/**
	 * Inflates the main menu resource into the options menu and shows it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * The settings item is reported as handled without further action; any other item goes to the
	 * default handling.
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
	 * Back leads to the flashcard screen for this same level, key "lbl8", rather than the previous
	 * activity, and finishes this one.
	 */
	@Override
	public void onBackPressed() {
		Intent activityIntent = new Intent(this, FlashCard.class);
		activityIntent.putExtra("levelKey", "lbl8");
		startActivity(activityIntent);
		finish();
	}
}
