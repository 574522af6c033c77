/*
 * Runs a timed colour-memory game on a pyramid grid. onCreate reads the level, position and daily
 * flag from the launching intent, scales the time limit, round count and maximum score by level,
 * builds one grid and starts a countdown that reposts itself every 20 ms on the main-thread
 * handler. The grid reports results through the GridEventsListener callbacks: a correct pick adds
 * score and schedules a follow-up task after 500 ms on the sequence's timer, and a wrong pick
 * costs a heart or ends the game. Running out of time or lives goes through openWinner, which
 * passes the results to the winner screen and finishes this activity.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.GameState;
import app.listeners.PyramidExitClickListener;
import app.listeners.PyramidPauseClickListener;
import app.listeners.PyramidProgressRunnable;
import app.listeners.PyramidTickRunnable;
import app.listeners.PyramidTimerTaskRunnable;

import app.util.text.format.ScoreTextFormatter;
import app.rotate.grid.AppInitializer;
import app.rotate.grid.GameSequence;
import app.rotate.grid.GridEventsListener;
import app.rotate.grid.GridStep;
import app.rotate.grid.PyramidLevelCounter;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pellavan.in.braintrainer.genius.GameData.GamePyramidGrid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimerTask;

public class PyramidScreen extends AppCompatActivity implements GridEventsListener {
    public Unbinder unbinder;

    @BindView(R.id.pause)
    public ImageView mPause;

    @BindView(R.id.back)
    public ImageView mBack;

    @BindView(R.id.top_seekbar)
    public ProgressBar mSeekbar;

    @BindView(R.id.title)
    public TextView mTitle;

    @BindView(R.id.scoretotal)
    public TextView mScoretotal;
    @BindView(R.id.score)
    public TextView mScore;

    @BindViews({R.id.top_heart1, R.id.top_heart2, R.id.top_heart3})
    public List<ImageView> mHeart;

    @BindView(R.id.gridContainer)
    public RelativeLayout gridContainer;

    public GamePyramidGrid grid;
    public GameSequence gameController;
    public int level;
    /**
     * Base limit in milliseconds; onCreate adds 12000 for each level step before the countdown
     * starts.
     */
    public long timeLimit = 10000;
    public long extraTime = 0;
    public int lives=3;
    /**
     * maxRounds minus roundCount must stay above zero, or the integer division in
     * onSuccessCellClicked throws ArithmeticException.
     */
    public int maxRounds = 3;
    public int roundCount=0;
    public int score=0;
    public  long startTime=0;
    public int totalScore=25;
    public PyramidLevelCounter levelState;
    // Handler for game loop
    public long startedAt = 0;
    /**
     * Created during construction on the main thread, so it posts to the main looper and the
     * countdown runs on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * A single instance, so stopTimer can remove exactly the callback that the loop keeps
     * reposting.
     */
    public final Runnable timerTick = new PyramidProgressTask();

    public class PyramidProgressTask implements Runnable {
        public final PyramidScreen screen = PyramidScreen.this;

        @Override
        public void run() {
            long timeAdd = startTime != 0 ? System.currentTimeMillis() - startTime : 0;
            // Remaining time is the limit minus the time since startedAt, plus any span since a
            // nonzero startTime and any extraTime. Example: a 22000 ms limit, started 5000 ms ago,
            // with startTime and extraTime at zero, leaves 17000 ms.
            long milisLeft = timeLimit - (System.currentTimeMillis() - startedAt) + timeAdd + extraTime;
            if (milisLeft > 0) {
                runOnUiThread(new PyramidProgressRunnable(this, milisLeft));
                // Reposting is the only thing that keeps the loop going, so removing the pending
                // post ends it.
                handler.postDelayed(this, 20);
            } else {
                // Reset before the timeout is reported as a loss; this branch does not repost.
                startedAt = 0;
                openWinner(true);
            }
        }
    }

    public final void stopTimer() {
        handler.removeCallbacks(timerTick);
    }
    public int position;
    // One round is finished
    @Override
    public void onSuccessCellClicked(int correctNum) {
        disablePause();
        if (grid != null) {
            gridContainer.removeView((View) grid);
        }
        // Each correct pick earns an equal share of the points still missing over the rounds left.
        // Example: a total of 50, a score of 0, 5 rounds and none counted gives 50 / 5 = 10. The
        // division is integer, so any remainder is dropped before Math.round sees the value.
        score += Math.round((totalScore- score) / (maxRounds-roundCount));
        ScoreTextFormatter.appendAndShow(ScoreTextFormatter.newBuilder(""), score, mScore);
        // TimerTask runs on the timer's background thread, so the task switches back to the UI
        // thread itself.
        gameController.timer.schedule(new PyramidTickTask(), 500);
    }

    public class PyramidTickTask extends TimerTask {
        public final PyramidScreen screen = PyramidScreen.this;

        @Override
        public void run() {
            runOnUiThread(new PyramidTickRunnable(this));
        }
    }

    // One try is wrong
    @Override
    public void onWrongCellClicked() {
        disablePause();
        if (grid != null) {
            gridContainer.removeView((View) grid);
        }
        if (lives > 1) {
            // Hearts are hidden from the first onward: 3 lives gives index 0 and 2 lives gives
            // index 1. The last heart stays visible, because with 1 life left the game ends
            // instead.
            mHeart.get(3 - lives).setVisibility(View.INVISIBLE);
            lives--;
            grid.stop();
            grid.reset();
            disablePause();
            gameController.timer.schedule(new PyramidTimerTask(), 500);
        } else {
            // Losing the final life reports a lost game at once, with no delay.
            openWinner(true);
        }
    }

    public class PyramidTimerTask extends TimerTask {
        public final PyramidScreen screen = PyramidScreen.this;

        @Override
        public void run() {
            runOnUiThread(new PyramidTimerTaskRunnable(this));
        }
    }

    /**
     * Passes the level, outcome, current and maximum score, position and daily flag to
     * WinnerScreen, then finishes so this screen does not remain beneath it.
     */
    public final void openWinner(boolean isGameLost) {
        Intent intent = new Intent(this, WinnerScreen.class);
        intent.putExtra("levels", level);
        intent.putExtra("isGameLost", isGameLost);
        intent.putExtra("score", score);
        intent.putExtra("totalScore", totalScore);
        intent.putExtra("isNoScore", false);
        intent.putExtra("position", position);
        intent.putExtra("FromDaily", fromDaily);
        startActivity(intent);
        finish();
    }

    public void disablePause() {
        mPause.setClickable(false);
        mPause.setEnabled(false);
        mPause.setColorFilter(Color.parseColor("#c8c8c8"));
    }

    public void enablePause() {
        mPause.setClickable(true);
        mPause.setEnabled(true);
        mPause.clearColorFilter();
    }




    /**
     * The only step given to GameSequence. It has zero duration, prepares and starts the current
     * grid, and re-enables pause.
     */
    public class GridCallback implements GridStep {

        @Override
        public void execute() {
            grid.prepare();
            grid.start();
            enablePause();
        }

        @Override
        public int getDuration() {
            return 0;
        }
    }

    public  Dialog dialog;
    public int backPressCount=0;
    public boolean fromDaily=false;
    @Override
    public void onBackPressed() {
        // The first back press only warns. The count is not reset, so every later press stops the
        // countdown and leaves.
        if (backPressCount < 1) {
            backPressCount++;
            Toast.makeText(this, "Please press again to Exit.!!", Toast.LENGTH_LONG).show();
        } else {
            stopTimer();
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pyramid_screen);

        unbinder=ButterKnife.bind(this,getWindow().getDecorView());
        this.level = getIntent().getIntExtra("levels", 0);
        this.position = getIntent().getIntExtra("position", 0);
        this.fromDaily=getIntent().getBooleanExtra("FromDaily",false);
        // Shows the game name looked up by position and a 1-based level, e.g. level 0 reads "(Lv.
        // 1)". position must be a valid index into gameTitles.
        mTitle.setText(ScoreTextFormatter.newBuilder("").append(GameState.gameTitles[position]).append(" (Lv. ").append(this.level + 1).append(")").toString());

        levelState = new PyramidLevelCounter();
        levelState.setLevel(1);

        List<GridStep> steps = new ArrayList();
        steps.add(new GridCallback());
        this.gameController = new GameSequence(steps);

        buildGrid();

        // startedAt is still 0 on a fresh activity, so the scaling and the countdown run once per
        // creation.
        if (this.startedAt <= 0) {
            // Runs level + 1 times. Level 0 gives 22000 ms, 5 rounds and 50 points; level 2 gives
            // 46000 ms, 9 rounds and 100 points.
            for (int i = 0; i <= level; i++) {
                this.timeLimit += 12000;
                this.maxRounds += 2;
                this.totalScore += 25;
            }


            mSeekbar.setVisibility(View.VISIBLE);
            // The maximum is the limit in 10 ms units, e.g. 2200 for 22000 ms.
            mSeekbar.setMax((int) (timeLimit / 10L));
            startedAt = System.currentTimeMillis();
            handler.postDelayed(timerTick, 0);
        }
        //Set initial score and total score
        mScore.setText("0");
        ScoreTextFormatter.appendAndShow(ScoreTextFormatter.newBuilder("/"), totalScore, mScoretotal);

        gameController.start();

        mPause.setOnClickListener(new PyramidPauseClickListener(this));

        mBack.setOnClickListener(new PyramidExitClickListener(this));
    }

    public void buildGrid() {
        GamePyramidGrid view = new GamePyramidGrid(this);
        List<Integer> availableIds = new ArrayList<>();
        int size = gridSizeFor(levelState.level);
        List<List<Integer>> layouts = new ArrayList<>();
        for (int colorId : getResources().getIntArray(R.array.game18_colors)) {
            availableIds.add(colorId);
        }

        //create random color id and shuffle list........
        Collections.shuffle(availableIds, AppInitializer.random);
        List<Integer> gridColors = new ArrayList(availableIds);
        Collections.shuffle(availableIds, AppInitializer.random);
        gridColors.addAll(availableIds);
        gridColors = gridColors.subList(0, size);
        boolean correct = true;
        // Finding suitable permutations
        int i = 0;
        while (i < 3) {
            do {
                // Reshuffles until no two neighbouring entries share a colour; only that check
                // decides whether a shuffle is kept.
                Collections.shuffle(gridColors, AppInitializer.random);
                correct = true;

                // preventing  2 same color together
                for (int j = 1; j < gridColors.size(); j++) {
                    if (gridColors.get(j).equals(gridColors.get(j - 1))) {
                        correct = false;
                        break;
                    }
                }

                for (List<Integer> colorIds : layouts) {

                    if (levelState.level > 5 && levelState.level <= 8) {
                        if (gridColors.get((gridColors.size() - 1)).equals(colorIds.get((gridColors.size() - 1)))) ;
                    }
                    // loop through all icons in layout and check for same icons with same positions
                    for (int j = 0; j < gridColors.size() && gridColors.get(j).equals(colorIds.get(j)); j++) {
                    }
                }
            } while (!correct);
            // Copied because gridColors is reshuffled for the next layout.
            layouts.add(new ArrayList(gridColors));
            i++;
        }
        size = gridSizeFor(levelState.level);
        List emptyPlacings = new ArrayList();

        emptyPlacings.add( 1.0f);
        float xpow = 1.0f / size;
        for (int i2 = 1; i2 < size; i2++) {
            // Each value sits near (size - i2) / size, raised by half a step and lowered by a
            // random amount of up to 0.8 of a step. For size 3, after the leading 1.0, i2 = 1
            // falls between about 0.57 and 0.83, and i2 = 2 between about 0.23 and 0.5.
            emptyPlacings.add((((float) (size - i2)) / ((float) size)) + (xpow / 2.0f)-((float)(Math.random() * xpow * 0.8)));
        }

        size = 3;
        int fakeLayout;
        // size is reused here with a bound of 3, which matches the three layouts built above.
        fakeLayout = AppInitializer.randomInt(size);

        view.layouts = layouts;
        view.emptyPlacings = emptyPlacings;
        view.targetLayout = fakeLayout;

        view.startIndex = 1;
        view.selectedIndex = -1;

        //set onGridEventsListener
        view.setGridEventsListener(this);
        view.prepare();

        //Adding created grid to the container
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
        // -2 means WRAP_CONTENT for both sides, and -1 is RelativeLayout.TRUE for the centring
        // rule; index 0 places the grid beneath the other children.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        gridContainer.addView(view, 0, lp);
        grid = view;
    }

    /**
     * Maps a level to a grid size in bands: up to 2 gives 3, 3 to 5 gives 4, 6 to 9 gives 5, 10 to
     * 12 gives 6, and anything higher gives 7.
     */
    public final int gridSizeFor(int level) {
        if (level <= 2) {
            return 3;
        } else if (level <= 5) {
            return 4;
        } else if (level <= 9) {
            return 5;
        } else if (level <= 12) {
            return 6;
        } else {
            return 7;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Removing timerTick stops any further ticks once the views are unbound.
        stopTimer();
    }
}
