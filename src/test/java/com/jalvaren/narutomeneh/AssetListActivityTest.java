/*
 * Checks the chapter list screen: its adapter mixes ad rows with chapter titles, a tap on a
 * chapter starts the page screen with that chapter's asset address, and an interstitial is shown
 * on that tap and then reloaded. Each test starts from a freshly built activity whose main looper
 * has already been idled. The tests reach the activity's private interstitial field through
 * reflection, so they can see both the preloaded ad and the one that replaces it.
 */
package com.jalvaren.narutomeneh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AssetListActivityTest {

    private AssetListActivity activity;
    private ListView list;

    @Before
    public void openList() {
        // setup() runs the activity through create, start and resume, and loadAd only posts its
        // onAdLoaded callback to the main looper.
        activity = Robolectric.buildActivity(AssetListActivity.class).setup().get();
        // Idling runs every posted callback, including any that are posted while the queue runs,
        // so the banner and the preloaded interstitial have both loaded before a test begins.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.list_view);
    }

    @Test
    public void listsChapterTitlesWithAnAdRowBeforeEachThree() {
        // A null marks an ad row, which has no item and is drawn as a FrameLayout. Here the six
        // rows are an ad, three chapters, another ad and then one chapter.
        String[] titles = {null, "bab1", "bab2", "bab3", null, "bab4"};
        ListAdapter adapter = list.getAdapter();

        assertEquals(titles.length, adapter.getCount());
        for (int i = 0; i < titles.length; i++) {
            View row = adapter.getView(i, null, list);
            if (titles[i] == null) {
                assertNull(adapter.getItem(i));
                assertTrue(row instanceof FrameLayout);
            } else {
                assertEquals(titles[i], ((TextView) row.findViewById(R.id.textView)).getText().toString());
            }
        }
        assertTrue(((FrameLayout) activity.findViewById(R.id.banner_view)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void chapterRowOpensItsPageAndAdRowOpensNothing() {
        clickRow(0);
        assertNull(shadowOf(activity).getNextStartedActivity());

        clickRow(1);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(PageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/bab1.html", page.getStringExtra("url"));

        PageActivity pageScreen = Robolectric.buildActivity(PageActivity.class, page).setup().get();
        WebView webView = pageScreen.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/bab1.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void preloadedInterstitialShowsAfterChapterOpensAndNextOneLoadsOnClose() throws Exception {
        InterstitialAd preloaded = interstitial();
        assertTrue(preloaded.isLoaded());

        clickRow(1);
        // show() is the only step that clears the loaded flag, so a false here shows the tap
        // displayed the ad. The close callback is still waiting in the queue.
        assertFalse(preloaded.isLoaded());
        // This runs the posted onAdClosed, and then the onAdLoaded of whichever ad the activity
        // loads in response.
        shadowOf(Looper.getMainLooper()).idle();

        InterstitialAd next = interstitial();
        assertNotSame(preloaded, next);
        assertTrue(next.isLoaded());

        // Going back finishes the screen and also shows the next interstitial, which clears its
        // loaded flag.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(next.isLoaded());
    }

    private void clickRow(int position) {
        // The row's position is passed again as its id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private InterstitialAd interstitial() throws Exception {
        Field field = AssetListActivity.class.getDeclaredField("intersAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }
}
