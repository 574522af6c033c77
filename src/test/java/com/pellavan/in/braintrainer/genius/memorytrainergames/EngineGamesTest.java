/*
 * Plays Concentration, MathSkillActivity, QuickSearchGameActivity and SpeedMovingGameActivity
 * under Robolectric. Each game is opened with the extras a level list sends, and its timers run
 * only when idle moves the paused main looper's clock forward. Touches go through tap, which picks
 * a point inside the target that no earlier-registered touch area covers and feeds it to the
 * game's engine. assertResult then reads the one WinnerScreen Intent the game started. Many checks
 * read static fields such as Concentration.correctPiece, SpeedMovingGameActivity.scene and
 * inputEnabled, so each start replaces whatever the previous game left there.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.ui.activity.BaseGameActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The four engine games played through the engine stand-in, from the level list's Intent to WinnerScreen. */
@RunWith(RobolectricTestRunner.class)
public class EngineGamesTest {
    /**
     * Captured when the test instance is built. Whatever default handler a game installs during
     * the test is replaced by this one afterwards.
     */
    private final Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    /** Opens a game with the extras LevelItemClickListener sends. */
    private static <T extends BaseGameActivity> T start(Class<T> type, int levels, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("levels", levels).putExtra("position", position).putExtra("FromDaily", true);
        // setup drives the activity through create, start and resume, so the game's scene and
        // timers already exist when the test touches it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void idle(long millis) {
        // Runs every main-looper task that falls due within millis, advancing the clock by that
        // amount; the games' delayed steps fire only through this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Touches target at a point that no touch area registered before it in scene holds; returns the point. */
    private static float[] tap(BaseGameActivity game, Scene scene, RectangularShape target) {
        // mTouchAreas keeps areas in registration order. If target is not registered, indexOf
        // gives -1 and subList throws.
        List<ITouchArea> areas = scene.mTouchAreas;
        List<ITouchArea> before = areas.subList(0, areas.indexOf(target));
        // Scans a 3 px grid starting 1 px inside the top-left corner, column by column; a 96-wide
        // sprite is tried at dx 1, 4, …, 94.
        for (float dx = 1; dx < target.mWidth; dx += 3) {
            for (float dy = 1; dy < target.mHeight; dy += 3) {
                float x = target.x + dx, y = target.y + dy;
                // The point must miss every earlier area so that none of them can take the touch
                // away from target.
                if (before.stream().noneMatch(area -> area.contains(x, y))) {
                    game.mEngine.touch(x, y, true);
                    // The point is returned so a caller can touch the same spot a second time.
                    return new float[] {x, y};
                }
            }
        }
        // A target hidden under earlier areas fails the test instead of touching something else.
        throw new AssertionError("target covered by earlier touch areas");
    }

    /** The WinnerScreen Intent the game started, checked against the extras the game sends. */
    private static void assertResult(BaseGameActivity game, int levels, int position, boolean lost,
            Integer score) {
        // getNextStartedActivity pops the oldest recorded start and gives null once none are left;
        // the null check at the end proves WinnerScreen was the only start.
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(WinnerScreen.class.getName(), result.getComponent().getClassName());
        assertEquals(levels, result.getIntExtra("levels", -1));
        assertEquals(position, result.getIntExtra("position", -1));
        // The default is the opposite of the expected value, so a missing isGameLost extra fails.
        assertEquals(lost, result.getBooleanExtra("isGameLost", !lost));
        assertTrue(result.getBooleanExtra("isNoScore", false));
        assertTrue(result.getBooleanExtra("FromDaily", false));
        // A null expected score means the Intent must carry no score extra at all; otherwise the
        // boxed value is compared.
        assertEquals(score, result.hasExtra("score") ? (Integer) result.getIntExtra("score", -1) : null);
        assertTrue(game.isFinishing());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void concentrationFormerBlackSheepWinsAnyOtherLoses() {
        // Runs the round twice on fresh activities, first tapping the former black sheep and then
        // a plain piece.
        for (boolean win : new boolean[] {true, false}) {
            Concentration game = start(Concentration.class, 0, 1);
            // Copied before time passes; correctPiece is added separately, so the list covers
            // every sheep whose motion is checked.
            List<Concentration.Piece> sheep = new ArrayList<>(game.pieces);
            sheep.add(Concentration.correctPiece);
            // At 4.9 s correctPiece still shows the black region, and by 5.1 s it has turned
            // white, so the switch falls between them.
            idle(4900);
            assertEquals(game.blackSheepRegion, Concentration.correctPiece.mTextureRegion);
            idle(200);
            assertEquals(game.whiteSheepRegion, Concentration.correctPiece.mTextureRegion);
            // A tap while the sheep still move neither ends the game nor stops them; each piece
            // has speed on both axes.
            tap(game, Concentration.scene, game.pieces.get(0));
            assertFalse(game.isFinishing());
            assertTrue(sheep.stream().allMatch(piece -> piece.physics.mVelocityX != 0 && piece.physics.mVelocityY != 0));
            // 5.1 s later, 10.2 s into the round, every sheep has stopped.
            idle(5100);
            assertTrue(sheep.stream().allMatch(piece -> piece.physics.mVelocityX == 0 && piece.physics.mVelocityY == 0));
            // Only correctPiece wins, with score 50; a plain piece loses and sends no score.
            tap(game, Concentration.scene, win ? Concentration.correctPiece : game.pieces.get(0));
            assertResult(game, 0, 1, !win, win ? 50 : null);
        }
    }

    /** Plays 3 s of a game, then leaves it with two back presses, and the screen is destroyed. */
    private static void closeAfterThreeSeconds(Class<? extends BaseGameActivity> type, int position) {
        // Only position is sent; levels and FromDaily are left out.
        ActivityController<? extends BaseGameActivity> closed = Robolectric.buildActivity(type,
                new Intent(RuntimeEnvironment.getApplication(), type).putExtra("position", position)).setup();
        idle(3000);
        // The first back press only warns and the second closes the game, as
        // backFirstWarnsAndKeepsTheGameThenCloses shows.
        closed.get().onBackPressed();
        closed.get().onBackPressed();
        // Ends the closed game's lifecycle while its delayed tasks are still queued, so the next
        // round shows whether they still act on the shared statics.
        closed.pause().stop().destroy();
    }

    @Test
    public void aClosedRoundsTimersLeaveTheNextRoundAlone() {
        closeAfterThreeSeconds(Concentration.class, 1);
        Concentration game = start(Concentration.class, 0, 1);
        idle(3500); // past the closed round's 5 s disguise, before the new one's
        // The closed round began at 0 ms and the new one at 3000 ms; at 6500 ms the closed round's
        // 5000 ms switch has passed but the new round's 8000 ms switch has not, so black here
        // means the old timer left the new piece alone.
        assertEquals(game.blackSheepRegion, Concentration.correctPiece.mTextureRegion);

        closeAfterThreeSeconds(SpeedMovingGameActivity.class, 8);
        start(SpeedMovingGameActivity.class, 0, 8);
        idle(3500); // past the closed round's 6 s stop, before the new one's
        // Same timeline: the closed round's stop falls at 6000 ms and the new round's at 9000 ms,
        // so input must still be off at 6500 ms.
        assertFalse(SpeedMovingGameActivity.inputEnabled);
    }

    @Test
    public void theHighestLevelsKeepEveryPieceOnTheField() {
        // Level index 15 fields 17 balls, and every one must be present.
        SpeedMovingGameActivity speed = start(SpeedMovingGameActivity.class, 15, 8);
        assertEquals(17, speed.balls.size());
        MathSkillActivity maths = start(MathSkillActivity.class, 19, 3);
        // Only TiledSprite areas are the faces; each must end at x 478 or less.
        for (ITouchArea area : maths.scene.mTouchAreas) {
            if (area instanceof TiledSprite) {
                TiledSprite face = (TiledSprite) area;
                assertTrue(face.x + face.mWidth <= 478); // left of the right wall
            }
        }
    }

    @Test
    public void concentrationSheepSizeFollowsItsLevel() {
        // correctPiece is static, so each start replaces it: level index 7 gives a 64-wide sheep
        // and level 0 a 96-wide one.
        start(Concentration.class, 7, 1);
        assertEquals(64, Concentration.correctPiece.mWidth, 0);
        start(Concentration.class, 0, 1);
        assertEquals(96, Concentration.correctPiece.mWidth, 0);
    }

    @Test
    public void backFirstWarnsAndKeepsTheGameThenCloses() {
        // positions[i] is the home-list position of games.get(i), the same order as
        // HelpFlowTest.PAGES.
        int[] positions = {1, 3, 6, 8};
        List<Class<? extends BaseGameActivity>> games = List.of(Concentration.class, MathSkillActivity.class,
                QuickSearchGameActivity.class, SpeedMovingGameActivity.class);
        for (int i = 0; i < positions.length; i++) {
            BaseGameActivity game = start(games.get(i), 0, positions[i]);
            game.onBackPressed();
            // After one press the game shows this toast and stays open.
            assertEquals("Please press again to Exit.!!", ShadowToast.getTextOfLatestToast());
            assertFalse(game.isFinishing());
            game.onBackPressed();
            assertTrue(game.isFinishing());
        }
    }

    @Test
    public void mathSkillEveryValueFoundWins() {
        MathSkillActivity game = start(MathSkillActivity.class, 0, 3);
        // A face with the wrong value opens the dialog and sets penalty to 5.
        tap(game, game.scene, face(game, false));
        assertTrue(game.dialog.isShowing());
        assertEquals(5, game.penalty, 0);
        // The negative button dismisses the dialog, and idle(0) runs the dismissal it posts.
        game.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(game.dialog.isShowing());
        // The same found face is touched twice at one point: remainingFaces drops once, to 5, and
        // the penalty stays at 5, so a found face neither counts again nor counts as wrong.
        float[] found = tap(game, game.scene, face(game, true));
        game.mEngine.touch(found[0], found[1], true);
        assertEquals(5, game.remainingFaces);
        assertEquals(5, game.penalty, 0);
        // face only looks at areas still registered, so the loop ends when remainingFaces reaches
        // 0 or face throws.
        while (game.remainingFaces > 0) {
            tap(game, game.scene, face(game, true));
        }
        // The win still scores 50 after the earlier 5 s penalty.
        assertResult(game, 0, 3, false, 50);
        // Letting the 30 s limit run out after the win must start nothing more.
        idle(31000);
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    /** A face still in play whose expression's value is (or is not) the one to find. */
    private static TiledSprite face(MathSkillActivity game, boolean right) {
        for (ITouchArea area : game.scene.mTouchAreas) {
            if (area instanceof TiledSprite) {
                TiledSprite face = (TiledSprite) area;
                // The face's label is the first child's text, and answers maps it to its value; a
                // missing key gives "null", which never equals expectedAnswer, so the face counts
                // as wrong.
                String label = ((Text) face.mChildren.get(0)).mText.toString();
                if (right == String.valueOf(game.answers.get(label)).equals(game.expectedAnswer)) {
                    return face;
                }
            }
        }
        throw new AssertionError("no such face");
    }

    @Test
    public void mathSkillTimeLimitLoses() {
        MathSkillActivity game = start(MathSkillActivity.class, 0, 3);
        // Nothing is sent by 29 s; by 30.1 s the game has ended as lost with score 25.
        idle(29000);
        assertNull(shadowOf(game).getNextStartedActivity());
        idle(1100);
        assertResult(game, 0, 3, true, 25);
    }

    @Test
    public void quickSearchBalloonsFromHighestDownWin() {
        QuickSearchGameActivity game = start(QuickSearchGameActivity.class, 0, 6);
        // The numbers are drawn at random, so they do not read 1..10 in grid order.
        List<Integer> places = new ArrayList<>();
        // Collects each number's position in registration order; the next check proves it is not
        // ascending.
        for (int number = 1; number <= 10; number++) places.add(game.scene.mTouchAreas.indexOf(balloon(game, number)));
        assertNotEquals(places.stream().sorted().collect(Collectors.toList()), places);
        // Balloon 1 is not the highest, so tapping it first is a wrong hit with a 5 s penalty.
        tap(game, game.scene, balloon(game, 1));
        assertTrue(game.wrongHitDialog.isShowing());
        assertEquals(5, game.penaltyTime, 0);
        game.wrongHitDialog.findViewById(R.id.gotit).performClick();
        assertFalse(game.wrongHitDialog.isShowing());
        // Touching 10 a second time at the same point leaves penaltyTime at 5, so an already found
        // balloon is not a wrong hit.
        float[] found = tap(game, game.scene, balloon(game, 10));
        game.mEngine.touch(found[0], found[1], true);
        assertEquals(5, game.penaltyTime, 0);
        // The rest are taken from 9 down to 1, and the last one ends the game as won.
        for (int number = 9; number > 0; number--) {
            tap(game, game.scene, balloon(game, number));
        }
        assertResult(game, 0, 6, false, 50);
        idle(31000);
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    private static TiledSprite balloon(QuickSearchGameActivity game, int number) {
        for (ITouchArea area : game.scene.mTouchAreas) {
            if (area instanceof TiledSprite
                    && Integer.parseInt(((Text) ((TiledSprite) area).mChildren.get(0)).mText.toString()) == number) {
                return (TiledSprite) area;
            }
        }
        throw new AssertionError("no balloon " + number);
    }

    @Test
    public void quickSearchTimeLimitLoses() {
        QuickSearchGameActivity game = start(QuickSearchGameActivity.class, 0, 6);
        idle(29000);
        assertNull(shadowOf(game).getNextStartedActivity());
        idle(1100);
        assertResult(game, 0, 6, true, 25);
    }

    @Test
    public void speedMovingFastestBallThreeRoundsWins() {
        SpeedMovingGameActivity game = start(SpeedMovingGameActivity.class, 0, 8);
        for (int round = 1; round <= 3; round++) {
            // Tapping while the balls still move only shows this toast and does not end the round.
            tap(game, SpeedMovingGameActivity.scene, ball(game, true));
            assertEquals("Select after all are stopped", ShadowToast.getTextOfLatestToast());
            // By 6.1 s the balls have stopped, and round still equals the loop count.
            idle(6100);
            assertEquals(round, game.round);
            // The fastest ball ends the round; after the third the game is won.
            tap(game, SpeedMovingGameActivity.scene, ball(game, true));
        }
        assertResult(game, 0, 8, false, 50);
        // The round label reads the round string followed by 3.
        assertEquals(game.getString(R.string.round) + 3, game.roundText.mText.toString());
    }

    @Test
    public void speedMovingWrongBallLoses() {
        SpeedMovingGameActivity game = start(SpeedMovingGameActivity.class, 0, 8);
        // Waits for the balls to stop so the tap counts; a slower ball loses with score 25.
        idle(6100);
        tap(game, SpeedMovingGameActivity.scene, ball(game, false));
        assertResult(game, 0, 8, true, 25);
    }

    private static SpeedMovingGameActivity.BallSprite ball(SpeedMovingGameActivity game, boolean fastest) {
        for (SpeedMovingGameActivity.BallSprite ball : game.balls) {
            // The fastest ball is the one whose speed equals the static correctValue; otherwise
            // the first other ball is returned.
            if ((ball.speed == SpeedMovingGameActivity.correctValue) == fastest) {
                return ball;
            }
        }
        throw new AssertionError("no such ball");
    }
}
