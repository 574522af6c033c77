/*
 * Runs one timed round of a colour-word game. onCreate binds the views, derives a time limit and a
 * point total from the level, shows the first question and starts a countdown that reposts itself
 * on the handler every 50 ms. The countdown reads the timing fields startTime, pausedAt and
 * pausedTotal. These fields and isRightAnswer are public, and each listener class is given the
 * activity itself. A round ends when the countdown reaches zero, which opens the winner screen as
 * lost, or through showResultDelayed, which runs a delayed runnable after three seconds.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.util.text.format.ScoreTextFormatter;
import app.model.FigureElement;
import app.rotate.grid.GameSequence;
import app.rotate.grid.GridStep;
import app.rotate.grid.AppInitializer;
import app.dialogs.GameState;
import app.listeners.ColorsPauseClickListener;
import app.listeners.ColorsDelayedStartRunnable;
import app.listeners.ColorsBackClickListener;
import app.listeners.ColorsCorrectTapClickListener;
import app.listeners.ColorsWrongTapClickListener;
import app.listeners.ColorsSeekbarRunnable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.pellavan.in.braintrainer.genius.GameData.ColorsScreenFigureView;
import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class ColorsLevelActivity extends BaseActivity {

    public int level;
    public int position;
    public boolean fromDaily;
    

    /**
     * Milliseconds. onCreate adjusts this per level before the countdown starts, so level 0 ends
     * up with 17000.
     */
    public long timeLimit = 10000;
    /**
     * pausedAt is when a pause began (0 when not paused) and pausedTotal is the paused time
     * already gathered. The countdown adds both back to the remaining time.
     */
    public long pausedAt = 0;
    public long pausedTotal = 0;
    public Dialog dialog;

    public android.os.Handler handler = new android.os.Handler();

    /**
     * Zero means no countdown is active, and both endRound and openWinnerScreen reset it to zero.
     */
    public long startTime = 0;

    /**
     * showNextQuestion sets this to the negation of its generated match flag.
     */
    public boolean isRightAnswer = true;
    public int lives = 3;
    public int levelPoints = 0;
    public int questionCount = 0;
    public int score = 0;
    public int totalScore=0;

    public GameSequence adapter;

    /**
     * A single instance, so the same object can repost itself and be removed by endRound,
     * openWinnerScreen and onDestroy.
     */
    public final Runnable timerTask = new ProgressUpdater();

    public class ProgressUpdater implements Runnable {
        public final ColorsLevelActivity activity = ColorsLevelActivity.this;

        @Override
        public void run() {
            long pausedAgo = 0;

            if (pausedAt != 0)
                pausedAgo = System.currentTimeMillis() - pausedAt;

            // Remaining milliseconds are the limit minus elapsed time plus all paused time. For
            // example, a limit of 17000 with 5000 ms elapsed and no pauses gives 12000.
            long diff = timeLimit - (System.currentTimeMillis() - startTime) + pausedAgo + pausedTotal;
                
            if (diff > 0) {
                runOnUiThread(new ColorsSeekbarRunnable(this, diff));

                // Reschedules itself every 50 ms until time runs out or its callbacks are removed.
                handler.postDelayed(this, 50);
            } else {
                // Time ran out, so the round stops and the game is reported as lost.
                startTime = 0;
                endRound();
                openWinnerScreen(true);
            }
        }
    }

    @BindView(R.id.pause) public ImageView mPause;
    @BindView(R.id.back) public ImageView mBack;
    @BindView(R.id.wrong) public ImageView mWrong;
    @BindView(R.id.right) public ImageView mRight;

    @BindView(R.id.top_seekbar) public ProgressBar mSeekbar;
    @BindView(R.id.colortxt) public TextView mColortxt;
    @BindView(R.id.title) public TextView mTitle;
    @BindView(R.id.scoretotal) public TextView mScoretotal;
    @BindView(R.id.score) public TextView mScore;
    @BindView(R.id.figureView) public ColorsScreenFigureView mFigureView;
    @BindViews({R.id.top_heart1, R.id.top_heart2, R.id.top_heart3}) public List<ImageView> mHeart;

    @BindView(R.id.animationView) public LottieAnimationView animationView;
    @BindView(R.id.banner_container) public LinearLayout banner_container;


    public Unbinder unbinder;

    /**
     * Stops the countdown, shows the animation view and locks both answer buttons so no further
     * tap registers. It does not leave the screen.
     */
    public final void endRound() {
        startTime = 0;
        pausedTotal = 0;

        handler.removeCallbacks(timerTask);

        animationView.setVisibility(View.VISIBLE);

        mRight.setEnabled(false);
        mRight.setClickable(false);
        mWrong.setEnabled(false);
        mWrong.setClickable(false);
    }

    public final void openWinnerScreen(boolean isGameLost) {
        mSeekbar.setVisibility(View.INVISIBLE);
        startTime = 0;
        pausedTotal = 0;

        handler.removeCallbacks(timerTask);

        // The extras carry level, position and the daily flag forward along with both scores, and
        // finish removes this screen from the back stack.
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

    /**
     * Besides endRound, this also locks back and pause, then runs ColorsDelayedStartRunnable on a
     * fresh handler after 3000 ms.
     */
    public void showResultDelayed() {
        endRound();
        mBack.setEnabled(false);
        mBack.setClickable(false);
        mPause.setEnabled(false);
        mPause.setClickable(false);

        new android.os.Handler().postDelayed(new ColorsDelayedStartRunnable(this), 3000);
    }

    /**
     * A step with zero duration and no action, which gives the GameSequence its one entry.
     */
    public class NoOpTimerListener implements GridStep {
        @Override
        public int getDuration() {
            return 0;
        }

        @Override
        public void execute() {
        }
    }

    /**
     * The word shows the name at index bkgColor, painted in the colour at index textColor. The
     * figure takes the textColor colour when isOk and the bkgColor colour otherwise. For example,
     * textColor 2, bkgColor 5 and isOk true show name 5 in colour 2 with a colour-2 figure.
     */
    public final void showNextQuestion(Context c) {
        questionCount++;

        final int[] colors = c.getResources().getIntArray(R.array.game20_colors);
        final int[] colorNames = {
                R.string.game20_color0,
                R.string.game20_color1,
                R.string.game20_color2,
                R.string.game20_color3,
                R.string.game20_color4,
                R.string.game20_color5,
                R.string.game20_color6,
                R.string.game20_color7,
                R.string.game20_color8,
        };

        int textColor = AppInitializer.randomInt(colors.length);
        int bkgColor = AppInitializer.randomInt(colors.length);
        boolean isOk = AppInitializer.random.nextBoolean();

        // identical indices always count as not ok
        if (textColor == bkgColor)
            isOk = false;

        int color = colors[textColor];
        // colorNames has nine entries, so this index needs the colors resource to hold no more
        // than nine.
        int text = colorNames[bkgColor];
        int newColor = colors[isOk ? textColor : bkgColor];
        int shape = AppInitializer.randomInt(5);

        mColortxt.setTextColor(color);
        mColortxt.setText(text);
        mFigureView.setElement(new FigureElement(newColor, shape));

        isRightAnswer = !isOk;
    }

    /**
     * Counts back presses and is never reset, so after the first toast any later press finishes
     * the activity.
     */
    public int exitPressCount=0;
    @Override
    public void onBackPressed() {
        if (exitPressCount<1){
            exitPressCount++;
            Toast.makeText(this, "Please press again to Exit.!!", Toast.LENGTH_LONG).show();
        }else {
            finish();
        }
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colors_level);
        // Binding has to come before any view field is used, including mTitle just below.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        level = getIntent().getIntExtra("levels",0);
        position = getIntent().getIntExtra("position",0);
        fromDaily = getIntent().getBooleanExtra("FromDaily", false);
        // The title joins the game name chosen by position with the one-based level, so level 0
        // shows "Lv. 1".
        mTitle.setText(ScoreTextFormatter.newBuilder("").append(GameState.gameTitles[position]).append(" (Lv. ").append(level + 1).append(")").toString());


        final ArrayList<GridStep> steps = new ArrayList<>();
        steps.add(new NoOpTimerListener());

        adapter = new GameSequence(steps);
        showNextQuestion(this);

        // startTime is still 0 on a fresh activity, so this block runs on every creation.
        if (startTime <= 0) {
            // Each level up to the current one adjusts limit and points. Level 0 adds 7000 ms and
            // 5 points, levels 1 and 2 each remove 1000 ms, levels 3 to 8 add 1000 ms and 2
            // points, and higher levels add 3000 ms and 5 points. For example, level 3 ends at
            // 16000 ms and 7 points, giving a total score of 28.
            for (int i = 0; i <= level; i++) {
                if (i == 0) {
                    timeLimit = timeLimit + 7000;
                    levelPoints = levelPoints + 5;
                } else if (i == 1) {
                    timeLimit = timeLimit - 1000;
                } else if (i == 2) {
                    timeLimit = timeLimit - 1000;
                } else if (i > 2 && i <= 8) {
                    timeLimit = timeLimit + 1000;
                    levelPoints = levelPoints + 2;
                } else {
                    timeLimit = timeLimit + 3000;
                    levelPoints = levelPoints + 5;
                }
                totalScore = levelPoints * 4;
            }
            mSeekbar.setVisibility(View.VISIBLE);
            // The bar counts in 10 ms units, so a 17000 ms limit gives a maximum of 1700.
            mSeekbar.setMax((int)(timeLimit / 10));

            startTime = System.currentTimeMillis();
            handler.postDelayed(timerTask, 0);
        }

        mScore.setText("0");

        ScoreTextFormatter.appendAndShow(ScoreTextFormatter.newBuilder("/"), totalScore, mScoretotal);

        adapter.start();

        mPause.setOnClickListener(new ColorsPauseClickListener(this));

        mBack.setOnClickListener(new ColorsBackClickListener(this));

        mRight.setOnClickListener(new ColorsCorrectTapClickListener(this));

        mWrong.setOnClickListener(new ColorsWrongTapClickListener(this));


        // This AdView is sized only in the AdMob branch, and neither banner loads without a
        // network.
        AdView adView = new AdView(this);
        if (PreferenceManager.isNetworkAvailable(getApplicationContext())) {
            if (PreferenceManager.isAdMobPubType()) {
                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                PreferenceManager.loadAdMobBanner(adView, banner_container);
            } else {
                PreferenceManager.loadFacebookBanner(this, banner_container);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Removing timerTask stops the self-reposting countdown once the screen is destroyed.
        handler.removeCallbacks(timerTask);
    }
}
