// Stand-in for Google Play services: the check that the services are on the device, and the dialog
// that tells the user what is wrong.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

public class GooglePlayServicesUtil {
    private static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    /** SUCCESS when the services package is installed, else SERVICE_MISSING. */
    public static int isGooglePlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }

    /** A plain dialog naming the problem; requestCode is not used, as the dialog only informs. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        String problem = errorCode == ConnectionResult.SERVICE_MISSING
                ? "Google Play services is missing on this device."
                : "Google Play services is not available (error " + errorCode + ").";
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage(problem)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
