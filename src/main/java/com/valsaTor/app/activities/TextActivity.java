/*
 * Shows one entry of the shared AppStart.LIST (two guide text parts joined by a newline, plus an
 * image loaded with Glide) and lets the user step forward through the list or go back to
 * SecondActivity. On creation, loadMRec checks the AppStart provider flags and requests at most
 * one native ad or banner. Each provider's load callback makes its own container and the
 * nativeLayouts or bannerLayout wrapper visible. The position field is the cursor: onCreate sets
 * it from the intent extra, and next() advances it before a delayed Runnable redraws the text and
 * image. A progress view covers the content for a fixed time on start and on each step.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.valsaTor.app.AppStart;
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

/**
 * Each ad callback below runs asynchronously after its request and only touches ad containers,
 * while the guide views are driven by position and two main-thread Handler delays.
 */
public class TextActivity extends AppCompatActivity {

    /**
     * Index into AppStart.LIST of the entry on screen; it stays 0 when no extras arrive, and
     * next() overwrites it 2000 ms before the screen actually shows the new entry.
     */
    private int position;
    private ImageView imageView;
    private TextView guide;
    private RelativeLayout progressBar;
    RelativeLayout nativeLayouts;
    RelativeLayout bannerLayout;
    /**
     * The Facebook native ad last requested; onAdLoaded compares the callback's ad against this
     * field, so only this instance is inflated.
     */
    private NativeAd nativeAd;
    /**
     * Kept so onBackPressed can hand the same banner instance to IronSource.destroyBanner; it is
     * assigned only in loadIronsourceBanner.
     */
    private IronSourceBannerLayout bannerAD_ironsource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        bannerLayout = findViewById(R.id.bannerAd);
        nativeLayouts = findViewById(R.id.nativeLayouts);

        // The ad request starts before the guide views are looked up; its result arrives later
        // through a listener and does not depend on the entry being shown.
        loadMRec();

        imageView = findViewById(R.id.guideImage);
        guide = findViewById(R.id.guideText);

        Bundle b = getIntent().getExtras();
        // Without extras the text and image keep their layout defaults and position stays 0, so
        // the first next() starts searching from index 1.
        if (b != null) {
            position = b.getInt("position");

            StringBuilder gu = new StringBuilder();

            // The extra must be a valid index of AppStart.LIST or get() throws here. For example,
            // guide parts "Open menu" and "Tap settings" are shown as two lines of text.
            gu.append(AppStart.LIST.get(position).getItemGuide1()).append("\n").append(AppStart.LIST.get(position).getItemGuide2());
            guide.setText(gu);

            Glide.with(TextActivity.this).load(AppStart.LIST.get(position).getImageURL()).into(imageView);
        }

        buttons();

        progressBar = findViewById(R.id.progressBAR);

        final Handler handler = new Handler();
        // The overlay is hidden after a fixed 1500 ms whether or not the image or an ad has
        // finished loading; the Handler posts to the looper of the thread running onCreate, which
        // is the main thread.
        handler.postDelayed(() -> progressBar.setVisibility(View.GONE), 1500);

    }


    private void buttons() {
        findViewById(R.id.next).setOnClickListener(v -> next());
        findViewById(R.id.back).setOnClickListener(v -> {

            // A shared AppStart flag is cleared before SecondActivity starts. This activity is not
            // finished here, so it stays on the back stack.
            AppStart.SHOW_ACTIVITIES = false;
            startActivity(new Intent(TextActivity.this, SecondActivity.class));
        });
    }

    /**
     * Moves to the following tip. An ad slot (an entry titled "native") that follows is skipped,
     * so ad slots can only be shown when passed directly as the "position" extra.
     */
    private void next() {

        final RelativeLayout buttons = findViewById(R.id.buttons);

        // An ad slot that follows is skipped
        int following = position + 1;
        // Only one ad slot is skipped. Example: with 5 entries and position 2, if entry 3 is
        // titled "native" then following becomes 4, which is shown; with position 3 and entry 4
        // titled "native", following becomes 5 and the toast branch runs.
        if (following < AppStart.LIST.size() && AppStart.LIST.get(following).getItemTitle().equals("native"))
            following++;

        // When no tip follows, only a toast is shown and nothing changes.
        if (following < AppStart.LIST.size()) {
            // The cursor moves now, but the buttons row is hidden just below, so no second tap can
            // advance it again until the delayed Runnable restores the buttons.
            position = following;

            buttons.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            guide.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            bannerLayout.setVisibility(View.GONE);
            nativeLayouts.setVisibility(View.GONE);
            final Handler handler = new Handler();
            // All views that were hidden above are shown again after 2000 ms, whether or not an ad
            // ever loaded into the ad containers, unless the screen has been closed by then.
            handler.postDelayed(() -> {
                // Skips all view work and the Glide.with call once the activity is destroyed,
                // because Glide rejects a destroyed activity as its context.
                if (isDestroyed()) return;

                StringBuilder gu = new StringBuilder();

                // Reads the entry through the updated position field, the same way onCreate builds
                // the text.
                gu.append(AppStart.LIST.get(position).getItemGuide1()).append("\n").append(AppStart.LIST.get(position).getItemGuide2());
                guide.setText(gu);

                Glide.with(TextActivity.this).load(AppStart.LIST.get(position).getImageURL()).into(imageView);

                buttons.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                guide.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                bannerLayout.setVisibility(View.VISIBLE);
                nativeLayouts.setVisibility(View.VISIBLE);


            }, 2000);

        } else {
            // The application context keeps the toast independent of this activity's lifetime;
            // position and all views are left unchanged.
            Toast.makeText(getApplicationContext(), "This is the last tip", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The flags are checked in a fixed priority order and only the first true one is acted on, so
     * at most one provider loads. When every flag is false, no ad is requested and the containers
     * keep their layout visibility.
     */
    private void loadMRec() {
        if (AppStart.isMopub) {
            loadMopubNative();

        } else if (AppStart.isTapdaq) {
            loadTapdaqNative();

        } else if (AppStart.isAdmob) {
            loadAdmobNative();

        } else if (AppStart.isFacebook) {
            loadFacebookNative();

        } else if (AppStart.isIronSource) {
            loadIronsourceBanner();

        } else if (AppStart.isUnity) {
            loadUnityBanner();

        } else if (AppStart.isYandex) {
            loadYandexNative();

        }
    }

    private void loadMopubNative() {

        // In the load callback, getAdView builds the view for the loaded ad through the renderers
        // registered on moPubNative below.
        final AdapterHelper adapterHelper = new AdapterHelper(this, 0, 3);
        MoPubNative moPubNative = new MoPubNative(this,
                AppStart.NATIVE_ID, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(com.mopub.nativeads.NativeAd nativeAd) {

                // The renderers are registered and the request is made only after this listener is
                // created, so they are already in place when this callback runs.
                View bindedView = adapterHelper.getAdView(null,
                        (ViewGroup) findViewById(R.id.mopubNativeLayout), nativeAd, new ViewBinder.Builder(0).build());

                ((RelativeLayout) findViewById(R.id.mopubNativeLayout)).addView(bindedView);
                findViewById(R.id.mopubNativeLayout).setVisibility(View.VISIBLE);
                nativeLayouts.setVisibility(View.VISIBLE);

            }

            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {

            }
        });
        final ViewBinder viewBinder = new ViewBinder.Builder(R.layout.mopub_native_layout)
                .titleId(R.id.my_ad_title)
                .textId(R.id.my_ad_text)
                .mainImageId(R.id.my_ad_image)
                .iconImageId(R.id.my_ad_icon)
                .callToActionId(R.id.my_call_to_action)
                .privacyInformationIconImageId(R.id.my_ad_privacy_information_icon)
                .build();

        MoPubStaticNativeAdRenderer renderer = new MoPubStaticNativeAdRenderer(viewBinder);

        // Two renderers are registered: this static one for MoPub's own ads and the Facebook
        // renderer below, each bound to its own layout and view ids.
        moPubNative.registerAdRenderer(renderer);

        FacebookAdRenderer adRenderer = new FacebookAdRenderer(
                new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.facebook_native_layout)
                        .titleId(R.id.native_ad_title)
                        .textId(R.id.native_ad_body)
                        .mediaViewId(R.id.native_ad_media)
                        .adIconViewId(R.id.native_ad_icon)
                        .adChoicesRelativeLayoutId(R.id.ad_choices_container)
                        .advertiserNameId(R.id.native_ad_sponsored_label)
                        .callToActionId(R.id.native_ad_call_to_action)
                        .build());
        moPubNative.registerAdRenderer(adRenderer);

        // The requested assets include star rating, which the static ViewBinder above has no view
        // for.
        final EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.STAR_RATING);

        final RequestParameters requestParameters = new RequestParameters.Builder()
                .desiredAssets(desiredAssets)
                .build();

        // Must run last, after both renderers are registered on moPubNative.
        moPubNative.makeRequest(requestParameters);

    }

    private void loadTapdaqNative() {

        TDMediatedNativeAdOptions options = new TDMediatedNativeAdOptions();
        //Build request & set listener
        Tapdaq.getInstance().loadMediatedNativeAd(this, AppStart.NATIVE_ID, options,
                new TMAdListener() {
                    @Override
                    public void didLoad(TDMediatedNativeAd mediatedAd) {
                        // Only didLoad is overridden, so a failed Tapdaq load falls through to
                        // TMAdListener's own handling and no container is made visible.
                        super.didLoad(mediatedAd);
                        //Populate the loaded native ad and make it visible

                        NativeAdLayout nativeAdLayout = findViewById(R.id.tapdaqNativeLayout);
                        nativeAdLayout.populate(mediatedAd, TextActivity.this);
                        nativeAdLayout.setVisibility(View.VISIBLE);

                        nativeLayouts.setVisibility(View.VISIBLE);

                    }

                });

    }


    private void loadAdmobNative() {

        AdLoader.Builder builder = new AdLoader.Builder(this, AppStart.NATIVE_ID);
        // The callback runs with each loaded ad and applies a default NativeTemplateStyle; no
        // failure listener is set, so a failed AdMob load leaves the containers unchanged.
        AdLoader adLoader = builder.forNativeAd(
                nativeAd -> {
                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().build();

                    TemplateView template = findViewById(R.id.admobNativeLayout);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                    template.setVisibility(View.VISIBLE);
                    nativeLayouts.setVisibility(View.VISIBLE);

                }).build();

        AdRequest adRequest = new AdRequest.Builder().build();

        adLoader.loadAd(adRequest);

    }

    private void loadFacebookNative() {

        // Assigned before the listener is built so that onAdLoaded can compare the loaded ad with
        // this field.
        nativeAd = new NativeAd(this, AppStart.NATIVE_ID);

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

    }

    private void inflateAd(NativeAd nativeAd) {

        // Clears any views registered for interaction earlier before new ones are registered at
        // the end of this method.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        com.facebook.ads.NativeAdLayout nativeAdLayout = findViewById(R.id.facebookNativeLayout);
        nativeAdLayout.setVisibility(View.VISIBLE);
        nativeLayouts.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(this);

        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_layout, nativeAdLayout, false);
        // Inflated with attachToRoot false and then added explicitly, so each call appends one
        // more child to the container.
        nativeAdLayout.addView(adView);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // removeAllViews before adding keeps exactly one AdOptionsView, placed at index 0 of the
        // container.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(TextActivity.this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action button respond to clicks; the body, icon and media are
        // registered only as display views.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia, //assign the mediaView
                nativeAdIcon, //assign the iconView
                clickableViews);
    }

    private void loadYandexNative() {

        // Held in a final local so the anonymous listener can pass it to the view binder when the
        // ad arrives.
        final NativeAdView mNativeAdView = findViewById(R.id.native_ad_container);

        NativeAdLoader mNativeAdLoader = new NativeAdLoader(this);

        mNativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
            @Override
            public void onAdFailedToLoad(final AdRequestError error) {

            }

            @Override
            public void onAdLoaded(final com.yandex.mobile.ads.nativeads.NativeAd nativeAd) {
                // The ad is bound before the wrappers are shown. Even if binding throws and is
                // caught, yandexNativeLayout and nativeLayouts still become visible.
                bindNativeAd(nativeAd);
                findViewById(R.id.yandexNativeLayout).setVisibility(View.VISIBLE);
                nativeLayouts.setVisibility(View.VISIBLE);
            }

            private void bindNativeAd(final com.yandex.mobile.ads.nativeads.NativeAd nativeAd) {
                // Every asset view is looked up from the activity, so these ids must exist
                // somewhere in activity_text for the casts to succeed.
                final NativeAdViewBinder nativeAdViewBinder = new NativeAdViewBinder.Builder(mNativeAdView)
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

                // On NativeAdException the ad view keeps its previous visibility because
                // setVisibility is skipped.
                try {
                    nativeAd.bindNativeAd(nativeAdViewBinder);
                    mNativeAdView.setVisibility(View.VISIBLE);
                } catch (final NativeAdException e) {

                }
            }
        });

        // Создаем конфигурацию запроса
        final NativeAdRequestConfiguration configuration = new NativeAdRequestConfiguration.Builder(
                AppStart.NATIVE_ID)
                .setShouldLoadImagesAutomatically(true)
                .build();

        // Images are set to load automatically, so the loaded ad is bound without a separate image
        // request.
        mNativeAdLoader.loadAd(configuration);

    }


    private void loadIronsourceBanner() {

        // IronSource is initialised for the banner unit on every creation of this activity, before
        // the banner is created.
        IronSource.init(TextActivity.this, AppStart.IRON_SOURCE_APP_KEY, IronSource.AD_UNIT.BANNER);

        bannerAD_ironsource = IronSource.createBanner(TextActivity.this, ISBannerSize.BANNER);
        // The container is made visible before loadBanner, so the banner's space may show before
        // any ad content arrives.
        bannerLayout.addView(bannerAD_ironsource);
        bannerLayout.setVisibility(View.VISIBLE);

        IronSource.loadBanner(bannerAD_ironsource);

    }

    private void loadUnityBanner() {

        // Uses the banner id, not the native id used by the native loaders, with a fixed 320 by 50
        // size.
        final BannerView bannerView = new BannerView(TextActivity.this,
                AppStart.BANNER_ID, new UnityBannerSize(320, 50));

        bannerLayout.addView(bannerView);
        bannerLayout.setVisibility(View.VISIBLE);

        bannerView.load();
    }

    @Override
    public void onBackPressed() {
        // When the IronSource flag is set, the banner created in loadIronsourceBanner is destroyed
        // after the default back handling has run.
        super.onBackPressed();
        if (AppStart.isIronSource)
            IronSource.destroyBanner(bannerAD_ironsource);
    }
}
