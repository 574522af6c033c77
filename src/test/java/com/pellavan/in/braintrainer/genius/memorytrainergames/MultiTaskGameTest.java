package com.pellavan.in.braintrainer.genius.memorytrainergames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * MultiTask (position 7) played from its level list. Also holds the helpers PathGameTest and
 * PyramidGameTest share. The panes' progress bars run on real threads that need about 10 s to
 * time a question out; the tests answer long before that.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiTaskGameTest {

    /** The Intent the level list sends for level 1 of the game at position, after a first run. */
    static Intent levelIntent(int position) {
        Robolectric.buildActivity(MainActivity.class).setup();
        LevelActivity levels = Robolectric.buildActivity(LevelActivity.class,
                new Intent().putExtra("position", position)).setup().get();
        levels.listView.getChildAt(0).findViewById(R.id.levelimagelistEnable).performClick();
        return shadowOf(levels).getNextStartedActivity();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The game has opened WinnerScreen with its result for level 1 (total 50) and closed. */
    static void assertResult(Activity game, boolean lost, int score) {
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(WinnerScreen.class.getName(), result.getComponent().getClassName());
        assertEquals(lost, result.getBooleanExtra("isGameLost", !lost));
        assertEquals(score, result.getIntExtra("score", -1));
        assertEquals(50, result.getIntExtra("totalScore", 0));
        assertEquals(0, result.getIntExtra("levels", -1));
        assertEquals(game.getIntent().getIntExtra("position", -1), result.getIntExtra("position", -2));
        assertFalse(result.getBooleanExtra("isNoScore", true));
        assertFalse(result.getBooleanExtra("FromDaily", true));
        assertTrue(game.isFinishing());
    }

    /** The pause dialog's help opens HelpActivity for this game, marked as opened from play. */
    static void assertHelpOpens(Dialog pause, Activity game) {
        pause.findViewById(R.id.help).performClick();
        Intent help = shadowOf(game).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(help.getBooleanExtra("fromPlay", false));
        assertEquals(game.getIntent().getIntExtra("position", -1), help.getIntExtra("position", -2));
    }

    private static MultiTaskingScreen start() {
        MultiTaskingScreen game = Robolectric.buildActivity(MultiTaskingScreen.class, levelIntent(7)).setup().get();
        idle(2000); // the bottom pane's first question
        return game;
    }

    /** Taps the pane's right or wrong button, truthfully or not, as the shown sum deserves. */
    private static void answer(MultiTaskingScreen game, boolean top, boolean truthfully) {
        String[] q = ((top ? game.mTopQue : game.mBottomQue).getText().toString()).split(" ");
        int a = Integer.parseInt(q[0]), b = Integer.parseInt(q[2]);
        int shown = Integer.parseInt((top ? game.mTopAns : game.mBottomAns).getText().toString().replace(" ?", ""));
        int sum = q[1].equals("+") ? a + b : q[1].equals("-") ? a - b : q[1].equals("/") ? a / b : a * b;
        boolean right = (sum == shown) == truthfully;
        (top ? (right ? game.mTopRight : game.mTopWrong) : (right ? game.mBottomRight : game.mBottomWrong)).performClick();
    }

    @Test
    public void answeringBothPanesRightlyWins() {
        MultiTaskingScreen game = start();
        for (int i = 0; i < 10; i++) {
            answer(game, true, true);
            answer(game, false, true);
            idle(100);
        }
        assertEquals("50.0", game.mScore.getText().toString());
        assertResult(game, false, 50);
    }

    @Test
    public void wrongAnswersTakeTheirPaneHeartsAndTheLastLoses() {
        MultiTaskingScreen game = start();
        for (int i = 0; i < 3; i++) {
            answer(game, true, false);
            idle(10);
            assertEquals(View.INVISIBLE, game.mTopHeart.get(i).getVisibility());
            assertEquals(View.VISIBLE, game.mBottomHeart.get(i).getVisibility());
            idle(90);
        }
        assertEquals("0", game.mScore.getText().toString());
        assertResult(game, true, 0);
    }

    @Test
    public void pauseHoldsTheQuestionsUntilResumeHelpAndExitAndBackClose() {
        MultiTaskingScreen game = start();
        game.mPause.performClick();
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        idle(20000);
        assertFalse(game.topQuestionHandler.hasCallbacks(game.topQuestionRunnable));
        assertFalse(game.bottomQuestionHandler.hasCallbacks(game.bottomQuestionRunnable));
        assertHelpOpens(pause, game);
        pause.findViewById(R.id.resume).performClick();
        assertFalse(pause.isShowing());
        assertTrue(game.topQuestionHandler.hasCallbacks(game.topQuestionRunnable));
        assertTrue(game.bottomQuestionHandler.hasCallbacks(game.bottomQuestionRunnable));

        game.mPause.performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.exit).performClick();
        assertFalse(exit.isShowing());
        assertFalse(game.topQuestionHandler.hasCallbacks(game.topQuestionRunnable));
        assertTrue(game.isFinishing());

        MultiTaskingScreen other = start();
        other.mBack.performClick();
        assertTrue(other.isFinishing());
    }
}
