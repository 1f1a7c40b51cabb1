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
    private boolean j_5;
    private Runnable k;

    j(Context context, do_ adRequestParams, u adLoadListener, ez adSizeInfo) {
        super(context, adRequestParams, adLoadListener, adSizeInfo);
        k = new Runnable() {
            @Override
            public final void run() {
                j.this.a(j.this.k());
            }
        };
        // Reloads are allowed until d() clears this flag.
        j_5 = true;
    }

    @Override
    public void d() {
        super.d();
        // Clearing the flag and the queued Runnable stops all further reloads.
        j_5 = false;
        a();
    }

    private void a() {
        a_4.removeCallbacks(k);
    }

    private void g() {
        // Any queued reload is removed first, so at most one is pending at a time.
        a();
        s<String> response = x();
        if (response != null && response.D() && j_5 && !F()) {
            a_4.postDelayed(k, response.A());
            Integer.valueOf(response.y());
        }
    }

    @Override
    public void b(int i) {
        super.b(i);
        g();
    }

    @Override
    public void a(Intent intent) {
        super.a(intent);
        g();
    }

    @Override
    protected final void j() {
        super.j();
        g();
    }

    @Override
    public void a(m adError) {
        super.a(adError);
        // Codes 5 and 2 skip rescheduling; any other error goes through g().
        if (5 != adError.a() && 2 != adError.a()) {
            g();
        }
    }
}
