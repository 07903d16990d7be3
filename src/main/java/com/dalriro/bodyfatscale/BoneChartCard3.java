package com.dalriro.bodyfatscale;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.CardView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart card that spreads every after-meal ("checkglue" 2) "glue" reading of the whole history
 * across five score bars plus a fixed bar of 10, as GlueAverageChartCard does for fasting ones; it
 * is drawn as the diastolic week card is.
 */
public class BoneChartCard3 extends DiastolicChartCard {

    public BoneChartCard3(CardView card, Context context) {
        super(card, context);
    }

    /**
     * Evenly spaced samples of the readings; none at all score 1.
     */
    @Override
    void sample(Cursor cursor) {
        List<String> glueList = new ArrayList<String>();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            // Only rows whose checkglue is exactly "2" count; a null column never matches.
            if ("2".equals(cursor.getString(cursor.getColumnIndex("checkglue")))) {
                glueList.add(cursor.getString(cursor.getColumnIndex("glue")));
            }
            cursor.moveToNext();
        }
        for (int i = 0; i < 5; i++) {
            // Index size * i / 5: twelve readings give 0, 2, 4, 7, 9, and two readings give 0, 0,
            // 0, 1, 1.
            messages[i] = glueList.isEmpty() ? "No data" : glueList.get(glueList.size() * i / 5);
        }
    }

    /**
     * 70 scores 1, as on the other after-meal cards.
     */
    @Override
    int scoreBase() {
        return 70;
    }
}
