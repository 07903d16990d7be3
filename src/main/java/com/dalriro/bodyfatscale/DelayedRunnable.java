/*
 * Wraps another Runnable and runs it directly on the calling thread when run; the chart card
 * reference is kept alongside but not used in run.
 */
package com.dalriro.bodyfatscale;

class DelayedRunnable implements Runnable
{
   final Runnable task;
   final VisceralFatChartCard queue;

   DelayedRunnable( VisceralFatChartCard vvCardListView, Runnable rr)
   {
       super();
      queue = vvCardListView;
      task = rr;
   }

   @Override
   public void run()
   {
      task.run();
   }
}
