/*
 * Start button on a help page: it launches RotatingMemoryGridScrren with the help activity's
 * position, then finishes help so that it is not left on the back stack.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.RotatingMemoryGridScrren;

import java.util.Objects;

public final class HelpStartGameClickListener implements View.OnClickListener {
    public final HelpActivity.HelpPagerAdapter holder;

    public HelpStartGameClickListener(HelpActivity.HelpPagerAdapter helpPagerAdapter) {
        this.holder = helpPagerAdapter;
    }

    @Override
    public final void onClick(View view) {
        HelpActivity.HelpPagerAdapter adapter = this.holder;
        Objects.requireNonNull(adapter);
        Intent intent = new Intent(adapter.helpActivity, RotatingMemoryGridScrren.class);
        // Always starts at level 0, whatever the help page was opened from.
        intent.putExtra("levels", 0);
        intent.putExtra("position", adapter.helpActivity.position);
        adapter.helpActivity.startActivity(intent);
        adapter.helpActivity.finish();
    }
}
