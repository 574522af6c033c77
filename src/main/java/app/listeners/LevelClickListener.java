/*
 * Handles a tap on one level in the main activity's list. Taps are debounced by 1.5 seconds
 * through the activity's lastClickTime. A level that is neither unlocked nor unlocked by ad gets a
 * fresh unlock dialog showing its requirements and a fading watch-video button. Any other level
 * opens LevelActivity with its position. The dialog's unlock button hands off to
 * LevelAdClickListener, and its no-thanks button to MainDismissDialogClickListener.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.pellavan.in.braintrainer.genius.memorytrainergames.LevelActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

public final class LevelClickListener implements View.OnClickListener {
    public final MainActivity.MyListAdapter adapter;
    public final int position;

    public LevelClickListener(MainActivity.MyListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        MainActivity.MyListAdapter adapter = this.adapter;
        int position = this.position;
        long currentTimeMillis = System.currentTimeMillis();
        MainActivity activity = adapter.activity;
        // Ignore repeated taps within 1.5 seconds.
        if (currentTimeMillis - activity.lastClickTime >= 1500L) {
            // The timestamp moves only on accepted taps: with lastClickTime at 10000, a tap at
            // 11200 is dropped and a tap at 11500 passes.
            activity.lastClickTime = System.currentTimeMillis();
            MainActivity mainActivity = adapter.activity;
            // Either flag unlocks the level, so the dialog appears only when both are false at
            // this index.
            if (!mainActivity.levelUnlocked[position] && !mainActivity.levelUnlockedByAd[position]) {
                Dialog unlockDialog = mainActivity.unlockDialog;
                // An unlock dialog still showing from an earlier tap is closed first, so at most
                // one is on screen.
                if (unlockDialog != null && unlockDialog.isShowing()) {
                    mainActivity.unlockDialog.dismiss();
                    mainActivity.unlockDialog = null;
                }
                (mainActivity.unlockDialog = new Dialog(mainActivity, R.style.Transparent)).setCancelable(true);
                mainActivity.unlockDialog.setContentView(R.layout.unlockleveldialog);
                Button button = (Button) mainActivity.unlockDialog.findViewById(R.id.watchvideo);
                TextView messageText = (TextView) mainActivity.unlockDialog.findViewById(androidx.constraintlayout.widget.R.id.message);
                TextView levelText = (TextView) mainActivity.unlockDialog.findViewById(R.id.levelText);
                button.startAnimation(mainActivity.fadeInAnimation = AnimationUtils.loadAnimation(mainActivity.getApplicationContext(),
                        R.anim.fade_in));
                button.setOnClickListener(new LevelAdClickListener(mainActivity, position, button));
                mainActivity.unlockDialog.findViewById(R.id.btn_no_thanks).setOnClickListener(new MainDismissDialogClickListener(mainActivity, button));
                // The shown level number is one-based: position 4 reads Level 5.
                levelText.setText("Level " + (position + 1));
                // Row position of unlockRequirements holds the points at index 0 and the stars at
                // index 1.
                messageText.setText("You need " + mainActivity.unlockRequirements[position][0] + " points and "
                        + mainActivity.unlockRequirements[position][1] + " Star to unlock this level.");
                button.setText("UNLOCK");
                // On a finishing activity the dialog is not shown, but it is still kept in
                // unlockDialog.
                if (!mainActivity.isFinishing()) {
                    mainActivity.unlockDialog.show();
                }
            } else {
                Intent intent = new Intent(adapter.activity, LevelActivity.class);
                intent.putExtra("position", position);
                // The extras are the zero-based position and FromDaily set to false.
                intent.putExtra("FromDaily", false);
                adapter.activity.startActivity(intent);
            }
        }
    }
}
