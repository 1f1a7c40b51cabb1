// Stand-in for the MoPub SDK's NativeErrorCode (the real SDK can't be had here): only the no-fill code is used.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL
}
