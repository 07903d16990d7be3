/*
 * Wraps a Runnable together with an AlarmChart reference; run() only forwards to the wrapped
 * Runnable.
 */
package com.dalriro.bodyfatscale;

class AnimationEndListener implements Runnable {
    final AlarmChart alarmChart;
    final Runnable runnable;

    AnimationEndListener(AlarmChart alarmChart, Runnable runnable) {
        this.alarmChart = alarmChart;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
