package com.bribevel.chemistrylab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Top menu for the general chemistry books. It shows overall progress and opens GenChemContents
 * for the chosen level.
 */
public class GenChemMenu extends Activity {
	
	 Context context = this;
	 TextView overallScore;
	 double mScore;
	 
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.menugenchem);
		 overallScore = (TextView) findViewById(R.id.textView2);
		 // 1..1163 is the full id range used by GenChemFlashCard, so this is the share of all
		 // cards last answered correctly.
		 mScore = getScore(1,1163);
		 // Math.round shows 100 from 99.5 upward, so this threshold shows "Congrats" exactly when
		 // the displayed value would read 100 %.
		 if (mScore > 99.5) {
			 overallScore.setText(Html.fromHtml("Congrats!!   " + Math.round(mScore) + " %"));
		 } else {
			 overallScore.setText(Html.fromHtml("Progress:   " + Math.round(mScore) + " %"));
		 }						
		 //////first time use///
		SharedPreferences mPrefs=getSharedPreferences("com.bribevel.stars",MODE_PRIVATE);
		SharedPreferences.Editor ed = mPrefs.edit();
			
		// A missing key defaults to true, so the help dialog appears on the first launch only.
		// Writing false below keeps it from showing again. This flag lives in
		// "com.bribevel.stars", not in the scores file.
		boolean firstStart = mPrefs.getBoolean("firstPlayGenChem", true);
		if(firstStart)
		{    	
		    System.gc();
		  	final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.menutoast);
			TextView textView = (TextView) dialog.findViewById(R.id.toasttextView);
			ImageButton clipboard = (ImageButton) dialog.findViewById(R.id.clipboardimageView);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			clipboard.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					dialog.dismiss();
					System.gc();
				}
			});
			textView.setText("Click on a book then click on a chapter. Finish each sentence by clicking the right answer. Good luck!");
			dialog.show();
			ed.putBoolean("firstPlayGenChem", false);
			ed.commit();
		}
	}
	/**
	 * Returns the percentage of ids in the inclusive range whose stored value is 1. Ids never
	 * answered count as 0. For example, 582 correct out of 1163 gives 50.04…, which displays as 50
	 * %. If startQuestion is greater than endQuestion, dividor stays 0, and 0.0/0.0 gives NaN.
	 */
	public double getScore(int startQuestion, int endQuestion){
		double dividor = 0; 
		double scoreCount = 0; 					
		double checkScore;
		SharedPreferences mPrefs=context.getSharedPreferences("com.bribevel.scores",MODE_PRIVATE);
		int i = startQuestion; 
		while (i <= endQuestion){
			dividor++;
			scoreCount = scoreCount + mPrefs.getInt(Integer.toString(i), 0);
			
			i++;
		}
				
		checkScore = scoreCount/dividor;
		checkScore = checkScore*100;
		return checkScore;
	}
	
	/**
	 * Each goTo* handler passes a level name that must stay spelled exactly as GenChemFlashCard
	 * compares it. Finishing this activity keeps the menu from staying underneath the contents
	 * screen.
	 */
	public void goToIntroduction(View view){
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, GenChemContents.class);
		//gotta pass the info through the intent...
		intent.putExtra("levelKey", "Introduction");
		startActivity(intent);
		finish();		
	}
	public void goToAtomicStructure(View view){
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, GenChemContents.class);
		//gotta pass the info through the intent...
		intent.putExtra("levelKey", "Atomic Structure");
		startActivity(intent);
		finish();		
	}
	public void goToPerTable(View view){
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, GenChemContents.class);
		//gotta pass the info through the intent...
		intent.putExtra("levelKey", "Periodic Table");
		startActivity(intent);
		finish();		
	}
	public void goToIonicBonding(View view){
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, GenChemContents.class);
		//gotta pass the info through the intent...
		intent.putExtra("levelKey", "Ionic Bonding");
		startActivity(intent);
		finish();		
	}
	public void goToCovalentBonding(View view){
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, GenChemContents.class);
		//gotta pass the info through the intent...
		intent.putExtra("levelKey", "Covalent Bonding");
		startActivity(intent);
		finish();		
	}
	public void goToChemicalReactions(View view){
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, GenChemContents.class);
		//gotta pass the info through the intent...
		intent.putExtra("levelKey", "Chemical Reactions");
		startActivity(intent);
		finish();		
	}
	public void goToMoles(View view){
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, GenChemContents.class);
		//gotta pass the info through the intent...
		intent.putExtra("levelKey", "Moles");
		startActivity(intent);
		finish();		
	}	
	public void goToSolutions(View view){
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, GenChemContents.class);
		//gotta pass the info through the intent...
		intent.putExtra("levelKey", "Solutions");
		startActivity(intent);
		finish();		
	}
	public void goToAcidsAndBases(View view){
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, GenChemContents.class);
		//gotta pass the info through the intent...
		intent.putExtra("levelKey", "Acids and Bases");
		startActivity(intent);
		finish();		
	}
	public void goToGases(View view){
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, GenChemContents.class);
		//gotta pass the info through the intent...
		intent.putExtra("levelKey", "Gases");
		startActivity(intent);
		finish();		
	}
	public void goToThermodynamics(View view){
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, GenChemContents.class);
		//gotta pass the info through the intent...
		intent.putExtra("levelKey", "Thermodynamics");
		startActivity(intent);
		finish();		
	}
	public void goToKinetics(View view){
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, GenChemContents.class);
		//gotta pass the info through the intent...
		intent.putExtra("levelKey", "Kinetics");
		startActivity(intent);
		finish();		
	}
	public void goToElectrochemistry(View view){
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, GenChemContents.class);
		//gotta pass the info through the intent...
		intent.putExtra("levelKey", "Electrochemistry");
		startActivity(intent);
		finish();		
	}
	public void goToNuclear(View view){
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, GenChemContents.class);
		//gotta pass the info through the intent...
		intent.putExtra("levelKey", "Nuclear");
		startActivity(intent);
		finish();		
	}
	public void goToOrganic(View view){
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, GenChemContents.class);
		//gotta pass the info through the intent...
		intent.putExtra("levelKey", "Organic");
		startActivity(intent);
		finish();			
	}
	public void goToTrivia(View view){
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		Intent intent = new Intent(this, GenChemContents.class);
		//gotta pass the info through the intent...
		intent.putExtra("levelKey", "Trivia");
		startActivity(intent);
		finish();		
	}	
	
	@Override
	public void onBackPressed() {
		System.gc();
	    Intent i2 = new Intent(this, MainMenu.class);
		startActivity(i2);
		finish();    
    }
}
