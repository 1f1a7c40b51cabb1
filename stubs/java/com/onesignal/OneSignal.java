// Stand-in for the OneSignal SDK's OneSignal entry point (the real SDK can't be had here): setup calls do nothing visible.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }

    public enum LOG_LEVEL {
        VERBOSE,
        NONE
    }
}
