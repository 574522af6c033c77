/*
 * Runs one level of a path-memory game: a chain of timed steps counts down, brings in the board,
 * picks one success cell per step into clickedCells, then hides the cells and enables taps so the
 * player repeats the path. The grid reports taps through onSuccessCellClicked and
 * onWrongCellClicked. These compare each tap with the recorded path, take a heart on a mistake and
 * post a 200 ms runnable that resets, clears or advances the round. Score, lives, stage counters
 * and the pause lock are public fields that those runnables and listeners share. The run ends by
 * passing level, score and outcome to WinnerScreen.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.dialogs.GameState;
import app.listeners.ClearRoundRunnable;
import app.listeners.FollowThePathBackClickListener;
import app.listeners.NextRoundRunnable;
import app.listeners.PauseClick;
import app.listeners.ResetRoundRunnable;

import app.util.text.format.ScoreTextFormatter;
import com.google.android.gms.ads.AdSize;
import app.rotate.grid.GameGridView;
import app.rotate.grid.GameSequence;
import app.rotate.grid.GridEventsListener;
import app.rotate.grid.GridStep;
import app.rotate.grid.AppInitializer;
import app.rotate.grid.CircleGridLayout;
import app.rotate.grid.LevelCounter;
import app.rotate.grid.TimerAngleCleanupListener;
import app.rotate.grid.TimerDigitCleanupListener;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.pellavan.in.braintrainer.genius.GameData.TimerView;
import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class FollowThePathScreen extends BaseActivity implements GridEventsListener {
    /**
     * Set by lockPauseButton and cleared by unlockPauseButton, together with the pause button's
     * enabled state.
     */
    public boolean inputLocked = false;
    public GameGridView gameBoard;
    public LevelCounter levelSettings;
    public Dialog dialog;
    public boolean fromDaily = false;
    //life
    @BindViews({R.id.top_heart1, R.id.top_heart2, R.id.top_heart3})
    public List<ImageView> mHeart;
    /**
     * The running step chain built by setupBoard; each rebuild detaches the old one before
     * replacing it.
     */
    public GameSequence stageRunner;
    /** Posts the round changes; cleared when the screen is destroyed. */
    public final Handler roundHandler = new Handler();
    /**
     * Length in milliseconds of the countdown step and of both timer animations it starts.
     */
    public int stepDuration = 800;
    /**
     * Starts at 2 and gains one per pass of the onCreate loop, so level 0 gives 3 and level 2
     * gives 5; it forms the divisor in the score formula.
     */
    public int stageCount = 2;
    public int stageIndex = 0;
    public int score = 0;
    /**
     * Maximum score: 25 plus 25 per pass of the onCreate loop, e.g. 50 at level 0.
     */
    public int totalScore = 25;
    public long pause_start_time = 0;
    public long last_tick_time = 0;
    public long start_time = 0;
    /**
     * Matches the three heart views; the heart at index 3 - lives is hidden before each decrement.
     */
    public int lives = 3;
    public int level, position;
    /**
     * The recorded path in the order PathRecordStage picked it; a correct tap must match the entry
     * at the same position.
     */
    public List<Integer> clickedCells = new ArrayList<>();
    public int back_press = 0;
    public Unbinder unbinder;
    //toolbar
    @BindView(R.id.pause)
    public ImageView mPause;

    @BindView(R.id.back)
    public ImageView mBack;

    @BindView(R.id.title)
    public TextView mTitle;

    @BindView(R.id.gridContainer)
    public RelativeLayout gridContainer;

    @BindView(R.id.scoretotal)
    public TextView mScoretotal;

    @BindView(R.id.score)
    public TextView mScore;

    @BindView(R.id.timerContainer)
    public ConstraintLayout mTimerContainer;

    @BindView(R.id.timerView)
    public com.pellavan.in.braintrainer.genius.GameData.TimerView mTimerView;

    @BindView(R.id.text_level_ready)
    public TextView mText_level_ready;

    @BindView(R.id.banner_container)
    public LinearLayout banner_container;

    @Override
    public void onWrongCellClicked() {
        // With lives 3 the heart at index 0 is hidden and lives drops to 2, with lives 2 index 1
        // goes; a mistake at 1 life ends the game as lost, so index 2 is never hidden here.
        if (lives > 1) {
            (mHeart.get(3 - lives)).setVisibility(View.INVISIBLE);
            lives--;


            // The board is animated out, reset and disabled and pause is locked, so no tap or
            // pause lands in the 200 ms before the posted runnable runs.
            gameBoard.animateCellsOut();
            gameBoard.uncheckAll();
            gameBoard.disableAll();
            lockPauseButton();

            roundHandler.postDelayed(new ClearRoundRunnable(this), 200);

        } else {
            showResultScreen(true);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccessCellClicked(int cellIndex) {

        if (gameBoard.getCurrentSuccessCellsClicked() >= gameBoard.getSuccessCells()) {
            // Awards an equal share of the points still open over the stages left, with integer
            // division before rounding: totalScore 50, score 0, stageCount 3, stageIndex 0 gives
            // 50 / 3 = 16.
            score = score + Math.round((totalScore - score) / (stageCount - stageIndex));

            // Only the last stage index ends the game as won; earlier stages post
            // NextRoundRunnable after the same teardown as a mistake.
            if (stageIndex < stageCount - 1) {
                gameBoard.animateCellsOut();
                gameBoard.uncheckAll();
                gameBoard.disableAll();
                lockPauseButton();
                // Move to the next stage.
                roundHandler.postDelayed(new NextRoundRunnable(this), 200);
            } else {
                showResultScreen(false);
            }
        } else {
            // Order check: with n success taps counted, the recorded cell at index n - 1 must be
            // the one just tapped; otherwise the cell is marked wrong and a life is taken.
            if (clickedCells.get(gameBoard.getCurrentSuccessCellsClicked() - 1) != cellIndex) {
                ((CircleGridLayout) gameBoard).setWrongCell(cellIndex);
                if (lives > 1) {
                    (mHeart.get(3 - lives)).setVisibility(View.INVISIBLE);
                    lives--;
                    gameBoard.animateCellsOut();
                    gameBoard.uncheckAll();
                    gameBoard.disableAll();
                    lockPauseButton();
                    // Unlike onWrongCellClicked, this path posts ResetRoundRunnable rather than
                    // ClearRoundRunnable.
                    roundHandler.postDelayed(new ResetRoundRunnable(this), 200);
                } else {
                    showResultScreen(true);
                }
            }
        }

    }

    /**
     * Passes level, outcome, score and totalScore to WinnerScreen and finishes this screen, so
     * back does not return to the ended round.
     */
    public final void showResultScreen(boolean lost) {
        Intent intent = new Intent(this, WinnerScreen.class);
        intent.putExtra("levels", level);
        intent.putExtra("isGameLost", lost);
        intent.putExtra("score", score);
        intent.putExtra("totalScore", totalScore);
        intent.putExtra("isNoScore", false);
        intent.putExtra("position", position);
        intent.putExtra("FromDaily", fromDaily);
        startActivity(intent);
        finish();
    }

    public void lockPauseButton() {

        inputLocked = true;
        // A failure in the view calls is printed and swallowed; inputLocked has already been set
        // before them.
        try {
            mPause.setClickable(false);
            mPause.setEnabled(false);
            mPause.setColorFilter(Color.parseColor("#c8c8c8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unlockPauseButton() {
        // Mirrors lockPauseButton: the flag is cleared first, so it changes even if the view calls
        // fail.
        inputLocked = false;
        try {
            mPause.setClickable(true);
            mPause.setEnabled(true);
            mPause.clearColorFilter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh CircleGridLayout and stage list. Any earlier sequence is detached first.
     */
    public void setupBoard() {

        clickedCells.clear();
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        // Board side in pixels: the shorter screen side, scaled by size/5 for grids under 5; e.g.
        // 1080 px and size 3 gives 1080 / 5 * 3 = 648.
        int newSize = Math.min(point.x, point.y);
        if (levelSettings.size < 5) {
            newSize = (int) ((double) newSize / 5. * (double) levelSettings.size);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newSize, newSize);
        // -1 is RelativeLayout.TRUE, so the square board is centred in its container.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        this.gameBoard = new CircleGridLayout(
                this,
                levelSettings.size,
                levelSettings.size,
                0,
                newSize);

        gameBoard.setCellTypes(1);
        // Index 0 places the board below the container's other children in drawing order.
        gridContainer.addView((View) gameBoard, 0, params);
        gameBoard.setGridEventsListener(this);
        gameBoard.buildGrid();

        // Clearing the listener and cancelling the timer stop an old chain from driving steps
        // against the new board.
        if (stageRunner != null) {
            stageRunner.listener = null;
            stageRunner.timer.cancel();
        }

        // Step order is countdown, ready, hide timer, one record step per cell of
        // levelSettings.count, then finish; the cells are enabled only in the final step.
        List<GridStep> stages = new ArrayList<>();
        // countdown timer step
        stages.add(new TimerStage());
        //ready step
        stages.add(new ReadyStage());
        //hide timer step
        stages.add(new HideTimerStage());
        // path steps, one cell each
        for (int i = 0; i < levelSettings.count; i++) {
            stages.add(new PathRecordStage());
        }
        //finish step
        stages.add(new FinishStage());


        stageRunner = new GameSequence(stages);


    }

    @Override
    public void onBackPressed() {

        // The first back press only warns; every later one finishes the activity.
        if (back_press < 1) {
            back_press++;
            Toast.makeText(this, "Please press again to Exit.!!", Toast.LENGTH_LONG).show();

        } else {
            finish();
        }

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.followpath_screen);
        Window window = getWindow();
        View decorView = window.getDecorView();
        unbinder = ButterKnife.bind(this, decorView);

        // Level is zero-based; the title shows level + 1.
        level = getIntent().getIntExtra("levels", 0);
        position = getIntent().getIntExtra("position", 0);
        fromDaily = getIntent().getBooleanExtra("FromDaily", false);


        // Without a network, no banner of either kind is loaded.
        AdView adView = new AdView(FollowThePathScreen.this);
        if (PreferenceManager.isNetworkAvailable(getApplicationContext())) {
            if (PreferenceManager.isAdMobPubType()) {
                adView.setAdSize(AdSize.BANNER);

                PreferenceManager.loadAdMobBanner(adView, banner_container);
            } else {

                PreferenceManager.loadFacebookBanner(FollowThePathScreen.this, banner_container);
            }
        }
        AppInitializer.init();

        //Title Set
        mTitle.setText(ScoreTextFormatter.newBuilder("").append(GameState.gameTitles[position]).append(" (Lv. ").append(level + 1).append(")").toString());


        levelSettings = new LevelCounter();
        // Reset before setupBoard, which reads the counter's size and count.
        levelSettings.reset(1);
        setupBoard();
        // start_time is 0 on a fresh instance, so the loop runs level + 1 times: level 2 gives
        // stageCount 5 and totalScore 100, then start_time is stamped.
        if (start_time <= 0) {


            for (int i = 0; i <= level; i++) {
                stageCount++;
                totalScore = totalScore + 25;
            }

            start_time = System.currentTimeMillis();
        }

        mScore.setText("0");
        ScoreTextFormatter.appendAndShow(ScoreTextFormatter.newBuilder("/"), totalScore, mScoretotal);
        // Started only after the board and totals exist, since the steps use both.
        stageRunner.start();

        int p = ContextCompat.getColor(this, R.color.path_color_light);
        // The light path colour at alpha 170 of 255 tints the countdown overlay.
        int c = Color.argb(170, Color.red(p), Color.green(p), Color.blue(p));
        mTimerContainer.setBackgroundColor(c);

        mPause.setOnClickListener(new PauseClick(this));
        mBack.setOnClickListener(new FollowThePathBackClickListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The intro's steps and the round changes use the bound views, so none may run once they
        // are unbound.
        stageRunner.pause();
        roundHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * First step: shows the countdown overlay and allows pause while it runs.
     */
    public class TimerStage implements GridStep {
        @Override
        public int getDuration() {
            return stepDuration;
        }

        @Override
        public void execute() {
            mText_level_ready.setText(R.string.level_ready);
            mTimerContainer.setVisibility(View.VISIBLE);
            unlockPauseButton();

            TimerView timerView = mTimerView;
            int timerTime = stepDuration;

            timerView.showDigit = false;
            // Whole seconds, rounded up: the default 800 ms counts down from 1. ObjectAnimator
            // needs setAngle(float) and setDigit(int) on TimerView for the two property names
            // used below.
            timerView.digit = (timerTime + 999) / 1000;

            //start animations
            ObjectAnimator timerViewAnimator = ObjectAnimator.ofFloat(timerView, "angle", 0, 360).setDuration(timerTime);
            timerViewAnimator.setInterpolator(new LinearInterpolator());
            timerViewAnimator.addListener(new TimerAngleCleanupListener(timerView));
            timerViewAnimator.start();

            // Counts the digit from its start value down to 0 over the same duration as the angle
            // sweep.
            ObjectAnimator timerViewDigitsAnimator = ObjectAnimator.ofInt(timerView, "digit", timerView.digit, 0).setDuration(timerTime);
            timerViewDigitsAnimator.setInterpolator(new LinearInterpolator());
            timerViewDigitsAnimator.addListener(new TimerDigitCleanupListener(timerView));
            timerViewDigitsAnimator.start();

        }
    }

    /**
     * Hides the countdown, locks pause again and animates the cells in.
     */
    public class ReadyStage implements GridStep {
        @Override
        public int getDuration() {
            return 700;
        }

        @Override
        public void execute() {
            mText_level_ready.setText(R.string.level_ready);
            mTimerContainer.setVisibility(View.GONE);
            lockPauseButton();
            gameBoard.animateCellsIn();
        }
    }

    /**
     * Only hides the timer overlay a second time.
     */
    public class HideTimerStage implements GridStep {
        @Override
        public int getDuration() {
            return 500;
        }

        @Override
        public void execute() {
            mTimerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each step appends chooseSuccessCell's result to clickedCells, so after all of them the list
     * holds levelSettings.count entries in the order shown.
     */
    public class PathRecordStage implements GridStep {
        @Override
        public int getDuration() {
            return 800;
        }

        @Override
        public void execute() {
            clickedCells.add(gameBoard.chooseSuccessCell());
            gameBoard.uncheckAll();
        }
    }

    /**
     * Last step: gives success cells the hidden background, restores and enables the cells and
     * unlocks pause, handing control to the player.
     */
    public class FinishStage implements GridStep {
        @Override
        public int getDuration() {
            return 500;
        }

        @Override
        public void execute() {
            gameBoard.setSuccessBackground(R.drawable.drawable_circle_hidden);
            gameBoard.restoreCells();
            gameBoard.enableCells();
            unlockPauseButton();
        }
    }
}
