package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;

public final class DismissClick implements View.OnClickListener {
    public final MainActivity activity;

    public DismissClick(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * moreLevelDialog must be set when this is clicked; the view argument is unused.
     */
    @Override
    public final void onClick(View v) {
        activity.moreLevelDialog.dismiss();
    }
}
