/*
 * Opens the main activity's drawer at the start edge, which GravityCompat maps to left or right by
 * layout direction; the clicked view is ignored.
 */
package app.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;

public final class DrawerOpenClick implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerOpenClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        activity.mDrawerLayout.openDrawer(GravityCompat.START);
    }
}
