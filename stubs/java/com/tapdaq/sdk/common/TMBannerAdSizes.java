// Stand-in for the Tapdaq SDK's TMBannerAdSizes (the real SDK can't be had here): banner size constants.
package com.tapdaq.sdk.common;

public enum TMBannerAdSizes {
    STANDARD
}
