/*
 * Click handler for one level cell built by the level list adapter. It drops repeated taps through
 * LevelActivity.lastTime and checks that the level is enabled. It then picks the game activity
 * from the list activity's position and launches it with the level index, position and FromDaily
 * extras before finishing the list. levelIndex is fixed when the adapter creates the listener.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pellavan.in.braintrainer.genius.memorytrainergames.ColorsLevelActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.Concentration;
import com.pellavan.in.braintrainer.genius.memorytrainergames.FollowThePathScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.LevelActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MathSkillActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MemoryGridScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MultiTaskingScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.PyramidScreen;
import com.pellavan.in.braintrainer.genius.memorytrainergames.QuickSearchGameActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.RotatingMemoryGridScrren;
import com.pellavan.in.braintrainer.genius.memorytrainergames.SpeedMovingGameActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.SymmetryActivity;

import java.util.Objects;

public final class LevelItemClickListener implements View.OnClickListener {
    public final LevelActivity.Adapter adapter;
    /**
     * Passed to isLevelEnabled and forwarded as the levels extra.
     */
    public final int levelIndex;

    public LevelItemClickListener(LevelActivity.Adapter adapter2, int i) {
        this.adapter = adapter2;
        this.levelIndex = i;
    }

    @Override
    public final void onClick(View view) {
        LevelActivity.Adapter adapter2 = this.adapter;
        int i = this.levelIndex;
        Objects.requireNonNull(adapter2);
        long currentTimeMillis = System.currentTimeMillis();
        LevelActivity levelActivity = adapter2.activity;
        // Two-second window shared with the help button through lastTime, so a help tap also
        // blocks this one. For example, with lastTime 10,000 a tap at 11,500 is ignored and a tap
        // at 12,000 proceeds.
        if (currentTimeMillis - levelActivity.lastTime >= 2000) {
            // lastTime is updated before the enabled check, so a tap on a locked level still
            // starts a new 2000 ms window.
            levelActivity.lastTime = System.currentTimeMillis();
            if (adapter2.isLevelEnabled(i)) {
                Intent intent;
                // Positions 1 to 10 each map to one game; any other value, including 0, falls
                // through to the colors level.
                switch (adapter2.activity.position) {
                    case 1:
                        intent = new Intent(adapter2.activity, Concentration.class);
                        break;
                    case 2:
                        intent = new Intent(adapter2.activity, MemoryGridScreen.class);
                        break;
                    case 3:
                        intent = new Intent(adapter2.activity, MathSkillActivity.class);
                        break;
                    case 4:
                        intent = new Intent(adapter2.activity, RotatingMemoryGridScrren.class);
                        break;
                    case 5:
                        intent = new Intent(adapter2.activity, SymmetryActivity.class);
                        break;
                    case 6:
                        intent = new Intent(adapter2.activity, QuickSearchGameActivity.class);
                        break;
                    case 7:
                        intent = new Intent(adapter2.activity, MultiTaskingScreen.class);
                        break;
                    case 8:
                        intent = new Intent(adapter2.activity, SpeedMovingGameActivity.class);
                        break;
                    case 9:
                        intent = new Intent(adapter2.activity, FollowThePathScreen.class);
                        break;
                    case 10:
                        intent = new Intent(adapter2.activity, PyramidScreen.class);
                        break;
                    default:
                        intent = new Intent(adapter2.activity, ColorsLevelActivity.class);
                        break;
                }
                intent.putExtra("levels", i);
                intent.putExtra("position", adapter2.activity.position);
                // The daily flag is forwarded unchanged from the list activity.
                intent.putExtra("FromDaily", adapter2.activity.fromDaily);
                adapter2.activity.startActivity(intent);
                // Finishing the list keeps it off the back stack behind the launched game.
                adapter2.activity.finish();
            }
        }
    }
}
