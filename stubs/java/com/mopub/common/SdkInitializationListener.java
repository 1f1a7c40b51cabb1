// Stand-in for the MoPub SDK's SdkInitializationListener (the real SDK can't be had here): told when initialisation is done.
package com.mopub.common;

public interface SdkInitializationListener {

    void onInitializationFinished();
}
