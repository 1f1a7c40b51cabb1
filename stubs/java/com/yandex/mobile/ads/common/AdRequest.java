// Stand-in for the Yandex Mobile Ads SDK's AdRequest (the real SDK can't be had here): an empty request built by its Builder.
package com.yandex.mobile.ads.common;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
