// Stand-in for the Audience Network SDK's AdView banner (the real SDK can't be had here): a plain FrameLayout; loadAd and destroy do nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
