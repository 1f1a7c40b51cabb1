// Stand-in for the Audience Network SDK's AudienceNetworkAds (the real SDK can't be had here): initialize does nothing visible.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
