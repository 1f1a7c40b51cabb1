// Stand-in for the MoPub SDK's MoPubView banner (the real SDK can't be had here): a plain FrameLayout; loadAd() does nothing.
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(MoPubAdSize adSize) {
    }

    public void loadAd() {
    }

    public enum MoPubAdSize {
        HEIGHT_50
    }
}
