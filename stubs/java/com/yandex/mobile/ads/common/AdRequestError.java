// Stand-in for the Yandex Mobile Ads SDK's AdRequestError (the real SDK can't be had here): holds an error code and description.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
