package com.bribevel.chemistrylab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

public class Splash extends Activity {
	
    ImageView splashpic;		//Placeholder for the splash screen

    private Handler threadHandler;
    
	private static final String TAG = "CHEMISTRY LAB";

	//Is lab 102 purchased? - Default to true
    boolean ownsLab102 = true;

    static final String Lab102SKU = "com.bribevel.chemistrylab.lab102";
	
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menusplash);
        System.gc();
        splashpic = (ImageView) findViewById(R.id.splashscreen);
        
        // This Thread is never started; it only serves as the Runnable posted to the Handler, so
        // run executes on the main thread.
        final Thread openMainMenu = new Thread(){
        	public void run(){
        		Intent intent = new Intent(Splash.this, MainMenu.class);
        		startActivity(intent);
        		finish();
        		// Called after finish so the fade animations replace the default transition.
        		Splash.this.overridePendingTransition(R.anim.fadein,R.anim.fadeout);
        	}
        };
        
        //Set the splash screen to open the activity

        int splashWaitTime=2000;
		
		
		// The Handler binds to the main looper because onCreate runs on the main thread. With 2000
		// ms the splash stays for two seconds.
		threadHandler = new Handler();
		threadHandler.postDelayed(openMainMenu, splashWaitTime);
    }  
	 

    public void onDestroy(){
    	super.onDestroy();
    	if(threadHandler != null){
    		threadHandler.removeCallbacksAndMessages(null);
    	}
    	//Release the Image resources to the system for other apps
    	if(splashpic != null){
    		// The bitmap is shared with the resource cache, so only the view's reference is dropped.
    		splashpic.setImageDrawable(null);
    		splashpic=null;
    	}
    }
}
