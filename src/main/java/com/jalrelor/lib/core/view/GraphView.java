/*
 * Each draw works out the plot box from three things: the view size, the config's margins, and the
 * style's label size, padding and tick. It then paints the grey axis, the labels, and every row's
 * line and icons. ScaledPath and CoordinateMapper turn plot coordinates, measured from the origin,
 * into canvas ones. The start field holds the time of the first animated draw and is never reset,
 * so the grow-in plays once for each view.
 */
package com.jalrelor.lib.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import com.jalrelor.lib.core.coord.CoordinateMapper;
import com.jalrelor.lib.core.path.ScaledPath;
import com.jalrelor.lib.core.style.ChartStyle;
import com.jalrelor.lib.core.style.config.ChartConfig;
import com.jalrelor.lib.core.style.config.SliderInfo;

/**
 * Draws a ChartConfig: the labels under their slots along the x axis and, for each row, a line
 * through its values in the row's colour with the row's drawable at each point. Values are scaled
 * between the config's minimum and maximum and grow in over the series' duration.
 */
public class GraphView extends View {

	private final ChartConfig config;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Stays -1 until the first draw with a series whose duration is above zero.
	 */
	private long start = -1;

	public GraphView(Context context, ChartConfig config) {
		super(context);
		this.config = config;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		ChartStyle style = config.getStyle();
		int width = getWidth();
		int height = config.getHeight() > 0 ? config.getHeight() : getHeight();
		// The x axis sits above the labels, which sit on the bottom margin.
		int originX = config.getLeft();
		// With a bottom margin of 20, a label size of 20 and a top padding of 10, the axis sits 50
		// above the bottom edge.
		int originY = config.getBottom() + style.getLabelSize() + style.getPadTop();
		int plotWidth = width - originX - config.getRight() - style.getTickSize();
		int plotHeight = height - originY - config.getTop();
		String[] labels = config.getLabels();
		// With fewer than two labels the step is 0, so every point sits on the first slot. With a
		// plot 290 wide and two labels, the slots are 290 apart.
		float step = labels.length > 1 ? plotWidth / (float) (labels.length - 1) : 0;
		CoordinateMapper mapper = new CoordinateMapper(width, height, originX, originY);

		float grown = 1;
		if (config.getSeries() != null && config.getSeries().getDuration() > 0) {
			if (start < 0) start = SystemClock.uptimeMillis();
			// The share of the duration that has passed, capped at 1. For example, 500 ms into a
			// 2000 ms series gives 0.25, so each point stands at a quarter of its height, and a
			// new frame is requested until the share reaches 1.
			grown = Math.min(1, (SystemClock.uptimeMillis() - start) / (float) config.getSeries().getDuration());
			if (grown < 1) postInvalidateOnAnimation();
		}

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(Color.GRAY);
		ScaledPath axis = new ScaledPath(width, height, originX, originY);
		axis.moveTo(0, 0);
		axis.lineTo(plotWidth + style.getTickSize(), 0);
		canvas.drawPath(axis, paint);

		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(style.getLabelSize());
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.BLACK);
		for (int i = 0; i < labels.length; i++) {
			canvas.drawText(labels[i], mapper.mapX(style.getTickSize() + i * step), height - config.getBottom(), paint);
		}

		float range = config.getMaxValue() - config.getMinValue();
		for (Object item : config.getItems()) {
			SliderInfo row = (SliderInfo) item;
			float[] values = row.getValues();
			ScaledPath line = new ScaledPath(width, height, originX, originY);
			float[] ys = new float[values.length];
			for (int i = 0; i < values.length; i++) {
				// Values outside the config's bounds are clamped, so they sit on the axis or on
				// the top edge of the plot.
				float value = Math.max(config.getMinValue(), Math.min(config.getMaxValue(), values[i]));
				// The height is the value's share of the range, scaled to the plot height. With
				// bounds 40 and 120 and a plot 230 high, the value 80 sits 115 above the axis,
				// times the grown share.
				ys[i] = (value - config.getMinValue()) / range * plotHeight * grown;
				if (i == 0) line.moveTo(style.getTickSize(), ys[i]);
				else line.lineTo(style.getTickSize() + i * step, ys[i]);
			}
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(4);
			paint.setColor(row.getColor());
			canvas.drawPath(line, paint);
			for (int i = 0; i < values.length; i++) {
				// Each point decodes its drawable again and scales it to a square of the config's
				// width; positions past the fifth reuse the fifth drawable.
				Bitmap icon = BitmapFactory.decodeResource(getResources(), row.getDrawable(i));
				icon = Bitmap.createScaledBitmap(icon, config.getWidth(), config.getWidth(), true);
				float x = style.getTickSize() + i * step;
				// The icon is centred on the point the line passes through.
				canvas.drawBitmap(icon, mapper.mapXCentered(icon, x), mapper.mapYCentered(icon, ys[i]), null);
			}
		}
	}
}
