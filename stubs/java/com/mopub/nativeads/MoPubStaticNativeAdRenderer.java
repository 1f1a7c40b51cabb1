// Stand-in for the MoPub SDK's MoPubStaticNativeAdRenderer (the real SDK can't be had here): renders nothing, as no ad ever loads.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer {

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
    }
}
