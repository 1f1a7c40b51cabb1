// Stand-in for the Tapdaq SDK's TMAdListener (the real SDK can't be had here): a concrete listener whose callbacks do nothing unless overridden.
package com.tapdaq.sdk.listeners;

public class TMAdListener extends TMAdListenerBase {
}
