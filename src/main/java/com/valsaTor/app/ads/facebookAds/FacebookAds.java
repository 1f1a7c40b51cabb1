/*
 * Wraps a Facebook Audience Network interstitial and tracks whether it has loaded. The caller
 * registers a close callback with onInterCosed, then calls loadInterstitial, and the listener
 * attached to each new ad keeps IS_INTER_LOADED current. It exposes the ad and the flag as public
 * fields and has no show method of its own.
 */
package com.valsaTor.app.ads.facebookAds;

import android.content.Context;

import com.valsaTor.app.AppStart;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookAds {

    /**
     * True only between onAdLoaded and the next dismissal, error or reload; it is the only shown
     * signal that the ad can be displayed.
     */
    public boolean IS_INTER_LOADED;
    public InterstitialAd INTERSTITIAL_AD;
    /**
     * Must be set before a loaded ad is dismissed, because the dismissal handler calls it
     * directly.
     */
    private OnInterCosed mOnInterCosed;

    public void onInterCosed(OnInterCosed mOnInterCosed) {
        this.mOnInterCosed = mOnInterCosed;
    }

    /**
     * The flag is reset first so a true left over from an earlier ad never survives a reload. It
     * turns true only in onAdLoaded. The earlier ad is destroyed before it is dropped.
     */
    public void loadInterstitial(Context activity) {
        IS_INTER_LOADED = false;
        if (INTERSTITIAL_AD != null) INTERSTITIAL_AD.destroy();
        INTERSTITIAL_AD = new InterstitialAd(activity, AppStart.INTERSTITIAL_ID);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Cleared so a dismissed ad is not reported as ready; only a new loadInterstitial
                // call can set it again.
                IS_INTER_LOADED = false;
                mOnInterCosed.onInterCosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load leaves the flag false, so it reads the same as no ad.
                IS_INTER_LOADED = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                IS_INTER_LOADED = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // The listener goes in through the load config, so its callbacks belong to this ad
        // instance only.
        INTERSTITIAL_AD.loadAd(
                INTERSTITIAL_AD.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }

    public interface OnInterCosed {
        void onInterCosed();
    }

}
