package com.valsaTor.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import feedserver.FeedServer;

import com.valsaTor.app.activities.FifthActivity;
import com.valsaTor.app.activities.FirstActivity;
import com.valsaTor.app.activities.FourthActivity;
import com.valsaTor.app.activities.GenderActivity;
import com.valsaTor.app.activities.SecondActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as StartApp does, with a feed made from the sample, and drives it through its views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected FeedServer server;

    @Before
    public void forgetLastRun() {
        // AppStart's flags are static and outlive the Application that Robolectric makes for each test.
        AppStart.isMopub = AppStart.isTapdaq = AppStart.isAdmob = AppStart.isIronSource = false;
        AppStart.isUnity = AppStart.isFacebook = AppStart.isYandex = AppStart.SHOW_ACTIVITIES = false;
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** The sample feed. */
    protected static JSONObject sample() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/feed/feed.json")), StandardCharsets.UTF_8));
    }

    /** The feed's "data" object. */
    protected static JSONObject data(JSONObject feed) throws Exception {
        return feed.getJSONObject("json object").getJSONObject("data");
    }

    /** The sample feed cut to its first count items. */
    protected static JSONObject withItems(int count) throws Exception {
        JSONObject feed = sample();
        JSONArray items = feed.getJSONObject("json object").getJSONArray("items");
        List<Object> kept = new ArrayList<>();
        for (int i = 0; i < count; i++) kept.add(items.get(i));
        feed.getJSONObject("json object").put("items", new JSONArray(kept));
        return feed;
    }

    /** Serves the feed and starts the app; returns the screen it lands on. */
    protected Activity launch(JSONObject feed) throws Exception {
        server = StartApp.serve(feed.toString());
        return StartApp.launch();
    }

    /** The sample feed with the given network and showActivities, started. */
    protected Activity launch(String ads, boolean showActivities) throws Exception {
        JSONObject feed = sample();
        data(feed).put("ads", ads).put("showActivities", showActivities);
        return launch(feed);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Runs the main looper until the condition holds, or fails after about ten seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            StartApp.idle(50);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** The next activity the app asked for, or null. */
    protected static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Asserts that the app asked for the given screen, and starts it. */
    protected static Activity moveTo(Class<? extends Activity> screen) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return StartApp.start(intent);
    }

    /** The button that leads on from each screen of the chain, and how long the screen waits before it moves. */
    protected static final Map<Class<?>, int[]> ON = Map.of(
            FirstActivity.class, new int[]{R.id.start, 4000},
            SecondActivity.class, new int[]{R.id.start, 4000},
            GenderActivity.class, new int[]{R.id.start, 2000},
            FourthActivity.class, new int[]{R.id.guide, 2000},
            FifthActivity.class, new int[]{R.id.goToGuide, 2000});

    /**
     * Taps the screen's way on and waits as long as the screen does, and a few frames more: a pending
     * layout holds posted work back until the next frame.
     */
    protected static void goOn(Activity screen) {
        int[] on = ON.get(screen.getClass());
        click(screen, on[0]);
        StartApp.idle(on[1] + 50);
    }

    /** Serves another feed and has the splash load it again through its try-again button. */
    protected void reload(JSONObject feed) throws Exception {
        server.stop();
        server = StartApp.serve(feed.toString());
        AppStart.LIST.clear();
        forgetLastRun();
        click(AppStart.ACTIVITY, R.id.try_again_button);
        waitFor(() -> AppStart.isAdmob);
    }

    protected static void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager.getActiveNetworkInfo()).setConnectionStatus(
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }
}
