/*
 * Shows one native ad or banner, and when the guide button is tapped shows an interstitial before
 * opening PicsActivity, using whichever ad network AppStart has enabled. onCreate starts the
 * native and interstitial loads, then hides the progress overlay after 2.5 s. A tap raises the
 * overlay and, 2 s later, calls showInterstitial. That method checks connectivity and hands off to
 * the first network whose AppStart flag is set. Each show method either calls move at once when
 * nothing can be shown, or registers a close callback that calls move. move is the single exit
 * point: it navigates, tears down the IronSource banner, drops the overlay and re-arms the button.
 */
package com.valsaTor.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.valsaTor.app.AppStart;
import com.valsaTor.app.InternetChecker;
import com.valsaTor.app.R;
import com.valsaTor.app.ads.admob.nativeTemplate.NativeTemplateStyle;
import com.valsaTor.app.ads.admob.nativeTemplate.TemplateView;
import com.valsaTor.app.ads.tapdaq.NativeAdLayout;
import com.valsaTor.app.ads.yandex.MyRatingView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.adnetworks.TDMediatedNativeAd;
import com.tapdaq.sdk.adnetworks.TDMediatedNativeAdOptions;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAdView;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class FifthActivity extends AppCompatActivity {

    /**
     * Container for the Unity or IronSource banner; it is only assigned inside loadUnityBanner or
     * loadIronsourceBanner.
     */
    private RelativeLayout bannerLayout;
    /**
     * Full-screen waiting overlay, shown during the start-up delay and again between a tap and the
     * interstitial.
     */
    private RelativeLayout progressPub;

    /**
     * Held in a field so the Facebook listener can check that a load callback belongs to the ad
     * most recently requested.
     */
    private NativeAd nativeAd;


    /**
     * Blocks repeat taps while an interstitial is pending; move and the offline branch of
     * showInterstitial reset it.
     */
    private boolean isClicked = false;
    /**
     * Created by loadIronsourceBanner and passed to IronSource.destroyBanner in move when the
     * IronSource flag is on.
     */
    private IronSourceBannerLayout bannerAD_ironsource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fifth);

        progressPub = findViewById(R.id.progress_pup);

        // Both loads start right away, so an interstitial has the whole time on screen, plus the 2
        // s tap delay, to become ready.
        loadNative();
        loadInter();
        // Hides the overlay after 2.5 s whether or not any ad has loaded; the no-argument Handler
        // posts to the main looper that onCreate runs on.
        new Handler().postDelayed(() -> progressPub.setVisibility(View.GONE),2500);

        findViewById(R.id.goToGuide).setOnClickListener(v -> {
            if (!isClicked) {
                isClicked = true;
                progressPub.setVisibility(View.VISIBLE);
                // The overlay stays up for 2 s before the interstitial is shown, if the screen
                // is still there.
                new Handler().postDelayed(() -> {
                    if (!isDestroyed()) showInterstitial();
                },2000);

            }

        });


    }

    /**
     * Shared completion path for every network, called either directly when no ad is ready or from
     * a close callback; it restores the overlay and tap flag so the screen works again after
     * returning from PicsActivity.
     */
    private void move() {


        startActivity(new Intent(this, PicsActivity.class));
        if (AppStart.isIronSource) IronSource.destroyBanner(bannerAD_ironsource);
        progressPub.setVisibility(View.GONE);
        isClicked = false;

    }


    /**
     * Loads for exactly one network, the first flag found true, checked in the same order as
     * showInterstitial so the show step targets the network that was loaded.
     */
    private void loadInter() {

        if (AppStart.isMopub) loadMopubInter();
        else if (AppStart.isTapdaq) loadTapdaqInter();
        else  if (AppStart.isAdmob) loadAdmobInter();
        else  if (AppStart.isFacebook) loadFacebookInter();
        else  if (AppStart.isIronSource) loadIronsourceInter();
        else  if (AppStart.isUnity) loadUnityInter();
        else  if (AppStart.isYandex) loadYandexInter();
    }

    private void loadMopubInter() {
        AppStart.MOPUB_ADS.loadInterstitial(this);

    }

    private void loadAdmobInter() {
        AppStart.ADMOB_ADS.loadInterstitial(this);
    }

    private void loadTapdaqInter() {
        // Both a video and an interstitial are requested under the same placement id so
        // showTapdaqInter can fall back from one format to the other.
        Tapdaq.getInstance().loadVideo(this, AppStart.INTERSTITIAL_ID, new VideoListener());
        Tapdaq.getInstance().loadInterstitial(this, AppStart.INTERSTITIAL_ID, new VideoListener());
    }

    private void loadFacebookInter() {
        AppStart.FACEBOOK_ADS.loadInterstitial(this);
    }

    private void loadIronsourceInter() {
        AppStart.IRONSOURCE_ADS.loadInterstitial(this);
    }

    private void loadUnityInter() {
        AppStart.UNITY_ADS.loadInterstitial();
    }

    private void loadYandexInter() {
        AppStart.YANDEX_ADS.loadInterstitial(this);
    }

    /**
     * A new InternetChecker is built on each call. When no network flag is set at all, the user
     * goes straight on through move.
     */
    private void showInterstitial() {
        InternetChecker checker = new InternetChecker(this);
        if (checker.isNetworkAvailable()) {
            if (AppStart.isMopub) showMopubInter();
            else if (AppStart.isTapdaq) showTapdaqInter();
            else  if (AppStart.isAdmob) showAdmobInter();
            else  if (AppStart.isFacebook) showFacebookInter();
            else  if (AppStart.isIronSource) showIronsourceInter();
            else  if (AppStart.isUnity) showUnityInter();
            else  if (AppStart.isYandex) showYandexInter();
            else move();
        } else {
            // Offline, no navigation happens. Clearing isClicked and the overlay lets the user tap
            // again after the dialog.
            isClicked = false;
            progressPub.setVisibility(View.GONE);
            checker.showDialog();
        }
    }

    private void showMopubInter() {
        // showInterstitial returning false means nothing was shown, so the user moves on at once;
        // otherwise navigation waits for the close callback.
        if (!AppStart.MOPUB_ADS.showInterstitial()) move();
        // On close, a fresh interstitial is requested so a later visit to this screen has one
        // ready.
        AppStart.MOPUB_ADS.onInterCosed(() -> {
            move();
            AppStart.MOPUB_ADS.loadInterstitial(this);
        });

    }

    /**
     * Prefers the interstitial over the video; each show gets its own VideoListener, whose
     * didClose calls move.
     */
    public void showTapdaqInter() {

        if (Tapdaq.getInstance().isInterstitialReady(this, AppStart.INTERSTITIAL_ID)) {
            Tapdaq.getInstance().showInterstitial(this, AppStart.INTERSTITIAL_ID, new VideoListener());
        } else if (Tapdaq.getInstance().isVideoReady(this, AppStart.INTERSTITIAL_ID)) {
            Tapdaq.getInstance().showVideo(this, AppStart.INTERSTITIAL_ID, new VideoListener());
        } else {
            move();
        }
    }

    private void showAdmobInter() {

        // IS_INTER_LOADED gates the show; when it is false the user moves on without an ad.
        if (AppStart.ADMOB_ADS.IS_INTER_LOADED) {
            AppStart.ADMOB_ADS.INTERSTITIAL_AD.show(this);
            // The close callback is registered after show is called and triggers navigation only;
            // this path does not reload.
            AppStart.ADMOB_ADS.onInterCosed(() -> {
                move();

            });
        } else move();

    }

    private void showFacebookInter() {

        if (AppStart.FACEBOOK_ADS.IS_INTER_LOADED) {
            // Same pattern as AdMob: show only when the load flag is set, then navigate from the
            // close callback.
            AppStart.FACEBOOK_ADS.INTERSTITIAL_AD.show();

            AppStart.FACEBOOK_ADS.onInterCosed(() -> {
                move();
            });
        } else move();
    }

    private void showIronsourceInter() {

        // Like MoPub, a false return means nothing was shown, but the close callback here only
        // navigates and does not reload.
        if (!AppStart.IRONSOURCE_ADS.showInterstitial()) move();
        AppStart.IRONSOURCE_ADS.onInterCosed(this::move);
    }

    private void showUnityInter() {
        if (!AppStart.UNITY_ADS.showInterstitial(this)) move();
        // On close, navigates and then asks Unity for the next interstitial.
        AppStart.UNITY_ADS.onInterCosed(() -> {
            move();
            AppStart.UNITY_ADS.loadInterstitial();
        });
    }

    private void showYandexInter() {

        // Same flag-gated pattern as AdMob and Facebook.
        if (AppStart.YANDEX_ADS.IS_INTER_LOADED) {
            AppStart.YANDEX_ADS.INTERSTITIAL_AD.show();

            AppStart.YANDEX_ADS.onInterCosed(() -> {
                move();
            });
        } else move();
    }

    /**
     * Tapdaq listener used for both interstitial and video loads and shows. Load success and
     * failure are ignored, so a failed load only shows up as showTapdaqInter finding nothing ready
     * and calling move.
     */
    public class VideoListener extends TMAdListener {

        @Override
        public void didLoad() {
        }

        @Override
        public void didFailToLoad(TMAdError tmAdError) {
        }

        @Override
        public void didClose() {
            // Called when a Tapdaq interstitial or video is dismissed, moving the user on to the
            // next screen.
            move();
        }
    }


    /**
     * Unity and IronSource get a banner in bannerAd instead of a native ad. Unlike loadInter,
     * Unity is checked before IronSource here.
     */
    private void loadNative() {

        if (AppStart.isMopub) loadMopubNative();
        else if (AppStart.isTapdaq) loadTapdaqNative();
        else  if (AppStart.isAdmob) loadAdmobNative();
        else  if (AppStart.isFacebook) loadFacebookNative();
        else  if (AppStart.isUnity) loadUnityBanner();
        else  if (AppStart.isIronSource) loadIronsourceBanner();
        else  if (AppStart.isYandex) loadYandexNative();
    }


    private void loadMopubNative() {
        // AdapterHelper turns a loaded MoPub ad into a view using whichever renderer was
        // registered for it.
        AdapterHelper adapterHelper = new AdapterHelper(this, 0, 3);
        MoPubNative mpn = new MoPubNative(this, AppStart.NATIVE_ID, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(com.mopub.nativeads.NativeAd ad) {
                // A null convert view means a new view is built each time; the container is passed
                // as its parent.
                View mView = adapterHelper.getAdView(null, (ViewGroup) findViewById(R.id.mopubNativeLayout), ad, new ViewBinder.Builder(0).build());
                RelativeLayout mopubNativeLayoutContainer = findViewById(R.id.mopubNativeLayout);
                mopubNativeLayoutContainer.addView(mView);
                // The container is made visible only after an ad view has been added, so a failed
                // or empty load leaves it hidden.
                findViewById(R.id.mopubNativeLayout).setVisibility(View.VISIBLE);

            }

            // Failures are ignored, so the native slot simply stays hidden.
            @Override
            public void onNativeFail(NativeErrorCode errorCode) {

            }
        });

        // Maps MoPub's own native fields onto the ids in mopub_native_layout. Both renderers must
        // be registered before makeRequest so a loaded ad can be rendered.
        ViewBinder viewBinder = new ViewBinder.Builder(R.layout.mopub_native_layout)
                .titleId(R.id.my_ad_title)
                .textId(R.id.my_ad_text)
                .mainImageId(R.id.my_ad_image)
                .iconImageId(R.id.my_ad_icon)
                .callToActionId(R.id.my_call_to_action)
                .privacyInformationIconImageId(R.id.my_ad_privacy_information_icon)
                .build();
        MoPubStaticNativeAdRenderer adRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
        mpn.registerAdRenderer(adRenderer);


        // Second renderer for Facebook-served ads coming through MoPub, bound to
        // facebook_native_layout.
        FacebookAdRenderer FRender = new FacebookAdRenderer(
                new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.facebook_native_layout)
                        .titleId(R.id.native_ad_title)
                        .textId(R.id.native_ad_body)
                        .mediaViewId(R.id.native_ad_media)
                        .adIconViewId(R.id.native_ad_icon)
                        .adChoicesRelativeLayoutId(R.id.ad_choices_container)
                        .advertiserNameId(R.id.native_ad_sponsored_label)
                        .callToActionId(R.id.native_ad_call_to_action)
                        .build());
        mpn.registerAdRenderer(FRender);


        // Asks for these six assets; the static layout has no rating view, so STAR_RATING is
        // requested but not bound there.
        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.STAR_RATING
        );
        RequestParameters requestParameters = new RequestParameters.Builder()
                .desiredAssets(desiredAssets)
                .build();

        mpn.makeRequest(requestParameters);

    }

    private void loadTapdaqNative() {

        TDMediatedNativeAdOptions options = new TDMediatedNativeAdOptions();
        // Default options are used; only didLoad is overridden, so failures leave
        // tapdaqNativeLayout hidden.
        Tapdaq.getInstance().loadMediatedNativeAd(this, AppStart.NATIVE_ID, options, new TMAdListener() {
            @Override
            public void didLoad(TDMediatedNativeAd ad) {
                super.didLoad(ad);
                //Ad has loaded. Grab NativeAdLayout from xml and populate with TDMediatedNativeAd.
                NativeAdLayout layout = findViewById(R.id.tapdaqNativeLayout);
                // The activity is passed so the layout can register the ad against this screen.
                layout.populate(ad, FifthActivity.this);
                layout.setVisibility(View.VISIBLE);

            }
        });
    }

    private void loadAdmobNative() {

        // The lambda parameter here is the AdMob native ad and shadows the Facebook nativeAd
        // field.
        AdLoader adLoader = new AdLoader.Builder(this, AppStart.NATIVE_ID)
                .forNativeAd(nativeAd -> {
                    // Builds a style with no custom settings, so the template keeps the look
                    // defined in its layout.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                    TemplateView template = findViewById(R.id.admobNativeLayout);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                    template.setVisibility(View.VISIBLE);
                })
                .build();


        adLoader.loadAd(new AdRequest.Builder().build());


    }

    private void loadFacebookNative() {

        // Assigned before loadAd so the identity check in onAdLoaded sees this exact instance.
        nativeAd = new NativeAd(this,  AppStart.NATIVE_ID);

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops callbacks for any ad other than the one currently held, for example after
                // a newer request has replaced the field.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Fills facebookNativeLayout with a newly inflated ad card and registers it with the SDK for
     * impressions and clicks.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Clears any earlier view registration before the ad is bound to new views.
        nativeAd.unregisterView();

        com.facebook.ads.NativeAdLayout adView = findViewById(R.id.facebookNativeLayout);
        adView.setVisibility(View.VISIBLE);

        // Inflated with attachToRoot false so the LinearLayout comes back typed, then added
        // explicitly on the next step.
        LinearLayout adsLinearLayout = (LinearLayout) LayoutInflater.from(FifthActivity.this).inflate(R.layout.facebook_native_layout, adView, false);

        adView.addView(adsLinearLayout);

        // Looked up through the activity, which finds the container inside the card just added to
        // adView.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, adView);
        // Emptied first so repeated binds do not stack several AdOptionsView icons.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adsLinearLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adsLinearLayout.findViewById(R.id.native_ad_title);

        MediaView nativeAdMedia = adsLinearLayout.findViewById(R.id.native_ad_media);

        TextView nativeAdSocialContext = adsLinearLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adsLinearLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adsLinearLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adsLinearLayout.findViewById(R.id.native_ad_call_to_action);

        // The title view shows the advertiser name rather than a separate headline.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button respond to clicks; body text and labels do
        // not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // The media and icon views are given to the SDK separately so it can fill them with the
        // ad's images.
        nativeAd.registerViewForInteraction(adsLinearLayout, nativeAdMedia, nativeAdIcon, clickableViews);



    }

    private void loadYandexNative() {


        // Root Yandex ad view that the binder below attaches all the asset views to.
        NativeAdView mNativeAdView = findViewById(R.id.native_ad_container);
        NativeAdLoader mNativeAdLoader = new NativeAdLoader(this);


        // The listener is set before loadAd so the load result is not missed.
        mNativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {

            @Override
            public void onAdLoaded(@NonNull com.yandex.mobile.ads.nativeads.NativeAd nativeAd) {
                bindNativeAd(nativeAd);
                // The outer yandexNativeLayout is made visible even if binding failed; only the
                // inner container depends on a successful bind.
                findViewById(R.id.yandexNativeLayout).setVisibility(View.VISIBLE);
            }

            private void bindNativeAd(com.yandex.mobile.ads.nativeads.NativeAd nativeAd) {

                final NativeAdViewBinder mViewBinder = new NativeAdViewBinder.Builder(mNativeAdView)
                        .setAgeView((TextView) findViewById(R.id.age))
                        .setBodyView((TextView) findViewById(R.id.body))
                        .setCallToActionView((Button) findViewById(R.id.call_to_action))
                        .setDomainView((TextView) findViewById(R.id.domain))
                        .setFaviconView((ImageView) findViewById(R.id.favicon))
                        .setFeedbackView((Button) findViewById(R.id.feedback))
                        .setIconView((ImageView) findViewById(R.id.icon))
                        .setMediaView((com.yandex.mobile.ads.nativeads.MediaView) findViewById(R.id.media))
                        .setPriceView((TextView) findViewById(R.id.price))
                        .setRatingView((MyRatingView) findViewById(R.id.rating))
                        .setReviewCountView((TextView) findViewById(R.id.review_count))
                        .setSponsoredView((TextView) findViewById(R.id.sponsored))
                        .setTitleView((TextView) findViewById(R.id.title))
                        .setWarningView((TextView) findViewById(R.id.warning))
                        .build();

                // A NativeAdException is swallowed, leaving mNativeAdView in whatever visibility
                // it already had.
                try {
                    nativeAd.bindNativeAd(mViewBinder);
                    mNativeAdView.setVisibility(View.VISIBLE);
                } catch (NativeAdException ignored) {
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull final AdRequestError error) {

            }

        });

        // Images are fetched automatically, so no separate image step is needed before binding.
        final NativeAdRequestConfiguration mAdRequestConfiguration = new NativeAdRequestConfiguration.Builder(AppStart.NATIVE_ID)
                .setShouldLoadImagesAutomatically(true)
                .build();

        mNativeAdLoader.loadAd(mAdRequestConfiguration);


    }

    /**
     * Initialises IronSource for the banner unit only, adds the banner to bannerAd, then loads it;
     * the banner is kept in a field so move can destroy it.
     */
    private void loadIronsourceBanner() {


        IronSource.init(this, AppStart.IRON_SOURCE_APP_KEY, IronSource.AD_UNIT.BANNER);

        bannerAD_ironsource = IronSource.createBanner(this, ISBannerSize.BANNER);
        bannerLayout = findViewById(R.id.bannerAd);
        bannerLayout.addView(bannerAD_ironsource);
        IronSource.loadBanner(bannerAD_ironsource);

    }

    private void loadUnityBanner() {
        // A fixed 320 by 50 banner. Unlike the IronSource banner, it is kept only in a local
        // variable and is not torn down in move.
        BannerView bannerView = new BannerView(this, AppStart.BANNER_ID, new UnityBannerSize(320, 50));

        bannerLayout = findViewById(R.id.bannerAd);
        bannerLayout.addView(bannerView);
        bannerView.load();
    }
}
