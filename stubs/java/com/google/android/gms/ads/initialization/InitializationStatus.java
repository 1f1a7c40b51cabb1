// Stand-in for the Google Mobile Ads SDK's InitializationStatus (the real SDK can't be had here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
