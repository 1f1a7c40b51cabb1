// Stand-in for the Tapdaq SDK's TapdaqConfig (the real SDK can't be had here): accepts settings and ignores them.
package com.tapdaq.sdk;

public class TapdaqConfig {

    public void setAutoReloadAds(boolean autoReload) {
    }
}
