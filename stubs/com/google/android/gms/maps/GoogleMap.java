// Stand-in for Google Maps' GoogleMap: draws no map; it writes each marker's position and the
// camera's target as plain text into the map fragment's view.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

    private final TextView view;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        view.append("Marker at " + options.getPosition() + "\n");
        return new Marker();
    }

    public void moveCamera(CameraUpdate update) {
        view.append("Camera at " + update.target + "\n");
    }
}
