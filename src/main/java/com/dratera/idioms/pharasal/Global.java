/*
 * Application subclass that runs once per process. It publishes itself, a preloaded interstitial
 * holder and a shared Roboto Light typeface through static fields that the activities and
 * Constants read. firebaseanalytics logs events through the same static instance.
 */
package com.dratera.idioms.pharasal;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratera.idioms.pharasal.Ads.PreLoadIntersitial;

public class Global extends Application {

    /**
     * Null until onCreate runs; Constants and firebaseanalytics both depend on it being set.
     */
    public static Global me;
    public static PreLoadIntersitial mPreLoadIntersitial;
    public static Typeface customFont;

    @Override
    public void onCreate() {
        super.onCreate();
        mPreLoadIntersitial = new PreLoadIntersitial(this);
        me=this;
        // Loaded once from the app's assets and shared through this static field.
        customFont = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");

    }

    /**
     * Logs the event eventName with value as its VALUE parameter. Needs me, so call only after
     * onCreate.
     */
    public static void firebaseanalytics(String value, String eventName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(me);
        Bundle params = new Bundle();
        // The value goes under Firebase's standard VALUE parameter key.
        params.putString(FirebaseAnalytics.Param.VALUE, value);
        mFirebaseAnalytics.logEvent(eventName, params);
    }
}
