/*
 * Runs a two-choice quiz over one contiguous block of question ids, chosen from the level and
 * chapter strings in the launching intent. onCreate turns level and chapter into a first and last
 * id and shows the first card from DataBaseHelper. Each tap handler goes through checkAnswer,
 * which stores 1 or 0 under the id, moves questionNumber on, and starts an 800 ms timer. When the
 * timer ends it either loads the next card or, once the block is past its end, totals the block's
 * stored scores into a dialog that leads to GenChemContents. The answerTimer field is the gate
 * between these steps: taps are ignored while it is non-null, and leaving the screen cancels it.
 */
package com.bribevel.chemistrylab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.IOException;
import java.util.Random;

/**
 * Shows one question card at a time for a chosen level and chapter and records each answer in the
 * "com.bribevel.scores" preferences, keyed by the question id as a string: 1 for right, 0
 * for wrong.
 */
public class GenChemFlashCard extends Activity {
	
	/**
	 * Kept as a field so the anonymous timer and click listener can reach the activity, since this
	 * inside them means the inner object.
	 */
	Context context = this;
	TextView questionView, answerView1, answerView2; 
	DataBaseHelper dbHelper;
	String level, chapter;
	/**
	 * Id of the card on screen. checkAnswer increments it before the pause starts, so while the
	 * timer runs it already holds the next id.
	 */
	Integer questionNumber; 
	/**
	 * Snapshot of the block's first id, taken because questionNumber moves on. The end-of-block
	 * total sums from here.
	 */
	Integer questionNumberStart; 
	/**
	 * Inclusive last id of the block; the timer compares questionNumber against it to decide
	 * between next card and summary.
	 */
	Integer lastQuestion;
	/**
	 * Delay timer that is running after an answer, or null when the card accepts an answer.
	 */
	CountDownTimer answerTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.genchemflashcard);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
	    questionView = (TextView) findViewById(R.id.questionView);
	    answerView1 = (TextView) findViewById(R.id.answerView1);
	    answerView2 = (TextView) findViewById(R.id.answerView2);
	    System.gc();
	    Bundle extras = getIntent().getExtras();
	    // Both extras must be present: level and chapter are compared with equals below, so a
	    // missing string would throw there.
	    level = extras.getString("LevelKey");
	    chapter = extras.getString("ChapterKey");
	    Log.d("******level**=", level);
	    Log.d("********chapter**=", chapter);
	    dbHelper = new DataBaseHelper (this);   				
		// The database has to be prepared before the first getQuestion call. An IOException is
		// only printed, and onCreate carries on.
		try {
		    dbHelper.createDataBase();				
		} catch (IOException e) {
		    e.printStackTrace();
		}	    
		
		
			// Each block starts one past the previous block's end, so the blocks tile ids 1 to
			// 1163 with no gap or overlap, the same span GenChemMenu.getScore sums for overall
			// progress. Growing one chapter means shifting every later block. The level strings
			// are the same ones GenChemMenu sends under levelKey.
			if (level.equals("Introduction")) {
			    if (chapter.equals("Chapter1")) {
			    	 // Range is inclusive: 1 to 15 is 15 cards, while Chapter2's 16 to 31 is 16.
			    	 questionNumber = 1;
			    	 lastQuestion= 15;
			    } else if (chapter.equals("Chapter2")) {
			    	 questionNumber = 16;
			    	 lastQuestion= 31;
			    } else if (chapter.equals("Chapter3")) {
			    	 questionNumber = 32;
			    	 lastQuestion= 47;
			    } else if (chapter.equals("Chapter4")) {
			    	 questionNumber = 48;
			    	 lastQuestion= 63;
			    } else if (chapter.equals("Chapter5")) {
			    	 questionNumber = 64;
			    	 lastQuestion= 79;
			    } else if (chapter.equals("Chapter6")) {
			    	 questionNumber = 80;
			    	 lastQuestion= 95;
			    } else if (chapter.equals("Chapter7")) {
			    	 questionNumber = 96;
			    	 lastQuestion= 111;
			    } else if (chapter.equals("Chapter8")) {
			    	 // Longer than its siblings: 112 to 130 is 19 cards.
			    	 questionNumber = 112;
			    	 lastQuestion= 130;			      
				}   
			} else if (level.equals("Atomic Structure")) {
				Log.d("**atomic structure if", "selected");
				if (chapter.equals("Chapter1")) {
			    	 questionNumber = 131;
			    	 lastQuestion = 142;
			    } else if (chapter.equals("Chapter2")) {
			    	 questionNumber = 143;
			    	 lastQuestion = 154; 
			    } else if (chapter.equals("Chapter3")) {
			    	 questionNumber = 155;
			    	 lastQuestion = 166;
			    } else if (chapter.equals("Chapter4")) {
			    	 questionNumber = 167;
			    	 lastQuestion = 178;
			    } else if (chapter.equals("Chapter5")) {
			    	 questionNumber = 179;
			    	 lastQuestion = 190;
			    } else if (chapter.equals("Chapter6")) {
			    	 questionNumber = 191;
			    	 lastQuestion = 202;
			    } else if (chapter.equals("Chapter7")) {
			    	 questionNumber = 203;
			    	 // 203 to 215 is 13 cards, one more than this level's other chapters.
			    	 lastQuestion = 215;
			    } else if (chapter.equals("Chapter8")) {
			    	 questionNumber = 216;
			    	 lastQuestion= 228;
				}			   
			} else if (level.equals("Periodic Table")) {
				if (chapter.equals("Chapter1")) {
			    	 questionNumber = 229;
			    	 lastQuestion= 244;
			    } else if (chapter.equals("Chapter2")) {
			    	 questionNumber = 245;
			    	 lastQuestion= 259;
			    } else if (chapter.equals("Chapter3")) {
			    	 questionNumber = 260;
			    	 lastQuestion= 274;
			    } else if (chapter.equals("Chapter4")) {
			    	 questionNumber = 275;
			    	 lastQuestion= 289;
			    } else if (chapter.equals("Chapter5")) {
			    	 questionNumber = 290;
			    	 lastQuestion= 304;
			    } else if (chapter.equals("Chapter6")) {
			    	 questionNumber = 305;
			    	 lastQuestion= 319;
			    } else if (chapter.equals("Chapter7")) {
			    	 questionNumber = 320;
			    	 lastQuestion= 333;
			    } else if (chapter.equals("Chapter8")) {
			    	 questionNumber = 334;
					 lastQuestion = 347;
				}					
			} else if (level.equals("Ionic Bonding")) {
				if (chapter.equals("Chapter1")) {
			    	 questionNumber = 348;
			    	 lastQuestion= 358;
			    } else if (chapter.equals("Chapter2")) {
			    	 questionNumber = 359;
			    	 lastQuestion= 368;
			    } else if (chapter.equals("Chapter3")) {
			    	 questionNumber = 369;
			    	 lastQuestion= 378;
			    } else if (chapter.equals("Chapter4")) {
			    	 questionNumber = 379;
			    	 lastQuestion= 388;
			    } else if (chapter.equals("Chapter5")) {
			    	 questionNumber = 389;
			    	 lastQuestion= 399;
				}				
			} else if (level.equals("Covalent Bonding")) {
				if (chapter.equals("Chapter1")) {
			    	 questionNumber = 400;
			    	 lastQuestion= 410;
			    } else if (chapter.equals("Chapter2")) {
			    	 questionNumber = 411;
			    	 lastQuestion= 421;
			    } else if (chapter.equals("Chapter3")) {
			    	 questionNumber = 422;
			    	 lastQuestion= 432;
			    } else if (chapter.equals("Chapter4")) {
			    	 questionNumber = 433;
			    	 lastQuestion= 443;
			    } else if (chapter.equals("Chapter5")) {
			    	 questionNumber = 444;
			    	 lastQuestion= 454;
			    } else if (chapter.equals("Chapter6")) {
			    	 questionNumber = 455;
			    	 lastQuestion= 465;
			    } else if (chapter.equals("Chapter7")) {
			    	 questionNumber = 466;
			    	 lastQuestion= 476;
			    } else if (chapter.equals("Chapter8")) {
			    	 questionNumber = 477;
					 lastQuestion = 488;
				}
			} else if (level.equals("Chemical Reactions")) {
				if (chapter.equals("Chapter1")) {
			    	 questionNumber = 489;
			    	 lastQuestion= 507;
			    } else if (chapter.equals("Chapter2")) {
			    	 questionNumber = 508;
			    	 lastQuestion= 526;
			    } else if (chapter.equals("Chapter3")) {
			    	 questionNumber = 527;
			    	 lastQuestion= 545;
			    } else if (chapter.equals("Chapter4")) {
			    	 questionNumber = 546;
			    	 lastQuestion= 564;
			    } else if (chapter.equals("Chapter5")) {
			    	 questionNumber = 565;
			    	 lastQuestion= 583;
			    } else if (chapter.equals("Chapter6")) {
			    	 questionNumber = 584;
			    	 lastQuestion= 602;
			    } else if (chapter.equals("Chapter7")) {
			    	 questionNumber = 603;
			    	 lastQuestion= 621;
			    } else if (chapter.equals("Chapter8")) {
			    	 questionNumber = 622;
					 lastQuestion = 641;
			    }
			} else if (level.equals("Moles")) {
				// This level has only three chapters, so a chapter outside Chapter1 to Chapter3
				// matches nothing here.
				if (chapter.equals("Chapter1")) {
			    	 questionNumber = 642;
			    	 lastQuestion= 652;
			    } else if (chapter.equals("Chapter2")) {
			    	 questionNumber = 653;
			    	 lastQuestion= 663;
			    } else if (chapter.equals("Chapter3")) {
			    	 questionNumber = 664;
			    	 lastQuestion= 673;			    
				}		
			} else if (level.equals("Solutions")) {
				if (chapter.equals("Chapter1")) {
			    	 questionNumber = 674;
			    	 lastQuestion= 684;
			    } else if (chapter.equals("Chapter2")) {
			    	 questionNumber = 685;
			    	 lastQuestion= 695;
			    } else if (chapter.equals("Chapter3")) {
			    	 questionNumber = 696;
			    	 lastQuestion= 706;
			    } else if (chapter.equals("Chapter4")) {
			    	 questionNumber = 707;
			    	 lastQuestion= 717;
			    } else if (chapter.equals("Chapter5")) {
			    	 questionNumber = 718;
			    	 lastQuestion= 728;
			    } else if (chapter.equals("Chapter6")) {
			    	 questionNumber = 729;
					 lastQuestion = 741;			    
				}		
			} else if (level.equals("Acids and Bases")) {
				if (chapter.equals("Chapter1")) {
			    	 questionNumber = 742;
			    	 lastQuestion= 752;
			    } else if (chapter.equals("Chapter2")) {
			    	 questionNumber = 753;
			    	 lastQuestion= 763;
			    } else if (chapter.equals("Chapter3")) {
			    	 questionNumber = 764;
			    	 lastQuestion= 774;
			    } else if (chapter.equals("Chapter4")) {
			    	 questionNumber = 775;
			    	 lastQuestion= 785;
			    } else if (chapter.equals("Chapter5")) {
			    	 questionNumber = 786;
			    	 lastQuestion= 796;
			    } else if (chapter.equals("Chapter6")) {
			    	 questionNumber = 797;
					 lastQuestion = 807;
			    } else if (chapter.equals("Chapter7")) {
			    	 questionNumber = 808;
					 lastQuestion = 820;
				}
			} else if (level.equals("Gases")) {
				if (chapter.equals("Chapter1")) {
			    	 questionNumber = 821;
			    	 lastQuestion= 830;
			    } else if (chapter.equals("Chapter2")) {
			    	 questionNumber = 831;
			    	 lastQuestion= 840;
			    } else if (chapter.equals("Chapter3")) {
			    	 questionNumber = 841;
			    	 lastQuestion= 850;
			    } else if (chapter.equals("Chapter4")) {
			    	 questionNumber = 851;
			    	 lastQuestion= 860;
			    } else if (chapter.equals("Chapter5")) {
			    	 questionNumber = 861;
			    	 lastQuestion= 870;
			    } else if (chapter.equals("Chapter6")) {
			    	 questionNumber = 871;
					 lastQuestion = 880;
			    } else if (chapter.equals("Chapter7")) {
			    	 questionNumber = 881;
				 	 lastQuestion = 890;			    
				}		
			} else if (level.equals("Thermodynamics")) {
				if (chapter.equals("Chapter1")) {
			    	 questionNumber = 891;
			    	 lastQuestion= 900;
			    } else if (chapter.equals("Chapter2")) {
			    	 questionNumber = 901;
			    	 lastQuestion= 910;
			    } else if (chapter.equals("Chapter3")) {
			    	 questionNumber = 911;
			    	 lastQuestion= 920;
			    } else if (chapter.equals("Chapter4")) {
			    	 questionNumber = 921;
			    	 lastQuestion= 929;
			    } else if (chapter.equals("Chapter5")) {
			    	 questionNumber = 930;
				 	 lastQuestion = 938;			    
				}		
			} else if (level.equals("Kinetics")) {
				// Kinetics also stops at Chapter3, ending at 963.
				if (chapter.equals("Chapter1")) {
			    	 questionNumber = 939;
			    	 lastQuestion= 946;
			    } else if (chapter.equals("Chapter2")) {
			    	 questionNumber = 947;
			    	 lastQuestion= 954;
			    } else if (chapter.equals("Chapter3")) {
			    	 questionNumber = 955;
			    	 lastQuestion= 963;
			    }
			} else if (level.equals("Electrochemistry")) {
				if (chapter.equals("Chapter1")) {
			    	 questionNumber = 964;
			    	 lastQuestion= 972;
			    } else if (chapter.equals("Chapter2")) {
			    	 questionNumber = 973;
			    	 lastQuestion= 981;
			    } else if (chapter.equals("Chapter3")) {
			    	 questionNumber = 982;
			    	 lastQuestion= 990;
			    } else if (chapter.equals("Chapter4")) {
			    	 questionNumber = 991;
			    	 lastQuestion= 999;
			    } else if (chapter.equals("Chapter5")) {
			    	 questionNumber = 1000;
			    	 lastQuestion= 1009;
			    }
			} else if (level.equals("Nuclear")) {
				if (chapter.equals("Chapter1")) {
			    	 questionNumber = 1010;
			    	 lastQuestion= 1017;
			    } else if (chapter.equals("Chapter2")) {
			    	 questionNumber = 1018;
			    	 lastQuestion= 1025;
			    } else if (chapter.equals("Chapter3")) {
			    	 questionNumber = 1026;
			    	 lastQuestion= 1033;
			    } else if (chapter.equals("Chapter4")) {
			    	 questionNumber = 1034;
				 	 lastQuestion = 1041;			    
				}		
			} else if (level.equals("Organic")) {
				if (chapter.equals("Chapter1")) {
			    	 questionNumber = 1042;
			    	 lastQuestion= 1050;
			    } else if (chapter.equals("Chapter2")) {
			    	 questionNumber = 1051;			    	 
			    	 lastQuestion= 1059;
			    } else if (chapter.equals("Chapter3")) {
			    	 questionNumber = 1060;			    	 
			    	 lastQuestion= 1068;
			    } else if (chapter.equals("Chapter4")) {
			    	 questionNumber = 1069;			    	 
			    	 lastQuestion= 1077;
			    } else if (chapter.equals("Chapter5")) {
			    	 questionNumber = 1078;			    	 
			    	 lastQuestion= 1086;
			    } else if (chapter.equals("Chapter6")) {
			    	 questionNumber = 1087;			    	 
			    	 lastQuestion= 1095;
			    } else if (chapter.equals("Chapter7")) {
			    	 questionNumber = 1096;			    	 
			    	 lastQuestion= 1104;
			    } else if (chapter.equals("Chapter8")) {
			    	 // Organic's last chapter spans 1105 to 1119, 15 cards against 9 for its
			    	 // others.
			    	 questionNumber = 1105;			    	 
					 lastQuestion = 1119;			    
			    }
			} else if (level.equals("Trivia")) {
				if (chapter.equals("Chapter1")) {
			    	 questionNumber = 1120;
			    	 lastQuestion= 1129;
			    } else if (chapter.equals("Chapter2")) {
			    	 questionNumber = 1130;
			    	 lastQuestion= 1139;
			    } else if (chapter.equals("Chapter3")) {
			    	 questionNumber = 1140;
			    	 lastQuestion= 1149;
			    } else if (chapter.equals("Chapter4")) {
			    	 // Ends at 1163, the highest id in any block.
			    	 questionNumber = 1150;
				 	 lastQuestion = 1163;			    
				}		
			} 
	 
	    // Both questionNumber and questionNumberStart now hold the block's first id.
	    questionNumberStart = questionNumber;	    
	    // Ids are passed to the helper as decimal strings.
	    Question newFlashCard = dbHelper.getQuestion(Integer.toString(questionNumberStart));
	    // Card text goes through Html.fromHtml, so the stored question and answers may carry
	    // markup.
	    questionView.setText(Html.fromHtml(newFlashCard.getQuestion()));
	    answerView1.setText(Html.fromHtml(newFlashCard.getAnswer1()));
	    answerView2.setText(Html.fromHtml(newFlashCard.getAnswer2()));
	    
	}
	
	/**
	 * Handler for the first answer. The guard drops taps during the pause, so one card cannot be
	 * scored twice or questionNumber advanced twice. Only the tapped answer is coloured.
	 */
	public void checkAnswer1(View view){
		if (answerTimer != null) return;
		if(checkAnswer(1)){
			answerView1.setTextColor(Color.GREEN);
		} else {
			answerView1.setTextColor(Color.RED);
		}
	}
	/**
	 * Mirror of checkAnswer1 for the second answer.
	 */
	public void checkAnswer2(View view){
		if (answerTimer != null) return;
		if(checkAnswer(2)){
			answerView2.setTextColor(Color.GREEN);
		} else {
			answerView2.setTextColor(Color.RED);
		}
	}
	/**
	 * Reloads the current card to get its correct choice, records the result, advances to the next
	 * id and schedules the follow-up. It returns at once, so the caller colours the tapped answer
	 * while the old card stays visible for the pause.
	 */
	public Boolean checkAnswer(Integer answer){
	    Boolean isRight;
	    Question currentFlashCard = dbHelper.getQuestion(Integer.toString(questionNumber));
	    Integer correctAnswer = Integer.valueOf(currentFlashCard.getCorrectNumber());
	    if(correctAnswer == answer){	    	
	    	isRight = true;
	    	// The write replaces any earlier result for this id, so the block total reflects the
	    	// latest attempt at each card. commit writes synchronously, and the summary later
	    	// reads the same file.
	    	SharedPreferences mPrefs=getSharedPreferences("com.bribevel.scores",MODE_PRIVATE);
			 SharedPreferences.Editor ed = mPrefs.edit();
			 ed.putInt(Integer.toString(questionNumber),1);
			 ed.commit();
	    } else {
	    	isRight = false;	 
	    	SharedPreferences mPrefs=getSharedPreferences("com.bribevel.scores",MODE_PRIVATE);
			 SharedPreferences.Editor ed = mPrefs.edit();
			 ed.putInt(Integer.toString(questionNumber),0);
			 ed.commit();
	    }
	    // Example: answering id 15 in Introduction Chapter1 makes this 16, which is past
	    // lastQuestion 15, so onFinish takes the summary branch.
	    questionNumber++;
	    // Equal interval and total with an empty onTick make this a single 800 ms delay. Assigning
	    // answerTimer closes the tap gate until onFinish reopens it.
	    answerTimer = new CountDownTimer(800, 800) {
	    	public void onTick(long millisUntilFinished) {}
		    	public void onFinish() {
		    	// answerTimer is cleared only on this branch. After the last card the gate stays
		    	// closed, so answer taps do nothing while the summary dialog is up.
		    	if(questionNumber <= lastQuestion ){ 
		    		answerTimer = null;
		    		// Colours go back to black before the next card is shown, undoing the green or
		    		// red from the last tap.
		    		answerView1.setTextColor(Color.BLACK);
		    		answerView2.setTextColor(Color.BLACK);
			    	Question currentFlashCard = dbHelper.getQuestion(Integer.toString(questionNumber));
				    questionView.setText(Html.fromHtml(currentFlashCard.getQuestion()));
				    answerView1.setText(Html.fromHtml(currentFlashCard.getAnswer1()));
				    answerView2.setText(Html.fromHtml(currentFlashCard.getAnswer2()));
		    	} else {
		    	// Every id in the block adds one to the divisor, and an id never answered reads as
		    	// 0. Example: Introduction Chapter1 with 12 ids stored as 1 shows 12 out of 15.
		    	// Both doubles are rounded only for display.
		    	double dividor = 0;
		    	double scoreCount = 0;
		    	SharedPreferences mPrefs=context.getSharedPreferences("com.bribevel.scores",MODE_PRIVATE);	
		    	for (int i = questionNumberStart; i <= lastQuestion; i++){
	    		dividor++;
	    		scoreCount = scoreCount + mPrefs.getInt(Integer.toString(i), 0);
		    	}
		    	// Built with the context field because this here is the timer.
		    	final Dialog dialog = new Dialog(context);
				dialog.setContentView(R.layout.menutoast);
				TextView textView = (TextView) dialog.findViewById(R.id.toasttextView);
				ImageButton clipboard = (ImageButton) dialog.findViewById(R.id.clipboardimageView);
				// A transparent background and no dimming let the dialog's own layout show over
				// the card.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				// The button is the only way on from the summary. It reopens the chapter list for
				// the same level, using the lower-case levelKey extra that GenChemMenu also uses,
				// and finishes this activity.
				clipboard.setOnClickListener(new OnClickListener() {
					public void onClick(View arg0) {
						dialog.dismiss();
						System.gc();
						Intent intent = new Intent(context, GenChemContents.class);
						//gotta pass the info through the intent...
						intent.putExtra("levelKey", level);
						startActivity(intent);
						finish();
					}
				});
				dialog.show();	
		    	Random rand = new Random();
				// nextInt(10) gives 0 to 9, one index per message in the ten-entry array below.
				int r = rand.nextInt(10);
				String myMessage[]= new String[10];
		    	myMessage[0] = "Good work!";
		    	myMessage[1] = "Way to go!"; 
		    	myMessage[2] = "Nice job!";
		    	myMessage[3] = "Awesome!";
		    	myMessage[4] = "You're getting good at this!";
		    	myMessage[5] = "You're doing great!";
		    	myMessage[6] = "Keep it up!";
		    	myMessage[7] = "Great!";
		    	myMessage[8] = "Nice!";
		    	myMessage[9] = "You're an ace!";
				textView.setText(Html.fromHtml(myMessage[r]  + "<br><br>Score:<br><br>" + Math.round(scoreCount) + " out of " + Math.round(dividor) + "<br><br><br>Continue &#10140"));
		    	}	        
		      }
		   }.start();
		  return isRight;
		  }

	@Override
	public void onBackPressed() {
		// Cancelling stops a pending onFinish from loading a card or opening a dialog after the
		// user has left. Back leads explicitly to GenChemMenu, not to whatever screen lies below.
		if (answerTimer != null) answerTimer.cancel();
		System.gc();
	    Intent i2 = new Intent(this, GenChemMenu.class);
		startActivity(i2);
		finish();    
    }

	@Override
	protected void onDestroy() {
		// Same cancellation for any other way the activity ends, so the timer never fires against
		// a destroyed activity.
		if (answerTimer != null) answerTimer.cancel();
		super.onDestroy();
	}
}
