/*
 * Robolectric tests of Utility. copyDataBase must leave a byte-for-byte copy of the bundled
 * worldcontinents.sqlite asset at the app's database path. dpToPx must scale by screen density.
 * checkNetworkConnection must follow the active network that the ConnectivityManager reports.
 */
package com.kg.worldcontinents;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.kg.worldcontinents.Util.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void copyDataBaseCopiesTheAsset() throws Exception {
        new Utility().copyDataBase(context);
        try (InputStream asset = context.getAssets().open("worldcontinents.sqlite")) {
            assertArrayEquals(asset.readAllBytes(),
                    Files.readAllBytes(context.getDatabasePath("worldcontinents.sqlite").toPath()));
        }
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpToPxScalesByDensity() {
        // The hdpi qualifier is 1.5 times the baseline density, so 10 dp gives 15 px.
        assertEquals(15, Utility.dpToPx(10, context));
    }

    @Test
    public void checkNetworkConnectionFollowsTheActiveNetwork() {
        assertTrue(Utility.checkNetworkConnection(context));
        // Clearing the active network on the ConnectivityManager shadow stands in for a device
        // with no connection. The default Robolectric environment reports a connected network, as
        // the assertion above expects.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Utility.checkNetworkConnection(context));
    }
}
