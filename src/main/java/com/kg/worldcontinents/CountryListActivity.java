/*
 * Lists countries in a RecyclerView and opens CountryDetailActivity for the tapped one. When
 * KEY_FROM_ACTIVITY is "CONTINENTS" it lists only that continent's countries, otherwise all of
 * them. A toolbar SearchView filters the rows live through the adapter's filter. Tapping a row
 * stores the country's English name in shared preferences before opening the detail screen.
 * onStart sets up a banner ad and a new interstitial, and every eighth tap, counted in
 * preferences, loads an interstitial that is shown once it has loaded.
 */
package com.kg.worldcontinents;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.kg.worldcontinents.Interfaces.ClickListener;
import com.kg.worldcontinents.Interfaces.RecyclerTouchListener;
import com.kg.worldcontinents.Model.CountryBean;
import com.kg.worldcontinents.Util.Constant;
import com.kg.worldcontinents.adapter.CountryAdapter;
import com.kg.worldcontinents.handler.DataBaseHelper;

import java.util.ArrayList;
import java.util.List;

public class CountryListActivity extends AppCompatActivity {
    SharedPreferences preferences = null;
    CountryBean countryBean = null;
    List<CountryBean> aryCountry = new ArrayList<CountryBean>();
    Toolbar toolbar = null;
    TextView txtTitle = null;
    RecyclerView recyclerView = null;
    Context context = null;
    CountryAdapter mAdapter = null;
    int position = 0;
    DataBaseHelper dbHelper;
    AdRequest adRequest;
    private com.google.android.gms.ads.AdView mAdView;
    private InterstitialAd mInterstitialAd;
    int addCount = 0;
    AdRequest adRequestInter;
    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_list);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
        context = getApplicationContext();
        preferences = getSharedPreferences(Constant.PREF_NAME, MODE_PRIVATE);
        dbHelper = new DataBaseHelper(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        final LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null here; the real adapter is attached by getSiteData at the end of
        // onCreate.
        recyclerView.setAdapter(mAdapter);
        // The touch listener reports the adapter position of the tapped row; long presses do
        // nothing.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // displayAdd runs before navigation, so the interstitial, once loaded, can appear
                // over the detail screen.
                displayAdd();
                try {
                    // Hides the keyboard in case the search field has focus; any failure here is
                    // only logged so the navigation below still happens.
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The row is taken from filteredData rather than aryCountry because positions
                // refer to the rows currently shown; with a search active, position 0 is the first
                // match, not the first country overall.
                countryBean = mAdapter.filteredData.get(position);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(Constant.KEY_COUNTRY_NAME, countryBean.getCountryEnglish());
                editor.commit();
                Intent intent = new Intent(CountryListActivity.this,

                        CountryDetailActivity.class
                );
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        txtTitle.setText("Country List");

        SharedPreferences.Editor editor = preferences.edit();
        // The selected country key is cleared on creation and set again on each tap, so the detail
        // screen only ever reads a name chosen here.
        editor.putString(Constant.KEY_COUNTRY_NAME, "");
        editor.commit();

        // Runs last because it needs preferences, dbHelper and recyclerView, all assigned above.
        getSiteData();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_country, menu);

        // Retrieve the SearchView from the menu
        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) myActionMenuItem.getActionView();


        // search_src_text is the id of the SearchView's own query field, reached so that its hint
        // and colours can be set for the toolbar.
        EditText et = (EditText) searchView.findViewById(R.id.search_src_text);
        et.setHint("Enter Country");
        et.setHintTextColor(Color.LTGRAY);
        et.setTextColor(Color.WHITE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Submitting iconifies and collapses the search view; returning false leaves the
                // rest of the handling to the SearchView.
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                }
                myActionMenuItem.collapseActionView();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change in the query text re-runs the adapter's filter, which rebuilds
                // filteredData, the list that taps index into.
                mAdapter.getFilter().filter(newText);
                return false;
            }
        });

        return true;
    }

    /**
     * Picks the query from the origin marker: "BY_CONTINENTS" with the stored continent name when
     * it is "CONTINENTS", otherwise "ALL" with no arguments. A new adapter is built around the
     * result on every call.
     */
    public void getSiteData() {
        aryCountry.clear();
        if (preferences.getString(Constant.KEY_FROM_ACTIVITY, "").equals("CONTINENTS")) {
            aryCountry = dbHelper.getCountry(new String[]{preferences.getString(Constant.KEY_CONTINENT_NAME, "")}, "BY_CONTINENTS");
        } else {
            aryCountry = dbHelper.getCountry(null, "ALL");
        }
        mAdapter = new CountryAdapter(aryCountry, getApplicationContext());
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();

        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);

        // Outside production both requests register test devices with the ads library, so those
        // devices receive test ads.
        if (DashboardActivity.isProd) {
            adRequest = new AdRequest.Builder()
                    .build();
            adRequestInter = new AdRequest.Builder()
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .addTestDevice(getResources().getString(R.string.test_add_id))
                    .build();
            adRequestInter = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .addTestDevice(getResources().getString(R.string.test_add_id))
                    .build();
        }

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
        });
        mAdView.loadAd(adRequest);
        // A fresh interstitial is created on every onStart with this screen's ad unit, and it is
        // loaded only by displayAdd.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.country_list_interstitial_add_id));
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this screen.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity's own pause handling and resumed only after it.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Uses its own counter key, separate from the continents screen; for example, a stored 15
     * becomes 16, and 16 % 8 == 0 triggers a load, while 17 through 23 do not.
     */
    public void displayAdd() {
        SharedPreferences.Editor editor = preferences.edit();
        addCount = preferences.getInt(Constant.KEY_COUNTRY_INTERSTITIAL_ADD_COUNT, 0);
        addCount = addCount + 1;
        editor.putInt(Constant.KEY_COUNTRY_INTERSTITIAL_ADD_COUNT, addCount);
        editor.commit();
        if (addCount % 8 == 0) {
            mInterstitialAd.loadAd(adRequestInter);
            // The ad is shown from the load callback because loading is asynchronous.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }

            });
        }
    }

    private void showInterstitial() {
        // show() is guarded so it is only called on an ad that has finished loading.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
