/*
 * Extends acn with a self-rescheduling reload. Each load callback funnels into scheduleReload,
 * which drops any pending reload task and posts a new one only when the latest response from x()
 * allows it. d() turns reloading off, and nothing turns it back on, so later callbacks cannot post
 * again.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.content.Intent;

import com.yandex.mobile.ads.impl.acn;
import com.yandex.mobile.ads.impl.do_;
import com.yandex.mobile.ads.impl.ez;
import com.yandex.mobile.ads.impl.m;
import com.yandex.mobile.ads.impl.s;
import com.yandex.mobile.ads.impl.u;

// Banner ad that schedules its own periodic reload.
abstract class j extends acn {
    private boolean reloadEnabled;
    /**
     * Calls a(k()) when it fires; it is created once so that removeCallbacks matches the same
     * instance that was posted.
     */
    private Runnable reloadTask;

    j(Context context, do_ adRequestParams, u adLoadListener, ez adSizeInfo) {
        super(context, adRequestParams, adLoadListener, adSizeInfo);
        reloadTask = new Runnable() {
            @Override
            public void run() {
                a(k());
            }
        };
        reloadEnabled = true;
    }

    @Override
    public void d() {
        super.d();
        reloadEnabled = false;
        cancelReload();
    }

    private void cancelReload() {
        a_4.removeCallbacks(reloadTask);
    }

    private void scheduleReload() {
        // Cancelling first keeps at most one reload pending, however many callbacks arrive.
        cancelReload();
        s<String> response = x();
        if (response != null && response.D() && reloadEnabled && !F()) {
            // response.A() is the delay, in milliseconds, that is passed to postDelayed.
            a_4.postDelayed(reloadTask, response.A());
        }
    }

    @Override
    public void b(int i) {
        super.b(i);
        scheduleReload();
    }

    @Override
    public void a(Intent intent) {
        super.a(intent);
        scheduleReload();
    }

    @Override
    protected final void j() {
        super.j();
        scheduleReload();
    }

    @Override
    public void a(m adError) {
        super.a(adError);
        // Codes 5 and 2 skip rescheduling; any other error goes through scheduleReload().
        if (5 != adError.a() && 2 != adError.a()) {
            scheduleReload();
        }
    }
}
