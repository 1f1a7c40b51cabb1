// Stand-in for the Audience Network SDK's AdError (the real SDK can't be had here): only the no-fill error is used.
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
