/*
 * Handles a tap on the "correct" button of the colors level by checking the activity's
 * isRightAnswer flag. A match adds 4 points, refreshes the score text, and then either shows the
 * next question or schedules the delayed result. A mismatch costs a life. The round ends on the
 * winner screen when no lives remain or the questions run out.
 */
package app.listeners;

import android.view.View;

import app.util.text.format.ScoreTextFormatter;

import com.pellavan.in.braintrainer.genius.memorytrainergames.ColorsLevelActivity;

public final class ColorsCorrectTapClickListener implements View.OnClickListener {
    public final ColorsLevelActivity activity;

    public ColorsCorrectTapClickListener(ColorsLevelActivity colorsLevelActivity) {
        this.activity = colorsLevelActivity;
    }

    @Override
    public final void onClick(View view) {
        ColorsLevelActivity activity = this.activity;
        if (activity.isRightAnswer) {
            activity.score += 4;
            ScoreTextFormatter.appendAndShow(ScoreTextFormatter.newBuilder(""), activity.score, activity.mScore);
            // Questions continue while questionCount is below levelPoints; for example, 10 of 10
            // stops here.
            if (activity.questionCount < activity.levelPoints) {
                activity.showNextQuestion(activity);
            } else {
                activity.showResultDelayed();
            }
        } else if (activity.lives > 1) {
            // Three lives hide heart 0 and two lives hide heart 1.
            activity.mHeart.get(3 - activity.lives).setVisibility(View.INVISIBLE);
            activity.lives--;
            if (activity.questionCount < activity.levelPoints) {
                activity.showNextQuestion(activity);
            } else {
                activity.endRound();
                activity.openWinnerScreen(true);
            }
        } else {
            // With only one life left, a wrong tap ends the round at once instead of hiding a
            // heart.
            activity.endRound();
            activity.openWinnerScreen(true);
        }
    }
}
