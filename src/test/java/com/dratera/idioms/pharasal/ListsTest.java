/*
 * Robolectric tests of the reading screen's lists and stars. Each test opens ReadingActivity with
 * a "pos" extra and drains the main looper so the fragments fill their lists. Rows are then read
 * from a tab fragment's RecyclerView. Stars are toggled through each row's button and checked in
 * two places: the icon shown on screen, and IdiomManager reads of the database file.
 */
package com.dratera.idioms.pharasal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratera.idioms.pharasal.DBConnection.Constants;
import com.dratera.idioms.pharasal.DBConnection.IdiomManager;
import com.dratera.idioms.pharasal.activity.ReadingActivity;
import com.dratera.idioms.pharasal.model.MyItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tall-screen qualifier gives each RecyclerView room to lay out every row, because
 * getChildCount counts only attached views and a short screen would drop rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ListsTest {

    /**
     * Kept so that a test can recreate the same activity; open replaces both this and reading.
     */
    private ActivityController<ReadingActivity> controller;
    private ReadingActivity reading;

    /** Each test starts from the bundled database: the helper copies it again. */
    @Before
    public void freshDatabase() {
        // delete returns false when no file is there, which is harmless on a first run.
        new File(Constants.DATABASE_PATH + Constants.DATABSE_NAME).delete();
    }

    private void open(int pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadingActivity.class).putExtra("pos", pos);
        // setup takes the activity through create, start and resume and makes it visible, so the
        // tab fragments exist before idle runs their posted work.
        controller = Robolectric.buildActivity(ReadingActivity.class, intent).setup();
        reading = controller.get();
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper. Without it, work posted by the activity or
        // the adapters would not have run by the time the asserts read views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list(int tab) {
        // tab indexes the fragment manager's fragment list, so 0 is the first tab fragment added;
        // rv_list is looked up inside that fragment's view.
        return reading.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv_list);
    }

    /** Each row as "content|example", the example empty where it is hidden. */
    private List<String> rows(int tab) {
        RecyclerView list = list(tab);
        List<String> rows = new ArrayList<>();
        // Only attached children are read, so any row laid out off screen would be missing from
        // the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView example = list.getChildAt(i).findViewById(R.id.example);
            rows.add(text(list.getChildAt(i), R.id.idiom) + "|"
                    + (example.getVisibility() == View.VISIBLE ? example.getText() : ""));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * getCreatedFromResId gives the resource id the drawable came from, so it can be compared with
     * R.drawable.ic_rated or ic_rate.
     */
    private int icon(int tab, int row) {
        ImageView icon = list(tab).getChildAt(row).findViewById(R.id.button_rate_icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private int clickStar(int tab, int row) {
        // Idling after the click lets the toast, the database write and any list refresh run
        // before the icon is read again.
        list(tab).getChildAt(row).findViewById(R.id.button_rate).performClick();
        idle();
        return icon(tab, row);
    }

    @Test
    public void idiomsListShowsDefinitionAndExampleWhereThereIsOne() {
        open(0);
        assertEquals(Arrays.asList("Break the ice|Example: He told a joke to break the ice at the meeting.",
                "Piece of cake|Example: The driving test was a piece of cake.", "Hit the sack|",
                "Under the weather|Example: She stayed home because she was under the weather."), rows(0));
        // Row 2, "Hit the sack", has no example, yet its definition view still shows text.
        assertEquals("To go to bed.", text(list(0).getChildAt(2), R.id.define));
    }

    @Test
    public void proverbsListShowsMeaningWithoutExample() {
        open(1);
        assertEquals(Arrays.asList("Actions speak louder than words.|", "The early bird catches the worm.|",
                "Don't count your chickens before they hatch.|"), rows(0));
        assertEquals("Whoever starts early has the best chance of success.", text(list(0).getChildAt(1), R.id.define));
    }

    @Test
    public void phrasalVerbsListShowsOnlyType3() {
        open(2);
        assertEquals(Arrays.asList("Give up|", "Look after|", "Run out of|"), rows(0));
    }

    @Test
    public void slangsListShowsExample() {
        open(3);
        assertEquals(Arrays.asList("Chill out|Example: Chill out, we still have plenty of time.",
                "Bucks|Example: That jacket cost fifty bucks.",
                "Hang out|Example: We hang out at the mall after school."), rows(0));
    }

    @Test
    public void starIsSavedAndUnstarRemovesIt() {
        open(1);
        // Starring proverb row 1 must switch its icon to rated, and the favourite read with code 1
        // must then hold exactly that proverb.
        assertEquals(R.drawable.ic_rated, clickStar(0, 1));
        assertEquals("Added to Favorite.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("The early bird catches the worm."),
                contents(new IdiomManager(reading).getAllIdiom(1, true)));

        // Reopening builds a new activity over the same file, showing the star was stored in the
        // database and not only in the view.
        open(1);
        assertEquals(R.drawable.ic_rated, icon(0, 1));
        assertEquals(R.drawable.ic_rate, clickStar(0, 1));
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
        // After the unstar, the favourite read with code 1 is empty.
        assertEquals(0, new IdiomManager(reading).getAllIdiom(1, true).size());
    }

    @Test
    public void favouriteTabReloadsWhenShownAndDropsUnstarredRow() {
        open(0);
        clickStar(0, 0);
        clickStar(0, 3);
        ((ViewPager) reading.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Switching to tab 1 and idling makes the favourite tab reload, so it lists the two
        // starred idioms in list order: row 0, then row 3.
        idle();
        assertEquals(Arrays.asList("Break the ice|Example: He told a joke to break the ice at the meeting.",
                "Under the weather|Example: She stayed home because she was under the weather."), rows(1));

        // Unstarring from the favourite tab removes that row at once, leaving only "Under the
        // weather".
        clickStar(1, 0);
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Under the weather|Example: She stayed home because she was under the weather."),
                rows(1));
    }

    @Test
    public void tabsKeepTheirListAfterTheActivityIsRecreated() {
        open(1);
        clickStar(0, 2);
        // recreate destroys and rebuilds the activity. The field must take the new instance,
        // because the old views are gone.
        reading = controller.recreate().get();
        idle();
        // Tab 0 still shows all 3 proverbs, and tab 1 shows only the proverb starred before
        // recreation.
        assertEquals(3, rows(0).size());
        assertEquals(Arrays.asList("Don't count your chickens before they hatch.|"), rows(1));
    }

    private static List<String> contents(List<MyItem> items) {
        List<String> contents = new ArrayList<>();
        for (MyItem item : items) contents.add(item.getItemContent());
        return contents;
    }

    @Test
    public void managerReadsSlangsForAnyCodeAbove2() {
        // Code 7 returns the same three slangs that pos 3 shows, so any code above 2 reads the
        // slang list.
        List<MyItem> slangs = new IdiomManager(RuntimeEnvironment.getApplication()).getAllIdiom(7, false);
        assertEquals(Arrays.asList("Chill out", "Bucks", "Hang out"), contents(slangs));
        assertEquals("That jacket cost fifty bucks.", slangs.get(1).getItemExample());
    }

    @Test
    public void managerFavouritesFilterKeepsVerbsTypeAndWritesZeroBack() {
        IdiomManager manager = new IdiomManager(RuntimeEnvironment.getApplication());
        // Three rows are starred with 1 as the second argument. Reading favourites with code 2
        // then yields only "Look after", and with code 3 only "Hang out".
        manager.setFavoriteIdiom(4, 1, 2);
        manager.setFavoriteIdiom(2, 1, 2);
        manager.setFavoriteIdiom(3, 1, 3);
        assertEquals(Arrays.asList("Look after"), contents(manager.getAllIdiom(2, true)));
        assertEquals(Arrays.asList("Hang out"), contents(manager.getAllIdiom(3, true)));
        assertEquals(1, manager.getAllIdiom(3, true).get(0).isFavorite());
        // Writing 0 back clears the star, so the code 3 favourite read becomes empty.
        manager.setFavoriteIdiom(3, 0, 3);
        assertEquals(0, manager.getAllIdiom(3, true).size());
    }
}
