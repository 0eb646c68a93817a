/*
 * A menu screen that turns touches into actions by testing them against two rectangles in a
 * 320x480 design grid. On the first touch it stores the layout size in PinYinApp's static fields
 * and derives SCALE_X and SCALE_Y, which ChoiceActivity later reads. Each touch is scaled back to
 * design coordinates and checked against the start rectangle, then the more rectangle. onResume
 * reloads the saved INDEX so start passes the latest page.
 */
package com.renlelin.bbxpinyin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.renlelin.bbxpinyin.ui.PointRect;

public class MainActivity extends Activity implements View.OnTouchListener{

	private RelativeLayout mainLayout;
	
	private int index;

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        
        mainLayout = findViewById(R.id.main);
        mainLayout.setOnTouchListener(this);
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
    	// The layout size is only known once layout has happened, so it is measured at the first
    	// touch, with 0 meaning not yet measured; a 480x800 screen gives SCALE_X 1.5 and SCALE_Y
    	// about 1.667.
    	if(PinYinApp.SCREEN_WIDTH==0){
    		PinYinApp.SCREEN_WIDTH = mainLayout.getWidth();
    		PinYinApp.SCREEN_HEIGHT = mainLayout.getHeight();
    		PinYinApp.SCALE_X = (float)PinYinApp.SCREEN_WIDTH/PinYinApp.CLICKED_X;
    		PinYinApp.SCALE_Y = (float)PinYinApp.SCREEN_HEIGHT/PinYinApp.CLICKED_Y;
    		Log.d(PinYinApp.TAG, "SCREEN SIZE : "+PinYinApp.SCREEN_WIDTH+"X"+PinYinApp.SCREEN_HEIGHT);
    		Log.d(PinYinApp.TAG, "SCALE_XY: "+PinYinApp.SCALE_X+","+PinYinApp.SCALE_Y);
    	}
		Log.d(PinYinApp.TAG, "XY:"+event.getX()/PinYinApp.SCALE_X+","+event.getY()/PinYinApp.SCALE_Y);
		PointRect rect = new PointRect(105,378,316,432);
		// Dividing by the scale converts screen pixels to design coordinates, so a touch at
		// (240,700) becomes (160,420).
		int x = (int)(event.getX()/PinYinApp.SCALE_X);
		int y = (int)(event.getY()/PinYinApp.SCALE_Y);
		if(rect.checkClick(x, y)){
			start();
		}else{
			rect = new PointRect(174,440,315,479);
			if(rect.checkClick(x, y)){
				more();
			}
		}
		// Returns false, so the touch is reported as not consumed.
		return false;
	}
    
	@Override
	protected void onResume() {
		super.onResume();
		restoreSettings();
	}
	
	private void restoreSettings(){
		SharedPreferences sp = getSharedPreferences("settingInfo", MODE_PRIVATE);
		index = sp.getInt("INDEX", 1);
	}
	public void start(){
		Intent intent = new Intent();
		intent.setClass(this, PinYinActivity.class);
		intent.putExtra("INDEX", index);
		startActivity(intent);
	}
	public void more(){
		Intent intent = new Intent();
		intent.setClass(this, MoreActivity.class);
		startActivity(intent);
	}
}
