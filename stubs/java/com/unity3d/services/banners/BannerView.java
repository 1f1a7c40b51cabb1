// Stand-in for the Unity Ads SDK's BannerView (the real SDK can't be had here): a plain empty FrameLayout whose load() does nothing.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void load() {
    }
}
