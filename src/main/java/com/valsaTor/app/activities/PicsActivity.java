/*
 * Shows a vertical list of items and, when one is tapped, shows a full-screen ad from the ad
 * network selected by the AppStart flags, then opens TextActivity for that item's position. The
 * networks are checked in a fixed order (MoPub, Tapdaq, AdMob, ironSource, Unity, Facebook,
 * Yandex), and only the first flag that is set is used, both for the interstitial and for the
 * banner loaded in onCreate. A tap stores the position, shows the progress view and asks the
 * network to show its ad. move() is reached either at once, when no ad can be shown, or from the
 * network's close callback, and it clears the tap state. A second tap while the first is still
 * waiting shows the InternetChecker dialog and resets that state instead of showing another ad.
 */
package com.valsaTor.app.activities;

import static com.valsaTor.app.AppStart.ADMOB_ADS;
import static com.valsaTor.app.AppStart.BANNER_ID;
import static com.valsaTor.app.AppStart.FACEBOOK_ADS;
import static com.valsaTor.app.AppStart.INTERSTITIAL_ID;
import static com.valsaTor.app.AppStart.IRONSOURCE_ADS;
import static com.valsaTor.app.AppStart.IRON_SOURCE_APP_KEY;
import static com.valsaTor.app.AppStart.MOPUB_ADS;
import static com.valsaTor.app.AppStart.UNITY_ADS;
import static com.valsaTor.app.AppStart.YANDEX_ADS;
import static com.valsaTor.app.AppStart.isAdmob;
import static com.valsaTor.app.AppStart.isFacebook;
import static com.valsaTor.app.AppStart.isIronSource;
import static com.valsaTor.app.AppStart.isMopub;
import static com.valsaTor.app.AppStart.isTapdaq;
import static com.valsaTor.app.AppStart.isUnity;
import static com.valsaTor.app.AppStart.isYandex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaTor.app.InternetChecker;
import com.valsaTor.app.R;
import com.valsaTor.app.adapter.ItemsAdapter;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.mopub.mobileads.MoPubView;
import com.tapdaq.sdk.TMBannerAdView;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMBannerAdSizes;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.yandex.mobile.ads.banner.BannerAdView;

public class PicsActivity extends AppCompatActivity implements ItemsAdapter.ItemClickListener {
    /**
     * True while a tap is waiting on its interstitial. move() clears it.
     */
    private boolean isClicked;
    /**
     * Container for the banner views built in code; the Tapdaq and Yandex banners use views
     * already declared in the layout instead.
     */
    private RelativeLayout bannerLayout;
    /**
     * Position of the latest tap, read by move() when it builds the intent. A later tap overwrites
     * it even if an earlier ad is still open.
     */
    private int mPosition;
    /**
     * Kept only so onDestroy can destroy the Facebook banner; it stays null when another network
     * is active.
     */
    private AdView bannerAD_facebook;
    /**
     * Set only by loadIronsourceBanner; move() destroys it on each navigation while ironSource is
     * the active network.
     */
    private IronSourceBannerLayout bannerAD_ironsource;

    private RelativeLayout progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pics);

        bannerLayout = findViewById(R.id.bannerAd);
        // Loading the interstitial at creation gives it time to be ready by the first tap; when it
        // is not ready, the show methods fall back to move().
        loadInter();
        loadBanner();
        // Must be assigned before buildRecyclerView, which hands this view to the adapter.
        progressView = findViewById(R.id.progressView);
        isClicked = false;
        buildRecyclerView();
    }

    @Override
    public void onItemClick(View view, int position) {
        mPosition = position;
        // Created on every tap but used only in the second-tap branch.
        InternetChecker internetChecker = new InternetChecker(this);
        if (!isClicked) {
            isClicked = true;
            progressView.setVisibility(View.VISIBLE);
            showInterstitial();
        } else {
            internetChecker.showDialog();
            isClicked = false;
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Tapdaq callback shared by video and interstitial loads and shows. Load results are ignored;
     * only closing an ad navigates and requests a fresh video and interstitial for the next tap.
     */
    public class VideoListener extends TMAdListener {

        @Override
        public void didFailToLoad(TMAdError tmAdError) {
        }

        @Override
        public void didLoad() {
        }


        @Override
        public void didClose() {
            move();
            loadTapdaqInter();
        }
    }

    /**
     * Only the first flag that is set wins. If none is set, nothing loads and showInterstitial
     * goes straight to move().
     */
    private void loadInter() {
        if (isMopub) {
            loadMopubInter();
        } else if (isTapdaq) {
            loadTapdaqInter();
        } else if (isAdmob) {
            loadAdmobInter();
        } else if (isIronSource) {
            loadIronsourceInter();
        } else if (isUnity) {
            loadUnityInter();
        } else if (isFacebook) {
            loadFacebookInter();
        } else if (isYandex) {
            loadYandexInter();
        }
    }

    private void loadMopubInter() {
        MOPUB_ADS.loadInterstitial(this);
    }

    private void loadAdmobInter() {
        ADMOB_ADS.loadInterstitial(this);
    }

    private void loadTapdaqInter() {
        // A video and an interstitial are both requested under the same id, so showTapdaqInter can
        // fall back from one to the other.
        Tapdaq.getInstance().loadVideo(this, INTERSTITIAL_ID, new VideoListener());
        Tapdaq.getInstance().loadInterstitial(this, INTERSTITIAL_ID, new VideoListener());
    }

    private void loadIronsourceInter() {
        IRONSOURCE_ADS.loadInterstitial(this);
    }

    private void loadUnityInter() {
        UNITY_ADS.loadInterstitial();
    }

    private void loadFacebookInter() {
        FACEBOOK_ADS.loadInterstitial(this);
    }

    private void loadYandexInter() {
        YANDEX_ADS.loadInterstitial(this);
    }

    private void showInterstitial() {
        if (isMopub) {
            showMopubInter();
        } else if (isTapdaq) {
            showTapdaqInter();
        } else if (isAdmob) {
            showAdmobInter();
        } else if (isIronSource) {
            showIronsourceInter();
        } else if (isUnity) {
            showUnityInter();
        } else if (isFacebook) {
            showFacebookInter();
        } else if (isYandex) {
            showYandexInter();
        } else {
            move();
        }
    }

    private void showMopubInter() {
        // A false result navigates at once. The close callback is registered either way; it
        // navigates and then requests the next ad.
        if (!MOPUB_ADS.showInterstitial()) {
            move();
        }
        MOPUB_ADS.onInterCosed(() -> {
            move();
            MOPUB_ADS.loadInterstitial(this);
        });
    }

    public void showTapdaqInter() {
        // The interstitial is preferred over the video; if neither is ready, the activity
        // navigates without an ad.
        if (Tapdaq.getInstance().isInterstitialReady(this, INTERSTITIAL_ID)) {
            Tapdaq.getInstance().showInterstitial(this, INTERSTITIAL_ID, new VideoListener());
        } else if (Tapdaq.getInstance().isVideoReady(this, INTERSTITIAL_ID)) {
            Tapdaq.getInstance().showVideo(this, INTERSTITIAL_ID, new VideoListener());
        } else {
            move();
        }
    }

    private void showAdmobInter() {
        // Relies on the IS_INTER_LOADED flag of the shared ADMOB_ADS object. The close callback is
        // registered just after show; it navigates and then loads the next ad.
        if (ADMOB_ADS.IS_INTER_LOADED) {
            ADMOB_ADS.INTERSTITIAL_AD.show(this/*the current activity*/);
            ADMOB_ADS.onInterCosed(() -> {
                move();
                ADMOB_ADS.loadInterstitial(this);
            });
        } else {
            move();
        }
    }

    private void showIronsourceInter() {
        // Same pattern as MoPub: navigate at once if the show reports false, and reload after any
        // close.
        if (!IRONSOURCE_ADS.showInterstitial()) {
            move();
        }
        IRONSOURCE_ADS.onInterCosed(() -> {
            move();
            IRONSOURCE_ADS.loadInterstitial(this);
        });
    }

    private void showUnityInter() {
        if (!UNITY_ADS.showInterstitial(this)) {
            move();
        }
        UNITY_ADS.onInterCosed(() -> {
            move();
            UNITY_ADS.loadInterstitial();
        });
    }

    private void showFacebookInter() {

        if (FACEBOOK_ADS.IS_INTER_LOADED) {
            FACEBOOK_ADS.INTERSTITIAL_AD.show();
            FACEBOOK_ADS.onInterCosed(() -> {
                move();
                // Reloads by calling loadAd on the same interstitial object rather than through
                // FACEBOOK_ADS.loadInterstitial.
                FACEBOOK_ADS.INTERSTITIAL_AD.loadAd();
            });
        } else {
            move();
        }
    }

    private void showYandexInter() {
        if (YANDEX_ADS.IS_INTER_LOADED) {
            YANDEX_ADS.INTERSTITIAL_AD.show();
            // The close callback only navigates; no new Yandex interstitial is requested here.
            YANDEX_ADS.onInterCosed(() -> {
                move();
            });
        } else {
            move();
        }
    }

    /**
     * Every show path ends here, either directly or through a close callback. It opens
     * TextActivity with mPosition under the "position" extra, then resets the tap state so the
     * next tap starts a new ad cycle.
     */
    private void move() {
        Intent intent = new Intent(this, TextActivity.class);
        intent.putExtra("position", mPosition);
        startActivity(intent);
        // The ironSource banner is destroyed on each navigation; loadIronsourceBanner, called from
        // onCreate, is the only place that creates it.
        if (isIronSource) {
            IronSource.destroyBanner(bannerAD_ironsource);
        }
        progressView.setVisibility(View.GONE);
        isClicked = false;
    }

    private void buildRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the activity and the progress view, and it reports taps back to
        // onItemClick through setClickListener.
        ItemsAdapter itemsAdapter = new ItemsAdapter(this, this, progressView);
        itemsAdapter.setClickListener(this);
        recyclerView.setAdapter(itemsAdapter);
    }

    /**
     * Uses the same flag order as loadInter, so the banner and the interstitial come from the same
     * network.
     */
    private void loadBanner() {
        if (isMopub) {
            loadMopubBanner();
        } else if (isTapdaq) {
            loadTapdaqBanner();
        } else if (isAdmob) {
            loadAdmobBanner();
        } else if (isIronSource) {
            loadIronsourceBanner();
        } else if (isUnity) {
            loadUnityBanner();
        } else if (isFacebook) {
            loadFacebookBanner();
        } else if (isYandex) {
            loadYandexBanner();
        }
    }

    private void loadMopubBanner() {
        // create the ad view
        MoPubView moPubView = new MoPubView(this);
        moPubView.setAdUnitId(BANNER_ID);
        moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        // layoutAD is made visible by every banner loader, so it shows only when some network flag
        // is set.
        findViewById(R.id.layoutAD).setVisibility(View.VISIBLE);
        bannerLayout.addView(moPubView);
        moPubView.loadAd();
    }

    private void loadTapdaqBanner() {
        TMBannerAdView tapdaqBannerAd = findViewById(R.id.tapdaqBannerAd);
        tapdaqBannerAd.load(this, BANNER_ID, TMBannerAdSizes.STANDARD, new TMAdListener());
        findViewById(R.id.layoutAD).setVisibility(View.VISIBLE);
    }

    private void loadAdmobBanner() {
        // Built with the application context, whereas the other banners use the activity.
        com.google.android.gms.ads.AdView bannerAD = new com.google.android.gms.ads.AdView(getApplicationContext());
        bannerAD.setAdSize(AdSize.BANNER);
        bannerAD.setAdUnitId(BANNER_ID);
        findViewById(R.id.layoutAD).setVisibility(View.VISIBLE);
        bannerLayout.addView(bannerAD);
        bannerAD.loadAd(new AdRequest.Builder().build());
    }

    private void loadIronsourceBanner() {
        // The SDK is initialised for the banner unit right before the banner is created; the
        // layout is kept in the field so move() can destroy it.
        IronSource.init(this, IRON_SOURCE_APP_KEY, IronSource.AD_UNIT.BANNER);
        bannerAD_ironsource = IronSource.createBanner(this, ISBannerSize.BANNER);
        bannerLayout.addView(bannerAD_ironsource);
        findViewById(R.id.layoutAD).setVisibility(View.VISIBLE);
        IronSource.loadBanner(bannerAD_ironsource);
    }

    private void loadUnityBanner() {
        // The banner has a fixed size of 320 by 50.
        final BannerView bannerAD = new BannerView(this, BANNER_ID, new UnityBannerSize(320, 50));
        bannerLayout.addView(bannerAD);
        findViewById(R.id.layoutAD).setVisibility(View.VISIBLE);
        bannerAD.load();
    }

    private void loadFacebookBanner() {
        bannerAD_facebook = new AdView(this, BANNER_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        bannerLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.layoutAD).setVisibility(View.VISIBLE);
        bannerLayout.addView(bannerAD_facebook);
        // Request an ad
        bannerAD_facebook.loadAd();
    }

    private void loadYandexBanner() {
        // This view comes from the layout, so it is not added to bannerLayout.
        BannerAdView yandexBannerAd = findViewById(R.id.bannerAdYandex);
        yandexBannerAd.setBlockId(BANNER_ID);
        // -1: full screen width
        yandexBannerAd.setAdSize(com.yandex.mobile.ads.banner.AdSize.stickySize(-1));
        yandexBannerAd.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
        findViewById(R.id.layoutAD).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the Facebook banner is destroyed here; the null check covers the case where another
        // network was active.
        if (bannerAD_facebook != null) {
            bannerAD_facebook.destroy();
        }
    }

}
