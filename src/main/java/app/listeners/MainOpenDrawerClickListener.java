/*
 * Opens MainActivity's navigation drawer from the start edge when the attached view is clicked.
 */
package app.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;

public final class MainOpenDrawerClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainOpenDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // GravityCompat.START is the left edge in left-to-right layouts and the right edge in
        // right-to-left ones.
        activity.mDrawerLayout.openDrawer(GravityCompat.START);
    }
}
