// Stand-in for the Tapdaq SDK's TDMediatedNativeAd (the real SDK can't be had here): the text of a native ad; never produced by the stand-in SDK.
package com.tapdaq.sdk.adnetworks;

public abstract class TDMediatedNativeAd {

    public abstract String getTitle();

    public abstract String getBody();

    public abstract String getCallToAction();
}
