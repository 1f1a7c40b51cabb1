/*
 * Holds one AdMob interstitial through its load, show and dismissal, and tells the rest of the app
 * whether an ad is ready and when it has closed. The constructor starts the SDK and reports to
 * AppStart.onAdsDone once it is up. loadInterstitial asks for an ad with AppStart.INTERSTITIAL_ID,
 * and its callbacks set the two public fields that callers read before showing. The listener given
 * to onInterCosed is called when a shown ad is dismissed, so it is expected to be set before a
 * loaded ad is shown.
 */
package com.valsaTor.app.ads.admob;

import android.content.Context;

import com.valsaTor.app.AppStart;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Wraps one AdMob interstitial. IS_INTER_LOADED tells callers whether INTERSTITIAL_AD can be shown.
 */
public class AdMobAds {

    /**
     * False from the start of each load until an ad arrives, and false again after a failure or a
     * dismissal.
     */
    public boolean IS_INTER_LOADED;
    public InterstitialAd INTERSTITIAL_AD;
    private OnInterCosed mOnInterCosed;

    /**
     * Starts the SDK. loadAds leaves onAdsDone to this class, so it is reported once the SDK is up.
     */
    public AdMobAds(Context context) {
        MobileAds.initialize(context, initializationStatus -> AppStart.onAdsDone());
    }

    public void onInterCosed(OnInterCosed mOnInterCosed) {
        this.mOnInterCosed = mOnInterCosed;
    }

    public void loadInterstitial(Context activity) {
        // Both fields are reset before the request goes out, so callers see no ad while this
        // request is in flight.
        IS_INTER_LOADED = false;
        INTERSTITIAL_AD = null;
        InterstitialAd.load(activity, AppStart.INTERSTITIAL_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        INTERSTITIAL_AD = interstitialAd;
                        IS_INTER_LOADED = true;
                        // On dismissal the ad is marked as used, so the next show waits for a new
                        // load, and control goes back to the screen through the listener.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                IS_INTER_LOADED = false;
                                mOnInterCosed.onInterCosed();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // INTERSTITIAL_AD is still null from the reset above, so a failed load
                        // leaves nothing to show.
                        IS_INTER_LOADED = false;
                    }
                });
    }

    /**
     * Called after a shown interstitial has been dismissed.
     */
    public interface OnInterCosed {
        void onInterCosed();
    }
}
