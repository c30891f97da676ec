/*
 * Keeps one interstitial that refills itself. The constructor sets the unit id and a close
 * listener, then starts the first load. Each close sends a fresh request on the same
 * InterstitialAd, so callers only get it through getAd.
 */
package com.dratera.idioms.pharasal.Ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads an interstitial as soon as it is built, and the next one each time one is closed.
 */
public class PreLoadIntersitial {

    private final InterstitialAd mInterstitialAd;

    public PreLoadIntersitial(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(AdIntegration.INTERSTITIAL_AD_UNIT_ID);
        // The listener is attached before the first load, so a close of the very first ad already
        // starts the next request.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd();
            }
        });
        loadAd();
    }

    private void loadAd() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public InterstitialAd getAd() {
        return mInterstitialAd;
    }
}
