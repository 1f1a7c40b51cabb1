// Stand-in for the Yandex Mobile Ads SDK's NativeAd (the real SDK can't be had here): a loaded native ad (none is ever loaded).
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
    void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException;
}
