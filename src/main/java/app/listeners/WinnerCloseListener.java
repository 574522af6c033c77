/*
 * Click listener that closes the winner screen it was built with, calling finish on that activity
 * each time the attached view is tapped.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.WinnerScreen;

public final class WinnerCloseListener implements View.OnClickListener {
    public final WinnerScreen screen;

    public WinnerCloseListener(WinnerScreen winnerScreen) {
        this.screen = winnerScreen;
    }

    @Override
    public final void onClick(View view) {
        this.screen.finish();
    }
}
