/*
 * Adds the value range, labels, item list and series a chart is drawn from to the geometry passed
 * to ChartBase. The constructor fixes the range and items; only series and labels can be replaced
 * later.
 */
package com.jalrelor.lib.core.style.config;

import com.jalrelor.lib.core.series.ChartSeries;
import com.jalrelor.lib.core.style.ChartBase;

import java.util.List;

public class ChartConfig extends ChartBase{
	
	/**
	 * The defaults 500 and 200 are always overwritten by the constructor.
	 */
	private int maxValue = 500, minValue = 200;
	private ChartSeries series = null;
	private String[] labels = null;
	private List items = null;
	/**
	 * Starts at -1, below any list index, and enabled starts false; this class offers no way to
	 * change either.
	 */
	private int selectedIndex = -1;
	private boolean enabled = false;
	
	public ChartConfig(int width, int height, int left, int top, int right, int bottom,
			int maxvalue, int minvalue, String[] labels, List elements) {
		super(width, height, left, top, right, bottom);
		maxValue = maxvalue;
		minValue = minvalue;
		setLabels(labels);
		// The list is kept by reference, like the labels array, so later changes made by the
		// caller show up through the getters.
		this.items = elements;
	}

	//設定圖表系列
	public void setSeries(ChartSeries series) {
		this.series = series;
	}

	public void setLabels(String[] labels) {
		this.labels = labels;
	}
	//標籤標記的最大值
	public int getMaxValue() {
		return maxValue;
	}
	//標籤標記的最小值
	public int getMinValue() {
		return minValue;
	}
	//取得標籤文字
	public String[] getLabels() {
		return labels;
	}
	
	public List getItems() {
		return items;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}
	//傳回圖表系列內容
	public ChartSeries getSeries() {
		return series;
	}

	public boolean isEnabled() {
		return enabled;
	}
	
	
}
