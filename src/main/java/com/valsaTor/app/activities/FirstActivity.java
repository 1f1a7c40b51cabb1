/*
 * Runs the app's opening screen. On creation it starts loading one interstitial and one native ad
 * or banner, each from the first network whose AppStart flag is set, and after 2.5 seconds it
 * hides the spinner and may show an update popup. Tapping start checks the network twice, each
 * check followed by a two-second spinner wait, and then tries to show the interstitial. When no
 * network flag matches, no ad is ready, or a shown ad closes, control reaches move(), which opens
 * SecondActivity. The isClicked flag and the IronSource banner are the state shared across these
 * callbacks.
 */
package com.valsaTor.app.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import com.tapdaq.sdk.TapdaqConfig;
import com.tapdaq.sdk.adnetworks.TDMediatedNativeAd;
import com.tapdaq.sdk.adnetworks.TDMediatedNativeAdOptions;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMInitListener;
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

public class FirstActivity extends AppCompatActivity {

    /**
     * Created only in loadIronsourceBanner(). move() and onBackPressed() pass it to
     * IronSource.destroyBanner whenever the IronSource flag is set.
     */
    private IronSourceBannerLayout bannerAD_ironsource;
    /**
     * Spinner overlay shown during each two-second wait after a start tap. It is hidden by the
     * splash delay in start(), by the first tap delay, and by move().
     */
    private RelativeLayout progressPub;
    /**
     * Kept as a field so the Facebook load listener can compare the loaded ad with the latest
     * request by identity.
     */
    private NativeAd nativeAd;
    private boolean isClicked = false;

    /**
     * Tapdaq is initialised before any load call. Its native ad waits for
     * InitListener.didInitialise, while loadInter() and loadNative() run right away, and start()
     * wires the UI last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        if (AppStart.isTapdaq) {
            TapdaqConfig config = new TapdaqConfig();
            config.setAutoReloadAds(true);
            Tapdaq.getInstance().initialize(this, AppStart.TAPDAQ_APP_ID, AppStart.TAPDAQ_CLIENT_KEY, config, new InitListener());
        }
        loadInter();
        loadNative();
        start();
    }

    /**
     * One InternetChecker is shared by the start button's listener. The splash delay is scheduled
     * whether or not the user ever taps.
     */
    private void start() {
        InternetChecker checker = new InternetChecker(this);
        progressPub = findViewById(R.id.progress_pup);
        // Fixed 2500 ms splash delay. The spinner stays up and the update popup is held back until
        // it passes.
        new Handler().postDelayed(() -> {
            showUpdatePopup();
            // If a tap came at 1000 ms, its spinner is hidden here at 2500 ms. The tap's own delay
            // still fires at 3000 ms and goes on to checkInternet().
            progressPub.setVisibility(View.GONE);
        }, 2500);
        findViewById(R.id.start).setOnClickListener(view -> {
            // isClicked stops a second tap from queuing another delayed check while one is
            // pending. It is cleared only in move() or when either network check finds no
            // connection.
            if (isClicked)
                return;
            isClicked = true;
            // First network check. A failure clears the guard at once, so the user can tap again
            // after the dialog.
            if (checker.isNetworkAvailable()) {
                progressPub.setVisibility(View.VISIBLE);
                // Timeline for a tap with the network up: the spinner shows at 0 ms, hides at 2000
                // ms when checkInternet() runs and shows it again, and the interstitial is tried
                // at 4000 ms.
                new Handler().postDelayed(() -> {
                    // The activity may have finished during the wait, so views and ads are left
                    // alone in that case.
                    if (isDestroyed()) return;
                    progressPub.setVisibility(View.GONE);
                    checkInternet();
                }, 2000);
            } else {
                isClicked = false;
                checker.showDialog();
            }
        });
    }

    /**
     * Second network check, run after the first two-second wait. A new InternetChecker is built
     * here, and only a passing check leads on to showInterstitial().
     */
    private void checkInternet() {
        InternetChecker checker = new InternetChecker(this);
        if (checker.isNetworkAvailable()) {
            progressPub.setVisibility(View.VISIBLE);

            new Handler().postDelayed(() -> {
                // Guarded like the first delay, so no ad is shown and no activity is started once
                // this one is destroyed.
                if (!isDestroyed()) showInterstitial();
            }, 2000);

        } else {
            // Same reset as in the first check, so a network drop during the first wait still lets
            // the user tap again.
            isClicked = false;
            checker.showDialog();
        }
    }

    /**
     * Common exit to SecondActivity for every interstitial outcome. It frees the IronSource
     * banner, hides the spinner and resets isClicked, so a later tap on this screen works again.
     */
    private void move() {
        startActivity(new Intent(this, SecondActivity.class));
        if (AppStart.isIronSource)
            IronSource.destroyBanner(bannerAD_ironsource);
        progressPub.setVisibility(View.GONE);
        isClicked = false;
    }

    /**
     * Picks one network by the fixed priority MoPub, Tapdaq, AdMob, Facebook, IronSource, Unity,
     * Yandex. showInterstitial() uses the same order, so the network loaded here is the one asked
     * to show. With no flag set, nothing loads.
     */
    private void loadInter() {
        if (AppStart.isMopub) {
            loadMopubInter();
        } else if (AppStart.isTapdaq) {
            loadTapdaqInter();
        } else if (AppStart.isAdmob) {
            loadAdmobInter();
        } else if (AppStart.isFacebook) {
            loadFacebookInter();
        } else if (AppStart.isIronSource) {
            loadIronsourceInter();
        } else if (AppStart.isUnity) {
            loadUnityInter();
        } else if (AppStart.isYandex) {
            loadYandexInter();
        }
    }

    private void loadMopubInter() {
        AppStart.MOPUB_ADS.loadInterstitial(FirstActivity.this);
    }

    private void loadAdmobInter() {
        AppStart.ADMOB_ADS.loadInterstitial(FirstActivity.this);
    }

    private void loadTapdaqInter() {
        // A video and an interstitial are both requested under the same placement id.
        // showTapdaqInter() later uses whichever one is ready.
        Tapdaq.getInstance().loadVideo(this, AppStart.INTERSTITIAL_ID, new VideoListener());
        Tapdaq.getInstance().loadInterstitial(this, AppStart.INTERSTITIAL_ID, new VideoListener());
    }

    private void loadFacebookInter() {
        AppStart.FACEBOOK_ADS.loadInterstitial(FirstActivity.this);
    }

    private void loadIronsourceInter() {
        AppStart.IRONSOURCE_ADS.loadInterstitial(this);
    }

    private void loadUnityInter() {
        AppStart.UNITY_ADS.loadInterstitial();
    }

    private void loadYandexInter() {
        AppStart.YANDEX_ADS.loadInterstitial(FirstActivity.this);
    }

    /**
     * Falls through to move() when no network flag is set, so the user still reaches
     * SecondActivity without an ad.
     */
    private void showInterstitial() {
        if (AppStart.isMopub) {
            showMopubInter();
        } else if (AppStart.isTapdaq) {
            showTapdaqInter();
        } else if (AppStart.isAdmob) {
            showAdmobInter();
        } else if (AppStart.isFacebook) {
            showFacebookInter();
        } else if (AppStart.isIronSource) {
            showIronsourceInter();
        } else if (AppStart.isUnity) {
            showUnityInter();
        } else if (AppStart.isYandex) {
            showYandexInter();
        } else {
            move();
        }
    }

    /**
     * If showInterstitial() reports false, move() runs at once, and the close callback is still
     * registered afterwards. On close, the callback moves on and then requests the next MoPub
     * interstitial.
     */
    private void showMopubInter() {
        if (!AppStart.MOPUB_ADS.showInterstitial())
            move();

        AppStart.MOPUB_ADS.onInterCosed(() -> {
            move();
            AppStart.MOPUB_ADS.loadInterstitial(this);
        });
    }

    /**
     * Prefers a ready interstitial over a ready video. Each show gets a VideoListener whose
     * didClose() calls move(), and with neither ready the user moves on without an ad.
     */
    public void showTapdaqInter() {
        if (Tapdaq.getInstance().isInterstitialReady(this, AppStart.INTERSTITIAL_ID))
            Tapdaq.getInstance().showInterstitial(this, AppStart.INTERSTITIAL_ID, new VideoListener());
        else if (Tapdaq.getInstance().isVideoReady(this, AppStart.INTERSTITIAL_ID))
            Tapdaq.getInstance().showVideo(this, AppStart.INTERSTITIAL_ID, new VideoListener());
        else
            move();
    }

    /**
     * IS_INTER_LOADED decides the path. The close callback is registered right after show() and
     * leads to move(); an unloaded ad moves on at once.
     */
    private void showAdmobInter() {
        if (AppStart.ADMOB_ADS.IS_INTER_LOADED) {
            AppStart.ADMOB_ADS.INTERSTITIAL_AD.show(this);
            AppStart.ADMOB_ADS.onInterCosed(this::move);
        } else
            move();
    }

    /**
     * Same pattern as AdMob: the loaded flag chooses between showing with a close callback and
     * moving on at once.
     */
    private void showFacebookInter() {
        if (AppStart.FACEBOOK_ADS.IS_INTER_LOADED) {
            AppStart.FACEBOOK_ADS.INTERSTITIAL_AD.show();
            AppStart.FACEBOOK_ADS.onInterCosed(this::move);
        } else
            move();
    }

    /**
     * Follows the MoPub pattern, but the close callback only moves on and requests no new
     * interstitial.
     */
    private void showIronsourceInter() {
        if (!AppStart.IRONSOURCE_ADS.showInterstitial())
            move();

        AppStart.IRONSOURCE_ADS.onInterCosed(this::move);
    }

    /**
     * Unity's show takes the activity. On close, the callback moves on and asks for the next Unity
     * interstitial.
     */
    private void showUnityInter() {
        if (!AppStart.UNITY_ADS.showInterstitial(this))
            move();

        AppStart.UNITY_ADS.onInterCosed(() -> {
            move();
            AppStart.UNITY_ADS.loadInterstitial();
        });
    }

    /**
     * Same loaded-flag pattern as AdMob and Facebook.
     */
    private void showYandexInter() {
        if (AppStart.YANDEX_ADS.IS_INTER_LOADED) {
            AppStart.YANDEX_ADS.INTERSTITIAL_AD.show();
            AppStart.YANDEX_ADS.onInterCosed(this::move);
        } else
            move();
    }

    /**
     * Chooses one native ad or banner using a different priority from loadInter(). Unity is
     * checked before IronSource here, so with both flags set the interstitial comes from
     * IronSource but the banner from Unity. There is no Tapdaq branch; the Tapdaq native ad loads
     * from InitListener.
     */
    private void loadNative() {
        if (AppStart.isMopub) {
            loadMopubNative();
        } else if (AppStart.isAdmob) {
            loadAdmobNative();
        } else if (AppStart.isFacebook) {
            loadFacebookNative();
        } else if (AppStart.isUnity) {
            loadUnityBanner();
        } else if (AppStart.isIronSource) {
            loadIronsourceBanner();
        } else if (AppStart.isYandex) {
            loadYandexNative();
        }
    }

    private void loadMopubNative() {
        final AdapterHelper adapterHelper = new AdapterHelper(this, 0, 3);

        // The loaded ad is turned into a view through adapterHelper, added to mopubNativeLayout,
        // and the layout is then made visible. A failed load leaves the layout as it was.
        final MoPubNative moPubNative = new MoPubNative(this, AppStart.NATIVE_ID, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(com.mopub.nativeads.NativeAd nativeAd) {
                View adView = adapterHelper.getAdView(null, (ViewGroup) findViewById(R.id.mopubNativeLayout), nativeAd, new ViewBinder.Builder(0).build());
                ((RelativeLayout) findViewById(R.id.mopubNativeLayout)).addView(adView);
                findViewById(R.id.mopubNativeLayout).setVisibility(View.VISIBLE);
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {

            }
        });

        // Two renderers are registered on the same loader, a static one for the MoPub layout and a
        // Facebook one for the Facebook layout, and each binds its own view ids.
        ViewBinder viewBinderMopub = new ViewBinder.Builder(R.layout.mopub_native_layout)
                .titleId(R.id.my_ad_title)
                .textId(R.id.my_ad_text)
                .mainImageId(R.id.my_ad_image)
                .iconImageId(R.id.my_ad_icon)
                .callToActionId(R.id.my_call_to_action)
                .privacyInformationIconImageId(R.id.my_ad_privacy_information_icon)
                .build();

        moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(viewBinderMopub));

        FacebookAdRenderer.FacebookViewBinder viewBinderFacebook = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.facebook_native_layout)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_body)
                .mediaViewId(R.id.native_ad_media)
                .adIconViewId(R.id.native_ad_icon)
                .adChoicesRelativeLayoutId(R.id.ad_choices_container)
                .advertiserNameId(R.id.native_ad_sponsored_label)
                .callToActionId(R.id.native_ad_call_to_action).build();
        moPubNative.registerAdRenderer(new FacebookAdRenderer(viewBinderFacebook));


        // Set what types of parameters you want to request.
        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.STAR_RATING);

        RequestParameters mRequestParameters = new RequestParameters.Builder().desiredAssets(desiredAssets).build();

        //Make the request to load the Ad.
        moPubNative.makeRequest(mRequestParameters);
    }

    /**
     * Called only from InitListener.didInitialise, so it runs after Tapdaq is ready. On load, the
     * mediated ad fills tapdaqNativeLayout, which is then shown; load failures fall to
     * TMAdListener's own handling.
     */
    private void loadTapdaqNative() {
        TDMediatedNativeAdOptions options = new TDMediatedNativeAdOptions();

        Tapdaq.getInstance().loadMediatedNativeAd(this, AppStart.NATIVE_ID, options, new TMAdListener() {

            @Override
            public void didLoad(TDMediatedNativeAd mediatedNativeAd) {
                super.didLoad(mediatedNativeAd);

                NativeAdLayout nativeAdLayout = findViewById(R.id.tapdaqNativeLayout);
                nativeAdLayout.populate(mediatedNativeAd, FirstActivity.this);
                nativeAdLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Renders an AdMob native ad into admobNativeLayout with the default template style and
     * reveals it. No failure listener is set, so a failed load leaves the template as it was.
     */
    private void loadAdmobNative() {
        AdLoader adLoader = new AdLoader.Builder(this, AppStart.NATIVE_ID)
                .forNativeAd(nativeAd -> {
                    // Specify the result template type
                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().build();

                    // Locate the view that will hold the template
                    TemplateView template = findViewById(R.id.admobNativeLayout);

                    // Set the styles for the template
                    template.setStyles(styles);

                    // Pass the native ad object to the template
                    template.setNativeAd(nativeAd);
                    template.setVisibility(View.VISIBLE);
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The new ad is stored in the field before loading, so the listener's identity check accepts
     * only this request's ad. The error, click and impression callbacks do nothing.
     */
    private void loadFacebookNative() {
        nativeAd = new NativeAd(this, AppStart.NATIVE_ID);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only show the ad that belongs to the current request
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

        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Builds the Facebook native view inside facebookNativeLayout. It unregisters the ad from
     * earlier views, inflates and attaches the layout, places the ad options view, fills the
     * texts, and registers the views that react to clicks.
     */
    private void inflateAd(NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        com.facebook.ads.NativeAdLayout nativeAdLayout = findViewById(R.id.facebookNativeLayout);
        nativeAdLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(FirstActivity.this);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(FirstActivity.this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Without a call to action, the button becomes INVISIBLE rather than GONE, so it still
        // keeps its space in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * The ad view container is looked up once and captured by the listener, which binds each field
     * view through NativeAdViewBinder when the ad arrives. Failed loads are ignored.
     */
    private void loadYandexNative() {

        NativeAdView mNativeAdView = findViewById(R.id.native_ad_container);

        final NativeAdLoader mNativeAdLoader = new NativeAdLoader(this);

        mNativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
            @Override
            public void onAdLoaded(com.yandex.mobile.ads.nativeads.NativeAd ad) {
                // The ad is bound first and the container is revealed after, so the views are
                // filled before they appear. The ad view inside shows only if the bind succeeds.
                bindNativeAd(ad);
                findViewById(R.id.yandexNativeLayout).setVisibility(View.VISIBLE);
            }

            private void bindNativeAd(com.yandex.mobile.ads.nativeads.NativeAd ad) {
                NativeAdViewBinder viewBinder = new NativeAdViewBinder.Builder(mNativeAdView)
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
                // A bind exception is caught and dropped here, so it never reaches onAdLoaded().
                try {
                    ad.bindNativeAd(viewBinder);
                    mNativeAdView.setVisibility(View.VISIBLE);
                } catch (NativeAdException exception) {
                }
            }

            @Override
            public void onAdFailedToLoad(final AdRequestError error) {
            }
        });

        final NativeAdRequestConfiguration mAdRequestConfiguration =
                new NativeAdRequestConfiguration.Builder(AppStart.NATIVE_ID)
                        .setShouldLoadImagesAutomatically(true)
                        .build();

        mNativeAdLoader.loadAd(mAdRequestConfiguration);

    }

    /**
     * IronSource is initialised for the banner unit before the banner is created. The banner is
     * added to bannerAd before loadBanner(), and the instance is kept in the field so move() and
     * onBackPressed() can destroy it.
     */
    private void loadIronsourceBanner() {
        IronSource.init(this, AppStart.IRON_SOURCE_APP_KEY, IronSource.AD_UNIT.BANNER);
        bannerAD_ironsource = IronSource.createBanner(FirstActivity.this, ISBannerSize.BANNER);
        RelativeLayout bannerLayout = findViewById(R.id.bannerAd);
        bannerLayout.addView(bannerAD_ironsource);
        IronSource.loadBanner(bannerAD_ironsource);
    }

    private void loadUnityBanner() {
        // A 320 by 50 Unity banner is added to the same bannerAd container and loaded. Unlike the
        // IronSource banner, it is not kept in a field.
        BannerView bannerView = new BannerView(this, AppStart.BANNER_ID, new UnityBannerSize(320, 50));
        RelativeLayout bannerLayout = findViewById(R.id.bannerAd);
        bannerLayout.addView(bannerView);
        bannerView.load();
    }

    @Override
    public void onBackPressed() {
        // After the default handling finishes this activity, the home screen is started so the
        // user lands on the launcher. FLAG_ACTIVITY_NEW_TASK is required because the launcher runs
        // in its own task. Leaving this way frees the IronSource banner as move() does.
        super.onBackPressed();
        if (AppStart.isIronSource)
            IronSource.destroyBanner(bannerAD_ironsource);
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    /**
     * Tapdaq init callback. Success starts the Tapdaq native load, and failure only calls the
     * default handler, so no Tapdaq native ad is requested.
     */
    private class InitListener extends TMInitListener {

        @Override
        public void didInitialise() {
            super.didInitialise();
            loadTapdaqNative();
        }

        @Override
        public void didFailToInitialise(TMAdError tmAdError) {
            super.didFailToInitialise(tmAdError);
        }
    }

    /**
     * Shared by Tapdaq's video and interstitial load and show calls. Only didClose() acts, leading
     * to move(); load results are ignored.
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
            // When ad is closed
            move();
        }
    }

    /**
     * Runs from the 2500 ms splash delay in start(). With SHOW_UPDATE off nothing happens;
     * otherwise the popup is shown, close hides it, and the update button hands off to doUpdate().
     */
    private void showUpdatePopup() {
        if (AppStart.SHOW_UPDATE) {
            LinearLayout update = findViewById(R.id.updatePopup);
            Button close = findViewById(R.id.btn_close);
            Button download = findViewById(R.id.btn_update);

            update.setVisibility(View.VISIBLE);

            close.setOnClickListener(v -> update.setVisibility(View.GONE));
            download.setOnClickListener(v -> doUpdate());
        }
    }

    private void doUpdate() {
        if (AppStart.UPDATE_URL.contains("https://")) {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(AppStart.UPDATE_URL)));
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppStart.UPDATE_URL)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + AppStart.UPDATE_URL)));
            }
        }
    }
}
