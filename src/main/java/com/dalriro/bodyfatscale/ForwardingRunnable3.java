/*
 * Wraps a Runnable and forwards each run call to it unchanged, keeping a BarChartHolder reference
 * beside it.
 */
package com.dalriro.bodyfatscale;

class ForwardingRunnable3 implements Runnable {
	final BarChartHolder bar;
	final Runnable r;

	ForwardingRunnable3(BarChartHolder bs, Runnable r) {
		this.bar = bs; this.r = r;
	}

	public void run() {
		r.run();  
	}
}
