/*
 * Stand-in for Google Play services' app indexing Action: the page a user views.
 */
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Action {

    /**
     * All arguments are ignored here, unlike Play services, which builds the action from them.
     */
    public static Action newAction(String type, String name, Uri webUrl, Uri appUri) {
        return new Action();
    }
}
