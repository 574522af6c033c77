/*
 * Cancel handler for unlockDialog: stops the level button's animation and closes the dialog
 * without showing any ad.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;

public final class MainDismissDialogClickListener implements View.OnClickListener {

    public final MainActivity activity;
    /**
     * Button passed in by the caller; only its animation is touched on click.
     */
    public final Button button;

    public MainDismissDialogClickListener(MainActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Button button = this.button;
        // The button animation is cleared before unlockDialog closes, as when an ad is shown.
        button.clearAnimation();
        activity.unlockDialog.dismiss();
    }
}
