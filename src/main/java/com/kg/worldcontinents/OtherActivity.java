/*
 * Picks one list fragment from the category string that the dashboard puts in the intent and
 * installs it in the container view, titling the toolbar from the same intent. It recognises five
 * categories, matching the facts links in DashboardData, and keeps no data of its own.
 */
package com.kg.worldcontinents;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.kg.worldcontinents.Fragment.MountainFragment;
import com.kg.worldcontinents.Fragment.OceansFragment;
import com.kg.worldcontinents.Fragment.RiverFragment;
import com.kg.worldcontinents.Fragment.SeasFragment;
import com.kg.worldcontinents.Fragment.WonderFragment;
import com.kg.worldcontinents.Util.Constant;

/**
 * Hosts one facts list: the fragment of the factsTbl category that the dashboard hands over under
 * KEY_CATEGORY, titled with the entry's name from KEY_TITLE.
 */
public class OtherActivity extends AppCompatActivity {

    Toolbar toolbar = null;
    TextView txtTitle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
        // KEY_TITLE carries the entry's display name, for example "Rivers".
        txtTitle.setText(getIntent().getStringExtra(Constant.KEY_TITLE));

        // The intent must carry KEY_CATEGORY, because the comparisons below call equals on it.
        String category = getIntent().getStringExtra(Constant.KEY_CATEGORY);
        Fragment fragment = null;
        // Matching is exact and case-sensitive: "RIVER" gives RiverFragment, while "River" matches
        // none of the branches.
        if (category.equals("MOUNTAIN")) {
            fragment = new MountainFragment();
        } else if (category.equals("OCEAN")) {
            fragment = new OceansFragment();
        } else if (category.equals("RIVER")) {
            fragment = new RiverFragment();
        } else if (category.equals("SEA")) {
            fragment = new SeasFragment();
        } else if (category.equals("WONDER")) {
            fragment = new WonderFragment();
        }
        // replace swaps whatever fragment the container already holds for the chosen one.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Closing this screen returns to the dashboard that opened it.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
