/*
 * Reads a place stored as two decimal strings in the app's shared preferences. Once the map
 * fragment hands over its GoogleMap through getMapAsync, it puts one marker there and moves the
 * camera onto it. The coordinates come only from the preferences, never from the intent, so they
 * must be stored before this screen starts.
 */
package com.kg.worldcontinents;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.kg.worldcontinents.Util.Constant;

/**
 * Shows a marker at the coordinates stored under KEY_LATITUDE and KEY_LONGITUDE and moves the
 * camera there.
 */
public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {

    SharedPreferences preferences = null;
    Toolbar toolbar = null;
    TextView txtTitle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        txtTitle = (TextView) toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText("Map");

        // The preferences are read only later, in onMapReady, so they are opened here beforehand.
        preferences = getSharedPreferences(Constant.PREF_NAME, MODE_PRIVATE);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called on the main thread once the map is ready, which can be after
        // onCreate has returned.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Blank or unreadable coordinates (CountryDetailActivity blanks them first) put no marker.
        try {
            // For example "-0.0236" and "37.9062" parse to one LatLng; a missing key falls back to
            // "", which makes parseDouble throw NumberFormatException, so nothing is drawn.
            LatLng latLng = new LatLng(Double.parseDouble(preferences.getString(Constant.KEY_LATITUDE, "")),
                    Double.parseDouble(preferences.getString(Constant.KEY_LONGITUDE, "")));
            googleMap.addMarker(new MarkerOptions().position(latLng));
            // moveCamera jumps without animation and keeps the current zoom level.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The up arrow closes the map and returns to the detail screen that opened it.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
