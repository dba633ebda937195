/*
 * Shows seven continent tiles, and tapping one writes the chosen continent name and the origin
 * marker "CONTINENTS" to shared preferences, then opens ContinentsDetailActivity, which reads
 * those keys back. Each onStart clears both keys, builds the banner and interstitial ad requests,
 * loads the banner and creates a new interstitial. Every tap first goes through displayAdd, which
 * bumps a counter kept in preferences and, on every fourth tap, loads an interstitial that is
 * shown once it has loaded. onStart must run before any tap, since displayAdd uses the
 * interstitial and request built there.
 */
package com.kg.worldcontinents;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.kg.worldcontinents.Model.CountryBean;
import com.kg.worldcontinents.Util.Constant;
import com.kg.worldcontinents.handler.DataBaseHelper;

import java.util.ArrayList;
import java.util.List;

public class ContinentsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The seven tiles; onClick tells which one was tapped by comparing the clicked view against
     * these fields by reference.
     */
    LinearLayout linearAfrica, linearAsia, linearEurope, linearOceania, linearNorthAmerica, linearSouthAmerica, linearAntarctica;
    CountryBean countryBean = null;
    SharedPreferences preferences = null;
    Toolbar toolbar = null;
    TextView txtTitle = null;
    Context context = null;
    List<CountryBean> aryCountry = new ArrayList<CountryBean>();
    DataBaseHelper dbHelper;
    AdRequest adRequest;
    private com.google.android.gms.ads.AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Working copy of the tap counter, reloaded from preferences on every tap so the count carries
     * over between instances of this screen and between launches.
     */
    int addCount = 0;
    AdRequest adRequestInter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continents);

        toolbar=(Toolbar)findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        txtTitle=(TextView)toolbar.findViewById(R.id.txtTitle);

        context = getApplicationContext();

        // The same preference file is read by ContinentsDetailActivity and CountryListActivity, so
        // the key names in Constant are shared between all three screens.
        preferences = getSharedPreferences(Constant.PREF_NAME, MODE_PRIVATE);
        linearAfrica = (LinearLayout) findViewById(R.id.linearAfrica);
        linearAsia = (LinearLayout) findViewById(R.id.linearAsia);
        linearEurope = (LinearLayout) findViewById(R.id.linearEurope);
        linearOceania = (LinearLayout) findViewById(R.id.linearOceania);
        linearNorthAmerica = (LinearLayout) findViewById(R.id.linearNorthAmerica);
        linearSouthAmerica = (LinearLayout) findViewById(R.id.linearSouthAmerica);
        linearAntarctica = (LinearLayout) findViewById(R.id.linearAntarctica);

        linearAfrica.setOnClickListener(this);
        linearAsia.setOnClickListener(this);
        linearEurope.setOnClickListener(this);
        linearOceania.setOnClickListener(this);
        linearNorthAmerica.setOnClickListener(this);
        linearSouthAmerica.setOnClickListener(this);
        linearAntarctica.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One editor collects the origin marker and the continent name, and a single commit writes
        // them together before the next screen starts.
        SharedPreferences.Editor editor = preferences.edit();
        displayAdd();
        // CountryListActivity.getSiteData checks for exactly this value to list only the chosen
        // continent's countries instead of all of them.
        editor.putString(Constant.KEY_FROM_ACTIVITY, "CONTINENTS");
        if (view == linearAfrica) {
            editor.putString(Constant.KEY_CONTINENT_NAME, "Africa");

        } else if (view == linearAsia) {
            editor.putString(Constant.KEY_CONTINENT_NAME, "Asia");

        } else if (view == linearEurope) {
            editor.putString(Constant.KEY_CONTINENT_NAME, "Europe");

        } else if (view == linearOceania) {
            // The Oceania tile stores "Australia", which is the string ContinentsDetailActivity
            // compares against and the name CountryListActivity passes to the BY_CONTINENTS
            // lookup, so all of them must change together.
            editor.putString(Constant.KEY_CONTINENT_NAME, "Australia");

        } else if (view == linearNorthAmerica) {
            editor.putString(Constant.KEY_CONTINENT_NAME, "North America");

        } else if (view == linearSouthAmerica) {
            editor.putString(Constant.KEY_CONTINENT_NAME, "South America");

        } else if (view == linearAntarctica) {
            editor.putString(Constant.KEY_CONTINENT_NAME, "Antarctica");

        }
        // commit() writes synchronously, so the values are stored before the detail screen reads
        // them in its onCreate.
        editor.commit();
        Intent intent = new Intent(ContinentsActivity.this, ContinentsDetailActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        txtTitle.setText("Continents");
        SharedPreferences.Editor editor = preferences.edit();
        // Clearing both keys each time this screen becomes visible means a continent picked
        // earlier is not carried into a later visit to the country list from elsewhere.
        editor.putString(Constant.KEY_CONTINENT_NAME, "");
        editor.putString(Constant.KEY_FROM_ACTIVITY, "");
        editor.commit();

        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        // Only the choice of request differs here: outside production both requests register test
        // devices with the ads library, so those devices receive test ads.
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

        // A fresh interstitial is created on every onStart with this screen's ad unit, and it
        // stays unloaded until displayAdd asks for one.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.continents_list_interstitial_add_id));

    }


    @Override
    public void onBackPressed(){
        // Back simply finishes this screen, with no extra navigation.
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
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
        // The banner is paused before the activity's own pause handling and resumed only after it,
        // matching the ads library lifecycle calls.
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
     * Reads the stored count, adds one and saves it back; for example, a stored 7 becomes 8, and 8
     * % 4 == 0 triggers a load, while 9, 10 and 11 do not.
     */
    public void displayAdd(){
        SharedPreferences.Editor editor=preferences.edit();
        addCount=preferences.getInt(Constant.KEY_CONTINENTS_INTERSTITIAL_ADD_COUNT,0);
        addCount=addCount+1;
        editor.putInt(Constant.KEY_CONTINENTS_INTERSTITIAL_ADD_COUNT,addCount);
        editor.commit();
        if(addCount%4==0){
            mInterstitialAd.loadAd(adRequestInter);

            // The ad is shown from the load callback rather than right after loadAd, because
            // loading is asynchronous.
            mInterstitialAd.setAdListener(new AdListener(){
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
