/*
 * Shows the About screen with a toolbar whose up arrow goes back. It also shows a banner and, when
 * one is ready, the shared interstitial.
 */
package com.dratera.idioms.pharasal.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dratera.idioms.pharasal.Ads.AdIntegration;
import com.dratera.idioms.pharasal.Global;
import com.dratera.idioms.pharasal.R;

public class AboutUS extends AdIntegration {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar = findViewById(R.id.toolbar_top);
        toolbar.setTitle("About Us");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The interstitial is shared app-wide through Global, so it is shown only if its ad has
        // already finished loading; otherwise the screen opens without it.
        if (Global.mPreLoadIntersitial.getAd().isLoaded()) {
            Global.mPreLoadIntersitial.getAd().show();

        }
        // Banner placement is handed to AdIntegration, with the adLayout view as its container.
        super.showAdd(this,findViewById(R.id.adLayout),false);
        // Logs the screen name as the event's VALUE with an empty event name, the same way the
        // other screens do.
        Global.firebaseanalytics("About Us","");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow behaves like the back button and returns to the previous
                // activity.
                AboutUS.this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
