// Stand-in for the ironSource SDK's ISBannerSize (the real SDK can't be had here): banner size constants.
package com.ironsource.mediationsdk;

public enum ISBannerSize {
    BANNER
}
