/*
 * Shows one instruction picture stretched over the whole window: instruction_0 when the intent's
 * TYPE extra is 0 or missing, instruction_1 for any other value.
 */
package com.renlelin.bbxpinyin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class InstructionActivity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// TYPE 0 comes from the cover flow's first item, 1 from its last.
		ImageView img = new ImageView(this);
		// FIT_XY ignores the picture's aspect ratio, so the picture fills the screen whatever its
		// shape.
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		if(getIntent().getIntExtra("TYPE", 0) == 0){
			img.setImageResource(R.drawable.instruction_0);
		}else{
			img.setImageResource(R.drawable.instruction_1);
		}
		setContentView(img);
	}
}
