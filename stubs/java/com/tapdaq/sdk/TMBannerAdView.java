// Stand-in for the Tapdaq SDK's TMBannerAdView (the real SDK can't be had here): a plain empty view whose load() answers didFailToLoad.
package com.tapdaq.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMBannerAdSizes;
import com.tapdaq.sdk.listeners.TMAdListener;

public class TMBannerAdView extends FrameLayout {

    public TMBannerAdView(Context context) {
        super(context);
    }

    public TMBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(Activity activity, String placementId, TMBannerAdSizes size, TMAdListener listener) {
        listener.didFailToLoad(new TMAdError(0, "No fill"));
    }
}
