/*
 * Runs a step-by-step reaction puzzle: the player taps pieces of a drawn mechanism on a grid of 27
 * image buttons, two taps per step, across six step states. onClick scores each tap into the
 * shared counters check, multiCorrect1 and multiCorrect2, based on which step flag is set. It then
 * calls checkIfRight. That method either rejects the pair, resetting images, counting a strike and
 * flashing a mark or hint through animateWrong, or advances to the next flag and slides pieces
 * with ObjectAnimator. Reaching the sixth flag calls animateComplete, which locks the board, saves
 * a 1–3 star score from the strike count and reveals the exit controls. Each exit starts another
 * activity and finishes this one.
 */
package com.bribevel.chemistrylab.L102;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevel.chemistrylab.Dp2px;
import com.bribevel.chemistrylab.FlashCard;
import com.bribevel.chemistrylab.MainMenu;
import com.bribevel.chemistrylab.R;

public class LCL37 extends Activity implements View.OnClickListener {
    /**
     * Layout ids of the puzzle buttons in index order. Every hard-coded index in onClick,
     * checkIfRight and resetStaticPics is a position in this array, so b15 is mButtons[15].
     * Inserting or reordering an entry shifts the meaning of each of those indices.
     */
    private final int[] idArray = {R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b10, R.id.b11, R.id.b12, R.id.b13, R.id.b14, R.id.b15, R.id.b16, R.id.b17, R.id.b18, R.id.b19,
            R.id.b20, R.id.b21, R.id.b22, R.id.b23, R.id.b24, R.id.b25, R.id.b26};
    /**
     * Sized from idArray and filled in onCreate. Every other method indexes it directly, so it
     * must be populated before any tap or reset runs.
     */
    private ImageButton[] mButtons = new ImageButton[idArray.length];
    /**
     * stars1, stars2 and stars3 are the score images shown by animateComplete. wrong is the mark
     * that animateWrong fades after a rejected pair.
     */
    ImageView stars1, stars2, stars3, wrong;
    DrawerLayout mDrawerLayout;
    /**
     * These result controls become visible only in animateComplete.
     */
    ImageButton menu, next, replay;
    /**
     * check totals the weights of taps in the current step: 1 per correct piece, 3 per wrong
     * piece, 0 for the plus button. multiCorrect1 and multiCorrect2 count correct taps from each
     * of the step's two answer groups, and a step needs one tap from each. strikes counts rejected
     * pairs over the whole run and sets the stars. wrongTries counts rejections within one step.
     * These are boxed Integers; comparing them with == against int literals unboxes them.
     */
    public Integer picSelected = 0, check = 0, strikes = 0, multiCorrect1 = 0, multiCorrect2 = 0, wrongTries = 0;
    /**
     * Exactly one flag is true at a time: the start state sets only step1, and every advance in
     * checkIfRight writes all six. The flag selects both how onClick weights a tap and which pair
     * of branches in checkIfRight applies.
     */
    public Boolean step1 = true, step2 = false, step3 = false, step4 = false, step5 = false, step6 = false;


    /**
     * Wires every puzzle button to this activity, looks up the overlay and control views, tints
     * the drawer scrim, and shrinks the buttons on narrow screens. Each lookup expects its id to
     * exist in R.layout.lcl37, because the result is used immediately.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, since they search this
        // layout.
        setContentView(R.layout.lcl37);

        for (int i = 0; i < idArray.length; i++) {
            mButtons[i] = (ImageButton) findViewById(idArray[i]);
            // The activity is the single listener for all 27 buttons, so onClick tells them apart
            // by view id.
            mButtons[i].setOnClickListener(this);
        }
        wrong = (ImageView) findViewById(R.id.wrong);
        stars1 = (ImageView) findViewById(R.id.stars1);
        stars2 = (ImageView) findViewById(R.id.stars2);
        stars3 = (ImageView) findViewById(R.id.stars3);
        menu = (ImageButton) findViewById(R.id.menu);
        next = (ImageButton) findViewById(R.id.next);
        replay = (ImageButton) findViewById(R.id.replay);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Sets the color the drawer layout paints over the content while a drawer is open.
        mDrawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.slideoutcolor));


        //Scale the buttons down on screens narrower than 360dp
        Resources resources = this.getResources();
        Configuration config = resources.getConfiguration();
        // Ratio of the device's smallest width to 360dp. For example, a 320dp device gives 320 /
        // 360 ≈ 0.889.
        double scale = config.smallestScreenWidthDp / 360.0;
        // Only shrinks: at 360dp or wider the ratio is at least 1 and the buttons keep their
        // layout size.
        if (scale < 1.0) {
            for (int i = 0; i < idArray.length; i++) {
                int height = mButtons[i].getMaxHeight();
                // Scales each button's maximum height and rounds to whole pixels. A 120px maximum
                // becomes round(120 × 0.889) = 107px on a 320dp device.
                mButtons[i].setMaxHeight((int) Math.round(height * scale));
            }
        }
    }


    /**
     * Scores one tap. Each button case stores its highlighted drawable in picSelected and shows
     * the highlight on the tapped button. It adds the tap's weight for the current step to check
     * (1 if the piece is one of the step's answers, 3 otherwise), then calls checkIfRight, so the
     * running pair is judged after every tap.
     */
    @Override
    public void onClick(View v) {
        // Gives the same key-press vibration used by replay, next and mainMenu.
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        int id = v.getId();
        switch (id) {
            // b0 is correct only in step4, where it joins b10 and b12 in the multiCorrect2 group.
            // Every other step scores it as a wrong piece worth 3.
            case R.id.b0:
                // picSelected is overwritten on each tap and only chooses the highlighted picture.
                // It plays no part in scoring.
                picSelected = R.drawable.hydrogenselected;
                if (step1) {
                    check = check + 3;
                    // The highlight stays until checkIfRight redraws the board, which happens only
                    // when a pair is accepted or rejected.
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[0].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b1 is never an answer. Each step adds 3, so pairing it with any other scored piece
            // yields check 4 or 6 and a rejection.
            case R.id.b1:
                picSelected = R.drawable.singlebondhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[1].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b2 is never an answer; each step scores it 3, like b1.
            case R.id.b2:
                picSelected = R.drawable.carbonselected;
                if (step1) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[2].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b3 is the step5 answer in the multiCorrect2 group, paired with b11. Once step5
            // succeeds, checkIfRight redraws it as a double bond.
            case R.id.b3:
                picSelected = R.drawable.singlebondhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[3].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b4 is never an answer. Its position is where the plus button slides when step3
            // succeeds.
            case R.id.b4:
                picSelected = R.drawable.carbonselected;
                if (step1) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[4].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b5 is never an answer; each step scores it 3.
            case R.id.b5:
                picSelected = R.drawable.singlebondhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[5].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b6 is never an answer; each step scores it 3.
            case R.id.b6:
                picSelected = R.drawable.ch2selected;
                if (step1) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[6].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b7 is never an answer; each step scores it 3.
            case R.id.b7:
                picSelected = R.drawable.singlebondhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[7].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b8 is never an answer; each step scores it 3.
            case R.id.b8:
                picSelected = R.drawable.ch3selected;
                if (step1) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[8].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b9 is never an answer; each step scores it 3.
            case R.id.b9:
                picSelected = R.drawable.singlebondverticalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[9].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b10 is a step4 multiCorrect2 answer. Tapping two of b0, b10 and b12 raises
            // multiCorrect2 to 2, which is rejected even though check is then 2.
            case R.id.b10:
                picSelected = R.drawable.hydrogenselected;
                if (step1) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[10].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b11 is the step5 multiCorrect1 answer. checkIfRight hides it once step5 succeeds.
            case R.id.b11:
                picSelected = R.drawable.singlebondverticalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[11].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b12 is a step4 multiCorrect2 answer. It is also the button that slides beside b19
            // when step4 succeeds.
            case R.id.b12:
                picSelected = R.drawable.hydrogenselected;
                if (step1) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[12].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b13 is the step3 multiCorrect1 answer. Its base image changes from a double to a
            // single vertical bond after step3, so steps 4 and 5 highlight it with the single-bond
            // picture instead of picSelected.
            case R.id.b13:
                picSelected = R.drawable.doublebondverticalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[13].setImageResource(R.drawable.singlebondverticalselected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[13].setImageResource(R.drawable.singlebondverticalselected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[13].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b14 is the step3 multiCorrect2 answer, paired with b13, and is wrong in every other
            // step.
            case R.id.b14:
                picSelected = R.drawable.oxygenselected;
                if (step1) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[14].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b15 is one of the three step1 multiCorrect1 answers, with b16 and b17. From step2 on
            // its base image is a horizontal single bond, so steps 2 to 5 highlight it with that
            // picture.
            case R.id.b15:
                picSelected = R.drawable.lonepairverticalselected;
                if (step1) {
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[15].setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[15].setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[15].setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[15].setImageResource(R.drawable.singlebondhorizontalselected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[15].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b16 is a step1 multiCorrect1 answer. checkIfRight sets it visible when step3
            // succeeds.
            case R.id.b16:
                picSelected = R.drawable.lonepairhorizontalselected;
                if (step1) {
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[16].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b17 is a step1 multiCorrect1 answer. Tapping it with b15 or b16 sets multiCorrect1
            // to 2, and the pair is rejected.
            case R.id.b17:
                picSelected = R.drawable.lonepairverticalselected;
                if (step1) {
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[17].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b18 is a step1 multiCorrect2 answer, together with b22 and b24. It is also the
            // button that slides beside b15 when step1 succeeds.
            case R.id.b18:
                picSelected = R.drawable.hydrogenselected;
                if (step1) {
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[18].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b19 is the multiCorrect1 answer of both step2 and step4. Its base picture changes
            // between steps, so its highlight does too: a horizontal bond in steps 1, 2, 5 and 6,
            // and a vertical lone pair in steps 3 and 4.
            case R.id.b19:
                picSelected = R.drawable.singlebondhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[19].setImageResource(R.drawable.lonepairverticalselected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[19].setImageResource(R.drawable.lonepairverticalselected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[19].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b20 is the step2 multiCorrect2 answer, paired with b19.
            case R.id.b20:
                picSelected = R.drawable.oxygenselected;
                if (step1) {
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[20].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b21 is never an answer; each step scores it 3.
            case R.id.b21:
                picSelected = R.drawable.singlebondhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[21].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b22 is a step1 multiCorrect2 answer. A step1 pair of b22 and b16 gives check 2 with
            // one tap in each group, so the step advances.
            case R.id.b22:
                picSelected = R.drawable.hydrogenselected;
                if (step1) {
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[22].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b23 is never an answer; each step scores it 3.
            case R.id.b23:
                picSelected = R.drawable.singlebondverticalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[23].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b24 is a step1 multiCorrect2 answer alongside b18 and b22.
            case R.id.b24:
                picSelected = R.drawable.hydrogenselected;
                if (step1) {
                    check = check + 1;
                    multiCorrect2 = multiCorrect2 + 1;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 3;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[24].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // b25 is a step4 multiCorrect1 answer alongside b19. Tapping b19 and b25 together sets
            // multiCorrect1 to 2, and the pair is rejected.
            case R.id.b25:
                picSelected = R.drawable.lonepairhorizontalselected;
                if (step1) {
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    check = check + 1;
                    multiCorrect1 = multiCorrect1 + 1;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    check = check + 3;
                    mButtons[25].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // The plus button adds nothing to check, so a tap on it never completes a pair;
            // checkIfRight just re-tests the unchanged totals. After one wrong tap (check 3) the
            // pair stays pending until another piece is tapped.
            case R.id.b26:
                picSelected = R.drawable.plus;
                if (step1) {
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                } else if (step2) {
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                } else if (step3) {
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                } else if (step4) {
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                } else if (step5) {
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                } else if (step6) {
                    mButtons[26].setImageResource(picSelected);
                    checkIfRight();
                }
                break;
            // Any other view id that reaches this listener is scored as a wrong piece and judged
            // at once.
            default:
                check = check + 3;
                checkIfRight();
        }
    }


    //Correct pieces add 1 to check and wrong ones add 3; two correct pieces advance to the next step
    private void checkIfRight() {
        // This rejection test must stay ahead of the check == 2 branch. Two correct taps from the
        // same group give check 2 but a group count of 2, and must be rejected rather than
        // advance. check 4 is one right and one wrong tap (1 + 3), and 6 is two wrong taps. A
        // single wrong tap (3) matches no branch and waits for the second tap.
        if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step1) {
            // Rejection: restores the fixed button images, then sets the four step-dependent
            // buttons (15, 19, 13, 3) to their step1 look, since resetStaticPics leaves those four
            // alone.
            resetStaticPics();
            mButtons[15].setImageResource(R.drawable.lonepairvertical);
            mButtons[19].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[13].setImageResource(R.drawable.doublebondvertical);
            mButtons[3].setImageResource(R.drawable.singlebondhorizontal);
            // animateWrong reads wrongTries and the step flags, which still describe the current
            // step at this point.
            animateWrong();
            // Clearing the counters starts a fresh pair in the same step, while strikes keeps
            // growing for the star score.
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            strikes = strikes + 1;
        } else if (check == 2 && step1) {
            ImageButton hydrogen = mButtons[18];
            // Slides b18 over 1.5 s to b15's x, truncated to whole pixels and shifted by the -30
            // Dp2px offset, and to b15's y. The flags below change at once, without waiting for
            // the slide.
            ObjectAnimator.ofFloat(hydrogen, "x", hydrogen.getX(), (int) mButtons[15].getX()
                    + Dp2px.dp2px(-30, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(hydrogen, "y", hydrogen.getY(), (int) mButtons[15].getY()
                    + Dp2px.dp2px(0, this)).setDuration(1500).start();

            // The plus button slides to b16's position, shifted by the +30 offset on x.
            ImageButton plus = mButtons[26];
            ObjectAnimator.ofFloat(plus, "x", plus.getX(), (int) mButtons[16].getX()
                    + Dp2px.dp2px(30, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(plus, "y", plus.getY(), (int) mButtons[16].getY()
                    + Dp2px.dp2px(0, this)).setDuration(1500).start();

            // New base images for the four step-dependent buttons. b15 now shows a horizontal
            // single bond, which is the picture onClick uses to highlight it from step2 on.
            mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[19].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[13].setImageResource(R.drawable.doublebondvertical);
            mButtons[3].setImageResource(R.drawable.singlebondhorizontal);
            // resetStaticPics never touches buttons 3, 13, 15 or 19, so calling it after those
            // four assignments does not undo them.
            resetStaticPics();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            // Every flag is written so that only step2 remains true.
            step1 = false;
            step2 = true;
            step3 = false;
            step4 = false;
            step5 = false;
            step6 = false;
            // The hint count restarts with each new step.
            wrongTries = 0;
        } else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step2) {
            resetStaticPics();
            mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[19].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[13].setImageResource(R.drawable.doublebondvertical);
            mButtons[3].setImageResource(R.drawable.singlebondhorizontal);
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            strikes = strikes + 1;
        } else if (check == 2 && step2) {
            resetStaticPics();
            mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[19].setImageResource(R.drawable.lonepairvertical);
            mButtons[13].setImageResource(R.drawable.doublebondvertical);
            mButtons[3].setImageResource(R.drawable.singlebondhorizontal);
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            step1 = false;
            step2 = false;
            step3 = true;
            step4 = false;
            step5 = false;
            step6 = false;
            wrongTries = 0;
        } else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step3) {
            resetStaticPics();
            mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[19].setImageResource(R.drawable.lonepairvertical);
            mButtons[13].setImageResource(R.drawable.doublebondvertical);
            mButtons[3].setImageResource(R.drawable.singlebondhorizontal);
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            strikes = strikes + 1;
        } else if (check == 2 && step3) {
            resetStaticPics();
            mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[19].setImageResource(R.drawable.lonepairvertical);
            mButtons[13].setImageResource(R.drawable.singlebondvertical);
            mButtons[3].setImageResource(R.drawable.singlebondhorizontal);
            ImageButton plus = mButtons[26];
            // Moves the plus button to b4's x, and to b4's y shifted by the +30 offset.
            ObjectAnimator.ofFloat(plus, "x", plus.getX(), (int) mButtons[4].getX()
                    + Dp2px.dp2px(0, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(plus, "y", plus.getY(), (int) mButtons[4].getY()
                    + Dp2px.dp2px(30, this)).setDuration(1500).start();
            // Makes b16 visible for the following steps.
            mButtons[16].setVisibility(View.VISIBLE);
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            step1 = false;
            step2 = false;
            step3 = false;
            step4 = true;
            step5 = false;
            step6 = false;
            wrongTries = 0;
        } else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step4) {
            resetStaticPics();
            mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[19].setImageResource(R.drawable.lonepairvertical);
            mButtons[13].setImageResource(R.drawable.singlebondvertical);
            mButtons[3].setImageResource(R.drawable.singlebondhorizontal);
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            strikes = strikes + 1;
        } else if (check == 2 && step4) {
            ImageButton hydrogen = mButtons[12];
            ObjectAnimator.ofFloat(hydrogen, "x", hydrogen.getX(), (int) mButtons[19].getX()
                    + Dp2px.dp2px(-30, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(hydrogen, "y", hydrogen.getY(), (int) mButtons[19].getY()
                    + Dp2px.dp2px(0, this)).setDuration(1500).start();

            ImageButton plus = mButtons[26];
            // The plus button slides to b25's position, shifted by the +30 offset on x.
            ObjectAnimator.ofFloat(plus, "x", plus.getX(), (int) mButtons[25].getX()
                    + Dp2px.dp2px(30, this)).setDuration(1500).start();
            ObjectAnimator.ofFloat(plus, "y", plus.getY(), (int) mButtons[25].getY()
                    + Dp2px.dp2px(0, this)).setDuration(1500).start();

            // The redraw returns b19 to a horizontal single bond for step5.
            resetStaticPics();
            mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[19].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[13].setImageResource(R.drawable.singlebondvertical);
            mButtons[3].setImageResource(R.drawable.singlebondhorizontal);
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            step1 = false;
            step2 = false;
            step3 = false;
            step4 = false;
            step5 = true;
            step6 = false;
            wrongTries = 0;
        } else if ((check == 6 || check == 4 || multiCorrect1 == 2 || multiCorrect2 == 2) && step5) {
            resetStaticPics();
            mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[19].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[13].setImageResource(R.drawable.singlebondvertical);
            mButtons[3].setImageResource(R.drawable.singlebondhorizontal);
            animateWrong();
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            strikes = strikes + 1;
        } else if (check == 2 && step5) {
            resetStaticPics();
            mButtons[15].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[19].setImageResource(R.drawable.singlebondhorizontal);
            mButtons[13].setImageResource(R.drawable.singlebondvertical);
            mButtons[3].setImageResource(R.drawable.doublebondhorizontal);
            mButtons[11].setVisibility(View.INVISIBLE);
            check = 0;
            multiCorrect1 = 0;
            multiCorrect2 = 0;
            step1 = false;
            step2 = false;
            step3 = false;
            step4 = false;
            step5 = false;
            step6 = true;
            wrongTries = 0;
            // Called after the flags are set, so the score uses the strikes counted through step5.
            animateComplete();
        }
    }


    /**
     * Restores the unselected picture of every button except 3, 13, 15 and 19, whose base picture
     * depends on the step and is set by each caller in checkIfRight. Both rejection and success
     * branches call this to clear the highlights left by the last pair.
     */
    private void resetStaticPics() {
        mButtons[0].setImageResource(R.drawable.hydrogen);
        mButtons[1].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[2].setImageResource(R.drawable.carbon);
        mButtons[4].setImageResource(R.drawable.carbon);
        mButtons[5].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[6].setImageResource(R.drawable.ch2);
        mButtons[7].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[8].setImageResource(R.drawable.ch3);
        mButtons[9].setImageResource(R.drawable.singlebondvertical);
        mButtons[10].setImageResource(R.drawable.hydrogen);
        mButtons[11].setImageResource(R.drawable.singlebondvertical);
        mButtons[12].setImageResource(R.drawable.hydrogen);
        mButtons[14].setImageResource(R.drawable.oxygen);
        mButtons[16].setImageResource(R.drawable.lonepairhorizontal);
        mButtons[17].setImageResource(R.drawable.lonepairvertical);
        mButtons[18].setImageResource(R.drawable.hydrogen);
        mButtons[20].setImageResource(R.drawable.oxygen);
        mButtons[21].setImageResource(R.drawable.singlebondhorizontal);
        mButtons[22].setImageResource(R.drawable.hydrogen);
        mButtons[23].setImageResource(R.drawable.singlebondvertical);
        mButtons[24].setImageResource(R.drawable.hydrogen);
        mButtons[25].setImageResource(R.drawable.lonepairhorizontal);
        // Only images are reset here; positions changed by the slide animations stay where they
        // ended.
        mButtons[26].setImageResource(R.drawable.plus);
    }


    /**
     * Starts a new instance of this screen and finishes the current one, so every field, including
     * strikes and the step flags, begins from its initial value.
     */
    public void replay(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        startActivity(new Intent(this, LCL37.class));
        finish();
    }


    /**
     * Opens FlashCard with levelKey "lcl38" and finishes this screen.
     */
    public void next(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        Intent intent = new Intent(this, FlashCard.class);
        intent.putExtra("levelKey", "lcl38");
        startActivity(intent);
        finish();
    }


    /**
     * Opens MainMenu and finishes this screen, which removes it from the back stack.
     */
    public void mainMenu(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        startActivity(new Intent(this, MainMenu.class));
        finish();
    }


    /**
     * Runs on every rejected pair. The first seven rejections in a step fade the wrong mark. The
     * eighth shows a hint dialog instead and sets wrongTries to 2, so the next hint comes after
     * six more rejections (3 through 8), unless the step advances first.
     */
    public void animateWrong() {
        wrongTries = wrongTries + 1;
        if (wrongTries <= 7) {
            wrong.setVisibility(View.VISIBLE);
            // The mark is made visible but transparent. The animator then starts it at alpha 1 and
            // fades it to 0 over one second.
            wrong.setAlpha(0f);
            ObjectAnimator.ofFloat(wrong, "alpha", 1f, 0f).setDuration(1000).start();
        } else if (wrongTries > 7) {
            wrongTries = 2;
            // A request to the runtime to collect garbage; the VM is free to ignore it.
            System.gc();
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.menutoast);
            TextView toastText = (TextView) dialog.findViewById(R.id.toasttextView);
            ImageButton closetoast = (ImageButton) dialog.findViewById(R.id.clipboardimageView);
            // A transparent window background with no dimming leaves only the dialog layout's own
            // drawing over the puzzle.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // The close button in the dialog layout dismisses it.
            closetoast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    System.gc();
                }
            });
            dialog.show();
            // The hint text is chosen by the current step flag and set on the dialog's TextView
            // after show().
            if (step1) {
                toastText.setText("Acid will protonate the Carbonyl.");
            } else if (step2) {
                toastText.setText("Don't forget to pull in the remaining bond.");
            } else if (step3) {
                toastText.setText("Oxygen will steal 2 electrons from the double bond.");
            } else if (step4) {
                toastText.setText("Because there's a Carbocation around, Water will pull off one of the Hydrogens on the Methyl group.");
            } else if (step5) {
                toastText.setText("The remaining electrons will form a double bond.");
            } else if (step6) {
                toastText.setText("");
            }
        }
    }


    /**
     * Ends the puzzle. It reveals the result controls, makes every button unclickable so later
     * taps never reach onClick, then stores and shows the star rating and fades the board.
     */
    public void animateComplete() {
        menu.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);
        replay.setVisibility(View.VISIBLE);
        for (int i = 0; i < idArray.length; i++) {
            mButtons[i].setClickable(false);
        }
        // Stars go into the private preferences file "com.bribevel.stars" under the key "lcl37".
        // commit writes synchronously and replaces any earlier value, even a higher one.
        SharedPreferences mPrefs = getSharedPreferences("com.bribevel.stars", MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        // Star bands by total rejections: 0–1 gives 3, 2–5 gives 2, and 6 or more gives 1. For
        // example, 3 strikes saves 2. The three ranges cover every value strikes can hold, since
        // it starts at 0 and only grows.
        if (strikes <= 1) {
            mEditor.putInt("lcl37", 3).commit();
            stars3.setVisibility(View.VISIBLE);
        } else if (strikes <= 5 && strikes >= 2) {
            mEditor.putInt("lcl37", 2).commit();
            stars2.setVisibility(View.VISIBLE);
        } else if (strikes >= 6) {
            mEditor.putInt("lcl37", 1).commit();
            stars1.setVisibility(View.VISIBLE);
        }

        // Fades the puzzle buttons to 20% opacity over 2 s.
        for (int i = 0; i < idArray.length; i++) {
            if (i != 48 && i != 49 && i != 50 && i != 51 && i != 52 && i != 53) {
                ObjectAnimator.ofFloat(mButtons[i], "alpha", 1f, 0.2f).setDuration(2000).start();
            }
        }

        // All three star animators run, but only the star image made visible above appears. stars3
        // fades in over 1 s, and the other fades take 2 s.
        ObjectAnimator menuAnimator = ObjectAnimator.ofFloat(menu, "alpha", 0f, 1f);
        ObjectAnimator nextAnimator = ObjectAnimator.ofFloat(next, "alpha", 0f, 1f);
        ObjectAnimator replayAnimator = ObjectAnimator.ofFloat(replay, "alpha", 0f, 1f);
        ObjectAnimator stars1Animator = ObjectAnimator.ofFloat(stars1, "alpha", 0f, 1f);
        ObjectAnimator stars2Animator = ObjectAnimator.ofFloat(stars2, "alpha", 0f, 1f);
        ObjectAnimator stars3Animator = ObjectAnimator.ofFloat(stars3, "alpha", 0f, 1f);
        menuAnimator.setDuration(2000).start();
        nextAnimator.setDuration(2000).start();
        replayAnimator.setDuration(2000).start();
        stars1Animator.setDuration(2000).start();
        stars2Animator.setDuration(2000).start();
        stars3Animator.setDuration(1000).start();
    }


    /**
     * Inflates R.menu.main into the options menu; returning true lets it be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    /**
     * The settings item is consumed with no further action; other items go to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Back opens FlashCard with this level's own key "lcl37", not the previous screen, and
     * finishes this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, FlashCard.class);
        intent.putExtra("levelKey", "lcl37");
        startActivity(intent);
        finish();
    }
}
