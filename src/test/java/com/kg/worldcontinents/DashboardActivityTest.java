/*
 * Starts the launcher under Robolectric and checks that the database file it copies is in place
 * with all 43 countries readable, then that the Continents and Countries entries open their
 * screens.
 */
package com.kg.worldcontinents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kg.worldcontinents.handler.DataBaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void startCopiesDatabaseAndEntriesOpenTheirScreens() {
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        assertTrue(dashboard.getDatabasePath("worldcontinents.sqlite").exists());
        assertEquals(43, new DataBaseHelper(dashboard).getCountry(null, "ALL").size());

        Ui.openFromDashboard("Continents", ContinentsActivity.class);
        Ui.openFromDashboard("Countries", CountryListActivity.class);
    }
}
