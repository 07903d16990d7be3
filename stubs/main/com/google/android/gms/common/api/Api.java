/*
 * Stand-in for Google Play services' Api: the name of a service a GoogleApiClient would use.
 */
package com.google.android.gms.common.api;

public class Api {
}
