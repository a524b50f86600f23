/*
 * Lists up to eight chapters for one general-chemistry topic, chosen by the "levelKey" string
 * extra, and labels each chapter button with a score. Each topic maps its chapters to fixed,
 * consecutive ranges of question ids, and getScore sums the per-id ints kept in the
 * "com.bribevel.scores" preferences over a range and prints the sum over the range size. Chapters
 * a topic lacks are hidden. Tapping a chapter opens GenChemFlashCard with the topic under
 * "LevelKey" and "ChapterN" under "ChapterKey", then finishes; back returns to GenChemMenu.
 */
package com.bribevel.chemistrylab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class GenChemContents extends Activity {
	
	/**
	 * Held so getScore can open the score preferences; it is the activity itself.
	 */
	Context context = this;
	TextView title;
	
    /**
     * Buttons for chapters 1 to 8; onCreate overwrites their text with the chapter name and score,
     * or hides them when the topic has fewer chapters.
     */
    Button chapter1, chapter2, chapter3, chapter4;
    Button chapter5, chapter6, chapter7, chapter8;
    
    /**
     * Topic name from the incoming intent; it picks the id ranges below and is shown as the title.
     */
    String levelkey;
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.genchemcontents);
	    
        title = (TextView)findViewById(R.id.textView);
        
        chapter1 = (Button)findViewById(R.id.button);
        chapter2 = (Button)findViewById(R.id.button2);
        chapter3 = (Button)findViewById(R.id.button3);
        chapter4 = (Button)findViewById(R.id.button4);
        
        chapter5 = (Button)findViewById(R.id.button5);
        chapter6 = (Button)findViewById(R.id.button6);
        chapter7 = (Button)findViewById(R.id.button7);
        chapter8 = (Button)findViewById(R.id.button8);
 
        //intent that brought us here
        Intent i = getIntent();
        //get the data that came from that Intent
        Bundle b = i.getExtras();
        //extract out the levelKey value in the Bundle
        System.gc();
        // The launching intent must carry a String under "levelKey"; it is compared with exact,
        // case-sensitive equals, so any other spelling matches no branch.
        levelkey = b.getString("levelKey");
        // The title shows the raw key; if it matches none of the branches below, the buttons keep
        // their layout text and all eight stay visible.
        title.setText(levelkey);
        
        // Id ranges have no gaps or overlaps: across all sixteen topics, each id from 1 to 1163
        // belongs to exactly one chapter, and each topic starts right after the previous one ends
        // (Introduction ends at 130, Atomic Structure starts at 131). Keeping that means a changed
        // bound must move the neighbouring chapter's bound with it. Introduction has 15 ids, then
        // six chapters of 16, then 19 for chapter 8 (112 to 130), 130 in all.
        if(levelkey.equals("Introduction")){
        	chapter1.setText("Chapter 1   " + getScore(1,15));
        	chapter2.setText("Chapter 2   " + getScore(16,31));
        	chapter3.setText("Chapter 3   " + getScore(32, 47));
        	chapter4.setText("Chapter 4   " + getScore(48, 63));
        	chapter5.setText("Chapter 5   " + getScore(64, 79));
        	chapter6.setText("Chapter 6   " + getScore(80, 95));
        	chapter7.setText("Chapter 7   " + getScore(96, 111));
        	chapter8.setText("Chapter 8   " + getScore(112, 130));	
        }
        else if(levelkey.equals("Atomic Structure")){
        	// Atomic Structure: six chapters of 12 ids and two of 13, covering 131 to 228, 98 ids
        	// in all.
        	chapter1.setText("Chapter 1   " + getScore(131, 142));
        	chapter2.setText("Chapter 2   " + getScore(143, 154));
        	chapter3.setText("Chapter 3   " + getScore(155, 166));
        	chapter4.setText("Chapter 4   " + getScore(167, 178));
        	chapter5.setText("Chapter 5   " + getScore(179, 190));
        	chapter6.setText("Chapter 6   " + getScore(191, 202));
        	chapter7.setText("Chapter 7   " + getScore(203, 215));
        	chapter8.setText("Chapter 8   " + getScore(216, 228));	
        }
        else if (levelkey.equals("Periodic Table")){
        	// Periodic Table: 16 ids, then five chapters of 15, then two of 14, covering 229 to
        	// 347.
        	chapter1.setText("Chapter 1   " + getScore(229, 244));
        	chapter2.setText("Chapter 2   " + getScore(245, 259));
        	chapter3.setText("Chapter 3   " + getScore(260, 274));
        	chapter4.setText("Chapter 4   " + getScore(275, 289));
        	chapter5.setText("Chapter 5   " + getScore(290, 304));
        	chapter6.setText("Chapter 6   " + getScore(305, 319));
        	chapter7.setText("Chapter 7   " + getScore(320, 333));
        	chapter8.setText("Chapter 8   " + getScore(334, 347));
        }
        else if (levelkey.equals("Ionic Bonding")){
        	// Ionic Bonding has five chapters (11, 10, 10, 10 and 11 ids over 348 to 399); buttons
        	// 6 to 8 are set GONE, so they take no space in the layout.
        	chapter1.setText("Chapter 1   " + getScore(348, 358));
        	chapter2.setText("Chapter 2   " + getScore(359, 368));
        	chapter3.setText("Chapter 3   " + getScore(369, 378));
        	chapter4.setText("Chapter 4   " + getScore(379, 388));
        	chapter5.setText("Chapter 5   " + getScore(389, 399));
        	chapter6.setVisibility(View.GONE);
        	chapter7.setVisibility(View.GONE);
        	chapter8.setVisibility(View.GONE);
        }
        else if (levelkey.equals("Covalent Bonding")){
        	// Covalent Bonding: seven chapters of 11 ids and a last one of 12, over 400 to 488.
        	chapter1.setText("Chapter 1   " + getScore(400, 410));
        	chapter2.setText("Chapter 2   " + getScore(411, 421));
        	chapter3.setText("Chapter 3   " + getScore(422, 432));
        	chapter4.setText("Chapter 4   " + getScore(433, 443));
        	chapter5.setText("Chapter 5   " + getScore(444, 454));
        	chapter6.setText("Chapter 6   " + getScore(455, 465));
        	chapter7.setText("Chapter 7   " + getScore(466, 476));
        	chapter8.setText("Chapter 8   " + getScore(477, 488));
        }
        else if (levelkey.equals("Chemical Reactions")){
        	// Chemical Reactions: seven chapters of 19 and one of 20 over 489 to 641, so
        	// getScore(622, 641) returns "n/20".
        	chapter1.setText("Chapter 1   " + getScore(489, 507));
        	chapter2.setText("Chapter 2   " + getScore(508, 526));
        	chapter3.setText("Chapter 3   " + getScore(527, 545));
        	chapter4.setText("Chapter 4   " + getScore(546, 564));
        	chapter5.setText("Chapter 5   " + getScore(565, 583));
        	chapter6.setText("Chapter 6   " + getScore(584, 602));
        	chapter7.setText("Chapter 7   " + getScore(603, 621));
        	chapter8.setText("Chapter 8   " + getScore(622, 641));
        }
        else if (levelkey.equals("Moles")){
        	// Moles uses only three chapters (642 to 673: 11, 11 and 10 ids) and hides the other
        	// five.
        	chapter1.setText("Chapter 1   " + getScore(642, 652));
        	chapter2.setText("Chapter 2   " + getScore(653, 663));
        	chapter3.setText("Chapter 3   " + getScore(664, 673));
        	chapter4.setVisibility(View.GONE);
        	chapter5.setVisibility(View.GONE);
        	chapter6.setVisibility(View.GONE);
        	chapter7.setVisibility(View.GONE);
        	chapter8.setVisibility(View.GONE);
        }
        else if (levelkey.equals("Solutions")){
        	// Solutions: five chapters of 11 and a sixth of 13 (729 to 741); chapters 7 and 8 are
        	// hidden.
        	chapter1.setText("Chapter 1   " + getScore(674, 684));
        	chapter2.setText("Chapter 2   " + getScore(685, 695));
        	chapter3.setText("Chapter 3   " + getScore(696, 706));
        	chapter4.setText("Chapter 4   " + getScore(707, 717));
        	chapter5.setText("Chapter 5   " + getScore(718, 728));
        	chapter6.setText("Chapter 6   " + getScore(729, 741));
        	chapter7.setVisibility(View.GONE);
        	chapter8.setVisibility(View.GONE);
        }
        else if (levelkey.equals("Acids and Bases")){
        	// Acids and Bases: six chapters of 11 and a seventh of 13 over 742 to 820; only
        	// chapter 8 is hidden.
        	chapter1.setText("Chapter 1   " + getScore(742, 752));
        	chapter2.setText("Chapter 2   " + getScore(753, 763));
        	chapter3.setText("Chapter 3   " + getScore(764, 774));
        	chapter4.setText("Chapter 4   " + getScore(775, 785));
        	chapter5.setText("Chapter 5   " + getScore(786, 796));
        	chapter6.setText("Chapter 6   " + getScore(797, 807));
        	chapter7.setText("Chapter 7   " + getScore(808, 820));
        	chapter8.setVisibility(View.GONE);
        }
        else if (levelkey.equals("Gases")){
        	// Gases: seven even chapters of 10 ids, 821 to 890.
        	chapter1.setText("Chapter 1   " + getScore(821, 830));
        	chapter2.setText("Chapter 2   " + getScore(831, 840));
        	chapter3.setText("Chapter 3   " + getScore(841, 850));
        	chapter4.setText("Chapter 4   " + getScore(851, 860));
        	chapter5.setText("Chapter 5   " + getScore(861, 870));
        	chapter6.setText("Chapter 6   " + getScore(871, 880));
        	chapter7.setText("Chapter 7   " + getScore(881, 890));
        	chapter8.setVisibility(View.GONE);
        }
        else if (levelkey.equals("Thermodynamics")){
        	// Thermodynamics: 10, 10, 10, 9 and 9 ids over 891 to 938, with five chapters shown.
        	chapter1.setText("Chapter 1   " + getScore(891, 900));
        	chapter2.setText("Chapter 2   " + getScore(901, 910));
        	chapter3.setText("Chapter 3   " + getScore(911, 920));
        	chapter4.setText("Chapter 4   " + getScore(921, 929));
        	chapter5.setText("Chapter 5   " + getScore(930, 938));
        	chapter6.setVisibility(View.GONE);
        	chapter7.setVisibility(View.GONE);
        	chapter8.setVisibility(View.GONE);
        }
        else if (levelkey.equals("Kinetics")){
        	// Kinetics: three chapters of 8, 8 and 9 ids over 939 to 963.
        	chapter1.setText("Chapter 1   " + getScore(939, 946));
        	chapter2.setText("Chapter 2   " + getScore(947, 954));
        	chapter3.setText("Chapter 3   " + getScore(955, 963));
        	chapter4.setVisibility(View.GONE);
        	chapter5.setVisibility(View.GONE);
        	chapter6.setVisibility(View.GONE);
        	chapter7.setVisibility(View.GONE);
        	chapter8.setVisibility(View.GONE);
        }      
        else if (levelkey.equals("Electrochemistry")){
        	// Electrochemistry: four chapters of 9 and a fifth of 10, 964 to 1009.
        	chapter1.setText("Chapter 1   " + getScore(964, 972));
        	chapter2.setText("Chapter 2   " + getScore(973, 981));
        	chapter3.setText("Chapter 3   " + getScore(982, 990));
        	chapter4.setText("Chapter 4   " + getScore(991, 999));
        	chapter5.setText("Chapter 5   " + getScore(1000, 1009));   
        	chapter6.setVisibility(View.GONE);
        	chapter7.setVisibility(View.GONE);
        	chapter8.setVisibility(View.GONE);
        }
        else if (levelkey.equals("Nuclear")){
        	// Nuclear: four chapters of 8 ids, 1010 to 1041.
        	chapter1.setText("Chapter 1   " + getScore(1010, 1017));
        	chapter2.setText("Chapter 2   " + getScore(1018, 1025));
        	chapter3.setText("Chapter 3   " + getScore(1026, 1033));
        	chapter4.setText("Chapter 4   " + getScore(1034, 1041));  
        	chapter5.setVisibility(View.GONE);
        	chapter6.setVisibility(View.GONE);
        	chapter7.setVisibility(View.GONE);
        	chapter8.setVisibility(View.GONE);
        }
        else if (levelkey.equals("Organic")){
        	// Organic: seven chapters of 9 and an eighth of 15 (1105 to 1119).
        	chapter1.setText("Chapter 1   " + getScore(1042, 1050));
        	chapter2.setText("Chapter 2   " + getScore(1051, 1059));
        	chapter3.setText("Chapter 3   " + getScore(1060, 1068));
        	chapter4.setText("Chapter 4   " + getScore(1069, 1077));
        	chapter5.setText("Chapter 5   " + getScore(1078, 1086));
        	chapter6.setText("Chapter 6   " + getScore(1087, 1095));
        	chapter7.setText("Chapter 7   " + getScore(1096, 1104));
        	chapter8.setText("Chapter 8   " + getScore(1105, 1119));
        }
        else if (levelkey.equals("Trivia")){
        	// Trivia ends the sequence at 1163: three chapters of 10 and a fourth of 14 (1150 to
        	// 1163).
        	chapter1.setText("Chapter 1   " + getScore(1120, 1129));
        	chapter2.setText("Chapter 2   " + getScore(1130, 1139));
        	chapter3.setText("Chapter 3   " + getScore(1140, 1149));
        	chapter4.setText("Chapter 4   " + getScore(1150, 1163));
        	chapter5.setVisibility(View.GONE);
        	chapter6.setVisibility(View.GONE);
        	chapter7.setVisibility(View.GONE);
        	chapter8.setVisibility(View.GONE);
        }
        
   	}
	
	/**
	 * Sums the ints stored in "com.bribevel.scores" under the decimal id of each question
	 * from firstId to lastId inclusive. Ids with no entry add 0. The total is lastId - firstId + 1.
	 * For example, getScore(1, 15) reads keys "1" to "15" and returns "n/15". If firstId > lastId,
	 * the loop never runs and the result is "0/0".
	 */
	public String getScore(int firstId, int lastId){
		Integer num = 0;
		Integer totalQuestions = 0;
        // The file name must match the one the scores are written to; otherwise every key is
        // missing and each chapter shows 0.
        SharedPreferences scores = context.getSharedPreferences("com.bribevel.scores", Context.MODE_PRIVATE);

        	for(int i = firstId; i <= lastId; i++){
        		totalQuestions = totalQuestions + 1;
        		// Missing ids still raise the denominator, so an untouched Introduction chapter 8
        		// shows "0/19" rather than "0/0".
        		num = num + scores.getInt(Integer.toString(i), 0);
        	}
        	return Integer.toString(num) + "/" + Integer.toString(totalQuestions);
	}
	
	/**
	 * Sends the title text, which equals the incoming topic, under "LevelKey" (capital L, unlike
	 * the "levelKey" read in onCreate) and the chapter under "ChapterKey". Finishing removes this
	 * screen from the back stack, so leaving the flash cards does not return here.
	 */
	public void goToChapter1(View v){
		
        //haptic feedback
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		
		final Intent nextLevelIntent = new Intent(this, GenChemFlashCard.class);
		// title.getText() is a CharSequence, so the extra is stored as a CharSequence holding the
		// topic name.
		nextLevelIntent.putExtra("LevelKey", title.getText());
		nextLevelIntent.putExtra("ChapterKey", "Chapter1");
		        
		startActivity(nextLevelIntent);
		finish();
		
	}
	/**
	 * Same as goToChapter1 except that "Chapter2" is sent as the chapter.
	 */
	public void goToChapter2(View v){
		
        //haptic feedback
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		
		final Intent nextLevelIntent = new Intent(this, GenChemFlashCard.class);
		nextLevelIntent.putExtra("LevelKey", title.getText());
		nextLevelIntent.putExtra("ChapterKey", "Chapter2");
		        
		startActivity(nextLevelIntent);
		finish();
		
	}
	/**
	 * Same as goToChapter1 except that "Chapter3" is sent as the chapter.
	 */
	public void goToChapter3(View v){
		
        //haptic feedback
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		
		final Intent nextLevelIntent = new Intent(this, GenChemFlashCard.class);
		nextLevelIntent.putExtra("LevelKey", title.getText());
		nextLevelIntent.putExtra("ChapterKey", "Chapter3");
		        
		startActivity(nextLevelIntent);
		finish();
		
	}
	/**
	 * Same as goToChapter1 except that "Chapter4" is sent as the chapter.
	 */
	public void goToChapter4(View v){
		
        //haptic feedback
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		
		final Intent nextLevelIntent = new Intent(this, GenChemFlashCard.class);
		nextLevelIntent.putExtra("LevelKey", title.getText());
		nextLevelIntent.putExtra("ChapterKey", "Chapter4");
		        
		startActivity(nextLevelIntent);
		finish();
		
	}
	/**
	 * Same as goToChapter1 except that "Chapter5" is sent as the chapter.
	 */
	public void goToChapter5(View v){
		
        //haptic feedback
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		
		final Intent nextLevelIntent = new Intent(this, GenChemFlashCard.class);
		nextLevelIntent.putExtra("LevelKey", title.getText());
		nextLevelIntent.putExtra("ChapterKey", "Chapter5");
		        
		startActivity(nextLevelIntent);
		finish();
		
	}
	/**
	 * Same as goToChapter1 except that "Chapter6" is sent as the chapter.
	 */
	public void goToChapter6(View v){
		
        //haptic feedback
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		
		final Intent nextLevelIntent = new Intent(this, GenChemFlashCard.class);
		nextLevelIntent.putExtra("LevelKey", title.getText());
		nextLevelIntent.putExtra("ChapterKey", "Chapter6");
		        
		startActivity(nextLevelIntent);
		finish();
		
	}
	/**
	 * Same as goToChapter1 except that "Chapter7" is sent as the chapter.
	 */
	public void goToChapter7(View v){
		
        //haptic feedback
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		
		final Intent nextLevelIntent = new Intent(this, GenChemFlashCard.class);
		nextLevelIntent.putExtra("LevelKey", title.getText());
		nextLevelIntent.putExtra("ChapterKey", "Chapter7");
		        
		startActivity(nextLevelIntent);
		finish();
		
	}
	/**
	 * Same as goToChapter1 except that "Chapter8" is sent as the chapter.
	 */
	public void goToChapter8(View v){
		
        //haptic feedback
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		
		final Intent nextLevelIntent = new Intent(this, GenChemFlashCard.class);
		nextLevelIntent.putExtra("LevelKey", title.getText());
		nextLevelIntent.putExtra("ChapterKey", "Chapter8");
		        
		startActivity(nextLevelIntent);
		finish();
		
	}
	
	   /**
	    * Back does not call super; it opens GenChemMenu with an explicit intent and finishes, so
	    * back always lands on GenChemMenu, whichever screen started this one.
	    */
	   @Override
	    public void onBackPressed() {
		   System.gc();
	    	final Intent mainMenuIntent = new Intent(this, GenChemMenu.class);
	        startActivity(mainMenuIntent);
	        finish();
	    }
	   
}
