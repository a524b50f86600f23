/*
 * Runs one level of a step-by-step mechanism puzzle built from 28 tappable image pieces. Each tap
 * in onClick adds to the shared counter check: 1 for a right piece in the current step, 3 for a
 * wrong one, and 0 for the plus and minus pieces. onClick then calls checkIfRight, which reads
 * check, the two multiCorrect group counters and the stepN flags. A failing total restores the
 * step's pictures, adds a strike and calls animateWrong; a total of exactly 2 slides pieces into
 * new places and moves on to the next step. Solving step 4 calls animateComplete, which saves a
 * star rating from strikes and shows the buttons that lead to other activities.
 */
package com.bribevel.chemistrylab.L102;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
 * Handles every puzzle piece itself through onClick. All puzzle state sits in the fields below and
 * lasts only as long as this instance, so replay gets a fresh level by starting a new instance
 * instead of clearing fields.
 */
public class LCL19 extends Activity implements OnClickListener 
{
	/**
	 * Used only in onCreate, to set its scrim colour.
	 */
	DrawerLayout mDrawerLayout;

	/**
	 * menu, next and replay are made visible and faded in by animateComplete when the level ends.
	 */
	ImageButton menu;
	/**
	 * animateComplete makes exactly one of stars1, stars2 or stars3 visible, chosen from strikes.
	 */
	ImageView stars1;
	ImageView stars2;
	ImageView stars3;
	ImageButton next;
	ImageButton replay;
	/**
	 * Flashed by animateWrong on each failed attempt until a hint dialog takes over.
	 */
	ImageView wrong;
	
	/**
	 * Layout ids of the 28 puzzle pieces. Position i in this array is the index used as
	 * mButtons[i] everywhere, so reordering it changes which piece every hard-coded index in
	 * onClick, checkIfRight and resetStaticPics refers to.
	 */
	private final int idArray[]={
	        R.id.b0, R.id.b1, R.id.b2, R.id.b3,
	        R.id.b4, R.id.b5, R.id.b6, R.id.b7, 
	        R.id.b8, R.id.b9, R.id.b10, R.id.b11, 
	        R.id.b12, R.id.b13, R.id.b14, R.id.b15, 
	        R.id.b16, R.id.b17, R.id.b18, R.id.b19,
	        R.id.b20, R.id.b21, R.id.b22, R.id.b23,
	        R.id.b24, R.id.b25, R.id.b26, R.id.b27};
	   
	    /**
	     * Filled in onCreate in the same order as idArray; its entries are null until then.
	     */
	    private ImageButton[] mButtons=new ImageButton[idArray.length];

	    /**
	     * Drawable id of the highlighted picture for the tapped piece, set at the top of each
	     * case. Some step branches ignore it and show a different highlighted picture that matches
	     * the shape the piece has in that step.
	     */
	    public Integer picSelected = 0;
	    /**
	     * Running score of the current attempt: +1 per right piece, +3 per wrong piece, +0 for
	     * plus or minus. checkIfRight passes on exactly 2 and fails on 4 or 6. Every two scoring
	     * picks therefore decide: 1+1=2, 1+3=4, 3+3=6. A single wrong pick leaves 3, which neither
	     * passes nor fails.
	     */
	    public Integer check = 0;
	    /**
	     * Failed attempts over the whole level. It is never cleared on a step change and is read
	     * once by animateComplete for the star rating.
	     */
	    public Integer strikes = 0;
    	/**
    	 * Picks from the first group of right pieces in the current step. A value of 2 fails even
    	 * though check is then 2. For example, in step 1, tapping b13 and then b17 gives check 2
    	 * but multiCorrect1 2, so the attempt fails; tapping the same right piece twice fails the
    	 * same way.
    	 */
    	public Integer multiCorrect1 = 0;
    	/**
    	 * Same rule for the second group of right pieces: b3 in step 1, b1 in step 2, b16 or b19
    	 * in step 3, and b14 in step 4.
    	 */
    	public Integer multiCorrect2 = 0;
	    /**
	     * Wrong attempts since the current step began. It decides when animateWrong shows a hint
	     * instead of the wrong image, and every step change sets it back to 0.
	     */
	    public Integer wrongTries = 0;
	    /**
	     * Every step transition writes all six flags, leaving only one true. onClick and
	     * checkIfRight test them in order from step1, so the first true flag decides.
	     */
	    public Boolean step1 = true;
	    public Boolean step2 = false;
	    public Boolean step3 = false;
	    public Boolean step4 = false;
	    public Boolean step5 = false;
	    public Boolean step6 = false;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// setContentView has to run before the findViewById calls below, which return null without
		// a content view.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lcl19);
		
	       //loop to assign values to the buttons
        for(int i=0; i<idArray.length; i++){
            // Every piece sends its taps to onClick of this activity; the cast assumes each id in
            // idArray is an ImageButton in lcl19.
            mButtons[i]=(ImageButton) findViewById(idArray[i]);
            mButtons[i].setOnClickListener(this);
        }
		wrong = (ImageView) findViewById(R.id.wrong);
		stars1 = (ImageView) findViewById(R.id.stars1);
		stars2 = (ImageView) findViewById(R.id.stars2);
		stars3 = (ImageView) findViewById(R.id.stars3);
		menu = (ImageButton) findViewById(R.id.menu);
		next = (ImageButton) findViewById(R.id.next);
		replay = (ImageButton) findViewById(R.id.replay);
		    //asigns the drawerlayout variable to the layout
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		
		//Setting the scrimcolor so you can see when the drawer is open 
        mDrawerLayout.setScrimColor(ContextCompat.getColor(LCL19.this, R.color.slideoutcolor));	
                
		// Pieces shrink only on narrow screens, using the ratio of smallestScreenWidthDp to a 360
		// dp baseline. On a 320 dp device the ratio is 0.888…, so a piece with max height 90 gets
		// Math.round(80.0) = 80. Screens of 360 dp or more keep the layout heights.
		double ratio = getResources().getConfiguration().smallestScreenWidthDp / 360.0;
		if (ratio < 1.0)
		{
        for (int i = 0; i < idArray.length; i++) 
    	{
		int num = mButtons[i].getMaxHeight();
		// Math.round on a double returns a long, hence the int cast.
		mButtons[i].setMaxHeight((int) Math.round(num * ratio));
    	}
		}
	}

    /**
     * Highlights the tapped piece, adds that piece's score for the current step to check, and
     * calls checkIfRight, which alone decides pass or fail. Nothing here undoes a tap, so a
     * highlight stays until checkIfRight restores the pictures.
     */
    @Override
    public void onClick(View v)
    {
    	// Haptic click on every tap, before any scoring.
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        int id=v.getId();
        
        // Every case has the same shape. It sets picSelected, then the first true stepN flag picks
        // how much to add and which picture to show. Only one branch runs per tap.
        switch(id) {
        //TOP LONE PAIR 0
        case R.id.b0: picSelected = R.drawable.lonepairverticalselected;
        // Never a right piece: every step adds 3. A first tap here leaves check at 3, and the next
        // scoring tap brings it to 4 or 6, which fails.
        if (step1 == true) {check += 3; mButtons[0].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[0].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[0].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[0].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[0].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[0].setImageResource(picSelected);checkIfRight();}
        break;
        //BROMINE 1	
        case R.id.b1: picSelected = R.drawable.bromineselected;
        // Right only in step 2, where it is the multiCorrect2 piece. Tapping b1 and b2 in either
        // order gives check 2 with each group at 1, so the step passes.
        if (step1 == true) {check += 3; mButtons[1].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 1; multiCorrect2 += 1; mButtons[1].setImageResource(picSelected);checkIfRight();} 
        else if (step3 == true) {check += 3; mButtons[1].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[1].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[1].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[1].setImageResource(picSelected);checkIfRight();}
        break;
        //SINGLE BOND HORIZONTAL 2
        case R.id.b2: picSelected = R.drawable.singlebondhorizontalselected;
        // This piece changes shape between steps. checkIfRight makes it singlebond45down in step 2
        // and lonepairvertical in steps 3 and 4, so the highlighted picture here follows that
        // shape. It is right only in step 2, as the multiCorrect1 piece.
        if (step1 == true) {check += 3; mButtons[2].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 1; multiCorrect1 += 1; mButtons[2].setImageResource(R.drawable.singlebond45downselected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[2].setImageResource(R.drawable.lonepairverticalselected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[2].setImageResource(R.drawable.lonepairverticalselected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[2].setImageResource(R.drawable.lonepairverticalselected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[2].setImageResource(picSelected);checkIfRight();}
        break;
        //CARBON 3
        case R.id.b3: picSelected = R.drawable.carbonselected;
        // Right in step 1 and the only multiCorrect2 piece there. The other right pick must be one
        // of b13, b17, b24 or b25, all multiCorrect1; two of those together fail.
        if (step1 == true) {check += 1; multiCorrect2 += 1; mButtons[3].setImageResource(picSelected);checkIfRight();} 
        else if (step2 == true) {check += 3; mButtons[3].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[3].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[3].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[3].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[3].setImageResource(picSelected);checkIfRight();}
        break;
        //SINGLE BOND HORIZONTAL 4
        case R.id.b4: picSelected = R.drawable.singlebondhorizontalselected;
        // Like b0 and most other pieces, wrong in every step.
        if (step1 == true) {check += 3; mButtons[4].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[4].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[4].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[4].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[4].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[4].setImageResource(picSelected);checkIfRight();}
        break;
        //CH3 5
        case R.id.b5: picSelected = R.drawable.ch3selected;
        if (step1 == true) {check += 3; mButtons[5].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[5].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[5].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[5].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[5].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[5].setImageResource(picSelected);checkIfRight();}
        break;
        //SINGLE BOND VERTICAL 6
        case R.id.b6: picSelected = R.drawable.singlebondverticalselected;
        if (step1 == true) {check += 3; mButtons[6].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[6].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[6].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[6].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[6].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[6].setImageResource(picSelected);checkIfRight();}
        break;
        //CH3  7
        case R.id.b7: picSelected = R.drawable.ch3selected;
        if (step1 == true) {check += 3; mButtons[7].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[7].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[7].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[7].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[7].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[7].setImageResource(picSelected);checkIfRight();}
        break;
        //SINGLE BOND VERTICAL 8
        case R.id.b8: picSelected = R.drawable.singlebondverticalselected;
        if (step1 == true) {check += 3; mButtons[8].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[8].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[8].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[8].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[8].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[8].setImageResource(picSelected);checkIfRight();}
        break;
        //CH3  9
        case R.id.b9: picSelected = R.drawable.ch3selected;
        if (step1 == true) {check += 3; mButtons[9].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[9].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[9].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[9].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[9].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[9].setImageResource(picSelected);checkIfRight();}
        break;
        //LONE PAIR HORIZONTAL 10
        case R.id.b10: picSelected = R.drawable.lonepairhorizontalselected;
        if (step1 == true) {check += 3; mButtons[10].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[10].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[10].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[10].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[10].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[10].setImageResource(picSelected);checkIfRight();}
        break;
        //LONE PAIR HORIZONTAL 11
        case R.id.b11: picSelected = R.drawable.lonepairhorizontalselected;
        if (step1 == true) {check += 3; mButtons[11].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[11].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[11].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[11].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[11].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[11].setImageResource(picSelected);checkIfRight();}
        break;
        //Minus 12
        case R.id.b12: picSelected = R.drawable.minus;
        // The minus piece adds nothing to check, so a tap only reruns checkIfRight with an
        // unchanged total. It can neither pass nor fail a step by itself, and a half-made attempt
        // stays open.
        if (step1 == true) { mButtons[12].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) { mButtons[12].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) { mButtons[12].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) { mButtons[12].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) { mButtons[12].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) { mButtons[12].setImageResource(picSelected);checkIfRight();}
        break;
        //LONE PAIR HORIZONTAL 13
        case R.id.b13: picSelected = R.drawable.lonepairhorizontalselected;
        // Right in step 1 as a multiCorrect1 piece. Picking it with b17, b24 or b25 raises
        // multiCorrect1 to 2 and fails.
        if (step1 == true) {check += 1; multiCorrect1 += 1; mButtons[13].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[13].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[13].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[13].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[13].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[13].setImageResource(picSelected);checkIfRight();}
        break;
        //OXYGEN 14
        case R.id.b14: picSelected = R.drawable.oxygenselected;
        // Right only in step 4, in multiCorrect2. The step passes when it is paired with b15, the
        // multiCorrect1 piece.
        if (step1 == true) {check += 3; mButtons[14].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[14].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[14].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 1; multiCorrect2 += 1; mButtons[14].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[14].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[14].setImageResource(picSelected);checkIfRight();}
        break;
        //SINGLE BOND VERTICAL 15
        case R.id.b15: picSelected = R.drawable.singlebondverticalselected;
        // Right only in step 4 as the multiCorrect1 piece.
        if (step1 == true) {check += 3; mButtons[15].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[15].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[15].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 1; multiCorrect1 += 1; mButtons[15].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[15].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[15].setImageResource(picSelected);checkIfRight();}
        break;
        //HYDROGEN 16
        case R.id.b16: picSelected = R.drawable.hydrogenselected;
        // Right in step 3 in multiCorrect2, the same group as b19, so b16 plus b19 fails. Either
        // one must be paired with b24 or b25 instead.
        if (step1 == true) {check += 3; mButtons[16].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[16].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 1; multiCorrect2 += 1; mButtons[16].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[16].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[16].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[16].setImageResource(picSelected);checkIfRight();}
        break;
        //LONE PAIR VERTICAL 17 
        case R.id.b17: picSelected = R.drawable.lonepairverticalselected;
        // Right only in step 1. Its highlight follows the shape checkIfRight gives it:
        // singlebond45up in step 2 and singlebondhorizontal in steps 3 and 4.
        if (step1 == true) {check += 1; multiCorrect1 += 1; mButtons[17].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[17].setImageResource(R.drawable.singlebond45upselected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[17].setImageResource(R.drawable.singlebondhorizontalselected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[17].setImageResource(R.drawable.singlebondhorizontalselected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[17].setImageResource(R.drawable.singlebondhorizontalselected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[17].setImageResource(picSelected);checkIfRight();}
        break;
        //SINGLE BOND HORIZONTAL 18
        case R.id.b18: picSelected = R.drawable.singlebondhorizontalselected;
        if (step1 == true) {check += 3; mButtons[18].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[18].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[18].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[18].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[18].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[18].setImageResource(picSelected);checkIfRight();}
        break;
        //HYDROGEN 19
        case R.id.b19: picSelected = R.drawable.hydrogenselected;
        // Right in step 3 under the same group rule as b16.
        if (step1 == true) {check += 3; mButtons[19].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[19].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 1; multiCorrect2 += 1; mButtons[19].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[19].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[19].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[19].setImageResource(picSelected);checkIfRight();}
        break;
        //PLUS 20
        case R.id.b20: picSelected = R.drawable.plus;
        // The plus piece adds nothing, like the minus piece b12.
        if (step1 == true) { mButtons[20].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) { mButtons[20].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) { mButtons[20].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) { mButtons[20].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) { mButtons[20].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) { mButtons[20].setImageResource(picSelected);checkIfRight();}
        break;
        //HYDROGEN 21
        case R.id.b21: picSelected = R.drawable.hydrogenselected;
        if (step1 == true) {check += 3; mButtons[21].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[21].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[21].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[21].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[21].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[21].setImageResource(picSelected);checkIfRight();}
        break;
        //SINGLE BOND VERTICAL 22
        case R.id.b22: picSelected = R.drawable.singlebondverticalselected;
        if (step1 == true) {check += 3; mButtons[22].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[22].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[22].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[22].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[22].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[22].setImageResource(picSelected);checkIfRight();}
        break;
        //OXYGEN 23
        case R.id.b23: picSelected = R.drawable.oxygenselected;
        if (step1 == true) {check += 3; mButtons[23].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[23].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[23].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[23].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[23].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[23].setImageResource(picSelected);checkIfRight();}
        break;
        //LONE PAIR HORIZONTAL 24
        case R.id.b24: picSelected = R.drawable.lonepairhorizontalselected;
        // Right in steps 1 and 3, both times counted in multiCorrect1.
        if (step1 == true) {check += 1; multiCorrect1 += 1; mButtons[24].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[24].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 1; multiCorrect1 += 1; mButtons[24].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[24].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[24].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[24].setImageResource(picSelected);checkIfRight();}
        break;
        //LONE PAIR VERTICAL 25
        case R.id.b25: picSelected = R.drawable.lonepairverticalselected;
        // Right in steps 1 and 3 in multiCorrect1. In step 4 it shows a horizontal bond highlight,
        // because checkIfRight turned it into a horizontal bond on entering step 4, and there it
        // scores 3.
        if (step1 == true) {check += 1; multiCorrect1 += 1; mButtons[25].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[25].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 1; multiCorrect1 += 1; mButtons[25].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[25].setImageResource(R.drawable.singlebondhorizontalselected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[25].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[25].setImageResource(picSelected);checkIfRight();}
        break;
        //SINGLE BOND HORIZONTAL 26
        case R.id.b26: picSelected = R.drawable.singlebondhorizontalselected;
        if (step1 == true) {check += 3; mButtons[26].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[26].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[26].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[26].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[26].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[26].setImageResource(picSelected);checkIfRight();}
        break;
        //HYDROGEN 27
        case R.id.b27:  picSelected = R.drawable.hydrogenselected;
        if (step1 == true) {check += 3; mButtons[27].setImageResource(picSelected);checkIfRight();}
        else if (step2 == true) {check += 3; mButtons[27].setImageResource(picSelected);checkIfRight();}
        else if (step3 == true) {check += 3; mButtons[27].setImageResource(picSelected);checkIfRight();}
        else if (step4 == true) {check += 3; mButtons[27].setImageResource(picSelected);checkIfRight();}
        else if (step5 == true) {check += 3; mButtons[27].setImageResource(picSelected);checkIfRight();}
        else if (step6 == true) {check += 3; mButtons[27].setImageResource(picSelected);checkIfRight();}
        break;

        // Any view not matched above is scored as a wrong pick (+3) before checking.
        default: check += 3; checkIfRight(); break;

        }}
    
    
    //checks the picks for the current step: a wrong answer resets the step, a right one animates on to the next step
    private void checkIfRight() 
    {
        //a total of 6 or 4, or two picks counted by the same multiCorrect, is wrong for the current step
	 if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step1 == true)
	 {
		// put back to normal
		resetStaticPics();
		// Pieces 17, 2, 25 and 15 change shape between steps, so resetStaticPics leaves them out.
		// Each branch restores them to the shapes of its own step; these are the step-1 shapes.
		mButtons[17].setImageResource(R.drawable.lonepairvertical);
		mButtons[2].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[25].setImageResource(R.drawable.lonepairvertical);
		mButtons[15].setImageResource(R.drawable.singlebondvertical);
        // animateWrong reads only wrongTries and the step flags, so clearing the counters
        // afterwards does not change what it shows.
        animateWrong();
		//reset
		check = 0;
		multiCorrect1 = 0;
		multiCorrect2 = 0;
		// strikes keeps growing across steps and feeds the star rating in animateComplete.
		strikes += 1;
	 }
	 
	 // go to step 2
	 else if (check == 2 && step1 == true) 
    	    {	 
  	 // This branch is tested only after the failure branch, so a total of 2 made from two
  	 // same-group picks never reaches it. Every target below is piece 3's current x or y plus a dp
  	 // offset passed through Dp2px.dp2px. Piece 3 is not animated in this step, so all targets
  	 // share one fixed anchor. Each animator starts at once and runs 1500 ms, so the pieces slide
  	 // together.
  	 ObjectAnimator enterO172 = ObjectAnimator.ofFloat(mButtons[17], "x", mButtons[17].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(30f, LCL19.this));
  	 enterO172.setDuration(1500).start();
  	 ObjectAnimator enterO173 = ObjectAnimator.ofFloat(mButtons[17], "y", mButtons[17].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(-30f, LCL19.this));
  	 enterO173.setDuration(1500).start();
   	 
   	 ObjectAnimator enterO122 = ObjectAnimator.ofFloat(mButtons[12], "x", mButtons[12].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(30f, LCL19.this));
   	 enterO122.setDuration(1500).start();
   	 ObjectAnimator enterO123 = ObjectAnimator.ofFloat(mButtons[12], "y", mButtons[12].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(0f, LCL19.this));
   	 enterO123.setDuration(1500).start(); 
   	 
   	 ObjectAnimator enterO22 = ObjectAnimator.ofFloat(mButtons[2], "x", mButtons[2].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(30f, LCL19.this));
   	 enterO22.setDuration(1500).start();
   	 ObjectAnimator enterO23 = ObjectAnimator.ofFloat(mButtons[2], "y", mButtons[2].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(30f, LCL19.this));
   	 enterO23.setDuration(1500).start(); 
   	 
   	 ObjectAnimator enterO162 = ObjectAnimator.ofFloat(mButtons[16], "x", mButtons[16].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(60f, LCL19.this));
   	 enterO162.setDuration(1500).start();
   	 ObjectAnimator enterO163 = ObjectAnimator.ofFloat(mButtons[16], "y", mButtons[16].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(-120f, LCL19.this));
   	 enterO163.setDuration(1500).start(); 
   	 
   	 ObjectAnimator enterO152 = ObjectAnimator.ofFloat(mButtons[15], "x", mButtons[15].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(60f, LCL19.this));
   	 enterO152.setDuration(1500).start();
   	 ObjectAnimator enterO153 = ObjectAnimator.ofFloat(mButtons[15], "y", mButtons[15].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(-90f, LCL19.this));
   	 enterO153.setDuration(1500).start(); 
   	 
   	 ObjectAnimator enterO142 = ObjectAnimator.ofFloat(mButtons[14], "x", mButtons[14].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(60f, LCL19.this));
   	 enterO142.setDuration(1500).start();
   	 ObjectAnimator enterO143 = ObjectAnimator.ofFloat(mButtons[14], "y", mButtons[14].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(-60f, LCL19.this));
   	 enterO143.setDuration(1500).start(); 
   	 
   	 ObjectAnimator enterO132 = ObjectAnimator.ofFloat(mButtons[13], "x", mButtons[13].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(60f, LCL19.this));
   	 enterO132.setDuration(1500).start();
   	 ObjectAnimator enterO133 = ObjectAnimator.ofFloat(mButtons[13], "y", mButtons[13].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(-30f, LCL19.this));
   	 enterO133.setDuration(1500).start(); 
   	 
   	 ObjectAnimator enterO102 = ObjectAnimator.ofFloat(mButtons[10], "x", mButtons[10].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(60f, LCL19.this));
   	 enterO102.setDuration(1500).start();
   	 ObjectAnimator enterO103 = ObjectAnimator.ofFloat(mButtons[10], "y", mButtons[10].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(30f, LCL19.this));
   	 enterO103.setDuration(1500).start(); 
   	 
   	 ObjectAnimator enterO12 = ObjectAnimator.ofFloat(mButtons[1], "x", mButtons[1].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(60f, LCL19.this));
   	 enterO12.setDuration(1500).start();
   	 ObjectAnimator enterO13 = ObjectAnimator.ofFloat(mButtons[1], "y", mButtons[1].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(60f, LCL19.this));
   	 enterO13.setDuration(1500).start(); 
   	 
   	 // Same x/y move as above, with the animators chained instead of held in locals.
   	 ObjectAnimator.ofFloat(mButtons[11], "x", mButtons[11].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(60f, LCL19.this)).setDuration(1500).start();
   	 ObjectAnimator.ofFloat(mButtons[11], "y", mButtons[11].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(90f, LCL19.this)).setDuration(1500).start(); 
   	 
   	 ObjectAnimator.ofFloat(mButtons[20], "x", mButtons[20].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(90f, LCL19.this)).setDuration(1500).start();
   	 ObjectAnimator.ofFloat(mButtons[20], "y", mButtons[20].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(-90f, LCL19.this)).setDuration(1500).start(); 
   	 
   	 ObjectAnimator.ofFloat(mButtons[18], "x", mButtons[18].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(90f, LCL19.this)).setDuration(1500).start();
   	 ObjectAnimator.ofFloat(mButtons[18], "y", mButtons[18].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(-60f, LCL19.this)).setDuration(1500).start(); 
   	 
   	 ObjectAnimator.ofFloat(mButtons[0], "x", mButtons[0].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(90f, LCL19.this)).setDuration(1500).start();
   	 ObjectAnimator.ofFloat(mButtons[0], "y", mButtons[0].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(60f, LCL19.this)).setDuration(1500).start(); 
   	 
   	 ObjectAnimator.ofFloat(mButtons[19], "x", mButtons[19].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(120f, LCL19.this)).setDuration(1500).start();
   	 ObjectAnimator.ofFloat(mButtons[19], "y", mButtons[19].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(-60f, LCL19.this)).setDuration(1500).start();

   	 // The new step-2 shapes are set straight away, so these pieces change picture as the slide
   	 // begins. The highlights from the passing picks on 17 and 25 are overwritten here;
   	 // resetStaticPics clears the rest, such as piece 3's carbonselected.
   	 mButtons[17].setImageResource(R.drawable.singlebond45up);
   	 mButtons[2].setImageResource(R.drawable.singlebond45down);
   	 mButtons[25].setImageResource(R.drawable.lonepairvertical);
   	 mButtons[15].setImageResource(R.drawable.singlebondvertical);
   	 // The minus and plus pieces are made visible on entering step 2; their earlier visibility
   	 // comes from the layout.
   	 mButtons[12].setVisibility(View.VISIBLE);
   	 mButtons[20].setVisibility(View.VISIBLE);
   	 resetStaticPics();
   	 // Counters cleared for the new step. wrongTries is also cleared so hints start over, but
   	 // strikes carries on.
   	 check = 0;
   	 multiCorrect1 = 0;
   	 multiCorrect2 = 0;
   	 // All six flags are written so that only step2 is true.
   	 step1 = false;
   	 step2 = true;
   	 step3 = false;
   	 step4 = false;
   	 step5 = false;
   	 step6 = false;
   	 wrongTries = 0;
    	    }
	 else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step2 == true)
	 {
		// put back to normal
		resetStaticPics();
		// Restores the step-2 shapes that the step-1 transition set.
		mButtons[17].setImageResource(R.drawable.singlebond45up);
		mButtons[2].setImageResource(R.drawable.singlebond45down);
		mButtons[25].setImageResource(R.drawable.lonepairvertical);
		mButtons[15].setImageResource(R.drawable.singlebondvertical);
        animateWrong();
		//reset
		check = 0;
		strikes += 1;
		multiCorrect1 = 0;
		multiCorrect2 = 0;
	 }
    // go to step 3
	    else if (check == 2 && step2 == true) 
	    {
	 	 // Two anchors are used here. Pieces 0, 1, 2, 10, 11 and 12 move relative to piece 9, and
	 	 // the rest move relative to piece 3. Neither anchor is animated in this step, so every
	 	 // target is read from a still piece.
	 	 ObjectAnimator enterO0 = ObjectAnimator.ofFloat(mButtons[0], "x", mButtons[0].getX(), (int) mButtons[9].getX() + Dp2px.dp2px(-60f, LCL19.this));
	   	 enterO0.setDuration(1500).start();
	   	 ObjectAnimator enterO01 = ObjectAnimator.ofFloat(mButtons[0], "y", mButtons[0].getY(), (int) mButtons[9].getY() + Dp2px.dp2px(30f, LCL19.this));
	   	 enterO01.setDuration(1500).start(); 
	   	 
	   	 ObjectAnimator enterO1 = ObjectAnimator.ofFloat(mButtons[1], "x", mButtons[1].getX(), (int) mButtons[9].getX() + Dp2px.dp2px(-90f, LCL19.this));
	   	 enterO1.setDuration(1500).start();
	   	 ObjectAnimator enterO11 = ObjectAnimator.ofFloat(mButtons[1], "y", mButtons[1].getY(), (int) mButtons[9].getY() + Dp2px.dp2px(30f, LCL19.this));
	   	 enterO11.setDuration(1500).start(); 
	   	 
	   	 ObjectAnimator enterO2 = ObjectAnimator.ofFloat(mButtons[2], "x", mButtons[2].getX(), (int) mButtons[9].getX() + Dp2px.dp2px(-120f, LCL19.this));
	   	 enterO2.setDuration(1500).start();
	   	 ObjectAnimator enterO21 = ObjectAnimator.ofFloat(mButtons[2], "y", mButtons[2].getY(), (int) mButtons[9].getY() + Dp2px.dp2px(30f, LCL19.this));
	   	 enterO21.setDuration(1500).start(); 
	   	 
	   	 ObjectAnimator enterO10 = ObjectAnimator.ofFloat(mButtons[10], "x", mButtons[10].getX(), (int) mButtons[9].getX() + Dp2px.dp2px(-90f, LCL19.this));
	   	 enterO10.setDuration(1500).start();
	   	 ObjectAnimator enterO101 = ObjectAnimator.ofFloat(mButtons[10], "y", mButtons[10].getY(), (int) mButtons[9].getY() + Dp2px.dp2px(0f, LCL19.this));
	   	 enterO101.setDuration(1500).start(); 
	   	 
	   	 ObjectAnimator enterO11a = ObjectAnimator.ofFloat(mButtons[11], "x", mButtons[11].getX(), (int) mButtons[9].getX() + Dp2px.dp2px(-90f, LCL19.this));
	   	 enterO11a.setDuration(1500).start();
	   	 ObjectAnimator enterO11b = ObjectAnimator.ofFloat(mButtons[11], "y", mButtons[11].getY(), (int) mButtons[9].getY() + Dp2px.dp2px(60f, LCL19.this));
	   	 enterO11b.setDuration(1500).start(); 
	   	 
	   	 ObjectAnimator enterO12a = ObjectAnimator.ofFloat(mButtons[12], "x", mButtons[12].getX(), (int) mButtons[9].getX() + Dp2px.dp2px(-60f, LCL19.this));
	   	 enterO12a.setDuration(1500).start();
	   	 ObjectAnimator enterO12b = ObjectAnimator.ofFloat(mButtons[12], "y", mButtons[12].getY(), (int) mButtons[9].getY() + Dp2px.dp2px(0f, LCL19.this));
	   	 enterO12b.setDuration(1500).start(); 
	   	 
	   	 ObjectAnimator enterO17 = ObjectAnimator.ofFloat(mButtons[17], "x", mButtons[17].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(30f, LCL19.this));
	  	 enterO17.setDuration(1500).start();
	  	 ObjectAnimator enterO171 = ObjectAnimator.ofFloat(mButtons[17], "y", mButtons[17].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(0f, LCL19.this));
	  	 enterO171.setDuration(1500).start(); 
	   	 
	   	 ObjectAnimator enterO16a = ObjectAnimator.ofFloat(mButtons[16], "x", mButtons[16].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(60f, LCL19.this));
	   	 enterO16a.setDuration(1500).start();
	   	 ObjectAnimator enterO16b = ObjectAnimator.ofFloat(mButtons[16], "y", mButtons[16].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(-60f, LCL19.this));
	   	 enterO16b.setDuration(1500).start(); 
	   	 
	   	 ObjectAnimator enterO15a = ObjectAnimator.ofFloat(mButtons[15], "x", mButtons[15].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(60f, LCL19.this));
	   	 enterO15a.setDuration(1500).start();
	   	 ObjectAnimator enterO15b = ObjectAnimator.ofFloat(mButtons[15], "y", mButtons[15].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(-30f, LCL19.this));
	   	 enterO15b.setDuration(1500).start(); 
	   	 
	   	 ObjectAnimator enterO14a = ObjectAnimator.ofFloat(mButtons[14], "x", mButtons[14].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(60f, LCL19.this));
	   	 enterO14a.setDuration(1500).start();
	   	 ObjectAnimator enterO14b = ObjectAnimator.ofFloat(mButtons[14], "y", mButtons[14].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(0f, LCL19.this));
	   	 enterO14b.setDuration(1500).start(); 
	   	 
	   	 ObjectAnimator enterO13a = ObjectAnimator.ofFloat(mButtons[13], "x", mButtons[13].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(60f, LCL19.this));
	   	 enterO13a.setDuration(1500).start();
	   	 ObjectAnimator enterO13b = ObjectAnimator.ofFloat(mButtons[13], "y", mButtons[13].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(30f, LCL19.this));
	   	 enterO13b.setDuration(1500).start(); 
	   	 
	   	 ObjectAnimator enterO20 = ObjectAnimator.ofFloat(mButtons[20], "x", mButtons[20].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(90f, LCL19.this));
	   	 enterO20.setDuration(1500).start();
	   	 ObjectAnimator enterO201 = ObjectAnimator.ofFloat(mButtons[20], "y", mButtons[20].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(-30f, LCL19.this));
	   	 enterO201.setDuration(1500).start(); 
	   	 
	   	 ObjectAnimator enterO18 = ObjectAnimator.ofFloat(mButtons[18], "x", mButtons[18].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(90f, LCL19.this));
	   	 enterO18.setDuration(1500).start();
	   	 ObjectAnimator enterO181 = ObjectAnimator.ofFloat(mButtons[18], "y", mButtons[18].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(0f, LCL19.this));
	   	 enterO181.setDuration(1500).start(); 
	   	 
	   	 ObjectAnimator enterO19 = ObjectAnimator.ofFloat(mButtons[19], "x", mButtons[19].getX(), (int) mButtons[3].getX() + Dp2px.dp2px(120f, LCL19.this));
	   	 enterO19.setDuration(1500).start();
	   	 ObjectAnimator enterO191 = ObjectAnimator.ofFloat(mButtons[19], "y", mButtons[19].getY(), (int) mButtons[3].getY() + Dp2px.dp2px(0f, LCL19.this));
	   	 enterO191.setDuration(1500).start(); 	 
	   	 
	   	 // Step-3 shapes: 17 becomes a horizontal bond and 2 a vertical lone pair, while 25 and 15
	   	 // keep their earlier shapes.
	   	 resetStaticPics();
		mButtons[17].setImageResource(R.drawable.singlebondhorizontal);
		mButtons[2].setImageResource(R.drawable.lonepairvertical);
		mButtons[25].setImageResource(R.drawable.lonepairvertical);
		mButtons[15].setImageResource(R.drawable.singlebondvertical);
	   	 // Same reset as the step-1 transition, here leaving only step3 true.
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
		    else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step3 == true)
			 {
				// put back to normal
				resetStaticPics();
				// Restores the step-3 shapes set by the step-2 transition.
				mButtons[17].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[2].setImageResource(R.drawable.lonepairvertical);
				mButtons[25].setImageResource(R.drawable.lonepairvertical);
				mButtons[15].setImageResource(R.drawable.singlebondvertical);
		        animateWrong();
				//reset
				check = 0;
				multiCorrect1 = 0;
				multiCorrect2 = 0;
				strikes += 1;
			 }
	        // go to step 4
		    else if (check == 2 && step3 == true) 
		    {
				// Here the pictures are reset before the animators start. Piece 25 becomes a
				// horizontal bond and is the anchor for both moves below; it is not animated
				// itself.
				resetStaticPics();
				mButtons[17].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[2].setImageResource(R.drawable.lonepairvertical);
				mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[15].setImageResource(R.drawable.singlebondvertical);
		  	 // Only the hydrogen piece 16 and the plus piece 20 move in this step.
		  	 ObjectAnimator enterO16a = ObjectAnimator.ofFloat(mButtons[16], "x", mButtons[16].getX(), (int) mButtons[25].getX() + Dp2px.dp2px(-30f, LCL19.this));
		   	 enterO16a.setDuration(1500).start();
		   	 ObjectAnimator enterO16b = ObjectAnimator.ofFloat(mButtons[16], "y", mButtons[16].getY(), (int) mButtons[25].getY() + Dp2px.dp2px(0f, LCL19.this));
		   	 enterO16b.setDuration(1500).start(); 
		   	 
		   	 ObjectAnimator enterO20a = ObjectAnimator.ofFloat(mButtons[20], "x", mButtons[20].getX(), (int) mButtons[25].getX() + Dp2px.dp2px(60f, LCL19.this));
		   	 enterO20a.setDuration(1500).start();
		   	 ObjectAnimator enterO20b = ObjectAnimator.ofFloat(mButtons[20], "y", mButtons[20].getY(), (int) mButtons[25].getY() + Dp2px.dp2px(-30f, LCL19.this));
		   	 enterO20b.setDuration(1500).start(); 
		   	 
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
		    else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step4 == true)
			 {
				// put back to normal
				resetStaticPics();
				// Restores the step-4 shapes set by the step-3 transition.
				mButtons[17].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[2].setImageResource(R.drawable.lonepairvertical);
				mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[15].setImageResource(R.drawable.singlebondvertical);
		        animateWrong();
				//reset
				check = 0;
				multiCorrect1 = 0;
				multiCorrect2 = 0;
				strikes += 1;
			 }
	        // go to step 5 and finish the level
		    else if (check == 2 && step4 == true) 
		    {
				// put back to normal
				resetStaticPics();
				//set
				mButtons[17].setImageResource(R.drawable.singlebondhorizontal);
				mButtons[2].setImageResource(R.drawable.lonepairvertical);
				mButtons[25].setImageResource(R.drawable.singlebondhorizontal);
				// Piece 15 becomes a horizontal lone pair, and no piece moves in this final
				// change.
				mButtons[15].setImageResource(R.drawable.lonepairhorizontal);
				 check = 0;
				 multiCorrect1 = 0;
				 multiCorrect2 = 0;
				 step1 = false;
				 step2 = false;
				 step3 = false;
				 step4 = false;
				 // step5 is set, but animateComplete then stops every piece from being clickable,
				 // so no further pick reaches onClick from a touch.
				 step5 = true;
				 step6 = false;
				 wrongTries = 0;
				 // Called last, after the counters are cleared; of those fields it reads only
				 // strikes, which is never reset.
				 animateComplete();
		    }
    }
    
    
    
    //resets pics to the static ones for this level
    private void resetStaticPics()
    {
    // Indices 2, 15, 17 and 25 are left out because their picture depends on the step, and each
    // caller sets them itself. Restoring the plain pictures also removes every highlight left by
    // earlier taps.
    mButtons[0].setImageResource(R.drawable.lonepairvertical);
    mButtons[1].setImageResource(R.drawable.bromine);
    mButtons[3].setImageResource(R.drawable.carbon);
    mButtons[4].setImageResource(R.drawable.singlebondhorizontal);
    mButtons[5].setImageResource(R.drawable.ch3);
    mButtons[6].setImageResource(R.drawable.singlebondvertical);
    mButtons[7].setImageResource(R.drawable.ch3);
    mButtons[8].setImageResource(R.drawable.singlebondvertical);
    mButtons[9].setImageResource(R.drawable.ch3);
    mButtons[10].setImageResource(R.drawable.lonepairhorizontal);
    mButtons[11].setImageResource(R.drawable.lonepairhorizontal);
    mButtons[12].setImageResource(R.drawable.minus);
    mButtons[13].setImageResource(R.drawable.lonepairhorizontal);
    mButtons[14].setImageResource(R.drawable.oxygen);
    mButtons[16].setImageResource(R.drawable.hydrogen);
    mButtons[18].setImageResource(R.drawable.singlebondhorizontal);
    mButtons[19].setImageResource(R.drawable.hydrogen);
    mButtons[20].setImageResource(R.drawable.plus);
    mButtons[21].setImageResource(R.drawable.hydrogen);
    mButtons[22].setImageResource(R.drawable.singlebondvertical);
    mButtons[23].setImageResource(R.drawable.oxygen);
    mButtons[24].setImageResource(R.drawable.lonepairhorizontal);
    mButtons[26].setImageResource(R.drawable.singlebondhorizontal);
    mButtons[27].setImageResource(R.drawable.hydrogen);
    }
    
    /**
     * Starts a new instance of this activity and finishes this one. The level begins again with
     * every field at its initial value, while any rating already saved stays in the preferences.
     */
    public void replay(View v)
    {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    	Intent intent = new Intent(LCL19.this, LCL19.class);
        startActivity(intent);
        finish();
    }
    
    /**
     * Opens FlashCard with levelKey lcl20, the key after the lcl19 key that onBackPressed passes,
     * then finishes this activity.
     */
    public void next(View v)
    {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    	Intent intent = new Intent(LCL19.this, FlashCard.class);
        intent.putExtra("levelKey", "lcl20");
        startActivity(intent);
        finish();
    }
    
    /**
     * Leaves for MainMenu and finishes this activity, so the level's progress is not kept.
     */
    public void mainMenu(View v)
    {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    	Intent intent = new Intent(LCL19.this, MainMenu.class);
        startActivity(intent);
        finish();
    }
    
   //Handles animation on wrong
    public void animateWrong()
    {
        // Counts only within the current step, since every step change sets wrongTries to 0.
        wrongTries += 1;
        // The first five wrong attempts in a step flash the wrong image; the sixth opens a hint
        // dialog instead.
        if (wrongTries <=5 )
        {
        	//display wrong image
            wrong.setVisibility(View.VISIBLE);
            // The animator below starts from alpha 1 anyway, so the image fades from full to none
            // over 1000 ms. It then stays VISIBLE at alpha 0 until the next call.
            wrong.setAlpha(0);
            //animate fade out
            ObjectAnimator wrongImageFadeOut = ObjectAnimator.ofFloat(wrong, "alpha", 1.0f, 0f);
            wrongImageFadeOut.setDuration(1000).start();
        }
        
        else if (wrongTries > 5)
        {
        	// Set to 2 rather than 0. After a hint, the next three wrong attempts (3, 4, 5) flash
        	// the image and the fourth (6) shows the hint again, so only the first hint in a step
        	// needs six failures.
        	wrongTries = 2;
        	System.gc();
        	
        //Open a dialog box with a hint
        final Dialog dialog = new Dialog(LCL19.this);
			dialog.setContentView(R.layout.menutoast);
	    	TextView txt = (TextView) dialog.findViewById(R.id.toasttextView);
			ImageButton bt = (ImageButton) dialog.findViewById(R.id.clipboardimageView);
			// Transparent window background and no dimming, so only the layout's own content
			// appears over the puzzle.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			
			bt.setOnClickListener(new OnClickListener()
		        {
		            @Override
		            public void onClick(View v)
		            {
		            	dialog.dismiss();
		            	System.gc();
		            }
		        });
		        
		        // The text below is set after show on the same TextView, so it appears in the
		        // dialog already on screen.
		        dialog.show();
		        
		   //VARYING STEP TOASTS
		   if (step1 == true) 
			   {
				   // The hint follows the first true step flag; step5 and step6 get empty text.
				   txt.setText("Water will attack the Carbon bound to Bromine.");
			   }
		   else if (step2 == true) 
		   {				   
			   txt.setText("Bromine will leave.");
		   }
		   else if (step3 == true) 
		   {				   
			   txt.setText("Water will deprotonate the positive Oxygen.");
		   }
		   else if (step4 == true) 
		   {			   
			   txt.setText("Don't forget to pull in the remaining bond.");
		   }
		   else if (step5 == true) 
		   {		   
			   txt.setText("");
		   }
		   else if (step6 == true) 
		   {		   
			   txt.setText("");
		   }
		        
        }

    }

    
    //level complete
    public void animateComplete()
    {
    	// The end-of-level buttons become visible here and are faded in at the end of this method.
    	menu.setVisibility(View.VISIBLE);
    	next.setVisibility(View.VISIBLE);
    	replay.setVisibility(View.VISIBLE);
        for (int i = 0; i < idArray.length; i++)
        {
        // Pieces stop taking touch clicks, so no further score reaches checkIfRight once the level
        // is over.
        mButtons[i].setClickable(false);
        }
        
        //Save the star rating
        SharedPreferences starsSharedPref = getSharedPreferences("com.bribevel.stars", Context.MODE_PRIVATE);
    	// The rating is stored under key lcl19 in the com.bribevel.stars preferences. It replaces
    	// any earlier rating for this level, even a higher one, and commit writes it
    	// synchronously.
    	SharedPreferences.Editor edit = starsSharedPref.edit();
        
        // strikes 0 or 1 gives 3 stars, 2 to 5 gives 2, and 6 or more gives 1. For example, four
        // failed attempts across the level store 2. strikes only counts up from 0, so one of the
        // three branches always runs.
        if (strikes <= 1)
        {
        	edit.putInt("lcl19", 3);
        	edit.commit();
        	stars3.setVisibility(View.VISIBLE);
        }
        else if (strikes <= 5 && strikes >= 2)
        {
        	edit.putInt("lcl19", 2);
        	edit.commit();
        	stars2.setVisibility(View.VISIBLE);
        }
        else if (strikes >= 6)
        {
        	edit.putInt("lcl19", 1);
        	edit.commit();
        	stars1.setVisibility(View.VISIBLE);
        }

        
        // Fades each puzzle piece to 20% opacity over 2000 ms, leaving the finished arrangement
        // faintly visible behind the end buttons.
        for (int i = 0; i < idArray.length; i++)
        {
        //fade out the puzzle pieces
        if (i != 48 && i != 49 && i != 50 && i != 51 && i != 52 && i != 53)
        {
        ObjectAnimator levelComplete = ObjectAnimator.ofFloat(mButtons[i], "alpha", 1f, .2f);
        levelComplete.setDuration(2000).start();
        }
        }
        
        //animate variables
        ObjectAnimator levelComplete1 = ObjectAnimator.ofFloat(menu, "alpha", 0f, 1f);
        ObjectAnimator levelComplete2 = ObjectAnimator.ofFloat(next, "alpha", 0f, 1f);
        ObjectAnimator levelComplete3 = ObjectAnimator.ofFloat(replay, "alpha", 0f, 1f);
        ObjectAnimator levelComplete4 = ObjectAnimator.ofFloat(stars1, "alpha", 0f, 1f);
        ObjectAnimator levelComplete5 = ObjectAnimator.ofFloat(stars2, "alpha", 0f, 1f);
        ObjectAnimator levelComplete6 = ObjectAnimator.ofFloat(stars3, "alpha", 0f, 1f);
        
    	levelComplete1.setDuration(2000).start();
    	levelComplete2.setDuration(2000).start();
    	levelComplete3.setDuration(2000).start();
    	levelComplete4.setDuration(2000).start();
    	levelComplete5.setDuration(2000).start();
    	levelComplete6.setDuration(1000).start();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true shows the inflated menu.
        return true;
    }
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		// action with ID action_settings was selected
		case R.id.action_settings:
			// The settings item is consumed and does nothing.
			return true;
		default:
			break;
		}
		// Items not handled above go to the default Activity handling.
		return super.onOptionsItemSelected(item);
	}
	
    @Override
    public void onBackPressed(){
        	
            // Back does not go back through the activity stack. It opens FlashCard with this
            // level's key lcl19 and finishes this activity without calling the superclass.
            Intent intent = new Intent(LCL19.this, FlashCard.class);
            intent.putExtra("levelKey", "lcl19");
            startActivity(intent);
            finish();
    }
}
