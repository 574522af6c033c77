/*
 * Finishes the PrivacyPolicy activity when the attached view is clicked, returning to the screen
 * beneath it on the back stack.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.PrivacyPolicy;

public final class PrivacyPolicyCloseClickListener implements View.OnClickListener {

    public final PrivacyPolicy screen;

    public PrivacyPolicyCloseClickListener(PrivacyPolicy screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        this.screen.finish();
    }
}
