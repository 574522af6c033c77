/*
 * Quits the multitasking game from its pause dialog. The dialog is dismissed first, then
 * MultiTaskingScreen finishes; activity.dialog must be non-null when the button is clicked.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MultiTaskingScreen;

public final class MultiQuitClick implements View.OnClickListener {
    public final MultiTaskingScreen activity;

    public MultiQuitClick(MultiTaskingScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MultiTaskingScreen activity = this.activity;
        activity.dialog.dismiss();
        activity.finish();
    }
}
