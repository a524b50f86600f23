/*
 * Runs a multi-stage tap puzzle on a grid of 33 image buttons, where the player picks the right
 * pair of buttons to move a reaction drawing on to its next stage. onClick scores each tap: it
 * adds 1 to the shared tally check for a right pick (and bumps multiCorrect1 or multiCorrect2), or
 * 3 for a wrong one, then calls checkIfRight. checkIfRight reads the tallies and the step flags,
 * then does one of three things: it rejects a wrong pair, animates and redraws the next stage and
 * moves the flags on, or finishes the level. Each wrong pair raises strikes and goes through
 * animateWrong, which flashes an indicator and, after repeated misses, opens a hint dialog for the
 * current step. animateComplete turns strikes into a one-to-three star score saved in shared
 * preferences, then fades in the replay, next and menu controls.
 */
package com.bribevel.chemistrylab.L102;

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
 * A single Activity is both the screen and the click listener for every puzzle button, so all game
 * state lives in the instance fields below. A new instance starts the puzzle over, and replay
 * relies on that.
 */
public class LCL38 extends Activity implements View.OnClickListener {
		
	/**
	 * Level-end controls. Only animateComplete makes them visible and fades them in; no listener
	 * is attached here.
	 */
	ImageButton menu, next, replay;
	
	/**
	 * Indicator that animateWrong flashes by fading it from opaque to transparent.
	 */
	ImageView wrong;
	
	/**
	 * Star rating images; animateComplete makes exactly one of them visible, chosen from the
	 * strike count.
	 */
	ImageView stars1, stars2, stars3;
	
	/**
	 * Only its scrim colour is set here; the drawer is not opened or closed anywhere in this
	 * class.
	 */
	DrawerLayout mDrawerLayout;
	
	/**
	 * Index i here is the same index used by mButtons, and onClick, checkIfRight and
	 * resetStaticPics all address buttons by these numbers. Reordering or inserting ids would
	 * silently retarget every one of those hard-coded indices.
	 */
	private final int[] idArray = {
		R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, 
		R.id.b9, R.id.b10, R.id.b11, R.id.b12, R.id.b13, R.id.b14, R.id.b15, R.id.b16, 
		R.id.b17, R.id.b18, R.id.b19, R.id.b20, R.id.b21, R.id.b22, R.id.b23, R.id.b24, 
		R.id.b25, R.id.b26, R.id.b27, R.id.b28, R.id.b29, R.id.b30, R.id.b31, R.id.b32};

	/**
	 * Sized from idArray so the two arrays stay the same length; it is filled in onCreate, and any
	 * use before setContentView would find null entries.
	 */
	private ImageButton[] mButtons = new ImageButton[idArray.length];
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lcl38);
		
		// Every puzzle button shares this Activity as its listener, so onClick must tell them
		// apart by view id.
		for (int i=0; i<idArray.length; i++) {
			 mButtons[i] = (ImageButton) findViewById(idArray[i]);
			 mButtons[i].setOnClickListener(this);
		}
 
		wrong=(ImageView) findViewById(R.id.wrong);
		
		stars1=(ImageView) findViewById(R.id.stars1);
		stars2=(ImageView) findViewById(R.id.stars2);
		stars3=(ImageView) findViewById(R.id.stars3);
		
		menu=(ImageButton) findViewById(R.id.menu);
		next=(ImageButton) findViewById(R.id.next);
		replay=(ImageButton) findViewById(R.id.replay); 
		
	 	mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.slideoutcolor));
		
		// The divisor 360 is the reference width in dp. On a device whose smallest width is 320dp,
		// scale is 320/360 ≈ 0.889, so a button with a max height of 90px is capped at round(90 ×
		// 0.889) = 80px.
		double scale = (double) getResources().getConfiguration().smallestScreenWidthDp/360;
		
		// Buttons are only ever shrunk. Wider screens (scale ≥ 1) keep the max heights set in the
		// layout.
		if (scale<1) 
    	{
    		for (int i = 0; i < idArray.length; i++) {
    			 // getMaxHeight returns whatever limit the layout set, so the scaling is relative
    			 // to that value rather than to a fixed size.
    			 int maxHeight = mButtons[i].getMaxHeight();
    			 mButtons[i].setMaxHeight((int)Math.round(maxHeight*scale));
    		}
    	}
	}
	/**
	 * Drawable id for the highlighted look of the tapped button. It is reassigned on every tap,
	 * and only the current case's branch reads it.
	 */
	public Integer picSelected=0;
	/**
	 * Running tally of the current attempt: each right pick adds 1 and each wrong pick adds 3.
	 * After two scored taps it can only be 2 (both right), 4 (one of each) or 6 (both wrong), and
	 * checkIfRight resets it to 0 in every one of those outcomes.
	 */
	public Integer check=0;
	/**
	 * Counts rejected pairs over the whole level; animateComplete turns it into the star rating.
	 */
	public Integer strikes=0;
	/**
	 * The two right-pick counters of a step. A valid answer needs one pick from each group, so
	 * checkIfRight treats either counter reaching 2 as a wrong pair, even when check is 2.
	 */
	public Integer multiCorrect1=0;
	public Integer multiCorrect2=0;
	/**
	 * Misses since the last step change; animateWrong uses it to decide between a flash and a hint
	 * dialog.
	 */
	public Integer wrongTries=0;
	
	/**
	 * Stage flags. Each transition in checkIfRight assigns all six, so only one of them is true at
	 * a time, and the first true flag decides both how a tap is scored and which checkIfRight
	 * branch can fire.
	 */
	public Boolean step1=true;
	public Boolean step2=false;
	public Boolean step3=false;
	public Boolean step4=false;
	public Boolean step5=false;
	public Boolean step6=false;
	
	@Override
    public void onClick(View v){
    	
    	// Gives the same haptic tick for every tap before any scoring, including taps in steps
    	// where nothing else changes.
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    	
    	// Each case follows one pattern. Set the highlighted drawable, add the step's score to
    	// check (and, for a right pick, to one multi counter), show the highlight, then let
    	// checkIfRight judge. A button that adds 3 in a step is a wrong pick for that step.
    	switch(v.getId())
    	{
    		// This button is a wrong pick in every step: each branch adds 3.
    		case R.id.b0:
    			picSelected = R.drawable.singlebondhorizontalselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[0].setImageResource(picSelected);
    				checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[0].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[0].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[0].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[0].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[0].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    			
    		// Always a wrong pick: each step adds 3.
    		case R.id.b1:
    			picSelected = R.drawable.ch2selected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[1].setImageResource(picSelected);
    				checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[1].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[1].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[1].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[1].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[1].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    			
    			
    			
    			
    		// In step1 this is a right pick counted in group 1; it pairs with button 24 or 26 from
    		// group 2 to pass the step.
    		case R.id.b2:
    			picSelected = R.drawable.doublebondhorizontalselected;
    			if(step1) {
    				check=check+1;
    				multiCorrect1=multiCorrect1+1;
    				mButtons[2].setImageResource(picSelected);
        			checkIfRight();
    			} else if (step2) {
    				// From step2 onward checkIfRight draws this button as a single bond, so its
    				// highlight switches to the selected single bond instead of picSelected to
    				// match what is on screen.
    				check=check+3;
    				mButtons[2].setImageResource(R.drawable.singlebondhorizontalselected);
    				checkIfRight();
    			} else if (step3) {
    				check=check+3;
    				mButtons[2].setImageResource(R.drawable.singlebondhorizontalselected);
    				checkIfRight();
    			}else if (step4) {
    				check=check+3;
    				mButtons[2].setImageResource(R.drawable.singlebondhorizontalselected);
    				checkIfRight();
    			}else if (step5) {
    				check=check+3;
    				mButtons[2].setImageResource(R.drawable.singlebondhorizontalselected);
    				checkIfRight();
    			}
    			else if(step6) {
    				check=check+3;
    				mButtons[2].setImageResource(picSelected);
        			checkIfRight();
    			}
    			break;
    			
    		// Wrong in every step: each branch adds 3.
    		case R.id.b3:
    			picSelected = R.drawable.carbonselected;
    			if(step1) {
    				check=check+3;
    				mButtons[3].setImageResource(picSelected);
        			checkIfRight();
    			}
    			else if (step2==true)
				{
					check=check+3;
					mButtons[3].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[3].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[3].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[3].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[3].setImageResource(picSelected);
					checkIfRight();
				}
        			break;
    			
    		// Wrong in every step: each branch adds 3.
    		case R.id.b4:
    			picSelected = R.drawable.singlebondhorizontalselected;
				if (step1==true)
				{
					check=check+3;
					mButtons[4].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2==true)
				{
					check=check+3;
					mButtons[4].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[4].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[4].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[4].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[4].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    			
    		
    		// Wrong in every step: each branch adds 3.
    		case R.id.b5:
    			picSelected = R.drawable.ch2selected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[5].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[5].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[5].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[5].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[5].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[5].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    		
    		
    		// Wrong in every step: each branch adds 3.
    		case R.id.b6:
    			picSelected = R.drawable.singlebondhorizontalselected;
				if (step1==true)
				{
					check=check+3;
					mButtons[6].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2==true)
				{
					check=check+3;
					mButtons[6].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[6].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[6].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[6].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[6].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    		
    		// Wrong in every step: each branch adds 3.
    		case R.id.b7:
    			picSelected = R.drawable.ch3selected;
				if (step1==true)
				{
					check=check+3;
					mButtons[7].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2==true)
				{
					check=check+3;
					mButtons[7].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[7].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[7].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[7].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[7].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    		
    		// A right pick in step5, counted in group 2 like button 9. Picking both 8 and 9
    		// therefore drives multiCorrect2 to 2 and is rejected; the accepted pair is 8 with 13.
    		case R.id.b8:
    			picSelected = R.drawable.singlebondverticalselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[8].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[8].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+1;
					multiCorrect2=multiCorrect2+1;
					mButtons[8].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[8].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					// One right pick: check moves by 1 rather than 3, and the group 2 counter
					// records which half of the pair this is.
					check=check+1;
					multiCorrect2=multiCorrect2+1;
					mButtons[8].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[8].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    		
    		// Right in step5 (group 2), wrong in steps 1, 2, 4 and 6. Together with button 13 from
    		// group 1 it completes step5.
    		case R.id.b9:
    			picSelected = R.drawable.oxygenselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[9].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[9].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+1;
					multiCorrect1=multiCorrect1+1;
					mButtons[9].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[9].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+1;
					multiCorrect2=multiCorrect2+1;
					mButtons[9].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[9].setImageResource(picSelected);
					checkIfRight();
				}
				break;			
    		
    		// In steps 1, 2, 4, 5 and 6 this is a wrong pick worth 3.
    		case R.id.b10:
    			picSelected = R.drawable.lonepairhorizontalselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[10].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[10].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+1;
					multiCorrect1=multiCorrect1+1;
					mButtons[10].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[10].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[10].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[10].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    		
    			
    		// In steps 1, 2, 4, 5 and 6 this is a wrong pick worth 3.
    		case R.id.b11:
    			picSelected = R.drawable.lonepairverticalselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[11].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[11].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+1;
					multiCorrect1=multiCorrect1+1;
					mButtons[11].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[11].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[11].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[11].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    			
    		// The plus button adds nothing to check or the multi counters. A tap only changes its
    		// image and re-runs checkIfRight on unchanged tallies, so it can never complete or
    		// fail a pair by itself.
    		case R.id.b12:
    			picSelected = R.drawable.plus;
				if (step1==true)
				{
					mButtons[12].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2==true)
				{
					mButtons[12].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					mButtons[12].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					mButtons[12].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					mButtons[12].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					mButtons[12].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    			
    		// A right pick in step5 (group 1). Paired with button 8 or 9 from group 2, it gives
    		// check = 2 with one pick in each group, which ends the puzzle.
    		case R.id.b13:
    			picSelected = R.drawable.singlebondhorizontalselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[13].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[13].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[13].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[13].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+1;
					multiCorrect1=multiCorrect1+1;
					mButtons[13].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[13].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    				
    		// A right pick in step4 (group 2); it pairs with button 15 (group 1) to pass that
    		// step.
    		case R.id.b14:
    			picSelected = R.drawable.hydrogenselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[14].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[14].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[14].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+1;
					multiCorrect2=multiCorrect2+1;
					mButtons[14].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[14].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[14].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    					
    		// A right pick in step4 (group 1). Its step5 branch shows a single-bond highlight
    		// because step4's success branch redraws this button as a single bond.
    		case R.id.b15:
    			picSelected = R.drawable.lonepairverticalselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[15].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[15].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[15].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+1;
					multiCorrect1=multiCorrect1+1;
					mButtons[15].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[15].setImageResource(R.drawable.singlebondhorizontalselected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[15].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    				
    		// Wrong in every step: each branch adds 3.
    		case R.id.b16:
    			picSelected = R.drawable.nitrogenselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[16].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[16].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[16].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[16].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[16].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[16].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    					
    		// Wrong in every step: each branch adds 3.
    		case R.id.b17:
    			picSelected = R.drawable.singlebondhorizontalselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[17].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[17].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[17].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[17].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[17].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[17].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    				
    		// Wrong in every step: each branch adds 3.
    		case R.id.b18:
    			picSelected = R.drawable.ch3selected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[18].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[18].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[18].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[18].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[18].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[18].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    		
    		// Wrong in every step: each branch adds 3.
    		case R.id.b19:
    			picSelected = R.drawable.singlebondverticalselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[19].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[19].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[19].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[19].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[19].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[19].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    			
    		// Wrong in every step: each branch adds 3.
    		case R.id.b20:
    			picSelected = R.drawable.ch3selected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[20].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[20].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[20].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[20].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[20].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[20].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    		
    		// Wrong in every step: each branch adds 3.
    		case R.id.b21:
    			picSelected = R.drawable.singlebondverticalselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[21].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[21].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[21].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[21].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[21].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[21].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    			
    		// Wrong in every step: each branch adds 3.
    		case R.id.b22:
    			picSelected = R.drawable.ch3selected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[22].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[22].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[22].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[22].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[22].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[22].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    				
    		// Wrong in every step, though step1's success branch animates this button into place
    		// next to button 0.
    		case R.id.b23:
    			picSelected = R.drawable.lonepairverticalselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[23].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[23].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    		
    		// A right pick in step1 (group 2). Button 26 is in the same group, so tapping 24 and
    		// 26 together is rejected; 24 must pair with button 2.
    		case R.id.b24:
    			picSelected = R.drawable.chlorineselected;
    			if (step1==true)
    			{
    				check=check+1;
    				multiCorrect2=multiCorrect2+1;
    				mButtons[24].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[24].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[24].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[24].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[24].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[24].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    				
    		// A right pick in step2 (group 1). From step3 on its highlight is the vertical lone
    		// pair, because step2's success branch redraws this button as a lone pair.
    		case R.id.b25:
    			picSelected = R.drawable.singlebondhorizontalselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[25].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+1;
					multiCorrect1=multiCorrect1+1;
					mButtons[25].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[25].setImageResource(R.drawable.lonepairverticalselected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[25].setImageResource(R.drawable.lonepairverticalselected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[25].setImageResource(R.drawable.lonepairverticalselected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[25].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    			
    		// A right pick in both step1 and step2, counted in group 2 each time. It pairs with
    		// button 2 in step1 and with button 25 in step2.
    		case R.id.b26:
    			picSelected = R.drawable.chlorineselected;
    			if (step1==true)
    			{
    				check=check+1;
    				multiCorrect2=multiCorrect2+1;
    				mButtons[26].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+1;
					multiCorrect2=multiCorrect2+1;
					mButtons[26].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[26].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[26].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[26].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[26].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    			
    		case R.id.b27:
    			picSelected = R.drawable.lonepairverticalselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[27].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[27].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[27].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[27].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[27].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[27].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    			
    		case R.id.b28:
    			picSelected = R.drawable.lonepairhorizontalselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[28].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[28].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[28].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[28].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[28].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[28].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    			
    		case R.id.b29:
    			picSelected = R.drawable.lonepairhorizontalselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[29].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[29].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[29].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[29].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[29].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[29].setImageResource(picSelected);
					checkIfRight();
				}
    			break;			
    			
    		case R.id.b30:
    			picSelected = R.drawable.lonepairhorizontalselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[30].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[30].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[30].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[30].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[30].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[30].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    			
    		case R.id.b31:
    			picSelected = R.drawable.lonepairhorizontalselected;
    			if (step1==true)
    			{
    				check=check+3;
    				mButtons[31].setImageResource(picSelected);
					checkIfRight();
    			}
				else if (step2==true)
				{
					check=check+3;
					mButtons[31].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					check=check+3;
					mButtons[31].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					check=check+3;
					mButtons[31].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					check=check+3;
					mButtons[31].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					check=check+3;
					mButtons[31].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    				
    		// Like the plus button, the minus button leaves every tally unchanged, so it only
    		// toggles its own image.
    		case R.id.b32:
    			picSelected = R.drawable.minus;
				if (step1==true)
				{
					mButtons[32].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step2==true)
				{
					mButtons[32].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step3==true)
				{
					mButtons[32].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step4==true)
				{
					mButtons[32].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step5==true)
				{
					mButtons[32].setImageResource(picSelected);
					checkIfRight();
				}
				else if (step6==true)
				{
					mButtons[32].setImageResource(picSelected);
					checkIfRight();
				}
    			break;
    				
    		// Any other view routed here scores as a wrong pick; only the 33 puzzle buttons are
    		// given this listener in onCreate.
    		default:
    			check=check+3;
    			checkIfRight();
    			break;
    		}
    }
/**
 * Judges the current attempt from check, the multi counters and the step flags, testing the
 * failure condition before the success condition for each step. Example: in step1, tapping buttons
 * 2 and 24 gives check = 1 + 1 = 2 with one pick in each group, so it advances. Tapping 24 and 26
 * also gives check = 2, but multiCorrect2 = 2 matches the failure test first and the pair is
 * rejected. When no branch matches (a single tap so far), it leaves every tally as it is.
 */
private void checkIfRight() {
	// Failure test for step1. check 6 means two wrong picks, check 4 means one right and one
	// wrong, and a multi counter at 2 means two right picks from the same group.
	if((check==6 || check==4 || multiCorrect1==2 || multiCorrect2==2 )&&(step1==true)) 
	{
		// resetStaticPics never touches buttons 2, 25, 8, 15 and 13, whose plain look changes from
		// stage to stage, so every branch redraws those five by hand for its own stage.
		resetStaticPics();
		mButtons[2].setImageResource(R.drawable.doublebondhorizontal);
		mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[8].setImageResource(R.drawable.singlebondvertical);
		mButtons[15].setImageResource(R.drawable.lonepairvertical);
		mButtons[13].setImageResource(R.drawable.singlebondhorizontal);

		// Runs before the counters are cleared, but it only reads and updates wrongTries, so this
		// order does not affect the tallies.
		animateWrong();
		
		check = 0;
		multiCorrect1 = 0;
		multiCorrect2 = 0;
		// Clearing the tallies lets the player start a fresh pair within the same step.
		strikes++;
	}
	else if((check==2) && (step1==true)) 
	{
			// Each pair of animators moves one button in x and y from where it stands now to an
			// offset from button 0, converted from dp. Button 23 goes to +60dp across; buttons 24,
			// 28 and 29 go to +30dp across, at 0, −30dp and +30dp vertically.
			ObjectAnimator anim1 = ObjectAnimator.ofFloat(mButtons[23], "x", 
					mButtons[23].getX(), (int) mButtons[0].getX()+Dp2px.dp2px(60, this));
			ObjectAnimator anim2 = ObjectAnimator.ofFloat(mButtons[23], "y", 
					mButtons[23].getY(), (int) mButtons[0].getY()+Dp2px.dp2px(0, this));
			
			ObjectAnimator anim3 = ObjectAnimator.ofFloat(mButtons[24], "x", 
					mButtons[24].getX(), (int) mButtons[0].getX()+Dp2px.dp2px(30, this));
			ObjectAnimator anim4 = ObjectAnimator.ofFloat(mButtons[24], "y", 
					mButtons[24].getY(), (int) mButtons[0].getY()+Dp2px.dp2px(0, this));
			
			ObjectAnimator anim5 = ObjectAnimator.ofFloat(mButtons[28], "x", 
					mButtons[28].getX(), (int) mButtons[0].getX()+Dp2px.dp2px(30, this));
			ObjectAnimator anim6 = ObjectAnimator.ofFloat(mButtons[28], "y", 
					mButtons[28].getY(), (int) mButtons[0].getY()+Dp2px.dp2px(-30, this));
			
			ObjectAnimator anim7 = ObjectAnimator.ofFloat(mButtons[29], "x", 
					mButtons[29].getX(), (int) mButtons[0].getX()+Dp2px.dp2px(30, this));
			ObjectAnimator anim8 = ObjectAnimator.ofFloat(mButtons[29], "y", 
					mButtons[29].getY(), (int) mButtons[0].getY()+Dp2px.dp2px(30, this));

			// All eight animations start together and run for 1.5 seconds, while the code below
			// carries on immediately without waiting for them.
			anim1.setDuration(1500).start();
			anim2.setDuration(1500).start();
			anim3.setDuration(1500).start();
			anim4.setDuration(1500).start();
			anim5.setDuration(1500).start();
			anim6.setDuration(1500).start();
			anim7.setDuration(1500).start();
			anim8.setDuration(1500).start();
			
			//reset buttons for second animation
			mButtons[2].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
			mButtons[8].setImageResource(R.drawable.singlebondvertical);
			mButtons[15].setImageResource(R.drawable.lonepairvertical);
			mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
			
			// Reveals buttons 0, 32 and 12 for the coming stages.
			mButtons[0].setVisibility(View.VISIBLE);
			mButtons[32].setVisibility(View.VISIBLE);
			mButtons[12].setVisibility(View.VISIBLE);
			
			resetStaticPics();
			check=0;
			multiCorrect1=0;
			multiCorrect2=0;
			// The next stage is step2; setting all six flags keeps only one of them true.
			step1=false;
			step2=true;
			step3=false;
			step4=false;
			step5=false;
			step6=false;
			// Restarts the miss count so the hint dialog threshold applies to each step
			// separately.
			wrongTries=0;
	}
	
	else if((check==6 || check==4 || multiCorrect1==2 || multiCorrect2==2 ) && (step2==true)) 
	{
		resetStaticPics();
		mButtons[2].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[8].setImageResource(R.drawable.singlebondvertical);
		mButtons[15].setImageResource(R.drawable.lonepairvertical);
		mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
		
		animateWrong();
		
		check = 0;
		strikes++;
		multiCorrect1 = 0;
		multiCorrect2 = 0;
	}
	else if((check==2) && (step2==true)) 
	{
		resetStaticPics();
		mButtons[2].setImageResource(R.drawable.singlebondhorizontal);
		// Button 25 becomes a vertical lone pair here, matching the highlight its later branches
		// in onClick show.
		mButtons[25].setImageResource(R.drawable.lonepairvertical);
		mButtons[8].setImageResource(R.drawable.singlebondvertical);
		mButtons[15].setImageResource(R.drawable.lonepairvertical);
		mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
		
		//fade in buttons 15 to 22
		for(int i=15; i<=22; i++) {
		mButtons[i].setAlpha(0);
		mButtons[i].setVisibility(View.VISIBLE);
		ObjectAnimator.ofFloat(mButtons[i], "alpha", 0,1).setDuration(1500).start();
		}
		
		wrongTries=0;
		check=0;
		multiCorrect1=0;
		multiCorrect2=0;
		step1=false;
		step2=false;
		step3=false;
		step4=true;
		step5=false;
		step6=false;
	}
	
	else if((check==6 || check==4 || multiCorrect1==2 || multiCorrect2==2 ) && (step4==true)) 
	{
		resetStaticPics();
		mButtons[2].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[25].setImageResource(R.drawable.lonepairvertical);
		mButtons[8].setImageResource(R.drawable.singlebondvertical);
		mButtons[15].setImageResource(R.drawable.lonepairvertical);
		mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
		
		animateWrong();
		
		check = 0;
		multiCorrect1 = 0;
		multiCorrect2 = 0;
		strikes++;
	}
	else if((check==2) && (step4==true)) 
	{

		// Button 14 slides to 30dp left of button 15, and button 12 slides to 30dp right of button
		// 19, both over 1.5 seconds.
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(mButtons[14], "x", 
				mButtons[14].getX(), (int) mButtons[15].getX()+Dp2px.dp2px(-30, this));
		ObjectAnimator anim2 = ObjectAnimator.ofFloat(mButtons[14], "y", 
				mButtons[14].getY(), (int) mButtons[15].getY()+Dp2px.dp2px(0, this));
		
		ObjectAnimator anim3 = ObjectAnimator.ofFloat(mButtons[12], "x", 
				mButtons[12].getX(), (int) mButtons[19].getX()+Dp2px.dp2px(30, this));
		ObjectAnimator anim4 = ObjectAnimator.ofFloat(mButtons[12], "y", 
				mButtons[12].getY(), (int) mButtons[19].getY()+Dp2px.dp2px(0, this));
		
		anim1.setDuration(1500).start();
		anim2.setDuration(1500).start();
		anim3.setDuration(1500).start();
		anim4.setDuration(1500).start();
		
		resetStaticPics();
		mButtons[2].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[25].setImageResource(R.drawable.lonepairvertical);
		mButtons[8].setImageResource(R.drawable.singlebondvertical);
		// Button 15 now shows a single bond, which is why its step5 highlight in onClick is the
		// single-bond one.
		mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
		
		check=0;
		multiCorrect1=0;
		multiCorrect2=0;
		step1=false;
		step2=false;
		step3=false;
		step4=false;
		step5=true;
		step6=false;
		wrongTries=0;
	}
	else if((check==6 || check==4 || multiCorrect1==2 || multiCorrect2==2) && (step5==true)) 
	{
		resetStaticPics();
		mButtons[2].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[25].setImageResource(R.drawable.lonepairvertical);
		mButtons[8].setImageResource(R.drawable.singlebondvertical);
		mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[13].setImageResource(R.drawable.singlebondhorizontal);
		
		animateWrong();
		
		check = 0;
		multiCorrect1 = 0;
		multiCorrect2 = 0;
		strikes++;
	}
	else if((check==2) && (step5==true)) 
	{
		resetStaticPics();
		mButtons[2].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[25].setImageResource(R.drawable.lonepairvertical);
		mButtons[8].setImageResource(R.drawable.doublebondvertical);
		mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[13].setImageResource(R.drawable.lonepairvertical);
		mButtons[10].setVisibility(View.INVISIBLE);
		
		check=0;
		multiCorrect1=0;
		multiCorrect2=0;
		step1=false;
		step2=false;
		step3=false;
		step4=false;
		step5=false;
		step6=true;
		wrongTries=0;
		// Runs after the flags move to step6; from there animateComplete locks every puzzle
		// button, so no further checks happen.
		animateComplete();
	}
}
/**
 * Puts every button whose plain image never changes back to that image, undoing any highlight.
 * Buttons 2, 8, 13, 15 and 25 are left to the caller.
 */
private void resetStaticPics() {
	mButtons[0].setImageResource(R.drawable.singlebondhorizontal);
	mButtons[1].setImageResource(R.drawable.ch2);
	mButtons[3].setImageResource(R.drawable.carbon);
	mButtons[4].setImageResource(R.drawable.singlebondhorizontal);
	mButtons[5].setImageResource(R.drawable.ch2);
	mButtons[6].setImageResource(R.drawable.singlebondhorizontal);
	mButtons[7].setImageResource(R.drawable.ch3);
	mButtons[9].setImageResource(R.drawable.oxygen);
	mButtons[10].setImageResource(R.drawable.lonepairhorizontal);
	mButtons[11].setImageResource(R.drawable.lonepairvertical);
	mButtons[12].setImageResource(R.drawable.plus);
	mButtons[14].setImageResource(R.drawable.hydrogen);
	mButtons[16].setImageResource(R.drawable.nitrogen);
	mButtons[17].setImageResource(R.drawable.singlebondhorizontal);
	mButtons[18].setImageResource(R.drawable.ch3);
	mButtons[19].setImageResource(R.drawable.singlebondvertical);
	mButtons[20].setImageResource(R.drawable.ch3);
	mButtons[21].setImageResource(R.drawable.singlebondvertical);
	mButtons[22].setImageResource(R.drawable.ch3);
	mButtons[23].setImageResource(R.drawable.lonepairvertical);
	mButtons[24].setImageResource(R.drawable.chlorine);
	mButtons[26].setImageResource(R.drawable.chlorine);
	mButtons[27].setImageResource(R.drawable.lonepairvertical);
	mButtons[28].setImageResource(R.drawable.lonepairhorizontal);
	mButtons[29].setImageResource(R.drawable.lonepairhorizontal);
	mButtons[30].setImageResource(R.drawable.lonepairhorizontal);
	mButtons[31].setImageResource(R.drawable.lonepairhorizontal);
	mButtons[32].setImageResource(R.drawable.minus);
}
/**
 * Starting a fresh instance and finishing this one resets every field to its initial value, which
 * restarts the puzzle from step1 with zero strikes. The public (View) signature is the one a
 * layout's onClick attribute requires.
 */
public void replay(View view){
	view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	
	startActivity(new Intent(this, LCL38.class));
	finish();
}

/**
 * Moves on to the flash card screen for level key lcl39; finishing this Activity drops it from the
 * back stack.
 */
public void next(View view){
	view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	
	Intent nextIntent = new Intent(this, FlashCard.class);
	String gameLevelKey = "lcl39";
	nextIntent.putExtra("levelKey", gameLevelKey);
	
	startActivity(nextIntent);
	finish();
}
/**
 * Returns to the main menu and finishes this Activity, discarding the level's progress.
 */
public void mainMenu(View view){
	view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	
	startActivity(new Intent(this, MainMenu.class));
	finish();	
}
/**
 * Called once for each rejected pair. Misses 1 to 7 after a step change flash the indicator. The
 * 8th shows a hint dialog and sets the count back to 2, so after that every 6th miss brings the
 * dialog back (5 flashes, then a dialog).
 */
public void animateWrong() {
	wrongTries=wrongTries+1;
	if (wrongTries<=7) {
		
		// The indicator is made visible at alpha 0, and the animator drives it from 1 down to 0
		// over one second, so it flashes once and ends up invisible.
		wrong.setVisibility(View.VISIBLE);
		wrong.setAlpha(0);
		ObjectAnimator anim4 = ObjectAnimator.ofFloat(wrong, "alpha", 1,0);
		anim4.setDuration(1000).start();
		
	} else if (wrongTries>7) {
		// Setting the count to 2 rather than 0 shortens the gap before the next hint.
		wrongTries=2;
		System.gc();
		final Dialog dialog = new Dialog(this);
		
		
		dialog.setContentView(R.layout.menutoast);
		TextView textView = (TextView) dialog.findViewById(R.id.toasttextView);
		ImageButton imageButton = (ImageButton) dialog.findViewById(R.id.clipboardimageView);

		// A transparent window background and no dimming let the hint layout float over the puzzle
		// without covering it.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		// The image button inside the dialog is its only close control set up here.
		imageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				System.gc();
			}
		});

		dialog.show();
		
		// The text is set after show; a TextView redraws when its text changes, so the hint still
		// appears. Only steps 1, 2, 4 and 5 have a hint, which covers every step in which a miss
		// can reach this point.
		if(step1) {
			textView.setText("The Alkene will attack one of the Chlorine atoms.");
			
		}else if (step2) {
			textView.setText("Don't forget to pull in the remaining bond.");
			
		}else if (step4) {
			textView.setText("The Base will deprotonate the Alcohol.");
			
		}else if (step5) {
			textView.setText("The remaining electrons will form a Carbonyl.");
			
		}
	}
}

/**
 * Ends the level. It reveals the controls, locks the puzzle, saves the star rating and runs the
 * closing fades.
 */
public void animateComplete() {
	menu.setVisibility(View.VISIBLE);
	next.setVisibility(View.VISIBLE);
	replay.setVisibility(View.VISIBLE);
	
	// Stops the puzzle buttons from taking any more taps, so onClick cannot change the tallies
	// after completion.
	for (int i=0; i<idArray.length; i++) {
		mButtons[i].setClickable(false);
	}
	// Stars are stored per level under the key lcl38 in a private preferences file.
	SharedPreferences pref = getSharedPreferences( "com.bribevel.stars", MODE_PRIVATE);
	SharedPreferences.Editor edit = pref.edit();
	// Three stars for 0 or 1 strikes, two for 2 to 5, and one for 6 or more. Every non-negative
	// count falls into exactly one branch; for example, 3 strikes saves 2.
	if (strikes<=1){
		int stars3int = 3;
		edit.putInt("lcl38", stars3int);
		// commit writes synchronously before the star image is shown.
		edit.commit();
		stars3.setVisibility(View.VISIBLE);
	}
	else if (strikes<=5 && strikes>=2){
		int stars2int = 2;
		edit.putInt("lcl38", stars2int);
		edit.commit();
		stars2.setVisibility(View.VISIBLE);
	}
	else if(strikes>=6){
		int stars1int = 1;
		edit.putInt("lcl38", stars1int);
		edit.commit();
		stars1.setVisibility(View.VISIBLE);
	}
	// Every puzzle button fades from full to 0.2 alpha over two seconds, dimming the finished
	// structure behind the controls. With only 33 buttons, the index test never excludes one.
	for (int i=0; i<idArray.length; i++) {
		if (i!=48 && i!=49 && i!=50 && i!=51 && i!=52 && i!=53) {
		ObjectAnimator anim2 = ObjectAnimator.ofFloat(mButtons[i], "alpha", 1,0.2f);
		anim2.setDuration(2000).start();
		} 
	}
	// Alpha animations do not change visibility, so all three star views are animated, but only
	// the one made visible above can appear.
	ObjectAnimator anim7 = ObjectAnimator.ofFloat(menu, "alpha", 0,1);
	ObjectAnimator anim8 = ObjectAnimator.ofFloat(next, "alpha", 0,1);
	ObjectAnimator anim9 = ObjectAnimator.ofFloat(replay, "alpha", 0,1);
	ObjectAnimator anim10 = ObjectAnimator.ofFloat(stars1, "alpha", 0,1);
	ObjectAnimator anim11 = ObjectAnimator.ofFloat(stars2, "alpha", 0,1);
	ObjectAnimator anim12 = ObjectAnimator.ofFloat(stars3, "alpha", 0,1);
	
	
	anim7.setDuration(2000).start();
	anim8.setDuration(2000).start();
	anim9.setDuration(2000).start();
	anim10.setDuration(2000).start();
	anim11.setDuration(2000).start();
	// The three-star image reaches full opacity in one second, faster than the two-second fades of
	// the other views.
	anim12.setDuration(1000).start();
	
	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * The settings item is consumed without any action; every other item goes to the default
	 * handling.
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
	 * Back returns to the flash card screen for this level's key instead of the previous Activity,
	 * and finishing this one discards the attempt.
	 */
	@Override
	public 	void onBackPressed() {
		Intent intent = new Intent(this, FlashCard.class);
		String intentTag = "lcl38";
		intent.putExtra("levelKey", intentTag);
		startActivity(intent);
		finish();
		
	}
}
