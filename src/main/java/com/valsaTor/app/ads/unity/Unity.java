/*
 * Initializes Unity Ads in the constructor and tells AppStart the ads are done right away.
 * loadInterstitial requests the INTERSTITIAL_ID placement and ignores the result. showInterstitial
 * checks readiness before showing. Both a finished show and a failed show call the registered
 * callback, so the caller's flow resumes either way.
 */
package com.valsaTor.app.ads.unity;

import android.app.Activity;
import android.content.Context;

import com.valsaTor.app.AppStart;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class Unity {

    private OnInterCosed mOnInterCosed;

    public void onInterCosed(OnInterCosed mOnInterCosed) {
        this.mOnInterCosed = mOnInterCosed;
    }

    public Unity(Context context) {
        UnityAds.initialize(context, AppStart.UNITY_APP_ID);
        // Runs straight after initialize, without waiting for it to complete.
        AppStart.onAdsDone();
    }

    /**
     * Returns true only when the placement is ready and show was called; on false no show listener
     * exists, so the caller must continue itself.
     */
    public boolean showInterstitial(Activity context) {
        boolean result = false;
        if (UnityAds.isReady(AppStart.INTERSTITIAL_ID)) {
            // A new show listener is made per call; the callback field is read when the show event
            // fires, not when show is called.
            UnityAds.show(context, AppStart.INTERSTITIAL_ID, new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    // A failure to show resumes the caller the same way a completed show does;
                    // start and click events are ignored.
                    mOnInterCosed.onInterCosed();
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {

                }

                @Override
                public void onUnityAdsShowClick(String placementId) {

                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    mOnInterCosed.onInterCosed();
                }
            });
            result = true;
        }
        return result;
    }


    /**
     * Load results are ignored here; readiness is checked later through UnityAds.isReady in
     * showInterstitial.
     */
    public void loadInterstitial() {
        UnityAds.load(AppStart.INTERSTITIAL_ID, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {

            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

            }
        });

    }

    public interface OnInterCosed {
        void onInterCosed();
    }

}
