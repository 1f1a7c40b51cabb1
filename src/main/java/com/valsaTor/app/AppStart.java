/*
 * Sets up the app process: on creation it empties the cache directory, initializes the Audience
 * Network and OneSignal SDKs, and half a second later looks up the try-again button in ACTIVITY
 * and starts a network check. When the network is up, loadData fetches a JSON feed with Volley,
 * picks one ad provider from it, stores that provider's ids and several display switches in static
 * fields, builds the provider's wrapper in loadAds and fills LIST with items plus "native"
 * placeholders. Other classes read these statics afterwards. A listener must be registered through
 * move before any path reaches onAdsDone, which calls it directly.
 */
package com.valsaTor.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.valsaTor.app.ads.admob.AdMobAds;
import com.valsaTor.app.ads.facebookAds.FacebookAds;
import com.valsaTor.app.ads.ironSource.IronSourceAds;
import com.valsaTor.app.ads.mopub.MopubAds;
import com.valsaTor.app.ads.unity.Unity;
import com.valsaTor.app.ads.yandex.Yandex;
import com.valsaTor.app.util.Item;
import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;
import com.yandex.mobile.ads.common.MobileAds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppStart extends Application {

    public static final String DEVELOPER_NAME = "Example Studio";
    public static final String PRIVACY_POLICY = "Your" + " privacy" + " policy";
    private static final String ONESIGNAL_APP_ID = "";
    /**
     * The feed address can be set through the feed.url system property; without it the default
     * address is used.
     */
    private static final String JSON_URL = System.getProperty("feed.url", "https://content.example/feed");

    /**
     * Recreated empty in onCreate and filled by loadData: the feed items in order, with
     * placeholder items titled "native" (other fields null) inserted among them.
     */
    public static List<Item> LIST;


    public static String UPDATE_URL;
    /**
     * Ad unit ids for whichever provider the feed named; which of them get set depends on the
     * provider branch in loadData, and loadAds overwrites some with ".".
     */
    public static String BANNER_ID;
    public static String NATIVE_ID;
    public static String INTERSTITIAL_ID;
    public static String UNITY_APP_ID;
    public static String IRON_SOURCE_APP_KEY;
    public static String TAPDAQ_APP_ID;
    public static String TAPDAQ_CLIENT_KEY;
    /**
     * Set only through move and called by onAdsDone.
     */
    private static OnAdsDone mOnAdsDone;


    /**
     * Stays false until a feed with "showActivities" has been read.
     */
    public static boolean SHOW_ACTIVITIES = false;
    /**
     * Provider flags: the feed's "ads" value sets at most one of them per response, and nothing
     * here clears them.
     */
    public static boolean isAdmob;
    public static boolean isMopub;
    public static boolean isUnity;
    public static boolean isTapdaq;
    public static boolean isIronSource;
    public static boolean isFacebook;
    public static boolean isYandex;
    public static boolean SHOW_MORE_APP_BUTTON;
    public static boolean SHOW_UPDATE;

    public static Activity ACTIVITY;

    public static MopubAds MOPUB_ADS;
    public static AdMobAds ADMOB_ADS;
    public static Unity UNITY_ADS;
    public static IronSourceAds IRONSOURCE_ADS;
    public static FacebookAds FACEBOOK_ADS;
    public static Yandex YANDEX_ADS;


    /**
     * Found on ACTIVITY by the delayed task; checkNetwork and both Volley callbacks show or hide
     * it, so they need that lookup to have happened first.
     */
    private Button tryAgainButton;

    @Override
    public void onCreate() {
        super.onCreate();

        trimCache(getApplicationContext());
        LIST = new ArrayList<>();


        AudienceNetworkAds.initialize(this);
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);
        // The Handler is created on the main thread, so this runs on the main looper after 500 ms,
        // once the splash has set ACTIVITY. A process that Android restores on a later screen has
        // no splash, and so nothing to load the feed into.
        new Handler().postDelayed(() -> {
            if (ACTIVITY == null) return;
            tryAgainButton = ACTIVITY.findViewById(R.id.try_again_button);
            checkNetwork();
            tryAgainButton.setOnClickListener(view -> checkNetwork());
        }, 500);


    }


    /**
     * Each call builds a fresh checker; with a network it hides the button and starts a load,
     * otherwise it shows the button and the checker's dialog. Retry taps come back here, so each
     * tap with a network starts a new request.
     */
    private void checkNetwork() {
        InternetChecker checker = new InternetChecker(getApplicationContext());
        if (checker.isNetworkAvailable()) {
            tryAgainButton.setVisibility(View.GONE);
            loadData();
        } else {
            tryAgainButton.setVisibility(View.VISIBLE);
            checker.showDialog2();
        }
    }

    private void loadData() {
        // A new queue is made per load; both callbacks stop it once the single request finishes.
        final RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                JSON_URL, null,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The queue serves this one request, so its threads are let go.
                        queue.stop();
                        try {
                            // The two literals join into the single key "json object"; the cast
                            // relies on JsonObjectRequest delivering a JSONObject.
                            JSONObject jsonObject = ((JSONObject) response).getJSONObject("json " +
                                    "object");
                            JSONObject data = jsonObject.getJSONObject("data");

                            // An unknown "ads" value sets no flag and calls onAdsDone at once;
                            // loadAds then matches no branch, so no wrapper is built.
                            switch (data.getString("ads")) {
                                case "mopub":
                                    isMopub = true;
                                    break;
                                case "admob":
                                    isAdmob = true;
                                    break;
                                case "tapdaq":
                                    isTapdaq = true;
                                    break;

                                case "unity":
                                    isUnity = true;
                                    break;
                                case "ironsource":
                                    isIronSource = true;
                                    break;
                                case "facebook":
                                    isFacebook = true;
                                    break;
                                case "yandex":
                                    isYandex = true;
                                    break;
                                default:
                                    onAdsDone();
                                    break;
                            }
                            // The chain reads only the keys of the flagged provider, and each
                            // branch reads a different set: ironSource has no banner or native id
                            // here, unity no native id. A missing key throws into the catch below.
                            if (isMopub) {
                                BANNER_ID = data.getString("mopub banner");
                                NATIVE_ID = data.getString("mopub native");
                                INTERSTITIAL_ID = data.getString("mopub interstitial");

                            } else if (isTapdaq) {
                                BANNER_ID = data.getString("tapdaq banner");
                                NATIVE_ID = data.getString("tapdaq native");
                                INTERSTITIAL_ID = data.getString("tapdaq interstitial");
                                TAPDAQ_APP_ID = data.getString("tapdaq app key");
                                TAPDAQ_CLIENT_KEY = data.getString("tapdaq client key");


                            } else if (isAdmob) {
                                BANNER_ID = data.getString("admob banner");
                                NATIVE_ID = data.getString("admob native");
                                INTERSTITIAL_ID = data.getString("admob interstitial");
                            } else if (isIronSource) {
                                INTERSTITIAL_ID = data.getString("ironsource interstitial");

                                IRON_SOURCE_APP_KEY = data.getString("ironsource app key");
                            } else if (isUnity) {
                                INTERSTITIAL_ID = data.getString("unity interstitial");
                                BANNER_ID = data.getString("unity banner");
                                UNITY_APP_ID = data.getString("unity app id");
                            } else if (isFacebook) {
                                BANNER_ID = data.getString("facebook banner");
                                INTERSTITIAL_ID = data.getString("facebook interstitial");
                                NATIVE_ID = data.getString("facebook native");

                            } else if (isYandex) {
                                BANNER_ID = data.getString("yandex banner");
                                NATIVE_ID = data.getString("yandex native");
                                INTERSTITIAL_ID = data.getString("yandex interstitial");
                            }

                            // These keys are read whatever the provider. If any of them is
                            // missing, a JSONException skips loadAds and the item list, and the
                            // catch below offers try again.
                            SHOW_UPDATE = data.getBoolean("showUpdatePopup");
                            UPDATE_URL = data.getString("update url");
                            SHOW_ACTIVITIES = data.getBoolean("showActivities");
                            SHOW_MORE_APP_BUTTON = data.getBoolean("showMoreAppsButton");
                            loadAds();

                            JSONArray jsonArray = jsonObject.getJSONArray("items");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String image = jsonArray.getJSONObject(i).getString("image");
                                String title = jsonArray.getJSONObject(i).getString("title");
                                String guide1 = jsonArray.getJSONObject(i).getString("guide1");
                                String guide2 = jsonArray.getJSONObject(i).getString("guide2");
                                LIST.add(new Item(image, title, guide1, guide2));
                            }
                            // Placeholders for native ads: with 2 items one is appended at index
                            // 2; with 3 or 4 items one is inserted at index 2.
                            if (LIST.size() == 2) {
                                LIST.add(new Item(null, "native", null, null));
                            } else if (LIST.size() == 3) {
                                LIST.add(2, new Item(null, "native", null, null));
                            } else if (LIST.size() == 4) {
                                LIST.add(2, new Item(null, "native", null, null));
                            } else {
                                // The loop bound reads LIST.size() on each pass, so inserted items
                                // are walked over too. Tracing 6 items: at i=3 one goes in at 2
                                // (size 7), at i=6 one goes in at 5 (size 8), and the loop ends at
                                // 8, leaving placeholders at indices 2 and 5. With 0 or 1 items
                                // nothing is inserted.
                                for (int i = 0; i < LIST.size(); i++) {
                                    if (i % 3 == 0 && i != 0) {
                                        LIST.add(i - 1, new Item(null, "native", null, null));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A feed without a key the app reads is told as a failed request is.
                            new InternetChecker(getApplicationContext()).showDialog2();
                            tryAgainButton.setVisibility(View.VISIBLE);
                        }

                    }
                }
                , error -> {
            // The error path stops the queue, shows the same dialog as the no-network case and
            // brings back the try-again button.
            queue.stop();
            InternetChecker checker = new InternetChecker(getApplicationContext());
            checker.showDialog2();
            tryAgainButton.setVisibility(View.VISIBLE);
        });
        queue.add(jsonObjectRequest);
    }

    private void loadAds() {
        // Builds the wrapper for the flagged provider. loadAds calls onAdsDone itself only for
        // tapdaq, ironSource, facebook and yandex; for mopub, admob and unity it only constructs
        // the wrapper.
        if (isMopub) MOPUB_ADS = new MopubAds(getApplicationContext());
        else if (isAdmob) ADMOB_ADS = new AdMobAds(getApplicationContext());
        else if (isTapdaq) {
            AppLovinSdk.initializeSdk(this);
            onAdsDone();


        } else if (isIronSource) {
            // The listener runs before IRONSOURCE_ADS is assigned, as it also does before
            // FACEBOOK_ADS and YANDEX_ADS in the branches below, so during that call those fields
            // still hold their earlier values.
            onAdsDone();
            AppLovinSdk.initializeSdk(this);
            // The ironSource branch in loadData reads no banner or native id, so both are set to
            // "." here.
            BANNER_ID = ".";
            NATIVE_ID = ".";
            IRONSOURCE_ADS = new IronSourceAds();
        } else if (isUnity) {
            // The unity branch in loadData reads no native id, so it is set to "." here.
            NATIVE_ID = ".";
            UNITY_ADS = new Unity(getApplicationContext());
        } else if (isFacebook) {
            onAdsDone();
            FACEBOOK_ADS = new FacebookAds();
        } else if (isYandex) {
            // The init callback is empty; onAdsDone runs right after this call and does not wait
            // for it.
            MobileAds.initialize(this, () -> {
            });
            onAdsDone();
            YANDEX_ADS = new Yandex();
        }
    }

    /**
     * Registers the single listener; a later call replaces the earlier one.
     */
    public static void move(OnAdsDone onAdsDone) {
        mOnAdsDone = onAdsDone;
    }

    public static void onAdsDone() {
        mOnAdsDone.onAdsDone();
    }

    //Delete cache

    public static void trimCache(Context context) {
        // Any exception while clearing is swallowed, so startup goes on whatever state the cache
        // is in. The cache directory itself is removed too, since deleteDir ends by deleting the
        // directory it was given.
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Depth-first: children are deleted before their parent, and the first child that fails stops
     * the walk with false, leaving its later siblings in place. A plain file goes straight to
     * delete.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Callback for the moment the ad setup is done; the one registered instance is kept in
     * mOnAdsDone.
     */
    public interface OnAdsDone {
        void onAdsDone();
    }


}
