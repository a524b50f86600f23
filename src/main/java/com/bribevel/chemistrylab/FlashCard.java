package com.bribevel.chemistrylab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.TextView;

import com.bribevel.chemistrylab.L101.LBL1;
import com.bribevel.chemistrylab.L101.LBL10;
import com.bribevel.chemistrylab.L101.LBL14;
import com.bribevel.chemistrylab.L101.LBL3;
import com.bribevel.chemistrylab.L101.LBL4;
import com.bribevel.chemistrylab.L101.LBL5;
import com.bribevel.chemistrylab.L101.LBL8;
import com.bribevel.chemistrylab.L101.LBL9;
import com.bribevel.chemistrylab.L102.LCL15;
import com.bribevel.chemistrylab.L102.LCL16;
import com.bribevel.chemistrylab.L102.LCL18;
import com.bribevel.chemistrylab.L102.LCL19;
import com.bribevel.chemistrylab.L102.LCL2;
import com.bribevel.chemistrylab.L102.LCL20;
import com.bribevel.chemistrylab.L102.LCL25;
import com.bribevel.chemistrylab.L102.LCL27;
import com.bribevel.chemistrylab.L102.LCL31;
import com.bribevel.chemistrylab.L102.LCL32;
import com.bribevel.chemistrylab.L102.LCL35;
import com.bribevel.chemistrylab.L102.LCL37;
import com.bribevel.chemistrylab.L102.LCL38;
import com.bribevel.chemistrylab.L102.LCL47;
import com.bribevel.chemistrylab.L102.LCL5;
import com.bribevel.chemistrylab.L102.LCL7;

/**
 * Shows the card of the level named by the extra "levelKey" ("lbl1".."lbl23" for Lab 101,
 * "lcl1".."lcl50" for Lab 102, and the extra cards "lbl1d", "lbl1e" and "lbl2b"). Tapping the card
 * opens the level's own screen where this program holds one, and otherwise the next level's card.
 */
public class FlashCard extends Activity {

	String levelKey;
	// "lbl" or "lcl", the level's number and the card's letter after it ("" for a level's own card)
	String lab;
	int level;
	String card;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flashcard);

		levelKey = getIntent().getStringExtra("levelKey");
		lab = levelKey.substring(0, 3);
		String rest = levelKey.substring(3);
		int digits = 0;
		while (digits < rest.length() && Character.isDigit(rest.charAt(digits))) {
			digits++;
		}
		level = Integer.parseInt(rest.substring(0, digits));
		card = rest.substring(digits);

		TextView title = (TextView) findViewById(R.id.flashcardtitle);
		title.setText((lab.equals("lbl") ? "Lab 101" : "Lab 102") + " - Level " + level);
	}

	/**
	 * The level's own screen for this card, or null where this program holds none.
	 */
	private Class<?> levelScreen() {
		if (card.equals("b")) {
			return null;
		}
		if (lab.equals("lbl")) {
			switch (level) {
				case 1: return LBL1.class;
				case 2: return DrawerPractice.class;
				case 3: return LBL3.class;
				case 4: return LBL4.class;
				case 5: return LBL5.class;
				case 8: return LBL8.class;
				case 9: return LBL9.class;
				case 10: return LBL10.class;
				case 14: return LBL14.class;
			}
		} else {
			switch (level) {
				case 2: return LCL2.class;
				case 5: return LCL5.class;
				case 7: return LCL7.class;
				case 15: return LCL15.class;
				case 16: return LCL16.class;
				case 18: return LCL18.class;
				case 19: return LCL19.class;
				case 20: return LCL20.class;
				case 25: return LCL25.class;
				case 27: return LCL27.class;
				case 31: return LCL31.class;
				case 32: return LCL32.class;
				case 35: return LCL35.class;
				case 37: return LCL37.class;
				case 38: return LCL38.class;
				case 47: return LCL47.class;
			}
		}
		return null;
	}

	private Class<?> labMenu() {
		return lab.equals("lbl") ? Lab101Menu.class : Lab102Menu.class;
	}

	public void goOn(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		// "lbl1e" is shown over level 1 while it runs, so closing the card returns to its step 2.
		if (levelKey.equals("lbl1e")) {
			finish();
			return;
		}
		Intent intent;
		Class<?> screen = levelScreen();
		int lastLevel = lab.equals("lbl") ? 23 : 50;
		if (screen != null) {
			intent = new Intent(this, screen);
		} else if (level < lastLevel) {
			intent = new Intent(this, FlashCard.class);
			intent.putExtra("levelKey", lab + (level + 1));
		} else {
			intent = new Intent(this, labMenu());
		}
		startActivity(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, labMenu());
		startActivity(intent);
		finish();
	}
}
