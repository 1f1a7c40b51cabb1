/*
 * Runs a screen that preloads an interstitial, shows one native or banner ad slot, and, when the
 * guide button is tapped, checks connectivity, shows a spinner, then tries to show the
 * interstitial before opening FifthActivity. Static flags in AppStart pick the ad network, and
 * loadInter, showInterstitial and loadNative each test those flags in their own fixed order. move
 * is where every path ends: it runs directly when no ad can be shown, or from an ad-close
 * callback. isClicked, set in checkInternet and cleared in move, keeps repeated taps from starting
 * another transition while one is pending.
 */
package com.valsaTor.app.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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

public class FourthActivity extends AppCompatActivity {

    /**
     * Set on the first accepted tap and cleared by move or by a failed network check, so a second
     * tap is ignored until the pending transition finishes.
     */
    private boolean isClicked = false;
    /**
     * Overlay spinner that starts visible and is hidden 2500 ms after creation; it is shown again
     * while waiting for the interstitial and hidden by move.
     */
    private RelativeLayout progressPub;
    /**
     * Kept in a field so onAdLoaded can compare the delivered ad against the current request and
     * drop any other ad.
     */
    private NativeAd nativeAd;
    /**
     * Assigned only in loadIronsourceBanner; move passes it to IronSource.destroyBanner when the
     * IronSource flag is set.
     */
    private IronSourceBannerLayout bannerAD_ironsource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourth);

        // The loads start right after setContentView because their listeners later call
        // findViewById on this layout when ads arrive asynchronously.
        loadInter();
        loadNative();

        progressPub = findViewById(R.id.progress_pup);
        Button moreApps = findViewById(R.id.moreApps);

        if (!AppStart.SHOW_MORE_APP_BUTTON) {
            moreApps.setVisibility(View.GONE);
        }

        // Hides the spinner on a fixed 2.5 second timer, whether or not any ad has loaded by then.
        new Handler().postDelayed(() -> progressPub.setVisibility(View.GONE), 2500);

        findViewById(R.id.guide).setOnClickListener(v -> {
            checkInternet();
        });

        moreApps.setOnClickListener(v -> {
            try {
                // The market scheme is handled by the store app; when no activity handles it,
                // ActivityNotFoundException is caught and the same search opens as a web page
                // instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:sample studio")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=sample studio")));
            }
        });


    }

    /**
     * Only a tap made while isClicked is false does anything. When offline, the flag is reset and
     * the dialog shown, so the user can retry. When online, the spinner is shown and
     * showInterstitial runs 2000 ms later.
     */
    private void checkInternet() {
        if (!isClicked) {
            isClicked = true;
            InternetChecker internetChecker = new InternetChecker(this);
            if (internetChecker.isNetworkAvailable()) {
                progressPub.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> {
                    // Skips the ad and the navigation if the activity was destroyed during the 2
                    // second wait.
                    if (!isDestroyed()) showInterstitial();
                }, 2000);
            } else {
                isClicked = false;
                internetChecker.showDialog();
            }
        }
    }

    /**
     * Shared exit for every ad path. It starts FifthActivity first, then tears down the banner,
     * hides the spinner and clears isClicked so the guide button works again on return.
     */
    private void move() {
        startActivity(new Intent(this, FifthActivity.class));
        // Destroys the banner that loadIronsourceBanner stored in bannerAD_ironsource.
        if (AppStart.isIronSource) {
            IronSource.destroyBanner(bannerAD_ironsource);
        }
        progressPub.setVisibility(View.GONE);
        isClicked = false;
    }

    /**
     * The first true flag wins, in the order MoPub, Tapdaq, AdMob, Facebook, IronSource, Unity,
     * Yandex; with no flag set nothing is preloaded.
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
        AppStart.MOPUB_ADS.loadInterstitial(this);
    }

    private void loadAdmobInter() {
        AppStart.ADMOB_ADS.loadInterstitial(this);
    }

    private void loadTapdaqInter() {
        // Loads both a video and an interstitial under the same placement id, so showTapdaqInter
        // can fall back to the video. Each request gets a VideoListener whose didClose calls move.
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
     * Uses the same flag order as loadInter, so the network asked to show is the one that was
     * preloaded; with no flag set it goes straight to move.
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
        } else move();
    }

    private void showMopubInter() {
        // showInterstitial returning false means there is nothing to show, so move runs at once.
        // The close callback is registered in both cases, and when it fires it moves on and then
        // preloads the next interstitial.
        if (!AppStart.MOPUB_ADS.showInterstitial()) move();

        AppStart.MOPUB_ADS.onInterCosed(() -> {
            move();
            AppStart.MOPUB_ADS.loadInterstitial(this);
        });
    }

    /**
     * Prefers the interstitial and falls back to the video; if neither is ready it moves on at
     * once, otherwise the listener's didClose calls move later.
     */
    public void showTapdaqInter() {
        if (Tapdaq.getInstance().isInterstitialReady(this, AppStart.INTERSTITIAL_ID)) {
            Tapdaq.getInstance().showInterstitial(this, AppStart.INTERSTITIAL_ID, new VideoListener());
        } else if (Tapdaq.getInstance().isVideoReady(this, AppStart.INTERSTITIAL_ID)) {
            Tapdaq.getInstance().showVideo(this, AppStart.INTERSTITIAL_ID, new VideoListener());
        } else move();
    }

    private void showAdmobInter() {
        // IS_INTER_LOADED is read from the shared AppStart ads object. The close callback is
        // registered right after show, so move runs when the user dismisses the ad.
        if (AppStart.ADMOB_ADS.IS_INTER_LOADED) {
            AppStart.ADMOB_ADS.INTERSTITIAL_AD.show(this);
            AppStart.ADMOB_ADS.onInterCosed(this::move);
        } else move();
    }

    private void showFacebookInter() {
        if (AppStart.FACEBOOK_ADS.IS_INTER_LOADED) {
            AppStart.FACEBOOK_ADS.INTERSTITIAL_AD.show();
            AppStart.FACEBOOK_ADS.onInterCosed(this::move);
        } else move();
    }

    private void showIronsourceInter() {
        // Same flow as the MoPub path, but the close callback only moves on and does not reload
        // the interstitial.
        if (!AppStart.IRONSOURCE_ADS.showInterstitial()) move();
        AppStart.IRONSOURCE_ADS.onInterCosed(this::move);

    }

    private void showUnityInter() {
        // When the ad closes, the callback moves on and then reloads the Unity interstitial for
        // the next visit.
        if (!AppStart.UNITY_ADS.showInterstitial(this)) move();

        AppStart.UNITY_ADS.onInterCosed(() -> {
            move();
            AppStart.UNITY_ADS.loadInterstitial();
        });
    }

    private void showYandexInter() {
        if (AppStart.YANDEX_ADS.IS_INTER_LOADED) {
            AppStart.YANDEX_ADS.INTERSTITIAL_AD.show();
            AppStart.YANDEX_ADS.onInterCosed(this::move);
        } else move();
    }

    /**
     * Fills one slot. MoPub, Tapdaq, AdMob, Facebook and Yandex fill their own native layouts, and
     * Unity and IronSource put a banner into bannerAd. Each layout is made visible only after its
     * ad arrives. The Unity flag is tested here before IronSource, the opposite of loadInter.
     */
    private void loadNative() {
        if (AppStart.isMopub) {
            loadMopubNative();
        } else if (AppStart.isTapdaq) {
            loadTapdaqNative();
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
        AdapterHelper adapterHelper = new AdapterHelper(this, 0, 3);
        MoPubNative moPubNative = new MoPubNative(this, AppStart.NATIVE_ID, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(com.mopub.nativeads.NativeAd nativeAd) {
                // The rendered view is added to mopubNativeLayout, and the layout is revealed only
                // after that; onNativeFail leaves it hidden.
                View adView = adapterHelper.getAdView(null, findViewById(R.id.mopubNativeLayout), nativeAd, new ViewBinder.Builder(0).build());
                ((RelativeLayout) findViewById(R.id.mopubNativeLayout)).addView(adView);
                findViewById(R.id.mopubNativeLayout).setVisibility(View.VISIBLE);

            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
            }
        });

        // Two renderers are registered before makeRequest: the static layout for direct ads and a
        // Facebook layout for Facebook ads delivered through MoPub.
        ViewBinder viewBinder = new ViewBinder.Builder(R.layout.mopub_native_layout)
                .titleId(R.id.my_ad_title)
                .textId(R.id.my_ad_text)
                .mainImageId(R.id.my_ad_image)
                .iconImageId(R.id.my_ad_icon)
                .callToActionId(R.id.my_call_to_action)
                .privacyInformationIconImageId(R.id.my_ad_privacy_information_icon)
                .build();

        MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
        moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);


        FacebookAdRenderer.FacebookViewBinder facebookViewBinder = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.facebook_native_layout)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_body)
                .mediaViewId(R.id.native_ad_media)
                .adIconViewId(R.id.native_ad_icon)
                .adChoicesRelativeLayoutId(R.id.ad_choices_container)
                .advertiserNameId(R.id.native_ad_sponsored_label)
                .callToActionId(R.id.native_ad_call_to_action)
                .build();

        FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(facebookViewBinder);
        moPubNative.registerAdRenderer(facebookAdRenderer);

        // Asks for title, text, call-to-action text, main image, icon and star rating, matching
        // the views bound above.
        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.STAR_RATING);

        RequestParameters requestParameters = new RequestParameters.Builder().desiredAssets(desiredAssets).build();
        moPubNative.makeRequest(requestParameters);
    }

    private void loadTapdaqNative() {
        TDMediatedNativeAdOptions
                nativeOptions = new TDMediatedNativeAdOptions();
        Tapdaq.getInstance().loadMediatedNativeAd(this, AppStart.NATIVE_ID, nativeOptions,
                new TMAdListener() {
                    @Override
                    public void didLoad(TDMediatedNativeAd mediatedNativeAd) {
                        super.didLoad(mediatedNativeAd);
                        // NativeAdLayout fills its own views from the mediated ad; only the load
                        // callback is overridden, so a failed load leaves the layout hidden.
                        NativeAdLayout nativeAdLayout = findViewById(R.id.tapdaqNativeLayout);
                        nativeAdLayout.populate(mediatedNativeAd, FourthActivity.this);
                        nativeAdLayout.setVisibility(View.VISIBLE);
                    }

                });
    }

    private void loadAdmobNative() {
        final AdLoader.Builder builder = new AdLoader.Builder(this, AppStart.NATIVE_ID)
                .forNativeAd(unifiedNativeAd -> {
                    // Uses the default template style. The template view stays hidden until an ad
                    // is set on it.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    TemplateView template = findViewById(R.id.admobNativeLayout);
                    template.setStyles(styles);
                    template.setNativeAd(unifiedNativeAd);
                    template.setVisibility(View.VISIBLE);
                });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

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
                // Ignores the callback when the field was cleared or now holds a different ad than
                // the one that finished loading.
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

    private void inflateAd(NativeAd nativeAd) {
        // Detaches any earlier view registration before building a fresh ad view.
        nativeAd.unregisterView();
        com.facebook.ads.NativeAdLayout nativeAdLayout = findViewById(R.id.facebookNativeLayout);
        nativeAdLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false and then added by hand, so the container holds the new
        // LinearLayout as its child.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        // Looked up through the activity after adView has been added, so this finds the choices
        // container inside the newly inflated layout.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button take clicks; the media and icon views go to
        // registerViewForInteraction as separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    private void loadYandexNative() {
        // Declared final so the anonymous listener below can capture it for binding.
        final NativeAdView mNativeAdView = findViewById(R.id.native_ad_container);
        final NativeAdLoader nativeAdLoader = new NativeAdLoader(this);
        nativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
            @Override
            public void onAdLoaded(final com.yandex.mobile.ads.nativeads.NativeAd nativeAd) {
                bindNativeAd(nativeAd);
                findViewById(R.id.yandexNativeLayout).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(final AdRequestError error) {
            }

            // Binds every asset view from this activity's layout into the ad container.
            // mNativeAdView becomes visible only if bindNativeAd does not throw; a
            // NativeAdException is swallowed.
            private void bindNativeAd(final com.yandex.mobile.ads.nativeads.NativeAd nativeAd) {

                final NativeAdViewBinder nativeAdViewBinder = new NativeAdViewBinder.Builder(mNativeAdView)
                        .setAgeView(findViewById(R.id.age))
                        .setBodyView(findViewById(R.id.body))
                        .setCallToActionView(findViewById(R.id.call_to_action))
                        .setDomainView(findViewById(R.id.domain))
                        .setFaviconView(findViewById(R.id.favicon))
                        .setFeedbackView(findViewById(R.id.feedback))
                        .setIconView(findViewById(R.id.icon))
                        .setMediaView((com.yandex.mobile.ads.nativeads.MediaView) findViewById(R.id.media))
                        .setPriceView(findViewById(R.id.price))
                        .setRatingView((MyRatingView) findViewById(R.id.rating))
                        .setReviewCountView(findViewById(R.id.review_count))
                        .setSponsoredView(findViewById(R.id.sponsored))
                        .setTitleView(findViewById(R.id.title))
                        .setWarningView(findViewById(R.id.warning))
                        .build();
                try {
                    nativeAd.bindNativeAd(nativeAdViewBinder);
                    mNativeAdView.setVisibility(View.VISIBLE);
                } catch (final NativeAdException ignored) {
                }
            }
        });
        // Builds the request for the NATIVE_ID unit, with images fetched automatically by the
        // loader.
        final NativeAdRequestConfiguration nativeAdRequestConfiguration = new NativeAdRequestConfiguration.Builder(AppStart.NATIVE_ID)
                .setShouldLoadImagesAutomatically(true)
                .build();
        nativeAdLoader.loadAd(nativeAdRequestConfiguration);
    }

    private void loadIronsourceBanner() {
        // Initializes the SDK for the banner unit before creating the banner. The banner is
        // attached to bannerAd before loadBanner runs, and move later destroys it through the
        // field.
        IronSource.init(this, AppStart.IRON_SOURCE_APP_KEY, IronSource.AD_UNIT.BANNER);
        bannerAD_ironsource = IronSource.createBanner(this, ISBannerSize.BANNER);
        RelativeLayout bannerAdRoot = findViewById(R.id.bannerAd);
        bannerAdRoot.addView(bannerAD_ironsource);
        IronSource.loadBanner(bannerAD_ironsource);
    }

    private void loadUnityBanner() {
        // The Unity banner is requested at 320 by 50 and added to bannerAd before load is called;
        // the view is not kept in a field.
        BannerView bannerView = new BannerView(this, AppStart.BANNER_ID, new UnityBannerSize(320, 50));
        RelativeLayout bannerAdRoot = findViewById(R.id.bannerAd);
        bannerAdRoot.addView(bannerView);
        bannerView.load();
    }

    /**
     * Listener shared by Tapdaq interstitial and video requests. Load results are ignored, so
     * readiness is decided only by the checks in showTapdaqInter, and closing either ad type leads
     * to move.
     */
    public class VideoListener extends TMAdListener {
        @Override
        public void didLoad() {
        }

        @Override
        public void didFailToLoad(TMAdError error) {
        }

        @Override
        public void didClose() {
            move();
        }
    }

}
