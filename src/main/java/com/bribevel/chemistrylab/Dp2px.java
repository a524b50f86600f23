/*
 * Converts density-independent pixels to pixels; densityDpi 320 gives 320/160 = 2, so 10 dp
 * becomes 20 px.
 */
package com.bribevel.chemistrylab;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class Dp2px {
	public static float dp2px(float dp, Context context){
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return dp * (metrics.densityDpi / 160f);
	}
}
