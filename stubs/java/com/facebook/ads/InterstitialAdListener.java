// Stand-in for the Audience Network SDK's InterstitialAdListener (the real SDK can't be had here): AdListener plus display/dismiss callbacks.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
