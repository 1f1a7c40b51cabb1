// Stand-in for the Google Mobile Ads SDK's native NativeAd (the real SDK can't be had here): the texts
// that the project's TemplateView shows.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
