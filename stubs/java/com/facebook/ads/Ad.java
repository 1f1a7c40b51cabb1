// Stand-in for the Audience Network SDK's Ad (the real SDK can't be had here): the type the ad objects implement, handed to listener callbacks.
package com.facebook.ads;

public interface Ad {
}
