/*
 * Sets the activity's connection-state label to the string resource id given at construction.
 */
package com.dalriro.bodyfatscale;

class SetTextRunnable
implements Runnable
{
final DeviceControlActivity activity;
final int resId;

SetTextRunnable(DeviceControlActivity activity, int resId)
{
this.activity = activity; this.resId = resId;
}

@Override
public void run()
{
activity.connectionState.setText(resId);
}
}
