// Stand-in for Google Play services' com.google.android.gms.common.GoogleApiAvailability (the library
// is not available here): Play services count as available when the device has their package,
// "com.google.android.gms", installed.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class GoogleApiAvailability {

    private static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        try {
            // Checks presence only; the library also reports outdated or disabled services.
            context.getPackageManager().getPackageInfo(PLAY_SERVICES_PACKAGE, 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }

    /** A missing Play-services package is one the user can install. */
    public boolean isUserResolvableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING;
    }
}
