/*
 * Finishes MoreAppsActivity on any click, leaving that screen; the clicked view is ignored.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MoreAppsActivity;

public final class MoreAppsCloseClick implements View.OnClickListener {
    public final MoreAppsActivity activity;

    public MoreAppsCloseClick(MoreAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
