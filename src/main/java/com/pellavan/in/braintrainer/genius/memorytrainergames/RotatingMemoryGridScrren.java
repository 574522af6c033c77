/*
 * Runs one rotating-memory game: each round reveals grid cells, draws the grid into a bitmap
 * snapshot, rotates that snapshot, then lets the player click the cells they remember. onCreate
 * builds a GameSequence of five GridStep inner classes that run in a fixed order and share the
 * activity's fields (gameGridView, snapshotView, the pause state) with the grid callbacks. The
 * grid reports clicks through GridEventsListener: a completed set of success cells adds score and
 * schedules the next round, and a wrong click costs a life. The last round or the last life hands
 * off to WinnerScreen. Round changes are posted on roundHandler, which onDestroy clears before the
 * views are unbound.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.rotate.grid.AnimatedGridView;
import app.rotate.grid.AppInitializer;
import app.rotate.grid.GameGridView;
import app.rotate.grid.GameSequence;
import app.rotate.grid.GridEventsListener;
import app.rotate.grid.GridRotationListener;
import app.rotate.grid.GridStep;
import app.rotate.grid.LevelCounter;
import app.rotate.grid.TimerDigitAnimatorListener;
import app.rotate.grid.TimerEndAnimatorListener;
import app.dialogs.GameState;
import app.listeners.RotatingBackClickListener;
import app.listeners.RotatingPauseClickListener;
import app.listeners.RoundResetRunnable;
import app.listeners.ScoreUpdateRunnable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pellavan.in.braintrainer.genius.GameData.RotateTimerView;
import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements GridEventsListener so the AnimatedGridView built in createGrid reports clicks back to
 * onSuccessCellClicked and onWrongCellClicked.
 */
public class RotatingMemoryGridScrren extends AppCompatActivity implements GridEventsListener {

    /**
     * Replaced each round: clearRound nulls it and createGrid builds a new AnimatedGridView, which
     * is cast to View wherever layout, visibility or drawing is needed.
     */
    public GameGridView gameGridView;
    /**
     * createGrid reads its size and count fields for the grid's dimensions and number of cells.
     */
    public LevelCounter levelCounter;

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
    public RotateTimerView mTimerView;
    @BindView(R.id.text_level_ready)
    public TextView mText_level_ready;

    /**
     * Bound in the order top_heart1 to top_heart3, so index 0 is the first heart that
     * onWrongCellClicked hides.
     */
    @BindViews({R.id.top_heart1, R.id.top_heart2, R.id.top_heart3})
    public List<ImageView> mHeart;
    @BindView(R.id.banner_container)
    public LinearLayout banner_container;
    /**
     * Millisecond durations returned by getDuration of HideTimerStep and ShowTimerStep, and also
     * used to time the timer animations.
     */
    public int hideTimerDuration = 1200;
    public int showTimerDuration = 800;

    /**
     * Base values that onCreate raises once per level step before the game starts.
     */
    public int rounds = 2;
    //round counter
    public int roundIndex = 0;
    // starting score
    public int score = 0;
    public int totalScore = 25;

    public Dialog dialog;

    // visible to rotate
    public ImageView snapshotView;
    // stores current selected angle
    public int rotateAngle;
    /**
     * Signed angles picked at random per round; the magnitude also sets the rotation time at 25 ms
     * per degree.
     */
    public int[] rotations = {90, -180, 270, -90, 180, -270};

    public int level;
    public Unbinder unbinder;
    // track back clicks
    public int backPressCount = 0;
    /**
     * Set by disablePause and cleared by enablePause.
     */
    public boolean paused = false;

    public GameSequence sequence;
    /** Posts the round changes; cleared when the screen is destroyed. */
    public final Handler roundHandler = new Handler();

    public boolean fromDailyChallenge = false;
    /**
     * onCreate adds 10000 per level step, so level 0 ends at 40000.
     */
    public long timerMillis = 30000;//Approx 30 seconds
    public long lastTime = 0;
    public long elapsed = 0;
    public long startTime = 0;
    public int lives = 3;
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rotate_screen);
        // ButterKnife.bind locates the generated RotatingMemoryGridScrren_ViewBinding and returns
        // it; keeping it lets onDestroy clear the bound fields.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        Intent appSelect = getIntent();
        level = appSelect.getIntExtra("levels", 0);
        position = getIntent().getIntExtra("position", 0);
        fromDailyChallenge = getIntent().getBooleanExtra("FromDaily", false);
        AdView adView = new AdView(this);
        if (PreferenceManager.isNetworkAvailable(getApplicationContext())) {
            if (PreferenceManager.isAdMobPubType()) {
                adView.setAdSize(AdSize.BANNER);
                PreferenceManager.loadAdMobBanner(adView, banner_container);
            } else
                PreferenceManager.loadFacebookBanner(RotatingMemoryGridScrren.this, banner_container);
        }
        AppInitializer.init();

        // The level is shown 1-based, and position indexes GameState.gameTitles, so it must be in
        // range for that array.
        mTitle.setText("" + GameState.gameTitles[position] + " (Lv. " + (level + 1) + ")");

        levelCounter = new LevelCounter();
        levelCounter.reset(1);
        // init sequence
        ArrayList<GridStep> list = new ArrayList<>();
        // The order matters. The timer is shown, then the cells are revealed to memorise, then the
        // timer is hidden, a snapshot of the revealed grid is rotated while the cells fade out,
        // and finally the cells fade back in and are enabled for clicking.
        list.add(new ShowTimerStep());
        list.add(new HideLevelReadyStep());
        list.add(new HideTimerStep());
        list.add(new RotateGridStep());
        list.add(new ShowGridStep());
        sequence = new GameSequence(list);

        createGrid();
        // startTime is 0 on a fresh screen, so this runs once; the loop runs level+1 times, e.g.
        // level 0 gives 40000 ms, 3 rounds and a total of 50, and level 2 gives 60000 ms, 5 rounds
        // and 100.
        if (startTime <= 0) {
            for (int i = 0; i <= level; i++) {
                timerMillis = timerMillis + 10000;
                rounds = rounds + 1;
                totalScore = totalScore + 25;
            }
            startTime = System.currentTimeMillis();
        }
        mScore.setText(score + "");
        mScoretotal.setText("/" + totalScore);
        // Started only after createGrid, because every step acts on gameGridView.
        sequence.start();
        int tintColor = ContextCompat.getColor(this, R.color.default_background);
        int opacity = 170;
        // Keeps the theme colour's RGB but sets alpha to 170 of 255, about two thirds opaque.
        int aColor = Color.argb(opacity, Color.red(tintColor), Color.green(tintColor), Color.blue(tintColor));
        mTimerContainer.setBackgroundColor(aColor);
        mPause.setOnClickListener(new RotatingPauseClickListener(this));

        mBack.setOnClickListener(new RotatingBackClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No further step or round change may run against the unbound views.
        sequence.pause();
        roundHandler.removeCallbacksAndMessages(null);
        // Unbinding last nulls the view fields that the cancelled callbacks would otherwise have
        // touched.
        unbinder.unbind();
    }

    /**
     * Sets paused and greys out the pause button so it can't be pressed during transitions; the
     * null check covers the period after unbind has cleared mPause.
     */
    public void disablePause() {
        try {
            paused = true;

            if (mPause != null) {
                mPause.setClickable(false);
                mPause.setEnabled(false);
                mPause.setColorFilter(Color.parseColor("#c8c8c8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses disablePause by clearing the flag, making the button clickable again and removing
     * the grey filter.
     */
    public void enablePause() {
        try {
            paused = false;
            if (mPause != null) {
                mPause.setClickable(true);
                mPause.setEnabled(true);
                mPause.clearColorFilter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the per-round state before createGrid builds the next round.
     */
    public void clearRound() {
        gameGridView = null;
        rotateAngle = 0;
    }

    public void createGrid() {
        // Sizes the grid as a square on the shorter screen side, scaled down for grids under 5
        // cells: on a 1080-wide screen, size 3 gives 1080/5*3 = 648 px with 162 px margins.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        defaultDisplay.getSize(size);
        int min = Math.min(size.x, size.y);

        if (levelCounter.size < 5) {
            min = (int) (min / 5.0 * levelCounter.size);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(min, min);
        // -1 is RelativeLayout.TRUE, which switches the centering rule on.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        params.setMargins(min / 4, min / 4, min / 4, min / 4);

        gameGridView = new AnimatedGridView(this, levelCounter.size, levelCounter.size, levelCounter.count, min,
                min);

        ((AnimatedGridView) gameGridView).setShowAnimation(true);

        // Index 0 puts the grid beneath later children, such as the snapshot that RotateGridStep
        // adds.
        gridContainer.addView((View) gameGridView, 0, params);
        gameGridView.setGridEventsListener(this);

        gameGridView.buildGrid();
    }


    /**
     * show winner menu
     *
     * @param isGameLost true if player lost
     */
    public final void showWinner(boolean isGameLost) {
        // Passes level, score and origin to WinnerScreen; finish removes this screen so Back does
        // not return to it.
        Intent intent = new Intent(RotatingMemoryGridScrren.this, WinnerScreen.class);
        intent.putExtra("levels", level);
        intent.putExtra("isGameLost", isGameLost);
        intent.putExtra("score", score);
        intent.putExtra("totalScore", totalScore);
        intent.putExtra("isNoScore", false);
        intent.putExtra("position", position);
        intent.putExtra("FromDaily", fromDailyChallenge);
        startActivity(intent);
        finish();
    }

    /**
     * adds the round score once all success cells are clicked
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccessCellClicked(int bonus) {
        // Acts only once every success cell of the round is clicked; earlier clicks change nothing
        // here.
        if (gameGridView.getCurrentSuccessCellsClicked() >= gameGridView.getSuccessCells()) {
            // Shares the remaining points over the remaining rounds using integer division: with a
            // total of 50 and 3 rounds, round 0 adds 50/3 = 16.
            score = score + Math.round((totalScore - score) / (rounds - roundIndex));

            // On round index rounds-1 the game ends as a win instead of scheduling another round.
            if (roundIndex < rounds - 1) {
                gameGridView.uncheckAll();
                gameGridView.animateCellsOut();
                gameGridView.disableAll();

                disablePause();
                // The 200 ms delay lets the out-animation begin before ScoreUpdateRunnable
                // continues; onDestroy removes it if the screen closes first.
                roundHandler.postDelayed(new ScoreUpdateRunnable(this), 200);
            } else {
                showWinner(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first press only warns; the second and any later press finish the screen.
        if (backPressCount < 1) {
            backPressCount++;
            Toast.makeText(RotatingMemoryGridScrren.this, "Please press again to Exit.!!", Toast.LENGTH_LONG).show();
        } else {
            finish();
        }
    }

    /**
     * loses a life, or ends the game when no life is left
     */
    @Override
    public void onWrongCellClicked() {
        // With 3 lives heart 0 is hidden, with 2 lives heart 1 is hidden; at 1 life, or with
        // mHeart null, the wrong click ends the game as a loss, so two mistakes are allowed.
        if (mHeart != null && lives > 1 && lives < 4) {
            mHeart.get(3 - lives).setVisibility(View.INVISIBLE);
            lives = lives - 1;
            gameGridView.uncheckAll();
            gameGridView.animateCellsOut();
            gameGridView.disableAll();
            disablePause();
            // RoundResetRunnable continues after 200 ms and is also cleared in onDestroy.
            roundHandler.postDelayed(new RoundResetRunnable(this), 200);
        } else showWinner(true);
    }

    /**
     * Runs when the grid finishes rotating the snapshot: it shows the real grid again, removes the
     * snapshot and re-enables pause.
     */
    public GridRotationListener rotationListener = () -> {
        ((View) gameGridView).setVisibility(View.VISIBLE);
        try {
            gridContainer.removeView(snapshotView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        enablePause();
    };

    /**
     * hide timer
     */
    public class HideTimerStep implements GridStep {

        @Override
        public void execute() {
            mTimerContainer.setVisibility(View.GONE);
            // Clears the checked state of the revealed cells before the snapshot step.
            gameGridView.uncheckAll();
        }

        @Override
        public int getDuration() {
            return hideTimerDuration;
        }
    }

    /**
     * show timer
     */
    public class ShowTimerStep implements GridStep {

        @Override
        public void execute() {
            mText_level_ready.setText(R.string.level_ready);
            mTimerContainer.setVisibility(View.VISIBLE);
            enablePause();
            // The digit and the ring are animated over the same duration, so the ring completes as
            // the digit reaches 0.
            mTimerView.showDigit = false;
            // Whole seconds, rounded up, so 800 ms counts down from 1.
            mTimerView.digit = (showTimerDuration + 999) / 1000;
            long duration = showTimerDuration;
            // ObjectAnimator sets the view's "angle" property by reflection, so RotateTimerView
            // needs a matching setter; 0 to 360 is one full sweep.
            ObjectAnimator angleAnimator = ObjectAnimator.ofFloat(mTimerView, "angle", 0.0f, 360.0f)
                    .setDuration(duration);
            angleAnimator.setInterpolator(new LinearInterpolator());
            angleAnimator.addListener(new TimerEndAnimatorListener(mTimerView));
            angleAnimator.start();
            // Counts from the digit set above down to 0, in step with the ring sweep.
            ObjectAnimator digitAnimator = ObjectAnimator.ofInt(mTimerView, "digit", mTimerView.digit.intValue(), 0)
                    .setDuration(duration);
            digitAnimator.setInterpolator(new LinearInterpolator());
            digitAnimator.addListener(new TimerDigitAnimatorListener(mTimerView));
            digitAnimator.start();
        }

        @Override
        public int getDuration() {
            return showTimerDuration;
        }
    }

    /**
     * hide level ready text
     */
    public class HideLevelReadyStep implements GridStep {

        @Override
        public void execute() {
            mText_level_ready.setText(R.string.level_ready);
            mTimerContainer.setVisibility(View.GONE);
            // Pause stays disabled while the cells animate in to be memorised.
            disablePause();
            gameGridView.animateCellsIn();
        }

        @Override
        public int getDuration() {
            return 700;
        }
    }

    /**
     * rotate grid
     */
    public class RotateGridStep implements GridStep {

        @Override
        public void execute() {
            try {
                // Skips the whole step when the grid has no laid-out size, since
                // Bitmap.createBitmap rejects zero width or height; the step still lasts 2000 ms.
                if (((View) gameGridView).getWidth() > 0 && ((View) gameGridView).getHeight() > 0) {
                    gameGridView.animateCellsIn();
                    gameGridView.animateCellsOut();

                    if (snapshotView != null && snapshotView.getDrawable() != null) {
                        ((BitmapDrawable) snapshotView.getDrawable()).getBitmap().recycle();
                    }
                    snapshotView = new ImageView(RotatingMemoryGridScrren.this);
                    snapshotView.setLayoutParams(((View) gameGridView).getLayoutParams());
                    // ARGB_8888 takes 4 bytes per pixel, so a 648 by 648 grid needs about 1.68 MB.
                    Bitmap bitmap = Bitmap.createBitmap(((View) gameGridView).getWidth(), ((View) gameGridView).getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    ((View) gameGridView).draw(canvas);

                    snapshotView.setImageBitmap(bitmap);
                    // Added after the grid, so it draws above it and inherits its layout params.
                    gridContainer.addView(snapshotView);

                    ((View) gameGridView).setVisibility(View.INVISIBLE);
                    rotateAngle = rotations[AppInitializer.randomInt(6)];
                    // The rotation takes 25 ms per degree: 90 gives 2250 ms and 270 gives 6750 ms.
                    gameGridView.rotateCell(rotateAngle, 25 * (int) Math.abs(rotateAngle), snapshotView, rotationListener);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getDuration() {
            return 2000;
        }
    }

    /**
     * show grid step
     */
    public class ShowGridStep implements GridStep {

        @Override
        public void execute() {
            // Final step, with zero duration: the cells return and accept clicks, and pause is
            // available again.
            gameGridView.animateCellsIn();
            gameGridView.enableCells();
            enablePause();
        }

        @Override
        public int getDuration() {
            return 0;
        }
    }
}
