// Stand-in for the Yandex Mobile Ads SDK's NativeAdRequestConfiguration (the real SDK can't be had here): block id and image option.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdRequestConfiguration {
    private final String blockId;
    private final boolean loadImagesAutomatically;

    private NativeAdRequestConfiguration(Builder builder) {
        blockId = builder.blockId;
        loadImagesAutomatically = builder.loadImagesAutomatically;
    }

    public static final class Builder {
        private final String blockId;
        private boolean loadImagesAutomatically;

        public Builder(String blockId) {
            this.blockId = blockId;
        }

        public Builder setShouldLoadImagesAutomatically(boolean loadImagesAutomatically) {
            this.loadImagesAutomatically = loadImagesAutomatically;
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration(this);
        }
    }
}
