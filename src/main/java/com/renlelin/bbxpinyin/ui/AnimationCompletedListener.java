/*
 * Callback that ImageFlipAnimation calls once its queue of flips has run out.
 */
package com.renlelin.bbxpinyin.ui;

public interface AnimationCompletedListener {
	/** Called once a page turn has ended. */
	public void animationCompleted();
}
