// Stand-in for the MoPub SDK's SdkConfiguration (the real SDK can't be had here): an opaque value passed to MoPub.initializeSdk.
package com.mopub.common;

public class SdkConfiguration {

    private SdkConfiguration() {
    }

    public static class Builder {

        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
