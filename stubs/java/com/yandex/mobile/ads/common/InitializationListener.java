// Stand-in for the Yandex Mobile Ads SDK's InitializationListener (the real SDK can't be had here): init-done callback.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
