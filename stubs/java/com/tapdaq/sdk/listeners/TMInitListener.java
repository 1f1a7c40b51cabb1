// Stand-in for the Tapdaq SDK's TMInitListener (the real SDK can't be had here): init callbacks that do nothing unless overridden.
package com.tapdaq.sdk.listeners;

import com.tapdaq.sdk.common.TMAdError;

public class TMInitListener {

    public void didInitialise() {
    }

    public void didFailToInitialise(TMAdError error) {
    }
}
