// Stand-in for the Yandex Mobile Ads SDK's NativeAdRequestConfiguration (the real SDK can't be had here): a request for one native ad.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdRequestConfiguration {
    private NativeAdRequestConfiguration() {
    }

    public static final class Builder {
        public Builder(String blockId) {
        }

        public Builder setShouldLoadImagesAutomatically(boolean loadImagesAutomatically) {
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration();
        }
    }
}
