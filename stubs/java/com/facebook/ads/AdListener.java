// Stand-in for the Audience Network SDK's AdListener (the real SDK can't be had here): the load/click/impression callbacks shared by the ad listeners.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
