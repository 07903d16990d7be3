package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.CardView;

/**
 * Bar card for the whole "mess2" (diastolic) history: the first row, the rows a quarter, half and
 * three quarters of the way through, and the last row, scored as the week card scores them.
 */
public class DiastolicQuartileCard extends DiastolicChartCard {

	public DiastolicQuartileCard(CardView card, Context con) {
		super(card, con);
	}

	/**
	 * Row count * i / 4 for the middle slots: 10 rows give rows 0, 2, 5, 7 and 9.
	 */
	@Override
	void sample(Cursor cursor) {
		for (int i = 0; i < 5 && cursor.getCount() > 0; i++) {
			cursor.moveToPosition(i == 4 ? cursor.getCount() - 1 : cursor.getCount() * i / 4);
			messages[i] = cursor.getString(cursor.getColumnIndex("mess2"));
		}
	}
}
