/*
 * Holds fixed default chart style values behind read-only getters. With no setters, every instance
 * carries the same numbers: origin 100 by 100, tick 10, label size 20, title size 30, and 10 for
 * each padding.
 */
package com.jalrelor.lib.core.style;

import android.graphics.Color;

public class ChartStyle {

	public int getTitleSize() {
		return titleSize;
	}

	public int getPadTop() {
		return padTop;
	}

	public int getLabelSize() {
		return labelSize;
	}

	public int getOriginX() {
		return originX;
	}

	public int getOriginY() {
		return originY;
	}

	public int getTickSize() {
		return tickSize;
	}

	public int getPadRight() {
		return padRight;
	}

	private int lineColor = Color.BLUE;
	private int originX = 100;
	private int originY = 100;
	// 第一個點與原點的距離
	private int tickSize = 10;
	// labels標籤的字型大小
	private int labelSize = 20;
	// 坐標軸上文字標籤顏色
	private int labelColor = Color.BLACK;
	// 繪製圖表標題的字型大小
	private int titleSize = 30;

	private int padTop = 10; // 上方邊界距離
	private int padLeft = 10;
	private int padRight = 10;
}
