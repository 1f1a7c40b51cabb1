// Stand-in for the Yandex Mobile Ads SDK's AdSize (the real SDK can't be had here): an opaque banner size.
package com.yandex.mobile.ads.banner;

public final class AdSize {
    private AdSize() {
    }

    public static AdSize stickySize(int width) {
        return new AdSize();
    }
}
