/*
 * Robolectric tests play MultiTask from the Intent for position 7. Each of the two panes shows a
 * sum "a op b" and a proposed answer. answer() parses both, works out the true result and taps the
 * pane's right or wrong button. The tests cover winning, hearts lost per pane, and how pause,
 * resume, exit and back affect each pane's question handler and runnable.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.assertHelpOpens;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.assertResult;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.idle;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.levelIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * MultiTask (position 7) played from its level list. The panes' progress bars run on real threads
 * that need about 10 s to time a question out; the tests answer long before that.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiTaskGameTest {

    private static MultiTaskingScreen start() {
        MultiTaskingScreen game = Robolectric.buildActivity(MultiTaskingScreen.class, levelIntent(7)).setup().get();
        // Without this wait the bottom pane has no question text for answer() to parse.
        idle(2000); // the bottom pane's first question
        return game;
    }

    /** Taps the pane's right or wrong button, truthfully or not, as the shown sum deserves. */
    private static void answer(MultiTaskingScreen game, boolean top, boolean truthfully) {
        // The question must be three space-separated tokens: "7 - 3" gives q = ["7", "-", "3"].
        String[] q = ((top ? game.mTopQue : game.mBottomQue).getText().toString()).split(" ");
        int a = Integer.parseInt(q[0]), b = Integer.parseInt(q[2]);
        // The answer label ends in " ?", which is removed before parsing, so "4 ?" gives 4.
        int shown = Integer.parseInt((top ? game.mTopAns : game.mBottomAns).getText().toString().replace(" ?", ""));
        // Only "+", "-" and "/" are matched, and any other operator is treated as multiplication.
        // Division is integer division, so "7 / 2" gives 3.
        int sum = q[1].equals("+") ? a + b : q[1].equals("-") ? a - b : q[1].equals("/") ? a / b : a * b;
        // With truthfully set, a correct sum taps the right button. Without it, sum 4 shown as 4
        // taps the wrong button and sum 4 shown as 5 taps the right one.
        boolean right = (sum == shown) == truthfully;
        (top ? (right ? game.mTopRight : game.mTopWrong) : (right ? game.mBottomRight : game.mBottomWrong)).performClick();
    }

    @Test
    public void answeringBothPanesRightlyWins() {
        MultiTaskingScreen game = start();
        // Ten questions answered rightly in each pane, with 100 ms after each pair for the next
        // questions, end with a score of "50.0".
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
        // Only the top pane is answered wrongly. After wrong answer i, top heart i is hidden while
        // bottom heart i stays visible.
        for (int i = 0; i < 3; i++) {
            answer(game, true, false);
            idle(10);
            assertEquals(View.INVISIBLE, game.mTopHeart.get(i).getVisibility());
            assertEquals(View.VISIBLE, game.mBottomHeart.get(i).getVisibility());
            idle(90);
        }
        assertEquals("0", game.mScore.getText().toString());
        // The third wrong answer in the top pane ends the game as lost with 0, although the bottom
        // pane still has all its hearts.
        assertResult(game, true, 0);
    }

    @Test
    public void pauseHoldsTheQuestionsUntilResumeHelpAndExitAndBackClose() {
        MultiTaskingScreen game = start();
        game.mPause.performClick();
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        idle(20000);
        // While paused, neither pane has its question runnable queued, even after 20 s of clock.
        assertFalse(game.topQuestionHandler.hasCallbacks(game.topQuestionRunnable));
        assertFalse(game.bottomQuestionHandler.hasCallbacks(game.bottomQuestionRunnable));
        assertHelpOpens(pause, game);
        pause.findViewById(R.id.resume).performClick();
        assertFalse(pause.isShowing());
        // Resume queues both panes' question runnables again.
        assertTrue(game.topQuestionHandler.hasCallbacks(game.topQuestionRunnable));
        assertTrue(game.bottomQuestionHandler.hasCallbacks(game.bottomQuestionRunnable));

        game.mPause.performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.exit).performClick();
        assertFalse(exit.isShowing());
        // Exit removes the top pane's queued question and closes the screen.
        assertFalse(game.topQuestionHandler.hasCallbacks(game.topQuestionRunnable));
        assertTrue(game.isFinishing());

        // A new screen is started for back, because the first one has already finished.
        MultiTaskingScreen other = start();
        other.mBack.performClick();
        assertTrue(other.isFinishing());
    }
}
