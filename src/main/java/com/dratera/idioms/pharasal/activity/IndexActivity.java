/*
 * Main menu screen. Each button handler opens ReadingActivity with a pos extra from 0 to 3, or
 * opens the About screen, or opens an external store page. On creation it shows a banner and, if
 * loaded, the shared interstitial, and it logs a Main Screen event. rateUs configures the AppRate
 * dialog and asks it to show when its conditions are met.
 */
package com.dratera.idioms.pharasal.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.dratera.idioms.pharasal.Ads.AdIntegration;
import com.dratera.idioms.pharasal.Global;
import com.dratera.idioms.pharasal.R;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;
import hotchemi.android.rate.StoreType;

public class IndexActivity extends AdIntegration {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_main);

        super.showAdd(this,findViewById(R.id.adLayout),false);

        if (Global.mPreLoadIntersitial.getAd().isLoaded()) {
            Global.mPreLoadIntersitial.getAd().show();

        }
        Global.firebaseanalytics("Main Screen","");
    }

    /**
     * Called from the layout with the tapped view. monitor records the launch with AppRate before
     * showRateDialogIfMeetsConditions decides whether to display the dialog, so this order is
     * kept.
     */
    public void rateUs(View view) {


                // The dialog cannot be cancelled by tapping outside, offers a later button, and
                // takes its title and button texts from string resources.
                AppRate.with(this)
                        .setStoreType(StoreType.GOOGLEPLAY)
                        .setShowLaterButton(true)
                        .setDebug(true)
                        .setCancelable(false)
                        .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                            @Override
                            public void onClickButton(int which) {
                                Log.e("TEST", Integer.toString(which));
                                // Only a button index of 2 opens the store listing through an
                                // ACTION_VIEW intent; other indexes are just logged.
                                if (which == 2)
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=com.fa.idiomsandpharases")));


                            }
                        })
                        .setTitle(R.string.rate_dialog_title)
                        .setTextLater(R.string.rate_dialog_cancel)
                        .setTextNever(R.string.rate_dialog_no)
                        .setTextRateNow(R.string.rate_dialog_ok)
                        .monitor();

// Show a dialog if conditions met.
                AppRate.showRateDialogIfMeetsConditions(this);


    }

    public void openIdioms(View v){
        // pos 0 selects idioms. The value becomes ReadingActivity.pos, which indexes appTitle and
        // is handed to each IdiomListFragment.
        Intent i=new Intent(IndexActivity.this,ReadingActivity.class);
        i.putExtra("pos",0);
        startActivity(i);
    }

    public void openProverbs(View v){
        // pos 1 selects proverbs.
        Intent i=new Intent(IndexActivity.this,ReadingActivity.class);
        i.putExtra("pos",1);
        startActivity(i);
    }

    public void openPhrasal(View v){
        // pos 2 selects phrasal verbs.
        Intent i=new Intent(IndexActivity.this,ReadingActivity.class);
        i.putExtra("pos",2);
        startActivity(i);
    }

    public void openSlang(View v){
        // pos 3 selects slangs, the last appTitle entry; a larger value would overrun that array.
        Intent i=new Intent(IndexActivity.this,ReadingActivity.class);
        i.putExtra("pos",3);
        startActivity(i);
    }

    public void openAbout(View v){
        startActivity(new Intent(IndexActivity.this,AboutUS.class));
    }

    public void moreApps(View v) {
        // Opens the developer's Play Store page in whatever app handles the link.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
    }

}
