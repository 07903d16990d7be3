/*
 * Wraps the completion Runnable for the muscle chart's entry animation; run only calls onFinished,
 * and the card is kept in a field.
 */
package com.dalriro.bodyfatscale;

class MuscleChartEndListener implements Runnable {

    final MuscleChartCard muscleCard;
    final Runnable onFinished;
    MuscleChartEndListener(MuscleChartCard muscleCard, Runnable onFinished) {
        this.muscleCard = muscleCard;
        this.onFinished = onFinished;
    }

    @Override
    public void run() {
        onFinished.run();
    }
}
