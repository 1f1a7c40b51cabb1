// Stand-in for the Tapdaq SDK's TMAdError (the real SDK can't be had here): an error value handed to failure callbacks.
package com.tapdaq.sdk.common;

public class TMAdError {

    public TMAdError(int code, String message) {
    }
}
