/*
 * Loads one Yandex interstitial ad at a time and tracks it in two public fields that callers read
 * before showing it. loadInterstitial replaces any earlier ad, and the SDK listener updates
 * IS_INTER_LOADED and INTERSTITIAL_AD as the ad loads, fails or is dismissed. The callback passed
 * to onInterCosed must be set before the ad is dismissed, because onAdDismissed invokes it.
 */
package com.valsaTor.app.ads.yandex;

import android.content.Context;

import com.valsaTor.app.AppStart;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

public class Yandex {
    /**
     * Set true only from onAdLoaded, and reset on each new load, each failure and each dismissal.
     */
    public boolean IS_INTER_LOADED;
    public InterstitialAd INTERSTITIAL_AD;
    private OnInterCosed mOnInterCosed;

    public void loadInterstitial(Context context) {
        IS_INTER_LOADED = false;
        INTERSTITIAL_AD = new InterstitialAd(context);
        INTERSTITIAL_AD.setBlockId(AppStart.INTERSTITIAL_ID);
        final AdRequest request = new AdRequest.Builder().build();
        INTERSTITIAL_AD.setInterstitialAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdLoaded() {
                IS_INTER_LOADED = true;
            }

            @Override
            public void onAdFailedToLoad(AdRequestError error) {
                IS_INTER_LOADED = false;
                // A failed ad is dropped, so callers must check INTERSTITIAL_AD for null as well
                // as checking the flag.
                INTERSTITIAL_AD = null;
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdDismissed() {
                IS_INTER_LOADED = false;
                mOnInterCosed.onInterCosed();
            }

            @Override
            public void onLeftApplication() {
            }

            @Override
            public void onReturnedToApplication() {
            }
        });
        INTERSTITIAL_AD.loadAd(request);
    }

    public void onInterCosed(OnInterCosed mOnInterCosed) {
        this.mOnInterCosed = mOnInterCosed;
    }

    public interface OnInterCosed {
        void onInterCosed();
    }
}
