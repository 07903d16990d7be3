/*
 * Runnable wrapper that runs the wrapped runnable on the calling thread. The Dispatcher reference
 * is stored but never read here.
 */
package com.dalriro.bodyfatscale;

class DelegatingRunnable2 implements Runnable {
    final Dispatcher owner;
    final Runnable runnable;

    DelegatingRunnable2(Dispatcher owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.runnable.run();
    }
}
