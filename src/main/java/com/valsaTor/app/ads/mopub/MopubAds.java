/*
 * Starts the MoPub SDK when constructed and, half a second later, calls AppStart.onAdsDone without
 * waiting for initialization to finish. Each loadInterstitial call builds a fresh
 * MoPubInterstitial and stores it in INTERSTITIAL_AD. showInterstitial reads that field, so a load
 * must come first. Only dismissal is forwarded to the registered callback.
 */
package com.valsaTor.app.ads.mopub;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.valsaTor.app.AppStart;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MopubAds {

    public MoPubInterstitial INTERSTITIAL_AD;
    private OnInterCosed mOnInterCosed;

    public void onInterCosed(OnInterCosed mOnInterCosed) {
        this.mOnInterCosed = mOnInterCosed;
    }

    public MopubAds(Context context) {
        // The SDK is initialized with BANNER_ID as its ad unit, while the interstitial uses
        // INTERSTITIAL_ID.
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(AppStart.BANNER_ID).build();
        // The empty completion listener means nothing here depends on initialization finishing.
        MoPub.initializeSdk(context, sdkConfiguration, () -> {
        });
        // The Handler runs on the constructing thread's looper and fires 500 ms after
        // construction, whatever the state of the SDK.
        new Handler().postDelayed(() -> {
            AppStart.onAdsDone();
        }, 500);
    }

    /**
     * Requires a prior loadInterstitial; returns true only when the ad was ready and show was
     * called.
     */
    public boolean showInterstitial() {
        boolean result = false;
        if (INTERSTITIAL_AD.isReady()) {
            INTERSTITIAL_AD.show();
            result = true;
        }
        return result;
    }


    public void loadInterstitial(Activity activity) {
        // The earlier interstitial is destroyed before it is dropped.
        if (INTERSTITIAL_AD != null) INTERSTITIAL_AD.destroy();
        INTERSTITIAL_AD = new MoPubInterstitial(activity, AppStart.INTERSTITIAL_ID);
        INTERSTITIAL_AD.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                // Failed loads trigger no callback; they just leave isReady false, so
                // showInterstitial returns false.
                mOnInterCosed.onInterCosed();
            }
        });
        INTERSTITIAL_AD.load();
    }

    public interface OnInterCosed {
        void onInterCosed();
    }

}
