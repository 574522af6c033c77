/*
 * Back button inside a help page, reached through the pager adapter's helpActivity reference; it
 * finishes the help activity and starts nothing else.
 */
package app.listeners;

import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;

public final class HelpBackClickListener implements View.OnClickListener {
    public final HelpActivity.HelpPagerAdapter holder;

    public HelpBackClickListener(HelpActivity.HelpPagerAdapter helpPagerAdapter) {
        this.holder = helpPagerAdapter;
    }

    @Override
    public final void onClick(View view) {
        this.holder.helpActivity.finish();
    }
}
