/*
 * Shared state and button handling for the chart cards. The constructor hides the card's toolbar
 * and routes play clicks to animate and update clicks to refresh. drawChart, animate and refresh
 * each disable both buttons first. enableButtons is reached through EnableRunnable, which
 * resumeRunnable schedules after a draw. alternate picks which value row a refresh shows.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public class ChartBase extends android.support.v7.app.AppCompatActivity {

    private final ImageButton playButton;

    private final ImageButton updateButton;

    /**
     * Reset to false by each drawChart and flipped by each refresh.
     */
    protected boolean alternate;

    final Runnable playRunnable = new PlayRunnable(this);

    final Runnable resumeRunnable = new ResumeRunnable(this);

    protected ChartBase(CardView card) {
        RelativeLayout toolbar = (RelativeLayout) card.findViewById(R.id.chart_toolbar);
        // With the toolbar gone, its buttons cannot be tapped until the toolbar is made visible
        // again.
        toolbar.setVisibility(View.GONE);

        playButton = (ImageButton) toolbar.findViewById(R.id.play);
        updateButton = (ImageButton) toolbar.findViewById(R.id.update);

        playButton.setOnClickListener(new PlayClickListener(this));
        updateButton.setOnClickListener(new UpdateClickListener(this));
    }

    private void disableButtons() {
        playButton.setEnabled(false);
        updateButton.setEnabled(false);
    }

    final void enableButtons() {
        playButton.setEnabled(true);
        updateButton.setEnabled(true);
    }

    protected void drawChart(Runnable action) {
        disableButtons();
        alternate = false;
    }

    protected void animate(Runnable action) {
        disableButtons();
    }

    protected void refresh() {
        disableButtons();
        alternate = !alternate;
    }

    public void reload() {
        // Passes resumeRunnable, so the buttons come back on once the draw has finished.
        drawChart(resumeRunnable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /** A stored reading as a number; a slot that no reading filled counts as 0. */
    static double parseOrZero(String value) {
        return value == null ? 0 : Double.parseDouble(value);
    }

}
