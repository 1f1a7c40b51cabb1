/*
 * Walks through the app as a user meets it, one test for each job. The jobs are loading the feed
 * at start, recovering from a failed start, and each screen of the chain from the first screen
 * through the guide list to the guide text. Each test serves a feed, usually the sample, through
 * AppTest's launch. It then starts screens directly or follows the intents the app asks for,
 * running the main looper for as long as each screen waits. AppStart's static fields carry the
 * feed's values between screens, and AppTest clears its flags before every test.
 */
package com.valsaTor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaTor.app.activities.FifthActivity;
import com.valsaTor.app.activities.FirstActivity;
import com.valsaTor.app.activities.FourthActivity;
import com.valsaTor.app.activities.GenderActivity;
import com.valsaTor.app.activities.PicsActivity;
import com.valsaTor.app.activities.SecondActivity;
import com.valsaTor.app.activities.SplashActivity;
import com.valsaTor.app.activities.TextActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One test for each job of the app, as a user meets it. */
public class JobsTest extends AppTest {

    @Test
    public void startLoadsTheFeedAndOpensTheScreenItNames() throws Exception {
        // The sample has showActivities off, so start lands straight on the second screen.
        Activity screen = launch(sample());

        assertTrue(screen instanceof SecondActivity);
        assertTrue(AppStart.isAdmob);
        assertNotNull(AppStart.ADMOB_ADS);
        assertEquals("sample-admob-interstitial", AppStart.INTERSTITIAL_ID);
        // The sample has six guides. The list holds eight rows because two native slots are put
        // in, at positions 2 and 5.
        assertEquals(8, AppStart.LIST.size());
        assertEquals("Guide 1", AppStart.LIST.get(0).getItemTitle());
        assertEquals("native", AppStart.LIST.get(2).getItemTitle());
        assertEquals("native", AppStart.LIST.get(5).getItemTitle());
    }

    @Test
    public void offlineStartShowsTryAgainAndRetriesOnceTheNetworkIsBack() throws Exception {
        // With no network the splash stays put, showing try again and the no-connection dialog.
        network(false);
        Activity splash = StartApp.launch();
        View tryAgain = splash.findViewById(R.id.try_again_button);
        assertTrue(splash instanceof SplashActivity);
        assertTrue(tryAgain.isShown());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Back online, but the feed server is down: the request fails and says so again.
        network(true);
        // The dialog is dismissed so that the waitFor below only passes once a new dialog is
        // showing.
        ShadowDialog.getLatestDialog().dismiss();
        tryAgain.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        assertTrue(tryAgain.isShown());

        // Only now does a server answer at feed.url, so this retry loads the feed and the splash
        // asks for the next screen.
        server = StartApp.serve(sample().toString());
        tryAgain.performClick();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // follow starts each screen the splash asked for, as the system would, and the sample
        // lands on the second screen as it does at a normal start.
        assertTrue(StartApp.follow(splash) instanceof SecondActivity);
        assertEquals(8, AppStart.LIST.size());
    }

    @Test
    public void firstScreenShowsTheUpdatePopupThenStartsTheSecond() throws Exception {
        JSONObject feed = sample();
        // showActivities puts the first screen first, and showUpdatePopup with an update url shows
        // a popup whose update button opens that url.
        data(feed).put("showActivities", true).put("showUpdatePopup", true).put("update url", "https://example.org/new");
        Activity first = launch(feed);
        assertTrue(first instanceof FirstActivity);

        View popup = first.findViewById(R.id.updatePopup);
        assertTrue(popup.isShown());
        click(first, R.id.btn_update);
        // The update button asks to view the feed's url, and next() reads that request without
        // starting anything.
        assertEquals("https://example.org/new", next().getDataString());
        click(first, R.id.btn_close);
        assertFalse(popup.isShown());

        goOn(first);
        moveTo(SecondActivity.class);

        // Back on the first screen asks for the home screen.
        first.onBackPressed();
        assertTrue(next().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void secondScreenSharesOpensTheStoreAndThePolicyThenStartsTheFifth() throws Exception {
        Activity second = launch(sample());

        click(second, R.id.share);
        // The share intent is read only after the looper has run 1500 ms.
        StartApp.idle(1500);
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Download this app and enjoy it!", share.getStringExtra(Intent.EXTRA_TEXT));

        click(second, R.id.moreApps);
        // More apps opens a store search for the publisher name as the feed gives it, with its
        // capitals kept.
        assertEquals("market://search?q=pub:Sample Studio", next().getDataString());

        click(second, R.id.privacyPolicy);
        // The policy opens as the in-screen panel dialog2, filled with the feed's policy text.
        // Close hides both it and vVv.
        assertTrue(second.findViewById(R.id.dialog2).isShown());
        assertEquals("Your privacy policy", ((TextView) second.findViewById(R.id.privacyText)).getText().toString());
        click(second, R.id.closeButton);
        assertFalse(second.findViewById(R.id.dialog2).isShown());
        assertFalse(second.findViewById(R.id.vVv).isShown());

        // With showActivities off, the second screen goes straight to the fifth and skips the
        // gender and fourth screens.
        goOn(second);
        moveTo(FifthActivity.class);

        second.onBackPressed();
        assertTrue(next().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void genderBoxesExcludeEachOtherAndStartOpensTheFourth() throws Exception {
        Activity gender = toGender();
        CheckBox male = gender.findViewById(R.id.male);
        CheckBox female = gender.findViewById(R.id.female);

        // Male, then female: checking one box clears the other, in both directions.
        male.performClick();
        female.performClick();
        assertFalse(male.isChecked());
        male.performClick();
        assertFalse(female.isChecked());

        goOn(gender);
        moveTo(FourthActivity.class);
    }

    @Test
    public void fourthScreenShowsMoreAppsOnlyWhenTheFeedSaysSo() throws Exception {
        JSONObject feed = sample();
        data(feed).put("showMoreAppsButton", false);
        // The fourth screen is started straight from the landing screen so that the button can be
        // read with the flag off.
        Activity fourth = StartApp.start(new Intent(launch(feed), FourthActivity.class));
        assertEquals(View.GONE, fourth.findViewById(R.id.moreApps).getVisibility());

        // The static flag is set by hand and the screen is started again, which shows the button
        // this time.
        AppStart.SHOW_MORE_APP_BUTTON = true;
        fourth = StartApp.start(new Intent(fourth, FourthActivity.class));
        click(fourth, R.id.moreApps);
        assertEquals("market://search?q=pub:sample studio", next().getDataString());

        goOn(fourth);
        moveTo(FifthActivity.class);
    }

    @Test
    public void fifthScreenGoesToTheGuideList() throws Exception {
        // The sample lands on the second screen, whose way on leads to the fifth.
        goOn(launch(sample()));
        Activity fifth = moveTo(FifthActivity.class);

        goOn(fifth);
        moveTo(PicsActivity.class);
    }

    @Test
    public void guideListShowsEachItemAndAnAdRowThenOpensTheTappedGuide() throws Exception {
        // The list is started directly, so it holds the sample's eight rows.
        Activity pics = StartApp.start(new Intent(launch(sample()), PicsActivity.class));
        RecyclerView list = pics.findViewById(R.id.recyclerView);
        assertEquals(8, list.getAdapter().getItemCount());
        // Position 2 is a native slot and reports view type 0.
        assertEquals(0, list.getAdapter().getItemViewType(2));

        // The rows are read only once the progress view has gone.
        waitFor(() -> !pics.findViewById(R.id.progressView).isShown());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("Guide 2", ((TextView) row.itemView.findViewById(R.id.itemTitle)).getText().toString());
        assertNotNull(((android.widget.ImageView) row.itemView.findViewById(R.id.itemImage)).getDrawable());
        assertTrue(pics.findViewById(R.id.layoutAD).isShown());

        row.itemView.findViewById(R.id.guideLayout).performClick();
        Intent open = next();
        assertEquals(TextActivity.class.getName(), open.getComponent().getClassName());
        // The tapped row's adapter position goes to the text screen as the position extra, which
        // is 1 for Guide 2.
        assertEquals(1, open.getIntExtra("position", -1));

        // Two guides, one of whose images can't be had: the list comes free once both have finished.
        JSONObject two = withItems(2);
        // The second item's image points at a file the server does not hold, so its load fails,
        // yet the list must still hide its progress view.
        two.getJSONObject("json object").getJSONArray("items").getJSONObject(1)
                .put("image", System.getProperty("feed.url").replace("feed.json", "none.png"));
        // reload swaps in the two-item feed through the splash's try-again button and waits for
        // the admob flag.
        reload(two);
        Activity few = StartApp.start(new Intent(pics, PicsActivity.class));
        waitFor(() -> !few.findViewById(R.id.progressView).isShown());
    }

    @Test
    public void guideTextMovesOnSkippingTheAdSlotsAndStopsAtTheLastTip() throws Exception {
        // Position 0 opens guide 1.
        Activity text = StartApp.start(new Intent(launch(sample()), TextActivity.class).putExtra("position", 0));
        TextView guide = text.findViewById(R.id.guideText);
        assertEquals("Step one of guide 1.\nStep two of guide 1.", guide.getText().toString());

        // The sample's ad slots stand at 2 and 5.
        for (int tip = 2; tip <= 6; tip++) {
            // Each next shows the new guide after 2000 ms and skips the native slots. From guide 2
            // at position 1 it steps over slot 2 to guide 3 at position 3, and from guide 4 at 4
            // it steps over slot 5 to guide 5 at 6.
            click(text, R.id.next);
            StartApp.idle(2000);
            assertEquals("Step one of guide " + tip + ".\nStep two of guide " + tip + ".", guide.getText().toString());
        }
        // Guide 6 sits at position 7, the last row, so next only shows the last-tip toast and
        // keeps the text.
        click(text, R.id.next);
        StartApp.idle(2000);
        assertEquals("This is the last tip", ShadowToast.getTextOfLatestToast());
        assertEquals("Step one of guide 6.\nStep two of guide 6.", guide.getText().toString());

        // Back sets SHOW_ACTIVITIES to false and asks for the second screen.
        AppStart.SHOW_ACTIVITIES = true;
        click(text, R.id.back);
        assertFalse(AppStart.SHOW_ACTIVITIES);
        moveTo(SecondActivity.class);

        // Back within the wait: the screen is gone, and its refresh with it.
        ActivityController<TextActivity> left = Robolectric.buildActivity(TextActivity.class,
                new Intent(text, TextActivity.class).putExtra("position", 0)).setup();
        // Next is tapped and the screen is destroyed before its 2000 ms wait ends. Running the
        // looper past the wait must then pass without error on the gone screen.
        click(left.get(), R.id.next);
        left.pause().stop().destroy();
        StartApp.idle(2000);
    }

    /** First, then Second with showActivities, then the Gender screen. */
    private Activity toGender() throws Exception {
        // Showing activities with admob starts on the first screen, so two steps reach the gender
        // screen.
        Activity first = launch("admob", true);
        goOn(first);
        Activity second = moveTo(SecondActivity.class);
        goOn(second);
        return moveTo(GenderActivity.class);
    }
}
