/*
 * Launches QuickSearchGameActivity from a help page with levels set to 0 and the help screen's
 * position, then finishes the help screen so it leaves the back stack.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.QuickSearchGameActivity;

public final class HelpQuickSearchClickListener implements View.OnClickListener {

    public final HelpActivity.HelpPagerAdapter helpAdapter;

    public HelpQuickSearchClickListener(HelpActivity.HelpPagerAdapter helpAdapter) {
        this.helpAdapter = helpAdapter;
    }

    @Override
    public final void onClick(View view) {
        HelpActivity.HelpPagerAdapter adapter = this.helpAdapter;
        Intent intent = new Intent(adapter.helpActivity, QuickSearchGameActivity.class);
        intent.putExtra("levels", 0);
        Intent play = intent;
        // Both extras go on the same intent object; play is just another reference to intent.
        play.putExtra("position", adapter.helpActivity.position);
        adapter.helpActivity.startActivity(play);
        adapter.helpActivity.finish();
    }
}
