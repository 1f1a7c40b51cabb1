// Stand-in for an internal type of the Yandex Mobile Ads SDK (the real SDK can't be had here): an ad error with its code.
package com.yandex.mobile.ads.impl;

public interface m {
    int a();
}
