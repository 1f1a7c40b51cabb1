package com.valsaTor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import feedserver.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The README's start command. Robolectric, the host here, has made AppStart from the manifest; this
 * serves the feed (the sample, or -Dfeed=FILE; -Dfeed=none for no server) at the pom's feed.url, starts
 * the manifest's launcher activity, runs the main looper, starts each activity the app starts, and
 * prints the screen it lands on. The tests drive the app through the same helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String feed = System.getProperty("feed", "stubs/feed/feed.json");
        FeedServer server = feed.equals("none") ? null
                : serve(new String(Files.readAllBytes(Paths.get(feed)), StandardCharsets.UTF_8));
        try {
            System.out.println(screen(launch()));
        } finally {
            if (server != null) server.stop();
        }
    }

    /** Serves feedJson as feed.json, beside the sample's images, on the port of feed.url. */
    static FeedServer serve(String feedJson) throws IOException {
        Path folder = Files.createTempDirectory("feed");
        for (String image : new String[]{"red.png", "green.png", "blue.png"}) {
            Files.copy(Paths.get("stubs/feed", image), folder.resolve(image));
        }
        Files.write(folder.resolve("feed.json"), feedJson.getBytes(StandardCharsets.UTF_8));
        return new FeedServer(folder, URI.create(System.getProperty("feed.url")).getPort());
    }

    /** Starts the launcher activity and follows the app until it lands on a screen. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Past the splash's 1000 ms first, so that SplashActivity.move is set before the feed answers.
        idle(1000);
        View tryAgain = splash.findViewById(R.id.try_again_button);
        for (int i = 0; i < 200 && shadowOf(splash).peekNextStartedActivity() == null && !tryAgain.isShown(); i++) {
            Thread.sleep(50);
            idle(50);
        }
        return follow(splash);
    }

    /** Starts, as the system would, each activity that the app asks for, and returns the last one. */
    static Activity follow(Activity from) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null && next.getComponent() != null) {
            from = start(next);
        }
        return from;
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(3000);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for the given time, as the device clock would. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity's name, the texts a user sees on it and on a dialog over it, and the item count. */
    static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.append("items in AppStart.LIST: ").append(AppStart.LIST.size()).toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
