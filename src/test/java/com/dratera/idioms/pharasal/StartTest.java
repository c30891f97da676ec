/*
 * Startup tests. The application must be Global with its custom font loaded, and the launcher
 * intent must open IndexActivity with all seven labelled buttons. Ad setup must also have created
 * a loading interstitial and put a banner into the main screen's ad layout.
 */
package com.dratera.idioms.pharasal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dratera.idioms.pharasal.Ads.AdIntegration;
import com.dratera.idioms.pharasal.activity.IndexActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsMainScreenWithItsButtons() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the application from the manifest, so these checks show Global is
        // declared there and its startup code ran before the test.
        assertTrue(app instanceof Global);
        assertNotNull(Global.customFont);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent is resolved from the manifest's launcher entry, so this fails if
        // IndexActivity stops being the launcher.
        assertEquals(IndexActivity.class.getName(), launch.getComponent().getClassName());

        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, launch).setup().get();
        int[] ids = {R.id.btnIdioms, R.id.btnProverbs, R.id.btnPhrasal, R.id.btnSlang, R.id.btnRate,
                R.id.btnMoreApps, R.id.btnAbout};
        String[] texts = {"Idioms", "Proverbs", "Phrasal Verbs", "American Slangs", "Rate us", "More apps", "About Us"};
        for (int i = 0; i < ids.length; i++) {
            // ids and texts are parallel arrays: index i pairs a button id with its expected
            // label.
            assertEquals(texts[i], ((Button) index.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void bannerFillsAdLayoutAndInterstitialIsPreloaded() {
        InterstitialAd interstitial = Global.mPreLoadIntersitial.getAd();
        assertEquals(AdIntegration.INTERSTITIAL_AD_UNIT_ID, interstitial.getAdUnitId());
        // The request counts as pending right after startup, because the PreLoadIntersitial
        // constructor started it.
        assertTrue(interstitial.isLoading());

        IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        LinearLayout adLayout = index.findViewById(R.id.adLayout);
        // The banner must be the first child of adLayout, where showAdd puts it; the cast fails if
        // some other view was added first.
        AdView banner = (AdView) adLayout.getChildAt(0);
        assertEquals(AdIntegration.BANNER_AD_UNIT_ID, banner.getAdUnitId());
        assertTrue(banner.isLoading());
    }
}
