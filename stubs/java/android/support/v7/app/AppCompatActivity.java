// Stand-in for the support library's AppCompatActivity (not served by any registry here):
// a FragmentActivity whose support action bar hands on to the platform action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.View;
import android.view.Window;

public class AppCompatActivity extends FragmentActivity {

    public ActionBar getSupportActionBar() {
        // A new wrapper each call, unlike the support library, which keeps one.
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    /**
     * Keeps the options menu on the action bar while it has no items yet, as the platform's
     * activity does, so the items a fragment adds later are shown there.
     */
    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return super.onPreparePanel(featureId, view, menu) || featureId == Window.FEATURE_OPTIONS_PANEL;
    }
}
