/*
 * Shows a description of the continent chosen on the continents screen. The continent name is read
 * from shared preferences for the toolbar title and for the lookup. The HTML template asset is
 * read into one string, its $REPLACE_THIS placeholder is swapped for the matching string resource,
 * and the page is rendered in a WebView. A floating button opens CountryListActivity, which reads
 * the same preference keys to decide which countries to list.
 */
package com.kg.worldcontinents;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kg.worldcontinents.Util.Constant;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ContinentsDetailActivity extends AppCompatActivity {
    private WebView webView;
    SharedPreferences preferences = null;
    Toolbar toolbar = null;
    TextView txtTitle = null;
    /**
     * Holds the template text, filled once in onCreate and then copied into a String for
     * substitution.
     */
    StringBuilder buf = new StringBuilder();
    ProgressBar progressBar;
    FloatingActionButton btnCountries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continents_detail);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);

        webView = (WebView) findViewById(R.id.webView1);

        preferences = getSharedPreferences(Constant.PREF_NAME, MODE_PRIVATE);
        // An empty title shows when no continent key is set, for example after
        // ContinentsActivity's onStart has cleared it.
        txtTitle.setText(preferences.getString(Constant.KEY_CONTINENT_NAME, ""));


        try {
            InputStream in = getAssets().open("ContinentsDetail.html");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String str;
            // readLine drops the line breaks, so the template lines are joined with no separator.
            while ((str = reader.readLine()) != null) {
                buf.append(str);
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sb = new String(buf);
        // A name matching none of the seven branches, including an empty one, leaves the
        // placeholder text in the page unchanged.
        if (preferences.getString(Constant.KEY_CONTINENT_NAME, "").equals("Africa")) {
            sb = sb.replace("$REPLACE_THIS", getString(R.string.africa_detail));

        } else if (preferences.getString(Constant.KEY_CONTINENT_NAME, "").equals("Asia")) {

            sb = sb.replace("$REPLACE_THIS", getString(R.string.asia_detail));

        } else if (preferences.getString(Constant.KEY_CONTINENT_NAME, "").equals("Europe")) {
            sb = sb.replace("$REPLACE_THIS", getString(R.string.europe_detail));

        } else if (preferences.getString(Constant.KEY_CONTINENT_NAME, "").equals("Australia")) {
            sb = sb.replace("$REPLACE_THIS", getString(R.string.australia_detail));

        } else if (preferences.getString(Constant.KEY_CONTINENT_NAME, "").equals("North America")) {
            sb = sb.replace("$REPLACE_THIS", getString(R.string.north_america_detail));

        } else if (preferences.getString(Constant.KEY_CONTINENT_NAME, "").equals("South America")) {
            sb = sb.replace("$REPLACE_THIS", getString(R.string.south_america_detail));

        } else if (preferences.getString(Constant.KEY_CONTINENT_NAME, "").equals("Antarctica")) {
            sb = sb.replace("$REPLACE_THIS", getString(R.string.antarctica_detail));
        }
        // The finished HTML string is passed to the WebView directly, declared as UTF-8 text/html.
        webView.loadData(sb, "text/html", "utf-8");

        btnCountries = (FloatingActionButton) findViewById(R.id.btnCountries);
        btnCountries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FROM_ACTIVITY is still "CONTINENTS" here, so the list shows this continent only.
                Intent intent = new Intent(getApplicationContext(), CountryListActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onStart() {
        // Nothing is refreshed here; the page content is fixed when the activity is created.
        super.onStart();
    }


    @Override
    public void onBackPressed() {
        finish();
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
