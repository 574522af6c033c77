/*
 * Runs one timed round of a mirrored-grid tap game and passes the outcome to WinnerScreen.
 * onCreate reads the level and entry extras and builds a SymmetryTileView sized from the
 * difficulty and the screen. It then scales the time, the stage count and the score ceiling with
 * the level, and starts both the one-step GameSequence and a 50 ms countdown on the shared
 * handler. The grid reports taps through the GridEventsListener callbacks, which spend lives,
 * award stage points and post round changes on that same handler. Running out of lives, running
 * out of time or clearing the last stage each ends in goToWinner, which closes the activity.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.GameState;
import app.listeners.SymmetryResetRunnable;
import app.listeners.ProgressUpdateRunnable;
import app.listeners.SymmetryCloseClickListener;
import app.listeners.SymmetryPauseClickListener;
import app.listeners.SymmetryScoreRunnable;

import app.rotate.grid.GameSequence;
import app.rotate.grid.GridEventsListener;
import app.rotate.grid.GridStep;
import lib.games.puzzle.core.shared.grid.LevelModel;
import lib.games.puzzle.core.shared.grid.SymmetryLevelModel;
import lib.games.puzzle.core.shared.grid.SymmetryTileView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class SymmetryActivity extends AppCompatActivity implements GridEventsListener {

    /**
     * Base limit only; onCreate adds 10 seconds per pass of its level loop before the countdown
     * starts.
     */
    public long timeLimit = 30 * 1000;//30 seconds
    /**
     * Read by the countdown: a non-zero pauseStart counts as paused, and pausedTime is added back
     * as time already spent paused.
     */
    public long pauseStart = 0;
    public long pausedTime = 0;
    public Dialog dialog;

    public Handler handler = new Handler();
    public final Runnable progressRunnable = new SymmetryCountdown();

    public class SymmetryCountdown implements Runnable {
        public final SymmetryActivity activity = SymmetryActivity.this;

        @Override
        public void run() {
            // While paused, this grows at the same rate as the elapsed time, so timeLeft stays
            // frozen.
            long tempTimeDiff = 0;
            if (pauseStart != 0) {
                //Game is paused
                tempTimeDiff = System.currentTimeMillis() - pauseStart;
            }
            // Example: limit 40000 ms, 12000 ms since start, 3000 ms paused earlier and no pause
            // now, gives 40000 - 12000 + 0 + 3000 = 31000 ms left.
            long timeLeft = timeLimit - (System.currentTimeMillis() - startTime) + tempTimeDiff + pausedTime;

            if (timeLeft > 0) {
                //Timer still running
                runOnUiThread(new ProgressUpdateRunnable(this, timeLeft));
                // Re-posts itself every 50 ms until time runs out; the bar's maximum is timeLimit
                // / 10, so the bar works in 10 ms units.
                handler.postDelayed(this, 50);

            } else {
                //Game over
                startTime = 0;

                // Skips the grid call when the activity is already closing, for example after the
                // last stage ended it.
                if (!isFinishing())
                    grid.finishRound();
                goToWinner(true);
            }
        }
    }


    public long startTime = 0;
    public LevelModel levelModel;
    public int lives = 3;
    public SymmetryTileView grid;
    public GameSequence gameSequence;
    public int stageCount = 2;
    public int levelIndex;

    public int currentStage = 0;
    //OverAll Score
    public int score = 0;
    //Over All Total Score
    public int totalScore = 25;
    public int levelPosition;
    public int backPressCount = 0;
    public boolean fromDailyChallenge = false;

    @Override
    public void onBackPressed() {
        // The first press only warns; the counter is never reset, so every later press exits.
        if (backPressCount < 1) {
            backPressCount += 1;
            Toast.makeText(this, "Please press again to Exit.!!", Toast.LENGTH_LONG).show();
        } else {
            finish();
        }
    }

    @Override
    public void onWrongCellClicked() {
        if (lives > 1) {
            // Hearts go from the first: with 3 lives index 0 is hidden, with 2 lives index 1; at 1
            // life the game ends instead, so the third heart is never hidden here.
            mHeart.get(3 - lives).setVisibility(View.INVISIBLE);
            lives--;
            grid.finishRound();
            // The reset is posted 500 ms later, while prepareNextRound below runs at once.
            handler.postDelayed(new SymmetryResetRunnable(this), 500);
            grid.prepareNextRound();
        } else {
            goToWinner(true);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccessCellClicked(int type) {
        grid.getCurrentSuccessCellsClicked();
        grid.getSuccessCells();
        // Stage is cleared once the clicked count reaches the grid's number of success cells.
        if (grid.getCurrentSuccessCellsClicked() >= grid.getSuccessCells()) {
            // Each stage adds an equal share of the points still open. Example with total 50 and 3
            // stages: 50/3 = 16, then (50-16)/2 = 17, then (50-33)/1 = 17. The last stage divides
            // by 1, so integer rounding never leaves the final score short of totalScore.
            score += (totalScore - score)
                    / (stageCount - currentStage);
            if (currentStage < (stageCount - 1)) {
                grid.finishRound();
                handler.postDelayed(new SymmetryScoreRunnable(this), 500);
                grid.prepareNextRound();
            } else {
                goToWinner(false);
            }
        }
    }

    /**
     * gameLost is false only when the last stage is cleared; time-out and the final wrong tap pass
     * true.
     */
    public final void goToWinner(boolean gameLost) {
        mSeekBar.setVisibility(View.INVISIBLE);
        Intent i = new Intent(this, WinnerScreen.class);
        i.putExtra("levels", levelIndex);
        i.putExtra("isGameLost", gameLost);
        i.putExtra("score", score);
        i.putExtra("totalScore", totalScore);
        i.putExtra("isNoScore", false);
        i.putExtra("position", levelPosition);
        i.putExtra("FromDaily", fromDailyChallenge);
        startActivity(i);
        finish();
    }

    public class SymmetryGridStep implements GridStep {

        @Override
        public int getDuration() {
            return 700;
        }

        @Override
        public void execute() {
            grid.showCells();
        }
    }

    public final void setupGrid() {
        Display display = getWindowManager().getDefaultDisplay();

        Point size = new Point();

        display.getSize(size);

        // Both sides use the shorter screen edge, so the grid starts as a square that fits either
        // orientation.
        int width = Math.min(size.x, size.y);
        int height = Math.min(size.x, size.y);

        int x = 4, y = 4;

        // Picks the half-width x and the row count y; the width is doubled below so the grid has
        // two mirrored halves.
        switch (levelModel.getDifficulty()) {

            case 1:
            case 2:
                x = 2;
                y = 3;
                break;
            case 3:
            case 4:
                x = 2;
                y = 4;
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                x = 3;
                y = 5;
                break;
            case 9:
            case 10:
                x = 3;
                y = 6;
                break;
            case 11:
            case 12:
            case 13:
                x = 4;
                y = 7;
                break;
            default:
                x = 4;
                y = 8;
                break;
        }
        Point gridSize = new Point(x * 2, y);

        // Debug text; the result is not used
        new StringBuilder(" >> wincells >>  ").append(levelModel.getWinCells())
                .append(" >>gridSize >>  ").append(gridSize).toString();
        // Only 4-column grids (x = 2) shrink. Example: difficulty 1 on a 1080-pixel edge gives 4
        // by 3 cells, 864 by 648 pixels.
        if (gridSize.x < 5) {
            width = (int) (width / 5.0 * gridSize.x);
            height = (int) (height / 5.0 * gridSize.y);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        grid = new SymmetryTileView(SymmetryActivity.this, gridSize.x, gridSize.y, levelModel.getWinCells(), width);
        grid.setShowAnimation(true);
        // Index 0 puts the grid below the container's other children.
        gridContainer.addView(grid, 0, layoutParams);
        // The listener is set before buildGrid so no tap callback is missed.
        grid.setGridEventsListener(this);
        grid.buildGrid();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_acitivity);
        // Fills the @BindView fields through SymmetryActivity_ViewBinding; they are null until
        // this line runs.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        levelIndex = getIntent().getIntExtra("levels", 0);
        levelPosition = getIntent().getIntExtra("position", 0);
        fromDailyChallenge = getIntent().getBooleanExtra("FromDaily", false);

        mTitle.setText("" + GameState.gameTitles[levelPosition] + " (Lv. "
                + (levelIndex + 1) + ")");
        levelModel = new SymmetryLevelModel();
        // Difficulty starts at 1; each cleared stage raises it (SymmetryScoreRunnable).
        levelModel.setDifficulty(1);


        ArrayList<GridStep> stepList = new ArrayList<GridStep>();
        stepList.add(new SymmetryGridStep());
        gameSequence = new GameSequence(stepList);

        setupGrid();
        if (startTime <= 0) {
            // Runs levelIndex + 1 times. Level index 0 gives 40 s, 3 stages and 50 points; index 2
            // gives 60 s, 5 stages and 100 points.
            for (int i = 0; i <= levelIndex; i++) {
                timeLimit += 10 * 1000;
                stageCount += 1;
                totalScore += 25;
            }
            mSeekBar.setVisibility(View.VISIBLE);
            mSeekBar.setMax((int) (timeLimit / 10));
            startTime = System.currentTimeMillis();
            handler.postDelayed(progressRunnable, 0);
        }
        mScore.setText("0");
        mScoreTotal.setText("/" + totalScore);
        gameSequence.start();
        mPause.setOnClickListener(new SymmetryPauseClickListener(this));
        mBack.setOnClickListener(new SymmetryCloseClickListener(this));

        AdView adView = new AdView(this);
        // Ads load only when a network is present; the ad type chooses between the AdMob banner
        // and the Facebook banner.
        if (PreferenceManager.isNetworkAvailable(getApplicationContext())) {
            if (PreferenceManager.isAdMobPubType()) {
                adView.setAdSize(AdSize.BANNER);
                PreferenceManager.loadAdMobBanner(adView, banner_container);
            } else {
                PreferenceManager.loadFacebookBanner(this, banner_container);
            }
        }
    }

    public Unbinder unbinder;

    @BindView(R.id.pause)
    public ImageView mPause;
    @BindView(R.id.back)
    public ImageView mBack;
    @BindView(R.id.top_seekbar)
    public ProgressBar mSeekBar;
    @BindView(R.id.scoretotal)
    public TextView mScoreTotal;
    @BindView(R.id.score)
    public TextView mScore;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.gridContainer)
    public RelativeLayout gridContainer;
    @BindView(R.id.banner_container)
    public LinearLayout banner_container;
    /**
     * List order matters: onWrongCellClicked hides hearts by index 3 - lives.
     */
    @BindViews({R.id.top_heart1,
            R.id.top_heart2,
            R.id.top_heart3})
    public List<ImageView> mHeart;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this line, every bound view field is null.
        unbinder.unbind();
        // Removes any pending tick and round change, so neither can reach the result screen or
        // the unbound views after destruction.
        handler.removeCallbacksAndMessages(null);

    }
}
