/*
 * Robolectric tests of navigation from IndexActivity. Each test sets up a fresh main screen and
 * clicks a button. Robolectric records the resulting intent instead of starting the target, and
 * the target activity is built from that intent only when its contents must be checked. The rate
 * dialog is reached through ShadowAlertDialog, and its buttons are clicked with the looper drained
 * so their handlers and dismissals run.
 */
package com.dratera.idioms.pharasal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.dratera.idioms.pharasal.activity.AboutUS;
import com.dratera.idioms.pharasal.activity.IndexActivity;
import com.dratera.idioms.pharasal.activity.ReadingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private IndexActivity index;

    @Before
    public void openMainScreen() {
        index = Robolectric.setupActivity(IndexActivity.class);
    }

    /**
     * getNextStartedActivity removes the recorded intent from the queue, so each click's intent
     * can be read only once, and it is null when nothing was started.
     */
    private Intent click(int buttonId) {
        index.findViewById(buttonId).performClick();
        return shadowOf(index).getNextStartedActivity();
    }

    @Test
    public void listButtonsOpenReadingScreenWithTitleAndTabs() {
        int[] buttons = {R.id.btnIdioms, R.id.btnProverbs, R.id.btnPhrasal, R.id.btnSlang};
        String[] titles = {"Idioms", "Proverbs", "Phrasal Verbs", "American Slangs"};
        // The "pos" extra must equal the button's index. The reading screen built from each intent
        // shows the matching title both in its header and as its first tab label.
        for (int pos = 0; pos < buttons.length; pos++) {
            Intent intent = click(buttons[pos]);
            assertEquals(ReadingActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(pos, intent.getIntExtra("pos", -1));
            ReadingActivity reading = Robolectric.buildActivity(ReadingActivity.class, intent).setup().get();
            assertEquals(titles[pos], ((TextView) reading.findViewById(R.id.title)).getText().toString());
            TabLayout tabs = reading.findViewById(R.id.tabLayout);
            // Every list screen has exactly two tabs: the list itself, then "Favourite".
            assertEquals(2, tabs.getTabCount());
            assertEquals(titles[pos], tabs.getTabAt(0).getText().toString());
            assertEquals("Favourite", tabs.getTabAt(1).getText().toString());
        }
    }

    @Test
    public void rateUsShowsRateDialogWhoseRateNowOpensStore() {
        index.findViewById(R.id.btnRate).performClick();
        // getLatestAlertDialog returns the most recently created dialog, so the rate button must
        // have built one for the asserts that follow.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(index.getString(R.string.rate_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(index.getString(R.string.rate_dialog_ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(index.getString(R.string.rate_dialog_cancel), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals(index.getString(R.string.rate_dialog_no), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the click handler start the store intent and dismiss the dialog before both
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(index).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the end of the store link is checked, and it must carry this app's own package
        // name.
        assertTrue(store.getDataString().endsWith("id=" + index.getPackageName()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateDialogLaterAndNoThanksClose() {
        // The neutral and negative buttons must both close the dialog without starting anything,
        // which is why the next started activity must be null.
        for (int button : new int[]{DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
            index.findViewById(R.id.btnRate).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertEquals(null, shadowOf(index).getNextStartedActivity());
        }
    }

    @Test
    public void moreAppsOpensDeveloperPage() {
        Intent intent = click(R.id.btnMoreApps);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The developer page link is compared as exact text, so any change to it in the app must
        // be made here too.
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", intent.getDataString());
    }

    @Test
    public void aboutOpensWithTitleAndUpGoesBack() {
        Intent intent = click(R.id.btnAbout);
        AboutUS about = Robolectric.buildActivity(AboutUS.class, intent).setup().get();
        assertEquals("About Us", ((Toolbar) about.findViewById(R.id.toolbar_top)).getTitle().toString());
        assertUpFinishes(about);
    }

    @Test
    public void readingUpGoesBack() {
        assertUpFinishes(Robolectric.buildActivity(ReadingActivity.class, click(R.id.btnIdioms)).setup().get());
    }

    private static void assertUpFinishes(Activity activity) {
        // clickMenuItem with android.R.id.home acts as the toolbar's Up arrow. It returns true
        // only when the activity handled the item, and handling it must call finish.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
