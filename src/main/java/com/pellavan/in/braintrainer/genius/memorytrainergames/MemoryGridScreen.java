/*
 * Activity that plays the Memory Grid game as a repeating four-step GameSequence on a
 * CellGridView: a timer dial, the cells to memorise, a blank board, then taps. The board reports
 * each tap through GridEventsListener, and onSuccessCellClicked and onWrongCellClicked choose
 * between the next round, a retry with one heart fewer, or WinnerScreen. Round changes go through
 * 200 ms posts on handler to the next-round and restart runnables. The levels, position and
 * FromDaily extras are all passed on to WinnerScreen.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.dialogs.GameState;
import app.listeners.MemoryGridBackClickListener;
import app.listeners.MemoryGridNextRoundRunnable;
import app.listeners.MemoryGridPauseClickListener;
import app.listeners.MemoryGridRestartRunnable;
import app.rotate.grid.AppInitializer;
import app.rotate.grid.CellGridView;
import app.rotate.grid.GameGridView;
import app.rotate.grid.GameSequence;
import app.rotate.grid.GridEventsListener;
import app.rotate.grid.GridStep;
import app.rotate.grid.LevelCounter;
import app.util.text.format.ScoreTextFormatter;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pellavan.in.braintrainer.genius.GameData.MemoryGridTimerView;
import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Game 2, "Memory Grid": some cells of a grid light up for a moment; the player taps them back.
 * Each round: timer, reveal, hide, taps. A wrong tap costs one of three hearts.
 */
public class MemoryGridScreen extends AppCompatActivity implements GridEventsListener {

    /**
     * Replaced for each round by setupGridBoard; null between resetGrid and the next build.
     */
    public GameGridView gridBoard;
    /** Grid side and cells to find; getStep() is the difficulty step (capped at 15 by the next-round runnable). */
    public LevelCounter levelModel;
    /**
     * Built once in onCreate from the four steps below, and started there.
     */
    public GameSequence stepRunner;
    public Dialog dialog;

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
    public MemoryGridTimerView mTimerView;
    @BindView(R.id.text_level_ready)
    public TextView mText_level_ready;
    @BindViews({R.id.top_heart1, R.id.top_heart2, R.id.top_heart3})
    public List<ImageView> mHeart;
    @BindView(R.id.banner_container)
    public LinearLayout banner_container;

    /** Step durations in milliseconds. */
    public int showTimerDuration = 800;
    /**
     * With 800 before it and 300 after it, one round runs its steps at 0, 800, 2300 and 2600 ms.
     */
    public int revealDuration = 1500;
    public int hideDuration = 300;

    /** The chosen level (zero-based, the "levels" extra). */
    public int level;
    /** The game's position (the "position" extra); the help button sends it back as "position". */
    public int gameIndex;
    public boolean fromDailyChallenge;
    /**
     * rounds and totalScore are raised in onCreate; these are only starting values.
     */
    public int rounds = 2;
    /** Rounds won so far in this game. */
    public int currentLevel = 0;
    /**
     * Points earned so far, shown in mScore and sent to WinnerScreen.
     */
    public int score = 0;
    public int totalScore = 25;
    /**
     * Hearts left; a wrong tap with 1 left loses the game.
     */
    public int lives = 3;
    /** The pause moment (set by the pause listener). */
    public long pausedTime = 0;
    /** Total time spent paused (added to by the resume listener). */
    public long pauseStart = 0;

    public Unbinder unbinder;
    /**
     * Main-looper handler for the 200 ms round transitions; onDestroy clears it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memory_grid_screen);
        // Bound against the decor view after setContentView, so the layout's views are found.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        level = getIntent().getIntExtra("levels", 0);
        gameIndex = getIntent().getIntExtra("position", 0);
        fromDailyChallenge = getIntent().getBooleanExtra("FromDaily", false);
        AdView adView = new AdView(this);
        if (PreferenceManager.isNetworkAvailable(getApplicationContext())) {
            if (PreferenceManager.isAdMobPubType()) {
                adView.setAdSize(AdSize.BANNER);
                PreferenceManager.loadAdMobBanner(adView, banner_container);
            } else
                PreferenceManager.loadFacebookBanner(MemoryGridScreen.this, banner_container);
        }
        // Reseeds the shared Random before this game's boards are built.
        AppInitializer.init();

        // Example: level 2 gives the game's title followed by (Lv. 3).
        mTitle.setText(ScoreTextFormatter.newBuilder("").append(GameState.gameTitles[gameIndex]).append(" (Lv. ").append(level + 1).append(")").toString());

        levelModel = new LevelCounter();
        // Every game starts at step 1 (2x2 grid, one cell), whatever level was chosen.
        levelModel.reset(1);
        ArrayList<GridStep> list = new ArrayList<>();
        list.add(new ShowTimerStep());
        list.add(new RevealCellsStep());
        list.add(new HideCellsStep());
        list.add(new AcceptTapsStep());
        // GameSequence runs the list in order, so the order of adding is timer, reveal, hide,
        // accept.
        stepRunner = new GameSequence(list);

        // Level 0 gives 3 rounds and a total of 50; each further level one round and 25 more.
        for (int i = 0; i <= level; i++) {
            // Runs level + 1 times. Example: level 2 gives 5 rounds and a total of 100.
            rounds = rounds + 1;
            totalScore = totalScore + 25;
        }
        setupGridBoard();
        mScore.setText(score + "");
        mScoretotal.setText("/" + totalScore);
        int tintColor = ContextCompat.getColor(this, R.color.default_background);
        // Alpha 170 of 255 keeps the overlay see-through over the board.
        mTimerContainer.setBackgroundColor(Color.argb(170, Color.red(tintColor), Color.green(tintColor), Color.blue(tintColor)));
        mPause.setOnClickListener(new MemoryGridPauseClickListener(this));
        mBack.setOnClickListener(new MemoryGridBackClickListener(this));
        // Called last, so the board and listeners exist. start posts the first step, which runs
        // after onCreate returns.
        stepRunner.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nothing scheduled may run against the unbound views.
        stepRunner.pause();
        // Drops the 200 ms transition runnables still queued.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    public void disablePause() {
        // Guarded because ButterKnife nulls mPause on unbind.
        if (mPause != null) {
            mPause.setEnabled(false);
            mPause.setColorFilter(Color.parseColor("#c8c8c8"));
        }
    }

    public void enablePause() {
        if (mPause != null) {
            mPause.setEnabled(true);
            mPause.clearColorFilter();
        }
    }

    /** Clears the per-round state before setupGridBoard builds the next board. */
    public void resetGrid() {
        // Only the field is cleared, so setupGridBoard must run before gridBoard is used again.
        gridBoard = null;
    }

    /** Builds a board of levelModel's size and cell count, cells hidden until the reveal step. */
    public void setupGridBoard() {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        int min = Math.min(size.x, size.y);
        // Grids smaller than 5 take a proportional share of the shorter screen side.
        if (levelModel.size < 5) {
            // Example: a short side of 1080 and size 2 give 1080 / 5 * 2 = 432 px; size 5 and up
            // use the whole side.
            min = (int) (min / 5.0 * levelModel.size);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(min, min);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        // levelModel.size is passed as both dimensions, with min as the pixel size.
        CellGridView board = new CellGridView(this, levelModel.size, levelModel.size, levelModel.count, min, 0);
        board.setShowAnimation(true);
        gridBoard = board;
        // Index 0 keeps the board below the timer overlay.
        gridContainer.addView(board, 0, params);
        // The listener is set before buildGrid, so the board has somewhere to report from the
        // start.
        gridBoard.setGridEventsListener(this);
        gridBoard.buildGrid();
    }

    public final void showWinner(boolean isGameLost) {
        Intent intent = new Intent(MemoryGridScreen.this, WinnerScreen.class);
        intent.putExtra("levels", level);
        intent.putExtra("isGameLost", isGameLost);
        intent.putExtra("score", score);
        intent.putExtra("totalScore", totalScore);
        intent.putExtra("isNoScore", false);
        intent.putExtra("position", gameIndex);
        intent.putExtra("FromDaily", fromDailyChallenge);
        startActivity(intent);
        // finish keeps back from returning to the ended game.
        finish();
    }

    /** Called for each revealed cell tapped; the round is won once all of them are. */
    @Override
    public void onSuccessCellClicked(int position) {
        // Runs on each correct tap but only acts on the last one; with 3 cells to find, the first
        // two taps change nothing here. The share uses integer division, and the divisor is 1 in
        // the last round. Example: a total of 50 over 3 rounds, with currentLevel at 0, 1 and 2,
        // gives scores of 16, 33 and 50.
        if (gridBoard.getCurrentSuccessCellsClicked() >= gridBoard.getSuccessCells()) {
            // An equal share of the points still missing; the last round reaches totalScore.
            score = score + (totalScore - score) / (rounds - currentLevel);
            if (currentLevel < rounds - 1) {
                // Unchecking, animating out and disabling before the 200 ms wait keeps extra taps
                // from counting, and pause is disabled so the transition cannot be paused.
                gridBoard.uncheckAll();
                gridBoard.animateCellsOut();
                gridBoard.disableAll();
                disablePause();
                handler.postDelayed(new MemoryGridNextRoundRunnable(this), 200);
            } else {
                // On the last round the divisor above is 1, so score now equals totalScore.
                showWinner(false);
            }
        }
    }

    /** A tap on a cell that was not revealed: loses a heart, or the game with the last one. */
    @Override
    public void onWrongCellClicked() {
        // lives outside 2 to 3, or no hearts bound, ends the game as lost.
        if (mHeart != null && lives > 1 && lives < 4) {
            // Example: lives 3 hides heart 0, and lives 2 hides heart 1.
            mHeart.get(3 - lives).setVisibility(View.INVISIBLE);
            lives = lives - 1;
            gridBoard.uncheckAll();
            gridBoard.animateCellsOut();
            gridBoard.disableAll();
            disablePause();
            // Cells stay disabled during the 200 ms before the restart runnable runs.
            handler.postDelayed(new MemoryGridRestartRunnable(this), 200);
        } else showWinner(true);
    }

    /** Shows the "Ready" dial over the (still invisible) board. */
    public class ShowTimerStep implements GridStep {
        @Override
        public void execute() {
            // Pause is allowed only while the dial turns and while taps are taken; the reveal step
            // disables it.
            mText_level_ready.setText(R.string.level_ready);
            mTimerContainer.setVisibility(View.VISIBLE);
            enablePause();
            // The dial's full turn lasts exactly this step's duration, so it completes as the
            // reveal starts.
            ObjectAnimator angleAnimator = ObjectAnimator.ofFloat(mTimerView, "angle", 0.0f, 360.0f)
                    .setDuration(showTimerDuration);
            angleAnimator.setInterpolator(new LinearInterpolator());
            angleAnimator.start();
        }

        @Override
        public int getDuration() {
            return showTimerDuration;
        }
    }

    /** Hides the dial, fades the cells in and checks the cells to memorise. */
    public class RevealCellsStep implements GridStep {
        @Override
        public void execute() {
            mTimerContainer.setVisibility(View.GONE);
            disablePause();
            gridBoard.animateCellsIn();
            gridBoard.restoreCells();
        }

        @Override
        public int getDuration() {
            return revealDuration;
        }
    }

    /** Unchecks every cell, so the board looks blank. */
    public class HideCellsStep implements GridStep {
        @Override
        public void execute() {
            // After revealDuration the checked cells go blank, ready for the player to recall
            // them.
            gridBoard.uncheckAll();
        }

        @Override
        public int getDuration() {
            return hideDuration;
        }
    }

    /** Enables the cells: revealed ones report success, the others a mistake. */
    public class AcceptTapsStep implements GridStep {
        @Override
        public void execute() {
            gridBoard.enableCells();
            enablePause();
        }

        @Override
        public int getDuration() {
            // Zero duration: GameSequence posts once more at once and, with no steps left, stops.
            // The round then waits on taps.
            return 0;
        }
    }
}
