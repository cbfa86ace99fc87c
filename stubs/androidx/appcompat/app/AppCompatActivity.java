// Stand-in for androidx.appcompat.app.AppCompatActivity: hands on to the framework Activity's
// fragment manager and action bar.
package androidx.appcompat.app;

import androidx.activity.h_2;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends h_2 {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
