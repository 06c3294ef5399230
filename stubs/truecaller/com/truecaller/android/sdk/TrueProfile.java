/*
 * Both fields stay null until the caller sets them.
 */
package com.truecaller.android.sdk;

/** Stand-in for the profile that Truecaller shares: the fields the app reads and sends. */
public class TrueProfile {
    public String phoneNumber;
    public String countryCode;
}
