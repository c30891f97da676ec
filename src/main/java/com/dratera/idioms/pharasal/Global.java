package com.dratera.idioms.pharasal;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratera.idioms.pharasal.Ads.PreLoadIntersitial;

/**
 * Application subclass that holds process-wide statics: the interstitial preloader, the shared
 * font and a handle to itself.
 */
public class Global extends Application {

    public static Global me;
    public static PreLoadIntersitial mPreLoadIntersitial;
    public static Typeface customFont;

    @Override
    public void onCreate() {
        super.onCreate();
        // The preloader is built before me is assigned, so me is still null while its constructor
        // runs.
        mPreLoadIntersitial = new PreLoadIntersitial(this);
        me=this;
        customFont = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");

    }

    /**
     * The first argument is stored as the VALUE parameter; the second is the event name given to
     * logEvent. Needs me, so call only after onCreate.
     */
    public static void firebaseanalytics(String eventname, String logevent) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(me);
        Bundle bundleliked = new Bundle();
        bundleliked.putString(FirebaseAnalytics.Param.VALUE, eventname);
        mFirebaseAnalytics.logEvent(logevent, bundleliked);
    }
}
