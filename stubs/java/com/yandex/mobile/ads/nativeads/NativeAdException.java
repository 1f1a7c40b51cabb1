// Stand-in for the Yandex Mobile Ads SDK's NativeAdException (the real SDK can't be had here): checked bind failure.
package com.yandex.mobile.ads.nativeads;

public class NativeAdException extends Exception {
}
