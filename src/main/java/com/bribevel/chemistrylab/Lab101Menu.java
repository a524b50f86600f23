/*
 * Shows a menu of 23 levels, each with a button and a star image, and sizes it to the device.
 * onCreate inflates the layout and scales the padding and maximum heights of its rows and images
 * by the ratio of the device's smallest screen width to 360dp. It then sets each star image from a
 * count stored in the "com.bribevel.stars" preferences and shows a one-time welcome dialog. Each
 * lblN method opens FlashCard with the level key "lblN" and closes this menu. Back returns to
 * MainMenu.
 */
package com.bribevel.chemistrylab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Lab101Menu extends Activity {

	/**
	 * Index i here pairs with preference key "lbl"+(i+1) in onCreate, so the order of these ids
	 * decides which level's score each image shows; keep it in step with rxnsArray and the lblN
	 * methods.
	 */
	private final int[] starsArray = {R.id.starslbl1, R.id.starslbl2, R.id.starslbl3, R.id.starslbl4, R.id.starslbl5, R.id.starslbl6, R.id.starslbl7, R.id.starslbl8, R.id.starslbl9, R.id.starslbl10,
			R.id.starslbl11, R.id.starslbl12, R.id.starslbl13, R.id.starslbl14, R.id.starslbl15, R.id.starslbl16, R.id.starslbl17, R.id.starslbl18, R.id.starslbl19, R.id.starslbl20,
			R.id.starslbl21, R.id.starslbl22, R.id.starslbl23};

	private final int[] rxnsArray = {R.id.imageButtonlbl1, R.id.imageButtonlbl2, R.id.imageButtonlbl3, R.id.imageButtonlbl4, R.id.imageButtonlbl5, R.id.imageButtonlbl6, R.id.imageButtonlbl7,
			R.id.imageButtonlbl8, R.id.imageButtonlbl9, R.id.imageButtonlbl10, R.id.imageButtonlbl11, R.id.imageButtonlbl12, R.id.imageButtonlbl13, R.id.imageButtonlbl14, R.id.imageButtonlbl15,
			R.id.imageButtonlbl16, R.id.imageButtonlbl17, R.id.imageButtonlbl18, R.id.imageButtonlbl19, R.id.imageButtonlbl20, R.id.imageButtonlbl21, R.id.imageButtonlbl22, R.id.imageButtonlbl23};

	/**
	 * These hold 8 row layouts rather than 23, so every loop in onCreate is bounded by the length
	 * of its own id array and never by another array's length.
	 */
	private final int[] linearLayoutRxnArray = {R.id.LinearLayoutRxn1, R.id.LinearLayoutRxn2, R.id.LinearLayoutRxn3, R.id.LinearLayoutRxn4, R.id.LinearLayoutRxn5, R.id.LinearLayoutRxn6, R.id.LinearLayoutRxn7,
			R.id.LinearLayoutRxn8};

	private final int[] linearLayoutStarsArray = {R.id.LinearLayoutStars1, R.id.LinearLayoutStars2, R.id.LinearLayoutStars3, R.id.LinearLayoutStars4, R.id.LinearLayoutStars5, R.id.LinearLayoutStars6,
			R.id.LinearLayoutStars7, R.id.LinearLayoutStars8};

	private final int[] spacersArray = {R.id.spacer1, R.id.spacer2, R.id.spacer3, R.id.spacer4, R.id.spacer5, R.id.spacer6, R.id.spacer7, R.id.spacer8, R.id.spacer9, R.id.spacer10, R.id.spacer11,
			R.id.spacer12, R.id.spacer13, R.id.spacer14, R.id.spacer15};

	/**
	 * Java runs field initializers in declaration order, so the id arrays above must stay declared
	 * before these view arrays, which take their lengths from them.
	 */
	private ImageView[] mStars = new ImageView[starsArray.length];
	private ImageView[] mRxns = new ImageView[rxnsArray.length];
	private ImageView[] mSpacers = new ImageView[spacersArray.length];
	private LinearLayout[] mLLRxns = new LinearLayout[linearLayoutRxnArray.length];
	private LinearLayout[] mLLStars = new LinearLayout[linearLayoutStarsArray.length];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		System.gc();
		// The layout must be inflated before any findViewById call below; otherwise those lookups
		// return null and the padding and height calls fail.
		setContentView(R.layout.menulab101);
		
		System.gc();
		final Configuration configuration = getResources().getConfiguration();
		// The value is stored in a double before the division, so the result keeps its fraction
		// rather than being truncated by integer division. For example, 600dp gives 600/360 ≈
		// 1.667, 360dp gives 1.0 and 320dp gives about 0.889.
		double scaleFactor = configuration.smallestScreenWidthDp;
		scaleFactor /= 360;

		int originalHeight;
		// Star rows lose their top padding, while left, right and bottom are scaled. For example,
		// a 30px left padding at factor 1.667 becomes round(50.0) = 50.
		for(int i=0;i<linearLayoutStarsArray.length;i++){
			mLLStars[i] = (LinearLayout) findViewById(linearLayoutStarsArray[i]);
			int paddingBottom = mLLStars[i].getPaddingBottom();
			int paddingLeft = mLLStars[i].getPaddingLeft();
			int paddingRight = mLLStars[i].getPaddingRight();
			// setPadding takes pixels, and the values read back are already pixels, so only the
			// factor is applied here.
			mLLStars[i].setPadding((int)Math.round(paddingLeft*scaleFactor), 0, (int)Math.round(paddingRight*scaleFactor), (int)Math.round(paddingBottom*scaleFactor));
		}

		System.gc();
		// Reaction rows mirror the star rows: their bottom padding is cleared and the other three
		// sides are scaled.
		for(int i=0;i<linearLayoutRxnArray.length;i++){
			mLLRxns[i] = (LinearLayout) findViewById(linearLayoutRxnArray[i]);
			int paddingTop = mLLRxns[i].getPaddingTop();
			int paddingLeft = mLLRxns[i].getPaddingLeft();
			int paddingRight = mLLRxns[i].getPaddingRight();
			mLLRxns[i].setPadding((int)Math.round(paddingLeft*scaleFactor), (int)Math.round(paddingTop*scaleFactor), (int)Math.round(paddingRight*scaleFactor), 0);
		}

		System.gc();
		for(int i=0;i<rxnsArray.length;i++){
			mRxns[i] = (ImageView) findViewById(rxnsArray[i]);
			// The layout is inflated fresh on each onCreate, so the height read here is always the
			// layout value and the scaling is never applied twice.
			originalHeight = mRxns[i].getMaxHeight();
			mRxns[i].setMaxHeight((int)Math.round(originalHeight*scaleFactor));
		}

		System.gc();
		for(int i=0;i<spacersArray.length;i++){
			mSpacers[i] = (ImageView) findViewById(spacersArray[i]);
			originalHeight = mSpacers[i].getMaxHeight();
			// Spacers shrink a little more than the buttons. At factor 1.0 a 40px maximum becomes
			// round(38.0) = 38.
			mSpacers[i].setMaxHeight((int)Math.round(originalHeight*scaleFactor*0.95));
		}

		System.gc();
		SharedPreferences spaddtostars = getSharedPreferences("com.bribevel.stars", MODE_PRIVATE);
		for(int i=0;i<starsArray.length;i++){
			mStars[i] = (ImageView) findViewById(starsArray[i]);
			originalHeight = mStars[i].getMaxHeight();
			// Star images are scaled to 90% of the factor. At 1.667 a 60px maximum becomes
			// round(90.0) = 90.
			mStars[i].setMaxHeight((int)Math.round(originalHeight*scaleFactor*0.9));
			// A level that has never been scored has no key, so it reads as 0. Any stored value
			// outside 0 to 3 also falls through to the stars0 image.
			int starCount = spaddtostars.getInt("lbl"+Integer.toString(i+1), 0);
			if (starCount==0) mStars[i].setImageResource(R.drawable.stars0);	
			else if (starCount==1) mStars[i].setImageResource(R.drawable.stars1);
			else if (starCount==2) mStars[i].setImageResource(R.drawable.stars2);
			else if (starCount==3) mStars[i].setImageResource(R.drawable.stars3);
			else mStars[i].setImageResource(R.drawable.stars0);
		}

		System.gc();
		// This opens the same preferences file that holds the star counts, so the first-run flag
		// is stored next to the scores.
		final SharedPreferences spupdatestars = getSharedPreferences("com.bribevel.stars", MODE_PRIVATE);
		final SharedPreferences.Editor speditorupdatestars = spupdatestars.edit();

		// The default is true, so the dialog appears when the flag has never been written. Because
		// the flag is written right after show(), the dialog appears once even if the user leaves
		// without tapping it.
		if (spupdatestars.getBoolean("firstPlay3", true)) {

			System.gc();

			final Dialog dialog = new Dialog(Lab101Menu.this);

			dialog.setContentView(R.layout.menutoast);
			TextView textView = (TextView)dialog.findViewById(R.id.toasttextView);
			ImageButton imageButton = (ImageButton)dialog.findViewById(R.id.clipboardimageView);

			// The transparent window background and the cleared dim flag leave only the menutoast
			// layout visible over the menu.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

			// The listener holds the final dialog reference so the button can dismiss the dialog
			// that contains it.
			imageButton.setOnClickListener(new ImageButton.OnClickListener(){
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					System.gc();

				}
			});

			textView.setText("Here are the Organic Chemistry 1 levels. You can click on the chalkboard writing to enter a level. The flasks will show your score. Have fun!");
			dialog.show();

			speditorupdatestars.putBoolean("firstPlay3", false);
			// commit writes synchronously, so the flag is saved before onCreate returns.
			speditorupdatestars.commit();
		}
	}

	/**
	 * Every lblN method follows this same pattern. The "levelKey" extra carries the same string
	 * that onCreate uses as the preference key for that level's stars, so the two must match.
	 */
	public void lbl1 (View view) {
		// VIRTUAL_KEY gives the same short vibration as a soft-key press when the chalkboard entry
		// is tapped.
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl1";
		i.putExtra("levelKey", level);
		startActivity(i);
		// Finishing removes the menu from the back stack. A later return creates a new instance,
		// whose onCreate rereads the star counts and so shows updated scores.
		finish();
	}

	/**
	 * Sends the key "lbl2", which pairs with index 1 of starsArray.
	 */
	public void lbl2 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl2";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}

	public void lbl3 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl3";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}

	public void lbl4 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl4";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}

	public void lbl5 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl5";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}
	
	public void lbl6 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl6";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}

	public void lbl7 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl7";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}
	
	public void lbl8 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl8";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}

	public void lbl9 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl9";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}

	public void lbl10 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl10";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}

	public void lbl11 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl11";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}


	/**
	 * From here the keys keep the same scheme: the method name, the extra value and the preference
	 * key are all the same string.
	 */
	public void lbl12 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl12";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}

	public void lbl13 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl13";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}

	public void lbl14 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl14";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}
	
	public void lbl15 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl15";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}

	public void lbl16 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl16";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}
	
	public void lbl17 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl17";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}

	public void lbl18 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl18";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}

	public void lbl19 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl19";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}

	public void lbl20 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl20";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}

	public void lbl21 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl21";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}
	
	public void lbl22 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl22";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}

	/**
	 * This is the last level, so its key "lbl23" pairs with the final entry of starsArray and
	 * rxnsArray.
	 */
	public void lbl23 (View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent i = new Intent(this, FlashCard.class);
		String level = "lbl23";
		i.putExtra("levelKey", level);
		startActivity(i);
		finish();
	}

	@Override
	public void onBackPressed(){
		System.gc();
		Intent i = new Intent(this, MainMenu.class);
		startActivity(i);
		finish();
	}
}
