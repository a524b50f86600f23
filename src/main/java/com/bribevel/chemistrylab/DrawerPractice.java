/*
 * Runs a practice screen built on a DrawerLayout that the user swipes open from the left edge.
 * giveHint counts calls in click and shows a transparent tip dialog on the third call, then on
 * every second call after that. Finishing the level opens FlashCard with "lbl2b" under "levelKey",
 * and back goes to Lab101Menu; both finish this screen.
 */
package com.bribevel.chemistrylab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DrawerPractice extends Activity {

	DrawerLayout mDrawerLayout;
    LinearLayout leftDrawer;  
    ImageButton solution;
    /**
     * Counts giveHint calls; after a hint it is reset to 1, not 0, so hints appear on calls 3, 5,
     * 7 and so on.
     */
    int click = 0;
		
	@Override
    public void onCreate(Bundle savedInstanceState) {
		
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.menudrawerpractice); 
        
        solution = (ImageButton)findViewById(R.id.solution);
		
  		mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
  		
  		mDrawerLayout.setScrimColor(getResources().getColor(R.color.slideoutcolor));
  		
  		//gets the height of the screen then changes hint image to fit screen
  		Configuration config = getResources().getConfiguration();  			
  		// screenHeightDp times density gives pixels, e.g. 640 dp at density 2.0 is 1280 px, so the
  		// solution image is capped at the full screen height.
  		double height = config.screenHeightDp * getResources().getDisplayMetrics().density;
  		// The dp height is converted to pixels, then rounded to a whole number of pixels.
  		solution.setMaxHeight((int) Math.round(height));
        
    }
	public void giveHint(View v) {
		click = click + 1;

		if (click > 2) {
			click = 1;
			System.gc();
			
			final Dialog alert = new Dialog(DrawerPractice.this);
			alert.setContentView(R.layout.menutoast);
			final TextView myMsg = (TextView)alert.findViewById(R.id.toasttextView);
			ImageButton clipboard = (ImageButton)alert.findViewById(R.id.clipboardimageView);
			
		    // A transparent window background with dimming cleared makes the dialog look like a
		    // floating message over the screen rather than a boxed, darkened modal.
		    alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		    alert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			clipboard.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					alert.dismiss();
					System.gc();
					
				}
			});
			alert.show();
			myMsg.setText("Make sure you go all the way off the left edge of the screen before you swipe.");    	
		}	
	}
    
    public void drawerLevelDone(View v){
        
    	//haptic feedback
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		
		final Intent flashCardIntent = new Intent(this, FlashCard.class);		
		// The level id goes under "levelKey"; finishing afterwards removes this screen, so back
		// from FlashCard does not return here.
		flashCardIntent.putExtra("levelKey", "lbl2b");		
		startActivity(flashCardIntent);
		finish();
		
    }
    
    @Override
    public void onBackPressed() {
    
    final Intent labItem2Intent = new Intent(this, Lab101Menu.class);
        
    startActivity(labItem2Intent);
    finish();
    }
}
