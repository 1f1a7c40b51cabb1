// Stand-in for an internal type of the Yandex Mobile Ads SDK (the real SDK can't be had here): ad load listener, empty.
package com.yandex.mobile.ads.impl;

public interface u {
}
