/*
 * Checks the result screen, WinnerScreen, by building it from the same extras a finished game
 * sends and then reading its title, stars, messages and buttons, along with the totals
 * PreferenceManager keeps. Every test starts from reset GameState arrays, cleared ad fields and a
 * freshly set up MainActivity, so no progress carries between tests. result() builds the screen's
 * Intent. stars() counts lit stars. watchVideo() plants a rewarded ad that reports loaded. idle()
 * runs the main looper forward.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.dialogs.GameState;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The result screen a game opens when a level ends, with the progress it saves. */
@RunWith(RobolectricTestRunner.class)
public class WinnerFlowTest {
    /** A won level's progress lives in these process-wide arrays; a new process starts them empty. */
    static final boolean[][] LEVEL_ARRAYS = {GameState.levelUnlocked, GameState.levelCompleted,
            GameState.levelReplayed, GameState.levelBonus, GameState.levelRated, GameState.levelFailed,
            GameState.levelViewed, GameState.levelPaused, GameState.levelSkipped, GameState.levelShared,
            GameState.levelSaved};

    /**
     * Runs both before and after every test: the static arrays and ad fields outlive a single test
     * in the same JVM, so clearing them on both sides keeps one test from seeing another's
     * progress.
     */
    @Before
    @After
    public void newProcess() {
        // Filling in place resets GameState itself, since LEVEL_ARRAYS holds references to
        // GameState's own arrays.
        for (boolean[] levels : LEVEL_ARRAYS) {
            Arrays.fill(levels, false);
        }
        GameState.adState = 0;
        MainActivity.rewardedAd = null;
    }

    @Before
    public void firstRun() {
        // Each test begins after the app's main screen has been set up, as after a launch.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The Intent the game at position sends: the engine games (1, 3, 6, 8) send no totalScore. */
    static ActivityController<WinnerScreen> result(int position, int level, boolean lost, int score,
            int total, boolean daily) {
        // For position 3, isNoScore is true and no totalScore extra is put; position 5 sends its
        // total, such as 9, alongside the score.
        boolean noScore = position == 1 || position == 3 || position == 6 || position == 8;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinnerScreen.class)
                .putExtra("levels", level).putExtra("isGameLost", lost).putExtra("isNoScore", noScore)
                .putExtra("position", position).putExtra("FromDaily", daily).putExtra("score", score);
        if (!noScore) {
            intent.putExtra("totalScore", total);
        }
        // setup() takes the screen through create, start and resume, so the result is already
        // drawn when get() returns.
        return Robolectric.buildActivity(WinnerScreen.class, intent).setup();
    }

    static int stars(WinnerScreen result) {
        int lit = 0;
        for (ImageView star : result.mStar) {
            // A star counts as lit only when its image was made from star_enable; any other
            // drawable counts as unlit.
            if (shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.star_enable) {
                lit++;
            }
        }
        return lit;
    }

    /** A rewarded video that reports loaded, as a test setting (the stand-in never loads one). */
    static void watchVideo() {
        RewardedVideoAd ad = new RewardedVideoAd();
        ad.setLoaded(true);
        // newProcess sets this field back to null after the test.
        MainActivity.rewardedAd = ad;
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due, such as the
        // loading dialog's timed close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aWinUnlocksThatGamesNextLevelAndNextStartsIt() {
        Intent fromHome = LevelFlowTest.fromHome();
        // All 11 positions run in one loop, each winning its level 0 with 9 out of 9.
        for (int p = 0; p < 11; p++) {
            // Totals are read afresh on each pass because earlier passes have already added to
            // them.
            int points = PreferenceManager.getScoreCount();
            int starTotal = PreferenceManager.getStarCount();
            WinnerScreen result = result(p, 0, false, 9, 9, false).get();
            assertEquals("Level Cleared", result.mTitle.getText().toString());
            assertEquals(3, stars(result));
            assertTrue(Arrays.asList(result.perfectMessages).contains(result.mStarText.getText().toString()));
            assertEquals(points + 9, PreferenceManager.getScoreCount());
            assertEquals(starTotal + 3, PreferenceManager.getStarCount());
            LevelActivity list = LevelFlowTest.open(fromHome, p);
            // Index 1 reads "Level 2" and index 2 is empty, so a win unlocks exactly the next
            // level.
            assertEquals("Level 2", LevelFlowTest.cell(list, 1));
            assertNull(LevelFlowTest.cell(list, 2));
            result.mNext.performClick();
            Intent game = shadowOf(result).getNextStartedActivity();
            assertEquals(LevelFlowTest.GAMES.get(p).getName(), game.getComponent().getClassName());
            assertEquals(1, game.getIntExtra("levels", -1));
            assertEquals(p, game.getIntExtra("position", -1));
            assertTrue(result.isFinishing());
        }
    }

    @Test
    public void theResultImageIsLoadedThroughGlide() throws InterruptedException {
        WinnerScreen result = result(0, 0, true, 2, 9, false).get();
        // Glide works on its own threads, outside Robolectric's clock, so the loop really sleeps,
        // up to 250 * 20 ms = 5 s, and idles the main looper each time to deliver the result.
        for (int i = 0; i < 250 && result.mImoji.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(result.mImoji.getDrawable() instanceof GifDrawable);
    }

    @Test
    public void starsFollowTheScoreBandsAndAReplayAddsNothing() {
        // total 9: up to 6 is one star, 7 and 8 two, 9 three.
        WinnerScreen result = result(5, 0, false, 6, 9, false).get();
        assertEquals(1, stars(result));
        assertTrue(Arrays.asList(result.goodMessages).contains(result.mStarText.getText().toString()));
        // Read after the first win at level 0, so an unchanged total after the second result shows
        // that replaying that level added nothing.
        int points = PreferenceManager.getScoreCount();
        result = result(5, 0, false, 7, 9, false).get();
        assertEquals(2, stars(result));
        assertTrue(Arrays.asList(result.greatMessages).contains(result.mStarText.getText().toString()));
        assertEquals(points, PreferenceManager.getScoreCount());
        // An engine game sends no total: its wins always light three stars.
        assertEquals(3, stars(result(3, 0, false, 1, 0, false).get()));
    }

    @Test
    public void homeAndASecondBackClose() {
        WinnerScreen result = result(4, 0, false, 9, 9, false).get();
        result.mHome.performClick();
        assertTrue(result.isFinishing());
        result = result(4, 0, false, 9, 9, false).get();
        result.onBackPressed();
        // The first back only warns with a toast and leaves the screen open.
        assertFalse(result.isFinishing());
        assertEquals("Please press again to Exit.!!", ShadowToast.getTextOfLatestToast());
        result.onBackPressed();
        assertTrue(result.isFinishing());
    }

    @Test
    public void aLossOffersRetryAndAVideoThatIsNotReady() {
        int starTotal = PreferenceManager.getStarCount();
        // A loss at level 2 of position 5 with no rewarded ad set, since newProcess cleared it.
        WinnerScreen result = result(5, 2, true, 3, 9, false).get();
        assertEquals("Level Lost", result.mTitle.getText().toString());
        assertEquals(0, stars(result));
        assertEquals(View.VISIBLE, result.mSkip.getVisibility());
        result.mSkip.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        // The loading dialog closes itself within 2000 ms and reports that no video is ready,
        // granting no stars.
        idle(2000);
        assertFalse(loading.isShowing());
        assertEquals("Please Try again later....!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stars(result));
        assertEquals(starTotal, PreferenceManager.getStarCount());
        // After a loss, Next retries the same level of the same game.
        result.mNext.performClick();
        Intent game = shadowOf(result).getNextStartedActivity();
        assertEquals(SymmetryActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(2, game.getIntExtra("levels", -1));
    }

    @Test
    public void aWatchedVideoRedrawsTheLossAsAWin() {
        watchVideo();
        ActivityController<WinnerScreen> screen = result(7, 0, true, 3, 9, false);
        screen.get().mSkip.performClick();
        // The redraw happens on resume, where the screen comes back after the video, so the test
        // pauses and resumes to reach it.
        screen.pause().resume();
        assertEquals("Level Cleared", screen.get().mTitle.getText().toString());
        assertEquals(3, stars(screen.get()));
        assertTrue(PreferenceManager.getMultiTaskStates()[1]);
    }

    @Test
    public void aDailyWinLightsThreeStarsAndHomeCloses() {
        WinnerScreen result = result(7, 0, false, 2, 9, true).get();
        assertEquals("Level Win", result.mTitle.getText().toString());
        assertEquals(3, stars(result));
        // In a daily game, Next is labelled Home and closes the screen without starting anything.
        assertEquals("Home", result.mNext.getText().toString());
        result.mNext.performClick();
        assertNull(shadowOf(result).getNextStartedActivity());
        assertTrue(result.isFinishing());
    }

    @Test
    public void theDailyUnlockPathOpensTheGamesLevelList() {
        watchVideo();
        ActivityController<WinnerScreen> screen = result(9, 0, true, 2, 9, true);
        screen.get().mSkip.performClick();
        screen.pause().resume();
        Intent list = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(9, list.getIntExtra("position", -1));
        assertFalse(list.getBooleanExtra("FromDaily", true));
        assertTrue(PreferenceManager.getRewardVideoStates()[9]);
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void shareFromAPerfectResultOpensTheChooser() {
        WinnerScreen result = result(0, 0, false, 9, 9, false).get();
        int message = Arrays.asList(result.perfectMessages).indexOf(result.mStarText.getText().toString());
        // indexOf gives -1 for a message not in the list; share is visible only for perfect
        // messages 1, 4 and 5.
        assertEquals(message == 1 || message == 4 || message == 5, result.mShare.getVisibility() == View.VISIBLE);
        // performClick runs the listener even on a hidden view, so the chooser is checked
        // whichever message was drawn.
        result.mShare.performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + result.getPackageName()));
    }
}
