// Stand-in for the Unity Ads SDK's IUnityAdsLoadListener (the real SDK can't be had here): load callbacks.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {

    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
