/*
 * Runs the app's second screen. Its start button checks the network, waits through two timed
 * pauses, shows an interstitial from whichever ad network AppStart flags as active, and then opens
 * the next activity. Share, more-apps and privacy-policy buttons are also wired here. onCreate
 * starts an interstitial load and a native or banner load straight away, which gives the
 * interstitial the whole start pause to load. Each show method either displays the ad and hands
 * move() to that network's close callback, or calls move() at once when nothing is ready. The
 * isClicked flag and the progressPub overlay are shared by the click handler, checkInternet() and
 * move(), and move() resets both.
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

public class SecondActivity extends AppCompatActivity {

    //
    // bottom banner
    //
    private IronSourceBannerLayout bannerAD_ironsource;

    //
    // activity
    //
    private boolean isClicked = false;
    /**
     * Progress overlay shown during the timed pauses before share and start; the delayed callbacks
     * and move() hide it again.
     */
    private RelativeLayout progressPub;
    /**
     * Backdrop view shown and hidden together with the privacy-policy panel.
     */
    private View view;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        progressPub = findViewById(R.id.progress_pup);
        view = findViewById(R.id.vVv);
        // The overlay is hidden 2500 ms after creation whether or not the ad loads have finished.
        new Handler().postDelayed(() -> progressPub.setVisibility(View.GONE), 2500);


        // Starting the interstitial load now gives it the whole start pause to complete before
        // showInterstitial() needs it.
        loadInter();
        loadNative();
        buttons();
    }

    private void buttons() {
        // One checker serves both the network test and the no-network dialog in the click handler.
        InternetChecker internetChecker = new InternetChecker(this);

        findViewById(R.id.start).setOnClickListener(view -> {
            // Repeat taps are ignored while a start is pending. move() clears the flag again, and
            // so do the no-network branches, so the button works once more.
            if (!isClicked) {
                isClicked = true;
                if (internetChecker.isNetworkAvailable()) {
                    progressPub.setVisibility(View.VISIBLE);

                    // Worked timing: 2000 ms here plus 2000 ms in checkInternet() means the
                    // interstitial is tried about 4 seconds after the tap, with the overlay hidden
                    // only briefly in between.
                    new Handler().postDelayed(() -> {
                        // The activity may have closed during the delay, so its views are not
                        // touched then.
                        if (isDestroyed()) return;
                        progressPub.setVisibility(View.GONE);
                        // The network is tested a second time, which catches a connection lost
                        // during the pause.
                        checkInternet();
                    }, 2000);
                } else {
                    isClicked = false;
                    internetChecker.showDialog();
                }
            }
        });

        findViewById(R.id.share).setOnClickListener(view -> {
            progressPub.setVisibility(View.VISIBLE);
            // Share waits 1.5 seconds behind the overlay; it has no repeat-tap guard, so each tap
            // queues its own share.
            new Handler().postDelayed(() -> {
                if (isDestroyed()) return;
                progressPub.setVisibility(View.GONE);
                share();
            }, 1500);
        });

        findViewById(R.id.moreApps).setOnClickListener(view -> {
            // Opens the store app's publisher search; if nothing handles the market scheme,
            // ActivityNotFoundException falls back to the developer page on the web.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Studio")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Sample Studio")));
            }
        });

        findViewById(R.id.privacyPolicy).setOnClickListener(view -> privacyPolicy());

    }

    /**
     * Opens GenderActivity when AppStart.SHOW_ACTIVITIES is set, otherwise FifthActivity. It is
     * where showInterstitial() ends up, either directly or from a network's close callback, and it
     * does not call finish() on this activity.
     */
    private void move() {

        if (AppStart.SHOW_ACTIVITIES) {
            startActivity(new Intent(this, GenderActivity.class));
        } else {
            startActivity(new Intent(this, FifthActivity.class));
        }

        if (AppStart.isIronSource){
            // The IronSource banner is released when leaving through the start path.
            IronSource.destroyBanner(bannerAD_ironsource);
        }
        progressPub.setVisibility(View.GONE);
        // Clearing the flag lets the start button work again if the user returns to this screen.
        isClicked = false;
    }

    @Override
    public void onBackPressed(){
        // The default back handling finishes this activity first.
        super.onBackPressed();
        // Leaving this way frees the IronSource banner as move() does.
        if (AppStart.isIronSource){
            IronSource.destroyBanner(bannerAD_ironsource);
        }

        // With SHOW_ACTIVITIES off, back also sends the user to the launcher home screen; the home
        // intent is started with FLAG_ACTIVITY_NEW_TASK.
        if(!AppStart.SHOW_ACTIVITIES){
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Second stage of the start flow: re-tests the network, shows the overlay again and tries the
     * interstitial after 2000 ms. With no network it resets isClicked and shows the checker's
     * dialog, so start can be tapped again.
     */
    private void checkInternet() {
        InternetChecker internetChecker = new InternetChecker(this);
        if (internetChecker.isNetworkAvailable()) {
            progressPub.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> {
                // The overlay stays up here; move() hides it once the ad closes or is skipped.
                if (!isDestroyed()) showInterstitial();
            }, 2000);
        } else {
            isClicked = false;
            internetChecker.showDialog();
        }
    }


    /**
     * Sends a fixed plain-text message through ACTION_SEND directly, without wrapping it in a
     * chooser.
     */
    private void share() {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "Download this app and enjoy it!");  // Share link if need
        share.setType("text/plain");
        startActivity(share);
    }

    /**
     * Shows the privacy panel from the layout over the backdrop and sets its text on each call.
     * The close listener is also set again each time, replacing the earlier one, and it hides both
     * views.
     */
    private void privacyPolicy() {
        TextView title = findViewById(R.id.privacyText);
        RelativeLayout page = findViewById(R.id.dialog2);

        title.setText
                ("Your privacy policy");
        view.setVisibility(View.VISIBLE);
        page.setVisibility(View.VISIBLE);

        findViewById(R.id.closeButton).setOnClickListener(clicked -> {
            page.setVisibility(View.GONE);
            this.view.setVisibility(View.GONE);
        });
    }

    //
    // ADS --------------------------------------------------------------------------------------------------
    //
    //=============================================================================================================
    //============================================ Insert Ad ======================================================
    //=============================================================================================================
    private void loadInter() {
        // Only the first flag that is set picks the network, in the order MoPub, Tapdaq, AdMob,
        // Facebook, IronSource, Unity, Yandex. showInterstitial() checks them in the same order,
        // so the ad shown comes from the network that was loaded.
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
        }else if (AppStart.isUnity){
            loadUnityInter();
        } else if (AppStart.isYandex){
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
        // Tapdaq gets both a video and an interstitial request on the same placement id, so
        // showTapdaqInter() can fall back from one to the other.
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
     * When no network flag is set, the ad step is skipped and move() runs at once.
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
        } else if (AppStart.isUnity){
            showUnityInter();
        } else if(AppStart.isYandex){
            showYandexInter();
        }else {
            move();
        }
    }

    /**
     * A false return from showInterstitial() means nothing was shown, so move() runs immediately;
     * the close callback advances and requests a fresh interstitial.
     */
    private void showMopubInter(){
        if (!AppStart.MOPUB_ADS.showInterstitial()){
            move();
        }

        AppStart.MOPUB_ADS.onInterCosed(() -> {
            move();
            AppStart.MOPUB_ADS.loadInterstitial(this);
        });
    }

    /**
     * Prefers a ready interstitial, then a ready video; VideoListener.didClose() calls move()
     * after either one closes, and with neither ready move() runs at once.
     */
    public void showTapdaqInter() {
        if (Tapdaq.getInstance().isInterstitialReady(this, AppStart.INTERSTITIAL_ID)) {
            Tapdaq.getInstance().showInterstitial(this, AppStart.INTERSTITIAL_ID, new VideoListener());               // # ## show interstitial
        } else if (Tapdaq.getInstance().isVideoReady(this,AppStart.INTERSTITIAL_ID)) {
            Tapdaq.getInstance().showVideo(this, AppStart.INTERSTITIAL_ID, new VideoListener());               // # ## show video
        } else {
            move();
        }
    }
    private void showAdmobInter(){
        // IS_INTER_LOADED is read before show(); the close callback registered right after show()
        // is what later opens the next screen.
        if(AppStart.ADMOB_ADS.IS_INTER_LOADED){
            AppStart.ADMOB_ADS.INTERSTITIAL_AD.show(this);
            AppStart.ADMOB_ADS.onInterCosed(this::move);
        } else{
            move();
        }
    }

    private void showFacebookInter(){
        if(AppStart.FACEBOOK_ADS.IS_INTER_LOADED){
            AppStart.FACEBOOK_ADS.INTERSTITIAL_AD.show();
            AppStart.FACEBOOK_ADS.onInterCosed(this::move);
        } else {
            move();
        }
    }
    /**
     * Same pattern as showMopubInter(), except no new interstitial is requested after closing.
     */
    private void showIronsourceInter(){
        if(!AppStart.IRONSOURCE_ADS.showInterstitial()){
            move();
        }

        AppStart.IRONSOURCE_ADS.onInterCosed(this::move);
    }
    /**
     * Like showMopubInter(): an immediate move() when nothing shows, and a close callback that
     * advances and loads the next Unity interstitial.
     */
    private void showUnityInter(){
        if(!AppStart.UNITY_ADS.showInterstitial(this)){
            move();
        }

        AppStart.UNITY_ADS.onInterCosed(() -> {
            move();
            AppStart.UNITY_ADS.loadInterstitial();
        });
    }
    private void showYandexInter(){
        if(AppStart.YANDEX_ADS.IS_INTER_LOADED){
            AppStart.YANDEX_ADS.INTERSTITIAL_AD.show();
            AppStart.YANDEX_ADS.onInterCosed(this::move);
        } else{
            move();
        }
    }


    /**
     * Tapdaq callback object passed to both the load and the show calls; only didClose() acts, by
     * moving on, while load results are ignored.
     */
    public class VideoListener extends TMAdListener {
        // #---------------------------------------
        // # Interstitial Listener
        // #---------------------------------------


        @Override
        public void didLoad(){

        }

        @Override
        public void didFailToLoad(final TMAdError error) {
        }

        @Override
        public void didClose() {
            move();
        }
    }

    //=============================================================================================================
    //============================================ Native & Banner ================================================
    //=============================================================================================================
    private void loadNative() {
        // Picks one native ad or banner; here Unity is checked before IronSource, the reverse of
        // loadInter().
        if (AppStart.isMopub){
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
    /**
     * Requests one MoPub native ad with two renderers registered, the static MoPub one and the
     * Facebook one, each with its own layout binder. A loaded ad is rendered by AdapterHelper into
     * mopubNativeLayout, which is then made visible; failures are ignored.
     */
    private void loadMopubNative(){
        final AdapterHelper adapterHelper = new AdapterHelper(this, 0, 3);
        MoPubNative mpn = new MoPubNative(this, AppStart.NATIVE_ID, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(com.mopub.nativeads.NativeAd nativeAd) {
                View view = adapterHelper.getAdView(null, (ViewGroup) findViewById(R.id.mopubNativeLayout), nativeAd, new ViewBinder.Builder(0).build());
                RelativeLayout relativeLayout = findViewById(R.id.mopubNativeLayout);

                relativeLayout.addView(view);
                findViewById(R.id.mopubNativeLayout).setVisibility(View.VISIBLE);
            }

            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {}
        });

        ViewBinder viewBinder = new ViewBinder.Builder(R.layout.mopub_native_layout)
                .titleId(R.id.my_ad_title)
                .textId(R.id.my_ad_text)
                .mainImageId(R.id.my_ad_image)
                .iconImageId(R.id.my_ad_icon)
                .callToActionId(R.id.my_call_to_action)
                .privacyInformationIconImageId(R.id.my_ad_privacy_information_icon)
                .build();

        mpn.registerAdRenderer(new MoPubStaticNativeAdRenderer(viewBinder));
        mpn.registerAdRenderer(new FacebookAdRenderer(new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.facebook_native_layout)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_body)
                .mediaViewId(R.id.native_ad_media)
                .adIconViewId(R.id.native_ad_icon)
                .adChoicesRelativeLayoutId(R.id.ad_choices_container)
                .advertiserNameId(R.id.native_ad_sponsored_label)
                .callToActionId(R.id.native_ad_call_to_action)
                .build()));

        // Asks for the assets the two binders display, plus star rating.
        EnumSet<RequestParameters.NativeAdAsset> assets = EnumSet.of(RequestParameters.NativeAdAsset.TITLE, RequestParameters.NativeAdAsset.TEXT, RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT, RequestParameters.NativeAdAsset.MAIN_IMAGE, RequestParameters.NativeAdAsset.ICON_IMAGE, RequestParameters.NativeAdAsset.STAR_RATING);
        mpn.makeRequest(new RequestParameters.Builder().desiredAssets(assets).build());
    }
    private void loadTapdaqNative(){
        TDMediatedNativeAdOptions nativeOptions = new TDMediatedNativeAdOptions();

        // On load the custom NativeAdLayout fills itself from the mediated ad and is shown; other
        // callbacks keep TMAdListener's default behaviour.
        Tapdaq.getInstance().loadMediatedNativeAd(this, AppStart.NATIVE_ID, nativeOptions, new TMAdListener() {
            @Override
            public void didLoad(TDMediatedNativeAd ad) {
                super.didLoad(ad);
                NativeAdLayout nativeAdLayout = findViewById(R.id.tapdaqNativeLayout);

                nativeAdLayout.populate(ad, SecondActivity.this);
                nativeAdLayout.setVisibility(View.VISIBLE);
            }
        });
    }
    private void loadAdmobNative(){
        // The loaded ad gets the default template style and is shown in admobNativeLayout; a
        // failed load leaves the template untouched.
        new AdLoader.Builder(this, AppStart.NATIVE_ID)        // Create an ad loader that will return ads for native ad template.
                .forNativeAd(unifiedNativeAd -> {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    TemplateView template = findViewById(R.id.admobNativeLayout);
                    template.setStyles(styles);

                    template.setNativeAd(unifiedNativeAd);
                    template.setVisibility(View.VISIBLE);
                }).build()
                .loadAd(new AdRequest.Builder().build());
    }

    private void loadFacebookNative(){
        // Stored in the nativeAd field so onAdLoaded can check which ad reported.
        nativeAd = new NativeAd(this, AppStart.NATIVE_ID);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad){
            }
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks from any ad other than the one currently stored, such as an
                // older request.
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
     * Inflates facebook_native_layout into facebookNativeLayout, adds the AdChoices view, fills
     * the text fields and registers the views for the ad's click and impression handling.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Releases any views registered earlier for this ad before binding new ones.
        nativeAd.unregisterView();

        com.facebook.ads.NativeAdLayout nativeAdLayout = findViewById(R.id.facebookNativeLayout);
        nativeAdLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_layout, nativeAdLayout, false);
        // adView is attached before the activity-wide lookup of ad_choices_container below, so
        // that lookup can reach the container inside the inflated layout.
        nativeAdLayout.addView(adView);

        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing first keeps a single options view in the container if this runs again.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // The title field shows the advertiser name.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the button are clickable; media and icon are passed separately to
        // registerViewForInteraction.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);


    }

    private NativeAd nativeAd;

    private void loadYandexNative(){
        // The ad view and every asset view below are looked up in the activity's own layout.
        final NativeAdView mNativeAdView = findViewById(R.id.native_ad_container);

        final NativeAdLoader nativeAdLoader = new NativeAdLoader(this);

        nativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
            @Override
            public void onAdLoaded(com.yandex.mobile.ads.nativeads.NativeAd nativeAd) {
                bindNativeAd(nativeAd);
                // The outer yandexNativeLayout is shown even if binding failed; only
                // mNativeAdView's visibility depends on success.
                findViewById(R.id.yandexNativeLayout).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
            }

            private void bindNativeAd(com.yandex.mobile.ads.nativeads.NativeAd nativeAd) {
                NativeAdViewBinder binder = new NativeAdViewBinder.Builder(mNativeAdView)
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
                // A NativeAdException from binding is swallowed, leaving mNativeAdView's
                // visibility as it was.
                try {
                    nativeAd.bindNativeAd(binder);
                    mNativeAdView.setVisibility(View.VISIBLE);
                } catch (NativeAdException ignored) {

                }
            }
        });

        // Images load automatically with the ad, so the bound media and icon views have content
        // once it is shown.
        final NativeAdRequestConfiguration adRequestConfiguration = new NativeAdRequestConfiguration.Builder(AppStart.NATIVE_ID)
                .setShouldLoadImagesAutomatically(true)
                .build();
        nativeAdLoader.loadAd(adRequestConfiguration);
    }

    /**
     * Initializes IronSource for banners, creates a standard banner, attaches it to the bannerAd
     * container and loads it. The field keeps it so move() and onBackPressed() can destroy it.
     */
    private void loadIronsourceBanner(){
        IronSource.init(this, AppStart.IRON_SOURCE_APP_KEY, IronSource.AD_UNIT.BANNER);
        bannerAD_ironsource = IronSource.createBanner(this, ISBannerSize.BANNER);
        ((RelativeLayout) findViewById(R.id.bannerAd)).addView(bannerAD_ironsource);
        IronSource.loadBanner(bannerAD_ironsource);
    }

    private void loadUnityBanner() {
        // Unity banner of 320 by 50, added to the same bannerAd container before loading.
        BannerView bannerView = new BannerView(this, AppStart.BANNER_ID, new UnityBannerSize(320, 50));
        ((RelativeLayout) findViewById(R.id.bannerAd)).addView(bannerView);
        bannerView.load();
    }


}
