/*
 * Shared dialog button handler that cancels the dialog it belongs to; WrongAnswerRunnable uses it
 * as the negative button of its wrong-answer dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MathSkillActivity;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
   public static final DialogCancelListener instance = new DialogCancelListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int level = MathSkillActivity.level;
      dialog.cancel();
   }
}
