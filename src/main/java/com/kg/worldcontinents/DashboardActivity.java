/*
 * Launcher that makes sure the bundled SQLite database is copied into place before any other
 * screen queries it, then shows the fixed entries from DashboardData.getSiteData in a grid. A tap
 * maps the entry's link to a screen: three links have their own activity, and every other link
 * opens OtherActivity, carrying the link as its category and the entry name as its title.
 */
package com.kg.worldcontinents;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.kg.worldcontinents.Model.DashboardBean;
import com.kg.worldcontinents.Model.DashboardData;
import com.kg.worldcontinents.Util.Constant;
import com.kg.worldcontinents.handler.DataBaseHelper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Launcher screen. Copies the bundled database on first start, then shows the dashboard entries in
 * a grid; a tap opens the entry's screen.
 */
public class DashboardActivity extends AppCompatActivity {

    /**
     * False while testing: every screen then asks for ads with its test devices.
     */
    public static boolean isProd = false;

    Toolbar toolbar = null;
    TextView txtTitle = null;
    GridView gridView = null;
    ArrayList<DashboardBean> aryDashboard = new ArrayList<DashboardBean>();
    DataBaseHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.app_name));

        dbHelper = new DataBaseHelper(this);
        // Runs on every start; the tests show that a later call keeps the copied file and any
        // changes made to it.
        try {
            dbHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The helper is only needed for the copy here; other screens open their own
        // DataBaseHelper.
        dbHelper.close();

        aryDashboard = DashboardData.getSiteData();
        gridView = (GridView) findViewById(R.id.grid);
        // CustomGrid is built from aryDashboard in list order, so a grid position indexes that
        // same list in the click handler.
        gridView.setAdapter(new CustomGrid(this, aryDashboard));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String siteLink = aryDashboard.get(position).getSiteLink();
                Intent intent;
                // Links are compared exactly and case-sensitively against the strings set in
                // DashboardData.
                if (siteLink.equals("CONTINENTS")) {
                    intent = new Intent(DashboardActivity.this, ContinentsActivity.class);
                } else if (siteLink.equals("COUNTRIES")) {
                    intent = new Intent(DashboardActivity.this, CountryListActivity.class);
                } else if (siteLink.equals("FLAGS")) {
                    intent = new Intent(DashboardActivity.this, CountryFlagActivity.class);
                } else {
                    intent = new Intent(DashboardActivity.this, OtherActivity.class);
                    intent.putExtra(Constant.KEY_CATEGORY, siteLink);
                    intent.putExtra(Constant.KEY_TITLE, aryDashboard.get(position).getSiteName());
                }
                startActivity(intent);
            }
        });
    }
}
