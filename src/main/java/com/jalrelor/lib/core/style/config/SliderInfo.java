package com.jalrelor.lib.core.style.config;

/**
 * One row of a chart: its colour and values, and the drawable shown at each value's point; the
 * name and index that callers pass are not drawn.
 */
public class SliderInfo {

	private int color;
	private float[] values;
	private int[] drawables;

	public SliderInfo(String name, int color, float[] values, int drawable1, int drawable2,
			int drawable3, int drawable4, int drawable5, int index) {
		this.color = color;
		// The array is kept as given, so the caller's later changes show in the chart.
		this.values = values;
		// Five drawables, one per point; SliderInfo keeps no others.
		this.drawables = new int[] { drawable1, drawable2, drawable3, drawable4, drawable5 };
	}

	public int getColor() {
		return color;
	}

	public float[] getValues() {
		return values;
	}

	/**
	 * The drawable of the value at position i; the last one serves any later value.
	 */
	public int getDrawable(int i) {
		// Example: i = 7 gives drawables[4]. A negative i still throws.
		return drawables[Math.min(i, drawables.length - 1)];
	}
}
