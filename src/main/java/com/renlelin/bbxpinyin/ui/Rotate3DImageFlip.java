/*
 * A one-shot view animation that also swaps the page views. flip stores the direction and starts
 * the animation on mainLayout, and initialize takes the view's centre and makes a new Camera.
 * applyTransformation rotates the view and, past the half-way point, toggles img1 and img2
 * according to the ViewHolder in mainLayout's tag. getTransformation sets the prev and next
 * buttons once the turn ends. The tag must hold a ViewHolder by the half-way point, or the cast
 * fails.
 */
package com.renlelin.bbxpinyin.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns mainLayout about its vertical axis. The first half turns the shown page away, at the
 * half-way point the prepared page view takes its place, and the second half turns it in. The
 * ViewHolder in mainLayout's tag says which view is shown.
 */
public class Rotate3DImageFlip extends Animation {
	/**
	 * Milliseconds for the whole turn, both halves together.
	 */
	private static final long DURATION = 800;

	private View mainLayout;
	private Camera camera;
	private float centerX, centerY;
	private boolean reverse;
	/**
	 * Makes the swap happen only on the first frame at or past the midpoint, because frames seldom
	 * land exactly on 0.5.
	 */
	private boolean flipped;

	public Rotate3DImageFlip(View mainLayout){
		this.mainLayout = mainLayout;
		setDuration(DURATION);
	}

	/** Starts the turn on mainLayout: forwards for the next page, backwards for the previous one. */
	void flip(boolean reverse){
		this.reverse = reverse;
		mainLayout.startAnimation(this);
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		centerX = width / 2.0f;
		centerY = height / 2.0f;
		camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// 0 to 90 degrees turns the old page away, then -90 to 0 turns the new one in.
		float degrees = interpolatedTime < 0.5f ? 180 * interpolatedTime : 180 * interpolatedTime - 180;
		// Reverse mirrors every angle, so the previous page turns the other way. For example, at
		// time 0.75 the angle is -45 forward and 45 in reverse.
		if(reverse){
			degrees = -degrees;
		}
		if(interpolatedTime >= 0.5f && !flipped){
			flipped = true;
			ViewHolder holder = (ViewHolder) mainLayout.getTag();
			// If img1 was showing, it is hidden and img2 shown, and the other way round.
			// img1Visible is only read here, never updated.
			holder.img1.setVisibility(holder.img1Visible ? View.GONE : View.VISIBLE);
			holder.img2.setVisibility(holder.img1Visible ? View.VISIBLE : View.GONE);
		}
		Matrix matrix = t.getMatrix();
		camera.save();
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();
		// Moving the centre to the origin before the camera matrix and back after it makes the
		// view turn about its own centre rather than its top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	@Override
	public boolean getTransformation(long currentTime, Transformation outTransformation) {
		// super returns false once the animation has ended, and that is the only time the buttons
		// are updated.
		boolean more = super.getTransformation(currentTime, outTransformation);
		if(!more){
			// The turn has ended: prev shows only past the first page, next only before the last.
			ViewHolder holder = (ViewHolder) mainLayout.getTag();
			// INVISIBLE rather than GONE keeps the buttons' place in the layout.
			holder.imgPrev.setVisibility(holder.index > 1 ? View.VISIBLE : View.INVISIBLE);
			holder.imgNext.setVisibility(holder.index < 49 ? View.VISIBLE : View.INVISIBLE);
		}
		return more;
	}
}
