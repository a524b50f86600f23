/*
 * Runs one level of a pick-the-right-pieces exercise: 31 image buttons show parts of a drawing,
 * and for each of seven steps in turn the player must tap the right pair of pieces. onClick scores
 * each tap in check and, for a right piece, also in multiCorrect1 or multiCorrect2, swaps the
 * button to its highlighted image, and then calls checkIfRight. checkIfRight either counts a
 * strike and restores the board through resetStaticPics plus three step-dependent buttons, or
 * slides pieces with ObjectAnimator and moves the single true step flag on to the next step.
 * Strikes within one step go through animateWrong, which flashes a mark or shows a hint dialog.
 * Winning step seven calls animateComplete, which saves a star score and offers replay, next and
 * menu.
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
 * Implements OnClickListener so that one onClick method receives the taps of all 31 board buttons
 * and can branch on the view id.
 */
public class LCL32 extends Activity implements OnClickListener {
	
	/**
	 * The order here fixes each button's index: mButtons[i] is the view for idArray[i]. onClick,
	 * checkIfRight and resetStaticPics all refer to buttons by these indices, so reordering or
	 * inserting an id would point them at different views.
	 */
	private final int[] idArray = { R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4,
			R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b10, R.id.b11, R.id.b12,
			R.id.b13, R.id.b14, R.id.b15, R.id.b16, R.id.b17, R.id.b18, R.id.b19,R.id.b20,
			R.id.b21, R.id.b22, R.id.b23, R.id.b24, R.id.b25, R.id.b26, R.id.b27, R.id.b28,
			R.id.b29, R.id.b30 };
	/**
	 * Filled in onCreate. Its length follows idArray, and the loops in onCreate and
	 * animateComplete run over every entry.
	 */
	private ImageButton mButtons[] = new ImageButton[idArray.length];
	/**
	 * Only its scrim colour is set in this class.
	 */
	DrawerLayout mDrawerLayout;
	
	/**
	 * Per-step scoring state. check gains 1 for a right piece and 3 for a wrong one. multiCorrect1
	 * and multiCorrect2 count right pieces from the step's two groups, and checkIfRight clears all
	 * three once it has judged a pair. strikes counts wrong pairs over the whole level and feeds
	 * the star score. wrongTries counts wrong pairs within one step and sets when hints appear.
	 * picSelected holds the drawable id a tap shows.
	 */
	public Integer picSelected = 0, check = 0, strikes = 0, multiCorrect1 = 0, multiCorrect2 = 0, wrongTries = 0;
	/**
	 * Exactly one flag is true at a time. step1 starts true, and each win in checkIfRight rewrites
	 * all eleven flags to select the next step. Step 8 is reached only by the last win, and
	 * animateComplete has already made the board unclickable by then.
	 */
	public Boolean step1 = true,step2 = false,step3 = false,step4 = false, step5 = false,step6 = false,step7 = false,step8 = false,step9 = false,step10 = false,step11 = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setContentView must run before the findViewById calls below, because they look views up
		// in this layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lcl32);
		
		for(int i = 0; i < idArray.length; i++){
			// A missing id in the layout would make findViewById return null, and the
			// setOnClickListener call on the next line would then throw.
			mButtons[i] = (ImageButton) findViewById(idArray[i]);
			// Registering this activity on every button routes all board taps into onClick.
			mButtons[i].setOnClickListener(this);
		}
		
		// These fields are declared further down, next to animateComplete. animateWrong and
		// animateComplete read them, so they must be assigned here before any tap.
		wrong = (ImageView) findViewById(R.id.wrong);
		stars1 = (ImageView) findViewById(R.id.stars1);
		stars2 = (ImageView) findViewById(R.id.stars2);
		stars3 = (ImageView) findViewById(R.id.stars3);
		menu = (ImageButton) findViewById(R.id.menu);
		next = (ImageButton) findViewById(R.id.next);
		replay = (ImageButton) findViewById(R.id.replay);
		
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		
		 // Sets the colour drawn over the content while the drawer is open.
		 mDrawerLayout.setScrimColor(ContextCompat.getColor(LCL32.this,R.color.slideoutcolor));
		 
		 // shrink the buttons on screens narrower than 360dp
		 double ratio;
		 Configuration config = getResources().getConfiguration();
		 int originalHeight;
		 int newHeight;
		 int smallestWidth = config.smallestScreenWidthDp;
				 
		 // The cast to double matters, because int division would give 0 for every width under
		 // 360. Example: a smallest width of 320dp gives 320/360 = 0.889.
		 ratio = ((double)smallestWidth)/360;
				
				// Screens 360dp or wider keep the layout's sizes, so the scale factor is never
				// above 1.
				if(ratio < 1){
					for(int i = 0; i < idArray.length ;i++){
						originalHeight = mButtons[i].getMaxHeight();
				                	        	 
						// Example: a max height of 90 px times 0.889 is 80.0, which rounds to 80
						// px. Math.round on a double returns a long, hence the int cast.
						newHeight = (int) Math.round(originalHeight * ratio);
						mButtons[i].setMaxHeight(newHeight);
					}
				}
 }
 
 @Override
	public void onClick(View v) {	
	// Every board tap gives virtual-key haptic feedback before it is scored.
	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    // Each case puts the button's highlighted drawable in picSelected and then tests the one true
    // step flag. A piece belonging to the current step adds 1 to check and 1 to its group counter,
    // and any other piece adds 3 to check. The button then shows its highlight, and checkIfRight
    // judges the running totals. Buttons b10, b18, b19 and b30 change no counter at all.
    switch(v.getId()){
    
	// b4 is a right piece at step 1 and at step 6, both times in group 2. In every other step it
	// adds 3.
	case R.id.b4:
		picSelected = R.drawable.carbonselected;
		if(step1){
			multiCorrect2++;		
			check++;
			mButtons[4].setImageResource(picSelected);
			checkIfRight();
		}
			else if(step2){
				// Example at step 2: tapping b4 makes check 3. Any second tap then brings it to 4
				// or 6, which checkIfRight counts as a strike.
				check = check + 3;		
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){
				check = check + 3;		
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step4){
				check = check + 3;		
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step5){
				check = check + 3;		
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step6){
				// At step 6, b4 pairs with one of b22, b24 or b28 from group 1 to win.
				multiCorrect2++;
				check++;
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step7){
				check = check + 3;		
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step8){
				check = check + 3;		
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step9){
				check = check + 3;		
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step10){
				check = check + 3;		
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step11){
				check = check + 3;		
				mButtons[4].setImageResource(picSelected);
				checkIfRight();
			}
		
		break;
		
	// b5 counts in group 1 at step 2 and at step 5. Its highlight depends on the step because its
	// plain image changes: a vertical double bond up to step 2, a vertical single bond from step 3
	// to step 5, and a horizontal lone pair at steps 6 and 7. These match the images checkIfRight
	// puts back on b5.
	case R.id.b5:
		picSelected = R.drawable.doublebondverticalselected;
		if(step1){	
			check = check + 3;		
			mButtons[5].setImageResource(picSelected);
			checkIfRight();
		}
			else if(step2){
				multiCorrect1++;		
				check++;
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){	
				check = check + 3;		
				// From step 3 on, the shown highlight differs from picSelected, which still holds
				// the double-bond image.
				mButtons[5].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}
			else if(step4){
				check = check + 3;		
				mButtons[5].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}
			else if(step5){
				multiCorrect1++;		
				check++;
				mButtons[5].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}
			else if(step6){
				check = check + 3;		
				// At steps 6 and 7, b5 shows the horizontal lone pair set by the step-5 win, so
				// its highlight is that lone pair.
				mButtons[5].setImageResource(R.drawable.lonepairhorizontalselected);
				checkIfRight();
			}
			else if(step7){
				check = check + 3;		
				mButtons[5].setImageResource(R.drawable.lonepairhorizontalselected);
				checkIfRight();
			}
			else if(step8){
				check = check + 3;		
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step9){
				check = check + 3;		
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step10){
				check = check + 3;		
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step11){
				check = check + 3;		
				mButtons[5].setImageResource(picSelected);
				checkIfRight();
			}		
		break;
		
	// b6 counts in group 2 at step 2 and at step 5, the same steps in which b5 counts in group 1.
	// At those steps, b5 together with b6 is the winning pair.
	case R.id.b6:
		picSelected = R.drawable.oxygenselected;
		if(step1){
			check = check + 3;		
			mButtons[6].setImageResource(picSelected);
			checkIfRight();
		}
			else if(step2){
				multiCorrect2++;		
				check++;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){
				check = check + 3;		
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step4){
				check = check + 3;		
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step5){
				multiCorrect2++;		
				check++;
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step6){
				check = check + 3;		
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step7){
				check = check + 3;		
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step8){
				check = check + 3;		
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step9){
				check = check + 3;		
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step10){
				check = check + 3;		
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step11){
				check = check + 3;		
				mButtons[6].setImageResource(picSelected);
				checkIfRight();
			}
		
		break;
		
	// b7 is right only at step 3, in group 1. b8 and b9 are group-1 pieces at that step too, so
	// any one of them plus b23 from group 2 wins. Two of them together make multiCorrect1 equal 2,
	// which is a strike.
	case R.id.b7:
		picSelected = R.drawable.lonepairverticalselected;
		if(step1){
			check = check + 3;		
			mButtons[7].setImageResource(picSelected);
			checkIfRight();
		}
			else if(step2){
				check = check + 3;		
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){
				multiCorrect1++;		
				check++;
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step4){
				check = check + 3;		
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step5){
				check = check + 3;		
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step6){
				check = check + 3;		
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step7){
				check = check + 3;		
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step8){
				check = check + 3;		
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step9){
				check = check + 3;		
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step10){
				check = check + 3;		
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step11){
				check = check + 3;		
				mButtons[7].setImageResource(picSelected);
				checkIfRight();
			}
		
		break;
		
	// b8 counts only at step 3, in group 1. From step 4 to step 7 its highlight is the vertical
	// single bond, because checkIfRight shows b8 as a single bond after the step-3 win.
	case R.id.b8:
		picSelected = R.drawable.lonepairhorizontalselected;
		if(step1){	
			check = check + 3;		
			mButtons[8].setImageResource(picSelected);
			checkIfRight();
		}
			else if(step2){
				check = check + 3;		
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){
				multiCorrect1++;
				check++;
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step4){	
				check = check + 3;		
				// From step 8 on, b8 goes back to the lone-pair highlight held in picSelected.
				mButtons[8].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}
			else if(step5){
				check = check + 3;		
				mButtons[8].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}
			else if(step6){
				check = check + 3;		
				mButtons[8].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}	
			else if(step7){
				check = check + 3;		
				mButtons[8].setImageResource(R.drawable.singlebondverticalselected);
				checkIfRight();
			}
			else if(step8){
				check = check + 3;		
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}	
			else if(step9){
				check = check + 3;		
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}	
			else if(step10){
				check = check + 3;		
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}	
			else if(step11){
				check = check + 3;		
				mButtons[8].setImageResource(picSelected);
				checkIfRight();
			}	
		
		break;
		
	// b9 is the third group-1 choice at step 3 and adds 3 in every other step.
	case R.id.b9:
		picSelected = R.drawable.lonepairverticalselected;
		if(step1){
			check = check + 3;		
			mButtons[9].setImageResource(picSelected);
			checkIfRight();
		}
			else if(step2){
				check = check + 3;		
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){
				multiCorrect1++;		
				check++;
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step4){
				check = check + 3;		
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step5){
				check = check + 3;		
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step6){
				check = check + 3;		
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step7){
				check = check + 3;		
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step8){
				check = check + 3;		
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step9){
				check = check + 3;		
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step10){
				check = check + 3;		
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step11){
				check = check + 3;		
				mButtons[9].setImageResource(picSelected);
				checkIfRight();
			}
		
		break;
		
// carbons--------------------------------------------------------------------------------------
	case R.id.b0:
		// b0 never belongs to a step: every branch adds 3, so a tap here always moves the pair
		// toward a strike. b1, b2 and b3 below follow the same pattern with their own highlights.
		picSelected = R.drawable.singlebondhorizontalselected;
		if(step1){
			check = check + 3;		
			mButtons[0].setImageResource(picSelected);
			checkIfRight();
		}
			else if(step2){
				check = check + 3;		
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){
				check = check + 3;		
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step4){
				check = check + 3;		
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step5){
				check = check + 3;		
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step6){
				check = check + 3;		
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step7){
				check = check + 3;		
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step8){
				check = check + 3;		
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step9){
				check = check + 3;		
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step10){
				check = check + 3;		
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step11){
				check = check + 3;		
				mButtons[0].setImageResource(picSelected);
				checkIfRight();
			}
		
		break;
		
	case R.id.b1:
		// As with b0, every step adds 3 for b1.
		picSelected = R.drawable.ch3selected;
		if(step1){
			check = check + 3;		
			mButtons[1].setImageResource(picSelected);
			checkIfRight();
		}
			else if(step2){
				check = check + 3;		
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){
				check = check + 3;		
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step4){
				check = check + 3;		
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step5){
				check = check + 3;		
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step6){
				check = check + 3;		
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step7){
				check = check + 3;		
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step8){
				check = check + 3;		
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step9){
				check = check + 3;		
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step10){
				check = check + 3;		
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step11){
				check = check + 3;		
				mButtons[1].setImageResource(picSelected);
				checkIfRight();
			}
		
		break;
		
	case R.id.b2:
		// As with b0, every step adds 3 for b2.
		picSelected = R.drawable.ch2selected;
		if(step1){
			check = check + 3;		
			mButtons[2].setImageResource(picSelected);
			checkIfRight();
		}
			else if(step2){
				check = check + 3;		
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){
				check = check + 3;		
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step4){
				check = check + 3;		
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step5){
				check = check + 3;		
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step6){
				check = check + 3;		
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step7){
				check = check + 3;		
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step8){
				check = check + 3;		
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step9){
				check = check + 3;		
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step10){
				check = check + 3;		
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step11){
				check = check + 3;		
				mButtons[2].setImageResource(picSelected);
				checkIfRight();
			}
		
		break;
		
	case R.id.b3:
		// As with b0, every step adds 3 for b3.
		picSelected = R.drawable.singlebondhorizontalselected;
		if(step1){
			check = check + 3;		
			mButtons[3].setImageResource(picSelected);
			checkIfRight();
		}		
			else if(step2){
				check = check + 3;		
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){
				check = check + 3;		
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step4){
				check = check + 3;		
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step5){
				check = check + 3;		
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step6){
				check = check + 3;		
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step7){
				check = check + 3;		
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step8){
				check = check + 3;		
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step9){
				check = check + 3;		
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step10){
				check = check + 3;		
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step11){
				check = check + 3;		
				mButtons[3].setImageResource(picSelected);
				checkIfRight();
			}
		
		break;
		
// other atoms...------------------------------------------------------------------------------
case R.id.b10:
	// b10 changes neither check nor the group counters. The checkIfRight call therefore re-tests
	// totals that the previous tap left unjudged (0, 1 or 3) and decides nothing, so the tap
	// neither helps nor costs a strike. The same holds for b18, b19 and b30.
	picSelected = R.drawable.minus;
	if(step1){
		mButtons[10].setImageResource(picSelected);
		checkIfRight();
	}
		else if(step2){
			mButtons[10].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step3){
			mButtons[10].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step4){
			mButtons[10].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step5){
			mButtons[10].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step6){
			mButtons[10].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step7){
			mButtons[10].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step8){
			mButtons[10].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step9){
			mButtons[10].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step10){
			mButtons[10].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step11){
			mButtons[10].setImageResource(picSelected);
			checkIfRight();
		}
	
	break;
	
case R.id.b11:
	// b11 is the only button that counts in different groups at different steps: group 2 at step 4
	// and group 1 at step 7. From step 5 on, its highlight is the horizontal double bond that
	// checkIfRight puts on it after the step-4 win.
	picSelected = R.drawable.singlebondhorizontalselected;
	if(step1){
		check = check + 3;		
		mButtons[11].setImageResource(picSelected);
		checkIfRight();
	}
		else if(step2){
			check = check + 3;		
			mButtons[11].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step3){
			check = check + 3;		
			mButtons[11].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step4){
			// At step 4, b11 pairs with b13 from group 1.
			multiCorrect2++;
			check++;
			mButtons[11].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step5){
			check = check + 3;		
			mButtons[11].setImageResource(R.drawable.doublebondhorizontalselected);
			checkIfRight();
		}
		else if(step6){
			check = check + 3;		
			mButtons[11].setImageResource(R.drawable.doublebondhorizontalselected);
			checkIfRight();
		}
		else if(step7){
			// At step 7, b11 pairs with b12 from group 2. This pair completes the level.
			multiCorrect1++;
			check++;
			mButtons[11].setImageResource(R.drawable.doublebondhorizontalselected);
			checkIfRight();
		}
		else if(step8){
			check = check + 3;		
			mButtons[11].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step9){
			check = check + 3;		
			mButtons[11].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step10){
			check = check + 3;		
			mButtons[11].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step11){
			check = check + 3;		
			mButtons[11].setImageResource(picSelected);
			checkIfRight();
		}
	
	break;
	
case R.id.b12:
	// b12 is right only at step 7, in group 2, and adds 3 in every other step.
	picSelected = R.drawable.nitrogenselected;
	if(step1){
		check = check + 3;		
		mButtons[12].setImageResource(picSelected);
		checkIfRight();
	}
		else if(step2){
			check = check + 3;		
			mButtons[12].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step3){
			check = check + 3;		
			mButtons[12].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step4){
			check = check + 3;		
			mButtons[12].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step5){
			check = check + 3;		
			mButtons[12].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step6){
			check = check + 3;		
			mButtons[12].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step7){
			multiCorrect2++;
			check++;
			mButtons[12].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step8){
			check = check + 3;		
			mButtons[12].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step9){
			check = check + 3;		
			mButtons[12].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step10){
			check = check + 3;		
			mButtons[12].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step11){
			check = check + 3;		
			mButtons[12].setImageResource(picSelected);
			checkIfRight();
		}

	
	break;
	
case R.id.b13:
	// b13 counts in group 1 at step 4, paired with b11. checkIfRight hides b13 after the step-4
	// win and shows it again after the step-7 win.
	picSelected = R.drawable.lonepairhorizontalselected;
	if(step1){
		check = check + 3;		
		mButtons[13].setImageResource(picSelected);
		checkIfRight();
	}
		else if(step2){
			check = check + 3;		
			mButtons[13].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step3){
			check = check + 3;		
			mButtons[13].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step4){
			multiCorrect1++;
			check++;
			mButtons[13].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step5){
			check = check + 3;		
			mButtons[13].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step6){
			check = check + 3;		
			mButtons[13].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step7){
			check = check + 3;		
			mButtons[13].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step8){
			check = check + 3;		
			mButtons[13].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step9){
			check = check + 3;		
			mButtons[13].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step10){
			check = check + 3;		
			mButtons[13].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step11){
			check = check + 3;		
			mButtons[13].setImageResource(picSelected);
			checkIfRight();
		}
	
	break;
	
case R.id.b14:
	// b14 adds 3 in every step. b15, b16, b17, b20 and b21 below do the same, each with its own
	// highlight.
	picSelected = R.drawable.singlebondverticalselected;
	if(step1){
		check = check + 3;		
		mButtons[14].setImageResource(picSelected);
		checkIfRight();
	}
		else if(step2){
			check = check + 3;		
			mButtons[14].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step3){
			check = check + 3;		
			mButtons[14].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step4){
			check = check + 3;		
			mButtons[14].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step5){
			check = check + 3;		
			mButtons[14].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step6){
			check = check + 3;		
			mButtons[14].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step7){
			check = check + 3;		
			mButtons[14].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step8){
			check = check + 3;		
			mButtons[14].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step9){
			check = check + 3;		
			mButtons[14].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step10){
			check = check + 3;		
			mButtons[14].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step11){
			check = check + 3;		
			mButtons[14].setImageResource(picSelected);
			checkIfRight();
		}

	
	break;
	
case R.id.b15:
	picSelected = R.drawable.ch3selected;
	if(step1){
		check = check + 3;		
		mButtons[15].setImageResource(picSelected);
		checkIfRight();
	}
		else if(step2){
			check = check + 3;		
			mButtons[15].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step3){
			check = check + 3;		
			mButtons[15].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step4){
			check = check + 3;		
			mButtons[15].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step5){
			check = check + 3;		
			mButtons[15].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step6){
			check = check + 3;		
			mButtons[15].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step7){
			check = check + 3;		
			mButtons[15].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step8){
			check = check + 3;		
			mButtons[15].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step9){
			check = check + 3;		
			mButtons[15].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step10){
			check = check + 3;		
			mButtons[15].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step11){
			check = check + 3;		
			mButtons[15].setImageResource(picSelected);
			checkIfRight();
		}

	
	break;
	
case R.id.b16:
	picSelected = R.drawable.singlebondhorizontalselected;
	if(step1){
		check = check + 3;		
		mButtons[16].setImageResource(picSelected);
		checkIfRight();
	}
		else if(step2){
			check = check + 3;		
			mButtons[16].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step3){
			check = check + 3;		
			mButtons[16].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step4){
			check = check + 3;		
			mButtons[16].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step5){
			check = check + 3;		
			mButtons[16].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step6){
			check = check + 3;		
			mButtons[16].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step7){
			check = check + 3;		
			mButtons[16].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step8){
			check = check + 3;		
			mButtons[16].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step9){
			check = check + 3;		
			mButtons[16].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step10){
			check = check + 3;		
			mButtons[16].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step11){
			check = check + 3;		
			mButtons[16].setImageResource(picSelected);
			checkIfRight();
		}
	
	break;
	
case R.id.b17:
	picSelected = R.drawable.phenylselected;
	if(step1){
		check = check + 3;		
		mButtons[17].setImageResource(picSelected);
		checkIfRight();
	}
		else if(step2){
			check = check + 3;		
			mButtons[17].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step3){
			check = check + 3;		
			mButtons[17].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step4){
			check = check + 3;		
			mButtons[17].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step5){
			check = check + 3;		
			mButtons[17].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step6){
			check = check + 3;		
			mButtons[17].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step7){
			check = check + 3;		
			mButtons[17].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step8){
			check = check + 3;		
			mButtons[17].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step9){
			check = check + 3;		
			mButtons[17].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step10){
			check = check + 3;		
			mButtons[17].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step11){
			check = check + 3;		
			mButtons[17].setImageResource(picSelected);
			checkIfRight();
		}

	
	break;
	
case R.id.b18:
	// As with b10, a tap here only shows the plus image again and leaves every counter as it is.
	picSelected = R.drawable.plus;
	if(step1){
		mButtons[18].setImageResource(picSelected);
		checkIfRight();
	}
		else if(step2){
			mButtons[18].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step3){
			mButtons[18].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step4){
			mButtons[18].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step5){
			mButtons[18].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step6){
			mButtons[18].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step7){
			mButtons[18].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step8){
			mButtons[18].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step9){
			mButtons[18].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step10){
			mButtons[18].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step11){
			mButtons[18].setImageResource(picSelected);
			checkIfRight();
		}
	
	break;
	
case R.id.b19:
	// As with b10, a tap on b19 is never scored.
	picSelected = R.drawable.plus;
	if(step1){
		mButtons[19].setImageResource(picSelected);
		checkIfRight();
	}
		else if(step2){
			mButtons[19].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step3){
			mButtons[19].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step4){
			mButtons[19].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step5){
			mButtons[19].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step6){
			mButtons[19].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step7){
			mButtons[19].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step8){
			mButtons[19].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step9){
			mButtons[19].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step10){
			mButtons[19].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step11){
			mButtons[19].setImageResource(picSelected);
			checkIfRight();
		}
		
	
	break;
	
	case R.id.b20:
	picSelected = R.drawable.lithiumselected;
	if(step1){
		check = check + 3;		
		mButtons[20].setImageResource(picSelected);
		checkIfRight();
	}
		else if(step2){
			check = check + 3;		
			mButtons[20].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step3){
			check = check + 3;		
			mButtons[20].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step4){
			check = check + 3;		
			mButtons[20].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step5){
			check = check + 3;		
			mButtons[20].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step6){
			check = check + 3;		
			mButtons[20].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step7){
			check = check + 3;		
			mButtons[20].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step8){
			check = check + 3;		
			mButtons[20].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step9){
			check = check + 3;		
			mButtons[20].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step10){
			check = check + 3;		
			mButtons[20].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step11){
			check = check + 3;		
			mButtons[20].setImageResource(picSelected);
			checkIfRight();
		}
	
	break;
	
	case R.id.b21:
	picSelected = R.drawable.hydrogenselected;
	if(step1){
		check = check + 3;		
		mButtons[21].setImageResource(picSelected);
		checkIfRight();
	}
		else if(step2){
			check = check + 3;		
			mButtons[21].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step3){
			check = check + 3;		
			mButtons[21].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step4){
			check = check + 3;		
			mButtons[21].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step5){
			check = check + 3;		
			mButtons[21].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step6){
			check = check + 3;		
			mButtons[21].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step7){
			check = check + 3;		
			mButtons[21].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step8){
			check = check + 3;		
			mButtons[21].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step9){
			check = check + 3;		
			mButtons[21].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step10){
			check = check + 3;		
			mButtons[21].setImageResource(picSelected);
			checkIfRight();
		}
		else if(step11){
			check = check + 3;		
			mButtons[21].setImageResource(picSelected);
			checkIfRight();
		}
		
	break;
	
	case R.id.b22:
		// b22 is a group-1 piece at step 1 and at step 6. Paired with b4 from group 2, it
		// completes either step.
		picSelected = R.drawable.singlebondhorizontalselected;
		if(step1){
			multiCorrect1++;
			check++;
			mButtons[22].setImageResource(picSelected);
			checkIfRight();
		}
			else if(step2){
				check = check + 3;		
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){
				check = check + 3;		
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step4){
				check = check + 3;		
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step5){
				check = check + 3;		
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step6){
				multiCorrect1++;
				check++;
				mButtons[22].setImageResource(picSelected);
				checkIfRight();
			}
		
	else if(step7){
		check = check + 3;		
		mButtons[22].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step8){
		check = check + 3;		
		mButtons[22].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step9){
		check = check + 3;		
		mButtons[22].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step10){
		check = check + 3;		
		mButtons[22].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step11){
		check = check + 3;		
		mButtons[22].setImageResource(picSelected);
		checkIfRight();
	}
	
	break;
	
	case R.id.b23:
		// b23 is the only group-2 piece of step 3, so every step-3 win needs it.
		picSelected = R.drawable.aluminumselected;
		if(step1){
			check = check + 3;		
			mButtons[23].setImageResource(picSelected);
			checkIfRight();
		}
			else if(step2){
				check = check + 3;		
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){
				multiCorrect2++;
				check++;
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step4){
				check = check + 3;		
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step5){
				check = check + 3;		
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step6){
				check = check + 3;		
				mButtons[23].setImageResource(picSelected);
				checkIfRight();
			}
		
	else if(step7){
		check = check + 3;		
		mButtons[23].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step8){
		check = check + 3;		
		mButtons[23].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step9){
		check = check + 3;		
		mButtons[23].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step10){
		check = check + 3;		
		mButtons[23].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step11){
		check = check + 3;		
		mButtons[23].setImageResource(picSelected);
		checkIfRight();
	}
	
	break;
	
	case R.id.b24:
		// b24 scores exactly as b22 does: group 1 at steps 1 and 6, and 3 elsewhere.
		picSelected = R.drawable.singlebondhorizontalselected;
		if(step1){
			multiCorrect1++;
			check++;
			mButtons[24].setImageResource(picSelected);
			checkIfRight();
		}
			else if(step2){
				check = check + 3;		
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){
				check = check + 3;		
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step4){
				check = check + 3;		
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step5){
				check = check + 3;		
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step6){
				multiCorrect1++;
				check++;
				mButtons[24].setImageResource(picSelected);
				checkIfRight();
			}
		
	else if(step7){
		check = check + 3;		
		mButtons[24].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step8){
		check = check + 3;		
		mButtons[24].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step9){
		check = check + 3;		
		mButtons[24].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step10){
		check = check + 3;		
		mButtons[24].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step11){
		check = check + 3;		
		mButtons[24].setImageResource(picSelected);
		checkIfRight();
	}
	
	break;
	
	case R.id.b25:
		// b25 adds 3 in every step. b27 and b29 below do the same.
		picSelected = R.drawable.hydrogenselected;
		if(step1){
			check = check + 3;		
			mButtons[25].setImageResource(picSelected);
			checkIfRight();
		}
			else if(step2){
				check = check + 3;		
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){
				check = check + 3;		
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step4){
				check = check + 3;		
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step5){
				check = check + 3;		
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step6){
				check = check + 3;		
				mButtons[25].setImageResource(picSelected);
				checkIfRight();
			}
		
	else if(step7){
		check = check + 3;		
		mButtons[25].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step8){
		check = check + 3;		
		mButtons[25].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step9){
		check = check + 3;		
		mButtons[25].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step10){
		check = check + 3;		
		mButtons[25].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step11){
		check = check + 3;		
		mButtons[25].setImageResource(picSelected);
		checkIfRight();
	}
	
	break;
	
	case R.id.b26:
		// b26 counts in group 1 only at step 1. At step 6, after the step-1 win has moved it above
		// b4, it adds 3.
		picSelected = R.drawable.singlebondverticalselected;
		if(step1){
			multiCorrect1++;
			check++;
			mButtons[26].setImageResource(picSelected);
			checkIfRight();
		}
			else if(step2){
				check = check + 3;		
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){
				check = check + 3;		
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step4){
				check = check + 3;		
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step5){
				check = check + 3;		
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step6){
				check = check + 3;		
				mButtons[26].setImageResource(picSelected);
				checkIfRight();
			}
		
	else if(step7){
		check = check + 3;		
		mButtons[26].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step8){
		check = check + 3;		
		mButtons[26].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step9){
		check = check + 3;		
		mButtons[26].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step10){
		check = check + 3;		
		mButtons[26].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step11){
		check = check + 3;		
		mButtons[26].setImageResource(picSelected);
		checkIfRight();
	}
	
	break;
	
	case R.id.b27:
		picSelected = R.drawable.hydrogenselected;
		if(step1){
			check = check + 3;		
			mButtons[27].setImageResource(picSelected);
			checkIfRight();
		}
			else if(step2){
				check = check + 3;		
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){
				check = check + 3;		
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step4){
				check = check + 3;		
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step5){
				check = check + 3;		
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step6){
				check = check + 3;		
				mButtons[27].setImageResource(picSelected);
				checkIfRight();
			}
		
	else if(step7){
		check = check + 3;		
		mButtons[27].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step8){
		check = check + 3;		
		mButtons[27].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step9){
		check = check + 3;		
		mButtons[27].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step10){
		check = check + 3;		
		mButtons[27].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step11){
		check = check + 3;		
		mButtons[27].setImageResource(picSelected);
		checkIfRight();
	}
	
	break;
	
	case R.id.b28:
		// b28 counts in group 1 at steps 1 and 6, like b22 and b24.
		picSelected = R.drawable.singlebondverticalselected;
		if(step1){
			multiCorrect1++;
			check++;
			mButtons[28].setImageResource(picSelected);
			checkIfRight();
		}
			else if(step2){
				check = check + 3;		
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){
				check = check + 3;		
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step4){
				check = check + 3;		
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step5){
				check = check + 3;		
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step6){
				multiCorrect1++;
				check++;
				mButtons[28].setImageResource(picSelected);
				checkIfRight();
			}
		
	else if(step7){
		check = check + 3;		
		mButtons[28].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step8){
		check = check + 3;		
		mButtons[28].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step9){
		check = check + 3;		
		mButtons[28].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step10){
		check = check + 3;		
		mButtons[28].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step11){
		check = check + 3;		
		mButtons[28].setImageResource(picSelected);
		checkIfRight();
	}
	
	break;
	
	case R.id.b29:
		picSelected = R.drawable.hydrogenselected;
		if(step1){
			check = check + 3;		
			mButtons[29].setImageResource(picSelected);
			checkIfRight();
		}
			else if(step2){
				check = check + 3;		
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){
				check = check + 3;		
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step4){
				check = check + 3;		
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step5){
				check = check + 3;		
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step6){
				check = check + 3;		
				mButtons[29].setImageResource(picSelected);
				checkIfRight();
			}
		
	else if(step7){
		check = check + 3;		
		mButtons[29].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step8){
		check = check + 3;		
		mButtons[29].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step9){
		check = check + 3;		
		mButtons[29].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step10){
		check = check + 3;		
		mButtons[29].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step11){
		check = check + 3;		
		mButtons[29].setImageResource(picSelected);
		checkIfRight();
	}
	
	break;
	
	case R.id.b30:
		// As with b10, a tap on b30 is never scored.
		picSelected = R.drawable.minus;
		if(step1){
			mButtons[30].setImageResource(picSelected);
			checkIfRight();
		}
			else if(step2){
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step3){
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step4){
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step5){
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
			}
			else if(step6){
				mButtons[30].setImageResource(picSelected);
				checkIfRight();
			}
		
	else if(step7){
		mButtons[30].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step8){
		mButtons[30].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step9){
		mButtons[30].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step10){
		mButtons[30].setImageResource(picSelected);
		checkIfRight();
	}
	else if(step11){
		mButtons[30].setImageResource(picSelected);
		checkIfRight();
	}
	
	break;
	
	// A clicked view that matches no case is scored as a wrong piece.
	default:
		check = check + 3;
		checkIfRight();
		break;
}

}
 
 
 
 /**
  * Judges the totals that onClick builds, and is the only place where a step ends. A decision is
  * made only on a second pick. Both outcomes clear check and both group counters, so the next pair
  * starts from zero.
  */
 private void checkIfRight(){
	// a wrong pick in the current step
	if(check == 6||check == 4||multiCorrect1==2||multiCorrect2==2){
		if(step1){
			// A strike. resetStaticPics clears every highlight except those on b5, b8 and b11. The
			// plain images of those three depend on the step, so each branch sets them by hand to
			// what its step shows.
			resetStaticPics();
			// Steps 1 and 2 show b5 as a vertical double bond, b8 as a horizontal lone pair and
			// b11 as a horizontal single bond.
			mButtons[5].setImageResource(R.drawable.doublebondvertical);
			mButtons[8].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
			// animateWrong raises wrongTries and chooses between the flash and the hint dialog.
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			// strikes is never cleared in this activity, so it spans every step. wrongTries is
			// cleared only when a step is won.
			strikes++;
		}
		else if(step2){
			resetStaticPics();
			mButtons[5].setImageResource(R.drawable.doublebondvertical);
			mButtons[8].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
			animateWrong();
			check = 0;
			strikes++;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
		}
		else if(step3){
			resetStaticPics();
			// From step 3 on, b5 shows a vertical single bond, as set by the step-2 win.
			mButtons[5].setImageResource(R.drawable.singlebondvertical);
			mButtons[8].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes++;
		}
		
		else if(step5){
			// Step 5 is tested before step 4 here and in the win branch below. Because exactly one
			// step flag is true at a time, the order of these branches makes no difference.
			resetStaticPics();
			
			mButtons[5].setImageResource(R.drawable.singlebondvertical);
			mButtons[8].setImageResource(R.drawable.singlebondvertical);
			// From step 5 on, b11 shows the horizontal double bond set by the step-4 win.
			mButtons[11].setImageResource(R.drawable.doublebondhorizontal);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes++;
		}
		
		else if(step4){
			resetStaticPics();
			mButtons[5].setImageResource(R.drawable.singlebondvertical);
			// Step 4 is the first step where b8 shows a vertical single bond, as set by the step-3
			// win.
			mButtons[8].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes++;
		}
		
		else if(step6){
			resetStaticPics();
			
			// Steps 6 and 7 show b5 as a horizontal lone pair, as set by the step-5 win.
			mButtons[5].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[8].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.doublebondhorizontal);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes++;
		}
		
		else if(step7){
			resetStaticPics();
			mButtons[5].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[8].setImageResource(R.drawable.singlebondvertical);
			mButtons[11].setImageResource(R.drawable.doublebondhorizontal);
			animateWrong();
			check = 0;
			multiCorrect1 = 0;
			multiCorrect2 = 0;
			strikes++;
		}
		
	}
	
	// both correct picks of the current step were made
	else if(check == 2){
		// check can equal 2 here only after two +1 picks from different groups, because a
		// same-group pair makes a counter 2 and is taken by the wrong branch above. Example at
		// step 1: b4 (group 2) then b22 (group 1) gives check 2 with both counters at 1.
		if(step1){
				// Each move animates a view's x or y over 1500 ms, from where the view is now to
				// another button's current position plus a dp offset passed through Dp2px.dp2px.
				// Here b26 ends 30 dp above b4, b27 ends 60 dp above b4, and b30 ends 30 dp right
				// of and 30 dp above b4. The (int) cast applies to getX() alone and drops its
				// fraction before the offset is added.
				ObjectAnimator.ofFloat(mButtons[26], "x", new float[] { mButtons[26].getX(), (int) mButtons[4].getX() + Dp2px.dp2px(0, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[26], "y", new float[] { mButtons[26].getY(), (int) mButtons[4].getY() + Dp2px.dp2px(-30, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[27], "x", new float[] { mButtons[27].getX(), (int) mButtons[4].getX() + Dp2px.dp2px(0, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[27], "y", new float[] { mButtons[27].getY(), (int) mButtons[4].getY() + Dp2px.dp2px(-60, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[30], "x", new float[] { mButtons[30].getX(), (int) mButtons[4].getX() + Dp2px.dp2px(30, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[30], "y", new float[] { mButtons[30].getY(), (int) mButtons[4].getY() + Dp2px.dp2px(-30, LCL32.this) }).setDuration(1500).start();
				
				// These are the plain images step 2 needs on the three step-dependent buttons.
				mButtons[5].setImageResource(R.drawable.doublebondvertical);
				mButtons[8].setImageResource(R.drawable.lonepairhorizontal);
				mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
				
				// Clears the winning pair's highlights. The animations started above keep running,
				// because only images change.
				resetStaticPics();
				check = 0;
				multiCorrect1 = 0;
				multiCorrect2 = 0;
				// All eleven flags are written so that exactly one stays true. onClick and this
				// method both choose their branch from these flags.
				step1 = false;
				step2 = true;
				step3 = false;
				step4 = false;
				step5 = false;
				step6 = false;
				step7 = false;
				step8 = false;
				step9 = false;
				step10 = false;
				step11 = false;
				// Starting the next step at zero gives it seven flashes before its first hint.
				wrongTries = 0;	
		}
		else if(step2){
					// b30 slides to 30 dp right of b8, level with it.
					ObjectAnimator.ofFloat(mButtons[30], "x", new float[] { mButtons[30].getX(), (int) mButtons[8].getX() + Dp2px.dp2px(30, LCL32.this) }).setDuration(1500).start();
					ObjectAnimator.ofFloat(mButtons[30], "y", new float[] { mButtons[30].getY(), (int) mButtons[8].getY() + Dp2px.dp2px(0, LCL32.this) }).setDuration(1500).start();
					
					resetStaticPics();
					mButtons[5].setImageResource(R.drawable.singlebondvertical);
					mButtons[8].setImageResource(R.drawable.lonepairhorizontal);
					mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
					// This makes b8 visible. Until now its visibility comes from the layout.
					mButtons[8].setVisibility(View.VISIBLE);
					
					check = 0;
					multiCorrect1 = 0;
					multiCorrect2 = 0;
					step1 = false;
					step2 = false;
					step3 = true;
					step4 = false;
					step5 = false;
					step6 = false;
					step7 = false;
					step8 = false;
					step9 = false;
					step10 = false;
					step11 = false;
					wrongTries = 0;	
		}
		else if(step3){
				// b21 to b25 line up 30 dp below b8 at x offsets of -60, -30, 0, 30 and 60 dp. b28
				// and b29 stack 60 dp and 90 dp below b8, and b30 sits 30 dp right of and 60 dp
				// below it.
				ObjectAnimator.ofFloat(mButtons[21], "x", new float[] { mButtons[21].getX(), (int) mButtons[8].getX() + Dp2px.dp2px(-60, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[21], "y", new float[] { mButtons[21].getY(), (int) mButtons[8].getY() + Dp2px.dp2px(30, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[22], "x", new float[] { mButtons[22].getX(), (int) mButtons[8].getX() + Dp2px.dp2px(-30, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[22], "y", new float[] { mButtons[22].getY(), (int) mButtons[8].getY() + Dp2px.dp2px(30, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[23], "x", new float[] { mButtons[23].getX(), (int) mButtons[8].getX() + Dp2px.dp2px(0, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[23], "y", new float[] { mButtons[23].getY(), (int) mButtons[8].getY() + Dp2px.dp2px(30, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[24], "x", new float[] { mButtons[24].getX(), (int) mButtons[8].getX() + Dp2px.dp2px(30, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[24], "y", new float[] { mButtons[24].getY(), (int) mButtons[8].getY() + Dp2px.dp2px(30, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[25], "x", new float[] { mButtons[25].getX(), (int) mButtons[8].getX() + Dp2px.dp2px(60, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[25], "y", new float[] { mButtons[25].getY(), (int) mButtons[8].getY() + Dp2px.dp2px(30, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[28], "x", new float[] { mButtons[28].getX(), (int) mButtons[8].getX() + Dp2px.dp2px(0, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[28], "y", new float[] { mButtons[28].getY(), (int) mButtons[8].getY() + Dp2px.dp2px(60, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[29], "x", new float[] { mButtons[29].getX(), (int) mButtons[8].getX() + Dp2px.dp2px(0, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[29], "y", new float[] { mButtons[29].getY(), (int) mButtons[8].getY() + Dp2px.dp2px(90, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[30], "x", new float[] { mButtons[30].getX(), (int) mButtons[8].getX() + Dp2px.dp2px(30, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[30], "y", new float[] { mButtons[30].getY(), (int) mButtons[8].getY() + Dp2px.dp2px(60, LCL32.this) }).setDuration(1500).start();
				
				
				resetStaticPics();
				
				mButtons[5].setImageResource(R.drawable.singlebondvertical);
				// From step 4 on, b8 shows a vertical single bond, which is why its step-4 to
				// step-7 highlight in onClick is the single-bond image.
				mButtons[8].setImageResource(R.drawable.singlebondvertical);
				mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
				
				wrongTries = 0;
				
				check = 0;
				multiCorrect1 = 0;
				multiCorrect2 = 0;
				step1 = false;
				step2 = false;
				step3 = false;
				step4 = true;
				step5 = false;
				step6 = false;
				step7 = false;
				step8 = false;
				step9 = false;
				step10 = false;
				step11 = false;
		}
		
		else if(step5){
				// The step-5 win rebuilds the drawing around b1. b5, b6 and b8 form a column 90 dp
				// right of b1 at 0, 30 and 60 dp down. b7 and b9 flank b6 at 60 dp and 120 dp. b21
				// to b25 form a row 90 dp down at x offsets 30 to 150 dp.
				ObjectAnimator.ofFloat(mButtons[5], "x", new float[] { mButtons[5].getX(), (int) mButtons[1].getX() + Dp2px.dp2px(90, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[5], "y", new float[] { mButtons[5].getY(), (int) mButtons[1].getY() + Dp2px.dp2px(0, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[10], "x", new float[] { mButtons[10].getX(), (int) mButtons[1].getX() + Dp2px.dp2px(120, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[10], "y", new float[] { mButtons[10].getY(), (int) mButtons[1].getY() + Dp2px.dp2px(0, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[7], "x", new float[] { mButtons[7].getX(), (int) mButtons[1].getX() + Dp2px.dp2px(60, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[7], "y", new float[] { mButtons[7].getY(), (int) mButtons[1].getY() + Dp2px.dp2px(30, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[6], "x", new float[] { mButtons[6].getX(), (int) mButtons[1].getX() + Dp2px.dp2px(90, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[6], "y", new float[] { mButtons[6].getY(), (int) mButtons[1].getY() + Dp2px.dp2px(30, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[9], "x", new float[] { mButtons[9].getX(), (int) mButtons[1].getX() + Dp2px.dp2px(120, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[9], "y", new float[] { mButtons[9].getY(), (int) mButtons[1].getY() + Dp2px.dp2px(30, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[8], "x", new float[] { mButtons[8].getX(), (int) mButtons[1].getX() + Dp2px.dp2px(90, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[8], "y", new float[] { mButtons[8].getY(), (int) mButtons[1].getY() + Dp2px.dp2px(60, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[21], "x", new float[] { mButtons[21].getX(), (int) mButtons[1].getX() + Dp2px.dp2px(30, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[21], "y", new float[] { mButtons[21].getY(), (int) mButtons[1].getY() + Dp2px.dp2px(90, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[22], "x", new float[] { mButtons[22].getX(), (int) mButtons[1].getX() + Dp2px.dp2px(60, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[22], "y", new float[] { mButtons[22].getY(), (int) mButtons[1].getY() + Dp2px.dp2px(90, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[23], "x", new float[] { mButtons[23].getX(), (int) mButtons[1].getX() + Dp2px.dp2px(90, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[23], "y", new float[] { mButtons[23].getY(), (int) mButtons[1].getY() + Dp2px.dp2px(90, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[24], "x", new float[] { mButtons[24].getX(), (int) mButtons[1].getX() + Dp2px.dp2px(120, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[24], "y", new float[] { mButtons[24].getY(), (int) mButtons[1].getY() + Dp2px.dp2px(90, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[25], "x", new float[] { mButtons[25].getX(), (int) mButtons[1].getX() + Dp2px.dp2px(150, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[25], "y", new float[] { mButtons[25].getY(), (int) mButtons[1].getY() + Dp2px.dp2px(90, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[28], "x", new float[] { mButtons[28].getX(), (int) mButtons[1].getX() + Dp2px.dp2px(90, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[28], "y", new float[] { mButtons[28].getY(), (int) mButtons[1].getY() + Dp2px.dp2px(120, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[30], "x", new float[] { mButtons[30].getX(), (int) mButtons[1].getX() + Dp2px.dp2px(120, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[30], "y", new float[] { mButtons[30].getY(), (int) mButtons[1].getY() + Dp2px.dp2px(120, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[29], "x", new float[] { mButtons[29].getX(), (int) mButtons[1].getX() + Dp2px.dp2px(90, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[29], "y", new float[] { mButtons[29].getY(), (int) mButtons[1].getY() + Dp2px.dp2px(150, LCL32.this) }).setDuration(1500).start();
				
				// b18 goes again to 30 dp below b12, the spot the step-4 win already sent it to.
				ObjectAnimator.ofFloat(mButtons[18], "x", new float[] { mButtons[18].getX(), (int) mButtons[12].getX() + Dp2px.dp2px(0, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[18], "y", new float[] { mButtons[18].getY(), (int) mButtons[12].getY() + Dp2px.dp2px(30, LCL32.this) }).setDuration(1500).start();
				
				// b19 and b20 move relative to their own positions, 90 dp left and 60 dp down,
				// rather than to another button.
				ObjectAnimator.ofFloat(mButtons[19], "x", new float[] { mButtons[19].getX(), (int) mButtons[19].getX() + Dp2px.dp2px(-90, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[19], "y", new float[] { mButtons[19].getY(), (int) mButtons[19].getY() + Dp2px.dp2px(60, LCL32.this) }).setDuration(1500).start();
				
				ObjectAnimator.ofFloat(mButtons[20], "x", new float[] { mButtons[20].getX(), (int) mButtons[20].getX() + Dp2px.dp2px(-90, LCL32.this) }).setDuration(1500).start();
				ObjectAnimator.ofFloat(mButtons[20], "y", new float[] { mButtons[20].getY(), (int) mButtons[20].getY() + Dp2px.dp2px(60, LCL32.this) }).setDuration(1500).start();
			
				
				resetStaticPics();
				mButtons[5].setImageResource(R.drawable.lonepairhorizontal);
				mButtons[8].setImageResource(R.drawable.singlebondvertical);
				mButtons[11].setImageResource(R.drawable.doublebondhorizontal);
				// b10 and b18 are made visible again, as in the step-4 win.
				mButtons[10].setVisibility(View.VISIBLE);
				mButtons[18].setVisibility(View.VISIBLE);
				
				check = 0;
				multiCorrect1 = 0;
				multiCorrect2 = 0;
				step1 = false;
				step2 = false;
				step3 = false;
				step4 = false;
				step5 = false;
				step6 = true;
				step7 = false;
				step8 = false;
				step9 = false;
				step10 = false;
				step11 = false;
				wrongTries = 0;
		}
		
		else if(step4){
					// The step-4 win moves only b18, to 30 dp below b12.
					ObjectAnimator.ofFloat(mButtons[18], "x", new float[] { mButtons[18].getX(), (int) mButtons[12].getX() + Dp2px.dp2px(0, LCL32.this) }).setDuration(1500).start();
					ObjectAnimator.ofFloat(mButtons[18], "y", new float[] { mButtons[18].getY(), (int) mButtons[12].getY() + Dp2px.dp2px(30, LCL32.this) }).setDuration(1500).start();
					
					resetStaticPics();
					mButtons[5].setImageResource(R.drawable.singlebondvertical);
					mButtons[8].setImageResource(R.drawable.singlebondvertical);
					mButtons[11].setImageResource(R.drawable.doublebondhorizontal);
					// b13 is hidden here, and b18 and b10 are shown.
					mButtons[13].setVisibility(View.INVISIBLE);
					mButtons[18].setVisibility(View.VISIBLE);
					mButtons[10].setVisibility(View.VISIBLE);
					
					check = 0;
					multiCorrect1 = 0;
					multiCorrect2 = 0;
					step1 = false;
					step2 = false;
					step3 = false;
					step4 = false;
					step5 = true;
					step6 = false;
					step7 = false;
					step8 = false;
					step9 = false;
					step10 = false;
					step11 = false;
					wrongTries = 0;	
		}
		
		else if(step6){
					// b28 and b29 move to 30 dp and 60 dp below b4, and b30 moves to 30 dp right
					// of and 30 dp below b4.
					ObjectAnimator.ofFloat(mButtons[28], "x", new float[] { mButtons[28].getX(), (int) mButtons[4].getX() + Dp2px.dp2px(0, LCL32.this) }).setDuration(1500).start();
					ObjectAnimator.ofFloat(mButtons[28], "y", new float[] { mButtons[28].getY(), (int) mButtons[4].getY() + Dp2px.dp2px(30, LCL32.this) }).setDuration(1500).start();
					
					ObjectAnimator.ofFloat(mButtons[29], "x", new float[] { mButtons[29].getX(), (int) mButtons[4].getX() + Dp2px.dp2px(0, LCL32.this) }).setDuration(1500).start();
					ObjectAnimator.ofFloat(mButtons[29], "y", new float[] { mButtons[29].getY(), (int) mButtons[4].getY() + Dp2px.dp2px(60, LCL32.this) }).setDuration(1500).start();
					
					ObjectAnimator.ofFloat(mButtons[30], "x", new float[] { mButtons[30].getX(), (int) mButtons[4].getX() + Dp2px.dp2px(30, LCL32.this) }).setDuration(1500).start();
					ObjectAnimator.ofFloat(mButtons[30], "y", new float[] { mButtons[30].getY(), (int) mButtons[4].getY() + Dp2px.dp2px(30, LCL32.this) }).setDuration(1500).start();
					
					resetStaticPics();
					mButtons[5].setImageResource(R.drawable.lonepairhorizontal);
					mButtons[8].setImageResource(R.drawable.singlebondvertical);
					mButtons[11].setImageResource(R.drawable.doublebondhorizontal);
					
					check = 0;
					multiCorrect1 = 0;
					multiCorrect2 = 0;
					step1 = false;
					step2 = false;
					step3 = false;
					step4 = false;
					step5 = false;
					step6 = false;
					step7 = true;
					step8 = false;
					step9 = false;
					step10 = false;
					step11 = false;
					wrongTries = 0;	
		}
		
		else if(step7){
					// The step-7 win moves nothing. It swaps images and visibility to give the
					// final drawing, hides b18 and b30, shows b13 again, and sets step 8 before
					// calling animateComplete.
					resetStaticPics();
					mButtons[5].setImageResource(R.drawable.lonepairhorizontal);
					mButtons[8].setImageResource(R.drawable.singlebondvertical);
					mButtons[11].setImageResource(R.drawable.singlebondhorizontal);
					mButtons[18].setVisibility(View.INVISIBLE);
					mButtons[30].setVisibility(View.INVISIBLE);
					mButtons[13].setVisibility(View.VISIBLE);
					
					check = 0;
					multiCorrect1 = 0;
					multiCorrect2 = 0;
					step1 = false;
					step2 = false;
					step3 = false;
					step4 = false;
					step5 = false;
					step6 = false;
					step7 = false;
					step8 = true;
					step9 = false;
					step10 = false;
					step11 = false;
					wrongTries = 0;	
					// Called last, after the flags and counters are set, so the level's result is
					// shown on a board already in its final state.
					animateComplete();
		}
		
	}
}
	 
	 /**
	  * Puts the plain drawable back on 28 of the 31 buttons. b5, b8 and b11 are left out because
	  * their plain image depends on the step, so each caller sets those three itself.
	  */
	 private void resetStaticPics(){
		 mButtons[0].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[1].setImageResource(R.drawable.ch3);
			mButtons[2].setImageResource(R.drawable.ch2);
			mButtons[3].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[4].setImageResource(R.drawable.carbon);
			mButtons[6].setImageResource(R.drawable.oxygen);
			mButtons[7].setImageResource(R.drawable.lonepairvertical);
			mButtons[9].setImageResource(R.drawable.lonepairvertical);
			mButtons[10].setImageResource(R.drawable.minus);
			mButtons[12].setImageResource(R.drawable.nitrogen);
			mButtons[13].setImageResource(R.drawable.lonepairhorizontal);
			mButtons[14].setImageResource(R.drawable.singlebondvertical);
			mButtons[15].setImageResource(R.drawable.ch3);
			mButtons[16].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[17].setImageResource(R.drawable.phenyl);
			mButtons[18].setImageResource(R.drawable.plus);
			mButtons[19].setImageResource(R.drawable.plus);
			mButtons[20].setImageResource(R.drawable.lithium);
			mButtons[21].setImageResource(R.drawable.hydrogen);
			mButtons[22].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[23].setImageResource(R.drawable.aluminum);
			mButtons[24].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[25].setImageResource(R.drawable.hydrogen);
			mButtons[26].setImageResource(R.drawable.singlebondvertical);
			mButtons[27].setImageResource(R.drawable.hydrogen);
			mButtons[28].setImageResource(R.drawable.singlebondvertical);
			mButtons[29].setImageResource(R.drawable.hydrogen);
			mButtons[30].setImageResource(R.drawable.minus);
	 }
	 
	 /**
	  * Restarts the level by launching a fresh LCL32 and finishing this one, so every counter and
	  * step flag starts again from its field initializer. The View is used only for haptic
	  * feedback.
	  */
	 public void replay(View v) {
			v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
			Intent restart = new Intent(this, LCL32.class);
			startActivity(restart);
			finish();
		}

		/**
		 * Opens FlashCard with levelKey "lcl33", whereas onBackPressed passes this level's own
		 * key, "lcl32".
		 */
		public void next(View v) {
			v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
			Intent intent = new Intent(this, FlashCard.class);
			intent.putExtra("levelKey", "lcl33");
			startActivity(intent);
			finish();
		}

		/**
		 * Leaves for MainMenu and finishes this activity, so the level's progress is dropped.
		 */
		public void mainMenu(View v) {
			v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
			Intent intent = new Intent(this, MainMenu.class);
			startActivity(intent);
			finish();
		}
		
		/**
		 * Called once for each strike. wrongTries counts strikes in the current step: strikes 1 to
		 * 7 fade the wrong image from alpha 1 to 0 over one second, and the 8th shows a hint
		 * dialog instead, with no flash.
		 */
		public void animateWrong() { 
			wrongTries++; 
			if(wrongTries <= 7){ 
				wrong.setVisibility(View.VISIBLE); 
				// The fade ends at alpha 0, so the view stays VISIBLE but unseen between strikes.
				wrong.setAlpha(0.0f); ObjectAnimator.ofFloat(wrong, "alpha", new float[] { 1.0f, 0.0f }).setDuration(1000).start();
				} 
			else if(wrongTries > 7){
				// Dropping back to 2 rather than 0 means strikes 3 to 7 flash and the 8th brings
				// the next hint, so after the first hint a hint comes every sixth strike.
				wrongTries = 2; 
				System.gc();
				final Dialog dialog = new Dialog(this); 
				dialog.setContentView(R.layout.menutoast); 
				TextView text = (TextView) dialog.findViewById(R.id.toasttextView); 
				// The dialog's own button; its click only dismisses the dialog.
				ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.clipboardimageView); 
				// A transparent window background and no dimming leave only the dialog layout's
				// own drawing over the board.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); 
				closeButton.setOnClickListener(new android.view.View.OnClickListener() { 
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						System.gc();
						} 
					});
						// The hint text is chosen from the current step flag after show(). Setting
						// it on the showing TextView updates what is displayed.
						dialog.show(); if(step1){
							text.setText("The electrons on a Al-H bond will attack the Carbon on the Carbonyl.");
							
						}
						else if(step2){
							text.setText("Oxygen will pull two electrons from the double bond.");
						
						}
						else if(step3){
							text.setText("Electrons on the negative Oxygen will attack the Aluminum.");
							
						}
						else if(step4){
							text.setText("Click the lone pair of electrons on the Nitrogen then click the N-C bond to form a double bond.");
						
						}
						else if(step5){
							text.setText("Oxygen will then break the C-O bond and become a leaving group.");
						
						}
						else if(step6){
							text.setText("The electrons on a Al-H bond will attack the Carbon on the N=C bond.");
						
						}
						else if(step7){
							text.setText("Nitrogen will pull a pair of electrons from the double bond.");
						
						}
				}
		}

		/**
		 * Assigned in onCreate and used by animateWrong and animateComplete.
		 */
		ImageButton menu, next, replay;
		ImageView wrong, stars1, stars2, stars3;

		/**
		 * Ends the level. It shows the three navigation buttons, makes every board button
		 * unclickable so that no further tap reaches onClick, stores and shows the star score, and
		 * fades the board.
		 */
		public void animateComplete(){
			menu.setVisibility(View.VISIBLE);
			next.setVisibility(View.VISIBLE);
			replay.setVisibility(View.VISIBLE);
			
			for(int i = 0; i < idArray.length;i++){
				mButtons[i].setClickable(false);
			}
			
			// Stars are stored in "com.bribevel.stars" under this level's key "lcl32".
			// commit() writes synchronously before the user can leave through the buttons. strikes
			// of 0 or 1 give 3 stars, 2 to 5 give 2, and 6 or more give 1, so every count maps to
			// one score. strikes adds up wrong attempts over all steps and is never cleared by a
			// completed step.
			SharedPreferences prefs = getSharedPreferences("com.bribevel.stars",	Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			if(strikes <= 1) {
				editor.putInt("lcl32", 3);
				editor.commit();
				stars3.setVisibility(View.VISIBLE); 
			} 
			else if(strikes <= 5 && strikes >= 2){
				editor.putInt("lcl32", 2);
				editor.commit();
				stars2.setVisibility(View.VISIBLE);
			} 
			else if(strikes >= 6) {
				editor.putInt("lcl32", 1);
				editor.commit();
				stars1.setVisibility(View.VISIBLE);
				}
			
			// Every board button fades to 20% alpha over two seconds, leaving the finished drawing
			// faintly visible behind the results.
			for(int i = 0; i < idArray.length;i++){
				if(i != 48 && i != 49 && i != 50 && i != 51 && i != 52 && i != 53){
					ObjectAnimator.ofFloat(mButtons[i], "alpha", new float[] { 1.0f, .2f }).setDuration(2000).start();
				}
			}
			
			// All three star views get a fade-in, but this method makes only the star view chosen
			// above VISIBLE. stars3 fades in over one second, and the others over two.
			ObjectAnimator animation = ObjectAnimator.ofFloat(menu, "alpha", new float[] { 0.0f, 1.0f });
			ObjectAnimator animation1 = ObjectAnimator.ofFloat(next, "alpha", new float[] { 0.0f, 1.0f });
			ObjectAnimator animation2 = ObjectAnimator.ofFloat(replay, "alpha", new float[] { 0.0f, 1.0f });
			ObjectAnimator animation3 = ObjectAnimator.ofFloat(stars1, "alpha", new float[] { 0.0f, 1.0f });
			ObjectAnimator animation4 = ObjectAnimator.ofFloat(stars2, "alpha", new float[] { 0.0f, 1.0f });
			ObjectAnimator animation5 = ObjectAnimator.ofFloat(stars3, "alpha", new float[] { 0.0f, 1.0f });
			animation.setDuration(2000).start();
			animation1.setDuration(2000).start();
			animation2.setDuration(2000).start();
			animation3.setDuration(2000).start();
			animation4.setDuration(2000).start();
			animation5.setDuration(1000).start();
		}

		/**
		 * Inflates R.menu.main into the options menu. Returning true lets the menu be shown.
		 */
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			return true;
		}

		@Override
		 public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed with no action. Every other item goes to the default
		// handling.
		if (id == R.id.action_settings) {
		return true;
		}
			return super.onOptionsItemSelected(item);
			}
		
		/**
		 * Back leaves the level for FlashCard with this level's key. finish() removes the level
		 * from the back stack, so its state is dropped.
		 */
		@Override
		public void onBackPressed() {
			Intent back = new Intent (this, FlashCard.class);
			back.putExtra("levelKey", "lcl32");
			startActivity(back);
			finish();
		}
}
