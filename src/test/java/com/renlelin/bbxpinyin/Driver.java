/*
 * Turns user gestures into Robolectric calls and reports what the app did. Taps become touch
 * events dispatched to an activity, after which the main looper is idled so click handlers run.
 * next starts the activity whose intent was recorded. Every MediaPlayer the app creates is
 * collected in clips through a ShadowMediaPlayer listener. reset must run before each test,
 * because it installs that listener and empties clips. Points given in reference units are scaled
 * to the real views' sizes.
 */
package com.renlelin.bbxpinyin;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Drives the app as a user does: taps, the activity that each asks for, the clips that begin. */
class Driver {
	/**
	 * Shadows of every player created since reset, oldest first. clip reads the newest.
	 */
	static final List<ShadowMediaPlayer> clips = new ArrayList<>();

	/** The sandbox keeps PinYinApp's statics between tests: the screen is measured afresh. */
	static void reset() {
		PinYinApp.SCREEN_WIDTH = 0;
		clips.clear();
		// Every source gets an empty MediaInfo, so any data source the app sets is accepted
		// without real audio.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> clips.add(shadow));
	}

	/** The menu, started as the launcher starts it. */
	static MainActivity menu() {
		return (MainActivity) launch().get();
	}

	/** Starts the manifest's launcher activity. */
	static ActivityController<Activity> launch() {
		// The launch intent comes from the package manager, so the manifest decides which activity
		// starts.
		return start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
	}

	/** Opens a page from the menu's start, as a reader does, with the saved page set to index. */
	static ActivityController<PinYinActivity> openPage(int index) {
		// commit writes at once, so the saved page is there before the menu reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("settingInfo", Context.MODE_PRIVATE)
				.edit().putInt("INDEX", index).commit();
		MainActivity menu = menu();
		// (200, 400) lies inside the menu's start rectangle; MenuTest opens page 1 from the same
		// point.
		tapMenu(menu, 200, 400);
		return next(menu);
	}

	/** A tap at a point of the 320x480 reference screen. */
	static void tapMenu(Activity activity, float x, float y) {
		View root = activity.findViewById(R.id.main);
		// Scales reference x by the root's width over CLICKED_X and reference y by its height over
		// CLICKED_Y, so one point lands on the same spot on any screen size.
		tap(activity, x * root.getWidth() / PinYinApp.CLICKED_X, y * root.getHeight() / PinYinApp.CLICKED_Y);
	}

	/** A tap at a point of the 480-high reference page image, which sits at the bottom of the screen. */
	static void tapPage(Activity activity, float x, float y) {
		View image = activity.findViewById(R.id.img1);
		// A zero height means img1 has not been laid out, so img2's height is used instead.
		int height = image.getHeight() == 0 ? activity.findViewById(R.id.img2).getHeight() : image.getHeight();
		// The image is bottom-aligned, so its top is SCREEN_HEIGHT minus its height. On an
		// 800-high screen with a 600-high image, reference y 240 maps to 200 + 240 * 600 / 480 =
		// 500.
		tap(activity, x * PinYinApp.SCALE_X, PinYinApp.SCREEN_HEIGHT - height + y * height / PinYinApp.CLICKED_Y);
	}

	static void tap(Activity activity, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down and then up at the same point, 50 ms apart, make a tap. The idle then runs whatever
		// the handlers posted.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the activity that the given one asked for, or gives null when it asked for none. */
	static <T extends Activity> ActivityController<T> next(Activity activity) {
		// getNextStartedActivity removes the recorded intent, so a second call for the same start
		// gives null.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : start(intent);
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> start(Intent intent) {
		try {
			// setup runs create, start, postCreate, resume and visible, so the activity is laid
			// out and in front when this returns. If T does not match the intent's class, the
			// mismatch only shows where the result is used as T.
			return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The name of the clip that began last, or null when none did. */
	static String clip() {
		// getSourceResId is the resource the player was created from.
		return clips.isEmpty() ? null : name(clips.get(clips.size() - 1).getSourceResId());
	}

	/** The page image on the page view that shows. */
	static String page(Activity activity) {
		View image = activity.findViewById(R.id.img1);
		// The two page views swap on every turn, so when img1 is not VISIBLE the page is on img2.
		if (image.getVisibility() != View.VISIBLE) {
			image = activity.findViewById(R.id.img2);
		}
		// The page picture is the view's background, not its image drawable.
		return name(shadowOf(image.getBackground()).getCreatedFromResId());
	}

	static String name(int resId) {
		return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(resId);
	}
}
