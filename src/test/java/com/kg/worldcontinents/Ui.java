package com.kg.worldcontinents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.kg.worldcontinents.Util.Constant;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/** Drives the app as a user would: taps, entries, screens it opens, and waits for filters. */
final class Ui {

    static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences(Constant.PREF_NAME, Context.MODE_PRIVATE);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the dashboard entry with this name and returns the screen it opens. */
    static <T extends Activity> T openFromDashboard(String entry, Class<T> screen) {
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        GridView grid = dashboard.findViewById(R.id.grid);
        // Clicks every entry whose name matches. With no match nothing starts, and opened fails on
        // the null intent.
        for (int i = 0; i < dashboard.aryDashboard.size(); i++) {
            if (dashboard.aryDashboard.get(i).getSiteName().equals(entry)) {
                grid.performItemClick(null, i, i);
            }
        }
        return opened(dashboard, screen);
    }

    /** Builds the screen that the activity started last, with the intent it was started with. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // This takes the intent off Robolectric's queue of started activities, so each started
        // screen is returned once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs what the new screen posted while starting, such as ad and map callbacks.
        idle();
        return activity;
    }

    /** A single tap, as touch events, on the visible child at this index. */
    static void tap(ViewGroup list, int child) {
        // Lays the list out first. The index counts visible children, not adapter positions, and
        // one past the last gives null.
        idle();
        View row = list.getChildAt(child);
        // Five pixels inside the row's top-left corner, in the list's own coordinates, land on
        // that row.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up at the same point 20 ms after down reads as a tap, not a drag or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Waits, running the main looper, until a filter running on its own thread has published. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 10 ms, about three seconds, before the assert below fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
        idle();
    }

    static int interstitialsShown() {
        idle();
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
