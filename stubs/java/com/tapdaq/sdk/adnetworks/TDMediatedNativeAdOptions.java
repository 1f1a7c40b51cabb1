// Stand-in for the Tapdaq SDK's TDMediatedNativeAdOptions (the real SDK can't be had here): an empty options holder.
package com.tapdaq.sdk.adnetworks;

public class TDMediatedNativeAdOptions {
}
