/*
 * Shows the details of the country chosen in CountryListActivity, plus a banner ad. On each
 * onStart it reads KEY_COUNTRY_NAME from shared preferences, looks the country up through
 * DataBaseHelper with "BY_COUNTRY", and fills the text fields and flag from the first result. It
 * also stores that country's latitude and longitude in preferences. The map button opens
 * MapActivity.
 */
package com.kg.worldcontinents;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.kg.worldcontinents.Model.CountryBean;
import com.kg.worldcontinents.Util.Constant;
import com.kg.worldcontinents.handler.DataBaseHelper;

import java.util.ArrayList;
import java.util.List;

public class CountryDetailActivity extends AppCompatActivity {
    FloatingActionButton btnMap;
    TextView txtDomain, txtCurrency, txtPhoneCode, txtLanguage, txtContinent, txtCapital, txtTerritory;
    ImageView imgCountry;
    SharedPreferences preferences = null;
    Toolbar toolbar = null;
    TextView txtTitle = null;
    Context context;
    CountryBean countryBean = null;
    List<CountryBean> aryCountry = new ArrayList<CountryBean>();
    DataBaseHelper dbHelper;

    AdRequest adRequest;

    private com.google.android.gms.ads.AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_detail);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);

        // The activity itself is kept as the context used to resolve the flag drawable.
        context = this;
        imgCountry = (ImageView) findViewById(R.id.imgCountry1);
        txtDomain = (TextView) findViewById(R.id.txtDomain);
        txtCurrency = (TextView) findViewById(R.id.txtCurrency);
        txtPhoneCode = (TextView) findViewById(R.id.txtPhoneCode);
        txtLanguage = (TextView) findViewById(R.id.txtLanguage);
        txtContinent = (TextView) findViewById(R.id.txtContinent);
        txtCapital = (TextView) findViewById(R.id.txtCapital);
        txtTerritory = (TextView) findViewById(R.id.txtTerritory);
        btnMap = (FloatingActionButton) findViewById(R.id.btnMap);

        btnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MapActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * All loading happens in onStart, so the fields are rebuilt each time the screen becomes
     * visible again, for example when coming back from the map.
     */
    @Override
    protected void onStart() {
        super.onStart();
        preferences = getSharedPreferences(Constant.PREF_NAME, MODE_PRIVATE);
        dbHelper = new DataBaseHelper(this);
        txtTitle.setText(preferences.getString(Constant.KEY_COUNTRY_NAME, ""));

        SharedPreferences.Editor editor = preferences.edit();
        // Coordinates are blanked first, so if binding fails before they are written below, no
        // earlier country's coordinates stay behind.
        editor.putString(Constant.KEY_LATITUDE, "");
        editor.putString(Constant.KEY_LONGITUDE, "");
        editor.commit();

        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);

        if (DashboardActivity.isProd) {
            adRequest = new AdRequest.Builder()
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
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

        aryCountry.clear();
        // Looks up the English country name stored by the list screen; only the first row returned
        // is used.
        aryCountry = dbHelper.getCountry(new String[]{preferences.getString(Constant.KEY_COUNTRY_NAME, "")}, "BY_COUNTRY");
        countryBean = aryCountry.get(0);
        try {
            txtCurrency.setText(countryBean.getCurrency());
            txtDomain.setText(countryBean.getDomain());
            // The dialing code gets a leading plus sign, for example "33" is shown as "+33".
            txtPhoneCode.setText("+" + countryBean.getDialingCode());
            txtLanguage.setText(countryBean.getLanguage());
            txtContinent.setText(countryBean.getContinentsName());
            txtCapital.setText(countryBean.getCapital());
            txtTerritory.setText(countryBean.getTerritory());

            // The same editor is reused, and this second commit overwrites the blanks written
            // above with this country's coordinates.
            editor.putString(Constant.KEY_LATITUDE, countryBean.getLatitude());
            editor.putString(Constant.KEY_LONGITUDE, countryBean.getLongitude());
            editor.commit();

            // Flag drawables are named after the lowercased two-letter ISO code; for example "FR"
            // resolves "@drawable/fr".
            String uri = "@drawable/" + countryBean.getIso2().toLowerCase();
            Log.d("uri", "uri in detail : " + uri);

            // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then
            // throws Resources.NotFoundException, which is caught below and leaves the image
            // unset.
            int imageResource = context.getResources().getIdentifier(uri, null, context.getPackageName());
            Drawable res = context.getResources().getDrawable(imageResource);
            imgCountry.setImageDrawable(res);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow finishes the screen, the same as Back.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
