/*
 * Shows one page of a 49-page sequence with its image, its main clip, per-region touch clips and a
 * 3D flip to the adjacent page. index drives all of it: getImage picks the drawable, and init
 * copies the page's clip ids into the static SOUND_ fields that the touch handlers read. next and
 * prev change index, put the new image on the hidden ImageView and start the flip;
 * animationCompleted then plays the new page and swaps the visible view. One MediaPlayer exists at
 * a time and is released before each new clip and in onPause, which also saves index.
 */
package com.renlelin.bbxpinyin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adview.AdViewLayout;
import com.renlelin.bbxpinyin.ui.AnimationCompletedListener;
import com.renlelin.bbxpinyin.ui.ImageFlipAnimation;
import com.renlelin.bbxpinyin.ui.PointRect;
import com.renlelin.bbxpinyin.ui.Rotate3DImageFlip;
import com.renlelin.bbxpinyin.ui.ViewHolder;

public class PinYinActivity extends Activity implements View.OnTouchListener, AnimationCompletedListener{
	
	/**
	 * Resource ids of the current page's clips. They are static, so every instance of this
	 * activity shares them, and each initSounds call rewrites them. SOUND_MAIN plays when a touch
	 * matches no region. On page 49 only SOUND_MAIN is set, so SOUND_1 to SOUND_6 keep the values
	 * of whichever page set them last.
	 */
	public static int SOUND_MAIN;
	public static int SOUND_1;
	public static int SOUND_2;
	public static int SOUND_3;
	public static int SOUND_4;
	public static int SOUND_5;
	public static int SOUND_6;
	
	/**
	 * Current page number, 1 to 49. It starts from the INDEX intent extra, moves by one in next
	 * and prev, and is saved in onPause. It selects both the image in getImage and the clip set in
	 * init; values outside 1 to 49 match no case in either switch.
	 */
	private int index;
	/**
	 * The one player in use, or null when nothing is loaded. Every path that starts or abandons a
	 * clip stops, resets and releases the old instance first, so released players are never left
	 * holding resources.
	 */
	private MediaPlayer mediaPlayer;
	private RelativeLayout mainLayout;
	private ImageView img1, img2;
	private ImageView imgPrev, imgNext;
	/**
	 * True while img1 shows the current page. It changes only in animationCompleted, so during a
	 * flip it still names the view that was showing before the turn.
	 */
	private boolean img1Visible = true;
	/**
	 * Set while a flip runs. next and prev return early while it is true, so a second tap cannot
	 * change index or the hidden view before animationCompleted clears it.
	 */
	private boolean animation = false;
	 /**
	  * Taken in onResume and released in onPause; each resume creates a new lock object.
	  */
	 PowerManager.WakeLock wakeLock;
	
	/**
	 * Binds the views and picks smaller button images on narrow screens. It then shows the
	 * starting page on img1 and plays that page's main clip through init. Last, it attaches an ad
	 * layout if the layout has an adView container. The touch listener goes on mainLayout, so
	 * onTouch receives touches anywhere in that layout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.main);	    
	    mainLayout = this.findViewById(R.id.main);
	    mainLayout.setOnTouchListener(this);
	    // The flip is built on mainLayout in startAnimation and reverseAnimation, and this keeps
	    // the layout's drawing cache for animations.
	    mainLayout.setPersistentDrawingCache(RelativeLayout.PERSISTENT_ANIMATION_CACHE);
	    imgPrev = this.findViewById(R.id.prev);
	    imgNext = this.findViewById(R.id.next);
	    // Screens 540 pixels wide or narrower get the _m drawables for all four buttons; wider
	    // screens keep the images from the layout.
	    if(PinYinApp.SCREEN_WIDTH <= 540){
	    	imgPrev.setImageResource(R.drawable.prev_m);
	    	imgNext.setImageResource(R.drawable.next_m);
	    	((ImageView) this.findViewById(R.id.home)).setImageResource(R.drawable.home_m);
	    	((ImageView) this.findViewById(R.id.select)).setImageResource(R.drawable.select_m);
	    }	    
	    img1 = this.findViewById(R.id.img1);
	    img2 = this.findViewById(R.id.img2);
	    // Defaults to page 1 when the starter passes no INDEX. The value is used as given, so
	    // anything outside 1 to 49 yields -1 from getImage and no sounds from init.
	    index = getIntent().getIntExtra("INDEX", 1);
	    // The first page always goes on img1, which matches the initial true of img1Visible.
	    img1.setBackgroundResource(getImage());
	    // init both fills the SOUND_ fields and starts SOUND_MAIN, so the page's main clip begins
	    // as soon as the activity is created.
	    init();
	    
	    // The ad container is optional; when the layout has no adView view, no ad layout is
	    // created.
	    LinearLayout layout = findViewById(R.id.adView);
        if (layout != null) {
        	AdViewLayout adViewLayout = new AdViewLayout(this, "YOUR_ADVIEW_SDK_KEY");
        	RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
        			RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        	layout.addView(adViewLayout, adViewLayoutParams);    
        	layout.invalidate();
        }
	}
	
	/**
	 * Loads page 1's clip ids into the static fields and plays the main one. initSounds2 to
	 * initSounds47 follow the same pattern for their own pages and always set all seven fields, so
	 * no id from another page survives on those pages.
	 */
	private void initSounds1(){
		SOUND_MAIN = R.raw.page1vcn;
		SOUND_1= R.raw.page1_1cn;
		SOUND_2 = R.raw.page1_2cn;
		SOUND_3 = R.raw.page1_3cn;
		SOUND_4 = R.raw.page1_4cn;
		SOUND_5 = R.raw.page1_5cn;
		SOUND_6 = R.raw.page1_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds2(){
		SOUND_MAIN = R.raw.page2vcn;
		SOUND_1= R.raw.page2_1cn;
		SOUND_2 = R.raw.page2_2cn;
		SOUND_3 = R.raw.page2_3cn;
		SOUND_4 = R.raw.page2_4cn;
		SOUND_5 = R.raw.page2_5cn;
		SOUND_6 = R.raw.page2_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds3(){
		SOUND_MAIN = R.raw.page3vcn;
		SOUND_1= R.raw.page3_1cn;
		SOUND_2 = R.raw.page3_2cn;
		SOUND_3 = R.raw.page3_3cn;
		SOUND_4 = R.raw.page3_4cn;
		SOUND_5 = R.raw.page3_5cn;
		SOUND_6 = R.raw.page3_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds4(){
		SOUND_MAIN = R.raw.page4vcn;
		SOUND_1= R.raw.page4_1cn;
		SOUND_2 = R.raw.page4_2cn;
		SOUND_3 = R.raw.page4_3cn;
		SOUND_4 = R.raw.page4_4cn;
		SOUND_5 = R.raw.page4_5cn;
		SOUND_6 = R.raw.page4_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds5(){
		SOUND_MAIN = R.raw.page5vcn;
		SOUND_1= R.raw.page5_1cn;
		SOUND_2 = R.raw.page5_2cn;
		SOUND_3 = R.raw.page5_3cn;
		SOUND_4 = R.raw.page5_4cn;
		SOUND_5 = R.raw.page5_5cn;
		SOUND_6 = R.raw.page5_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds6(){
		SOUND_MAIN = R.raw.page6vcn;
		SOUND_1= R.raw.page6_1cn;
		SOUND_2 = R.raw.page6_2cn;
		SOUND_3 = R.raw.page6_3cn;
		SOUND_4 = R.raw.page6_4cn;
		SOUND_5 = R.raw.page6_5cn;
		SOUND_6 = R.raw.page6_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds7(){
		SOUND_MAIN = R.raw.page7vcn;
		SOUND_1= R.raw.page7_1cn;
		SOUND_2 = R.raw.page7_2cn;
		SOUND_3 = R.raw.page7_3cn;
		SOUND_4 = R.raw.page7_4cn;
		SOUND_5 = R.raw.page7_5cn;
		SOUND_6 = R.raw.page7_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds8(){
		SOUND_MAIN = R.raw.page8vcn;
		SOUND_1= R.raw.page8_1cn;
		SOUND_2 = R.raw.page8_2cn;
		SOUND_3 = R.raw.page8_3cn;
		SOUND_4 = R.raw.page8_4cn;
		SOUND_5 = R.raw.page8_5cn;
		SOUND_6 = R.raw.page8_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds9(){
		SOUND_MAIN = R.raw.page9vcn;
		SOUND_1= R.raw.page9_1cn;
		SOUND_2 = R.raw.page9_2cn;
		SOUND_3 = R.raw.page9_3cn;
		SOUND_4 = R.raw.page9_4cn;
		SOUND_5 = R.raw.page9_5cn;
		SOUND_6 = R.raw.page9_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds10(){
		SOUND_MAIN = R.raw.page10vcn;
		SOUND_1= R.raw.page10_1cn;
		SOUND_2 = R.raw.page10_2cn;
		SOUND_3 = R.raw.page10_3cn;
		SOUND_4 = R.raw.page10_4cn;
		SOUND_5 = R.raw.page10_5cn;
		SOUND_6 = R.raw.page10_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds11(){
		SOUND_MAIN = R.raw.page11vcn;
		SOUND_1= R.raw.page11_1cn;
		SOUND_2 = R.raw.page11_2cn;
		SOUND_3 = R.raw.page11_3cn;
		SOUND_4 = R.raw.page11_4cn;
		SOUND_5 = R.raw.page11_5cn;
		SOUND_6 = R.raw.page11_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds12(){
		SOUND_MAIN = R.raw.page12vcn;
		SOUND_1= R.raw.page12_1cn;
		SOUND_2 = R.raw.page12_2cn;
		SOUND_3 = R.raw.page12_3cn;
		SOUND_4 = R.raw.page12_4cn;
		SOUND_5 = R.raw.page12_5cn;
		SOUND_6 = R.raw.page12_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds13(){
		SOUND_MAIN = R.raw.page13vcn;
		SOUND_1= R.raw.page13_1cn;
		SOUND_2 = R.raw.page13_2cn;
		SOUND_3 = R.raw.page13_3cn;
		SOUND_4 = R.raw.page13_4cn;
		SOUND_5 = R.raw.page13_5cn;
		SOUND_6 = R.raw.page13_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds14(){
		SOUND_MAIN = R.raw.page14vcn;
		SOUND_1= R.raw.page14_1cn;
		SOUND_2 = R.raw.page14_2cn;
		SOUND_3 = R.raw.page14_3cn;
		SOUND_4 = R.raw.page14_4cn;
		SOUND_5 = R.raw.page14_5cn;
		SOUND_6 = R.raw.page14_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds15(){
		SOUND_MAIN = R.raw.page15vcn;
		SOUND_1= R.raw.page15_1cn;
		SOUND_2 = R.raw.page15_2cn;
		SOUND_3 = R.raw.page15_3cn;
		SOUND_4 = R.raw.page15_4cn;
		SOUND_5 = R.raw.page15_5cn;
		SOUND_6 = R.raw.page15_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds16(){
		SOUND_MAIN = R.raw.page16vcn;
		SOUND_1= R.raw.page16_1cn;
		SOUND_2 = R.raw.page16_2cn;
		SOUND_3 = R.raw.page16_3cn;
		SOUND_4 = R.raw.page16_4cn;
		SOUND_5 = R.raw.page16_5cn;
		SOUND_6 = R.raw.page16_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds17(){
		SOUND_MAIN = R.raw.page17vcn;
		SOUND_1= R.raw.page17_1cn;
		SOUND_2 = R.raw.page17_2cn;
		SOUND_3 = R.raw.page17_3cn;
		SOUND_4 = R.raw.page17_4cn;
		SOUND_5 = R.raw.page17_5cn;
		SOUND_6 = R.raw.page17_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds18(){
		SOUND_MAIN = R.raw.page18vcn;
		SOUND_1= R.raw.page18_1cn;
		SOUND_2 = R.raw.page18_2cn;
		SOUND_3 = R.raw.page18_3cn;
		SOUND_4 = R.raw.page18_4cn;
		SOUND_5 = R.raw.page18_5cn;
		SOUND_6 = R.raw.page18_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds19(){
		SOUND_MAIN = R.raw.page19vcn;
		SOUND_1= R.raw.page19_1cn;
		SOUND_2 = R.raw.page19_2cn;
		SOUND_3 = R.raw.page19_3cn;
		SOUND_4 = R.raw.page19_4cn;
		SOUND_5 = R.raw.page19_5cn;
		SOUND_6 = R.raw.page19_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds20(){
		SOUND_MAIN = R.raw.page20vcn;
		SOUND_1= R.raw.page20_1cn;
		SOUND_2 = R.raw.page20_2cn;
		SOUND_3 = R.raw.page20_3cn;
		SOUND_4 = R.raw.page20_4cn;
		SOUND_5 = R.raw.page20_5cn;
		SOUND_6 = R.raw.page20_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds21(){
		SOUND_MAIN = R.raw.page21vcn;
		SOUND_1= R.raw.page21_1cn;
		SOUND_2 = R.raw.page21_2cn;
		SOUND_3 = R.raw.page21_3cn;
		SOUND_4 = R.raw.page21_4cn;
		SOUND_5 = R.raw.page21_5cn;
		SOUND_6 = R.raw.page21_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds22(){
		SOUND_MAIN = R.raw.page22vcn;
		SOUND_1= R.raw.page22_1cn;
		SOUND_2 = R.raw.page22_2cn;
		SOUND_3 = R.raw.page22_3cn;
		SOUND_4 = R.raw.page22_4cn;
		SOUND_5 = R.raw.page22_5cn;
		SOUND_6 = R.raw.page22_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds23(){
		SOUND_MAIN = R.raw.page23vcn;
		SOUND_1= R.raw.page23_1cn;
		SOUND_2 = R.raw.page23_2cn;
		SOUND_3 = R.raw.page23_3cn;
		SOUND_4 = R.raw.page23_4cn;
		SOUND_5 = R.raw.page23_5cn;
		SOUND_6 = R.raw.page23_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds24(){
		SOUND_MAIN = R.raw.page24vcn;
		SOUND_1= R.raw.page24_1cn;
		SOUND_2 = R.raw.page24_2cn;
		SOUND_3 = R.raw.page24_3cn;
		SOUND_4 = R.raw.page24_4cn;
		SOUND_5 = R.raw.page24_5cn;
		SOUND_6 = R.raw.page24_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds25(){
		SOUND_MAIN = R.raw.page25vcn;
		SOUND_1= R.raw.page25_1cn;
		SOUND_2 = R.raw.page25_2cn;
		SOUND_3 = R.raw.page25_3cn;
		SOUND_4 = R.raw.page25_4cn;
		SOUND_5 = R.raw.page25_5cn;
		SOUND_6 = R.raw.page25_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds26(){
		SOUND_MAIN = R.raw.page26vcn;
		SOUND_1= R.raw.page26_1cn;
		SOUND_2 = R.raw.page26_2cn;
		SOUND_3 = R.raw.page26_3cn;
		SOUND_4 = R.raw.page26_4cn;
		SOUND_5 = R.raw.page26_5cn;
		SOUND_6 = R.raw.page26_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds27(){
		SOUND_MAIN = R.raw.page27vcn;
		SOUND_1= R.raw.page27_1cn;
		SOUND_2 = R.raw.page27_2cn;
		SOUND_3 = R.raw.page27_3cn;
		SOUND_4 = R.raw.page27_4cn;
		SOUND_5 = R.raw.page27_5cn;
		SOUND_6 = R.raw.page27_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds28(){
		SOUND_MAIN = R.raw.page28vcn;
		SOUND_1= R.raw.page28_1cn;
		SOUND_2 = R.raw.page28_2cn;
		SOUND_3 = R.raw.page28_3cn;
		SOUND_4 = R.raw.page28_4cn;
		SOUND_5 = R.raw.page28_5cn;
		SOUND_6 = R.raw.page28_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds29(){
		SOUND_MAIN = R.raw.page29vcn;
		SOUND_1= R.raw.page29_1cn;
		SOUND_2 = R.raw.page29_2cn;
		SOUND_3 = R.raw.page29_3cn;
		SOUND_4 = R.raw.page29_4cn;
		SOUND_5 = R.raw.page29_5cn;
		SOUND_6 = R.raw.page29_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds30(){
		SOUND_MAIN = R.raw.page30vcn;
		SOUND_1= R.raw.page30_1cn;
		SOUND_2 = R.raw.page30_2cn;
		SOUND_3 = R.raw.page30_3cn;
		SOUND_4 = R.raw.page30_4cn;
		SOUND_5 = R.raw.page30_5cn;
		SOUND_6 = R.raw.page30_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds31(){
		SOUND_MAIN = R.raw.page31vcn;
		SOUND_1= R.raw.page31_1cn;
		SOUND_2 = R.raw.page31_2cn;
		SOUND_3 = R.raw.page31_3cn;
		SOUND_4 = R.raw.page31_4cn;
		SOUND_5 = R.raw.page31_5cn;
		SOUND_6 = R.raw.page31_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds32(){
		SOUND_MAIN = R.raw.page32vcn;
		SOUND_1= R.raw.page32_1cn;
		SOUND_2 = R.raw.page32_2cn;
		SOUND_3 = R.raw.page32_3cn;
		SOUND_4 = R.raw.page32_4cn;
		SOUND_5 = R.raw.page32_5cn;
		SOUND_6 = R.raw.page32_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds33(){
		SOUND_MAIN = R.raw.page33vcn;
		SOUND_1= R.raw.page33_1cn;
		SOUND_2 = R.raw.page33_2cn;
		SOUND_3 = R.raw.page33_3cn;
		SOUND_4 = R.raw.page33_4cn;
		SOUND_5 = R.raw.page33_5cn;
		SOUND_6 = R.raw.page33_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds34(){
		SOUND_MAIN = R.raw.page34vcn;
		SOUND_1= R.raw.page34_1cn;
		SOUND_2 = R.raw.page34_2cn;
		SOUND_3 = R.raw.page34_3cn;
		SOUND_4 = R.raw.page34_4cn;
		SOUND_5 = R.raw.page34_5cn;
		SOUND_6 = R.raw.page34_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds35(){
		SOUND_MAIN = R.raw.page35vcn;
		SOUND_1= R.raw.page35_1cn;
		SOUND_2 = R.raw.page35_2cn;
		SOUND_3 = R.raw.page35_3cn;
		SOUND_4 = R.raw.page35_4cn;
		SOUND_5 = R.raw.page35_5cn;
		SOUND_6 = R.raw.page35_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds36(){
		SOUND_MAIN = R.raw.page36vcn;
		SOUND_1= R.raw.page36_1cn;
		SOUND_2 = R.raw.page36_2cn;
		SOUND_3 = R.raw.page36_3cn;
		SOUND_4 = R.raw.page36_4cn;
		SOUND_5 = R.raw.page36_5cn;
		SOUND_6 = R.raw.page36_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds37(){
		SOUND_MAIN = R.raw.page37vcn;
		SOUND_1= R.raw.page37_1cn;
		SOUND_2 = R.raw.page37_2cn;
		SOUND_3 = R.raw.page37_3cn;
		SOUND_4 = R.raw.page37_4cn;
		SOUND_5 = R.raw.page37_5cn;
		SOUND_6 = R.raw.page37_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds38(){
		SOUND_MAIN = R.raw.page38vcn;
		SOUND_1= R.raw.page38_1cn;
		SOUND_2 = R.raw.page38_2cn;
		SOUND_3 = R.raw.page38_3cn;
		SOUND_4 = R.raw.page38_4cn;
		SOUND_5 = R.raw.page38_5cn;
		SOUND_6 = R.raw.page38_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds39(){
		SOUND_MAIN = R.raw.page39vcn;
		SOUND_1= R.raw.page39_1cn;
		SOUND_2 = R.raw.page39_2cn;
		SOUND_3 = R.raw.page39_3cn;
		SOUND_4 = R.raw.page39_4cn;
		SOUND_5 = R.raw.page39_5cn;
		SOUND_6 = R.raw.page39_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds40(){
		SOUND_MAIN = R.raw.page40vcn;
		SOUND_1= R.raw.page40_1cn;
		SOUND_2 = R.raw.page40_2cn;
		SOUND_3 = R.raw.page40_3cn;
		SOUND_4 = R.raw.page40_4cn;
		SOUND_5 = R.raw.page40_5cn;
		SOUND_6 = R.raw.page40_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds41(){
		SOUND_MAIN = R.raw.page41vcn;
		SOUND_1= R.raw.page41_1cn;
		SOUND_2 = R.raw.page41_2cn;
		SOUND_3 = R.raw.page41_3cn;
		SOUND_4 = R.raw.page41_4cn;
		SOUND_5 = R.raw.page41_5cn;
		SOUND_6 = R.raw.page41_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds42(){
		SOUND_MAIN = R.raw.page42vcn;
		SOUND_1= R.raw.page42_1cn;
		SOUND_2 = R.raw.page42_2cn;
		SOUND_3 = R.raw.page42_3cn;
		SOUND_4 = R.raw.page42_4cn;
		SOUND_5 = R.raw.page42_5cn;
		SOUND_6 = R.raw.page42_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds43(){
		SOUND_MAIN = R.raw.page43vcn;
		SOUND_1= R.raw.page43_1cn;
		SOUND_2 = R.raw.page43_2cn;
		SOUND_3 = R.raw.page43_3cn;
		SOUND_4 = R.raw.page43_4cn;
		SOUND_5 = R.raw.page43_5cn;
		SOUND_6 = R.raw.page43_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds44(){
		SOUND_MAIN = R.raw.page44vcn;
		SOUND_1= R.raw.page44_1cn;
		SOUND_2 = R.raw.page44_2cn;
		SOUND_3 = R.raw.page44_3cn;
		SOUND_4 = R.raw.page44_4cn;
		SOUND_5 = R.raw.page44_5cn;
		SOUND_6 = R.raw.page44_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds45(){
		SOUND_MAIN = R.raw.page45vcn;
		SOUND_1= R.raw.page45_1cn;
		SOUND_2 = R.raw.page45_2cn;
		SOUND_3 = R.raw.page45_3cn;
		SOUND_4 = R.raw.page45_4cn;
		SOUND_5 = R.raw.page45_5cn;
		SOUND_6 = R.raw.page45_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds46(){
		SOUND_MAIN = R.raw.page46vcn;
		SOUND_1= R.raw.page46_1cn;
		SOUND_2 = R.raw.page46_2cn;
		SOUND_3 = R.raw.page46_3cn;
		SOUND_4 = R.raw.page46_4cn;
		SOUND_5 = R.raw.page46_5cn;
		SOUND_6 = R.raw.page46_6cn;
		playSound(SOUND_MAIN);
	}
	
	private void initSounds47(){
		SOUND_MAIN = R.raw.page47vcn;
		SOUND_1= R.raw.page47_1cn;
		SOUND_2 = R.raw.page47_2cn;
		SOUND_3 = R.raw.page47_3cn;
		SOUND_4 = R.raw.page47_4cn;
		SOUND_5 = R.raw.page47_5cn;
		SOUND_6 = R.raw.page47_6cn;
		playSound(SOUND_MAIN);
	}
	
	/**
	 * Page 48 has two region clips, and the other four slots are set to -1. play48 reads only
	 * SOUND_1, SOUND_2 and SOUND_MAIN, so touches on this page never pass those -1 values to
	 * playSound.
	 */
	private void initSounds48(){
		SOUND_MAIN = R.raw.page48vcn;
		SOUND_1= R.raw.page48_1cn;
		SOUND_2 = R.raw.page48_2cn;
		SOUND_3 = -1;
		SOUND_4 = -1;
		SOUND_5 = -1;
		SOUND_6 = -1;
		playSound(SOUND_MAIN);
	}
	
	/**
	 * Only the main clip is set here. play49 plays its region clips and its fallbacks by fixed
	 * resource ids, so it never reads the SOUND_1 to SOUND_6 values left from the previous page.
	 */
	private void initSounds49(){
		SOUND_MAIN = R.raw.page49vcn;
		playSound(SOUND_MAIN);
	}
	
	/**
	 * Maps index to its page drawable, one case per page, and returns -1 for any index outside 1
	 * to 49. Callers pass the result straight to setBackgroundResource, so index must already hold
	 * the target page; next and prev change index before they call this.
	 */
	public int getImage(){
		int result = -1;
		switch(index){	
		case 1:
			result = R.drawable.page1;
			break;
		case 2:
			result = R.drawable.page2;
			break;
		case 3:
			result = R.drawable.page3;
			break;
		case 4:
			result = R.drawable.page4;
			break;
		case 5:
			result = R.drawable.page5;
			break;
		case 6:
			result = R.drawable.page6;
			break;
		case 7:
			result = R.drawable.page7;
			break;
		case 8:
			result = R.drawable.page8;
			break;
		case 9:
			result = R.drawable.page9;
			break;
		case 10:
			result = R.drawable.page10;
			break;
		case 11:
			result = R.drawable.page11;
			break;
		case 12:
			result = R.drawable.page12;
			break;
		case 13:
			result = R.drawable.page13;
			break;
		case 14:
			result = R.drawable.page14;
			break;
		case 15:
			result = R.drawable.page15;
			break;
		case 16:
			result = R.drawable.page16;
			break;
		case 17:
			result = R.drawable.page17;
			break;
		case 18:
			result = R.drawable.page18;
			break;
		case 19:
			result = R.drawable.page19;
			break;
		case 20:
			result = R.drawable.page20;
			break;
		case 21:
			result = R.drawable.page21;
			break;
		case 22:
			result = R.drawable.page22;
			break;
		case 23:
			result = R.drawable.page23;
			break;
		case 24:
			result = R.drawable.page24;
			break;
		case 25:
			result = R.drawable.page25;
			break;
		case 26:
			result = R.drawable.page26;
			break;
		case 27:
			result = R.drawable.page27;
			break;
		case 28:
			result = R.drawable.page28;
			break;
		case 29:
			result = R.drawable.page29;
			break;
		case 30:
			result = R.drawable.page30;
			break;
		case 31:
			result = R.drawable.page31;
			break;
		case 32:
			result = R.drawable.page32;
			break;
		case 33:
			result = R.drawable.page33;
			break;
		case 34:
			result = R.drawable.page34;
			break;
		case 35:
			result = R.drawable.page35;
			break;
		case 36:
			result = R.drawable.page36;
			break;
		case 37:
			result = R.drawable.page37;
			break;
		case 38:
			result = R.drawable.page38;
			break;
		case 39:
			result = R.drawable.page39;
			break;
		case 40:
			result = R.drawable.page40;
			break;
		case 41:
			result = R.drawable.page41;
			break;
		case 42:
			result = R.drawable.page42;
			break;
		case 43:
			result = R.drawable.page43;
			break;
		case 44:
			result = R.drawable.page44;
			break;
		case 45:
			result = R.drawable.page45;
			break;
		case 46:
			result = R.drawable.page46;
			break;
		case 47:
			result = R.drawable.page47;
			break;
		case 48:
			result = R.drawable.page48;
			break;
		case 49:
			result = R.drawable.page49;
			break;
		}
		return result;
	}
	
	/**
	 * Picks the initSounds method that matches index; that method sets the clip fields and plays
	 * the page's main clip. It runs in onCreate and again in animationCompleted after every flip,
	 * but not in next or prev. An index outside 1 to 49 does nothing here.
	 */
	public void init(){
		switch(index){
		case 1:
			initSounds1();
			break;
		case 2:
			initSounds2();
			break;	
		case 3:
			initSounds3();
			break;	
		case 4:
			initSounds4();
			break;	
		case 5:
			initSounds5();
			break;
		case 6:
			initSounds6();
			break;
		case 7:
			initSounds7();
			break;
		case 8:
			initSounds8();
			break;
		case 9:
			initSounds9();
			break;
		case 10:
			initSounds10();
			break;
		case 11:
			initSounds11();
			break;
		case 12:
			initSounds12();
			break;
		case 13:
			initSounds13();
			break;
		case 14:
			initSounds14();
			break;
		case 15:
			initSounds15();
			break;
		case 16:
			initSounds16();
			break;
		case 17:
			initSounds17();
			break;
		case 18:
			initSounds18();
			break;
		case 19:
			initSounds19();
			break;
		case 20:
			initSounds20();
			break;
		case 21:
			initSounds21();
			break;
		case 22:
			initSounds22();
			break;
		case 23:
			initSounds23();
			break;
		case 24:
			initSounds24();
			break;
		case 25:
			initSounds25();
			break;
		case 26:
			initSounds26();
			break;
		case 27:
			initSounds27();
			break;
		case 28:
			initSounds28();
			break;
		case 29:
			initSounds29();
			break;
		case 30:
			initSounds30();
			break;
		case 31:
			initSounds31();
			break;
		case 32:
			initSounds32();
			break;
		case 33:
			initSounds33();
			break;
		case 34:
			initSounds34();
			break;
		case 35:
			initSounds35();
			break;
		case 36:
			initSounds36();
			break;
		case 37:
			initSounds37();
			break;
		case 38:
			initSounds38();
			break;
		case 39:
			initSounds39();
			break;
		case 40:
			initSounds40();
			break;
		case 41:
			initSounds41();
			break;
		case 42:
			initSounds42();
			break;
		case 43:
			initSounds43();
			break;
		case 44:
			initSounds44();
			break;
		case 45:
			initSounds45();
			break;
		case 46:
			initSounds46();
			break;
		case 47:
			initSounds47();
			break;
		case 48:
			initSounds48();
			break;
		case 49:
			initSounds49();
			break;
		}
	}
	
	/**
	 * Plays one raw resource once, from the start, on the music stream. Any existing player is
	 * stopped if playing, then reset, released and dropped, so a new touch cuts off the clip that
	 * was playing. MediaPlayer.create returns null when the resource cannot be prepared; that case
	 * and any exception are only logged, and no clip plays.
	 */
	public void playSound(int sound){
		if(mediaPlayer != null){  
		  if(mediaPlayer.isPlaying()){  
		     mediaPlayer.stop();  
		  }  
		  // The field is cleared here, before create, so if create fails or returns null below,
		  // mediaPlayer stays null rather than pointing at a released player.
		  mediaPlayer.reset();  
		  mediaPlayer.release();  
		  mediaPlayer = null;
		  Log.d(PinYinApp.TAG, "MediaPlayer is released.");
		} 
		try{
			mediaPlayer = MediaPlayer.create(this, sound);
			if(mediaPlayer != null){
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.setLooping(false);
				mediaPlayer.start();
			}
			else{
				Log.e(PinYinApp.TAG, "Error Sound:" + sound);
			}			
		}
		catch(Exception e){
			Log.e(PinYinApp.TAG, e.getMessage());
		}
	}
	
	/**
	 * Advances one page unless already on page 49 or a flip is running. It silences the current
	 * clip, increments index, loads the new page onto the hidden view and starts the forward flip.
	 * The new page's sounds start only when animationCompleted runs. Example: on page 5 with img1
	 * showing, index becomes 6 and img2 gets page6 before the flip.
	 */
	public void next(View view){
		if(index == 49 || animation){
			return ;
		}
		Log.d(PinYinApp.TAG, "Start to next operation.....");
		// Set first so that taps arriving before animationCompleted return early.
		animation = true;		
		// Released here rather than left to playSound, so nothing plays while the page turns; the
		// next clip is created by init in animationCompleted.
		if(mediaPlayer != null){  
		  if(mediaPlayer.isPlaying()){  
		     mediaPlayer.stop();  
		  }  
		  mediaPlayer.reset();  
		  mediaPlayer.release();  
		  mediaPlayer = null;
		}
		// index changes before getImage so that the hidden view receives the new page, not the
		// current one.
		index++;
		Log.d(PinYinApp.TAG, "Start to set background image.....");
		// img1Visible names the view currently on screen; the other view is the one prepared for
		// the flip.
		if(img1Visible){
    		img2.setBackgroundResource(getImage());
    	}
    	else{
    		img1.setBackgroundResource(getImage());
    	}
		Log.d(PinYinApp.TAG, "Start to animation.....");
		startAnimation();
	}
	
	/**
	 * Works like next, in the other direction. It refuses on page 1 or during a flip, silences the
	 * player, decrements index, loads the previous page onto the hidden view and runs the flip in
	 * reverse. Example: on page 2 with img2 showing, index becomes 1 and img1 receives page1.
	 */
	public void prev(View view){
		if(index == 1 || animation){
			return ;
		}
		animation = true;
		if(mediaPlayer != null){  
		  if(mediaPlayer.isPlaying()){  
		     mediaPlayer.stop();  
		  }  
		  mediaPlayer.reset();  
		  mediaPlayer.release();  
		  mediaPlayer = null;
		}
		index--;
		if(img1Visible){
    		img2.setBackgroundResource(getImage());
    	}
    	else{
    		img1.setBackgroundResource(getImage());
    	}
		reverseAnimation();
	}
	
	/**
	 * Only closes this activity, returning to the one beneath it. onPause still runs, so index is
	 * saved and the player released.
	 */
	public void home(View view){
		this.finish();
	}
	
	/**
	 * Replaces this page with ChoiceActivity. This activity is finished, so it does not stay on
	 * the back stack beneath the choice screen.
	 */
	public void choice(View view){
		this.finish();
		Intent intent = new Intent();
		intent.setClass(this, ChoiceActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Undoes onResume and stops playback. It releases the wake lock taken there, saves index, and
	 * then frees the player so that no clip keeps playing once the page is no longer in front.
	 */
	@Override 
	protected void onPause(){
		super.onPause();
		if(wakeLock!=null)
			wakeLock.release();
		saveSettings();
		
		if(mediaPlayer != null){  
		  if(mediaPlayer.isPlaying()){  
		     mediaPlayer.stop();  
		  }  
		  mediaPlayer.reset();  
		  mediaPlayer.release();  
		  mediaPlayer = null;
		}
	}
	
	//store some variables
	private void saveSettings(){
		// Writes index under the INDEX key in the private settingInfo preferences. commit writes
		// synchronously, here on the UI thread during onPause.
		SharedPreferences setInfo = this.getSharedPreferences("settingInfo", Activity.MODE_PRIVATE);
		setInfo.edit().putInt("INDEX", index).commit();
	}

	/**
	 * Called through the listener that startAnimation and reverseAnimation set on each flip. It
	 * clears the busy flag, loads and plays the clips for the index that next or prev set, swaps
	 * which view counts as visible, and clears the background of the view that just left sight.
	 * Example: after next from page 5 with img1 showing, img1Visible becomes false, img2 keeps
	 * page6 and img1's background is removed.
	 */
	@Override
	public void animationCompleted() {
		animation = false;
		init();
		// Toggling here, after the turn, makes the view that next or prev loaded the visible one.
		img1Visible = !img1Visible;
		// After the toggle this branch picks the now hidden view. Removing its background leaves
		// that view empty until the next turn loads it again.
		if(img1Visible){
    		img2.setBackgroundDrawable(null);
    	}
    	else{
    		img1.setBackgroundDrawable(null);
    	}		
	}
	
	/**
	 * Runs the forward flip: a single Rotate3DImageFlip on mainLayout is added to a new
	 * ImageFlipAnimation whose listener is this activity. A fresh animation and holder are built
	 * on every turn, so the holder always carries this turn's index and views.
	 */
	public void startAnimation(){
		ImageFlipAnimation flipAnimation = new ImageFlipAnimation();
		flipAnimation.setListener(this);
        Rotate3DImageFlip rotate3DImageFlip = new Rotate3DImageFlip(mainLayout);
        ViewHolder viewHolder = new ViewHolder();
        // The holder captures index and the current img1Visible at the moment the flip starts;
        // img1Visible itself is toggled only later, in animationCompleted. The holder is handed
        // over through mainLayout's tag, which is set before the animation begins.
        viewHolder.index = index;
        viewHolder.img1Visible = img1Visible;
        viewHolder.img1 = img1;
        viewHolder.img2 = img2;        
        viewHolder.imgPrev = imgPrev;
        viewHolder.imgNext = imgNext;
        mainLayout.setTag(viewHolder);
        flipAnimation.addAnimation(rotate3DImageFlip);
        flipAnimation.startAnimation();
	}
	
	/**
	 * Has the same setup as startAnimation and differs only in calling reverseAnimation on the
	 * flip; prev uses it for the backward turn.
	 */
	public void reverseAnimation(){
		ImageFlipAnimation flipAnimation = new ImageFlipAnimation();
		flipAnimation.setListener(this);
        Rotate3DImageFlip rotate3DImageFlip = new Rotate3DImageFlip(mainLayout);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.index = index;
        viewHolder.img1Visible = img1Visible;
        viewHolder.img1 = img1;
        viewHolder.img2 = img2;        
        viewHolder.imgPrev = imgPrev;
        viewHolder.imgNext = imgNext;
        // The tag is replaced on every turn, so the holder from the previous flip is dropped.
        mainLayout.setTag(viewHolder);
        flipAnimation.addAnimation(rotate3DImageFlip);
        flipAnimation.reverseAnimation();
	}
	
	// Maps touch coordinates onto the 480-unit-high page image and plays the matching sound
	public boolean onTouch(View v, MotionEvent event) {
		// Only the initial press plays a clip; moves and releases are ignored. Returning false in
		// every case leaves the event to the layout's own handling.
		if(event.getAction() != MotionEvent.ACTION_DOWN){
			return false;
		}
		// Uses img1's height, or img2's when img1 reports zero.
		int height = img1.getHeight();
		if(height == 0){
			height = img2.getHeight();
		}
		// scale_y converts screen pixels to page units. offset treats the image as ending at the
		// bottom edge of a screen SCREEN_HEIGHT tall. For instance, if CLICKED_Y were 480, an
		// image 960 px high on a 1024 px screen gives scale_y 2.0 and offset 64, so a touch at y
		// 464 maps to (464 - 64) / 2 = 200.
		float scale_y = (float)height/PinYinApp.CLICKED_Y;
		int offset = PinYinApp.SCREEN_HEIGHT-height;
		Log.d(PinYinApp.TAG, "IMG Height:" + height + "SCALE_Y:" + scale_y);
        // x is divided by SCALE_X with no offset, so page x is measured from the layout's left
        // edge; for example, SCALE_X 1.5 and a touch at x 300 give page x 200.
        int x = (int)(event.getX()/PinYinApp.SCALE_X);
        int y = (int)((event.getY()-offset)/scale_y);
        // Pages 48 and 49 have their own touch layouts; every other index uses the six shared
        // regions of playNormal.
        if(index == 48){
        	play48(x, y);
        }
        else if(index == 49){
        	play49(x, y);
        }
        else{
        	playNormal(x, y);
        }        
		return false;
	}
	
	/**
	 * Hit-tests page 48 as two grids of cells, each playing the first region clip of another page,
	 * followed by two broad areas and a fallback. Tests run in order and the first match returns,
	 * so grid cells win over the broad areas that contain them, and where two cells overlap the
	 * earlier one wins.
	 */
	public void play48(int x, int y){
		Log.d(PinYinApp.TAG, "Page48 X:" + x + "Y:" + y);
		// Top grid: rows from y 62 to 223 and six columns between x 23 and 295, holding pages 7 to
		// 29 in reading order; its last row has only five cells.
		PointRect r7_1 = new PointRect(23, 62, 70, 103);
		if(r7_1.checkClick(x, y)){
			playSound(R.raw.page7_1cn);
			return;
		}
		PointRect r8_1 = new PointRect(70, 62, 113, 103);
		if(r8_1.checkClick(x, y)){
			playSound(R.raw.page8_1cn);
			return;
		}
		PointRect r9_1 = new PointRect(113, 62, 158, 103);
		if(r9_1.checkClick(x, y)){
			playSound(R.raw.page9_1cn);
			return;
		}
		PointRect r10_1 = new PointRect(158, 62, 202, 103);
		if(r10_1.checkClick(x, y)){
			playSound(R.raw.page10_1cn);
			return;
		}
		PointRect r11_1 = new PointRect(202, 62, 247, 103);
		if(r11_1.checkClick(x, y)){
			playSound(R.raw.page11_1cn);
			return;
		}
		PointRect r12_1 = new PointRect(247, 62, 295, 103);
		if(r12_1.checkClick(x, y)){
			playSound(R.raw.page12_1cn);
			return;
		}
		
		PointRect r13_1 = new PointRect(23, 103, 70, 145);
		if(r13_1.checkClick(x, y)){
			playSound(R.raw.page13_1cn);
			return;
		}
		PointRect r14_1 = new PointRect(70, 103, 113, 145);
		if(r14_1.checkClick(x, y)){
			playSound(R.raw.page14_1cn);
			return;
		}
		PointRect r15_1 = new PointRect(113, 103, 158, 145);
		if(r15_1.checkClick(x, y)){
			playSound(R.raw.page15_1cn);
			return;
		}
		PointRect r16_1 = new PointRect(158, 103, 202, 145);
		if(r16_1.checkClick(x, y)){
			playSound(R.raw.page16_1cn);
			return;
		}
		PointRect r17_1 = new PointRect(202, 103, 247, 145);
		if(r17_1.checkClick(x, y)){
			playSound(R.raw.page17_1cn);
			return;
		}
		PointRect r18_1 = new PointRect(247, 103, 295, 145);
		if(r18_1.checkClick(x, y)){
			playSound(R.raw.page18_1cn);
			return;
		}
		
		PointRect r19_1 = new PointRect(23, 145, 70, 185);
		if(r19_1.checkClick(x, y)){
			playSound(R.raw.page19_1cn);
			return;
		}
		PointRect r20_1 = new PointRect(70, 145, 113, 185);
		if(r20_1.checkClick(x, y)){
			playSound(R.raw.page20_1cn);
			return;
		}
		PointRect r21_1 = new PointRect(113, 145, 158, 185);
		if(r21_1.checkClick(x, y)){
			playSound(R.raw.page21_1cn);
			return;
		}
		PointRect r22_1 = new PointRect(158, 145, 202, 185);
		if(r22_1.checkClick(x, y)){
			playSound(R.raw.page22_1cn);
			return;
		}
		PointRect r23_1 = new PointRect(202, 145, 247, 185);
		if(r23_1.checkClick(x, y)){
			playSound(R.raw.page23_1cn);
			return;
		}
		PointRect r24_1 = new PointRect(247, 145, 295, 185);
		if(r24_1.checkClick(x, y)){
			playSound(R.raw.page24_1cn);
			return;
		}
		
		// This row stops at x 247, so a touch at (260, 200) misses every grid cell and is caught
		// by other1, which plays SOUND_1.
		PointRect r25_1 = new PointRect(23, 185, 70, 223);
		if(r25_1.checkClick(x, y)){
			playSound(R.raw.page25_1cn);
			return;
		}
		PointRect r26_1 = new PointRect(70, 185, 113, 223);
		if(r26_1.checkClick(x, y)){
			playSound(R.raw.page26_1cn);
			return;
		}
		PointRect r27_1 = new PointRect(113, 185, 158, 223);
		if(r27_1.checkClick(x, y)){
			playSound(R.raw.page27_1cn);
			return;
		}
		PointRect r28_1 = new PointRect(158, 185, 202, 223);
		if(r28_1.checkClick(x, y)){
			playSound(R.raw.page28_1cn);
			return;
		}
		PointRect r29_1 = new PointRect(202, 185, 247, 223);
		if(r29_1.checkClick(x, y)){
			playSound(R.raw.page29_1cn);
			return;
		}
		//pinyin---------------------------------------------------------
		PointRect r1_1 = new PointRect(23, 301, 70, 343);
		if(r1_1.checkClick(x, y)){
			playSound(R.raw.page1_1cn);
			return;
		}
		PointRect r1_2 = new PointRect(70, 301, 100, 343);
		if(r1_2.checkClick(x, y)){
			playSound(R.raw.page2_1cn);
			return;
		}
		PointRect r1_3 = new PointRect(100, 301, 140, 343);
		if(r1_3.checkClick(x, y)){
			playSound(R.raw.page3_1cn);
			return;
		}
		PointRect r1_4 = new PointRect(140, 301, 190, 343);
		if(r1_4.checkClick(x, y)){
			playSound(R.raw.page4_1cn);
			return;
		}
		PointRect r1_5 = new PointRect(190, 301, 225, 343);
		if(r1_5.checkClick(x, y)){
			playSound(R.raw.page5_1cn);
			return;
		}
		PointRect r1_6 = new PointRect(225, 301, 247, 343);
		if(r1_6.checkClick(x, y)){
			playSound(R.raw.page6_1cn);
			return;
		}
		PointRect r30_1 = new PointRect(247, 301, 295, 343);
		if(r30_1.checkClick(x, y)){
			playSound(R.raw.page30_1cn);
			return;
		}
		
		PointRect r31_1 = new PointRect(23, 343, 70, 385);
		if(r31_1.checkClick(x, y)){
			playSound(R.raw.page31_1cn);
			return;
		}
		PointRect r32_1 = new PointRect(70, 343, 113, 385);
		if(r32_1.checkClick(x, y)){
			playSound(R.raw.page32_1cn);
			return;
		}
		PointRect r33_1 = new PointRect(113, 343, 158, 385);
		if(r33_1.checkClick(x, y)){
			playSound(R.raw.page33_1cn);
			return;
		}
		PointRect r34_1 = new PointRect(158, 343, 202, 385);
		if(r34_1.checkClick(x, y)){
			playSound(R.raw.page34_1cn);
			return;
		}
		PointRect r35_1 = new PointRect(202, 343, 247, 385);
		if(r35_1.checkClick(x, y)){
			playSound(R.raw.page35_1cn);
			return;
		}
		PointRect r36_1 = new PointRect(247, 343, 295, 385);
		if(r36_1.checkClick(x, y)){
			playSound(R.raw.page36_1cn);
			return;
		}
		
		PointRect r37_1 = new PointRect(23, 385, 70, 426);
		if(r37_1.checkClick(x, y)){
			playSound(R.raw.page37_1cn);
			return;
		}
		PointRect r38_1 = new PointRect(70, 385, 113, 426);
		if(r38_1.checkClick(x, y)){
			playSound(R.raw.page38_1cn);
			return;
		}
		PointRect r39_1 = new PointRect(113, 385, 158, 426);
		if(r39_1.checkClick(x, y)){
			playSound(R.raw.page39_1cn);
			return;
		}
		PointRect r40_1 = new PointRect(158, 385, 202, 426);
		if(r40_1.checkClick(x, y)){
			playSound(R.raw.page40_1cn);
			return;
		}
		PointRect r41_1 = new PointRect(202, 385, 247, 426);
		if(r41_1.checkClick(x, y)){
			playSound(R.raw.page41_1cn);
			return;
		}
		PointRect r42_1 = new PointRect(247, 385, 295, 426);
		if(r42_1.checkClick(x, y)){
			playSound(R.raw.page42_1cn);
			return;
		}
		
		PointRect r43_1 = new PointRect(23, 426, 73, 467);
		if(r43_1.checkClick(x, y)){
			playSound(R.raw.page43_1cn);
			return;
		}
		PointRect r44_1 = new PointRect(73, 426, 131, 467);
		if(r44_1.checkClick(x, y)){
			playSound(R.raw.page44_1cn);
			return;
		}
		PointRect r45_1 = new PointRect(131, 426, 189, 467);
		if(r45_1.checkClick(x, y)){
			playSound(R.raw.page45_1cn);
			return;
		}
		PointRect r46_1 = new PointRect(189, 426, 236, 467);
		if(r46_1.checkClick(x, y)){
			playSound(R.raw.page46_1cn);
			return;
		}
		PointRect r47_1 = new PointRect(236, 426, 295, 467);
		if(r47_1.checkClick(x, y)){
			playSound(R.raw.page47_1cn);
			return;
		}
		
		// Broad areas: other1 surrounds the top grid and plays this page's SOUND_1, and other2
		// surrounds the bottom grid and plays SOUND_2. A touch such as (100, 235) lies in neither
		// and falls through to SOUND_MAIN.
		PointRect other1 = new PointRect(15, 15, 295, 220);
		if(other1.checkClick(x, y)){
			playSound(SOUND_1);
			return;
		}
		PointRect other2 = new PointRect(15, 250, 295, 468);
		if(other2.checkClick(x, y)){
			playSound(SOUND_2);
			return;
		}
		playSound(SOUND_MAIN);
	}
	
	/**
	 * Hit-tests page 49 in two parts. A 4 by 4 grid in the upper part plays page49_1_1 to
	 * page49_1_16 row by row, and a row of four tall cells below plays page49_2_1 to page49_2_4.
	 * Every id is fixed rather than read from a SOUND_ field. Example: (100, 130) lies in column
	 * 95 to 165 and row 115 to 160, so it plays page49_1_6cn.
	 */
	public void play49(int x, int y){
		Log.d(PinYinApp.TAG, "Page49 X:" + x + "Y:" + y);
		PointRect r1_1_1 = new PointRect(20, 70, 95, 115);
		if(r1_1_1.checkClick(x, y)){
			playSound(R.raw.page49_1_1cn);
			return;
		}
		PointRect r1_1_2 = new PointRect(95, 70, 165, 115);
		if(r1_1_2.checkClick(x, y)){
			playSound(R.raw.page49_1_2cn);
			return;
		}
		PointRect r1_1_3 = new PointRect(165, 70, 225, 115);
		if(r1_1_3.checkClick(x, y)){
			playSound(R.raw.page49_1_3cn);
			return;
		}
		PointRect r1_1_4 = new PointRect(225, 70, 290, 115);
		if(r1_1_4.checkClick(x, y)){
			playSound(R.raw.page49_1_4cn);
			return;
		}
		PointRect r1_2_1 = new PointRect(20, 115, 95, 160);
		if(r1_2_1.checkClick(x, y)){
			playSound(R.raw.page49_1_5cn);
			return;
		}
		PointRect r1_2_2 = new PointRect(95, 115, 165, 160);
		if(r1_2_2.checkClick(x, y)){
			playSound(R.raw.page49_1_6cn);
			return;
		}
		PointRect r1_2_3 = new PointRect(165, 115, 225, 160);
		if(r1_2_3.checkClick(x, y)){
			playSound(R.raw.page49_1_7cn);
			return;
		}
		PointRect r1_2_4 = new PointRect(225, 115, 290, 160);
		if(r1_2_4.checkClick(x, y)){
			playSound(R.raw.page49_1_8cn);
			return;
		}
		PointRect r1_3_1 = new PointRect(20, 160, 95, 206);
		if(r1_3_1.checkClick(x, y)){
			playSound(R.raw.page49_1_9cn);
			return;
		}
		PointRect r1_3_2 = new PointRect(95, 160, 165, 206);
		if(r1_3_2.checkClick(x, y)){
			playSound(R.raw.page49_1_10cn);
			return;
		}
		PointRect r1_3_3 = new PointRect(165, 160, 225, 206);
		if(r1_3_3.checkClick(x, y)){
			playSound(R.raw.page49_1_11cn);
			return;
		}
		PointRect r1_3_4 = new PointRect(225, 160, 290, 206);
		if(r1_3_4.checkClick(x, y)){
			playSound(R.raw.page49_1_12cn);
			return;
		}
		PointRect r1_4_1 = new PointRect(20, 206, 95, 260);
		if(r1_4_1.checkClick(x, y)){
			playSound(R.raw.page49_1_13cn);
			return;
		}
		PointRect r1_4_2 = new PointRect(95, 206, 165, 260);
		if(r1_4_2.checkClick(x, y)){
			playSound(R.raw.page49_1_14cn);
			return;
		}
		PointRect r1_4_3 = new PointRect(165, 206, 225, 260);
		if(r1_4_3.checkClick(x, y)){
			playSound(R.raw.page49_1_15cn);
			return;
		}
		PointRect r1_4_4 = new PointRect(225, 206, 290, 260);
		if(r1_4_4.checkClick(x, y)){
			playSound(R.raw.page49_1_16cn);
			return;
		}
		
		PointRect r2_1_1 = new PointRect(20, 340, 86, 460);
		if(r2_1_1.checkClick(x, y)){
			playSound(R.raw.page49_2_1cn);
			return;
		}
		PointRect r2_1_2 = new PointRect(86, 340, 160, 460);
		if(r2_1_2.checkClick(x, y)){
			playSound(R.raw.page49_2_2cn);
			return;
		}
		PointRect r2_1_3 = new PointRect(160, 340, 226, 460);
		if(r2_1_3.checkClick(x, y)){
			playSound(R.raw.page49_2_3cn);
			return;
		}
		PointRect r2_1_4 = new PointRect(226, 340, 300, 460);
		if(r2_1_4.checkClick(x, y)){
			playSound(R.raw.page49_2_4cn);
			return;
		}
		
		// Misses fall back by height alone: above y 270 plays page49_1cn, otherwise page49_2cn,
		// whatever x is. For example, (5, 300) misses every cell because cells start at x 20, so
		// it plays page49_2cn.
		if(y < 270){
			playSound(R.raw.page49_1cn);
		}
		else{
			playSound(R.raw.page49_2cn);
		}
	}
	
	/**
	 * Hit-tests the six regions used by every page except 48 and 49. A match plays the SOUND_
	 * field that the page's initSounds method set, and a miss plays SOUND_MAIN. Regions are
	 * checked in order and the first match returns. Example: (155, 200) falls in the gap between
	 * r3, which ends at x 150, and r4, which starts at x 162, so it plays SOUND_MAIN.
	 */
	public void playNormal(int x, int y){
		PointRect r1 = new PointRect(41, 17, 208, 190);
		if(r1.checkClick(x, y)){
			playSound(SOUND_1);
			return;
		}
		// r2 starts at y 76, so the strip above it between x 208 and 276 plays SOUND_MAIN; for
		// example, (240, 40) matches no region.
		PointRect r2 = new PointRect(208, 76, 276, 191);
		if(r2.checkClick(x, y)){
			playSound(SOUND_2);
			return;
		}
		PointRect r3 = new PointRect(9, 191, 150, 239);
		if(r3.checkClick(x, y)){
			playSound(SOUND_3);
			return;
		}
		PointRect r4 = new PointRect(162, 191, 312, 239);
		if(r4.checkClick(x, y)){
			playSound(SOUND_4);
			return;
		}
		PointRect r5 = new PointRect(9, 239, 312, 431);
		if(r5.checkClick(x, y)){
			playSound(SOUND_5);
			return;
		}
		PointRect r6 = new PointRect(9, 431, 312, 480);
		if(r6.checkClick(x, y)){
			playSound(SOUND_6);
			return;
		}

		playSound(SOUND_MAIN);
	}

	/**
	 * Creates and acquires a new bright-screen wake lock on every resume, so the screen stays on
	 * while a page is in front. ON_AFTER_RELEASE keeps the screen lit a little longer after
	 * onPause releases the lock.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock( PowerManager.SCREEN_BRIGHT_WAKE_LOCK	| PowerManager.ON_AFTER_RELEASE, PinYinApp.TAG);
		 wakeLock.acquire();// 保持唤醒
	}
}
