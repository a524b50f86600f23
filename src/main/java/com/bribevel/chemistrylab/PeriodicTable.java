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

public class PeriodicTable extends Activity{
	
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        System.gc();
        //Set up the views for the page
        setContentView(R.layout.menuperiodictable);
        
        //Sets the preferences for the device, if it is the first time the app is run
        SharedPreferences prefs = getSharedPreferences("com.bribevel.stars", MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        // A missing key reads as true, so the intro dialog appears only on the first visit to this
        // screen.
        if(prefs.getBoolean("firstPlay", true)){
        	//Since this is the first play, show init messages
        	System.gc();
        	final Dialog dialog = new Dialog(this);
        	dialog.setContentView(R.layout.menutoast);
        	TextView toastText = (TextView) dialog.findViewById(R.id.toasttextView);
        	ImageButton clipBoard =(ImageButton) dialog.findViewById(R.id.clipboardimageView);
        	
        	//Make the dialog box transparent
        	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        	
        	//Turn off dimming behind the dialog
        	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        	
        	clipBoard.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					//If pressed close the box
					dialog.dismiss();
					System.gc();
				}
			});
        	
        	//Set the toast text
        	toastText.setText("Here is a close up of the periodic table. To exit, just click it again.");
        	
        	//Pop it
        	dialog.show();
        	// The flag is cleared as soon as the dialog is shown, not when it is dismissed, so
        	// leaving without closing it still counts as seen. commit writes synchronously before
        	// onCreate returns.
        	edit.putBoolean("firstPlay", false);
			edit.commit();
        	}
    }

	/**
	 * Finishing right after starting MainMenu keeps this screen off the back stack.
	 */
	public void goToMainMenu(View view){
		//...then switch to the main menu
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(PeriodicTable.this,MainMenu.class);
		startActivity(intent);
		finish();
	}
    
    /**
     * super is not called, so back never just pops this activity; it always opens a fresh
     * MainMenu, the same as goToMainMenu.
     */
    public void onBackPressed(){
		Intent intent = new Intent(PeriodicTable.this,MainMenu.class);
		startActivity(intent);
		finish();
    }
    
}
