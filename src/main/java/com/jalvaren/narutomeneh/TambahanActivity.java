/*
 * Middle screen with a smart banner and a button that loads and shows an interstitial. Closing
 * that ad opens AssetListActivity. It handles ads the same way as MainActivity, with bannerAd tied
 * to the activity lifecycle and intersAd kept between button presses.
 */
package com.jalvaren.narutomeneh;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class TambahanActivity extends AppCompatActivity {

    private AdView bannerAd;
    private InterstitialAd intersAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tambahan);

        // banner_view must be a ViewGroup for showBannerAd to attach the loaded banner.
        bannerAd = showBannerAd(AdSize.SMART_BANNER, findViewById(R.id.banner_view));
        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation to the list happens only from the interstitial's onAdClosed callback,
                // not here.
                showIntersAd();
            }
        });
    }

    @Override
    protected void onPause() {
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

    private void showIntersAd() {
        // Reuses the existing interstitial while it is loading or loaded. Otherwise it makes a new
        // request, and that ad is shown from onAdLoaded.
        if (intersAd != null && (intersAd.isLoading() || intersAd.isLoaded())) {
            intersAd.show();
        } else {
            intersAd = new InterstitialAd(TambahanActivity.this);
            intersAd.setAdUnitId(getString(R.string.admob_inters));
            intersAd.loadAd(new AdRequest.Builder().build());
            intersAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    intersAd.show();
                }

                @Override
                public void onAdClosed() {
                    // AssetListActivity starts loading its own interstitial in onCreate, separate
                    // from this one.
                    Intent intent = new Intent(TambahanActivity.this, AssetListActivity.class);
                    startActivity(intent);
                }

            });
        }
    }

    /**
     * Returns the banner, or null when adSize is null. The banner replaces the holder's children
     * only after a successful load.
     */
    private AdView showBannerAd(AdSize adSize, View adsHolder) {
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
}
