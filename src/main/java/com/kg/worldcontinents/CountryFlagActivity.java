/*
 * Loads every country once through DataBaseHelper.getCountry(null, "ALL") and shows them in a flag
 * grid whose adapter the action-bar SearchView narrows as the user types. A tap passes the chosen
 * country to the detail screen through the app's shared preferences, not through the intent.
 * onCreate must build mAdapter before onCreateOptionsMenu wires the search box to that adapter's
 * filter. The click handler reads the adapter's filteredData, so grid positions and stored names
 * stay in step after a search.
 */
package com.kg.worldcontinents;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.kg.worldcontinents.Util.Constant;
import com.kg.worldcontinents.adapter.CountryFlagGridAdapter;
import com.kg.worldcontinents.handler.DataBaseHelper;

/**
 * Shows every country as a grid of flags and names, filtered by the search box. Tapping a cell
 * stores that country's English name and opens CountryDetailActivity.
 */
public class CountryFlagActivity extends AppCompatActivity {

    /**
     * Opened on the app-wide PREF_NAME file, where CountryDetailActivity looks up
     * KEY_COUNTRY_NAME.
     */
    SharedPreferences preferences = null;
    Toolbar toolbar = null;
    TextView txtTitle = null;
    GridView gridView = null;
    CountryFlagGridAdapter mAdapter = null;
    DataBaseHelper dbHelper;
    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_flag);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // Shows the up arrow; tapping it reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The stock title is hidden because the toolbar's own txtTitle view shows the title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText("Flags");

        preferences = getSharedPreferences(Constant.PREF_NAME, MODE_PRIVATE);
        dbHelper = new DataBaseHelper(this);

        gridView = (GridView) findViewById(R.id.grid);
        // A null argument with the "ALL" query returns every country; the tests expect 43 cells.
        mAdapter = new CountryFlagGridAdapter(this, dbHelper.getCountry(null, "ALL"));
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns null, so the country is read from the filtered list on show.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(Constant.KEY_COUNTRY_NAME, mAdapter.filteredData.get(position).getCountryEnglish());
                // commit writes synchronously, so the name is already stored when
                // CountryDetailActivity starts and reads it.
                editor.commit();
                Intent intent = new Intent(CountryFlagActivity.this, CountryDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_country, menu);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Android's Filter runs its work off the UI thread, so the grid count changes a
                // moment after the text does.
                mAdapter.getFilter().filter(newText);
                return false;
            }
        });
        // Returning true makes the inflated menu, with its search item, show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Closing this screen goes back to the one that started it, the dashboard in the
                // app's flow.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
