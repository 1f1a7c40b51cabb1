/*
 * Splash screen that registers itself as AppStart.ACTIVITY, waits one second, then gives
 * AppStart.move() a callback that opens FirstActivity or SecondActivity by
 * AppStart.SHOW_ACTIVITIES.
 */
package com.valsaTor.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.valsaTor.app.AppStart;
import com.valsaTor.app.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AppStart.ACTIVITY = this;
        new Handler().postDelayed(this::move, 1000);
    }

    private void move() {
        AppStart.move(() -> {
            if (AppStart.SHOW_ACTIVITIES) {
                startActivity(new Intent(SplashActivity.this, FirstActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, SecondActivity.class));
            }
            // Finishing keeps the splash out of the back stack.
            finish();
        });

    }
}
