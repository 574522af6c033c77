/*
 * Plays the Colors game through its activity and buttons. answer decides whether the word's named
 * colour matches the shape's colour, then presses right or wrong on purpose. The tests cover a
 * full win with its score and result extras, losing all three hearts, the seek-bar timer and
 * pause, the pause dialog's help and exit, and the back control. Result extras are read from the
 * started result Intent.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.assertPauseHelpAndExit;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.assertPausedTimeDoesNotCountAndTimeOutLoses;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.idleInSteps;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.levelIntent;
import static com.pellavan.in.braintrainer.genius.memorytrainergames.GameTestSupport.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Colors (position 0), played from the level list's Intent. The app's clock (System.currentTimeMillis)
 * follows Robolectric's clock because its packages are instrumented.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.pellavan.in.braintrainer.genius.memorytrainergames", "app.listeners"})
public class ColorsGameTest {
    // Built anew before each test, so the tests share no game state.
    private ColorsLevelActivity game;

    @Before
    public void start() {
        Intent intent = levelIntent(0);
        // Paused before the activity exists, so frames advance only when a test moves the clock.
        ShadowChoreographer.setPaused(true);
        game = Robolectric.buildActivity(ColorsLevelActivity.class, intent).setup().get();
    }

    /** Taps as a player who compares the colour the word names with the shape's colour. */
    private void answer(boolean rightly) {
        int[] colors = game.getResources().getIntArray(R.array.game20_colors);
        String[] names = new String[colors.length];
        for (int i = 0; i < names.length; i++) {
            // Names are looked up as game20_color0, game20_color1 and so on. Index i in names thus
            // lines up with index i in the colours array.
            names[i] = game.getString(game.getResources().getIdentifier("game20_color" + i, "string", game.getPackageName()));
        }
        // If the word shown is not one of those names, indexOf gives -1 and this throws rather
        // than guessing.
        int named = colors[Arrays.asList(names).indexOf(game.mColortxt.getText().toString())];
        boolean match = game.mFigureView.element.color == named;
        (match == rightly ? game.mRight : game.mWrong).performClick();
    }

    @Test
    public void answeringTheLevelsQuestionsWins() {
        for (int question = 0; question < 5; question++) {
            answer(true);
        }
        assertEquals("20", game.mScore.getText().toString());
        // Lets the delay before the result screen pass, so result can read it.
        idleInSteps(3000);
        Bundle extras = result(game);
        assertFalse(extras.getBoolean("isGameLost"));
        assertEquals(20, extras.getInt("score"));
        assertEquals(20, extras.getInt("totalScore"));
    }

    @Test
    public void eachWrongAnswerCostsAHeartAndTheThirdLosesTheGame() {
        answer(false);
        answer(false);
        // After two wrong answers the heart at index 1 is hidden, but no result screen has started
        // yet.
        assertEquals(View.INVISIBLE, game.mHeart.get(1).getVisibility());
        assertNull(shadowOf(game).getNextStartedActivity());
        answer(false);
        Bundle extras = result(game);
        assertTrue(extras.getBoolean("isGameLost"));
        // A lost game reports a score of 0 in its result.
        assertEquals(0, extras.getInt("score"));
    }

    @Test
    public void pausedTimeDoesNotCountAndTheSeekBarRunningOutLoses() {
        assertPausedTimeDoesNotCountAndTimeOutLoses(game, game.mPause, 10_000, 7_000);
    }

    @Test
    public void pauseDialogHelpOpensThisGamesHelpAndExitCloses() {
        assertPauseHelpAndExit(game, game.mPause);
    }

    @Test
    public void backControlClosesTheScreen() {
        game.mBack.performClick();
        assertTrue(game.isFinishing());
        // Thirty seconds later still nothing has been started, so leaving does not go on to open a
        // result or any other screen.
        idleInSteps(30_000);
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
