/*
 * Stores a MainActivity and a ProgressDialog as final fields; the shown class declares no members
 * beyond its constructor and those fields.
 */
package app.listeners;

import android.app.ProgressDialog;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;

public final class MainProgressDialogCallback implements b.b.b.q.a_2 {

    public final MainActivity activity;
    public final ProgressDialog dialog;

    public MainProgressDialogCallback(MainActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
