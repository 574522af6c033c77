/*
 * Handles a tap on the "wrong" button of the colors level and mirrors the correct-tap listener:
 * here a false isRightAnswer is the scoring case. Scoring adds 4 points and then advances or shows
 * the delayed result. Otherwise a heart is hidden and a life is lost, and the round ends on the
 * winner screen once lives or questions run out.
 */
package app.listeners;

import android.view.View;

import app.util.text.format.ScoreTextFormatter;

import com.pellavan.in.braintrainer.genius.memorytrainergames.ColorsLevelActivity;

public final class ColorsWrongTapClickListener implements View.OnClickListener {
    public final ColorsLevelActivity activity;

    public ColorsWrongTapClickListener(ColorsLevelActivity colorsLevelActivity) {
        this.activity = colorsLevelActivity;
    }

    @Override
    public final void onClick(View view) {
        ColorsLevelActivity activity = this.activity;
        if (activity.isRightAnswer) {
            if (activity.lives > 1) {
                // The index uses the count before the decrement below: lives 3 hides index 0 and
                // lives 2 hides index 1.
                activity.mHeart.get(3 - activity.lives).setVisibility(View.INVISIBLE);
                activity.lives--;
                if (activity.questionCount < activity.levelPoints) {
                    activity.showNextQuestion(activity);
                } else {
                    activity.endRound();
                    activity.openWinnerScreen(true);
                }
            } else {
                activity.endRound();
                activity.openWinnerScreen(true);
            }
        } else {
            activity.score += 4;
            ScoreTextFormatter.appendAndShow(ScoreTextFormatter.newBuilder(""), activity.score, activity.mScore);
            if (activity.questionCount < activity.levelPoints) {
                activity.showNextQuestion(activity);
            } else {
                activity.showResultDelayed();
            }
        }
    }
}
