// Stand-in for Google Maps' Marker: what GoogleMap.addMarker returns; the map's view shows where it
// stands.
package com.google.android.gms.maps.model;

public final class Marker {
}
