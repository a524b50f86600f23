/*
 * Builds the lab 102 level screen: onCreate inflates menulab102, looks up every view listed in the
 * five ID arrays and rescales its padding or maximum height by the ratio of the device's smallest
 * screen width to 360dp. It then reads each level's star count from preferences under keys lcl1 to
 * lcl50 and picks the matching star image. The lcl1 to lcl50 methods, which nothing in this class
 * calls, each start FlashCard with that same key as the levelKey extra and close this screen. The
 * back button goes to MainMenu instead of the default action.
 */
package com.bribevel.chemistrylab;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Level menu for lab 102: fifty level buttons, each with a star image read from the
 * "com.bribevel.stars" preferences, and row padding and image heights scaled to the
 * screen. Every ID in the arrays below must exist in menulab102, or the matching loop in onCreate
 * fails on a null view.
 */
public class Lab102Menu extends Activity {
    // These lines create an array with all the starsNum ID's in it
    private final int[] starsArray = { R.id.starslcl1, R.id.starslcl2, R.id.starslcl3, R.id.starslcl4, R.id.starslcl5, R.id.starslcl6, R.id.starslcl7, R.id.starslcl8, R.id.starslcl9, R.id.starslcl10,
    		R.id.starslcl11, R.id.starslcl12, R.id.starslcl13, R.id.starslcl14, R.id.starslcl15, R.id.starslcl16, R.id.starslcl17, R.id.starslcl18, R.id.starslcl19, R.id.starslcl20,
    		R.id.starslcl21, R.id.starslcl22, R.id.starslcl23, R.id.starslcl24, R.id.starslcl25, R.id.starslcl26, R.id.starslcl27, R.id.starslcl28, R.id.starslcl29, R.id.starslcl30,
    		R.id.starslcl31, R.id.starslcl32, R.id.starslcl33, R.id.starslcl34, R.id.starslcl35, R.id.starslcl36, R.id.starslcl37, R.id.starslcl38, R.id.starslcl39, R.id.starslcl40,
    		R.id.starslcl41, R.id.starslcl42, R.id.starslcl43, R.id.starslcl44, R.id.starslcl45, R.id.starslcl46, R.id.starslcl47, R.id.starslcl48, R.id.starslcl49, R.id.starslcl50 };
    // These lines create an array with all the rxnsArray ID's in it
    private final int[] rxnsArray = { R.id.imageButtonlcl1, R.id.imageButtonlcl2, R.id.imageButtonlcl3, R.id.imageButtonlcl4, R.id.imageButtonlcl5, R.id.imageButtonlcl6, R.id.imageButtonlcl7, R.id.imageButtonlcl8,
    		R.id.imageButtonlcl9, R.id.imageButtonlcl10, R.id.imageButtonlcl11, R.id.imageButtonlcl12, R.id.imageButtonlcl13, R.id.imageButtonlcl14, R.id.imageButtonlcl15, R.id.imageButtonlcl16, R.id.imageButtonlcl17,
    		R.id.imageButtonlcl18, R.id.imageButtonlcl19, R.id.imageButtonlcl20, R.id.imageButtonlcl21, R.id.imageButtonlcl22, R.id.imageButtonlcl23, R.id.imageButtonlcl24, R.id.imageButtonlcl25, R.id.imageButtonlcl26,
    		R.id.imageButtonlcl27, R.id.imageButtonlcl28, R.id.imageButtonlcl29, R.id.imageButtonlcl30, R.id.imageButtonlcl31, R.id.imageButtonlcl32, R.id.imageButtonlcl33, R.id.imageButtonlcl34, R.id.imageButtonlcl35,
    		R.id.imageButtonlcl36, R.id.imageButtonlcl37, R.id.imageButtonlcl38, R.id.imageButtonlcl39, R.id.imageButtonlcl40, R.id.imageButtonlcl41, R.id.imageButtonlcl42, R.id.imageButtonlcl43, R.id.imageButtonlcl44,
    		R.id.imageButtonlcl45, R.id.imageButtonlcl46, R.id.imageButtonlcl47, R.id.imageButtonlcl48, R.id.imageButtonlcl49, R.id.imageButtonlcl50 };
    // These lines create an array with all the linearLayoutRxnArray ID's in it
    private final int[] linearLayoutRxnArray = { R.id.LinearLayoutRxn1, R.id.LinearLayoutRxn2, R.id.LinearLayoutRxn3, R.id.LinearLayoutRxn4, R.id.LinearLayoutRxn5, R.id.LinearLayoutRxn6, R.id.LinearLayoutRxn7, R.id.LinearLayoutRxn8, R.id.LinearLayoutRxn9,
    		R.id.LinearLayoutRxn10, R.id.LinearLayoutRxn11, R.id.LinearLayoutRxn12, R.id.LinearLayoutRxn13, R.id.LinearLayoutRxn14, R.id.LinearLayoutRxn15, R.id.LinearLayoutRxn16,
    		R.id.LinearLayoutRxn17 };
    // These lines create an array with all the linearLayoutStarsArray ID's in it
    private final int[] linearLayoutStarsArray = { R.id.LinearLayoutStars1, R.id.LinearLayoutStars2, R.id.LinearLayoutStars3, R.id.LinearLayoutStars4, R.id.LinearLayoutStars5, R.id.LinearLayoutStars6, R.id.LinearLayoutStars7, R.id.LinearLayoutStars8,
    		R.id.LinearLayoutStars9, R.id.LinearLayoutStars10, R.id.LinearLayoutStars11, R.id.LinearLayoutStars12, R.id.LinearLayoutStars13, R.id.LinearLayoutStars14, R.id.LinearLayoutStars15, R.id.LinearLayoutStars16,
    		R.id.LinearLayoutStars17 };
    // These lines create an array with all the spacersArray ID's in it
    private final int[] spacersArray = { R.id.spacer1, R.id.spacer2, R.id.spacer3, R.id.spacer4, R.id.spacer5, R.id.spacer6, R.id.spacer7, R.id.spacer8, R.id.spacer9, R.id.spacer10, R.id.spacer11, R.id.spacer12, R.id.spacer13, R.id.spacer14,
    		R.id.spacer15, R.id.spacer16, R.id.spacer17, R.id.spacer18, R.id.spacer19, R.id.spacer20, R.id.spacer21, R.id.spacer22, R.id.spacer23, R.id.spacer24, R.id.spacer25, R.id.spacer26, R.id.spacer27, R.id.spacer28, R.id.spacer29, R.id.spacer30,
    		R.id.spacer31, R.id.spacer32, R.id.spacer33 };
    // Gives arrays size and names
    private ImageView[] mStars = new ImageView[starsArray.length];
    /**
     * View arrays that run parallel to the ID arrays above: slot i holds the view found for the ID
     * at index i, so each pair shares length and order. They stay filled with nulls until onCreate
     * runs. There are 50 buttons and 50 star images, but 17 entries in each LinearLayout array and
     * 33 spacers.
     */
    private ImageView[] mRxns = new ImageView[rxnsArray.length];
    private ImageView[] mSpacers = new ImageView[spacersArray.length];
    private LinearLayout[] mLLRxns = new LinearLayout[linearLayoutRxnArray.length];
    private LinearLayout[] mLLStars = new LinearLayout[linearLayoutStarsArray.length];
    
    /**
     * The order of steps matters here. The layout must be set before any findViewById call. Each
     * view's inflated padding or max height is read before it is overwritten, so every value is
     * scaled once per inflation. All sizes read and written are in pixels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // System.gc() only asks the runtime to collect garbage. It may be ignored, and nothing
        // after it depends on it having run.
        System.gc();
        // Without this, every findViewById below returns null and the first getPaddingBottom call
        // throws.
        setContentView(R.layout.menulab102);
        System.gc();
        
    	// Only smallestScreenWidthDp is used, which does not change when the device rotates, so
    	// the multiplier is the same in portrait and landscape.
    	Configuration config = getResources().getConfiguration();
    	// The cast to double comes before the division, so this is not integer division, which
    	// would give 0 for any width under 360dp. Example: a 600dp device gives 600/360 = 1.667,
    	// so 30px of padding becomes round(50.0) = 50px. A 320dp device gives 0.889, so 18px
    	// becomes 16px. At exactly 360dp the multiplier is 1 and sizes are unchanged.
    	double multiplier = (double) config.smallestScreenWidthDp / 360;
    	
    	// These lines find the stars LinearLayouts and scale their padding
    	for (int i = 0; i < linearLayoutStarsArray.length; i++) {
    		mLLStars[i] = (LinearLayout) findViewById(linearLayoutStarsArray[i]);
    		// Padding is read back from the freshly inflated view, so the scale applies to the
    		// layout's own values.
    		int paddingBottom = mLLStars[i].getPaddingBottom();
    		int paddingLeft = mLLStars[i].getPaddingLeft();
    		int paddingRight = mLLStars[i].getPaddingRight();
    		// Left, right and bottom are scaled, but top padding is forced to 0 whatever the
    		// layout set. Example: a bottom padding of 12px at a multiplier of 1.5 becomes 18px.
    		mLLStars[i].setPadding((int)Math.round(paddingLeft * multiplier), 0, (int)Math.round(paddingRight * multiplier), (int)Math.round(paddingBottom * multiplier));
    	}
    	
    	System.gc();
    	
    	// These lines create the LinearLayouts 
    	for (int i = 0; i < linearLayoutRxnArray.length; i++) {
    		// Same lookup-then-scale pattern as the stars rows, with top padding kept instead of
    		// bottom.
    		mLLRxns[i] = (LinearLayout) findViewById(linearLayoutRxnArray[i]);
    		int paddingTop = mLLRxns[i].getPaddingTop();
    		int paddingLeft = mLLRxns[i].getPaddingLeft();
    		int paddingRight = mLLRxns[i].getPaddingRight();
    		// Top, left and right are scaled, and bottom padding is forced to 0, the reverse of
    		// the stars rows above.
    		mLLRxns[i].setPadding((int)Math.round(paddingLeft * multiplier), (int)Math.round(paddingTop * multiplier), (int)Math.round(paddingRight * multiplier), 0);
    	}
    	
    	System.gc();
    	
    	// These lines create the ImageViews and scale them correctly
    	for (int i = 0; i < rxnsArray.length; i++) {
    		mRxns[i] = (ImageView) findViewById(rxnsArray[i]);
			// getMaxHeight returns the limit held by the inflated ImageView, in pixels.
			int maxHeight = mRxns[i].getMaxHeight();
			// Math.round on a double returns a long, hence the int cast. Example: 200px at a
			// multiplier of 1.5 becomes 300px.
			mRxns[i].setMaxHeight((int)Math.round(maxHeight * multiplier));
		}
    	
    	System.gc();
    	
       	// These lines create the ImageViews and scale them correctly
    	for (int i = 0; i < spacersArray.length; i++) {
    		// Spacers are looked up and resized the same way as the level buttons, with a slightly
    		// smaller factor.
    		mSpacers[i] = (ImageView) findViewById(spacersArray[i]);
			int maxHeight = mSpacers[i].getMaxHeight();
			// The extra 0.95 makes spacers shrink more than buttons: 200px at 1.5 gives
			// round(285.0) = 285px instead of 300px.
			mSpacers[i].setMaxHeight((int)Math.round(maxHeight * multiplier * 0.95));
		}
    	
    	System.gc();

    	// These lines create and update the stars IV
    	SharedPreferences starPrefs = getSharedPreferences("com.bribevel.stars", Activity.MODE_PRIVATE);
		// One pass per level: scale the star image, then choose its picture. Index i stands for
		// level i + 1, so starsArray must list the levels in order.
		for (int i = 0; i < starsArray.length; i++) {
			mStars[i] = (ImageView) findViewById(starsArray[i]);
			int maxHeight = mStars[i].getMaxHeight();
			// Stars use a 0.9 factor: 100px at a multiplier of 1.5 becomes round(135.0) = 135px.
			mStars[i].setMaxHeight((int)Math.round(maxHeight * multiplier * 0.9));
			int j = i + 1;
			// Index 0 reads key lcl1, which is the same string the lcl1 handler sends as levelKey,
			// so a level's stars and its handler share one key. A level with nothing stored reads
			// as 0.
			int starsNum = starPrefs.getInt("lcl" + Integer.toString(j), 0);
			// Counts 0 to 3 select stars0 to stars3 in turn.
			if (starsNum == 0) {
				mStars[i].setImageResource(R.drawable.stars0);
			} else if (starsNum == 1) {
				mStars[i].setImageResource(R.drawable.stars1);
			} else if (starsNum == 2) {
				mStars[i].setImageResource(R.drawable.stars2);
			} else if (starsNum == 3) {
				mStars[i].setImageResource(R.drawable.stars3);
			} else {
				// Any count outside 0 to 3, such as -1 or 4, lands here and shows the same image
				// as an unplayed level.
				mStars[i].setImageResource(R.drawable.stars0);
			}
		}
		
		// Made after all 167 views have been looked up and resized.
		System.gc();
    }
    
    // Each of the 50 methods below opens the flash cards for its level
    
    public void lcl1(View v) {
    	// Haptic feedback fires first. Then FlashCard is started with levelKey lcl1, and finish()
    	// removes this menu, so star counts are read again in a new onCreate the next time this
    	// screen is started.
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl1");
		startActivity(i);
		finish();
    }	
    

    /**
     * Same steps as lcl1; only the key differs. It must equal the preference key onCreate reads
     * for starsArray index 1.
     */
    public void lcl2(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl2");
		startActivity(i);
		finish();
    }

    public void lcl3(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl3");
		startActivity(i);
		finish();
    }

    public void lcl4(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl4");
		startActivity(i);
		finish();
    }

    public void lcl5(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl5");
		startActivity(i);
		finish();
    }

    public void lcl6(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl6");
		startActivity(i);
		finish();
    }

    public void lcl7(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl7");
		startActivity(i);
		finish();
    }

    public void lcl8(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl8");
		startActivity(i);
		finish();
    }

    public void lcl9(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl9");
		startActivity(i);
		finish();
    }

    public void lcl10(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl10");
		startActivity(i);
		finish();
    }

    public void lcl11(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl11");
		startActivity(i);
		finish();
    }

    public void lcl12(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl12");
		startActivity(i);
		finish();
    }

    public void lcl13(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl13");
		startActivity(i);
		finish();
    }

    public void lcl14(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl14");
		startActivity(i);
		finish();
    }

    public void lcl15(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl15");
		startActivity(i);
		finish();
    }

    public void lcl16(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl16");
		startActivity(i);
		finish();
    }

    public void lcl17(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl17");
		startActivity(i);
		finish();
    }

    /**
     * Like every handler here, the key string is written out literally, so changing a level number
     * means changing both the method name and this string.
     */
    public void lcl18(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl18");
		startActivity(i);
		finish();
    }

    public void lcl19(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl19");
		startActivity(i);
		finish();
    }

    public void lcl20(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl20");
		startActivity(i);
		finish();
    }

    public void lcl21(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl21");
		startActivity(i);
		finish();
    }

    public void lcl22(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl22");
		startActivity(i);
		finish();
    }

    public void lcl23(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl23");
		startActivity(i);
		finish();
    }

    public void lcl24(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl24");
		startActivity(i);
		finish();
    }

    public void lcl25(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl25");
		startActivity(i);
		finish();
    }

    public void lcl26(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl26");
		startActivity(i);
		finish();
    }

    public void lcl27(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl27");
		startActivity(i);
		finish();
    }

    public void lcl28(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl28");
		startActivity(i);
		finish();
    }

    public void lcl29(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl29");
		startActivity(i);
		finish();
    }

    public void lcl30(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl30");
		startActivity(i);
		finish();
    }

    public void lcl31(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl31");
		startActivity(i);
		finish();
    }

    public void lcl32(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl32");
		startActivity(i);
		finish();
    }

    public void lcl33(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl33");
		startActivity(i);
		finish();
    }

    public void lcl34(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl34");
		startActivity(i);
		finish();
    }

    public void lcl35(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl35");
		startActivity(i);
		finish();
    }

    public void lcl36(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl36");
		startActivity(i);
		finish();
    }

    public void lcl37(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl37");
		startActivity(i);
		finish();
    }

    public void lcl38(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl38");
		startActivity(i);
		finish();
    }

    public void lcl39(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl39");
		startActivity(i);
		finish();
    }

    public void lcl40(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl40");
		startActivity(i);
		finish();
    }

    public void lcl41(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl41");
		startActivity(i);
		finish();
    }

    public void lcl42(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl42");
		startActivity(i);
		finish();
    }

    public void lcl43(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl43");
		startActivity(i);
		finish();
    }

    public void lcl44(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl44");
		startActivity(i);
		finish();
    }

    public void lcl45(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl45");
		startActivity(i);
		finish();
    }

    public void lcl46(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl46");
		startActivity(i);
		finish();
    }

    public void lcl47(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl47");
		startActivity(i);
		finish();
    }

    public void lcl48(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl48");
		startActivity(i);
		finish();
    }

    public void lcl49(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl49");
		startActivity(i);
		finish();
    }

    /**
     * Last level: key lcl50 matches starsArray index 49, the final entry. Adding a level would
     * need a new ID in starsArray and rxnsArray and a new handler with the next key.
     */
    public void lcl50(View v) {
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
 	    Intent i = new Intent(this, FlashCard.class);
 	    i.putExtra("levelKey", "lcl50");
		startActivity(i);
		finish();
    }

    /**
     * super.onBackPressed() is not called. Instead MainMenu is started explicitly and this screen
     * is finished, so back always lands on the main menu, whatever activity was below this one.
     */
    @Override
    public void onBackPressed() {
    	System.gc();
    	Intent i = new Intent(this, MainMenu.class);
		startActivity(i);
		finish();
	}    
}
