/*
 * Helpers shared by the Activity-based game tests. levelIntent produces the real Intent a level
 * list sends for level 1, idle and idleInSteps advance the main looper's clock, and result and
 * assertResult check the WinnerScreen Intent such a game sends. The pause helpers drive the pause
 * dialog; tapCells and assertThreeWrongRoundsLose drive grid games and their hearts. result
 * assumes the game was opened from levelIntent: levels 0, position echoed back, and FromDaily and
 * isNoScore both false.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the game tests share: the level list's Intent, the clock, taps, and the result, heart and pause checks. */
final class GameTestSupport {

    /** The Intent the level list sends for level 1 of the game at position, after a first run. */
    static Intent levelIntent(int position) {
        // MainActivity runs first so its first-run preferences exist before LevelActivity reads
        // them.
        Robolectric.buildActivity(MainActivity.class).setup();
        LevelActivity levels = Robolectric.buildActivity(LevelActivity.class,
                new Intent().putExtra("position", position)).setup().get();
        // The list takes a tap 2 s after the last one (from 0), which matters where the app's clock
        // is Robolectric's.
        idle(2000);
        // The first row's enabled image is level 1, which the game receives as levels 0.
        levels.listView.getChildAt(0).findViewById(R.id.levelimagelistEnable).performClick();
        return shadowOf(levels).getNextStartedActivity();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets time pass in 10 ms steps (with the Choreographer paused, one long idleFor runs late tasks at its end). */
    static void idleInSteps(long ms) {
        // A 25 ms wait runs as 10, 10 and 5 ms, so tasks due inside the span run near their own
        // time.
        for (long t = 0; t < ms; t += 10) {
            idle(Math.min(10, ms - t));
        }
    }

    /** The game has opened WinnerScreen for level 1 of itself and closed; returns the result's extras. */
    static Bundle result(Activity game) {
        // Pops the oldest started Intent; it must be WinnerScreen and the game must be finishing.
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(WinnerScreen.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("levels", -1));
        // Different defaults, -1 and -2, stop a missing position extra from matching itself.
        assertEquals(game.getIntent().getIntExtra("position", -1), result.getIntExtra("position", -2));
        // The defaults are true, so both extras must be present and false.
        assertFalse(result.getBooleanExtra("isNoScore", true));
        assertFalse(result.getBooleanExtra("FromDaily", true));
        assertTrue(game.isFinishing());
        return result.getExtras();
    }

    /** The game's result: lost or won, with score out of a total of 50. */
    static void assertResult(Activity game, boolean lost, int score) {
        Bundle result = result(game);
        assertEquals(lost, result.getBoolean("isGameLost", !lost));
        // The defaults -1 and 0 fail when score or totalScore is missing.
        assertEquals(score, result.getInt("score", -1));
        assertEquals(50, result.getInt("totalScore"));
    }

    /** The pause dialog's help opens HelpActivity for this game, marked as opened from play. */
    static void assertHelpOpens(Dialog pause, Activity game) {
        pause.findViewById(R.id.help).performClick();
        // Help is the next start the game recorded, with fromPlay true and the game's own
        // position.
        Intent help = shadowOf(game).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(help.getBooleanExtra("fromPlay", false));
        assertEquals(game.getIntent().getIntExtra("position", -1), help.getIntExtra("position", -2));
    }

    /** The pause control opens the pause dialog, which shows. */
    static Dialog openPause(View pause) {
        pause.performClick();
        // The pause control's dialog is the newest dialog Robolectric has seen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * After ranMillis of play, a minute in the pause dialog does not count: once resumed, the game
     * lasts until about leftMillis later and then ends as lost.
     */
    static void assertPausedTimeDoesNotCountAndTimeOutLoses(Activity game, View pause, long ranMillis,
            long leftMillis) {
        // The clock runs in 10 ms steps throughout. With a 30 s limit, ranMillis 10000 and
        // leftMillis 20000, there is no result 19.5 s after resuming and a loss by 20.5 s; the 60
        // s paused in between counts for nothing.
        idleInSteps(ranMillis);
        Dialog dialog = openPause(pause);
        idleInSteps(60_000);
        dialog.findViewById(R.id.resume).performClick();
        assertFalse(dialog.isShowing());
        idleInSteps(leftMillis - 500);
        assertNull(shadowOf(game).getNextStartedActivity());
        idleInSteps(1_000);
        assertTrue(result(game).getBoolean("isGameLost"));
    }

    /** The pause dialog's help opens this game's help, and its exit then closes the game. */
    static void assertPauseHelpAndExit(Activity game, View pause) {
        Dialog dialog = openPause(pause);
        assertHelpOpens(dialog, game);
        // Opening help leaves the game running; only the dialog's exit closes it.
        assertFalse(game.isFinishing());
        dialog.findViewById(R.id.exit).performClick();
        assertTrue(game.isFinishing());
    }

    /** Taps the grid's cells to find (found = true), or the first other one; each shows and takes taps. */
    static void tapCells(ViewGroup grid, boolean found) {
        // Cells tagged "Success" are the ones to find; found = true taps all of them, and found =
        // false taps the first other cell and stops.
        for (int i = 0; i < grid.getChildCount(); i++) {
            CompoundButton cell = (CompoundButton) grid.getChildAt(i);
            if ("Success".equals(cell.getTag()) == found) {
                // Each tapped cell must still be enabled, fully opaque and unchecked before the
                // tap.
                assertTrue(cell.isEnabled());
                assertEquals(1f, cell.getAlpha(), 0f);
                assertFalse(cell.isChecked());
                cell.performClick();
                if (!found) {
                    return;
                }
            }
        }
    }

    /** Each wrong round hides a heart and restarts on a new board after restartMillis; the third loses. */
    static void assertThreeWrongRoundsLose(Activity game, List<ImageView> hearts, Supplier<Object> board,
            Runnable wrongRound, long restartMillis) {
        // Two wrong rounds each hide the next heart, index 0 then 1, and after restartMillis the
        // board supplier must return a different object.
        for (int heart = 0; heart < 2; heart++) {
            Object before = board.get();
            wrongRound.run();
            assertEquals(View.INVISIBLE, hearts.get(heart).getVisibility());
            idleInSteps(restartMillis);
            assertNotSame(before, board.get());
        }
        // Two lost hearts do not end the game; the third wrong round ends it as lost with score 0.
        assertNull(shadowOf(game).getNextStartedActivity());
        wrongRound.run();
        assertResult(game, true, 0);
    }
}
