/*
 * Shows MathSkillActivity's wrong-answer alert. The shared builder gets the calculate title, the
 * wrong-hit message followed by expectedAnswer and a closing " )", no cancel, and a got-it button
 * using DialogCancelListener. The created dialog is stored in act.dialog and shown.
 */
package app.listeners;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MathSkillActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

public final class WrongAnswerRunnable implements Runnable {
   public final MathSkillActivity activity;

   @Override
   public final void run() {
      MathSkillActivity act = this.activity;
      act.dialogBuilder.setTitle(R.string.calculate).setMessage(act.getString(R.string.wrong_hit_blast_the_bubble_which_results_top_left_number) + act.expectedAnswer + " )").setCancelable(false).setNegativeButton(R.string.got_it, DialogCancelListener.instance);
      act.dialog = act.dialogBuilder.create();
      act.dialog.show();
   }

   public WrongAnswerRunnable(MathSkillActivity activity) {
      this.activity = activity;
   }
}
