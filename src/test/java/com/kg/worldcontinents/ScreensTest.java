package com.kg.worldcontinents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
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

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String page(ContinentsDetailActivity detail) {
        return shadowOf((WebView) detail.findViewById(R.id.webView1)).getLastLoadData().data;
    }

    private static String map(MapActivity map) {
        ViewGroup view = (ViewGroup) map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        return ((TextView) view.getChildAt(0)).getText().toString();
    }

    @Test
    public void continentTileOpensItsPageAndEveryFourthTapShowsAnInterstitial() {
        ContinentsActivity continents = Ui.openFromDashboard("Continents", ContinentsActivity.class);
        continents.findViewById(R.id.linearAsia).performClick();
        assertEquals("CONTINENTS", Ui.prefs(continents).getString(Constant.KEY_FROM_ACTIVITY, ""));
        ContinentsDetailActivity asia = Ui.opened(continents, ContinentsDetailActivity.class);
        assertEquals("Asia", text(asia, R.id.txtTitle));
        assertTrue(page(asia).contains(asia.getString(R.string.asia_detail)));
        assertFalse(page(asia).contains("$REPLACE_THIS"));

        continents.findViewById(R.id.linearOceania).performClick();
        ContinentsDetailActivity oceania = Ui.opened(continents, ContinentsDetailActivity.class);
        assertEquals("Australia", text(oceania, R.id.txtTitle));
        assertTrue(page(oceania).contains(oceania.getString(R.string.australia_detail)));

        continents.findViewById(R.id.linearAfrica).performClick();
        assertEquals(0, Ui.interstitialsShown());
        continents.findViewById(R.id.linearEurope).performClick();
        assertEquals(1, Ui.interstitialsShown());
    }

    @Test
    public void continentPageOpensTheListOfThatContinentOnly() {
        Robolectric.setupActivity(DashboardActivity.class);
        ActivityController<ContinentsActivity> controller = Robolectric.buildActivity(ContinentsActivity.class).setup();
        controller.get().findViewById(R.id.linearAsia).performClick();
        ContinentsDetailActivity asia = Ui.opened(controller.get(), ContinentsDetailActivity.class);
        asia.findViewById(R.id.btnCountries).performClick();
        CountryListActivity list = Ui.opened(asia, CountryListActivity.class);
        assertEquals(8, list.mAdapter.getItemCount());
        for (CountryBean country : list.mAdapter.filteredData) {
            assertEquals("Asia", country.getContinentsName());
        }

        controller.pause().stop().restart().resume();
        assertEquals(43, Ui.openFromDashboard("Countries", CountryListActivity.class).mAdapter.getItemCount());
    }

    @Test
    public void countryListSearchesAndTapOpensTheTappedCountry() throws Exception {
        final CountryListActivity list = Ui.openFromDashboard("Countries", CountryListActivity.class);
        assertEquals(43, list.mAdapter.getItemCount());
        EditText search = list.searchView.findViewById(R.id.search_src_text);
        search.setText("zz");
        Ui.waitFor(() -> list.mAdapter.getItemCount() == 0);
        search.setText("united");
        Ui.waitFor(() -> list.mAdapter.getItemCount() == 2);

        Ui.tap(list.recyclerView, 1);
        assertEquals("United States", Ui.prefs(list).getString(Constant.KEY_COUNTRY_NAME, ""));
        Ui.opened(list, CountryDetailActivity.class);
        for (int tap = 2; tap < 8; tap++) {
            Ui.tap(list.recyclerView, 0);
        }
        assertEquals(0, Ui.interstitialsShown());
        Ui.tap(list.recyclerView, 0);
        assertEquals(1, Ui.interstitialsShown());
    }

    @Test
    public void countryDetailShowsTheStoredCountryAndStoresItsPlace() {
        CountryListActivity list = Ui.openFromDashboard("Countries", CountryListActivity.class);
        Ui.tap(list.recyclerView, 2);
        CountryDetailActivity kenya = Ui.opened(list, CountryDetailActivity.class);
        assertEquals("Kenyan shilling", text(kenya, R.id.txtCurrency));
        assertEquals(".ke", text(kenya, R.id.txtDomain));
        assertEquals("+254", text(kenya, R.id.txtPhoneCode));
        assertEquals("Swahili, English", text(kenya, R.id.txtLanguage));
        assertEquals("Africa", text(kenya, R.id.txtContinent));
        assertEquals("Nairobi", text(kenya, R.id.txtCapital));
        assertEquals("580,367 sq km", text(kenya, R.id.txtTerritory));
        ImageView flag = kenya.findViewById(R.id.imgCountry1);
        assertEquals(R.drawable.ke, shadowOf(flag.getDrawable()).getCreatedFromResId());
        SharedPreferences prefs = Ui.prefs(kenya);
        assertEquals("-0.0236", prefs.getString(Constant.KEY_LATITUDE, ""));
        assertEquals("37.9062", prefs.getString(Constant.KEY_LONGITUDE, ""));

        kenya.findViewById(R.id.btnMap).performClick();
        Ui.opened(kenya, MapActivity.class);
    }

    @Test
    public void mapMarksTheStoredPlaceAndNothingWhenBlank() {
        Ui.prefs(Ui.openFromDashboard("Countries", CountryListActivity.class)).edit()
                .putString(Constant.KEY_COUNTRY_NAME, "Japan").commit();
        CountryDetailActivity japan = Robolectric.setupActivity(CountryDetailActivity.class);
        japan.findViewById(R.id.btnMap).performClick();
        assertEquals("Marker at 36.2048, 138.2529\nCamera at 36.2048, 138.2529\n",
                map(Ui.opened(japan, MapActivity.class)));

        Ui.prefs(japan).edit().putString(Constant.KEY_LATITUDE, "").putString(Constant.KEY_LONGITUDE, "").commit();
        assertEquals("", map(Robolectric.setupActivity(MapActivity.class)));
    }
}
