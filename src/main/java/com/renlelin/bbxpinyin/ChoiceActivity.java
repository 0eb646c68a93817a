/*
 * Shows 51 page images in a horizontal cover flow and sends a tap to the next screen. onCreate
 * builds the flow once through initUI and adds it to the layout. onResume then reads the saved
 * "INDEX" from the "settingInfo" preferences and selects that item, so the flow must already exist
 * before onResume runs. Tapping item 0 or item 50 opens InstructionActivity with TYPE 0 or 1. Any
 * other item is stored in index and handed to PinYinActivity by pageNext, and each of these routes
 * finishes this activity.
 */
package com.renlelin.bbxpinyin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renlelin.bbxpinyin.ui.CoverFlow;
import com.renlelin.bbxpinyin.ui.ReflectionImage;

public class ChoiceActivity extends Activity {

	private RelativeLayout mainLayout;
	
	CoverFlow cf;
	/**
	 * Item to centre on resume, or the tapped item; pageNext reads this field, so it must be set
	 * before that call.
	 */
	private int index;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice);
        
        mainLayout = findViewById(R.id.main);
        
        initUI();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	restoreSettings();
    	// restoreSettings has to run first so the selection uses the saved value; a stored INDEX
    	// of 7 centres item 7.
    	cf.setSelection(index);
    }
	
    private void restoreSettings(){
		SharedPreferences sp = getSharedPreferences("settingInfo", MODE_PRIVATE);
		// The default of 1 is the first item that opens a page rather than instructions, since
		// taps on 0 and 50 are routed elsewhere.
		index = sp.getInt("INDEX", 1);
	}
	public void initUI(){

		cf = new CoverFlow(this);
		 
        cf.setAdapter(new ImageAdapter(this));
        cf.setCircleMode(false);
        cf.setSpacing(-25);
        cf.setAnimationDuration(1000);
        cf.setFocusableInTouchMode(true);
        cf.requestFocus();
        // Top padding is 45% of SCREEN_HEIGHT, which MainActivity fills on its first touch; a
        // height of 800 gives 360, and an unmeasured height of 0 gives no padding.
        cf.setPadding(0, (int)(.45*PinYinApp.SCREEN_HEIGHT), 0, 0);
        cf.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        cf.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// Positions 0 and 50 are the two ends of the image array; the TYPE extra tells
				// InstructionActivity which end was tapped.
				if(position==0){
					Intent intent = new Intent();
					intent.setClass(ChoiceActivity.this, InstructionActivity.class);
					intent.putExtra("TYPE", 0);
					startActivity(intent);
					finish();					
				}else if(position==50){
					Intent intent = new Intent();
					intent.setClass(ChoiceActivity.this, InstructionActivity.class);
					intent.putExtra("TYPE", 1);
					startActivity(intent);
					finish();					
				}else{
					index = position;
					pageNext();
				}
			}});
		mainLayout.addView(cf);
	}
	/**
	 * Closes this screen and opens PinYinActivity with the current index as the INDEX extra, so
	 * the caller must set index beforehand.
	 */
	public void pageNext(){
		finish();
		Intent intent = new Intent();
		intent.setClass(this, PinYinActivity.class);
		intent.putExtra("INDEX", index);
		startActivity(intent);
	}
	/**
	 * Takes a View so it fits the signature android:onClick handlers need; it only closes the
	 * screen.
	 */
	public void home(View v){
		finish();
	}
	
	/**
	 * Each position maps one-to-one onto an entry in mImageIds, and getItem and getItemId both
	 * return the position itself.
	 */
	public class ImageAdapter extends BaseAdapter {
		int mGalleryItemBackground;
		private Context mContext;
		
		// references to our images
		private Integer[] mImageIds = {
				R.drawable.ipage_0, R.drawable.ipage_1,
				R.drawable.ipage_2, R.drawable.ipage_3, 
				R.drawable.ipage_4, R.drawable.ipage_5, 
				R.drawable.ipage_6, R.drawable.ipage_7, 
				R.drawable.ipage_8, R.drawable.ipage_9, 
				R.drawable.ipage_10, R.drawable.ipage_11, 
				R.drawable.ipage_12, R.drawable.ipage_13,
				R.drawable.ipage_14, R.drawable.ipage_15, 
				R.drawable.ipage_16, R.drawable.ipage_17, 
				R.drawable.ipage_18, R.drawable.ipage_19,
				R.drawable.ipage_20, R.drawable.ipage_21, 
				R.drawable.ipage_22, R.drawable.ipage_23, 
				R.drawable.ipage_24, R.drawable.ipage_25,
				R.drawable.ipage_26, R.drawable.ipage_27, 
				R.drawable.ipage_28, R.drawable.ipage_29, 
				R.drawable.ipage_30, R.drawable.ipage_31,
				R.drawable.ipage_32, R.drawable.ipage_33, 
				R.drawable.ipage_34, R.drawable.ipage_35, 
				R.drawable.ipage_36, R.drawable.ipage_37,
				R.drawable.ipage_38, R.drawable.ipage_39, 
				R.drawable.ipage_40, R.drawable.ipage_41, 
				R.drawable.ipage_42, R.drawable.ipage_43,
				R.drawable.ipage_44, R.drawable.ipage_45, 
				R.drawable.ipage_46, R.drawable.ipage_47, 
				R.drawable.ipage_48, R.drawable.ipage_49,
				R.drawable.ipage_50};

		public ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			return mImageIds.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			// Builds a fresh view on every call instead of using convertView.
			ReflectionImage i = new ReflectionImage(mContext);

			i.setImageResource(mImageIds[position]);
			// The item size is 120 design pixels scaled by SCALE_X, with the height 10 pixels
			// less; with SCALE_X 1.5 this gives 180 by 170.
			i.setLayoutParams(new Gallery.LayoutParams((int) (120*PinYinApp.SCALE_X),
					(int) (120*PinYinApp.SCALE_X)-10));
			i.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

			// The cast requires every ipage resource to load as a BitmapDrawable; anti-aliasing
			// smooths the scaled bitmap.
			BitmapDrawable drawable = (BitmapDrawable) i.getDrawable();
			drawable.setAntiAlias(true);

			return i;
		}


		/**
		 * Returns the size (0.0f to 1.0f) of the views depending on the 'offset' to the center.
		 */
		public float getScale(boolean focused, int offset) {			
			// Halves with each step from the centre: offset 0 gives 1.0, ±1 gives 0.5 and ±2 gives
			// 0.25; focused does not affect the result.
			return Math.max(0, 1.0f / (float)Math.pow(2, Math.abs(offset)));
		}
	}
}
