package com.kg.worldcontinents;

import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host does: Robolectric launches DashboardActivity; the entries it shows are
 * printed. Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // setupActivity runs create, start and resume, so the grid already has its adapter here.
        GridView grid = Robolectric.setupActivity(DashboardActivity.class).findViewById(R.id.grid);
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row each time, so no earlier
            // entry's text is overwritten.
            TextView text = adapter.getView(i, null, grid).findViewById(R.id.grid_text);
            System.out.println("Dashboard entry: " + text.getText());
        }
    }
}
