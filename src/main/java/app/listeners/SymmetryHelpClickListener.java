/*
 * Opens HelpActivity from the symmetry pause dialog with fromPlay true and levelPosition as
 * position. The game activity and its pause dialog are not closed, so returning from help comes
 * back to the paused game.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.SymmetryActivity;

public final class SymmetryHelpClickListener implements View.OnClickListener {

    public final SymmetryActivity screen;

    public SymmetryHelpClickListener(SymmetryActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        SymmetryActivity activity = this.screen;
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra("fromPlay", true);
        Intent symmetry = intent;
        symmetry.putExtra("position", activity.levelPosition);
        activity.startActivity(symmetry);
    }
}
