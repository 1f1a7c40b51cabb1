/*
 * Initializes IronSource mediation for interstitials only, loads an interstitial, and shows it
 * when the SDK reports it ready. All ad state lives in the static IronSource SDK, not in this
 * object. One callback reports both a close and a failed show, so the caller's flow goes on either
 * way.
 */
package com.valsaTor.app.ads.ironSource;

import android.app.Activity;

import com.valsaTor.app.AppStart;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSourceAds {

    private OnInterCosed mOnInterCosed;

    public void onInterCosed(OnInterCosed mOnInterCosed) {
        this.mOnInterCosed = mOnInterCosed;
    }

    /**
     * Returns true only when the SDK reported a ready interstitial and a show was requested; false
     * means nothing was attempted, so the caller must continue on its own.
     */
    public boolean showInterstitial() {
        boolean result = false;
        if (IronSource.isInterstitialReady()) {
            // INTERSTITIAL_ID is passed as the placement name.
            IronSource.showInterstitial(AppStart.INTERSTITIAL_ID);
            result = true;
        }
        return result;
    }

    public void loadInterstitial(Activity activity) {
        // The SDK is initialized again on every load call.
        IronSource.init(activity, AppStart.IRON_SOURCE_APP_KEY, IronSource.AD_UNIT.INTERSTITIAL);
        InterstitialListener interstitialListener = new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                mOnInterCosed.onInterCosed();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                // A failed show uses the same callback as a close, so the caller resumes even when
                // no ad appeared.
                mOnInterCosed.onInterCosed();
            }

            @Override
            public void onInterstitialAdClicked() {

            }
        };
        // The listener is set before loading so load events reach it; because it is SDK-wide, the
        // latest call's listener replaces any earlier one.
        IronSource.setInterstitialListener(interstitialListener);
        IronSource.loadInterstitial();
    }

    public interface OnInterCosed {
        void onInterCosed();
    }

}
