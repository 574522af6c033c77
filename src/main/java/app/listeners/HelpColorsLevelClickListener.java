/*
 * Launches the colors game from a help page: builds an intent for ColorsLevelActivity carrying the
 * help screen's position, starts it, and then closes the help screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.ColorsLevelActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;

public final class HelpColorsLevelClickListener implements View.OnClickListener {

    public final HelpActivity.HelpPagerAdapter helpAdapter;

    public HelpColorsLevelClickListener(HelpActivity.HelpPagerAdapter helpAdapter) {
        this.helpAdapter = helpAdapter;
    }

    @Override
    public final void onClick(View view) {
        HelpActivity.HelpPagerAdapter adapter = this.helpAdapter;
        Intent intent = new Intent(adapter.helpActivity, ColorsLevelActivity.class);
        // The levels extra is fixed at 0 on this path; only the position varies with the help
        // page.
        intent.putExtra("levels", 0);
        Intent colorGame = intent;
        colorGame.putExtra("position", adapter.helpActivity.position);
        adapter.helpActivity.startActivity(colorGame);
        adapter.helpActivity.finish();
    }
}
