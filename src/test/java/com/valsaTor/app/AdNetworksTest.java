/*
 * Runs the whole chain of screens once for each ad network the feed can name, and once for a name
 * that no network matches. For each run it checks that the network's flag is set, that the guide
 * list shows the ad area and the expected banner view, and that a tapped guide still opens its
 * text. Robolectric's parameterized runner builds one test instance for each row of networks().
 */
package com.valsaTor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaTor.app.activities.PicsActivity;
import com.valsaTor.app.activities.TextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

/** Each ad network, and an unknown one, started from the feed; every screen still moves on. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AdNetworksTest extends AppTest {

    @Parameters(name = "{0}")
    public static List<Object[]> networks() {
        // Each row is the feed's ads value and the simple class name of the banner that the guide
        // list should hold, or null for none. For example, tapdaq and yandex add no banner view.
        return Arrays.asList(new Object[][]{
                {"mopub", "MoPubView"}, {"tapdaq", null}, {"admob", "AdView"}, {"unity", "BannerView"},
                {"ironsource", "IronSourceBannerLayout"}, {"facebook", "AdView"}, {"yandex", null}, {"unknown", null}});
    }

    private final String ads;
    private final String banner;

    public AdNetworksTest(String ads, String banner) {
        this.ads = ads;
        this.banner = banner;
    }

    @Test
    public void theNetworkIsStartedAndEveryScreenMovesOn() throws Exception {
        Activity screen = launch(ads, true);
        // Only the unknown name should leave all seven network flags false.
        boolean known = !ads.equals("unknown");
        assertEquals(known, AppStart.isMopub || AppStart.isTapdaq || AppStart.isAdmob || AppStart.isUnity
                || AppStart.isIronSource || AppStart.isFacebook || AppStart.isYandex);

        // Showing activities is on, so the chain starts at the first screen. Each step taps the
        // screen's way on and starts the activity it asked for, until the guide list comes up.
        while (!(screen instanceof PicsActivity)) {
            goOn(screen);
            screen = StartApp.start(next());
        }
        assertEquals(known, screen.findViewById(R.id.layoutAD).isShown());
        ViewGroup bannerAd = screen.findViewById(R.id.bannerAd);
        // No children when no banner is expected, otherwise exactly one, whose class must match
        // the row.
        assertEquals(banner == null ? 0 : 1, bannerAd.getChildCount());
        if (banner != null) assertEquals(banner, bannerAd.getChildAt(0).getClass().getSimpleName());

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.guideLayout).performClick();
        Activity text = moveTo(TextActivity.class);
        // Position 0 is the first guide, so the text screen shows guide 1's two steps, with its
        // loading bar hidden and next visible.
        assertEquals("Step one of guide 1.\nStep two of guide 1.", ((TextView) text.findViewById(R.id.guideText)).getText().toString());
        assertFalse(text.findViewById(R.id.progressBAR).isShown());
        assertTrue(text.findViewById(R.id.next).isShown());
    }
}
