// Stand-in for the Unity Ads SDK's UnityBannerSize (the real SDK can't be had here): a banner size value.
package com.unity3d.services.banners;

public class UnityBannerSize {

    public UnityBannerSize(int width, int height) {
    }
}
