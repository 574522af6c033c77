/*
 * Routes selections from the main activity's navigation drawer. The more-apps item starts
 * MoreAppsActivity, and the rate-us item calls PreferenceManager.showRateUsDialog with false. Any
 * other item ID does nothing except close the drawer.
 */
package app.listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MoreAppsActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

/**
 * The drawer's entries: More apps opens MoreAppsActivity, Rate us the rate dialog. The drawer
 * closes after either.
 */
public final class NavItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_more_apps) {
            activity.startActivity(new Intent(activity, MoreAppsActivity.class));
        } else if (item.getItemId() == R.id.nav_rate_us) {
            PreferenceManager.showRateUsDialog(activity, false);
        }
        activity.mDrawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the selection as handled, so the item is shown as selected; the
        // drawer closes whichever item was chosen.
        return true;
    }
}
