/*
 * Wraps a task and runs it on the caller's thread, keeping the chart that created it.
 */
package com.dalriro.bodyfatscale;

class ForwardingRunnable2 implements Runnable {
    final Runnable task;
    final BodyFatBarChart owner;

    ForwardingRunnable2(BodyFatBarChart owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    public void run() {
        task.run();
    }
}
