/*
 * Plays queued Rotate3DImageFlip steps in order by chaining them: each flip gets this object as
 * its listener, and the end of one flip starts the next. The queue is used up as it runs, so each
 * flip plays once. A later start then reaches the listener straight away.
 */
package com.renlelin.bbxpinyin.ui;

import java.util.ArrayList;
import java.util.List;

import android.view.animation.Animation;

/**
 * Runs the flips it holds one after another and tells its listener when the last has ended.
 */
public class ImageFlipAnimation implements Animation.AnimationListener {
	private AnimationCompletedListener listener;
	private List<Rotate3DImageFlip> animations = new ArrayList<Rotate3DImageFlip>();
	/**
	 * One direction holds for every flip in the current run.
	 */
	private boolean reverse;

	public void setListener(AnimationCompletedListener listener){
		this.listener = listener;
	}

	public void addAnimation(Rotate3DImageFlip animation){
		animations.add(animation);
	}

	public void startAnimation(){
		reverse = false;
		runNext();
	}

	public void reverseAnimation(){
		reverse = true;
		runNext();
	}

	private void runNext(){
		// Also reached at once when no flip was ever added.
		if(animations.isEmpty()){
			if(listener != null){
				listener.animationCompleted();
			}
			return;
		}
		// Removing the flip rather than indexing it is what ends the chain.
		Rotate3DImageFlip animation = animations.remove(0);
		animation.setAnimationListener(this);
		animation.flip(reverse);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		runNext();
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
