// Stand-in for the MoPub SDK's MoPubNative (the real SDK can't be had here): makeRequest answers onNativeFail(NETWORK_NO_FILL).
package com.mopub.nativeads;

import android.content.Context;

/**
 * Unlike MoPub, which requests an ad over the network, makeRequest reports NETWORK_NO_FILL at
 * once.
 */
public class MoPubNative {

    private final MoPubNativeNetworkListener listener;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
    }

    public void registerAdRenderer(FacebookAdRenderer renderer) {
    }

    public void makeRequest(RequestParameters requestParameters) {
        if (listener != null) {
            listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
        }
    }

    public interface MoPubNativeNetworkListener {

        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
