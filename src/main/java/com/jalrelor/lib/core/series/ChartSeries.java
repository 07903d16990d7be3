package com.jalrelor.lib.core.series;

/**
 * How a chart's rows come in: the kind of animation (only the grow-in exists) and its duration in
 * milliseconds.
 */
public class ChartSeries {

	private int duration;

	/**
	 * type is not kept. A duration of 0 or less draws the rows fully grown at once.
	 */
	public ChartSeries(int type, int duration) {
		this.duration = duration;
	}

	public int getDuration() {
		return duration;
	}
}
