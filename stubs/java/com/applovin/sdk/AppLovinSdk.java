// Stand-in for the AppLovin SDK's AppLovinSdk (the real SDK can't be had here): initializeSdk does nothing visible.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    public static void initializeSdk(Context context) {
    }
}
