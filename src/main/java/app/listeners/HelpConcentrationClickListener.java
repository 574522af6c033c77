/*
 * Starts the Concentration game from a help page with a levels extra of 0 and the help screen's
 * current position, then finishes the help screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.Concentration;
import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;

public final class HelpConcentrationClickListener implements View.OnClickListener {

    public final HelpActivity.HelpPagerAdapter helpAdapter;

    public HelpConcentrationClickListener(HelpActivity.HelpPagerAdapter helpAdapter) {
        this.helpAdapter = helpAdapter;
    }

    @Override
    public final void onClick(View view) {
        HelpActivity.HelpPagerAdapter adapter = this.helpAdapter;
        Intent intent = new Intent(adapter.helpActivity, Concentration.class);
        intent.putExtra("levels", 0);
        Intent conc = intent;
        conc.putExtra("position", adapter.helpActivity.position);
        // finish runs after startActivity, so the help activity leaves the back stack and Back
        // from the game does not reopen it.
        adapter.helpActivity.startActivity(conc);
        adapter.helpActivity.finish();
    }
}
