/*
 * Shows the main menu from menumain and, on the first visit only, a hint dialog. A boolean
 * firstPlay2, kept in the same com.bribevel.stars preferences that Lab102Menu reads star counts
 * from, records that the hint was shown. Each goTo method takes the tapped view, gives haptic
 * feedback, starts another screen and finishes this one, and back leaves the menu in place.
 */
package com.bribevel.chemistrylab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

public class MainMenu extends Activity {
	
	// Add global variables
	ImageButton MM1;
	ImageButton MM2;
	ImageButton MM3;
	ImageButton MM4;
	ImageButton MM5;
	ImageButton MM6;

	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.gc();
        setContentView(R.layout.menumain);
        
        // Define IV's
        MM1 = (ImageButton) findViewById(R.id.imageButton2);
        MM2 = (ImageButton) findViewById(R.id.imageButton3);
        MM3 = (ImageButton) findViewById(R.id.imageButton4);
        MM4 = (ImageButton) findViewById(R.id.imageButton5);
        MM6 = (ImageButton) findViewById(R.id.imageButton7);

        System.gc();

	    // getBoolean defaults to true here, so a missing firstPlay2 key counts as a first visit.
	    SharedPreferences starPrefs = getSharedPreferences("com.bribevel.stars", Activity.MODE_PRIVATE);
	    SharedPreferences.Editor starsEditor = starPrefs.edit();
	    // Show the hallway hint only on the first visit
	    if (starPrefs.getBoolean("firstPlay2", true) == true) {
	    	System.gc();
	    	final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.menutoast);
		    TextView toastTextView = (TextView) dialog.findViewById(R.id.toasttextView);
		    ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.clipboardimageView);
		    // A transparent window background and no dimming mean only the menutoast layout shows
		    // over the menu.
		    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		    closeButton.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	dialog.dismiss();
		        	System.gc();
		        }
		    });

		    toastTextView.setText("This is the main lab hallway. Start by clicking a door. You can scroll down the hallway to find more labs.");
			dialog.show();
			// The flag is written right after show(), not in the close handler, so the hint does
			// not appear on later visits even if the dialog is left without tapping close.
			// commit() writes synchronously.
			starsEditor.putBoolean("firstPlay2", false);
			starsEditor.commit();
	    }
     }
    
	// The methods below open another screen and close this menu.
	public void goToLab101(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	    Intent i = new Intent(this, Lab101Menu.class);
		startActivity(i);
		finish();
		System.gc();
	}

 	public void goToLab102(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	    Intent i = new Intent(this, Lab102Menu.class);
		startActivity(i);
		finish();
		System.gc();
	}

 	public void goToBulletinBoard(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	    Intent i = new Intent(this, BulletinBoard.class);
		startActivity(i);
		finish();
		System.gc();
	}

 	public void goToPeriodicTable(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	    Intent i = new Intent(this, PeriodicTable.class);
		startActivity(i);
		finish();
   }

 	public void goToGenChemFlashCard(View view) {
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	    Intent i = new Intent(this, GenChemMenu.class);
		startActivity(i);
		finish();
    }

 	// Back does nothing on the main menu
 	@Override
 	public void onBackPressed() {
 		// super.onBackPressed() is not called, so the activity is not finished and stays on
 		// screen.
 		System.gc();
 	}
}
