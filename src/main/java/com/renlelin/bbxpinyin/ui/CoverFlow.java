/*
 * Gallery calls getChildStaticTransformation for every child at draw time because the constructor
 * switches static transformations on. Each call asks the adapter for a scale from the child's
 * offset and, in circle mode, turns side items with the one shared Camera. The adapter must be a
 * ChoiceActivity.ImageAdapter, or the cast fails.
 */
package com.renlelin.bbxpinyin.ui;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

import com.renlelin.bbxpinyin.ChoiceActivity;

/**
 * A Gallery that draws its items as a cover flow: each item is sized by its distance, in items,
 * from the centred one, as ChoiceActivity.ImageAdapter.getScale gives it. In circle mode the side
 * items are also turned away, as if they stood on a ring.
 */
public class CoverFlow extends Gallery {
	/**
	 * Every side item turns by this same angle, whatever its distance. Items left of centre turn
	 * one way and items right of it the other.
	 */
	private static final int RING_ANGLE = 30;

	private Camera camera = new Camera();
	private boolean circleMode;

	public CoverFlow(Context context){
		super(context);
		setStaticTransformationsEnabled(true);
	}

	public void setCircleMode(boolean circleMode){
		this.circleMode = circleMode;
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		// A negative offset is left of the selected item, and zero is the selected item itself,
		// which gets no rotation because signum(0) is 0.
		int offset = getPositionForView(child) - getSelectedItemPosition();
		float scale = ((ChoiceActivity.ImageAdapter) getAdapter()).getScale(child == getSelectedView(), offset);
		float centerX = child.getWidth() / 2.0f;
		float centerY = child.getHeight() / 2.0f;
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		Matrix matrix = t.getMatrix();
		// Save and restore keep one child's rotation from building up on the shared camera for the
		// next child.
		camera.save();
		if(circleMode){
			camera.rotateY(-RING_ANGLE * Math.signum(offset));
		}
		camera.getMatrix(matrix);
		camera.restore();
		// Translating before and after centres both the rotation and the scale on the child. For
		// example, a 100x100 child at scale 0.5 keeps its centre at (50, 50).
		matrix.preTranslate(-centerX, -centerY);
		matrix.postScale(scale, scale);
		matrix.postTranslate(centerX, centerY);
		return true;
	}
}
