/*
 * Builds a card with a bar chart of muscle readings from the last 23 days. drawChart reads the
 * gender from the newest "first" row, walks "calendar" and "bodyfat" together from their last rows
 * back, and sorts readings into five slots in six-day age bands. It then turns each slot into a
 * height from 1 to 10 and shows a six-bar set. When that animation ends, MuscleWeekChartRunnable
 * runs the caller's callback. refresh and animate rely on the chart and the chartValues that
 * drawChart sets up.
 */
package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.widget.CardView;

import com.db.chart.view.BarChartView;

import java.util.Calendar;

public class MuscleWeekChartCard extends ChartBase {
    private final BarChartView chart;
    private final Context context;
    //데이터 삽입
	private final String[] dayLabels = new String[] {"1일", "2일", "3일", "4일", "5일", "6일"};
    /**
     * Row 0 holds computed heights plus a fixed sixth bar, and row 1 holds fixed heights that
     * refresh shows when alternate is set. The field is null before drawChart.
     */
    private float[][] chartValues;

    String gender;
    /**
     * Slot 4 is the newest reading. Heights persist between calls when no gender branch runs.
     */
    float[] barHeights = new float[5];
    String [] years = new String[5];
    String [] months = new String[5];
    String [] dates = new String[5];
    String [] muscleValues = new String[5];
    double muscleScore0;
    double muscleScore1;
    double muscleScore2;
    double muscleScore3;
    double muscleScore4;


	/**
	 * Finds chart3 inside the given card. Every later method uses chart, so the card's layout must
	 * contain it.
	 */
	public MuscleWeekChartCard(CardView card, Context context) {
		super(card);

		this.chart = (BarChartView) card.findViewById(R.id.chart3);
		this.context = context;
	}

	@Override
	public void drawChart(Runnable readyCallback) {
		super.drawChart(readyCallback);
  
        //데이터 불러오기
        Cursor calenderCursor = BodyFatDatabase.query("calendar", null, null, null, null);
        // Rows of both tables are paired by their position from the end, since both cursors step
        // back together.
        Cursor bodyFatCursor = BodyFatDatabase.query("bodyfat", null, null, null, null);

        Cursor firstCursor = BodyFatDatabase.query("first", null, null, null, null);

        // The newest row of "first" gives the gender. If that table is empty, gender stays null
        // and neither scale below is applied.
        firstCursor.moveToLast();
        if (firstCursor.getCount() > 0) {
            gender = firstCursor.getString(firstCursor.getColumnIndex("sex"));
        }

        firstCursor.close();

        Calendar cal = Calendar.getInstance();

        int cYear = cal.get(cal.YEAR);
        // Today's 1-based month, turned back to Calendar's 0-based month below.
        int cMonth = cal.get(cal.MONTH) + 1; //Month is 0 base
        int cDay = cal.get(cal.DAY_OF_MONTH);
        int cHour = cal.get(Calendar.HOUR_OF_DAY); //24시간으로
        int cMinute = cal.get(Calendar.MINUTE);  //분


        Calendar todayCal = Calendar.getInstance();

        Calendar yesterdayCal = Calendar.getInstance();

        // Start both cursors on the newest rows for the backward walk.
        calenderCursor.moveToLast();
        bodyFatCursor.moveToLast();


        // Slot 4 always holds the newest reading. Walking from newest to oldest, each reading
        // overwrites lower slots, so slot 3 ends with the oldest reading 0-5 days old, slot 2
        // within 0-11, slot 1 within 0-17 and slot 0 within 0-23. A slot no reading reaches stays
        // null, and parseOrZero then reads it as 0.
        if (calenderCursor.getCount() > 0) {
            //데이터 삽입

            muscleValues[4] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("muscle"));



            // walk records from newest to oldest and fill bars by how many days ago each was taken
            for(int i = 0 ; i < calenderCursor.getCount(); i++) {


                // Slot 4 of the date arrays holds only the current row's date.
                years[4] = calenderCursor.getString(calenderCursor.getColumnIndex("year"));
                months[4] = calenderCursor.getString(calenderCursor.getColumnIndex("month"));
                dates[4] =calenderCursor.getString(calenderCursor.getColumnIndex("date"));

                // Calendar.set counts months from 0, hence the -1 on both dates: a stored month of
                // 3 becomes index 2.
                todayCal.set(cYear, cMonth - 1, cDay);
                yesterdayCal.set(Integer.parseInt(years[4]),Integer.parseInt(months[4]) - 1,Integer.parseInt(dates[4]));


                // Whole days between the two dates: milliseconds / 1000 / 86400, truncated, so 5
                // days 23 hours counts as 5. A date after today comes out negative and fills
                // nothing.
                long diffMilliCal = todayCal.getTimeInMillis() - yesterdayCal.getTimeInMillis();
                long diffMinuteCal = diffMilliCal / (1000);
                long diffDaysCal = diffMinuteCal / (24 * 60 * 60);

                // For example, readings 2, 8 and 20 days old leave slot 3 at the 2-day value,
                // slots 2 and 1 at the 8-day value, and slot 0 at the 20-day value.
                if (diffDaysCal >= 0 && diffDaysCal < 6){
                    muscleValues[3] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("muscle"));
                    muscleValues[2] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("muscle"));
                    muscleValues[1] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("muscle"));
                    muscleValues[0] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("muscle"));

                }

                if (diffDaysCal >= 6 && diffDaysCal < 12){
                    muscleValues[2] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("muscle"));
                    muscleValues[1] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("muscle"));
                    muscleValues[0] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("muscle"));

                }

                if (diffDaysCal >= 12 && diffDaysCal < 18){
                    muscleValues[1] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("muscle"));
                    muscleValues[0] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("muscle"));

                }


                if (diffDaysCal >= 18 && diffDaysCal < 24){
                    muscleValues[0] = bodyFatCursor.getString(bodyFatCursor.getColumnIndex("muscle"));

                }

                // Move back only while another row exists, so the final pass leaves both cursors
                // on the first row.
                if(calenderCursor.getCount() >  i + 1)
                {
                    calenderCursor.moveToPrevious();
                    bodyFatCursor.moveToPrevious();
                }
            }
        }


        // Runs for gender "1" even with no readings. An empty slot reads as 0 and gets height 6 +
        // (0 - 34) * 0.29 = -3.86, which is clamped to 1.
        if ("1".equals(gender)) {
            // Score = (muscle - 31) / 0.6, so 37 gives 10.0. Any score at or below 0 becomes 0.5.
            muscleScore0 = (parseOrZero(muscleValues[0]) - 31) / 0.6;
            muscleScore1 = (parseOrZero(muscleValues[1]) - 31) / 0.6;
            muscleScore2 = (parseOrZero(muscleValues[2]) - 31) / 0.6;
            muscleScore3 = (parseOrZero(muscleValues[3]) - 31) / 0.6;
            muscleScore4 = (parseOrZero(muscleValues[4]) - 31) / 0.6;
            if (muscleScore0 <= 0) {
                muscleScore0 = 0.5;
            }
            if (muscleScore1 <= 0) {
                muscleScore1 = 0.5;
            }
            if (muscleScore2 <= 0) {
                muscleScore2 = 0.5;
            }
            if (muscleScore3 <= 0) {
                muscleScore3 = 0.5;
            }
            if (muscleScore4 <= 0) {
                muscleScore4 = 0.5;
            }
            for (int i = 0; i < 5; i++) {
                // Height = 6 + (muscle - 34) * 0.29, clamped to 1..10: 40 gives 7.74.
                barHeights[i] = (float) (6.0 + (parseOrZero(muscleValues[i]) - 34) * 0.29);
                if (barHeights[i] >= 10)
                    barHeights[i] = 10;
                if (barHeights[i] <= 1)
                    barHeights[i] = 1;
            }
        }

        //체중대비 근육량 float arrays
        if ("2".equals(gender)) {
            // Score = (muscle - 25) / 0.3, so 28 gives 10.0.
            muscleScore0 = (parseOrZero(muscleValues[0]) - 25) / 0.3;
            muscleScore1 = (parseOrZero(muscleValues[1]) - 25) / 0.3;
            muscleScore2 = (parseOrZero(muscleValues[2]) - 25) / 0.3;
            muscleScore3 = (parseOrZero(muscleValues[3]) - 25) / 0.3;
            muscleScore4 = (parseOrZero(muscleValues[4]) - 25) / 0.3;
            if (muscleScore0 <= 0) {
                muscleScore0 = 0.5;
            }
            if (muscleScore1 <= 0) {
                muscleScore1 = 0.5;
            }
            if (muscleScore2 <= 0) {
                muscleScore2 = 0.5;
            }
            if (muscleScore3 <= 0) {
                muscleScore3 = 0.5;
            }
            if (muscleScore4 <= 0) {
                muscleScore4 = 0.5;
            }

            for (int i = 0; i < 5; i++) {
                // Slope 0.5: 30 gives 4.0, and 44 gives 11, which is clamped to 10.
                barHeights[i] = (float) (6.0 + (parseOrZero(muscleValues[i]) - 34) * 0.5);
                if (barHeights[i] >= 10)
                    barHeights[i] = 10;
                if (barHeights[i] <= 1)
                    barHeights[i] = 1;
            }

        }

		//데이터 결합
		chartValues = new float[][] {
                {barHeights[0], barHeights[1], barHeights[2], barHeights[3], barHeights[4], 10},
                {7.5f, 3.5f, 5.5f, 4f, 6.5f, 10} };

		// One bar per dayLabels entry: five computed heights and then the fixed 10.
		com.db.chart.model.BarSet data = new com.db.chart.model.BarSet();
		//데이터 삽입
		for (int i = 0; i < dayLabels.length; i++) {
			com.db.chart.model.Bar bar = new com.db.chart.model.Bar(dayLabels[i], chartValues[0][i]);
			//색상 변경
			switch (i)
			{
				// Bars 0 to 4 share one color, and bar 5 takes the color given to
				// setBarBackgroundColor below.
				case 0:
					if (chartValues[0][i]<=2.5f)
					{
					}
					if (chartValues[0][i]<=6.5f)
					{
					}
					bar.setColor(Color.parseColor("#eadded"));
					break;
				case 1:
					if (chartValues[0][i]<=2.5f)
					{
					}
					if (chartValues[0][i]<=6.5f)
					{
					}

					bar.setColor(Color.parseColor("#eadded"));
					break;
				case 2:
					if (chartValues[0][i]<=2.5f)
					{
					}
					if (chartValues[0][i]<=6.5f)
					{
					}
					bar.setColor(Color.parseColor("#eadded"));
					break;
				case 3:
					if (chartValues[0][i]<=2.5f)
					{
					}
					if (chartValues[0][i]<=6.5f)
					{
					}
					bar.setColor(Color.parseColor("#eadded"));
					break;
				case 4:
					if (chartValues[0][i]<=2.5f)
					{
					}
					if (chartValues[0][i]<=6.5f)
					{
					}
					bar.setColor(Color.parseColor("#eadded"));
					break;
				case 5:
					if (chartValues[0][i]<=2.5f)
					{
					}
					if (chartValues[0][i]<=6.5f)
					{
					}
					bar.setColor(Color.parseColor("#bc90c1"));
					break;
                case 6:
                    if (chartValues[0][i]<=2.5f)
                    {
                    }
                    if (chartValues[0][i]<=6.5f)
                    {
                    }
                    bar.setColor(Color.parseColor("#eadded"));
                    break;
                case 7:
                    if (chartValues[0][i]<=2.5f)
                    {
                    }
                    if (chartValues[0][i]<=6.5f)
                    {
                    }
                    bar.setColor(Color.parseColor("#eadded"));
                    break;

			}
			data.addBar(bar);
		}

		// refresh later updates index 0, which is this set after one drawChart call.
		chart.addData(data);
		chart.setBarSpacing(com.db.chart.Tools.fromDpToPx(40.f));
		chart.setRoundCorners(com.db.chart.Tools.fromDpToPx(2.f));
		chart.setBarBackgroundColor(Color.parseColor("#bc90c1"));
		// Axes and labels are disabled, so only the bars show.
		chart.setXAxis(false).setYAxis(false).setXLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setYLabels(com.db.chart.view.AxisController.LabelPosition.NONE).setLabelsColor(Color.parseColor("#FFFFFF")).setAxisColor(Color.parseColor("#86705c"));

		Runnable chartAnimation  = new MuscleWeekChartRunnable(this, readyCallback);

		// The end action runs readyCallback after the bars finish entering in the listed order.
		chart.show(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[] {1, 0, 2, 3, 4, 5}).setEndAction(chartAnimation));
	}

	@Override
	public void animate(Runnable action) {
		super.animate(action);

		chart.dismissAllTooltips();

		chart.dismiss(new com.db.chart.view.animation.Animation().setOverlap(0.7f, new int[] {0, 2, 1, 3, 1, 5}).setEndAction(action));
	}

	@Override
	public void refresh() {
		super.refresh();

		chart.dismissAllTooltips();

		if (alternate) {
			chart.updateValues(0, chartValues[1]);
		} else {
			chart.updateValues(0, chartValues[0]);
		}

		chart.notifyDataUpdate();
	}
}
