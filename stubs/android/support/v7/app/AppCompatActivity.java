// Stand-in for the Android support library's AppCompatActivity (not served by any registry here):
// the real support-v4 FragmentActivity with the toolbar set as the framework action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * The framework ActionBar, not the support library's type.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
