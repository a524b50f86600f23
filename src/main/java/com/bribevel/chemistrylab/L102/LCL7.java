/*
 * Runs one interactive puzzle on a grid of 25 image buttons. The player taps two pieces per stage,
 * and the taps are scored through shared counters until the stage is judged right or wrong.
 * onClick adds to check and, for the right pieces of the current stage, bumps multiCorrect1 or
 * multiCorrect2, then calls checkIfRight. checkIfRight compares those counters and either counts a
 * strike and restores the images, or animates pieces into place and moves to the next stage flag.
 * After the third stage, the last animation calls animateComplete, which freezes the board, stores
 * a 1 to 3 star rating from the strike count in shared preferences and fades in the navigation
 * buttons. Repeated failures within a stage switch the wrong-flash to a hint dialog.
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
 * Listens for taps on all 25 piece buttons itself. The fields below hold the whole puzzle state,
 * so a fresh instance started by replay begins at stage one with zero strikes and zero counters.
 */
public class LCL7 extends Activity implements View.OnClickListener {

	/**
	 * Indices into this array are the button numbers used throughout the class: mButtons[i] is the
	 * view for idArray[i], and both onClick and checkIfRight address pieces by these indices.
	 */
	private final int[] idArray = { R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b10, R.id.b11, R.id.b12, R.id.b13, R.id.b14, R.id.b15, R.id.b16, R.id.b17, R.id.b18, R.id.b19, R.id.b20, R.id.b21, R.id.b22, R.id.b23, R.id.b24 };
	private ImageButton[] mButtons = new ImageButton[idArray.length];
	/**
	 * Highlight drawable of the last tapped piece. Most branches show it, but some stage branches
	 * show a different highlight that matches the image the button carries at that stage.
	 */
	public Integer picSelected = 0;
	/**
	 * Score of the taps in the current stage: a right piece adds 1 and a wrong one adds 3. So 2
	 * means two right pieces, while 4 (right plus wrong) and 6 (two wrong) are failures. A single
	 * wrong tap leaves 3, which checkIfRight does not judge until a second tap arrives.
	 */
	public Integer check = 0;
	/**
	 * Failed attempts over the whole level, never reset within this instance; animateComplete
	 * turns it into the star rating.
	 */
	public Integer strikes = 0;
	/**
	 * multiCorrect1 and multiCorrect2 count right taps from the two groups a stage needs, one
	 * piece from each. Reaching 2 in either means two pieces from the same group, or the same
	 * piece twice. checkIfRight treats that as a failure even though check is then 2.
	 */
	public Integer multiCorrect1 = 0;
	public Integer multiCorrect2 = 0;
	/**
	 * Failures in the current stage, used by animateWrong to choose between the flash and the hint
	 * dialog; reset to 0 whenever a stage is passed.
	 */
	public Integer wrongTries = 0;
	/**
	 * At most one of these flags is true at a time, and it selects the stage that onClick and
	 * checkIfRight act on. Passing stage three clears all of them.
	 */
	public Boolean step1 = true;
	public Boolean step2 = false;
	public Boolean step3 = false;
	public Boolean step4 = false;
	public Boolean step5 = false;
	public Boolean step6 = false;
	ImageView wrong;
	ImageView stars1;
	ImageView stars2;
	ImageView stars3;
	ImageButton menu;
	ImageButton next;
	ImageButton replay;
	DrawerLayout mDrawerLayout;

	@SuppressWarnings("deprecation") @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lcl7);
		// Every piece button shares this activity as its click listener, so all taps arrive in
		// onClick and are told apart by view id.
		for (int i = 0; i < idArray.length; i++) {
			// If an id is absent from the layout, findViewById returns null and the next line
			// throws.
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
		// Sets the shade the drawer layout draws over the content while a drawer is open to the
		// slideoutcolor resource.
		mDrawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.slideoutcolor));
		// Scale factor against a 360dp smallest width, using floating division; for example a
		// 320dp device gives 0.888...
		final double scale = getResources().getConfiguration().smallestScreenWidthDp / 360d;
		// Only narrower screens shrink the pieces; at 360dp or wider each button keeps its layout
		// max height.
		if (scale < 1) {
			for (int i = 0; i < idArray.length; i++) {
				final int maxHeight = mButtons[i].getMaxHeight();
				// Example: a max height of 90 px at scale 0.888... gives Math.round(80.0) = 80 px.
				// Math.round on a double returns a long, hence the int cast below.
				final long smallScale = Math.round((maxHeight * scale));
				mButtons[i].setMaxHeight((int) smallScale);
			}
		}

	}

	/**
	 * Scores one tap. Each case stores the highlight image; then, in the current stage, it either
	 * adds 3 to check for a wrong piece, or adds 1 and bumps one group counter for a right piece,
	 * and lets checkIfRight judge. Worked stage one: b4 gives check 1 and multiCorrect2 1, then
	 * b20 gives check 2 and multiCorrect1 1, which passes. Tapping b19 then b20 instead gives
	 * check 2 but multiCorrect1 2, a failure.
	 */
	@Override
	public void onClick(View v) {
		final int id = v.getId();
		// Haptic feedback runs for every tap, even when no stage flag is set and nothing else
		// changes.
		v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		switch (id) 
		{
		case R.id.b0: picSelected = R.drawable.ch2selected;
		if (step1) {
			check+=3;
			mButtons[0].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[0].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[0].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[0].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[0].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[0].setImageResource(picSelected);
			checkIfRight();
		}
		break;	    	    	    
		case R.id.b1: picSelected = R.drawable.singlebond45upselected;
		if (step1) {
			check+=3;
			mButtons[1].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[1].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[1].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[1].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[1].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[1].setImageResource(picSelected);
			checkIfRight();
		}
		break;  	    	
		// b2 is the group-2 answer of stage two, paired with b3 from group 1.
		case R.id.b2: picSelected = R.drawable.oxygenselected;
		if (step1) {
			check+=3;
			mButtons[2].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=1;
			multiCorrect2++;
			mButtons[2].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[2].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[2].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[2].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[2].setImageResource(picSelected);
			checkIfRight();
		}
		break;	    	    	    
		// b3 is a group-1 answer in stages two and three. From stage three on, button 3 shows a
		// horizontal lone pair (set by checkIfRight), so those branches show the lone-pair
		// highlight rather than picSelected.
		case R.id.b3: picSelected = R.drawable.singlebondverticalselected;
		if (step1) {
			check+=3;
			mButtons[3].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=1;
			multiCorrect1++;
			mButtons[3].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=1;
			multiCorrect1++;
			mButtons[3].setImageResource(R.drawable.lonepairhorizontalselected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[3].setImageResource(R.drawable.lonepairhorizontalselected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[3].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[3].setImageResource(picSelected);
			checkIfRight();
		}
		break;	    	
		// b4 is the only group-2 answer of stage one, so every passing stage-one pair includes it.
		case R.id.b4: picSelected = R.drawable.hydrogenselected;
		if (step1) {
			check+=1;
			multiCorrect2++;
			mButtons[4].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[4].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[4].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[4].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[4].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[4].setImageResource(picSelected);
			checkIfRight();
		}
		break;
		// b5 is a group-1 answer of stage three, alongside b3 and b6, with b12 as the group-2
		// answer.
		case R.id.b5: picSelected = R.drawable.lonepairverticalselected;
		if (step1) {
			check+=3;
			mButtons[5].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[5].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=1;
			multiCorrect1++;
			mButtons[5].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[5].setImageResource(R.drawable.singlebond45downselected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[5].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[5].setImageResource(picSelected);
			checkIfRight();
		}
		break;	    	
		case R.id.b6: picSelected = R.drawable.lonepairhorizontalselected;
		if (step1) {
			check+=3;
			mButtons[6].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[6].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=1;
			multiCorrect1++;
			mButtons[6].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[6].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[6].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[6].setImageResource(picSelected);
			checkIfRight();
		}
		break;	    	
		case R.id.b7: picSelected = R.drawable.singlebond45downselected;
		if (step1) {
			check+=3;
			mButtons[7].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[7].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[7].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[7].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[7].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[7].setImageResource(picSelected);
			checkIfRight();
		}
		break;	    	
		case R.id.b8: picSelected = R.drawable.ch2selected;
		if (step1) {
			check+=3;
			mButtons[8].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[8].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[8].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[8].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[8].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[8].setImageResource(picSelected);
			checkIfRight();
		}
		break;	    	    
		case R.id.b9: picSelected = R.drawable.singlebondhorizontalselected;
		if (step1) {
			check+=3;
			mButtons[9].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[9].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[9].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[9].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[9].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[9].setImageResource(picSelected);
			checkIfRight();
		}
		break;
		case R.id.b10: picSelected = R.drawable.ch2selected;
		if (step1) {
			check+=3;
			mButtons[10].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[10].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[10].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[10].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[10].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[10].setImageResource(picSelected);
			checkIfRight();
		}
		break;
		case R.id.b11: picSelected = R.drawable.singlebond45upselected;
		if (step1) {
			check+=3;
			mButtons[11].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[11].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[11].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[11].setImageResource(R.drawable.singlebondverticalselected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[11].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[11].setImageResource(picSelected);
			checkIfRight();
		}
		break;
		// b12 is the group-2 answer of stage three; pairing it with one of b3, b5 or b6 passes
		// that stage.
		case R.id.b12: picSelected = R.drawable.ch2selected;
		if (step1) {
			check+=3;
			mButtons[12].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[12].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=1;
			multiCorrect2++;
			mButtons[12].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[12].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[12].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[12].setImageResource(picSelected);
			checkIfRight();
		}
		break;
		case R.id.b13: picSelected = R.drawable.singlebondverticalselected;
		if (step1) {
			check+=3;
			mButtons[13].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[13].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[13].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=1;
			multiCorrect1++;
			mButtons[13].setImageResource(R.drawable.singlebond45upselected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[13].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[13].setImageResource(picSelected);
			checkIfRight();
		}
		break;
		case R.id.b14: picSelected = R.drawable.bromineselected;
		if (step1) {
			check+=3;
			mButtons[14].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[14].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[14].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=1;
			multiCorrect2++;
			mButtons[14].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[14].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[14].setImageResource(picSelected);
			checkIfRight();
		}
		break;
		case R.id.b15: picSelected = R.drawable.lonepairverticalselected;
		if (step1) {
			check+=3;
			mButtons[15].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[15].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[15].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[15].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[15].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[15].setImageResource(picSelected);
			checkIfRight();
		}
		break;	    	    	    
		case R.id.b16: picSelected = R.drawable.lonepairhorizontalselected;
		if (step1) {
			check+=3;
			mButtons[16].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[16].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[16].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[16].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[16].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[16].setImageResource(picSelected);
			checkIfRight();
		}
		break;    	    
		case R.id.b17: picSelected = R.drawable.lonepairverticalselected;
		if (step1) {
			check+=3;
			mButtons[17].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[17].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[17].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[17].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[17].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[17].setImageResource(picSelected);
			checkIfRight();
		}
		break;  	    	
		case R.id.b18: picSelected = R.drawable.oxygenselected;
		if (step1) {
			check+=3;
			mButtons[18].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[18].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[18].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[18].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[18].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[18].setImageResource(picSelected);
			checkIfRight();
		}
		break;	    	
		// b19, b20 and b21 are the group-1 answers of stage one: any of them pairs with b4 to
		// pass, and two of them together fail. After stage one, button 19 shows a vertical bond,
		// so later stages highlight that image instead of the lone pair.
		case R.id.b19: picSelected = R.drawable.lonepairhorizontalselected;
		if (step1) {
			check+=1;
			multiCorrect1++;
			mButtons[19].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[19].setImageResource(R.drawable.singlebondverticalselected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[19].setImageResource(R.drawable.singlebondverticalselected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[19].setImageResource(R.drawable.singlebondverticalselected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[19].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[19].setImageResource(picSelected);
			checkIfRight();
		}
		break;	    	
		case R.id.b20: picSelected = R.drawable.lonepairhorizontalselected;
		if (step1) {
			check+=1;
			multiCorrect1++;
			mButtons[20].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[20].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[20].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[20].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[20].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[20].setImageResource(picSelected);
			checkIfRight();
		}
		break;	    	
		case R.id.b21: picSelected = R.drawable.lonepairverticalselected;
		if (step1) {
			check+=1;
			multiCorrect1++;
			mButtons[21].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[21].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[21].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[21].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[21].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[21].setImageResource(picSelected);
			checkIfRight();
		}
		break;	    	
		// This piece never changes check or either group counter. Tapping it only swaps in its
		// image and reruns checkIfRight on counts that already failed to match, so it cannot pass
		// or fail a stage by itself.
		case R.id.b22: picSelected = R.drawable.minus;
		if (step1) {
			mButtons[22].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			mButtons[22].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			mButtons[22].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			mButtons[22].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			mButtons[22].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			mButtons[22].setImageResource(picSelected);
			checkIfRight();
		}
		break;	    	
		case R.id.b23: picSelected = R.drawable.singlebondhorizontalselected;
		if (step1) {
			check+=3;
			mButtons[23].setImageResource(picSelected);
			checkIfRight();
		}  	      		    
		else if (step2) {
			check+=3;
			mButtons[23].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[23].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[23].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[23].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[23].setImageResource(picSelected);
			checkIfRight();
		}
		break;	    	    
		case R.id.b24: picSelected = R.drawable.hydrogenselected;
		if (step1) {
			check+=3;
			mButtons[24].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step2) {
			check+=3;
			mButtons[24].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step3) {
			check+=3;
			mButtons[24].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step4) {
			check+=3;
			mButtons[24].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step5) {
			check+=3;
			mButtons[24].setImageResource(picSelected);
			checkIfRight();
		}
		else if (step6) {
			check+=3;
			mButtons[24].setImageResource(picSelected);
			checkIfRight();
		}
		break;	    	    
		// Any other id counts as a wrong tap, adding 3 even when no stage flag is set.
		default: check+=3;
		checkIfRight();
		break;	    	
		}
	}


	/**
	 * Judges the counters after each tap, stage by stage. The failure branch of a stage is tested
	 * before its success branch, which makes check 2 with a group count of 2 a failure. Every
	 * outcome restores the static pictures, sets the five stage-dependent buttons (3, 5, 11, 13,
	 * 19) to that stage's images, and zeroes check and both group counters. A failure also calls
	 * animateWrong and adds a strike. A success animates pieces, switches the stage flag and
	 * zeroes wrongTries. With check at 1 or 3, no branch matches and the tap stays pending.
	 */
	private void checkIfRight() {
		if (((check == 6) || (check == 4) || (multiCorrect1 == 2) || (multiCorrect2 == 2)) && step1) {
			resetStaticPics();
			// On a stage-one failure, button 19 returns to its stage-one lone-pair image; after
			// stage one passes, it shows a vertical bond instead.
			mButtons[19].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[3].setImageResource(R.drawable.singlebondvertical);
			mButtons[5].setImageResource(R.drawable.lonepairvertical);
			mButtons[11].setImageResource(R.drawable.singlebond45up);
			mButtons[13].setImageResource(R.drawable.singlebondvertical);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes++;
		}
		else if ((check == 2) && step1) {	        		
			// moves the pieces into place
			ObjectAnimator.ofFloat(mButtons[4], "x",
					new float[] { mButtons[4].getX(), (int) mButtons[19].getX() + Dp2px.dp2px(0f,this) }).setDuration(1500)
					.start();
			// Button 4 ends at button 19's x and 30 (through Dp2px.dp2px) below its y. Its x and y
			// animators run in parallel over 1500 ms.
			ObjectAnimator.ofFloat(mButtons[4], "y",
					new float[] { mButtons[4].getY(), (int) mButtons[19].getY() + Dp2px.dp2px(30f,this) }).setDuration(1500)
					.start();
			// Button 22 slides to 30 right of button 2. Each target uses the anchor's position
			// read now, truncated to int before the offset is added.
			ObjectAnimator.ofFloat(mButtons[22], "x",
					new float[] { mButtons[22].getX(), (int) mButtons[2].getX() + Dp2px.dp2px(30f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[22], "y",
					new float[] { mButtons[22].getY(), (int) mButtons[2].getY() + Dp2px.dp2px(0f,this) }).setDuration(1500)
					.start();
			// deploys static images
			mButtons[19].setImageResource(R.drawable.singlebondvertical);
			mButtons[3].setImageResource(R.drawable.singlebondvertical);
			mButtons[5].setImageResource(R.drawable.lonepairvertical);
			mButtons[11].setImageResource(R.drawable.singlebond45up);
			mButtons[13].setImageResource(R.drawable.singlebondvertical);
			// advances to next step so you can't continue to repeat this step when new images are deployed
			resetStaticPics();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			// Only step2 is set, so the next taps are scored by the step2 branches of onClick.
			step1 = false;
			step2 = true;
			step3 = false;
			step4 = false;
			step5 = false;
			step6 = false;
			wrongTries = 0;
		}
		else if (((check == 6) || (check == 4) || (multiCorrect1 == 2) || (multiCorrect2 == 2)) && step2) {
			resetStaticPics();
			mButtons[19].setImageResource(R.drawable.singlebondvertical);
			mButtons[3].setImageResource(R.drawable.singlebondvertical);
			mButtons[5].setImageResource(R.drawable.lonepairvertical);
			mButtons[11].setImageResource(R.drawable.singlebond45up);
			mButtons[13].setImageResource(R.drawable.singlebondvertical);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes++;
		}
		else if ((check == 2) && step2) {    
			// Stage two passes with b2 and b3. Nothing moves here; only button 3 changes to a
			// horizontal lone pair, which the stage-three branch of b3 then highlights.
			resetStaticPics();
			// deploys static images
			mButtons[19].setImageResource(R.drawable.singlebondvertical);
			mButtons[3].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[5].setImageResource(R.drawable.lonepairvertical);
			mButtons[11].setImageResource(R.drawable.singlebond45up);
			mButtons[13].setImageResource(R.drawable.singlebondvertical);
			// advances to next step so they can't continue to repeat this step when new images are deployed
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
		else if (((check == 6) || (check == 4) || (multiCorrect1 == 2) || (multiCorrect2 == 2)) && step3) {
			resetStaticPics();
			mButtons[19].setImageResource(R.drawable.singlebondvertical);
			mButtons[3].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[5].setImageResource(R.drawable.lonepairvertical);
			mButtons[11].setImageResource(R.drawable.singlebond45up);
			mButtons[13].setImageResource(R.drawable.singlebondvertical);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes++;
		}
		else if ((check == 2) && step3) {	        		
			// Stage three passes with one of b3, b5, b6 plus b12. Pieces are then animated over
			// 1500 ms to positions offset from button 10 and button 12, each target read from the
			// anchor's current position.
			resetStaticPics();
			mButtons[19].setImageResource(R.drawable.singlebondvertical);
			mButtons[3].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[5].setImageResource(R.drawable.singlebond45down);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);
			mButtons[13].setImageResource(R.drawable.singlebond45up);
			// moves the pieces into place
			ObjectAnimator.ofFloat(mButtons[11], "x",
					new float[] { mButtons[11].getX(), (int) mButtons[10].getX() + Dp2px.dp2px(0f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[11], "y",
					new float[] { mButtons[11].getY(), (int) mButtons[10].getY() + Dp2px.dp2px(30f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[12], "x",
					new float[] { mButtons[12].getX(), (int) mButtons[10].getX() + Dp2px.dp2px(0f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[12], "y",
					new float[] { mButtons[12].getY(), (int) mButtons[10].getY() + Dp2px.dp2px(60f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[13], "x",
					new float[] { mButtons[13].getX(), (int) mButtons[10].getX() + Dp2px.dp2px(-30f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[13], "y",
					new float[] { mButtons[13].getY(), (int) mButtons[10].getY() + Dp2px.dp2px(90f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[14], "x",
					new float[] { mButtons[14].getX(), (int) mButtons[10].getX() + Dp2px.dp2px(-60f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[14], "y",
					new float[] { mButtons[14].getY(), (int) mButtons[10].getY() + Dp2px.dp2px(120f,this)}).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[15], "x",
					new float[] { mButtons[15].getX(), (int) mButtons[10].getX() + Dp2px.dp2px(-90f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[15], "y",
					new float[] { mButtons[15].getY(), (int) mButtons[10].getY() + Dp2px.dp2px(120f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[16], "x",
					new float[] { mButtons[16].getX(), (int) mButtons[10].getX() + Dp2px.dp2px(-60f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[16], "y",
					new float[] { mButtons[16].getY(), (int) mButtons[10].getY() + Dp2px.dp2px(150f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[17], "x",
					new float[] { mButtons[17].getX(), (int) mButtons[10].getX() + Dp2px.dp2px(-30f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[17], "y",
					new float[] { mButtons[17].getY(), (int) mButtons[10].getY() + Dp2px.dp2px(120f,this) }).setDuration(1500)
					.start();
			// Button 5, now showing a 45-degree bond, moves to 30 right and 90 below button 10.
			ObjectAnimator.ofFloat(mButtons[5], "x",
					new float[] { mButtons[5].getX(), (int) mButtons[10].getX() + Dp2px.dp2px(30f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[5], "y",
					new float[] { mButtons[5].getY(), (int) mButtons[10].getY() + Dp2px.dp2px(90f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[22], "x",
					new float[] { mButtons[22].getX(), (int) mButtons[10].getX() + Dp2px.dp2px(-30f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[22], "y",
					new float[] { mButtons[22].getY(), (int) mButtons[10].getY() + Dp2px.dp2px(60f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[13], "x",
					new float[] { mButtons[13].getX(), (int) mButtons[12].getX() + Dp2px.dp2px(-60f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[13], "y",
					new float[] { mButtons[13].getY(), (int) mButtons[12].getY() + Dp2px.dp2px(60f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[14], "x",
					new float[] { mButtons[14].getX(), (int) mButtons[12].getX() + Dp2px.dp2px(-60f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[14], "y",
					new float[] { mButtons[14].getY(), (int) mButtons[12].getY() + Dp2px.dp2px(90f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[15], "x",
					new float[] { mButtons[15].getX(), (int) mButtons[12].getX() + Dp2px.dp2px(-90f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[15], "y",
					new float[] { mButtons[15].getY(), (int) mButtons[12].getY() + Dp2px.dp2px(90f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[16], "x",
					new float[] { mButtons[16].getX(), (int) mButtons[12].getX() + Dp2px.dp2px(-60f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[16], "y",
					new float[] { mButtons[16].getY(), (int) mButtons[12].getY() + Dp2px.dp2px(120f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[17], "x",
					new float[] { mButtons[17].getX(), (int) mButtons[12].getX() + Dp2px.dp2px(-30f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[17], "y",
					new float[] { mButtons[17].getY(), (int) mButtons[12].getY() + Dp2px.dp2px(90f,this) }).setDuration(1500)
					.start();
			ObjectAnimator.ofFloat(mButtons[22], "x",
					new float[] { mButtons[22].getX(), (int) mButtons[12].getX() + Dp2px.dp2px(-30f,this) }).setDuration(1500)
					.start();
			// the level is complete once the last piece has moved
			final ObjectAnimator lastMove = ObjectAnimator.ofFloat(mButtons[22], "y",
					new float[] { mButtons[22].getY(), (int) mButtons[12].getY() + Dp2px.dp2px(60f,this) });
			// When the last move ends, about 1500 ms after this branch runs, onAnimationEnd calls
			// animateComplete; the other callbacks do nothing.
			lastMove.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationCancel(Animator animation) {
				}
				@Override
				public void onAnimationRepeat(Animator animation) {
				}
				@Override
				public void onAnimationStart(Animator animation) {
				}
				@Override
				public void onAnimationEnd(Animator animation) {
					animateComplete();
				}
			});
			lastMove.setDuration(1500).start();
			resetStaticPics();
			mButtons[19].setImageResource(R.drawable.singlebondvertical);
			mButtons[3].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[5].setImageResource(R.drawable.singlebond45down);
			mButtons[11].setImageResource(R.drawable.singlebondvertical);
			mButtons[13].setImageResource(R.drawable.lonepairhorizontal);
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			step1 = false;
			step2 = false;
			step3 = false;
			// No step flag stays true while the last move runs, so a tap before animateComplete
			// changes no piece's image.
			step4 = false;
			step5 = false;
			step6 = false;
			wrongTries = 0;
		}
	}

	/**
	 * Puts the twenty buttons whose idle image is the same in every stage back to that image,
	 * which clears any highlight. Buttons 3, 5, 11, 13 and 19 are left to the caller because their
	 * idle image depends on the stage.
	 */
	private void resetStaticPics() {
		mButtons[0].setImageResource(R.drawable.ch2);
		mButtons[1].setImageResource(R.drawable.singlebond45up);
		mButtons[2].setImageResource(R.drawable.oxygen);
		mButtons[4].setImageResource(R.drawable.hydrogen);
		mButtons[6].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[7].setImageResource(R.drawable.singlebond45down);
		mButtons[8].setImageResource(R.drawable.ch2);
		mButtons[9].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[10].setImageResource(R.drawable.ch2);
		mButtons[12].setImageResource(R.drawable.ch2);
		mButtons[14].setImageResource(R.drawable.bromine);
		mButtons[15].setImageResource(R.drawable.lonepairvertical);
		mButtons[16].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[17].setImageResource(R.drawable.lonepairvertical);
		mButtons[18].setImageResource(R.drawable.oxygen);
		mButtons[20].setImageResource(R.drawable.lonepairhorizontal);
		mButtons[21].setImageResource(R.drawable.lonepairvertical);
		mButtons[22].setImageResource(R.drawable.minus);
		mButtons[23].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[24].setImageResource(R.drawable.hydrogen);
	}

	/**
	 * Restarts the level by starting a new instance of this activity and finishing the current
	 * one, which discards all counters, strikes and moved positions.
	 */
	public void replay(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		final Intent intent = new Intent(this, LCL7.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Opens FlashCard with levelKey lcl8 and finishes this activity, so back from there does not
	 * return to this board.
	 */
	public void next(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, FlashCard.class);
		intent.putExtra("levelKey", "lcl8");
		startActivity(intent);
		finish();
	}

	/**
	 * Opens MainMenu and finishes this activity.
	 */
	public void mainMenu(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		final Intent intent = new Intent(this, MainMenu.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Gives feedback for a failed attempt. Failures 1 to 5 in a stage fade the wrong image from
	 * opaque to clear over 1000 ms. Failure 6 opens a hint dialog instead and sets wrongTries to
	 * 2, so failures 7 to 9 flash and failure 10 shows the hint again, every fourth failure after
	 * that.
	 */
	public void animateWrong() {
		wrongTries++;
		if (wrongTries <= 5) {
			wrong.setVisibility(ImageView.VISIBLE);
			wrong.setAlpha(0f);
			ObjectAnimator.ofFloat(wrong, "alpha", 1f, 0f).setDuration(1000)
			.start();
		}
		else if (wrongTries > 5) {
			wrongTries = 2;
			System.gc();
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.menutoast);
			// Both views come from the dialog's own layout, so they are looked up on the dialog
			// rather than on the activity.
			final TextView text = (TextView) dialog.findViewById(R.id.toasttextView);
			final ImageButton imageButton = (ImageButton) dialog.findViewById(R.id.clipboardimageView);
			// A transparent window background and a cleared dim flag leave only the layout's own
			// drawing visible, with the board behind undimmed.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); 
			// The image button in the dialog's layout is its only dismiss action shown here.
			imageButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					System.gc();
				}
			});
			dialog.show();
			// The hint text depends on which stage flag is set when the sixth failure happens.
			if (step1) {
				text.setText("Hydroxide will pull an H off of the Alcohol.");
			}
			else if (step2) {
				text.setText("Don't forget to pull in the bond on the oxygen to form an alkoxide ion.");
			}
			else if (step3) {
				text.setText(Html.fromHtml("Electrons on the alkoxide will attack the CH<sub><small>2</small></sub> next to the Bromine."));
			}
			else if (step4) {
				text.setText("");
			}
			else if (step5) {
				text.setText("");
			}
			else if (step6) {
				text.setText("");
			}
		}      	
	}

	/**
	 * Ends the level once the final move stops. It shows the menu, next and replay buttons, stops
	 * the pieces taking taps, records and reveals the star rating from strikes counted over all
	 * stages, then dims the board and fades in the controls.
	 */
	public void animateComplete() {
		menu.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
		replay.setVisibility(View.VISIBLE);
		// Disables Buttons since they are complete.
		for (ImageButton mButton : mButtons) {
			// With the pieces unclickable, taps no longer reach onClick, so strikes and counters
			// stop changing while the result shows.
			mButton.setClickable(false);
		}
		// save stars
		final SharedPreferences settings = getSharedPreferences("com.bribevel.stars", MODE_PRIVATE);
		final SharedPreferences.Editor prefEditor = settings.edit();
		// Stars: 0 or 1 strike gives 3, 2 to 5 strikes give 2, and 6 or more give 1. The rating is
		// stored in the private prefs file com.bribevel.stars under key lcl7. commit
		// writes synchronously before the star is shown.
		if (strikes <= 1) {
			prefEditor.putInt("lcl7", 3);
			prefEditor.commit();
			stars3.setVisibility(View.VISIBLE);
		} else if ((strikes <= 5) && (strikes >= 2)) {
			prefEditor.putInt("lcl7", 2);
			prefEditor.commit();
			stars2.setVisibility(View.VISIBLE);
		} else if ((strikes >= 6)) {
			prefEditor.putInt("lcl7", 1);
			prefEditor.commit();
			stars1.setVisibility(View.VISIBLE);
		}
		// Each of the 25 pieces dims to 20 percent alpha over 2000 ms, leaving the finished board
		// faintly visible behind the result.
		for (int i = 0; i < idArray.length; i++) {
			if ((i != 48) && (i != 49) && (i != 50) && (i != 51) && (i != 52) && (i != 53)) {
				ObjectAnimator.ofFloat(mButtons[i], "alpha", 1f, 0.2f).setDuration(2000)
				.start();
			}
		}
		// All three star views get a fade-in, but only the one made visible above can be seen;
		// stars3 fades in 1000 ms, the others in 2000 ms.
		final ObjectAnimator menuAlpha = ObjectAnimator.ofFloat(menu, "alpha", 0f, 1f);
		final ObjectAnimator nextAlpha = ObjectAnimator.ofFloat(next, "alpha", 0f, 1f);
		final ObjectAnimator replayAlpha = ObjectAnimator.ofFloat(replay, "alpha", 0f, 1f);
		final ObjectAnimator star1Alpha = ObjectAnimator.ofFloat(stars1, "alpha", 0f, 1f);
		final ObjectAnimator star2Alpha = ObjectAnimator.ofFloat(stars2, "alpha", 0f, 1f);
		final ObjectAnimator star3Alpha = ObjectAnimator.ofFloat(stars3, "alpha", 0f, 1f);
		final int mTransitionTime = 2000;
		menuAlpha.setDuration(mTransitionTime).start();
		nextAlpha.setDuration(mTransitionTime).start();
		replayAlpha.setDuration(mTransitionTime).start();
		star1Alpha.setDuration(mTransitionTime).start();
		star2Alpha.setDuration(mTransitionTime).start();
		star3Alpha.setDuration(1000).start();
	}

	/**
	 * Inflates R.menu.main and returns true so the menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * The settings item is consumed with no action; any other item goes to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		final int id = item.getItemId();
		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Back starts FlashCard with levelKey lcl7 instead of the default behaviour, and finishes this
	 * activity so the board is not left on the back stack.
	 */
	@Override
	public void onBackPressed() {
		final Intent intent = new Intent(this, FlashCard.class);
		intent.putExtra("levelKey", "lcl7");
		startActivity(intent);
		finish();
	}
}
