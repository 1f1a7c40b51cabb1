/*
 * Shows a gender choice screen whose start button leads to FourthActivity, with an interstitial ad
 * shown in between and a native or banner ad on the page. The ad network is picked from the static
 * flags on AppStart, checked in a fixed order, and the first flag that is set decides which load,
 * show and native helpers run. onCreate starts the interstitial and native loads and then wires
 * the start button. A tap shows the progress overlay, waits two seconds and calls
 * showInterstitial, whose network paths reach move() either at once when no ad is ready or through
 * a close callback. The isClicked flag and the progressPub overlay are shared state that move()
 * resets.
 */
package com.valsaTor.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public class GenderActivity extends AppCompatActivity {
    /**
     * Overlay shown while the interstitial is about to appear; it is hidden by the startup timer,
     * by move(), or by the no-network branch.
     */
    private RelativeLayout progressPub;
    private InternetChecker internetChecker;
    /**
     * Kept as a field only so move() can destroy the IronSource banner when leaving the screen.
     */
    private IronSourceBannerLayout bannerAD_ironsource;
    /**
     * Current Facebook native ad; onAdLoaded compares the callback's ad against it to ignore
     * callbacks for any other ad object.
     */
    private NativeAd nativeAd;
    /**
     * Set by the first tap on the start button so later taps are ignored until move() or the
     * no-network branch clears it.
     */
    private boolean isClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        //Ad
        loadInter();
        // The lambda reads progressPub only when it runs 2.5 seconds later, by which time the
        // findViewById assignment below has already happened.
        new Handler().postDelayed(()-> progressPub.setVisibility(View.GONE), 2500);
        loadNative();
        progressPub = findViewById(R.id.progress_pup);
        internetChecker = new InternetChecker(this);
        // A tap shows the overlay and waits 2 seconds before showing the interstitial, giving a
        // loading pause; a second tap in that window does nothing because isClicked is already
        // true.
        findViewById(R.id.start).setOnClickListener(view -> {
            if(!isClicked){
                isClicked = true;
                progressPub.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> {
                    // The delayed task can outlive the activity, so the interstitial is only shown
                    // if the activity has not been destroyed in the meantime.
                    if (!isDestroyed()) showInterstitial();
                }, 2000);
            }
        });
        checkBox();
    }

    /**
     * Makes the two checkboxes mutually exclusive without forcing a choice: both can be unchecked,
     * and the gender choice is not read anywhere in this class.
     */
    private void checkBox() {
        CheckBox male = findViewById(R.id.male);
        CheckBox female = findViewById(R.id.female);

        // Checking male clears female; the female listener then receives false and does nothing,
        // so the two listeners never bounce back and forth.
        male.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                female.setChecked(false);
            }
        });
        female.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                male.setChecked(false);
            }
        });
    }


    //Move
    private void move(){
        // The activity is not finished here, so pressing back returns to this screen, which is why
        // the flag and overlay are reset below.
        Intent intent = new Intent(GenderActivity.this, FourthActivity.class);
        startActivity(intent);
        // The banner is destroyed only under the IronSource flag because that is the only banner
        // kept in a field.
        if (AppStart.isIronSource) {
            IronSource.destroyBanner(bannerAD_ironsource);
        }

        progressPub.setVisibility(View.GONE);
        // Clearing the flag lets the start button work again when the user comes back to this
        // screen.
        isClicked = false;
    }

    //=========Interstitial=========//
    //load

    private void loadInter() {
            // Priority order matters: if several flags are set, only the first one wins, e.g.
            // isMopub and isAdmob both true loads MoPub only.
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


    //load mopub
    private void loadMopubInter(){
        AppStart.MOPUB_ADS.loadInterstitial(this);
    }

    private void loadAdmobInter(){ AppStart.ADMOB_ADS.loadInterstitial(this);}

    //load tapdaq
    private void loadTapdaqInter(){
        // Both a video and an interstitial are loaded under the same ID so showTapdaqInter can
        // fall back from one to the other.
        Tapdaq.getInstance().loadVideo(this, AppStart.INTERSTITIAL_ID, new GenderActivity.VideoListener());
        Tapdaq.getInstance().loadInterstitial(GenderActivity.this, AppStart.INTERSTITIAL_ID, new GenderActivity.VideoListener());
    }

    /**
     * Shared by load and show calls; load results are ignored and only closing an ad advances to
     * FourthActivity.
     */
    public class VideoListener extends TMAdListener {
        @Override
        public void didLoad() {}
        @Override
        public void didFailToLoad(TMAdError tmAdError) {}
        @Override
        public void didClose() { move();
        }
    }

    //load facebook
    private void loadFacebookInter(){
        AppStart.FACEBOOK_ADS.loadInterstitial(this);
    }

    // load ironsource
    private void loadIronsourceInter(){AppStart.IRONSOURCE_ADS.loadInterstitial(this);}

    private void loadUnityInter(){
        AppStart.UNITY_ADS.loadInterstitial();
    }

    private void loadYandexInter(){
        AppStart.YANDEX_ADS.loadInterstitial(this);
    }

    //show
    private void showInterstitial() {

        // Without a network no ad is attempted. isClicked is cleared and the spinner hidden so the
        // user can tap again after the dialog.
        if(internetChecker.isNetworkAvailable()){
        // Same priority order as loadInter, so the network that was loaded is the one shown; with
        // no flag set the user moves on directly.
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
    }else {
            isClicked = false;
            progressPub.setVisibility(View.GONE);
            internetChecker.showDialog();
        }}

    //show mopub
    private void showMopubInter() {
            // showInterstitial reports whether an ad was shown; when it returns false the user is
            // moved on at once.
            if (!AppStart.MOPUB_ADS.showInterstitial()) {
                move();
            }
            // On close, the next interstitial is loaded so a later tap after returning here has an
            // ad ready.
            AppStart.MOPUB_ADS.onInterCosed(() -> {
                move();
                AppStart.MOPUB_ADS.loadInterstitial(GenderActivity.this);
            });
    }

    //show tapdaq
    public void showTapdaqInter() {
        // A ready interstitial is preferred over a ready video; if neither is ready the user moves
        // on without an ad.
        if(Tapdaq.getInstance().isInterstitialReady(this, AppStart.INTERSTITIAL_ID)) {
            Tapdaq.getInstance().showInterstitial(this, AppStart.INTERSTITIAL_ID, new GenderActivity.VideoListener());
        }
        else if (Tapdaq.getInstance().isVideoReady(this, AppStart.INTERSTITIAL_ID)) {
            Tapdaq.getInstance().showVideo(this, AppStart.INTERSTITIAL_ID, new GenderActivity.VideoListener());
        }
        else { move(); }
    }

    //show admob
    private void showAdmobInter(){
        // The loaded flag on the shared AdMob helper decides between showing the ad and moving on
        // immediately.
        if (AppStart.ADMOB_ADS.IS_INTER_LOADED) {
            AppStart.ADMOB_ADS.INTERSTITIAL_AD.show(GenderActivity.this);
            AppStart.ADMOB_ADS.onInterCosed(this::
                   move);
        } else {
            move();
        }
    }

    //show facebook
    private void showFacebookInter(){
            if (AppStart.FACEBOOK_ADS.IS_INTER_LOADED) {
                AppStart.FACEBOOK_ADS.INTERSTITIAL_AD.show();
                AppStart.FACEBOOK_ADS.onInterCosed(this::
                        move);
            } else {
            move();
        }
    }
    //show ironsource
    private void showIronsourceInter(){ if (!AppStart.IRONSOURCE_ADS.showInterstitial()) { move(); }
        // The close callback is registered after the show attempt and routes the close to move().
        AppStart.IRONSOURCE_ADS.onInterCosed(this::
                move);
    }

    //show unity
    private void showUnityInter(){
            // Unity reports whether the ad was shown; on false the user moves on immediately.
            if (!AppStart.UNITY_ADS.showInterstitial(this)) {
                move();
            }
            // After closing, a new Unity interstitial is requested for the next time.
            AppStart.UNITY_ADS.onInterCosed(() -> {
                move();
                AppStart.UNITY_ADS.loadInterstitial();
            });
    }

    private void showYandexInter(){
            // Only a loaded Yandex interstitial is shown; otherwise the user continues straight
            // away.
            if (AppStart.YANDEX_ADS.IS_INTER_LOADED) {
                AppStart.YANDEX_ADS.INTERSTITIAL_AD.show();
                AppStart.YANDEX_ADS.onInterCosed(() -> move());
            } else {
                move();
            }
    }



    //=========Native & Banner=========//
    private void loadNative(){
        // Unlike loadInter, Unity is checked before IronSource here, so with both flags set this
        // picks the Unity banner while interstitials use IronSource.
        if(AppStart.isMopub){ loadMopubNative(); }
        else if (AppStart.isTapdaq){ loadTapdaqNative(); }
        else if (AppStart.isAdmob){ loadAdmobNative(); }
        else if (AppStart.isFacebook){ loadFacebookNative(); }
        else if(AppStart.isUnity){ loadUnityBanner();}
        else if(AppStart.isIronSource){ loadIronsourceBanner();}
        else if (AppStart.isYandex){ loadYandexNative(); }
    }

    //native
    //native mopub
    private void loadMopubNative(){
        AdapterHelper adapterHelper = new AdapterHelper(this, 0, 3);

        MoPubNative.MoPubNativeNetworkListener moPubNativeNetworkListener = new MoPubNative.MoPubNativeNetworkListener() {

            @Override
            public void onNativeLoad(com.mopub.nativeads.NativeAd nativeAd) {
                // The rendered ad view is added into mopubNativeLayout and that layout is made
                // visible; on failure the layout stays untouched.
                View adView = adapterHelper.getAdView(null, (ViewGroup)
                                findViewById(R.id.mopubNativeLayout), nativeAd,
                        new ViewBinder.Builder(0).build());
                ((RelativeLayout) findViewById(R.id.mopubNativeLayout)).addView(adView);
                findViewById(R.id.mopubNativeLayout).setVisibility(View.VISIBLE);
            }

            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {

            }
        };

        // The listener above is attached at construction, so it must exist before the request is
        // made.
        MoPubNative moPubNative = new MoPubNative(this, AppStart.NATIVE_ID, moPubNativeNetworkListener);
        ViewBinder moPubViewBinder =
                new ViewBinder.Builder(R.layout.mopub_native_layout)
                        .titleId(R.id.my_ad_title)
                        .textId(R.id.my_ad_text)
                        .mainImageId(R.id.my_ad_image)
                        .iconImageId(R.id.my_ad_icon)
                        .callToActionId(R.id.my_call_to_action)
                        .privacyInformationIconImageId(R.id.my_ad_privacy_information_icon)
                        .build();
        // MoPub's static renderer is registered first, using the views of mopub_native_layout.
        moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(moPubViewBinder));

        FacebookAdRenderer.FacebookViewBinder facebookAdRendererViewBinder =
                new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.facebook_native_layout)
                        .titleId(R.id.native_ad_title)
                        .textId(R.id.native_ad_body)
                        .mediaViewId(R.id.native_ad_media)
                        .adIconViewId(R.id.native_ad_icon)
                        .adChoicesRelativeLayoutId(R.id.ad_choices_container)
                        .advertiserNameId(R.id.native_ad_sponsored_label)
                        .callToActionId(R.id.native_ad_call_to_action)
                        .build();
        // A Facebook renderer is also registered so a mediated Facebook ad can be drawn with
        // facebook_native_layout.
        moPubNative.registerAdRenderer(new FacebookAdRenderer(facebookAdRendererViewBinder));

        // Asks only for the assets that the bound layouts can display.
        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.STAR_RATING);
        RequestParameters requestParameters = new RequestParameters.Builder()
                .desiredAssets(desiredAssets)
                .build();

        moPubNative.makeRequest(requestParameters);
    }

    //tapdaq
    private void loadTapdaqNative(){
        TDMediatedNativeAdOptions tapDaqOptions = new TDMediatedNativeAdOptions();
        // On load, the mediated ad is handed to the custom NativeAdLayout, which fills its own
        // views before being made visible.
        Tapdaq.getInstance().loadMediatedNativeAd(this, AppStart.NATIVE_ID, tapDaqOptions, new TMAdListener(){
            @Override
            public void didLoad(TDMediatedNativeAd ad) {
                super.didLoad(ad);
                NativeAdLayout nativeAdLayout = findViewById(R.id.tapdaqNativeLayout);
                nativeAdLayout.populate(ad, GenderActivity.this);
                nativeAdLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    //admob
    private void loadAdmobNative(){
        // The native ad is delivered to the forNativeAd callback, which fills the template view
        // already in the layout.
        AdLoader.Builder builder = new AdLoader.Builder(this, AppStart.NATIVE_ID);

        builder.forNativeAd(unifiedNativeAd -> {
            // Customize the native ad's appearance
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

            // Default template styles are used; the template stays hidden until an ad arrives.
            TemplateView template = findViewById(R.id.admobNativeLayout);
            template.setStyles(styles);
            template.setNativeAd(unifiedNativeAd);
            template.setVisibility(View.VISIBLE);
        });

        AdLoader adLoader = builder.build();

        // Initiate a generic request to load it with an ad
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    //facebook
    private void loadFacebookNative() {

        // Assigned before loading so the identity check in onAdLoaded can match the loaded ad.
        nativeAd = new NativeAd(this, AppStart.NATIVE_ID);

        // Create listeners for the Native Ad
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    // Stale or unexpected ads are dropped instead of being inflated into the
                    // layout.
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

        // Load a new ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }
    //inflate facebook

    private void inflateAd(NativeAd nativeAd) {
        // Any earlier view registration is removed before the ad is registered with the new views
        // below.
        nativeAd.unregisterView();

        com.facebook.ads.NativeAdLayout nativeAdLayout = findViewById(R.id.facebookNativeLayout);
        nativeAdLayout.setVisibility(View.VISIBLE);
        // Inflated without attaching, then added explicitly, so the adView reference is the
        // inflated LinearLayout itself.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.facebook_native_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Looked up through the activity after adView has been attached, so the container inside
        // the inflated layout can be found.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing first keeps a single options icon in the container, inserted at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // The title view shows the advertiser name; the call-to-action button becomes invisible,
        // keeping its space, when the ad has none.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button react to clicks; the body and media are not
        // in this list.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registration ties the media and icon views to the ad so the SDK fills them; these views
        // are never set by hand above.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    //yandex
    private void loadYandexNative(){
        //Cik native reklāmas tiks attēlotas šajā skatā reklāmas ielādes laikā.
        final NativeAdView mNativeAdView = findViewById(R.id.native_ad_container);
        // Reklāmas ielādētājs tiks izmantots vienreizējai pieprasījuma izpildei.
        final NativeAdLoader mNativeAdLoader = new NativeAdLoader(this);
        // Pievienojiet NativeAdLoadListener, lai saņemtu paziņojumus par veiksmīgām un neveiksmīgām
        // reklāmas ielādes.
        mNativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
            @Override
            public void onAdLoaded(final com.yandex.mobile.ads.nativeads.NativeAd nativeAd) {
                // The ad is bound first, then the outer yandexNativeLayout is shown; it is shown
                // after the bind attempt whether binding succeeded or not.
                bindNativeAd(nativeAd);
                findViewById(R.id.yandexNativeLayout).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(final AdRequestError error) {
            }

            // Maps every asset slot of the Yandex ad to a view in the activity layout; all views
            // are looked up from the activity.
            private void bindNativeAd(final com.yandex.mobile.ads.nativeads.NativeAd nativeAd) {
                // Izveidojiet NativeAdViewBinder objektu, kas satur nesēja ievietošanas (Iegulšanas) iestatījumus.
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
                // If binding throws, the exception is swallowed and mNativeAdView keeps its
                // previous visibility.
                try {
                    // Piesaistiet reklāmu datu kolekciju un to parādīšanas iestatījumus pie skata, lai attēlotu to lietotājam.
                    nativeAd.bindNativeAd(nativeAdViewBinder);
                    mNativeAdView.setVisibility(View.VISIBLE);
                } catch (final NativeAdException ignored) {}
            }
        });
        // Izveidojiet reklāmas ielādes pieprasījuma konfigurāciju un ielādējiet reklāmu.
        final NativeAdRequestConfiguration nativeAdRequestConfiguration =
                new NativeAdRequestConfiguration.Builder(AppStart.NATIVE_ID)
                        .setShouldLoadImagesAutomatically(true)
                        .build();
        // Images are loaded automatically, so the bound media and icon views fill without extra
        // calls.
        mNativeAdLoader.loadAd(nativeAdRequestConfiguration);
    }


    //banner

    //Ironsource

    private void loadIronsourceBanner() {
        // IronSource is initialised for banners just before creating one, and the banner is added
        // to the bannerAd container before loading.
        IronSource.init(this, AppStart.IRON_SOURCE_APP_KEY, IronSource.AD_UNIT.BANNER);
        bannerAD_ironsource = IronSource.createBanner(this, ISBannerSize.BANNER);
        ((RelativeLayout) findViewById(R.id.bannerAd)).addView(bannerAD_ironsource);
        IronSource.loadBanner(bannerAD_ironsource);
    }
    //Unity

    private void loadUnityBanner(){
        // A 320 by 50 Unity banner is created, added to the bannerAd container and then loaded; no
        // reference is kept, so move() does not destroy it.
        BannerView bannerAD_unity = new BannerView(this, AppStart.BANNER_ID, new UnityBannerSize(320, 50));
        ((RelativeLayout) findViewById(R.id.bannerAd)).addView(bannerAD_unity);
        bannerAD_unity.load();
    }

}
