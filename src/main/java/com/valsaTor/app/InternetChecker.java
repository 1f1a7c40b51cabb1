package com.valsaTor.app;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connection, and tells the user in a dialog when it has none.
 */
public class InternetChecker {

    private final Context context;

    public InternetChecker(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the dialog over the screen this checker was made with.
     */
    public void showDialog() {
        show(context);
    }

    /**
     * AppStart makes its checker with the application context, which cannot hold a dialog, so the
     * dialog goes over the splash that AppStart keeps in ACTIVITY.
     */
    public void showDialog2() {
        show(AppStart.ACTIVITY);
    }

    private static void show(Context screen) {
        new AlertDialog.Builder(screen)
                .setTitle("No internet connection")
                .setMessage("Please check your connection and try again.")
                .setPositiveButton("OK", null)
                .show();
    }
}
