package app.listeners;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;

/**
 * Only stores the activity; no item handling is defined in this class.
 */
public final class NavItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }
}
