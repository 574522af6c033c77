/*
 * Builds a mailto SENDTO intent. Its subject is the app name, a space and the feedback-subject
 * string, and its HTML_TEXT extra is the feedback-email string. The intent is started only when
 * some activity can resolve it. Then rateUsDialog is dismissed, and the activity is optionally
 * finished 8 seconds later.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

public final class FeedbackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final boolean finishDelayed;

    @Override
    public final void onClick(View v) {
        Activity act = this.activity;
        boolean finish = this.finishDelayed;
        SharedPreferences prefs = PreferenceManager.prefs;
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        StringBuilder subject = (new StringBuilder()).append(act.getString(R.string.app_name)).append(" ");
        String text = act.getString(R.string.mail_feedback_subject);
        intent.putExtra("android.intent.extra.SUBJECT", subject.append(text).toString());
        text = act.getString(R.string.mail_feedback_email);
        intent.putExtra("android.intent.extra.HTML_TEXT", text);
        // resolveActivity returns null when no installed app handles mailto, so skipping
        // startActivity here avoids an ActivityNotFoundException.
        if(intent.resolveActivity(act.getPackageManager()) != null) {
            act.startActivity(intent);
        }

        PreferenceManager.rateUsDialog.dismiss();
        if(finish) {
            // The Handler binds to the calling thread's looper, and finish runs 8000 ms after the
            // click, well after the dialog is gone.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                act.finish();
            }, 8000L);
        }

    }

    public FeedbackClickListener(Activity act, boolean finishDelayed) {
        this.activity = act;
        this.finishDelayed = finishDelayed;
    }
}
