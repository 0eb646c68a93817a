/*
 * Holds four inclusive bounds and answers whether a point lies inside them.
 */
package com.renlelin.bbxpinyin.ui;

/**
 * A hit rectangle in 320x480 reference coordinates. Its edges belong to it, so a point on an edge
 * shared by two rectangles is taken by the first one tested.
 */
public class PointRect {
	private int left, top, right, bottom;

	public PointRect(int left, int top, int right, int bottom){
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public boolean checkClick(int x, int y){
		// For (0, 0, 10, 10), the point (10, 5) hits and (11, 5) misses. With left greater than
		// right, no point matches.
		return x >= left && x <= right && y >= top && y <= bottom;
	}
}
