/*
 * Runs one interactive level in which the player taps pieces of a drawn molecule, two taps per
 * step, through four steps checked in order. Each of the 32 level buttons routes to onClick, which
 * highlights the tapped piece and adds a weight to the shared counters according to which step
 * flag is set, then calls checkIfRight. checkIfRight reads those counters after every tap. A wrong
 * pair redraws the board, adds a strike and calls animateWrong. A right pair animates pieces into
 * the next arrangement, clears the counters and moves the flags to the next step. After the fourth
 * step animateComplete turns the strike count into a star rating saved in shared preferences and
 * reveals the menu, next and replay buttons, whose handlers start other screens and finish this
 * one.
 */
package com.bribevel.chemistrylab.L102;

import android.animation.Animator;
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

/**
 * Handles taps on every level button itself, so all 32 buttons share one handler. The counters and
 * step flags below hold all progress in the instance, which is why starting a new LCL5 in replay
 * begins the level again with zero strikes.
 */
public class LCL5 extends Activity implements View.OnClickListener{
	
	
	/**
	 * animateComplete makes these three buttons visible and fades them in from alpha 0 once the
	 * last step is solved.
	 */
	ImageButton menu, next, replay;
	DrawerLayout mDrawerLayout;
	/**
	 * The position in this array is the index used everywhere else. mButtons[i] is the view with
	 * idArray[i], and checkIfRight, resetStaticPics and the fade-in listener address pieces by
	 * these numbers (for example 25 through 31 for the pieces that appear after step two).
	 * Reordering the ids would change which piece each index moves or redraws.
	 */
	private final int[] idArray = { R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9, 
			R.id.b10, R.id.b11, R.id.b12, R.id.b13, R.id.b14, R.id.b15, R.id.b16, R.id.b17, R.id.b18, R.id.b19, R.id.b20, R.id.b21,
			R.id.b22, R.id.b23, R.id.b24, R.id.b25, R.id.b26, R.id.b27, R.id.b28, R.id.b29, R.id.b30, R.id.b31};
	/**
	 * Sized from idArray so the two arrays line up; the slots stay null until onCreate fills them.
	 */
	private ImageButton mButtons[] = new ImageButton[idArray.length];
	/**
	 * wrong is the marker flashed for a rejected pair. Only one of stars1, stars2 and stars3 is
	 * made visible at the end, matching the rating that is saved.
	 */
	ImageView wrong, stars1, stars2, stars3;
	
	
	/**
	 * picSelected holds the highlighted drawable for the last tapped button. check sums a weight
	 * for each tap in the current step: 1 for a right piece, 3 for a wrong one and 0 for the plus
	 * or minus sign. After two weighted taps, 2 means both were right, 4 means one of each and 6
	 * means both were wrong. multiCorrect1 and multiCorrect2 count right taps from the two groups
	 * of correct pieces. strikes counts rejected pairs over the whole level, and wrongTries counts
	 * rejected pairs in the current step for the hint dialog.
	 */
	public Integer 
		picSelected = 0,
		check=0,
		strikes=0,
		multiCorrect1=0,
		multiCorrect2=0,
		wrongTries=0;
	/**
	 * Exactly one flag is true at a time, because each step change in checkIfRight assigns all
	 * six. step1 starts true. step5 is set once the last pair is solved, and animateComplete makes
	 * the buttons unclickable at that point.
	 */
	public Boolean 
		step1=true,
		step2=false,
		step3=false,
		step4=false,
		step5=false,
		step6=false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// setContentView has to run before the findViewById calls below, or they would find no
		// views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lcl5);
		
		// Registers this activity as the listener for every level button. If a layout lacked one
		// of the 32 ids, findViewById would return null and this loop would throw.
		for(int i=0; i < idArray.length; i++) {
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
		// The scrim is the color the drawer layout paints over the main content while the drawer
		// is open.
		mDrawerLayout.setScrimColor(ContextCompat.getColor(this,R.color.slideoutcolor));
		
		// The smallest width in dp is compared with 360 so that only narrower screens shrink the
		// pieces.
		int smallestWidth = getResources( ).getConfiguration( ).smallestScreenWidthDp;
		
		// Example: a 320 dp screen gives scale 0.888…, so a button with a max height of 90 becomes
		// round(80.0) = 80. A scale of 1 or more leaves the heights unchanged, so pieces are never
		// enlarged.
		double scale = (double) smallestWidth / 360;
		if (scale < 1) {
			for (int n = 0; n < idArray.length; n ++) {
				int h = mButtons[n].getMaxHeight();
				
				mButtons[n].setMaxHeight((int) Math.round(h*scale));
			}
		}
	}
	
	// master switch, variables keep the number of atoms in check
@Override
public void onClick(View v) {
	// Every case follows the same pattern. It picks the highlighted image for that piece, then,
	// under whichever step flag is set, adds the piece's weight to check, shows the highlight and
	// calls checkIfRight. Only these taps weigh 1: b4 and b15 in step1; b9 and b10 in step2; b11,
	// b12, b13, b28 and b31 in step3; b26 and b30 in step4. Any other piece in any step weighs 3.
	int id = v.getId();
	
	// Haptic feedback runs before the switch, so every tap gives feedback whether or not it was
	// right.
	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	
		switch (id) {
		case R.id.b0: picSelected = R.drawable.ch3selected; 
		if (step1) {check = check+3; mButtons[0].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[0].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[0].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[0].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[0].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[0].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b1: picSelected = R.drawable.singlebondhorizontalselected;
		if (step1) {check = check+3; mButtons[1].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[1].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[1].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[1].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[1].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[1].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b2: picSelected = R.drawable.ch2selected; 
		if (step1) {check = check+3; mButtons[2].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[2].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[2].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[2].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[2].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[2].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b3: picSelected = R.drawable.singlebondhorizontalselected;
		if (step1) {check = check+3; mButtons[3].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[3].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[3].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[3].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[3].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[3].setImageResource(picSelected); checkIfRight();}
		break;
		
		// In step1 the carbon is one of the two right taps. It adds 1 and raises multiCorrect2, so
		// tapping it twice leaves check at 2 but multiCorrect2 at 2, and checkIfRight rejects that
		// pair.
		case R.id.b4: picSelected = R.drawable.carbonselected;
		if (step1) {check = check+1; multiCorrect2 = multiCorrect2 + 1; mButtons[4].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[4].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[4].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[4].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[4].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[4].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b5: picSelected = R.drawable.singlebondhorizontalselected;
		if (step1) {check = check+3; mButtons[5].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[5].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[5].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[5].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[5].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[5].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b6: picSelected = R.drawable.ch2selected; 
		if (step1) {check = check+3; mButtons[6].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[6].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[6].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[6].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[6].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[6].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b7: picSelected = R.drawable.singlebondhorizontalselected;
		if (step1) {check = check+3; mButtons[7].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[7].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[7].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[7].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[7].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[7].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b8: picSelected = R.drawable.ch3selected; 
		if (step1) {check = check+3; mButtons[8].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[8].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[8].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[8].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[8].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[8].setImageResource(picSelected); checkIfRight();}
		break;
		
		// In step2 this bond is a right tap counted in multiCorrect1. Steps three and four
		// highlight it as a single bond because step two's success redraws it that way. The other
		// steps use picSelected, the double bond highlight.
		case R.id.b9: picSelected = R.drawable.doublebondverticalselected;
		if (step1) {check = check+3; mButtons[9].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+1; multiCorrect1 = multiCorrect1 + 1; mButtons[9].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[9].setImageResource(R.drawable.singlebondverticalselected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[9].setImageResource(R.drawable.singlebondverticalselected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[9].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[9].setImageResource(picSelected); checkIfRight();}
		break;
		
		// In step2 the oxygen pairs with b9. Being in the other counter group, b9 plus b10 gives
		// check 2 with both counters at 1, which is accepted.
		case R.id.b10: picSelected = R.drawable.oxygenselected;
		if (step1) {check = check+3; mButtons[10].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+1; multiCorrect2 = multiCorrect2 + 1; mButtons[10].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[10].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[10].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[10].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[10].setImageResource(picSelected); checkIfRight();}
		break;
		
		// In step3, b11, b12 and b13 all feed multiCorrect1, so any two of them bring it to 2 and
		// the pair is rejected. A right pair in this step needs one of them plus one of the
		// hydrogens b28 or b31.
		case R.id.b11: picSelected = R.drawable.lonepairverticalselected;
		if (step1) {check = check+3; mButtons[11].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[11].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+1; multiCorrect1 = multiCorrect1 + 1; mButtons[11].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[11].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[11].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[11].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b12: picSelected = R.drawable.lonepairhorizontalselected;
		if (step1) {check = check+3; mButtons[12].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[12].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+1; multiCorrect1 = multiCorrect1 + 1; mButtons[12].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[12].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[12].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[12].setImageResource(picSelected); checkIfRight();}
		break;
		
		// The step4 highlight is a horizontal single bond because step three's success redraws b13
		// in that shape.
		case R.id.b13: picSelected = R.drawable.lonepairverticalselected;
		if (step1) {check = check+3; mButtons[13].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[13].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+1; multiCorrect1 = multiCorrect1 + 1; mButtons[13].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[13].setImageResource(R.drawable.singlebondhorizontalselected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[13].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[13].setImageResource(picSelected); checkIfRight();}
		break;
		
		// The minus sign, and the plus sign at b24, add nothing to check. Tapping them shows the
		// highlight and rechecks without filling either half of a pair. For example, check stays 3
		// after a wrong tap followed by the minus sign.
		case R.id.b14: picSelected = R.drawable.minus;
		if (step1) {   mButtons[14].setImageResource(picSelected); checkIfRight();}
		else if (step2) {   mButtons[14].setImageResource(picSelected); checkIfRight();}
		else if (step3) {   mButtons[14].setImageResource(picSelected); checkIfRight();}
		else if (step4) {   mButtons[14].setImageResource(picSelected); checkIfRight();}
		else if (step5) {   mButtons[14].setImageResource(picSelected); checkIfRight();}
		else if (step6) {   mButtons[14].setImageResource(picSelected); checkIfRight();}
		break;
		
		// In step1 this vertical bond is the other right tap and is counted in multiCorrect1. So
		// b15 plus b4 draws once from each group.
		case R.id.b15: picSelected = R.drawable.singlebondverticalselected;
		if (step1) { check = check+1; multiCorrect1 = multiCorrect1 + 1; mButtons[15].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[15].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[15].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[15].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[15].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[15].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b16: picSelected = R.drawable.carbonselected;
		if (step1) {check = check+3; mButtons[16].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[16].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[16].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[16].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[16].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[16].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b17: picSelected = R.drawable.singlebondverticalselected;
		if (step1) {check = check+3; mButtons[17].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[17].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[17].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[17].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[17].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[17].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b18: picSelected = R.drawable.ch3selected; 
		if (step1) {check = check+3; mButtons[18].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[18].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[18].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[18].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[18].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[18].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b19: picSelected = R.drawable.lithiumselected;
		if (step1) {check = check+3; mButtons[19].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[19].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[19].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[19].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[19].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[19].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b20: picSelected = R.drawable.singlebondhorizontalselected;
		if (step1) {check = check+3; mButtons[20].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[20].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[20].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[20].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[20].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[20].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b21: picSelected = R.drawable.ch3selected; 
		if (step1) {check = check+3; mButtons[21].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[21].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[21].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[21].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[21].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[21].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b22: picSelected = R.drawable.singlebondhorizontalselected;
		if (step1) {check = check+3; mButtons[22].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[22].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[22].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[22].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[22].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[22].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b23: picSelected = R.drawable.ch3selected; 
		if (step1) {check = check+3; mButtons[23].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[23].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[23].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[23].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[23].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[23].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b24: picSelected = R.drawable.plus;
		if (step1) {mButtons[24].setImageResource(picSelected); checkIfRight();}
		else if (step2) {mButtons[24].setImageResource(picSelected); checkIfRight();}
		else if (step3) {mButtons[24].setImageResource(picSelected); checkIfRight();}
		else if (step4) {mButtons[24].setImageResource(picSelected); checkIfRight();}
		else if (step5) {mButtons[24].setImageResource(picSelected); checkIfRight();}
		else if (step6) {mButtons[24].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b25: picSelected = R.drawable.lonepairverticalselected;
		if (step1) {check = check+3; mButtons[25].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[25].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[25].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[25].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[25].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[25].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b26: picSelected = R.drawable.oxygenselected;
		if (step1) {check = check+3; mButtons[26].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[26].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[26].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+1; multiCorrect2 = multiCorrect2 + 1; mButtons[26].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[26].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[26].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b27: picSelected = R.drawable.singlebondhorizontalselected;
		if (step1) {check = check+3; mButtons[27].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[27].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[27].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[27].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[27].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[27].setImageResource(picSelected); checkIfRight();}
		break;
		
		// b28 and b31 both feed multiCorrect2 in step3, so choosing both hydrogens is rejected
		// just as two lone pairs are.
		case R.id.b28: picSelected = R.drawable.hydrogenselected; 
		if (step1) {check = check+3; mButtons[28].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[28].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+1; multiCorrect2 = multiCorrect2 + 1; mButtons[28].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[28].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[28].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[28].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b29: picSelected = R.drawable.lonepairhorizontalselected;
		if (step1) {check = check+3; mButtons[29].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[29].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[29].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[29].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[29].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[29].setImageResource(picSelected); checkIfRight();}
		break;
		
		// In step4, b30 (multiCorrect1) pairs with the oxygen b26 (multiCorrect2) to finish the
		// level.
		case R.id.b30: picSelected = R.drawable.singlebondverticalselected; 
		if (step1) {check = check+3; mButtons[30].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[30].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+3; mButtons[30].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+1; multiCorrect1 = multiCorrect1 + 1; mButtons[30].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[30].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[30].setImageResource(picSelected); checkIfRight();}
		break;
		
		case R.id.b31: picSelected = R.drawable.hydrogenselected; 
		if (step1) {check = check+3; mButtons[31].setImageResource(picSelected); checkIfRight();}
		else if (step2) {check = check+3; mButtons[31].setImageResource(picSelected); checkIfRight();}
		else if (step3) {check = check+1; multiCorrect2 = multiCorrect2 + 1; mButtons[31].setImageResource(picSelected); checkIfRight();}
		else if (step4) {check = check+3; mButtons[31].setImageResource(picSelected); checkIfRight();}
		else if (step5) {check = check+3; mButtons[31].setImageResource(picSelected); checkIfRight();}
		else if (step6) {check = check+3; mButtons[31].setImageResource(picSelected); checkIfRight();}
		break;
		
		// An id without its own case is weighed like a wrong piece, and no image changes.
		default: check = check+3; checkIfRight();
	}
	
	return;
}

/** 
 * all the level answers are stored in this method
 * 
 */	


private void checkIfRight() {
	// The tests run in source order, and each step's reject test comes before its accept test. So
	// a pair that sums to 2 but took both taps from one group is rejected first. A sum of 0, 1 or
	// 3 matches no branch, so the method waits for the second weighted tap. Trace: in step1, b4
	// then b15 gives check 1 and then 2 with each counter at 1, which reaches the step1 success
	// branch. b4 then b0 gives 1 and then 4, which adds a strike.
	if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step1 ) {
		// resetStaticPics does not touch pieces 9, 13 and 30, so the next three lines redraw them
		// in their step1 shapes. Each later reject branch does the same with the shapes for its
		// own step.
		resetStaticPics();
		mButtons[9].setImageResource(R.drawable.doublebondvertical);
		mButtons[13].setImageResource(R.drawable.lonepairvertical);
		mButtons[30].setImageResource(R.drawable.singlebondvertical);
		// animateWrong raises wrongTries, while the strike counted just below feeds the final star
		// rating.
		animateWrong();
		
		// Clearing the counters lets the player try a fresh pair within the same step.
		check = 0;
		multiCorrect1 = 0;
		multiCorrect2 = 0;
		strikes++;
	}
	else if (check == 2 && step1 ) {
		// Slides pieces 15 to 18 into a column under button 4, offset down by 30, 60, 90 and 120.
		// Pieces 20 and 21 move to a row 60 down at 30 and 60 to the left, and 22 and 23 to the
		// same row at 30 and 60 to the right. Each slide lasts 1500 ms, and every target is
		// computed from button 4's position at the moment of the tap.
		ObjectAnimator.ofFloat(mButtons[15], "x", mButtons[15].getX(), (int)mButtons[4].getX()+Dp2px.dp2px(0 ,this)).setDuration(1500).start();
		ObjectAnimator.ofFloat(mButtons[15], "y", mButtons[15].getY(),(int)mButtons[4].getY()+Dp2px.dp2px(30 ,this)).setDuration(1500).start();
		
		ObjectAnimator.ofFloat(mButtons[16], "x", mButtons[16].getX(), (int)mButtons[4].getX()+Dp2px.dp2px(0, this)).setDuration(1500).start();
		ObjectAnimator.ofFloat(mButtons[16], "y", mButtons[16].getY(), (int)mButtons[4].getY()+Dp2px.dp2px(60 ,this)).setDuration(1500).start();
		
		ObjectAnimator.ofFloat(mButtons[17], "x", mButtons[17].getX(), (int)mButtons[4].getX()+Dp2px.dp2px(0 ,this)).setDuration(1500).start();
		ObjectAnimator.ofFloat(mButtons[17], "y", mButtons[17].getY(), (int)mButtons[4].getY()+Dp2px.dp2px(90,this)).setDuration(1500).start();
		
		ObjectAnimator.ofFloat(mButtons[18], "x", mButtons[18].getX(), (int)mButtons[4].getX()+Dp2px.dp2px(0,this)).setDuration(1500).start();
		ObjectAnimator.ofFloat(mButtons[18], "y", mButtons[18].getY(), (int)mButtons[4].getY()+Dp2px.dp2px(120,this)).setDuration(1500).start();
		
		ObjectAnimator.ofFloat(mButtons[20], "x", mButtons[20].getX(), (int)mButtons[4].getX()+Dp2px.dp2px(-30,this)).setDuration(1500).start();
		ObjectAnimator.ofFloat(mButtons[20], "y", mButtons[20].getY(), (int)mButtons[4].getY()+Dp2px.dp2px(60,this)).setDuration(1500).start();
		
		ObjectAnimator.ofFloat(mButtons[21], "x", mButtons[21].getX(), (int)mButtons[4].getX()+Dp2px.dp2px(-60,this)).setDuration(1500).start();
		ObjectAnimator.ofFloat(mButtons[21], "y", mButtons[21].getY(), (int)mButtons[4].getY()+Dp2px.dp2px(60,this)).setDuration(1500).start();
		
		ObjectAnimator.ofFloat(mButtons[22], "x", mButtons[22].getX(), (int)mButtons[4].getX()+Dp2px.dp2px(30,this)).setDuration(1500).start();
		ObjectAnimator.ofFloat(mButtons[22], "y", mButtons[22].getY(), (int)mButtons[4].getY()+Dp2px.dp2px(60,this)).setDuration(1500).start();
				
		ObjectAnimator.ofFloat(mButtons[23], "x", mButtons[23].getX(), (int)mButtons[4].getX()+Dp2px.dp2px(60,this)).setDuration(1500).start();
		ObjectAnimator.ofFloat(mButtons[23], "y", mButtons[23].getY(), (int)mButtons[4].getY()+Dp2px.dp2px(60,this)).setDuration(1500).start();
		
		mButtons[9].setImageResource(R.drawable.doublebondvertical);
		mButtons[13].setImageResource(R.drawable.lonepairvertical);
		mButtons[30].setImageResource(R.drawable.singlebondvertical);
		// The minus and plus signs are shown here for the steps that follow.
		mButtons[14].setVisibility(View.VISIBLE);
		mButtons[24].setVisibility(View.VISIBLE);
		// Running resetStaticPics after redrawing 9, 13 and 30 is harmless because it skips those
		// three. It clears the highlights left by the two right taps.
		resetStaticPics();
		
		check = 0;
		multiCorrect1 = 0;
		multiCorrect2 = 0;
		// All six flags are assigned so that only step2 stays true. wrongTries is zeroed so hint
		// timing restarts for the new step.
		step1 = false;
		step2 = true;
		step3 = false;
		step4 = false;
		step5 = false;
		step6 = false;
		wrongTries = 0;
	}
	else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step2) {
		resetStaticPics();
		mButtons[9].setImageResource(R.drawable.doublebondvertical);
		mButtons[13].setImageResource(R.drawable.lonepairvertical);
		mButtons[30].setImageResource(R.drawable.singlebondvertical);
		animateWrong();
		
		check = 0;
		multiCorrect1 = 0;
		multiCorrect2 = 0;
		strikes++;
	}
	else if (check == 2 && step2) {
		
		// The minus sign slides to a spot 30 above button 13.
		ObjectAnimator.ofFloat(mButtons[14], "x", mButtons[14].getX(), (int)mButtons[13].getX()+Dp2px.dp2px(0 ,this)).setDuration(1500).start();
		// Only this vertical animator has a listener, so pieces 25 to 31 start fading in when the
		// upward slide ends, about 1500 ms after the tap.
		ObjectAnimator slideUp = ObjectAnimator.ofFloat(mButtons[14], "y", mButtons[14].getY(),(int)mButtons[13].getY()+Dp2px.dp2px(-30 ,this));
		slideUp.addListener (new Animator.AnimatorListener(){

			@Override
			public void onAnimationCancel(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				// fade in the water molecule once the charge has moved
				for (int i = 25; i <= 31; i ++ ) {
					// Alpha is set to 0 before the views are made visible, so they do not appear
					// at full opacity before the fade starts.
					mButtons[i].setAlpha(0);
					mButtons[i].setVisibility(View.VISIBLE);
					ObjectAnimator.ofFloat(mButtons[i], "alpha", 0f, 1f).setDuration(1500).start();
				}
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

			@Override
			public void onAnimationStart(Animator arg0) {
			}
		});
		slideUp.setDuration(1500).start();
		
		resetStaticPics();
		// From here on b9 is a single bond, and the step3 and step4 reject branches restore it in
		// that shape.
		mButtons[9].setImageResource(R.drawable.singlebondvertical);
		mButtons[13].setImageResource(R.drawable.lonepairvertical);
		mButtons[30].setImageResource(R.drawable.singlebondvertical);
		mButtons[12].setVisibility(View.VISIBLE);
		
		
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
	else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step3) {
		resetStaticPics();
		mButtons[9].setImageResource(R.drawable.singlebondvertical);
		mButtons[13].setImageResource(R.drawable.lonepairvertical);
		mButtons[30].setImageResource(R.drawable.singlebondvertical);
		animateWrong();
		
		check = 0;
		multiCorrect1 = 0;
		multiCorrect2 = 0;
		strikes++;
	}
	else if (check == 2 && step3) {
		// Success in step3 redraws b13 as a horizontal single bond. It then slides the minus sign
		// to 30 above piece 25 and the hydrogen at 31 to 30 right of b13.
		resetStaticPics();
		mButtons[9].setImageResource(R.drawable.singlebondvertical);
		mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[30].setImageResource(R.drawable.singlebondvertical);
		
		ObjectAnimator.ofFloat(mButtons[14], "x", mButtons[14].getX(), (int)mButtons[25].getX()+Dp2px.dp2px(0 ,this)).setDuration(1500).start();
		ObjectAnimator.ofFloat(mButtons[14], "y", mButtons[14].getY(),(int)mButtons[25].getY()+Dp2px.dp2px(-30 ,this)).setDuration(1500).start();
		
		ObjectAnimator.ofFloat(mButtons[31], "x", mButtons[31].getX(), (int)mButtons[13].getX()+Dp2px.dp2px(30 ,this)).setDuration(1500).start();
		ObjectAnimator.ofFloat(mButtons[31], "y", mButtons[31].getY(),(int)mButtons[13].getY()+Dp2px.dp2px(0 ,this)).setDuration(1500).start();
		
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
	else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step4) {
		resetStaticPics();
		mButtons[9].setImageResource(R.drawable.singlebondvertical);
		mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[30].setImageResource(R.drawable.singlebondvertical);
		animateWrong();
		
		check = 0;
		multiCorrect1 = 0;
		multiCorrect2 = 0;
		strikes++;
	}
	else if (check == 2 && step4) {
		resetStaticPics();
		mButtons[9].setImageResource(R.drawable.singlebondvertical);
		mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
		// The last right pair turns piece 30 into a horizontal lone pair.
		mButtons[30].setImageResource(R.drawable.lonepairhorizontal);
		
		
		check = 0;
		multiCorrect1 = 0;
		multiCorrect2 = 0;
		step1 = false;
		step2 = false;
		step3 = false;
		step4 = false;
		// step5 is set before animateComplete runs. checkIfRight has no branch that tests step5,
		// so the completed board is not rechecked.
		step5 = true;
		step6 = false;
		wrongTries = 0;
		// animateComplete reads strikes, which now holds every rejected pair across the four
		// steps.
		animateComplete();
	}
	
	return;
}

/**
 * This method will reset all the pics to the original level layout
 */
private void resetStaticPics() {
	// Restores the plain images of 29 of the 32 pieces and clears any highlight. Pieces 9, 13 and
	// 30 change shape between steps, so every caller redraws them itself in the shape for the
	// current step.
	mButtons[0].setImageResource(R.drawable.ch3);
	mButtons[1].setImageResource(R.drawable.singlebondhorizontal);
	mButtons[2].setImageResource(R.drawable.ch2);
	mButtons[3].setImageResource(R.drawable.singlebondhorizontal);
	mButtons[4].setImageResource(R.drawable.carbon);
	mButtons[5].setImageResource(R.drawable.singlebondhorizontal);
	mButtons[6].setImageResource(R.drawable.ch2);
	mButtons[7].setImageResource(R.drawable.singlebondhorizontal);
	mButtons[8].setImageResource(R.drawable.ch3);
	mButtons[10].setImageResource(R.drawable.oxygen);
	mButtons[11].setImageResource(R.drawable.lonepairvertical);
	mButtons[12].setImageResource(R.drawable.lonepairhorizontal);
	mButtons[14].setImageResource(R.drawable.minus);
	mButtons[15].setImageResource(R.drawable.singlebondvertical);
	mButtons[16].setImageResource(R.drawable.carbon);
	mButtons[17].setImageResource(R.drawable.singlebondvertical);
	mButtons[18].setImageResource(R.drawable.ch3);
	mButtons[19].setImageResource(R.drawable.lithium);
	mButtons[20].setImageResource(R.drawable.singlebondhorizontal);
	mButtons[21].setImageResource(R.drawable.ch3);
	mButtons[22].setImageResource(R.drawable.singlebondhorizontal);
	mButtons[23].setImageResource(R.drawable.ch3);
	mButtons[24].setImageResource(R.drawable.plus);
	mButtons[25].setImageResource(R.drawable.lonepairvertical);
	mButtons[26].setImageResource(R.drawable.oxygen);
	mButtons[27].setImageResource(R.drawable.singlebondhorizontal);
	mButtons[28].setImageResource(R.drawable.hydrogen);
	mButtons[29].setImageResource(R.drawable.lonepairhorizontal);
	mButtons[31].setImageResource(R.drawable.hydrogen);
	
}
	
/**
 * Button that is beside the screen that sends the user back to the level.
 */
public void replay(View v) {
	// Starts a new LCL5 and finishes this one, so the counters, step flags and strikes start over
	// from their initial values.
	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	Intent j = new Intent(this, LCL5.class);
	startActivity(j);
	finish();
}


/**
 * Button that is beside the screen that sends the user to the next level.
 */
public void next(View v) {
	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	// The next level opens through FlashCard with "lcl6" as levelKey. Calling finish removes this
	// level from the back stack.
	Intent m = new Intent(this, FlashCard.class);
	m.putExtra("levelKey", "lcl6");
	startActivity(m);
	finish();
}

/**
 * Button that is beside the screen that sends the user back to the main menu.
 */
public void mainMenu(View v) {
	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	// Opens the main menu and finishes this level, discarding its progress.
	Intent m = new Intent(this, MainMenu.class);
	startActivity(m);
	finish();
}

	/**
	 * Flashes the wrong marker, or shows a hint dialog after too many wrong tries.
	 */
	public void animateWrong() {
		// wrongTries counts up from 0 in each step, so the first five rejected pairs flash the
		// marker and the sixth shows the hint dialog instead.
		wrongTries++;
		if (wrongTries <= 5) {
			wrong.setVisibility(View.VISIBLE);
			wrong.setAlpha(0);
			// The animator starts from 1, so the marker appears at full opacity and fades out over
			// one second.
			ObjectAnimator.ofFloat(wrong, "alpha", 1f,0f).setDuration(1000).start();
		}
		else if (wrongTries > 5) {
			// Setting the count to 2 rather than 0 spaces out later hints. After a hint, the next
			// three rejected pairs (counts 3, 4 and 5) flash the marker and the fourth shows the
			// hint again.
			wrongTries = 2;
			System.gc();
			
			// The hint dialog uses the menutoast layout with a transparent window background and
			// no dimming, so the board stays visible behind it. Its clipboard button dismisses it.
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.menutoast);
			TextView text = (TextView) dialog.findViewById(R.id.toasttextView);
			ImageButton clip = (ImageButton) dialog.findViewById(R.id.clipboardimageView);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			clip.setOnClickListener(new View.OnClickListener() {
				@Override
		     	public void onClick(View v) {
					dialog.dismiss();
					System.gc();
				}
			});
			dialog.show();
			
			// The hint text follows whichever step flag is set, and step5 or step6 leave it empty.
			if (step1) text.setText("The Electrons in the C - Li bond will attack the slightly positive Carbon in the Carbonyl."); 
			else if (step2) text.setText("Oxygen will pull 2 electrons from the double bond.");
			else if (step3) text.setText("The Alkoxide ion will pull a Hydrogen off of Water.");
			else if (step4) text.setText("Don't forget to pull in the remaining bond on the Water.");
			else if (step5) text.setText(""); 
			else if (step6) text.setText(""); 
		}
	}
	
	/**
	 * Shows the end-of-level buttons, saves the star rating and fades the level out.
	 */
	public void animateComplete() {
		// Reveals the end buttons, locks the board, saves and shows the rating, then fades the
		// pieces back and the end controls in.
		menu.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
		replay.setVisibility(View.VISIBLE);
		// Making every piece unclickable stops further taps from reaching onClick once the level
		// is done.
		for(int i=0; i<idArray.length; i++) {
		    mButtons[i].setClickable(false);
		}
		
		// The rating goes into the "com.bribevel.stars" preferences under the key "lcl5",
		// replacing any earlier value.
		SharedPreferences settings = getSharedPreferences("com.bribevel.stars", MODE_PRIVATE);
		android.content.SharedPreferences.Editor prefEditor = settings.edit();
		
		// Bands: 0 or 1 strike earns 3 stars, 2 to 5 earns 2, and 6 or more earns 1. For example,
		// four rejected pairs over the level saves 2 and shows stars2. commit writes
		// synchronously, and its result is not checked.
		if (strikes <= 1) {
			prefEditor.putInt("lcl5", 3);
			prefEditor.commit();
			stars3.setVisibility(View.VISIBLE);
		}
		else if (strikes <= 5 && strikes >= 2) {
			prefEditor.putInt("lcl5", 2);
			prefEditor.commit();
			stars2.setVisibility(View.VISIBLE);
		}
		else if (strikes >= 6) {
			prefEditor.putInt("lcl5", 1);
			prefEditor.commit();
			stars1.setVisibility(View.VISIBLE);
		}
		
		
			// Each of the 32 pieces fades from full opacity to 0.2 over two seconds, leaving the
			// solved molecule dimmed behind the end controls.
			for (int i = 0; i < idArray.length; i ++) {
				if (i == 48 || i == 49 || i == 50 || i == 51 || i == 52 || i == 53) continue;
				else ObjectAnimator.ofFloat(mButtons[i], "alpha", 1f,0.2f).setDuration(2000).start();
			}
		
		
		// All three star images get a fade-in, but only the one made visible above shows it. The
		// three-star fade runs in one second and the rest in two.
		ObjectAnimator menuobj = ObjectAnimator.ofFloat(menu, "alpha", 0f,1f);
		ObjectAnimator nextobj = ObjectAnimator.ofFloat(next, "alpha", 0f,1f);
		ObjectAnimator replayobj = ObjectAnimator.ofFloat(replay, "alpha", 0f,1f);
		ObjectAnimator star1obj = ObjectAnimator.ofFloat(stars1, "alpha", 0f,1f);
		ObjectAnimator star2obj = ObjectAnimator.ofFloat(stars2, "alpha", 0f,1f);
		ObjectAnimator star3obj = ObjectAnimator.ofFloat(stars3, "alpha", 0f,1f);
		
		menuobj.setDuration(2000).start(); nextobj.setDuration(2000).start(); replayobj.setDuration(2000).start();
		star1obj.setDuration(2000).start(); star2obj.setDuration(2000).start();	star3obj.setDuration(1000).start();
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Inflates the main menu resource, and returning true lets the menu be shown.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		int id = item.getItemId();
		// The settings item is consumed without any action, and every other item goes to the
		// superclass.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onBackPressed()
	{
		// Back returns to this level's FlashCard, with "lcl5" as levelKey, instead of the previous
		// screen, and finishes the level.
		Intent m = new Intent(this, FlashCard.class);
		m.putExtra("levelKey", "lcl5");
		startActivity(m);
		finish();
	}
}
