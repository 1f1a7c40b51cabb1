/*
 * Adapts the AppCompat rating bar to the Yandex native-ad Rating interface, so an ad's star rating
 * can be shown in it; both rating accessors simply pass through to the rating bar.
 */
package com.valsaTor.app.ads.yandex;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.yandex.mobile.ads.nativeads.Rating;

public class MyRatingView extends AppCompatRatingBar implements Rating {
    public MyRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRatingView(Context context) {
        super(context);
    }

    /**
     * Overridden to satisfy Rating; storing and drawing the value stay with the rating bar.
     */
    @Override
    public void setRating(float rating) {
        super.setRating(rating);
    }

    @Override
    public float getRating() {
        return super.getRating();
    }
}
