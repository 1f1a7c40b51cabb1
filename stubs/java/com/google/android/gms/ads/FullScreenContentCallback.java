// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (the real SDK can't be had here).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }
}
