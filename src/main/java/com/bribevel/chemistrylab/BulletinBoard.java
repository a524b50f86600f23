/*
 * Shows the bulletin board menu and handles its taps: one handler returns to MainMenu, another
 * opens this app's store page in a market app. Both ways back, the handler and the back key, start
 * MainMenu and then finish this activity.
 */
package com.bribevel.chemistrylab;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageButton;

public class BulletinBoard extends Activity {

	Context context = this;

	private static final String APP_PNAME = "com.bribevel.chemistrylab";
	ImageButton BB1,BB2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        System.gc();
        setContentView(R.layout.menubulletinboard);
        
        BB1 = (ImageButton)findViewById(R.id.bb1);
        BB2 = (ImageButton)findViewById(R.id.bb2);

        
        System.gc();
    }	
	
    public void backToMainMenu(View v) {
        
        //haptic feedback
	    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	    
        final Intent mainActivityIntent = new Intent(this, MainMenu.class);
             
        startActivity(mainActivityIntent);    
        // Finishing after starting MainMenu drops this screen from the back stack, so pressing
        // back on MainMenu does not come back here.
        finish();
        System.gc();
    }
    
    public void rateApp(View v) {
    	
    	//haptic feedback
    	v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    	
    	// The id comes from the running package name, so the link follows whatever package the app
    	// is installed under.
    	Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
    	Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
    	try {
    		context.startActivity(goToMarket);
    	} catch (ActivityNotFoundException e) {
    		//no market app installed, ignore
    	}
    
    }
    /**
     * super.onBackPressed is not called, so the default finish-only back action is replaced by the
     * explicit jump to MainMenu.
     */
    @Override
    public void onBackPressed() {
        System.gc();
        final Intent mainActivityIntent = new Intent(this, MainMenu.class);
        startActivity(mainActivityIntent);
        finish();
    }
}
