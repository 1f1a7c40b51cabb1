/*
 * Checks the rules and edge cases that the user-facing jobs rest on, mostly by serving a changed
 * sample feed and then reading AppStart's static state or the screens that follow. Tests that need
 * several feeds start the app once and then call reload. reload swaps the served feed and presses
 * the splash's try-again button, so AppStart.LIST and the network flags are built afresh each
 * time. Some tests start a single screen directly with an intent instead of walking the chain.
 */
package com.valsaTor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.tapdaq.sdk.adnetworks.TDMediatedNativeAd;
import com.valsaTor.app.activities.FirstActivity;
import com.valsaTor.app.activities.FourthActivity;
import com.valsaTor.app.activities.PicsActivity;
import com.valsaTor.app.activities.SecondActivity;
import com.valsaTor.app.activities.TextActivity;
import com.valsaTor.app.ads.admob.nativeTemplate.TemplateView;
import com.valsaTor.app.ads.tapdaq.NativeAdLayout;
import com.valsaTor.app.util.Item;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The rules and branches that the jobs rest on. */
public class RulesTest extends AppTest {

    @Test
    public void nativeSlotsGoWhereTheItemCountSays() throws Exception {
        // Each string is the list for that many guides, where a digit is a guide's number and N is
        // a native slot. Six guides give 12N34N56, with slots at 2 and 5. Five give 12N345, with
        // one slot. Two give 12N, which ends on a slot.
        String[] expected = {"", "1", "12N", "12N3", "12N34", "12N345", "12N34N56"};
        // The first feed has no items. Each later count is served through reload.
        launch(withItems(0));
        for (int count = 0; count <= 6; count++) {
            if (count > 0) reload(withItems(count));
            StringBuilder slots = new StringBuilder();
            for (Item item : AppStart.LIST) {
                // Guide titles are "Guide " followed by the number, and that prefix has six
                // characters, so substring(6) keeps only the number.
                slots.append(item.getItemTitle().equals("native") ? "N" : item.getItemTitle().substring(6));
            }
            assertEquals(expected[count], slots.toString());
        }
    }

    @Test
    public void nextOnTheLastTipBeforeATrailingAdSlotOnlySaysSo() throws Exception {
        // Two guides give 12N, so position 1 is the last guide and only the trailing slot follows
        // it.
        Activity text = StartApp.start(new Intent(launch(withItems(2)), TextActivity.class).putExtra("position", 1));
        click(text, R.id.next);
        StartApp.idle(2000);
        // Next stops at the last guide and shows the toast instead of moving onto the slot.
        assertEquals("This is the last tip", ShadowToast.getTextOfLatestToast());
        assertEquals("Step one of guide 2.\nStep two of guide 2.",
                ((TextView) text.findViewById(R.id.guideText)).getText().toString());
    }

    @Test
    public void aFeedMissingAFlagGivesNoListNoAdsAndOffersTryAgain() throws Exception {
        launch(sample());
        // Each pass removes one of these keys from an otherwise whole sample feed.
        for (String flag : new String[]{"showUpdatePopup", "update url", "showActivities", "showMoreAppsButton"}) {
            // Cleared by hand before each reload, so the null check below looks at this load
            // alone.
            AppStart.ADMOB_ADS = null;
            JSONObject feed = sample();
            data(feed).remove(flag);
            reload(feed);
            // One more second on the looper gives any late step of the load time to start a screen
            // before next() is checked.
            StartApp.idle(1000);
            assertTrue(flag, AppStart.LIST.isEmpty());
            assertNull(flag, AppStart.ADMOB_ADS);
            assertNull(flag, next());
            assertEquals(flag, View.VISIBLE, AppStart.ACTIVITY.findViewById(R.id.try_again_button).getVisibility());
        }
    }

    @Test
    public void aProcessRestoredOnTheGuideListRunsWithoutTheSplash() {
        // Android brings the process back on the screen the user left, so no splash sets ACTIVITY.
        AppStart.ACTIVITY = null;
        // Started from the application context while ACTIVITY is null, the guide list must still
        // come up with its progress view hidden.
        Activity pics = StartApp.start(new Intent(RuntimeEnvironment.getApplication(), PicsActivity.class));
        assertFalse(pics.findViewById(R.id.progressView).isShown());
    }

    @Test
    public void deleteDirRemovesNestedFoldersAndTrimCacheEmptiesTheCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cache = app.getCacheDir();
        // Builds a folder two levels deep with a file in it, plus a file beside that folder, so
        // trimCache has to delete folders that are not empty.
        File nested = new File(cache, "a/b");
        assertTrue(nested.mkdirs());
        assertTrue(new File(nested, "file").createNewFile());
        assertTrue(new File(cache, "a/top").createNewFile());

        AppStart.trimCache(app);
        // The whole tree under the cache is gone, folders included.
        assertFalse(new File(cache, "a").exists());

        // deleteDir also takes a plain file, and returns true once that file is deleted.
        File plain = File.createTempFile("plain", null);
        assertTrue(AppStart.deleteDir(plain));
        assertFalse(plain.exists());
    }

    @Test
    public void offlineTheScreensTellTheUserKeepTheButtonAliveAndStay() throws Exception {
        Activity screen = launch("admob", true);
        // Each screen is first tried offline: it must show the no-connection dialog, ask for no
        // screen and keep progress_pup hidden. With the network back, it then moves on.
        while (!(screen instanceof PicsActivity)) {
            network(false);
            goOn(screen);
            assertTrue(screen.getClass().getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
            assertNull(next());
            assertFalse(screen.findViewById(R.id.progress_pup).isShown());
            ShadowDialog.getLatestDialog().dismiss();

            if (screen instanceof FirstActivity || screen instanceof SecondActivity) {
                // Lost after the tap, by the second check.
                network(true);
                // Online at the tap and offline for the 4000 ms wait, so the second check shows
                // the dialog and the screen stays.
                click(screen, R.id.start);
                network(false);
                StartApp.idle(4000);
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
                assertNull(next());
                ShadowDialog.getLatestDialog().dismiss();
            }
            network(true);
            goOn(screen);
            // With the network back, the screen's way on starts the next screen, until the guide
            // list.
            screen = StartApp.start(next());
        }
    }

    @Test
    public void storeLinksOpenTheStoreAppOrElseTheWeb() throws Exception {
        JSONObject feed = sample();
        // showActivities starts the app on the first screen, and showUpdatePopup puts the update
        // button there.
        data(feed).put("showActivities", true).put("showUpdatePopup", true);
        Activity first = launch(feed);
        click(first, R.id.btn_update);
        // While Robolectric does not check that any activity can take an intent, the update button
        // asks for the market: link.
        assertEquals("market://details?id=com.example.guide", next().getDataString());

        // Without a store app only a browser can open the links.
        String[] web = {"https://play.google.com/store/apps/details?id=com.example.guide",
                "http://play.google.com/store/apps/developer?id=Sample Studio",
                "http://play.google.com/store/apps/developer?id=sample studio"};
        // Each web link gets a resolve entry for a browser package, so the package manager finds a
        // handler only for these https and http forms.
        for (String url : web) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            shadowOf(first.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        }
        // With checkActivities on, starting an intent that nothing resolves fails, so the market:
        // links fail and each button opens its web form instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(first, R.id.btn_update);
        assertEquals(web[0], next().getDataString());
        // The second screen's more-apps link uses the developer name with its capitals, and the
        // fourth screen's link uses it in lowercase.
        click(StartApp.start(new Intent(first, SecondActivity.class)), R.id.moreApps);
        assertEquals(web[1], next().getDataString());
        click(StartApp.start(new Intent(first, FourthActivity.class)), R.id.moreApps);
        assertEquals(web[2], next().getDataString());
    }

    @Test
    public void adViewsShowTheTextsOfTheirAd() {
        Application app = RuntimeEnvironment.getApplication();
        TemplateView template = new TemplateView(app, null);
        // Anonymous ads that return only the three texts the views read.
        template.setNativeAd(new NativeAd() {
            public String getHeadline() { return "Headline"; }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Install"; }
        });
        NativeAdLayout tapdaq = new NativeAdLayout(app, null);
        tapdaq.populate(new TDMediatedNativeAd() {
            public String getTitle() { return "Title"; }
            public String getBody() { return "Text"; }
            public String getCallToAction() { return "Open now"; }
        }, app);

        // Both views use the ad_headline, ad_body and ad_call_to_action ids, so one helper reads
        // either of them.
        assertEquals("Headline Body Install", texts(template));
        assertEquals("Title Text Open now", texts(tapdaq));
    }

    /**
     * Joins the headline, body and call-to-action texts, in that order, with single spaces.
     */
    private static String texts(android.view.View view) {
        return ((TextView) view.findViewById(R.id.ad_headline)).getText() + " "
                + ((TextView) view.findViewById(R.id.ad_body)).getText() + " "
                + ((TextView) view.findViewById(R.id.ad_call_to_action)).getText();
    }
}
