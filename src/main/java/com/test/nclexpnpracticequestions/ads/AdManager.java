/*
 * Each createAd call builds a new interstitial with the unit id from string resources and shows it
 * from the load callback, so the ad appears only after loading has finished.
 */
package com.test.nclexpnpracticequestions.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.test.nclexpnpracticequestions.R;

/**
 * Requests an interstitial ad and shows it once it has loaded.
 */
public class AdManager {

    private final Context context;

    public AdManager(Context context) {
        this.context = context;
    }

    public void createAd() {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Only onAdLoaded is overridden, so if loading fails nothing is shown.
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
