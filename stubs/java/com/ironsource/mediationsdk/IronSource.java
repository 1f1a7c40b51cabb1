// Stand-in for the ironSource SDK's IronSource static API (the real SDK can't be had here): interstitial loads answer onInterstitialAdLoadFailed, nothing is ready or shown, banners stay empty.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Imitates the ironSource static API: loadInterstitial reports a load failure at once instead of
 * fetching an ad, isInterstitialReady always gives false, and loadBanner leaves banners empty.
 */
public class IronSource {

    public enum AD_UNIT {
        INTERSTITIAL,
        BANNER
    }

    private static InterstitialListener interstitialListener;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(0, "No fill"));
        }
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial(String placementName) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null && banner.getParent() instanceof ViewGroup parent) {
            parent.removeView(banner);
        }
    }
}
