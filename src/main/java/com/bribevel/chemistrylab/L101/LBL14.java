/*
 * Runs one step-by-step puzzle on a board of 28 image buttons, where the player taps pieces in
 * pairs and each pair is scored against the active step. onClick adds 1 or 3 to a shared sum for
 * each tap, and bumps one of two group counters on a right tap, then always calls checkIfRight.
 * checkIfRight judges the pair as a strike or a pass, redraws the pieces that change between
 * steps, animates moved pieces and advances the step flags. After the fifth step passes,
 * animateComplete saves a star count derived from the strikes and shows the menu bar. animateWrong
 * flashes a mark or opens a hint dialog chosen by the active step.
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
 * Activity that owns all puzzle state in instance fields, so a new launch, as replay does, starts
 * again at step 1 with zero strikes.
 */
public class LBL14 extends Activity implements View.OnClickListener
{
	/*image buttons of the menu bar*/
	ImageButton menu, next, replay;

	/*point to images in xml*/
	ImageView stars1, stars2, stars3, wrong;

	/*drawerLayout is instance name of slideout drawer in xml file*/
	DrawerLayout mDrawerLayout;

	/*IDs of all buttons on the board*/
	private final int idArray[] =
			{
					R.id.b0, R.id.b1, R.id.b2, R.id.b3,
					R.id.b4, R.id.b5, R.id.b6, R.id.b7,
					R.id.b8, R.id.b9, R.id.b10, R.id.b11,
					R.id.b12, R.id.b13, R.id.b14, R.id.b15,
					R.id.b16, R.id.b17, R.id.b18, R.id.b19,
					R.id.b20, R.id.b21, R.id.b22, R.id.b23,
					R.id.b24, R.id.b25, R.id.b26, R.id.b27
			};

	/*array holding each of the ImageButtons*/
	private final ImageButton[] mButtons = new ImageButton[idArray.length];

	/*pseudo-picSelected is set to the selected value.*/
	public Integer picSelected = 0;

    /*check sums the value of each click in the current step*/
    public Integer check = 0;

    /*strikes is number of wrong checks*/
    public Integer strikes = 0;

	/**
	 * multiCorrect1 and multiCorrect2 count right taps from two groups in the current pair, and a
	 * pass needs exactly one from each. wrongTries counts strikes within the current step so
	 * animateWrong can choose between flashing the mark and showing a hint, and it is cleared
	 * whenever a step passes.
	 */
	public Integer multiCorrect1 = 0, multiCorrect2 = 0, wrongTries = 0;

	/**
	 * Exactly one flag is true at a time: each pass branch in checkIfRight sets all six, turning
	 * one on. onClick and animateWrong test them in order, so the first true flag decides the
	 * behaviour.
	 */
	public Boolean
			step1 = true,
			step2 = false,
			step3 = false,
			step4 = false,
			step5 = false,
			step6 = false;

    /*onCreate method launches the activity*/
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		/*Load the view for the screen*/
		setContentView(R.layout.lbl14);

		/*find each button and listen for its clicks*/
		for (int i = 0; i < idArray.length; i++)
		{
			// mButtons[i] holds the view for idArray[i], so index i always means button b<i>; the
			// hard-coded indexes in onClick, checkIfRight and resetStaticPics rely on this order.
			mButtons[i] = (ImageButton) findViewById(idArray[i]);
			// The activity itself is the listener, so every board tap goes through onClick.
			mButtons[i].setOnClickListener(this);
		}

		/*set ImageView instance names to their associated ID*/
		wrong = (ImageView)findViewById(R.id.wrong);
		// animateComplete makes exactly one of these three star images visible, chosen by the
		// strike count.
		stars1 = (ImageView)findViewById(R.id.stars1);
		stars2 = (ImageView)findViewById(R.id.stars2);
		stars3 = (ImageView)findViewById(R.id.stars3);

		/*menu bar clickable items, menu, next, replay*/
		menu = (ImageButton)findViewById(R.id.menu);
		// animateComplete shows these three and fades them in. The public methods replay, next and
		// mainMenu take a View, the signature an XML onClick handler needs.
		next = (ImageButton)findViewById(R.id.next);
		replay = (ImageButton)findViewById(R.id.replay);

		/*set slideout menu to id and set the dimming of the screen when slided open*/
		mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
		// Sets the colour drawn over the screen while the slide-out drawer is open.
		mDrawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.slideoutcolor));

		/*Detect the screen size in dp and normalize based on srcreenDp = 360 for scaling images*/
		Configuration config = getResources().getConfiguration();
		// smallestScreenWidthDp is the shorter screen side in dp, so the scale does not change
		// when the device is rotated.
		int screenDp = config.smallestScreenWidthDp;
		double baseWidthDp = 360.0;
		// An int divided by a double gives a double, so 320 / 360.0 is about 0.889 rather than
		// being cut to 0.
		double scale = (screenDp/baseWidthDp);
		// Images are scaled against a 360 dp smallest width, and only ever shrunk. On a 320 dp
		// screen scale is about 0.889, so a max height of 90 becomes Math.round(80.0) = 80. Screens of
		// 360 dp or more keep the layout sizes.
		if (scale < 1.0)
		{
			// Only the 28 board buttons are scaled; the menu bar buttons, star images and wrong
			// mark keep their layout sizes.
			for (int i = 0; i < idArray.length; i++)
			{
				/*for each item get current max height*/
				int currentHeight = mButtons[i].getMaxHeight();
				/*then set max height to correct scaled size*/
				mButtons[i].setMaxHeight((int) Math.round(currentHeight * scale));
			}
		}
	}

	/*onClick scores the clicked item for the current step*/
	@Override
	public void onClick(View view)
	{
		/*Get the item that the user clicked on and set it to the global pseudo-picSelected in order to change the image resource*/
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		// Each case sets picSelected, then by the first true step flag adds 3 for a wrong piece or
		// 1 for a right piece, which also bumps multiCorrect1 or multiCorrect2. The tapped button
		// shows its selected image until checkIfRight redraws it. Tapping the same right piece
		// twice bumps the same group counter twice.
		switch (view.getId())
		{
			// b0 adds 3 in every step, so it is never a right piece.
			case R.id.b0:
				picSelected = R.drawable.singlebondhorizontalselected;
				if (step1 == true)
				{
					// A value of 3 makes any pair that holds this tap sum to 4 or 6, both of which
					// checkIfRight scores as a strike.
					check = check + 3;
					mButtons[0].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[0].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[0].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[0].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[0].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[0].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b1 adds 3 in every step.
			case R.id.b1:
				picSelected = R.drawable.hydrogenselected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[1].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[1].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[1].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[1].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[1].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[1].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b2 is right only in step 3, as the second-group piece.
			case R.id.b2:
				picSelected = R.drawable.oxygenselected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[2].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[2].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					// Worked pass for step 3: b5 gives check 1 and multiCorrect1 1, then b2 gives
					// check 2 and multiCorrect2 1, which is the only pass shape.
					check = check + 1;
					multiCorrect2 = multiCorrect2 + 1;
					mButtons[2].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[2].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[2].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[2].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b3 is a first-group piece in step 1 and in step 4.
			case R.id.b3:
				picSelected = R.drawable.lonepairhorizontalselected;
				if (step1 == true)
				{
					// One of the two first-group choices in step 1 along with b4; tapping both b3
					// and b4 makes multiCorrect1 2, a strike.
					check = check + 1;
					multiCorrect1 = multiCorrect1 + 1;
					mButtons[3].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[3].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[3].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 1;
					multiCorrect1 = multiCorrect1 + 1;
					mButtons[3].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[3].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[3].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b4 is a first-group piece only in step 1. From step 2 on it is drawn with the
			// vertical bond image rather than picSelected, matching what checkIfRight puts in that
			// slot after step 1 passes.
			case R.id.b4:
				picSelected = R.drawable.lonepairhorizontalselected;
				if (step1 == true)
				{
					check = check + 1;
					multiCorrect1 = multiCorrect1 + 1;
					mButtons[4].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[4].setImageResource(R.drawable.singlebondverticalselected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[4].setImageResource(R.drawable.singlebondverticalselected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[4].setImageResource(R.drawable.singlebondverticalselected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[4].setImageResource(R.drawable.singlebondverticalselected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[4].setImageResource(R.drawable.singlebondverticalselected);
					checkIfRight();
				}
				break;

			// b5 is a first-group piece in steps 3 and 4; in step 4 it is drawn as a selected
			// vertical lone pair, the image step 3 leaves in that slot.
			case R.id.b5:
				picSelected = R.drawable.singlebondhorizontalselected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[5].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[5].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 1;
					multiCorrect1 = multiCorrect1 + 1;
					mButtons[5].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 1;
					multiCorrect1 = multiCorrect1 + 1;
					mButtons[5].setImageResource(R.drawable.lonepairverticalselected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[5].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[5].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b6 adds 3 in every step.
			case R.id.b6:
				picSelected = R.drawable.carbonselected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[6].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[6].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[6].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[6].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[6].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[6].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b7 adds 3 in every step.
			case R.id.b7:
				picSelected = R.drawable.singlebondverticalselected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[7].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[7].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[7].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[7].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[7].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[7].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b8 adds 3 in every step.
			case R.id.b8:
				picSelected = R.drawable.ch3selected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[8].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[8].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[8].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[8].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[8].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[8].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b9 adds 3 in every step.
			case R.id.b9:
				picSelected = R.drawable.singlebondhorizontalselected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[9].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[9].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[9].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[9].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[9].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[9].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b10 adds 3 in every step.
			case R.id.b10:
				picSelected = R.drawable.ch3selected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[10].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[10].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[10].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[10].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[10].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[10].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b11 is a second-group piece only in step 5.
			case R.id.b11:
				picSelected = R.drawable.singlebondverticalselected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[11].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[11].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[11].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[11].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 1;
					multiCorrect2 = multiCorrect2 + 1;
					mButtons[11].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[11].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b12 is also a second-group piece in step 5, so tapping both b11 and b12 makes
			// multiCorrect2 2 and counts as a strike.
			case R.id.b12:
				picSelected = R.drawable.carbonselected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[12].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[12].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[12].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[12].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 1;
					multiCorrect2 = multiCorrect2 + 1;
					mButtons[12].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[12].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b13 is the only first-group piece in step 5.
			case R.id.b13:
				picSelected = R.drawable.singlebondhorizontalselected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[13].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[13].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[13].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[13].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 1;
					multiCorrect1 = multiCorrect1 + 1;
					mButtons[13].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[13].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b14 is a second-group piece in step 4.
			case R.id.b14:
				picSelected = R.drawable.hydrogenselected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[14].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[14].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[14].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 1;
					multiCorrect2 = multiCorrect2 + 1;
					mButtons[14].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[14].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[14].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b15 adds 3 in every step.
			case R.id.b15:
				picSelected = R.drawable.singlebondverticalselected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[15].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[15].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[15].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[15].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[15].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[15].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b16 is a second-group piece in step 4, alongside b14.
			case R.id.b16:
				picSelected = R.drawable.hydrogenselected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[16].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[16].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[16].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 1;
					multiCorrect2 = multiCorrect2 + 1;
					mButtons[16].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[16].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[16].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b17 adds 3 in every step.
			case R.id.b17:
				picSelected = R.drawable.singlebondhorizontalselected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[17].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[17].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[17].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[17].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[17].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[17].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b18 adds 3 in every step.
			case R.id.b18:
				picSelected = R.drawable.ch3selected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[18].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[18].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[18].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[18].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[18].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[18].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b19 is a second-group piece in step 1, alongside b23 and b27.
			case R.id.b19:
				picSelected = R.drawable.hydrogenselected;
				if (step1 == true)
				{
					check = check + 1;
					multiCorrect2 = multiCorrect2 + 1;
					mButtons[19].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[19].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[19].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[19].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[19].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[19].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b20 is the first-group piece in step 2 and one of the first-group pieces in step 4.
			// From step 3 on it is drawn as a selected vertical lone pair, the image that step 2's
			// pass puts in that slot.
			case R.id.b20:
				picSelected = R.drawable.singlebondhorizontalselected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[20].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 1;
					multiCorrect1 = multiCorrect1 + 1;
					mButtons[20].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[20].setImageResource(R.drawable.lonepairverticalselected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 1;
					multiCorrect1 = multiCorrect1 + 1;
					mButtons[20].setImageResource(R.drawable.lonepairverticalselected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[20].setImageResource(R.drawable.lonepairverticalselected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[20].setImageResource(R.drawable.lonepairverticalselected);
					checkIfRight();
				}
				break;

			// b21 is the second-group piece in step 2, so b20 with b21 is the only pair that
			// passes that step.
			case R.id.b21:
				picSelected = R.drawable.oxygenselected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[21].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 1;
					multiCorrect2 = multiCorrect2 + 1;
					mButtons[21].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[21].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[21].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[21].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[21].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b22 adds 3 in every step.
			case R.id.b22:
				picSelected = R.drawable.singlebondhorizontalselected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[22].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[22].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[22].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[22].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[22].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[22].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b23 is a second-group piece in step 1.
			case R.id.b23:
				picSelected = R.drawable.hydrogenselected;
				if (step1 == true)
				{
					check = check + 1;
					multiCorrect2 = multiCorrect2 + 1;
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b24 is a first-group piece in step 4, one of the four there with b3, b5 and b20.
			case R.id.b24:
				picSelected = R.drawable.lonepairhorizontalselected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[24].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[24].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[24].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 1;
					multiCorrect1 = multiCorrect1 + 1;
					mButtons[24].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[24].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[24].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// picSelected is the same plus image that resetStaticPics sets, so tapping b25 shows
			// no selected look; it adds 3 in every step.
			case R.id.b25:
				picSelected = R.drawable.plus;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[25].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[25].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[25].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[25].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[25].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[25].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b26 adds 3 in every step.
			case R.id.b26:
				picSelected = R.drawable.singlebondverticalselected;
				if (step1 == true)
				{
					check = check + 3;
					mButtons[26].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[26].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[26].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[26].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[26].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[26].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// b27 is a second-group piece in step 1.
			case R.id.b27:
				picSelected = R.drawable.hydrogenselected;
				if (step1 == true)
				{
					check = check + 1;
					multiCorrect2 = multiCorrect2 + 1;
					mButtons[27].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2 == true)
				{
					check = check + 3;
					mButtons[27].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3 == true)
				{
					check = check + 3;
					mButtons[27].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4 == true)
				{
					check = check + 3;
					mButtons[27].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5 == true)
				{
					check = check + 3;
					mButtons[27].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6 == true)
				{
					check = check + 3;
					mButtons[27].setImageResource(picSelected);
					checkIfRight();
				}
				break;

			// A view with none of the board IDs is scored as a wrong piece.
			default:
				check = check + 3;
				checkIfRight();
				break;
		}
	}

	/*checks the clicks of the current step and moves on, or counts a strike*/
	private void checkIfRight()
	{
		// Taps are judged in pairs, since the possible sums are 1+1=2, 1+3=4, 3+1=4 and 3+3=6. A
		// single tap (check 1 or 3) matches no branch and waits for the second. The strike test
		// comes before the check == 2 test, so two right taps from the same group, which also sum
		// to 2, count as a strike because a group counter reaches 2.
		if (/*a wrong click in the pair (4 or 6) or two clicks from one group mean a wrong answer*/
				(check == 6
				|| check == 4
				|| multiCorrect1 == 2
				|| multiCorrect2 == 2)
				&& /*and check is step 1*/
				step1)
		{
			/*reset pics to unselected state*/
			resetStaticPics();
			/*update images of mechanism*/
			mButtons[4].setImageResource(R.drawable.lonepairhorizontal);
			// Buttons 4, 5, 20 and 11 change image from step to step and resetStaticPics leaves
			// them alone, so each branch redraws them; a strike branch restores the images the
			// step began with.
			mButtons[5].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[20].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);

			// Called before the counters are cleared; it reads only wrongTries and the step flags.
			animateWrong();

			/*reset the click counters*/
			check = 0;
			// Clearing both group counters along with check lets the next tap start a new pair.
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			// strikes is never reset here and feeds the star rating in animateComplete.
			strikes = strikes + 1;
		}
		else if (check == 2
				&& step1)
		{
			// Step 1 pass: button 4 now shows a vertical bond in place of its lone pair.
			resetStaticPics();
			/*update images of mechanism*/
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			mButtons[5].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[20].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);

			// The x and y animators both run for 1500 ms from the current position, so button 19
			// slides diagonally to a point set by button 4's position, offset in y by
			// Dp2px.dp2px(30f, this).
			ObjectAnimator animate19x =
				ObjectAnimator.ofFloat(mButtons[19], "x", mButtons[19].getX(), (int)mButtons[4].getX());
			animate19x.setDuration(1500);
			animate19x.start();
			ObjectAnimator animate19y =
				ObjectAnimator.ofFloat(mButtons[19], "y", mButtons[19].getY(), (int)mButtons[4].getY() + Dp2px.dp2px(30f, this));
			animate19y.setDuration(1500);
			animate19y.start();

			// Button 25 goes to button 4's position offset by the same amount in both x and y,
			// next to where button 19 lands.
			ObjectAnimator animate25x =
				ObjectAnimator.ofFloat(mButtons[25], "x", mButtons[25].getX(), (int)mButtons[4].getX() + Dp2px.dp2px(30f, this));
			animate25x.setDuration(1500);
			animate25x.start();
			ObjectAnimator animate25y =
				ObjectAnimator.ofFloat(mButtons[25], "y", mButtons[25].getY(), (int)mButtons[4].getY() + Dp2px.dp2px(30f, this));
			animate25y.setDuration(1500);
			animate25y.start();

			/*reset the click counters*/
			check = 0;
			// Reset before the flags change so the first tap of step 2 starts from zero.
			multiCorrect1 = 0;
			multiCorrect2 = 0;

			// Exactly one flag is left true, which moves onClick to the step 2 branches.
			step1 = false;
			step2 = true;
			step3 = false;
			step4 = false;
			step5 = false;
			step6 = false;
			// Resetting wrongTries here restarts the hint count for the new step.
			wrongTries = 0;
		}
		else if (/*a wrong click in the pair (4 or 6) or two clicks from one group mean a wrong answer*/
					   		(check == 6
					   		|| check == 4
					   		|| multiCorrect1 == 2
					   		|| multiCorrect2 == 2)
					   		&& /*and is step 2*/
					   		step2)
		{
			/*reset pics to unselected state*/
			resetStaticPics();
			/*update images of mechanism*/
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			// Same four images as the step 1 pass set, so a strike leaves step 2's starting
			// picture unchanged.
			mButtons[5].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[20].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);

			animateWrong();

			/*reset the click counters*/
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes = strikes + 1;
		}
		else if (check == 2
				&& step2)
		{
			// Step 2 pass: only button 20 changes, from a horizontal bond to a vertical lone pair,
			// with no animation.
			resetStaticPics();
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			mButtons[5].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[20].setImageResource(R.drawable.lonepairvertical);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);

			/*reset the click counters*/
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
		}
		else if (/*a wrong click in the pair (4 or 6) or two clicks from one group mean a wrong answer*/
				(check == 6
				|| check == 4
				|| multiCorrect1 == 2
				|| multiCorrect2 == 2)
				&& /*and is step3*/
				step3)
		{
			/*reset pics to unselected state*/
			resetStaticPics();
			/*update images of mechanism*/
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			// Step 3 strike keeps the layout that step 2's pass left.
			mButtons[5].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[20].setImageResource(R.drawable.lonepairvertical);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);

			animateWrong();

			/*reset the click counters*/
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes = strikes + 1;
		}
		else if (check == 2
				&& step3)
		{
			// Step 3 pass: button 5 becomes a vertical lone pair.
			resetStaticPics();
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			mButtons[5].setImageResource(R.drawable.lonepairvertical);
			mButtons[20].setImageResource(R.drawable.lonepairvertical);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);

			// Buttons 19 and 0 to 5 all move by the same Dp2px offsets for 90f right and 60f down,
			// so the group shifts together and keeps its internal layout.
			ObjectAnimator animate19x =
				ObjectAnimator.ofFloat(
					mButtons[19],
					"x",
					mButtons[19].getX(),
					(int) mButtons[19].getX() + Dp2px.dp2px(90f, this));
			animate19x.setDuration(1500);
			animate19x.start();
			ObjectAnimator animate19y =
				ObjectAnimator.ofFloat(
					mButtons[19],
					"y",
					mButtons[19].getY(),
					(int)mButtons[19].getY() + Dp2px.dp2px(60f, this));
			animate19y.setDuration(1500);
			animate19y.start();

			ObjectAnimator animate0x =
				ObjectAnimator.ofFloat(
					mButtons[0],
					"x",
					mButtons[0].getX(),
					(int) mButtons[0].getX() + Dp2px.dp2px(90f, this));
			animate0x.setDuration(1500);
			animate0x.start();
			ObjectAnimator animate0y =
				ObjectAnimator.ofFloat(
					mButtons[0],
					"y",
					mButtons[0].getY(),
					(int)mButtons[0].getY() + Dp2px.dp2px(60f, this));
			animate0y.setDuration(1500);
			animate0y.start();

			ObjectAnimator animate1x =
				ObjectAnimator.ofFloat(
					mButtons[1],
					"x",
					mButtons[1].getX(),
					(int) mButtons[1].getX() + Dp2px.dp2px(90f, this));
			animate1x.setDuration(1500);
			animate1x.start();
			ObjectAnimator animate1y =
				ObjectAnimator.ofFloat(
					mButtons[1],
					"y",
					mButtons[1].getY(),
					(int)mButtons[1].getY() + Dp2px.dp2px(60f, this));
			animate1y.setDuration(1500);
			animate1y.start();

			ObjectAnimator animate2x =
				ObjectAnimator.ofFloat(
					mButtons[2],
					"x",
					mButtons[2].getX(),
					(int) mButtons[2].getX() + Dp2px.dp2px(90f, this));
			animate2x.setDuration(1500);
			animate2x.start();
			ObjectAnimator animate2y =
				ObjectAnimator.ofFloat(
					mButtons[2],
					"y",
					mButtons[2].getY(),
					(int)mButtons[2].getY() + Dp2px.dp2px(60f, this));
			animate2y.setDuration(1500);
			animate2y.start();

			ObjectAnimator animate3x =
				ObjectAnimator.ofFloat(
					mButtons[3],
					"x",
					mButtons[3].getX(),
					(int) mButtons[3].getX() + Dp2px.dp2px(90f, this));
			animate3x.setDuration(1500);
			animate3x.start();
			ObjectAnimator animate3y =
				ObjectAnimator.ofFloat(
					mButtons[3],
					"y",
					mButtons[3].getY(),
					(int)mButtons[3].getY() + Dp2px.dp2px(60f, this));
			animate3y.setDuration(1500);
			animate3y.start();

			ObjectAnimator animate4x =
				ObjectAnimator.ofFloat(
					mButtons[4],
					"x",
					mButtons[4].getX(),
					(int) mButtons[4].getX() + Dp2px.dp2px(90f, this));
			animate4x.setDuration(1500);
			animate4x.start();
			ObjectAnimator animate4y =
				ObjectAnimator.ofFloat(
					mButtons[4],
					"y",
					mButtons[4].getY(),
					(int)mButtons[4].getY() + Dp2px.dp2px(60f, this));
			animate4y.setDuration(1500);
			animate4y.start();

			ObjectAnimator animate5x =
				ObjectAnimator.ofFloat(
					mButtons[5],
					"x",
					mButtons[5].getX(),
					(int) mButtons[5].getX() + Dp2px.dp2px(90f, this));
			animate5x.setDuration(1500);
			animate5x.start();
			ObjectAnimator animate5y =
				ObjectAnimator.ofFloat(
					mButtons[5],
					"y",
					mButtons[5].getY(),
					(int)mButtons[5].getY() + Dp2px.dp2px(60f, this));
			animate5y.setDuration(1500);
			animate5y.start();

			// Button 25 moves next to button 6, offset in x by Dp2px.dp2px(30f, this), while
			// button 6 stays put.
			ObjectAnimator animate25x =
				ObjectAnimator.ofFloat(
					mButtons[25],
					"x",
					mButtons[25].getX(),
					(int) mButtons[6].getX() + Dp2px.dp2px(30f, this));
			animate25x.setDuration(1500);
			animate25x.start();
			ObjectAnimator animate25y =
				ObjectAnimator.ofFloat(
					mButtons[25],
					"y",
					mButtons[25].getY(),
					(int)mButtons[6].getY());
			animate25y.setDuration(1500);
			animate25y.start();

			/*reset the click counters*/
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;

			step1 = false;
			step2 = false;
			step3 = false;
			// Only step4 is left true.
			step4 = true;
			step5 = false;
			step6 = false;
			wrongTries = 0;
		}
		else if (/*a wrong click in the pair (4 or 6) or two clicks from one group mean a wrong answer*/
					   		(check == 6
					   		|| check == 4
					   		|| multiCorrect1 == 2
					   		|| multiCorrect2 == 2)
					   		&& /*and is step 4*/
					   		step4)
		{
			/*reset pics to unselected state*/
			resetStaticPics();
			/*update images of mechanism*/
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			// Step 4 strike keeps button 5 as the vertical lone pair set when step 3 passed.
			mButtons[5].setImageResource(R.drawable.lonepairvertical);
			mButtons[20].setImageResource(R.drawable.lonepairvertical);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);

			animateWrong();

			/*reset the click counters*/
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes = strikes + 1;
		}
		else if (check == 2
				   		&& step4)
		{
			// Start and target positions come from getX and getY at this moment, and these include
			// earlier moves, so button 5's position already has the step 3 shift in it. The
			// animators are created before resetStaticPics, which only changes images, so the
			// order does not affect the targets.
			ObjectAnimator animate14x =
				ObjectAnimator.ofFloat(
					mButtons[14],
					"x",
					mButtons[14].getX(),
					(int) mButtons[5].getX() - Dp2px.dp2px(30f, this));
			animate14x.setDuration(1500);
			animate14x.start();
			ObjectAnimator animate14y =
				ObjectAnimator.ofFloat(
					mButtons[14],
					"y",
					mButtons[14].getY(),
					(int)mButtons[5].getY());
			animate14y.setDuration(1500);
			animate14y.start();

			ObjectAnimator animate25x =
				ObjectAnimator.ofFloat(
					mButtons[25],
					"x",
					mButtons[25].getX(),
					(int) mButtons[5].getX());
			animate25x.setDuration(1500);
			animate25x.start();
			ObjectAnimator animate25y =
				ObjectAnimator.ofFloat(
					mButtons[25],
					"y",
					mButtons[25].getY(),
					(int)mButtons[5].getY() + Dp2px.dp2px(30f, this));
			animate25y.setDuration(1500);
			animate25y.start();

			resetStaticPics();

			/*update images of mechanism*/
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			// Button 5 goes back to a horizontal bond after this pass.
			mButtons[5].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[20].setImageResource(R.drawable.lonepairvertical);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);

			/*reset the click counters*/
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
		else if (/*a wrong click in the pair (4 or 6) or two clicks from one group mean a wrong answer*/
					   		(check == 6
					   		|| check == 4
					   		|| multiCorrect1 == 2
					   		|| multiCorrect2 == 2)
					   		&& /*and is step5*/
					   		step5)
		{
			/*reset pics to unselected state*/
			resetStaticPics();
			/*update images of mechanism*/
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			// Step 5 strike keeps the layout from step 4's pass.
			mButtons[5].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[20].setImageResource(R.drawable.lonepairvertical);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);

			animateWrong();

			/*reset the click counters*/
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes = strikes + 1;
		}
		else if (check == 2
				   		&& step5)
		{
			// Step 5 pass: button 11 becomes a double bond and button 13 is hidden. INVISIBLE
			// keeps its space in the layout, so the other buttons do not shift.
			resetStaticPics();
			mButtons[4].setImageResource(R.drawable.singlebondvertical);
			mButtons[5].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[20].setImageResource(R.drawable.lonepairvertical);
			mButtons[11].setImageResource(R.drawable.doublebondvertical);
			mButtons[13].setVisibility(View.INVISIBLE);

			/*reset the click counters*/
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
			// Runs after step6 is set; no pass branch exists for step 6, so this is the end of the
			// puzzle.
			animateComplete();
		}
	}

	/*set the unchanging buttons back to their unselected images*/
	private void resetStaticPics()
	{
		// Indexes 4, 5, 11 and 20 are skipped because checkIfRight sets those images for each
		// step.
		mButtons[0].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[1].setImageResource(R.drawable.hydrogen);
		mButtons[2].setImageResource(R.drawable.oxygen);
		mButtons[3].setImageResource(R.drawable.lonepairhorizontal);

		mButtons[6].setImageResource(R.drawable.carbon);
		mButtons[7].setImageResource(R.drawable.singlebondvertical);
		mButtons[8].setImageResource(R.drawable.ch3);
		mButtons[9].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[10].setImageResource(R.drawable.ch3);
		mButtons[12].setImageResource(R.drawable.carbon);
		mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[14].setImageResource(R.drawable.hydrogen);
		mButtons[15].setImageResource(R.drawable.singlebondvertical);
		mButtons[16].setImageResource(R.drawable.hydrogen);
		mButtons[17].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[18].setImageResource(R.drawable.ch3);
		mButtons[19].setImageResource(R.drawable.hydrogen);

		mButtons[21].setImageResource(R.drawable.oxygen);
		mButtons[22].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[23].setImageResource(R.drawable.hydrogen);
		mButtons[24].setImageResource(R.drawable.lonepairhorizontal);
		// The plus image is both its plain and its selected image.
		mButtons[25].setImageResource(R.drawable.plus);
		mButtons[26].setImageResource(R.drawable.singlebondvertical);
		mButtons[27].setImageResource(R.drawable.hydrogen);

	}

	/*button to start activity again*/
	public void replay(View view)
	{
		// Starting a new LBL14 gives fresh fields, which resets the steps, strikes and board, and
		// finish drops this instance so Back does not return to it.
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent replayIntent = new Intent(this, LBL14.class);
		startActivity(replayIntent);
		finish();
	}

	/*button to go to the next flashcard*/
	public void next(View view)
	{
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		// The FlashCard activity takes the level to show from the levelKey extra; here it is the
		// next level's key.
		String nextLevelKey = "lbl15";
		Intent intent;
		intent = new Intent(this, FlashCard.class);
		intent.putExtra("levelKey", nextLevelKey);
		startActivity(intent);
		finish();
	}

	/*button to go to the main menu*/
	public void mainMenu(View view)
	{
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		// finish removes the puzzle from the back stack once the main menu opens.
		Intent intent = new Intent(this, MainMenu.class);
		startActivity (intent);
		finish();
	}

	/*flash the wrong mark, or show a hint dialog after more than 5 wrong tries*/
	public void animateWrong()
	{
		// Counted before the threshold test, so the first strike in a step makes wrongTries 1.
		wrongTries = wrongTries + 1;
		// Strikes 1 to 5 in a step flash the mark. The animator begins at alpha 1 and fades to 0
		// over 1000 ms, so the mark appears and disappears each time.
		if (wrongTries <= 5)
		{
			wrong.setVisibility(View.VISIBLE);
			wrong.setAlpha(0f);
			ObjectAnimator wronganimate = ObjectAnimator.ofFloat(wrong, "alpha", 1f, 0f);
			wronganimate.setDuration(1000);
			wronganimate.start();
		}
		else if (wrongTries > 5)
		{
			// Set to 2 rather than 0, so after the first hint at the 6th strike, strikes 3, 4 and
			// 5 flash and the 6th shows the hint again, one dialog per four strikes from then on.
			wrongTries = 2;
			// System.gc only asks the runtime to collect and may do nothing.
			System.gc();
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.menutoast);
			// Both views belong to the dialog's own layout, so they are looked up through the
			// dialog, not the activity.
			final TextView toasttext = (TextView)dialog.findViewById(R.id.toasttextView);
			ImageButton clipboard = (ImageButton)dialog.findViewById(R.id.clipboardimageView);
			/*set the background of the dialog
				to be transparent*/
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// Clearing FLAG_DIM_BEHIND keeps the board at full brightness behind the hint.
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			/*on click listener for clipboard to dismiss the dialog*/
			clipboard.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Tapping the clipboard image is the only dismiss action set here.
					dialog.dismiss();
					System.gc();
				}
			});
			// The text is set after show; a TextView redraws on setText, so it still appears.
			dialog.show();

			// The hint follows the first true step flag. Html.fromHtml turns the sub, sup and
			// small tags into styled text for the charge and subscript marks.
			if (step1)
				toasttext.setText(
						"The alcohol will pick up a H from the acid. For help don't forget to drag out the " +
								"final solution from the left edge.");
			else if (step2)
				toasttext.setText(
						"Don't forget to pull in the remaining bond on the water.");
			else if (step3)
				toasttext.setText(
						Html.fromHtml(
								"-OH<sub><small>2</small></sub>" +
										"<sup><small>+</small></sup> will be a good leaving group, it takes off on this step. " +
										"For help don't forget to drag out the final solution from the left edge."));
			else if (step4)
				toasttext.setText(
						Html.fromHtml(
								"With a C<sup><small>+</small></sup> nearby pulling electrons towards it, the " +
										"Hydrogens on the C-H will be acidic and get pulled off easily by water."));
			else if (step5)
				toasttext.setText(
						"The remaining electrons left behind from the leaving H will form a C=C double bond.");
			else if (step6)
				toasttext.setText(
						"");
		}
	}

	/*show the menu bar and the stars earned for the level*/
	public void animateComplete()
	{
		// One loop counter serves both loops over the board.
		int i;
		menu.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
		replay.setVisibility(View.VISIBLE);
		// Made unclickable so taps after completion no longer reach onClick and change the score.
		for (i = 0; i < idArray.length; i++)
			mButtons[i].setClickable(false);

		/*save the stars earned from the number of strikes*/
		SharedPreferences.Editor levelStars =
				getSharedPreferences("com.bribevel.stars", MODE_PRIVATE).edit();

		// Strike bands: 0 or 1 gives 3 stars, 2 to 5 gives 2, and 6 or more gives 1; for example 4
		// strikes gives 2. The three tests cover every non-negative count.
		if (strikes <= 1)
		{
			// Stored under the level key in a private preferences file; commit writes
			// synchronously before returning.
			levelStars.putInt("lbl14", 3);
			levelStars.commit();
			stars3.setVisibility(View.VISIBLE);
		}
		else if (strikes <= 5 && strikes >= 2)
		{
			levelStars.putInt("lbl14", 2);
			levelStars.commit();
			stars2.setVisibility(View.VISIBLE);
		}
		else if (strikes >= 6)
		{
			levelStars.putInt("lbl14", 1);
			levelStars.commit();
			stars1.setVisibility(View.VISIBLE);
		}

		// Every board button fades to 20% alpha over 2000 ms, so the finished board stays faintly
		// visible behind the results.
		for (i = 0; i < idArray.length; i++)
		{
			ObjectAnimator complete = ObjectAnimator.ofFloat(mButtons[i], "alpha", 1f, 0.2f);
			complete.setDuration(2000);
			complete.start();
		}

		// All three star images get a fade-in, but only the one made visible above is drawn.
		ObjectAnimator menuanimate = ObjectAnimator.ofFloat(menu, "alpha", 0f, 1f);
		ObjectAnimator nextanimate = ObjectAnimator.ofFloat(next, "alpha", 0f, 1f);
		ObjectAnimator replayanimate = ObjectAnimator.ofFloat(replay, "alpha", 0f, 1f);
		ObjectAnimator starsanimate1 = ObjectAnimator.ofFloat(stars1, "alpha", 0f, 1f);
		ObjectAnimator starsanimate2 = ObjectAnimator.ofFloat(stars2, "alpha", 0f, 1f);
		ObjectAnimator starsanimate3 = ObjectAnimator.ofFloat(stars3, "alpha", 0f, 1f);

		menuanimate.setDuration(2000);
		nextanimate.setDuration(2000);
		replayanimate.setDuration(2000);
		starsanimate1.setDuration(2000);
		starsanimate2.setDuration(2000);
		// The three-star image fades in over 1000 ms, half as long as the others.
		starsanimate3.setDuration(1000);

		menuanimate.start();
		nextanimate.start();
		replayanimate.start();
		starsanimate1.start();
		starsanimate2.start();
		starsanimate3.start();
	}

	/**
	 * Inflates the main menu resource into the options menu; returning true shows it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// The settings item is reported as handled without any further action.
		if (id == R.id.action_settings)
			return true;
		return super.onOptionsItemSelected(item);
	}

	/*back button returns to this level's flashcard*/
	@Override
	public void onBackPressed()
	{
		// Back goes to this level's flashcard under key lbl14, not to the previous activity, and
		// finish closes the puzzle.
		Intent goBack = new Intent(this, FlashCard.class);
		goBack.putExtra("levelKey", "lbl14");
		startActivity(goBack);
		finish();
	}
}
