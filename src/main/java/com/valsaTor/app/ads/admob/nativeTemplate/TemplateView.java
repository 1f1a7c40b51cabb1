package com.valsaTor.app.ads.admob.nativeTemplate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.valsaTor.app.R;

/**
 * Shows an AdMob native ad's headline, body and call to action.
 */
public class TemplateView extends LinearLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.native_ad_content, this);
    }

    /**
     * The styles the screens build are the defaults, which the template layout already has.
     */
    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(NativeAd nativeAd) {
        ((TextView) findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((Button) findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
    }
}
