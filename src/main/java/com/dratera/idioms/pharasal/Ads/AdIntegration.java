/*
 * Lets every screen that extends it add a banner ad to a layout and start loading it. It also
 * holds the ad unit ids that other ad code reads, such as the interstitial preloader.
 */
package com.dratera.idioms.pharasal.Ads;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Base class of the app's screens: an AppCompatActivity that can put a banner into a layout.
 * Holds the ad unit ids (Google's published test ids).
 */
public class AdIntegration extends AppCompatActivity {

    public static final String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Adds a banner to adLayout and loads it; largeBanner asks for the large banner size.
     */
    public void showAdd(Activity activity, LinearLayout adLayout, boolean largeBanner) {
        // A new AdView is built on every call, so calling this twice on one layout adds two
        // banners. The size and unit id must be set before loadAd, and the request starts only
        // after the view is in the layout.
        AdView adView = new AdView(activity);
        adView.setAdSize(largeBanner ? AdSize.LARGE_BANNER : AdSize.BANNER);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        adLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
