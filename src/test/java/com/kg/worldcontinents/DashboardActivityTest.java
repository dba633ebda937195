package com.kg.worldcontinents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.kg.worldcontinents.handler.DataBaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void startCopiesDatabaseAndEntriesOpenTheirScreens() {
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        assertTrue(activity.getDatabasePath("worldcontinents.sqlite").exists());
        assertEquals(43, new DataBaseHelper(activity).getCountry(null, "ALL").size());

        GridView grid = activity.findViewById(R.id.grid);
        grid.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContinentsActivity.class.getName(), intent.getComponent().getClassName());
        grid.performItemClick(null, 1, 1);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CountryListActivity.class.getName(), intent.getComponent().getClassName());
    }
}
