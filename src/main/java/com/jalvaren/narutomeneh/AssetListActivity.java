/*
 * Lists the .html files at the root of the app's assets in a ListView, with a native ad row mixed
 * in every fourth position, and opens a tapped file's asset URL in PageActivity. getAsset builds
 * the DataAsset list, onCreate inserts null placeholders into it, and AssetAdapter draws each null
 * as a native ad row and every other item as a text row. A banner is attached to the banner holder
 * once it loads and is paused, resumed and destroyed with the activity. The intersAd field is
 * shared by every showIntersAd call: the first call only starts loading, and later calls show it
 * while it is loading or loaded.
 */
package com.jalvaren.narutomeneh;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AssetListActivity extends AppCompatActivity {

    /**
     * Kept so the lifecycle callbacks can pause, resume and destroy the banner; it is null when
     * showBannerAd got no size.
     */
    private AdView bannerAd;
    /**
     * Single interstitial reused across showIntersAd calls; it is replaced by a new instance
     * whenever it is neither loading nor loaded.
     */
    private InterstitialAd intersAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // At this point no interstitial exists yet, so this call only creates one and starts
        // loading it for later clicks and back presses to show.
        showIntersAd();
        bannerAd = showBannerAd(AdSize.SMART_BANNER, findViewById(R.id.banner_view));

        final ArrayList<DataAsset> assets = getAsset();
        // null entries mark the rows that show a native ad
        for (int i = 0; i < assets.size(); i++) {
            // Each insert shifts the list, so the asset that was at index i moves to i+1, and the
            // loop bound grows with the list. For example, five assets A to E become
            // [null,A,B,C,null,D,E]. An empty list gets no ad rows.
            if (i % 4 == 0) {
                if (i < assets.size()) {
                    assets.add(i, null);
                }
            }
        }

        final AssetAdapter adapter = new AssetAdapter(this, assets);
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataAsset item = adapter.getItem(position);
                // Null positions are ad rows, so tapping them does nothing.
                if (item == null) {
                    return;
                }
                Intent intent = new Intent(AssetListActivity.this, PageActivity.class);
                intent.putExtra("url", item.getUrl());
                startActivity(intent);

                // The interstitial is requested after PageActivity has been started.
                showIntersAd();
            }
        });
    }

    @Override
    protected void onPause() {
        // The banner is paused before the superclass call here, and resumed after it in onResume.
        if (bannerAd != null) {
            bannerAd.pause();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after the back navigation has already been handled by the superclass.
        showIntersAd();
    }

    /**
     * Keeps the names in the assets root that end in .html, compared case-insensitively, in the
     * order AssetManager.list returns them. On IOException it prints the trace and returns
     * whatever was gathered, which may be an empty list.
     */
    private ArrayList<DataAsset> getAsset() {
        ArrayList<DataAsset> result = new ArrayList<>();

        AssetManager assetManager = getAssets();
        try {
            String[] files = assetManager.list("");
            for (String file : files) {
                if (file.toLowerCase().endsWith(".html")) {
                    Log.e("FILE", file);
                    result.add(new DataAsset(file));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The banner is built and its request started right away, but it is put into adsHolder, which
     * must be a ViewGroup, only in onAdLoaded. The holder's children are cleared first, so a
     * reload does not stack banners. Returns null and loads nothing when adSize is null.
     */
    public AdView showBannerAd(AdSize adSize, View adsHolder) {
        AdView newAd = null;

        if (adSize != null) {
            newAd = new AdView(this);
            newAd.setAdSize(adSize);
            newAd.setAdUnitId(getString(R.string.admob_banner));
            newAd.loadAd(new AdRequest.Builder().build());

            final AdView finalNewAd = newAd;
            newAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (adsHolder != null) {
                        ((ViewGroup) adsHolder).removeAllViews();
                        ((ViewGroup) adsHolder).addView(finalNewAd);
                    }
                }
            });
        }

        return newAd;
    }

    private class AssetAdapter extends ArrayAdapter<DataAsset> {

        AssetAdapter(@NonNull Context context, @NonNull List<DataAsset> objects) {
            // The -1 resource is not used by this adapter's getView, which inflates item_list
            // itself.
            super(context, -1, objects);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View view = null;
            DataAsset item = getItem(position);
            if (item != null) {
                // convertView may come from either row type, so the tag's class decides whether it
                // is a text row that can be rebound.
                boolean reuse = convertView != null && convertView.getTag() instanceof ViewHolder;
                if (!reuse) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_list, parent, false);
                    view.setTag(new ViewHolder(view));
                } else {
                    view = convertView;
                }

                ((ViewHolder) view.getTag()).bind(item);
            } else {
                // A null item is an ad row. NativeHolder reuses convertView when it already
                // carries a native ad.
                view = new NativeHolder(convertView).nativeView;
            }

            return view;
        }

        private class ViewHolder {

            private TextView textView;

            ViewHolder(View item) {
                textView = item.findViewById(R.id.textView);
            }

            void bind(DataAsset item) {
                textView.setText(item.getTitle());
            }
        }

        private class NativeHolder {

            FrameLayout nativeView;

            NativeHolder(View convertView) {
                // A recycled text row has a ViewHolder tag, so it fails this check and a new ad
                // container is built.
                boolean reuse = convertView != null && convertView.getTag() instanceof NativeExpressAdView;
                if (!reuse) {
                    nativeView = new FrameLayout(getContext());
                    final NativeExpressAdView nativeAd = new NativeExpressAdView(getContext());
                    nativeAd.setAdUnitId(getString(R.string.admob_native_s));
                    // Full-width ad that is 80 dp tall.
                    nativeAd.setAdSize(new AdSize(AdSize.FULL_WIDTH, 80));
                    nativeAd.loadAd(new AdRequest.Builder().build());

                    nativeAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // The ad is added to the container only once it has loaded, so the row
                            // stays empty until then.
                            nativeView.addView(nativeAd);
                        }
                    });

                    // The tag marks the FrameLayout as an ad row for the reuse check above.
                    nativeView.setTag(nativeAd);
                } else {
                    nativeView = (FrameLayout) convertView;
                }
            }
        }
    }

    private void showIntersAd() {
        // Shows the current ad if it is loading or loaded. Otherwise it builds a new ad and starts
        // its request without showing it.
        if (intersAd != null && (intersAd.isLoading() || intersAd.isLoaded())) {
            intersAd.show();
        } else {
            intersAd = new InterstitialAd(AssetListActivity.this);
            intersAd.setAdUnitId(getString(R.string.admob_inters));
            intersAd.loadAd(new AdRequest.Builder().build());
            intersAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Calling back in here after a close lets the method replace the closed ad
                    // with a fresh one, provided the closed ad reports neither loading nor loaded.
                    showIntersAd();
                }

            });
        }
    }

}
