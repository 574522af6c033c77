/*
 * Holds the main activity and a progress dialog for the b.b.b.q.b_2 interface; it declares no
 * methods, only the two final fields set in the constructor.
 */
package app.listeners;

import android.app.ProgressDialog;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;

public final class LoadingAdWaiter implements b.b.b.q.b_2 {
    public final MainActivity activity;
    public final ProgressDialog progressDialog;

    public LoadingAdWaiter(MainActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
