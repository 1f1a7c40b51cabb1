// Stand-in for an internal type of the Yandex Mobile Ads SDK (the real SDK can't be had here): ad request parameters, empty.
package com.yandex.mobile.ads.impl;

public class do_ {
}
