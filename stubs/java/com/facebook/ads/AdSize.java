// Stand-in for the Audience Network SDK's AdSize (the real SDK can't be had here): only the 50dp banner size is used.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
