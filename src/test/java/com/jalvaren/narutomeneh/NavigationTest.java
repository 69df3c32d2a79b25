/*
 * Checks the start screen and the middle screen, whose buttons start the next screen only after an
 * interstitial has closed. A shared helper clicks a button and then runs the main looper one task
 * at a time. Running tasks singly lets it check, between the ad being shown and being closed, that
 * no activity has started yet.
 */
package com.jalvaren.narutomeneh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start screen and the middle screen, whose buttons move on through an interstitial.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void startScreenShowsStartButtonAndLoadedBanner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the callbacks that loadAd posted, so the banner is checked after it has loaded.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.findViewById(R.id.btn_start).isShown());
        ViewGroup banner = activity.findViewById(R.id.banner_view);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void startButtonOpensMiddleScreenOnlyOnceInterstitialCloses() {
        assertOpensOnlyOnceInterstitialCloses(
                Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.btn_start, TambahanActivity.class);
    }

    @Test
    public void middleScreenButtonOpensChapterListOnlyOnceInterstitialCloses() {
        TambahanActivity activity = Robolectric.buildActivity(TambahanActivity.class).setup().get();
        assertOpensOnlyOnceInterstitialCloses(activity, R.id.button2, AssetListActivity.class);
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner_view)).getChildAt(0) instanceof AdView);
    }

    /**
     * If the looper were idled as a whole, the show and close steps would run together, and a
     * screen started too early would go unnoticed.
     */
    private static void assertOpensOnlyOnceInterstitialCloses(Activity activity, int buttonId, Class<?> next) {
        activity.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // loaded, so shown
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).runOneTask(); // closed

        // The next screen is started by the close callback, not by the click.
        assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
