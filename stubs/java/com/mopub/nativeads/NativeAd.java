// Stand-in for the MoPub SDK's native NativeAd (the real SDK can't be had here): never produced, since requests get no fill.
package com.mopub.nativeads;

public class NativeAd {
}
