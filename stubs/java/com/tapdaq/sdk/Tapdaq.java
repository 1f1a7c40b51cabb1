// Stand-in for the Tapdaq SDK's Tapdaq singleton (the real SDK can't be had here): init completes at once, every load answers didFailToLoad, nothing is ever ready or shown.
package com.tapdaq.sdk;

import android.app.Activity;

import com.tapdaq.sdk.adnetworks.TDMediatedNativeAdOptions;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMAdListenerBase;
import com.tapdaq.sdk.listeners.TMInitListener;

/**
 * Imitates the Tapdaq singleton: initialize reports success at once, and every load reports
 * didFailToLoad at once rather than fetching an ad, so the ready checks always give false and the
 * show calls do nothing.
 */
public class Tapdaq {

    private static final Tapdaq INSTANCE = new Tapdaq();

    private Tapdaq() {
    }

    public static Tapdaq getInstance() {
        return INSTANCE;
    }

    public void initialize(Activity activity, String appId, String clientKey, TapdaqConfig config,
                           TMInitListener listener) {
        listener.didInitialise();
    }

    public void loadVideo(Activity activity, String placementId, TMAdListener listener) {
        listener.didFailToLoad(new TMAdError(0, "No fill"));
    }

    public void loadInterstitial(Activity activity, String placementId, TMAdListener listener) {
        listener.didFailToLoad(new TMAdError(0, "No fill"));
    }

    public boolean isInterstitialReady(Activity activity, String placementId) {
        return false;
    }

    public boolean isVideoReady(Activity activity, String placementId) {
        return false;
    }

    public void showInterstitial(Activity activity, String placementId, TMAdListener listener) {
    }

    public void showVideo(Activity activity, String placementId, TMAdListener listener) {
    }

    public void loadMediatedNativeAd(Activity activity, String placementId, TDMediatedNativeAdOptions options,
                                     TMAdListenerBase listener) {
        listener.didFailToLoad(new TMAdError(0, "No fill"));
    }
}
