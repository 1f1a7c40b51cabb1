// Stand-in for the MoPub SDK's MoPubErrorCode (the real SDK can't be had here): only the no-fill code is used.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
