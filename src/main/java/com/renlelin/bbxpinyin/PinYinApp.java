/*
 * Holds constants and static screen metrics shared by all activities: CLICKED_X and CLICKED_Y give
 * the 320x480 design size, and the SCREEN fields stay 0 until MainActivity measures them. onCreate
 * records and logs the device model and OS strings.
 */
package com.renlelin.bbxpinyin;

import android.app.Application;
import android.os.Build;
import android.util.Log;

public class PinYinApp extends Application {
	public static final String TAG = "PinYin";
	public static final String URL = "http://www.kidsbooks.example/android/bookcase";
	public static final int CLICKED_X = 320;
	public static final int CLICKED_Y = 480;
	public static int SCREEN_WIDTH = 0;
	public static int SCREEN_HEIGHT = 0;
	public static float SCALE_X;
	public static float SCALE_Y;
	public static String model;
	public static String sdk;
	public static String version;
	
    public void onCreate(){    	
    	model= Build.MODEL; 
    	sdk= Build.VERSION.SDK;       
    	version=Build.VERSION.RELEASE;   
    	
    	Log.d(TAG, "Product Model: "+model+","+sdk+","+version);
    }
    
}
