/*
 * End-to-end screen tests under Robolectric. Each test starts from the dashboard or a detail
 * screen, taps or types as a user would, and checks the next screen, the preferences it depends
 * on, the interstitial count, or the map's text. Screens pass their data through the app's
 * preferences file, so some tests read or write those keys directly to check what a screen stored
 * or to begin partway through a flow.
 */
package com.kg.worldcontinents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.kg.worldcontinents.Model.CountryBean;
import com.kg.worldcontinents.Util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static String page(ContinentsDetailActivity detail) {
        // Returns the HTML last passed to the WebView's loadData, as recorded by Robolectric's
        // shadow.
        return shadowOf((WebView) detail.findViewById(R.id.webView1)).getLastLoadData().data;
    }

    private static String map(MapActivity map) {
        // Reads the text in the map fragment's first child: the tests expect one "Marker at" line
        // and one "Camera at" line for a placed point, or an empty string when none was placed.
        ViewGroup view = (ViewGroup) map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        return ((TextView) view.getChildAt(0)).getText().toString();
    }

    @Test
    public void continentTileOpensItsPageAndEveryFourthTapShowsAnInterstitial() {
        ContinentsActivity continents = Ui.openFromDashboard("Continents", ContinentsActivity.class);
        continents.findViewById(R.id.linearAsia).performClick();
        // The tile stores "CONTINENTS" under KEY_FROM_ACTIVITY before it opens the detail page.
        assertEquals("CONTINENTS", Ui.prefs(continents).getString(Constant.KEY_FROM_ACTIVITY, ""));
        ContinentsDetailActivity asia = Ui.opened(continents, ContinentsDetailActivity.class);
        assertEquals("Asia", Ui.text(asia, R.id.txtTitle));
        assertTrue(page(asia).contains(asia.getString(R.string.asia_detail)));
        // The "$REPLACE_THIS" placeholder must be gone from the loaded page, leaving the Asia text
        // in its place.
        assertFalse(page(asia).contains("$REPLACE_THIS"));

        continents.findViewById(R.id.linearOceania).performClick();
        ContinentsDetailActivity oceania = Ui.opened(continents, ContinentsDetailActivity.class);
        // The Oceania tile is titled Australia and shows the Australia text.
        assertEquals("Australia", Ui.text(oceania, R.id.txtTitle));
        assertTrue(page(oceania).contains(oceania.getString(R.string.australia_detail)));

        continents.findViewById(R.id.linearAfrica).performClick();
        // Three tile taps show no interstitial; the fourth, Europe, shows the first one.
        assertEquals(0, Ui.interstitialsShown());
        continents.findViewById(R.id.linearEurope).performClick();
        assertEquals(1, Ui.interstitialsShown());
    }

    @Test
    public void continentPageOpensTheListOfThatContinentOnly() {
        // Starting the dashboard first copies the database that the list screen queries.
        Robolectric.setupActivity(DashboardActivity.class);
        ActivityController<ContinentsActivity> controller = Robolectric.buildActivity(ContinentsActivity.class).setup();
        controller.get().findViewById(R.id.linearAsia).performClick();
        ContinentsDetailActivity asia = Ui.opened(controller.get(), ContinentsDetailActivity.class);
        asia.findViewById(R.id.btnCountries).performClick();
        CountryListActivity list = Ui.opened(asia, CountryListActivity.class);
        // Asia's list holds 8 countries, and each one is checked to be in Asia.
        assertEquals(8, list.mAdapter.getItemCount());
        for (CountryBean country : list.mAdapter.filteredData) {
            assertEquals("Asia", country.getContinentsName());
        }

        // Brings ContinentsActivity back to the front; after that the dashboard's Countries entry
        // lists all 43 again, so the earlier continent choice does not carry over.
        controller.pause().stop().restart().resume();
        assertEquals(43, Ui.openFromDashboard("Countries", CountryListActivity.class).mAdapter.getItemCount());
    }

    @Test
    public void countryListSearchesAndTapOpensTheTappedCountry() throws Exception {
        final CountryListActivity list = Ui.openFromDashboard("Countries", CountryListActivity.class);
        assertEquals(43, list.mAdapter.getItemCount());
        // Typing into the SearchView's own text field drives onQueryTextChange just as a user's
        // typing would.
        EditText search = list.searchView.findViewById(R.id.search_src_text);
        search.setText("zz");
        Ui.waitFor(() -> list.mAdapter.getItemCount() == 0);
        search.setText("united");
        // "united" leaves 2 matches, and position 1 of the filtered list is United States.
        Ui.waitFor(() -> list.mAdapter.getItemCount() == 2);

        Ui.tap(list.recyclerView, 1);
        // The stored name is the tapped row's name in the filtered list, not its name in the full
        // list.
        assertEquals("United States", Ui.prefs(list).getString(Constant.KEY_COUNTRY_NAME, ""));
        Ui.opened(list, CountryDetailActivity.class);
        // Counting the first tap, this loop makes taps 2 to 7; none of them shows an interstitial,
        // and the eighth tap does.
        for (int tap = 2; tap < 8; tap++) {
            Ui.tap(list.recyclerView, 0);
        }
        assertEquals(0, Ui.interstitialsShown());
        Ui.tap(list.recyclerView, 0);
        assertEquals(1, Ui.interstitialsShown());
    }

    @Test
    public void flagGridShowsEveryFlagSearchesAndTapOpensTheCountryInTheCell() throws Exception {
        final CountryFlagActivity flags = Ui.openFromDashboard("Flags", CountryFlagActivity.class);
        assertEquals("Flags", Ui.text(flags, R.id.txtTitle));
        final GridView grid = flags.findViewById(R.id.grid);
        // All 43 countries appear, and the first cell is Egypt with the eg drawable.
        assertEquals(43, grid.getCount());
        assertEquals("Egypt", Ui.text(grid.getChildAt(0), R.id.grid_text));
        ImageView flag = grid.getChildAt(0).findViewById(R.id.grid_image);
        assertEquals(R.drawable.eg, shadowOf(flag.getDrawable()).getCreatedFromResId());

        ((EditText) flags.searchView.findViewById(R.id.search_src_text)).setText("new");
        // "new" leaves two cells; clicking the second must open Papua New Guinea, whose capital
        // shows as Port Moresby.
        Ui.waitFor(() -> grid.getCount() == 2);
        assertEquals("Papua New Guinea", Ui.text(grid.getChildAt(1), R.id.grid_text));
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertEquals("Port Moresby", Ui.text(Ui.opened(flags, CountryDetailActivity.class), R.id.txtCapital));
    }

    @Test
    public void countryDetailShowsTheStoredCountryAndStoresItsPlace() {
        CountryListActivity list = Ui.openFromDashboard("Countries", CountryListActivity.class);
        // Position 2 of the unfiltered list is Kenya.
        Ui.tap(list.recyclerView, 2);
        CountryDetailActivity kenya = Ui.opened(list, CountryDetailActivity.class);
        assertEquals("Kenyan shilling", Ui.text(kenya, R.id.txtCurrency));
        assertEquals(".ke", Ui.text(kenya, R.id.txtDomain));
        assertEquals("+254", Ui.text(kenya, R.id.txtPhoneCode));
        assertEquals("Swahili, English", Ui.text(kenya, R.id.txtLanguage));
        assertEquals("Africa", Ui.text(kenya, R.id.txtContinent));
        assertEquals("Nairobi", Ui.text(kenya, R.id.txtCapital));
        assertEquals("580,367 sq km", Ui.text(kenya, R.id.txtTerritory));
        ImageView flag = kenya.findViewById(R.id.imgCountry1);
        assertEquals(R.drawable.ke, shadowOf(flag.getDrawable()).getCreatedFromResId());
        // Opening the detail page stores the country's coordinates as the database strings, where
        // MapActivity later reads them.
        SharedPreferences prefs = Ui.prefs(kenya);
        assertEquals("-0.0236", prefs.getString(Constant.KEY_LATITUDE, ""));
        assertEquals("37.9062", prefs.getString(Constant.KEY_LONGITUDE, ""));

        kenya.findViewById(R.id.btnMap).performClick();
        Ui.opened(kenya, MapActivity.class);
    }

    @Test
    public void factsEntriesListTheirCategoryByRankAndTapOpensTheMap() {
        // Each row holds the dashboard entry name, the expected row count, the first row's name
        // and its detail line.
        String[][] entries = {
                {"Mountains", "5", "Mount Everest", "Height : 8848 mts"},
                {"Oceans", "5", "Pacific Ocean", "Area : 165250000 Sq. kms"},
                {"Rivers", "5", "Nile", "Length : 6650 kms"},
                {"Seas", "5", "Philippine Sea", "Area : 5695000 Sq. kms"},
                {"Wonders", "7", "Great Wall of China", "Year : 700 BC"}};
        OtherActivity facts = null;
        for (String[] entry : entries) {
            facts = Ui.openFromDashboard(entry[0], OtherActivity.class);
            assertEquals(entry[0], Ui.text(facts, R.id.txtTitle));
            ListView list = facts.findViewById(R.id.recycler_view);
            assertEquals(Integer.parseInt(entry[1]), list.getCount());
            assertEquals(entry[2], Ui.text(list.getChildAt(0), R.id.txtCountry));
            assertEquals(entry[3], Ui.text(list.getChildAt(0), R.id.txtContinent));
            // Every laid-out row is checked, and at least three must be laid out.
            assertTrue(list.getChildCount() >= 3);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                ImageView image = row.findViewById(R.id.imgCountry);
                // Wonders rows show images w1, w2 and so on by position; the other categories show
                // their rank, starting at 1, beside the fact_marker image.
                if (entry[0].equals("Wonders")) {
                    assertEquals(facts.getResources().getIdentifier("w" + (i + 1), "drawable", facts.getPackageName()),
                            shadowOf(image.getDrawable()).getCreatedFromResId());
                } else {
                    assertEquals(String.valueOf(i + 1), Ui.text(row, R.id.txtRank));
                    assertEquals(R.drawable.fact_marker, shadowOf(image.getDrawable()).getCreatedFromResId());
                }
            }
        }

        // facts now holds the Wonders screen, the last one in the loop; its second row opens the
        // map at that wonder's stored coordinates.
        Ui.tap((ViewGroup) facts.findViewById(R.id.recycler_view), 1);
        assertEquals("Marker at 30.3285, 35.4444\nCamera at 30.3285, 35.4444\n", map(Ui.opened(facts, MapActivity.class)));
    }

    @Test
    public void mapMarksTheStoredPlaceAndNothingWhenBlank() {
        // Storing Japan as the chosen country lets CountryDetailActivity start directly, without a
        // tap in the list.
        Ui.prefs(Ui.openFromDashboard("Countries", CountryListActivity.class)).edit()
                .putString(Constant.KEY_COUNTRY_NAME, "Japan").commit();
        CountryDetailActivity japan = Robolectric.setupActivity(CountryDetailActivity.class);
        japan.findViewById(R.id.btnMap).performClick();
        assertEquals("Marker at 36.2048, 138.2529\nCamera at 36.2048, 138.2529\n",
                map(Ui.opened(japan, MapActivity.class)));

        // Blank coordinates make MapActivity's parsing fail, so its map text stays empty: no
        // marker and no camera move.
        Ui.prefs(japan).edit().putString(Constant.KEY_LATITUDE, "").putString(Constant.KEY_LONGITUDE, "").commit();
        assertEquals("", map(Robolectric.setupActivity(MapActivity.class)));
    }
}
