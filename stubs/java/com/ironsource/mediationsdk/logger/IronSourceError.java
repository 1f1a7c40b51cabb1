// Stand-in for the ironSource SDK's IronSourceError (the real SDK can't be had here): an error value handed to failure callbacks.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {

    public IronSourceError(int code, String message) {
    }
}
