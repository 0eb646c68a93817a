/*
 * The start: runs the app in Robolectric, its host here, as Android does: from the manifest's
 * launcher activity, with PinYinApp. It carries out the steps in -Dsteps, separated by ';':
 *   tap X Y   a tap at a point of the 320x480 reference screen
 *   click ID  a click on the view with that id name
 *   item N    a click on cover-flow item N
 *   back      the back key
 *   wait      waits until a page turn has ended
 * After each step it prints the activity in front, the page shown and the clip that began, and at
 * the end it saves a PNG of the screen. It takes no part of the app's own work.
 */
package com.renlelin.bbxpinyin;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	/**
	 * Controllers of the started activities, with the front one on top. settle pushes and pops
	 * entries as the app starts and finishes activities.
	 */
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

	@Test
	public void run() throws Exception {
		Driver.reset();
		System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
		// launch resolves the manifest's launcher activity, as a device does.
		stack.push(Driver.launch());
		report("start", 0);
		// With no steps property, the split gives one empty step, which is skipped, so the run
		// only reports the start and saves the screen.
		for (String step : System.getProperty("steps", "").split(";")) {
			step = step.trim();
			// Once the last activity has closed, the remaining steps are skipped.
			if (step.isEmpty() || stack.isEmpty()) {
				continue;
			}
			// The player count before the step lets report tell whether the step began a clip.
			int clips = Driver.clips.size();
			String[] word = step.split("\\s+");
			Activity top = stack.peek().get();
			if (word[0].equals("tap")) {
				// Taps are scaled against the whole decor view rather than R.id.main, so they work
				// on any activity in front.
				View root = top.getWindow().getDecorView();
				Driver.tap(top, Float.parseFloat(word[1]) * root.getWidth() / PinYinApp.CLICKED_X,
						Float.parseFloat(word[2]) * root.getHeight() / PinYinApp.CLICKED_Y);
			} else if (word[0].equals("click")) {
				// The id is looked up by name at run time, so a step can name any view id of the
				// app.
				top.findViewById(top.getResources().getIdentifier(word[1], "id", top.getPackageName())).performClick();
			} else if (word[0].equals("item")) {
				// The cast fails unless the chooser is in front.
				int n = Integer.parseInt(word[1]);
				((ChoiceActivity) top).cf.performItemClick(null, n, n);
			} else if (word[0].equals("back")) {
				top.onBackPressed();
			} else if (word[0].equals("wait")) {
				// Three seconds covers the 800 ms turn with room to spare.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			} else {
				// An unknown word stops the whole run instead of being skipped.
				throw new IllegalArgumentException("unknown step: " + step);
			}
			// settle runs after every step, so an activity the step started or finished is already
			// in front when the step is reported.
			settle();
			report(step, clips);
		}
		if (!stack.isEmpty()) {
			View root = stack.peek().get().getWindow().getDecorView();
			// The decor view is drawn into a bitmap, and under native graphics mode the PNG shows
			// real pixels.
			Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(screen));
			// A relative path resolves against the working directory, and the target folder must
			// already exist or the stream fails.
			File file = new File("target/screen.png");
			try (FileOutputStream out = new FileOutputStream(file)) {
				screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screenshot: " + file.getAbsolutePath());
		}
	}

	/** Starts the activity that the one in front asked for, or closes the one in front if it finished. */
	private void settle() {
		shadowOf(Looper.getMainLooper()).idle();
		ActivityController<? extends Activity> top = stack.peek();
		// peek leaves the intent recorded, so Driver.next can still take it.
		if (shadowOf(top.get()).peekNextStartedActivity() != null) {
			// Same order as on a device: the old activity pauses, the new one comes up, and then
			// the old one stops.
			top.pause();
			stack.push(Driver.next(top.get()));
			top.stop();
			if (top.get().isFinishing()) {
				// A finishing activity that started another is destroyed and removed from beneath
				// the new front.
				stack.remove(top.destroy());
			}
		} else if (top.get().isFinishing()) {
			// With nothing started, a finished front activity is torn down and the one under it is
			// restarted and resumed, as after back.
			stack.pop().pause().stop().destroy();
			if (!stack.isEmpty()) {
				stack.peek().restart().resume();
			}
		}
		// Idling again runs whatever the lifecycle calls posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Prints the activity in front, the page shown and the clip that began since the step began. */
	private void report(String step, int clips) {
		String front = "none", page = "-";
		if (!stack.isEmpty()) {
			Activity top = stack.peek().get();
			front = top.getClass().getSimpleName();
			if (top instanceof PinYinActivity) {
				page = Driver.page(top);
			}
		}
		// Only a clip created during this step counts, so an earlier clip is not reported again.
		String clip = Driver.clips.size() > clips ? Driver.clip() : "none";
		System.out.println(step + " -> front: " + front + ", page: " + page + ", clip: " + clip);
	}
}
