// Stand-in for an internal type of the Yandex Mobile Ads SDK (the real SDK can't be had here): an ad response.
package com.yandex.mobile.ads.impl;

public interface s<T> {
    // Whether the response asks for periodic reloads.
    boolean D();

    // Delay before the next reload, in milliseconds.
    long A();
}
