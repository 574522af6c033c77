/*
 * Offers one random locked level in moreLevelDialog. When FirstTime is false and the stored DATE
 * differs from activity.currentDate, it saves the date, lists the indices whose levelStates entry
 * is false, picks one at random and shows the dialog with that level's image; watch-video opens
 * the level through MainDailyLevelClickListener and the no button gets a DismissClick.
 */
package app.listeners;

import android.app.Dialog;
import android.widget.ImageView;

import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

import java.util.ArrayList;
import java.util.Random;

public final class MainDailyDialogRunnable implements Runnable {

    public final MainActivity activity;

    public MainDailyDialogRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;

        if (!(PreferenceManager.prefs.getBoolean("FirstTime", true))) {
            // show the dialog at most once per stored date
            if (activity.currentDate != PreferenceManager.prefs.getInt("DATE", 0)) {
                int date = activity.currentDate;
                // The date is saved before the list is checked, so a day with no locked levels
                // still counts as handled.
                PreferenceManager.prefs.edit().putInt("DATE", date).apply();
                ArrayList localLevels = new ArrayList
                        ();
                int i = 0;

                // For example, levelStates {true, false, false} yields the list [1, 2].
                for (boolean[] temp = activity.levelStates; i < temp.length; ++i) {
                    if (!temp[i]) {
                        localLevels.add(Integer.valueOf(i));
                    }
                }
                String listText = ">> list >> " + localLevels;
                if (localLevels.size() > 0) {
                    // index is a position in localLevels, not a level number; with [1, 2] an index
                    // of 1 picks level 2.
                    int index = (new Random()).nextInt(localLevels.size());
                    // An earlier dialog still on screen is closed and dropped, so only the new one
                    // stays referenced.
                    if (activity.moreLevelDialog != null && activity.moreLevelDialog.isShowing()) {
                        activity.moreLevelDialog.dismiss();
                        activity.moreLevelDialog = null;
                    }

                    ImageView centerImage;
                    activity.moreLevelDialog = new Dialog(activity, R.style.Transparent);
                    activity.moreLevelDialog.setCancelable(false);
                    activity.moreLevelDialog.setContentView(R.layout.moreleveldialog);
                    centerImage = (ImageView) activity.moreLevelDialog.findViewById(R.id.centerImg);
                    int img[] = activity.levelImages;
                    centerImage.setImageResource(img[(Integer) localLevels.get(index)]);
                    activity.moreLevelDialog.findViewById(R.id.watchvideo)
                            .setOnClickListener(new MainDailyLevelClickListener(activity, localLevels, index));
                    activity.moreLevelDialog.findViewById(R.id.noBtn)
                            .setOnClickListener(new DismissClick(activity));
                    // show is skipped while the activity is finishing, leaving the built dialog
                    // unshown.
                    if (!activity.isFinishing()) {
                        activity.moreLevelDialog.show();
                    }

                }
            }
        }
    }
}
