/*
 * Opens MathSkillActivity from a help page and closes the help screen; the intent carries a levels
 * value of 0 and the help screen's position field.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MathSkillActivity;

public final class HelpMathSkillClickListener implements View.OnClickListener {

    public final HelpActivity.HelpPagerAdapter helpAdapter;

    public HelpMathSkillClickListener(HelpActivity.HelpPagerAdapter helpAdapter) {
        this.helpAdapter = helpAdapter;
    }

    @Override
    public final void onClick(View view) {
        HelpActivity.HelpPagerAdapter adapter = this.helpAdapter;
        Intent intent = new Intent(adapter.helpActivity, MathSkillActivity.class);
        intent.putExtra("levels", 0);
        Intent math = intent;
        // position is read from the activity at click time, not when the listener was built, so a
        // later page change is reflected.
        math.putExtra("position", adapter.helpActivity.position);
        adapter.helpActivity.startActivity(math);
        adapter.helpActivity.finish();
    }
}
