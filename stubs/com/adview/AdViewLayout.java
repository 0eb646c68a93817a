/*
 * A stand-in for the AdView ad service's banner layout. The ad service can't be had here, so this
 * layout takes the activity and the SDK key as the real one does and shows no ad.
 */
package com.adview;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdViewLayout extends LinearLayout {

	public AdViewLayout(Activity activity, String key){
		super(activity);
	}
}
