/*
 * Closes MainActivity's exitDialog when the attached view is clicked; the dialog is read from the
 * activity at click time, so it must be set by then.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;

public final class MainDismissClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        activity.exitDialog.dismiss();
    }
}
