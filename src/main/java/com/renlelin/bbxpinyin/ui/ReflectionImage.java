/*
 * Whenever a resource is set, builds one bitmap holding the decoded picture, a gap, and the
 * flipped bottom third of the picture faded out by a gradient, then shows that bitmap. Only
 * setImageResource is overridden, so images set any other way show without a reflection.
 */
package com.renlelin.bbxpinyin.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * An ImageView that shows its image with a fading mirror image below it. The picture it shows is
 * still a BitmapDrawable.
 */
public class ReflectionImage extends ImageView {
	/**
	 * These rows of the new ARGB_8888 bitmap are never drawn on, so they stay transparent.
	 */
	private static final int GAP = 4;

	public ReflectionImage(Context context){
		super(context);
	}

	@Override
	public void setImageResource(int resId) {
		Bitmap image = BitmapFactory.decodeResource(getResources(), resId);
		int width = image.getWidth();
		int height = image.getHeight();
		// For a 300-high picture the mirror is 100 rows, and the result is 300 + 4 + 100 = 404
		// high.
		int mirror = height / 3;
		Matrix flip = new Matrix();
		flip.preScale(1, -1);
		// The -1 vertical scale flips the cut strip, so the picture's bottom row becomes the
		// reflection's top row, next to the gap.
		Bitmap reflection = Bitmap.createBitmap(image, 0, height - mirror, width, mirror, flip, false);

		Bitmap result = Bitmap.createBitmap(width, height + GAP + mirror, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(image, 0, 0, null);
		canvas.drawBitmap(reflection, 0, height + GAP, null);
		Paint fade = new Paint();
		// Alpha falls from 0x80, about half, at the reflection's top to 0 at the result's bottom.
		// CLAMP keeps those end values outside the range.
		fade.setShader(new LinearGradient(0, height + GAP, 0, result.getHeight(),
				0x80ffffff, 0x00ffffff, Shader.TileMode.CLAMP));
		// DST_IN keeps the reflection's colours and multiplies their alpha by the gradient's, so
		// only the transparency changes.
		fade.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawRect(0, height + GAP, width, result.getHeight(), fade);
		setImageDrawable(new BitmapDrawable(getResources(), result));
	}
}
