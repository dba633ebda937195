/*
 * Runs DataBaseHelper's queries and edits against the database file that createDataBase copies
 * before each test, comparing the results with the bundled data. The edit test reads GUJ_INFO
 * through its own read-only connection, so it checks what reached the file rather than what the
 * helper returns.
 */
package com.kg.worldcontinents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.kg.worldcontinents.Model.CountryBean;
import com.kg.worldcontinents.Model.OtherBean;
import com.kg.worldcontinents.handler.DataBaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    private Context context;
    private DataBaseHelper dbHelper;

    /**
     * Each test starts from a createDataBase call, so the file exists before any query.
     */
    @Before
    public void copyDatabase() throws Exception {
        context = RuntimeEnvironment.getApplication();
        dbHelper = new DataBaseHelper(context);
        // As on a device, where helpers write ahead by default; Robolectric keeps its journal in memory.
        dbHelper.setWriteAheadLoggingEnabled(true);
        dbHelper.createDataBase();
    }

    /**
     * Returns GUJ_INFO as one "ID TYPE DETAIL" line per row, sorted by ID, so that whole tables
     * can be compared as strings.
     */
    private String guj() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("worldcontinents.sqlite").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("SELECT ID, TYPE, DETAIL FROM GUJ_INFO ORDER BY ID", null);
        StringBuilder rows = new StringBuilder();
        while (cursor.moveToNext()) {
            rows.append(cursor.getInt(0)).append(' ').append(cursor.getString(1)).append(' ').append(cursor.getString(2)).append('\n');
        }
        cursor.close();
        db.close();
        return rows.toString();
    }

    @Test
    public void getCountryAnswersEachQuery() {
        assertEquals(43, dbHelper.getCountry(null, "ALL").size());

        List<CountryBean> france = dbHelper.getCountry(new String[]{"France"}, "BY_COUNTRY");
        assertEquals(1, france.size());
        CountryBean bean = france.get(0);
        // Joining all fifteen getters with "|" checks every column of the France row in a single
        // comparison.
        assertEquals("France|FRA|Europe|EU|250|Western Europe|FR|Euro|33|French|.fr|Paris|46.2276|2.2137|551,695 sq km",
                String.join("|", bean.getCountryEnglish(), bean.getIso3v10(), bean.getContinentsName(), bean.getContinents(),
                        bean.getCountryCode(), bean.getUnRegion(), bean.getIso2(), bean.getCurrency(), bean.getDialingCode(),
                        bean.getLanguage(), bean.getDomain(), bean.getCapital(), bean.getLatitude(), bean.getLongitude(),
                        bean.getTerritory()));

        // BY_CONTINENTS takes the continent name and returns only its countries, 8 for Europe.
        List<CountryBean> europe = dbHelper.getCountry(new String[]{"Europe"}, "BY_CONTINENTS");
        assertEquals(8, europe.size());
        for (CountryBean country : europe) {
            assertEquals("Europe", country.getContinentsName());
        }

        List<String> continents = new ArrayList<>();
        // ALL_CONTINENTS yields one bean per continent in alphabetical order; only the continent
        // name is read from each.
        for (CountryBean country : dbHelper.getCountry(null, "ALL_CONTINENTS")) {
            continents.add(country.getContinentsName());
        }
        assertEquals(List.of("Africa", "Antarctica", "Asia", "Australia", "Europe", "North America", "South America"), continents);

        // A query type the helper doesn't know returns an empty list rather than throwing.
        assertTrue(dbHelper.getCountry(null, "BY_NOTHING").isEmpty());
    }

    @Test
    public void getOthersAnswersAllAndOneCategoryByRank() {
        // ALL returns the 27 rows of every category together.
        assertEquals(27, dbHelper.getOthers(null, "ALL").size());

        // BY_PARAM takes the category and returns its rows ordered by rank, 1 to 5 for RIVER.
        List<OtherBean> rivers = dbHelper.getOthers(new String[]{"RIVER"}, "BY_PARAM");
        assertEquals(5, rivers.size());
        for (int i = 0; i < rivers.size(); i++) {
            assertEquals("RIVER", rivers.get(i).getCategory());
            assertEquals(i + 1, rivers.get(i).getRank());
        }
        assertEquals("Nile", rivers.get(0).getName());
        assertEquals("6650", rivers.get(0).getProperty());
    }

    @Test
    public void updateAndRemoveChangeOnlyTheirRowOfGujInfo() throws Exception {
        String before = guj();
        dbHelper.updateSite("SITE", "example.org", 2);
        String updated = before.replaceFirst("2 LINK [^\n]*", "2 SITE http://example.org");
        assertEquals(updated, guj());

        // With the "DELETE" type the table stays exactly as it was.
        dbHelper.removeTSite("DELETE", new String[]{"1"});
        assertEquals(updated, guj());
        dbHelper.removeTSite("DELETE_MORE", new String[]{"1"});
        // "DELETE_MORE" with id 1 removes row 1, the first line, which is why everything after the
        // first newline is expected.
        assertEquals(updated.substring(updated.indexOf('\n') + 1), guj());

        // A second start finds the copied file and keeps it, changes included.
        new DataBaseHelper(context).createDataBase();
        // With row 1 gone, the edited row 2 now comes first.
        assertTrue(guj().startsWith("2 SITE http://example.org"));
    }
}
