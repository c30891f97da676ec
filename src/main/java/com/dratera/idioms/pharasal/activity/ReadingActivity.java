/*
 * Shows one content category, chosen by the pos extra, as two swipeable tabs: the full list and
 * its favorites. onCreate stores pos in a static field before building the pager, because the
 * static TabAdapter has no activity reference and reads pos and appTitle directly. Each tab is an
 * IdiomListFragment made for the current pos.
 */
package com.dratera.idioms.pharasal.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.dratera.idioms.pharasal.Ads.AdIntegration;
import com.dratera.idioms.pharasal.Global;
import com.dratera.idioms.pharasal.R;
import com.dratera.idioms.pharasal.fragment.IdiomListFragment;

public class ReadingActivity extends AdIntegration {

    private TabLayout tabLayout;
    private TabAdapter mAdapter;
    /**
     * Indexed by pos, so the entries line up with IndexActivity's codes 0 to 3.
     */
    public static String[] appTitle={"Idioms","Proverbs","Phrasal Verbs","American Slangs"};
    /**
     * Static and shared with TabAdapter. Each onCreate overwrites it, so any live adapter reads
     * the most recently opened category.
     */
    public static int pos=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading);
        super.showAdd(this,findViewById(R.id.adLayout),false);
        Global.firebaseanalytics("Reading Screen","");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView title=findViewById(R.id.title);
        // A missing extra falls back to 0, idioms; a value outside 0 to 3 makes appTitle[pos]
        // throw.
        pos=getIntent().getIntExtra("pos",0);
        title.setText(appTitle[pos]);
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The adapter is attached before setupWithViewPager so the TabLayout builds its tabs from
        // getPageTitle.
        mAdapter = new TabAdapter(getSupportFragmentManager());
        ViewPager mPager = findViewById(R.id.viewPager);
        mPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(mPager);
        if (Global.mPreLoadIntersitial.getAd().isLoaded()) {
            Global.mPreLoadIntersitial.getAd().show();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                ReadingActivity.this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public static class TabAdapter extends FragmentStatePagerAdapter {


        /**
         * Page 0 is the full list and page 1 is the favorites.
         */
        private static final int NUM_ITEMS = 2;

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 gets getInstance(false, pos) and every other page gets getInstance(true,
            // pos); the fresh f only serves to call getInstance.
            IdiomListFragment f = new IdiomListFragment();
            f = f.getInstance(false, pos);
            if (position == 0)
                return f;
            else
                f = f.getInstance(true, pos);
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 and 1 return an empty title. Example: with pos 2, the tabs
            // read Phrasal Verbs and Favourite.
            String title = "";
            switch (position) {
                case 0:
                    title = appTitle[pos];
                    break;

                case 1:
                    title = "Favourite";
                    break;

            }
            return title;
        }


    }
}
