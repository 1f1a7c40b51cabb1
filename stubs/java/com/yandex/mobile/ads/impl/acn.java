// Stand-in for an internal type of the Yandex Mobile Ads SDK (the real SDK can't be had here): base ad controller;
// nothing is ever loaded (x() is null), the hooks do nothing, a_4 is a main-looper Handler.
package com.yandex.mobile.ads.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public abstract class acn {
    protected final Handler a_4 = new Handler(Looper.getMainLooper());
    private final do_ request;

    public acn(Context context, do_ request, u listener, ez sizeInfo) {
        this.request = request;
    }

    public void d() {
    }

    public void b(int visibility) {
    }

    public void a(Intent intent) {
    }

    protected void j() {
    }

    public void a(m error) {
    }

    // Starts a load of the given request; no ad is ever loaded here.
    public void a(do_ request) {
    }

    protected do_ k() {
        return request;
    }

    protected s<String> x() {
        return null;
    }

    protected boolean F() {
        return false;
    }
}
