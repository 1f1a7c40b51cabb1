// Stand-in for the Yandex Mobile Ads SDK's Rating (the real SDK can't be had here): a view that shows a rating value.
package com.yandex.mobile.ads.nativeads;

public interface Rating {
    void setRating(float rating);

    float getRating();
}
