// Stand-in for the Audience Network SDK's NativeAdListener (the real SDK can't be had here): AdListener plus the media-downloaded callback.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
