package com.jalrelor.lib.core.style;

/**
 * The size and margins of one chart, and its style. A height of 0 means the chart takes the
 * height of the view it is drawn in; width is the size of the icon drawn at each point.
 */
public class ChartBase {

	private int width, height, left, top, right, bottom;
	/**
	 * Starts with a default style, so getStyle returns null only after setStyle(null).
	 */
	private ChartStyle style = new ChartStyle();

	/**
	 * All sizes are pixels on the canvas: left and right narrow the plot, top is kept clear above
	 * it and bottom is where the labels' baseline sits.
	 */
	public ChartBase(int width, int height, int left, int top, int right, int bottom) {
		this.width = width;
		this.height = height;
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getLeft() {
		return left;
	}

	public int getTop() {
		return top;
	}

	public int getRight() {
		return right;
	}

	public int getBottom() {
		return bottom;
	}

	public void setStyle(ChartStyle style) {
		this.style = style;
	}

	public ChartStyle getStyle() {
		return style;
	}
}
