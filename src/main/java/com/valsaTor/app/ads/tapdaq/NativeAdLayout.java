/*
 * Lays out a Tapdaq mediated native ad with the same native_ad_content layout that the AdMob
 * template uses, and fills its headline, body and button from the ad's texts.
 */
package com.valsaTor.app.ads.tapdaq;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tapdaq.sdk.adnetworks.TDMediatedNativeAd;
import com.valsaTor.app.R;

/**
 * Shows a Tapdaq mediated native ad's title, body and call to action.
 */
public class NativeAdLayout extends LinearLayout {

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.native_ad_content, this);
    }

    /**
     * Each call overwrites all three texts, so a reused layout shows only the latest ad.
     */
    public void populate(TDMediatedNativeAd ad, Context context) {
        ((TextView) findViewById(R.id.ad_headline)).setText(ad.getTitle());
        ((TextView) findViewById(R.id.ad_body)).setText(ad.getBody());
        ((Button) findViewById(R.id.ad_call_to_action)).setText(ad.getCallToAction());
    }
}
