/*
 * Holds one device row's name and address TextViews for reuse.
 */
package com.dalriro.bodyfatscale;

import android.widget.TextView;

class ViewHolder {
    TextView name;
    TextView address;
}
