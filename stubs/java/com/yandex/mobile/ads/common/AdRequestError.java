// Stand-in for the Yandex Mobile Ads SDK's AdRequestError (the real SDK can't be had here): the error handed to failure callbacks.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    public AdRequestError(int code, String description) {
    }
}
