// Stand-in for com.google.android.gms.maps.GoogleMap of Play services maps (not served by any
// registry). It keeps the added markers and at most one open info window, and shows them in the
// view of its SupportMapFragment as a list: one row per marker title, then, under the marker whose
// info window is open, that window. A click on a row is a marker click, a click anywhere in an
// info window is an info window click. There is no camera and no drawn map.
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();
    }

    private final List<Marker> markers = new ArrayList<Marker>();
    private Marker infoWindowMarker;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    /** The list the markers are shown in, while the fragment has a view. */
    private LinearLayout rows;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::showInfoWindow);
        markers.add(marker);
        render();
        return marker;
    }

    public void clear() {
        markers.clear();
        infoWindowMarker = null;
        render();
    }

    public void moveCamera(CameraUpdate update) {
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    void setRows(LinearLayout rows) {
        this.rows = rows;
        render();
    }

    private void showInfoWindow(Marker marker) {
        infoWindowMarker = marker;
        render();
    }

    /** As on a real map: the listener goes first, and unless it consumes the click the window opens. */
    private void clickMarker(Marker marker) {
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
            marker.showInfoWindow();
        }
    }

    private void render() {
        if (rows == null) {
            return;
        }
        rows.removeAllViews();
        for (final Marker marker : markers) {
            TextView row = new TextView(rows.getContext());
            row.setText(marker.getTitle());
            row.setPadding(24, 24, 24, 24);
            row.setOnClickListener(v -> clickMarker(marker));
            rows.addView(row);
            if (marker == infoWindowMarker) {
                rows.addView(infoWindow(marker));
            }
        }
    }

    private View infoWindow(final Marker marker) {
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null && infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window == null) {
            TextView text = new TextView(rows.getContext());
            text.setText(marker.getTitle() + "\n" + marker.getSnippet());
            window = text;
        }
        // A real info window is a picture: its buttons get no clicks of their own.
        setClickToInfoWindow(window, v -> {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        return window;
    }

    private static void setClickToInfoWindow(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setClickToInfoWindow(group.getChildAt(i), listener);
            }
        }
    }
}
