// Stand-in for an internal type of the Yandex Mobile Ads SDK (the real SDK can't be had here): ad size info, empty.
package com.yandex.mobile.ads.impl;

public class ez {
}
