/*
 * Plain mutable fields with no logic. Whoever sets mainLayout's tag fills them in, and
 * Rotate3DImageFlip only reads them and sets the views' visibility.
 */
package com.renlelin.bbxpinyin.ui;

import android.widget.ImageView;

/**
 * What a page turn needs to know, handed to Rotate3DImageFlip through mainLayout's tag: the page
 * turned to, whether img1 is the view on screen, the two page views and the prev and next buttons.
 */
public class ViewHolder {
	public int index;
	public boolean img1Visible;
	public ImageView img1, img2;
	public ImageView imgPrev, imgNext;
}
