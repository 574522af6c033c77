/*
 * Runs a two-pane arithmetic game in which each pane shows a question with a proposed answer, a
 * countdown bar and three hearts, and ends on WinnerScreen. TopQuestionTask and BottomQuestionTask
 * run on main-thread handlers and repost themselves every 10 seconds; each builds a question,
 * starts a background progress thread and reattaches the answer buttons. The progress thread steps
 * the bar every 100 ms and, near full, posts the pane's timeout runnable, which either removes a
 * heart or adds to the score. finishGame stops all callbacks and passes level, score and outcome
 * on. The panes share score, questionsAnswered and both life counts, and isActive makes every
 * queued runnable return once onDestroy has run.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.GameState;
import app.listeners.MultiTaskingCloseClick;
import app.listeners.MultiTaskingPlayClickListener;
import app.listeners.MultiTaskingRestartClickListener;
import app.listeners.MultiTaskingResumeClickListener;
import app.listeners.PauseMenuClick;
import app.listeners.ToggleModeClick;

import app.util.text.format.ScoreTextFormatter;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;

import java.util.List;
import java.util.Random;

public class MultiTaskingScreen extends AppCompatActivity {

    /**
     * Each question task reposts itself, so these two instances are the only question runnables;
     * finishGame and onDestroy remove them by identity.
     */
    public Runnable topQuestionRunnable = new TopQuestionTask();
    public Runnable bottomQuestionRunnable = new BottomQuestionTask();
    @BindView(R.id.pause)
    public ImageView mPause;
    @BindView(R.id.back)
    public ImageView mBack;
    @BindView(R.id.img_top_wrong)
    public ImageView mTopWrong;
    @BindView(R.id.img_top_right)
    public ImageView mTopRight;
    @BindView(R.id.img_bottom_wrong)
    public ImageView mBottomWrong;
    @BindView(R.id.topback)
    public ImageView mTopback;
    @BindView(R.id.bottomback)
    public ImageView mBottomback;
    @BindView(R.id.img_bottom_right)
    public ImageView mBottomRight;
    @BindView(R.id.top_seekbar)
    public ProgressBar mTopSeekbar;
    @BindView(R.id.bottom_seekbar)
    public ProgressBar mBottomSeekbar;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.bottom_ans)
    public TextView mBottomAns;
    @BindView(R.id.bottom_que)
    public TextView mBottomQue;
    @BindView(R.id.top_ans)
    public TextView mTopAns;
    @BindView(R.id.top_que)
    public TextView mTopQue;
    @BindView(R.id.scoretotal)
    public TextView mScoretotal;
    @BindView(R.id.score)
    public TextView mScore;
    /**
     * Ordered heart1 to heart3: the timeout runnable hides index 3 - lives, so with 3 lives heart1
     * goes first and with 1 life heart3 goes.
     */
    @BindViews({R.id.top_heart1, R.id.top_heart2, R.id.top_heart3})
    public List<ImageView> mTopHeart;
    @BindViews({R.id.bottom_heart1, R.id.bottom_heart2, R.id.bottom_heart3})
    public List<ImageView> mBottomHeart;
    @BindView(R.id.banner_container)
    public LinearLayout banner_container;
    /**
     * Set in onCreate from levelIndex: operandRange bounds the numbers for addition and
     * subtraction (0 to range - 1), and factorRange bounds those for division and multiplication.
     */
    public int operandRange;
    public int factorRange;
    public Dialog dialog;
    /**
     * A progress thread clears this once its bar hits 99, which ends that thread's loop; the next
     * question sets it again before starting a new thread.
     */
    public boolean topTimerRunning = true;
    public boolean bottomTimerRunning = true;
    public int topProgress = 0;
    public int bottomProgress = 0;
    public int levelIndex;
    public Random random = new Random();
    /**
     * True when the pane's displayed answer was altered from the correct one; a progress thread
     * also forces it true at timeout so that the timeout runnable takes the heart branch.
     */
    public boolean topShownAnswerWrong = false;
    public boolean bottomShownAnswerWrong = false;
    public boolean fromDaily = false;
    public int categoryPosition;
    public Handler bottomProgressHandler = new Handler();
    public Handler topProgressHandler = new Handler();
    /** The newest progress thread of each pane; an older one stops at its next step. */
    public volatile Thread topProgressThread;
    public volatile Thread bottomProgressThread;
    public boolean isActive = true;
    public Unbinder unbinder;
    /**
     * Raised by 5 per level in onCreate; the game is won after questionCount * 2 good rounds,
     * counted across both panes.
     */
    public int questionCount = 5;
    /**
     * Starts at 1, so finishGame(false) runs on the good round that finds it already equal to
     * questionCount * 2, which is the 20th good round at level 0.
     */
    public int questionsAnswered = 1;
    public int topLives = 3;
    public int bottomLives = 3;
    /**
     * Grows by totalScore / (questionCount * 2) per good round, which is 2.5 at every level
     * because onCreate keeps totalScore at five times questionCount.
     */
    public double score = 0;
    public int totalScore = 25;
    public int backPressCount = 0;
    public Handler topTimeoutHandler = new Handler();
    public Handler bottomTimeoutHandler = new Handler();
    @SuppressLint("SetTextI18n")
    public Runnable topTimeoutRunnable = new Runnable() {
        @Override
        public void run() {

            if (!isActive) {
                return;
            }

            if (topShownAnswerWrong) {
                try {
                    // Lives 3, 2 and 1 hide hearts 0, 1 and 2, and the lives < 4 bound keeps get()
                    // within the three-item list. With no top lives left, the game ends here only
                    // if the bottom pane is also out; otherwise the next question task sees
                    // topLives == 0 and ends it.
                    if (mTopHeart != null && topLives > 0 && topLives < 4) {
                        mTopHeart.get(3 - topLives).setVisibility(View.INVISIBLE);
                        topLives--;
                        mTopback.setBackgroundColor(Color.RED);
                        return;
                    }
                    if (bottomLives > 0) {
                        mTopback.setBackgroundColor(Color.RED);
                    } else {
                        finishGame(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mTopback.setBackgroundColor(getResources().getColor(R.color.lightgreen));
                // Level 0 example: 50 / (10 * 2) = 2.5 is added.
                score = score + ((double) totalScore / (questionCount * 2));
                mScore.setText(ScoreTextFormatter.newBuilder("").append(score).toString());
                if (questionsAnswered < questionCount * 2) {
                    questionsAnswered++;
                } else {
                    finishGame(false);
                }
            }
        }
    };
    public Handler topQuestionHandler = new Handler();
    public Handler bottomQuestionHandler = new Handler();
    @SuppressLint("SetTextI18n")
    public Runnable bottomTimeoutRunnable = new Runnable() {
        @Override
        public void run() {

            if (!isActive) {
                return;
            }

            if (bottomShownAnswerWrong) {
                try {
                    if (mBottomHeart != null && bottomLives > 0 && bottomLives < 4) {
                        mBottomHeart.get(3 - bottomLives).setVisibility(View.INVISIBLE);
                        bottomLives--;
                        mBottomback.setBackgroundColor(Color.RED);
                        return;
                    }

                    if (topLives > 0) {
                        mBottomback.setBackgroundColor(Color.RED);
                    } else {
                        finishGame(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mBottomback.setBackgroundColor(getResources().getColor(R.color.lightgreen));

                score = score + ((double) totalScore / (questionCount * 2));
                int previousCount = questionsAnswered;
                mScore.setText(ScoreTextFormatter.newBuilder("").append(score).toString());

                if (questionsAnswered < questionCount * 2) {
                    questionsAnswered++;
                } else {
                    finishGame(false);
                }
            }
        }
    };

    /**
     * Stops both panes, opens WinnerScreen with the results and finishes this activity. The
     * removals below cancel every pending post of the four runnables, including the ones just
     * made, so no further question or timeout follows.
     */
    public final void finishGame(boolean isGameLost) {

        topTimeoutHandler.postDelayed(topTimeoutRunnable, 0);
        topQuestionHandler.postDelayed(topQuestionRunnable, 0);
        bottomTimeoutHandler.postDelayed(bottomTimeoutRunnable, 0);
        bottomQuestionHandler.postDelayed(bottomQuestionRunnable, 0);
        topQuestionHandler.removeCallbacks(topQuestionRunnable);
        bottomQuestionHandler.removeCallbacks(bottomQuestionRunnable);
        topTimeoutHandler.removeCallbacks(topTimeoutRunnable);
        bottomTimeoutHandler.removeCallbacks(bottomTimeoutRunnable);

        // The progress threads and question tasks test these handlers for null before posting, so
        // a thread still running after this posts nothing more; onDestroy's removeCallbacks on the
        // null fields then throws inside its try.
        topQuestionHandler = null;
        bottomQuestionHandler = null;
        topTimeoutHandler = null;
        bottomTimeoutHandler = null;
        topProgressHandler = null;
        bottomProgressHandler = null;

        // Extras carry the level, the loss flag, the rounded score and the maximum score, plus the
        // category and daily flags taken from the launching intent.
        Intent i = new Intent(this, WinnerScreen.class);
        i.putExtra("levels", levelIndex);
        i.putExtra("isGameLost", isGameLost);
        // Rounded half up, so 47.5 is sent as 48.
        i.putExtra("score", (int) Math.round(score));
        i.putExtra("totalScore", totalScore);
        i.putExtra("isNoScore", false);
        i.putExtra("FromDaily", fromDaily);
        i.putExtra("position", categoryPosition);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The first press only shows a warning. The count is never reset, so any later press
        // closes the screen without going to WinnerScreen.
        if (backPressCount < 1) {
            backPressCount++;
            Toast.makeText(this, "Please press again to Exit.!!",
                    Toast.LENGTH_LONG).show();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_tasking_screen);
        // Binds the annotated views through MultiTaskingScreen_ViewBinding; the returned Unbinder
        // is released in onDestroy.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        levelIndex = getIntent().getIntExtra("levels", 0);
        categoryPosition = getIntent().getIntExtra("position", 0);
        fromDaily = getIntent().getBooleanExtra("FromDaily", false);
        AdView mAdView = new AdView(this);

        // A banner loads only when a network is available; the preference chooses between an AdMob
        // banner placed in the container and a Facebook one.
        if (PreferenceManager.isNetworkAvailable(getApplicationContext())) {
            if (PreferenceManager.isAdMobPubType()) {
                mAdView.setAdSize(AdSize.BANNER);
                PreferenceManager.loadAdMobBanner(mAdView, banner_container);
            } else {
                PreferenceManager.loadFacebookBanner(this, banner_container);
            }
        }

        // The title reads like "Name (Lv. 1)" for levelIndex 0; categoryPosition must be a valid
        // index into GameState.gameTitles.
        mTitle.setText(ScoreTextFormatter.newBuilder("").append(GameState.gameTitles[categoryPosition]).append(" (Lv. ")
                .append(levelIndex + 1)
                .append(")").toString());

        // Runs levelIndex + 1 times: level 0 gives questionCount 10 and totalScore 50, and level 2
        // gives 20 and 100.
        for (int i = 0; i <= levelIndex; i++) {
            questionCount = questionCount + 5;
            totalScore = totalScore + 25;
        }

        mScore.setText("0");
        mScoretotal.setText("/" + totalScore);

        // levelIndex must be 0 to 14. Any other value leaves both ranges at 0, and
        // Random.nextInt(0) throws when the first question is built.
        if (levelIndex == 0) {
            operandRange = 10;
            factorRange = 5;
        } else if (levelIndex == 1) {
            operandRange = 15;
            factorRange = 8;
        } else if (levelIndex == 2) {
            operandRange = 25;
            factorRange = 10;
        } else if (levelIndex == 3) {
            operandRange = 40;
            factorRange = 12;
        } else if (levelIndex == 4) {
            operandRange = 60;
            factorRange = 15;
        } else if (levelIndex == 5) {
            operandRange = 75;
            factorRange = 20;
        } else if (levelIndex == 6) {
            operandRange = 85;
            factorRange = 25;
        } else if (levelIndex == 7) {
            operandRange = 100;
            factorRange = 30;
        } else if (levelIndex == 8) {
            operandRange = 120;
            factorRange = 35;
        } else if (levelIndex == 9) {
            operandRange = 150;
            factorRange = 40;
        } else if (levelIndex == 10) {
            operandRange = 175;
            factorRange = 45;
        } else if (levelIndex == 11) {
            operandRange = 200;
            factorRange = 50;
        } else if (levelIndex == 12) {
            operandRange = 225;
            factorRange = 55;
        } else if (levelIndex == 13) {
            operandRange = 250;
            factorRange = 60;
        } else if (levelIndex == 14) {
            operandRange = 275;
            factorRange = 70;
        }

        // The bottom pane starts 2 seconds after the top one, so the two 10-second cycles stay
        // staggered.
        topQuestionHandler.postDelayed(topQuestionRunnable, 0);
        bottomQuestionHandler.postDelayed(bottomQuestionRunnable, 2000);

        mPause.setOnClickListener(new PauseMenuClick(this));

        mBack.setOnClickListener(new MultiTaskingCloseClick(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress threads may still post; what they post does nothing once this is cleared.
        isActive = false;
        // Guarded because finishGame nulls these handlers before finishing the activity.
        try {
            topQuestionHandler.removeCallbacks(topQuestionRunnable);
            bottomQuestionHandler.removeCallbacks(bottomQuestionRunnable);
            topTimeoutHandler.removeCallbacks(topTimeoutRunnable);
            bottomTimeoutHandler.removeCallbacks(bottomTimeoutRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unbinding comes after isActive is cleared, so runnables still in the queue return before
        // they reach the nulled views.
        unbinder.unbind();
    }

    /**
     * Runs on its own thread and steps topProgress by 1 every 100 ms, so the bar nears full in
     * about 9.9 seconds, just before the 10-second question repost. It exits when the timer flag
     * drops, when the count reaches 100, or when a newer thread replaces topProgressThread.
     */
    public class TopProgressTask implements Runnable {
        @Override
        public void run() {

            if (!isActive) {
                return;
            }

            while (topTimerRunning && topProgress < 100 && topProgressThread == Thread.currentThread()) {
                topProgress++;
                // At 99 the round times out: the answer is marked wrong so the timeout runnable
                // removes a heart, and clearing the flag ends the loop after this step, so the
                // count never reaches 100 on this path.
                if (topProgress == 99) {
                    topShownAnswerWrong = true;
                    // Read once: finishGame may null the field on the main thread meanwhile.
                    Handler timeoutHandler = topTimeoutHandler;
                    if (timeoutHandler != null)
                        timeoutHandler.postDelayed(topTimeoutRunnable, 0);
                    topTimerRunning = false;
                }
                // View updates go to the main thread through this handler; a null handler means
                // finishGame has already run.
                Handler progressHandler = topProgressHandler;
                if (progressHandler != null)
                    progressHandler.post(new TopProgressUpdater());
                try {
                    //Control speed.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // An interrupt only cuts the pause short; the loop carries on.
                    e.printStackTrace();
                }
            }
        }

        /**
         * Posted once per step; it reads topProgress when it runs on the main thread, so it shows
         * the latest value rather than the value at post time.
         */
        public class TopProgressUpdater implements Runnable {
            @Override
            public void run() {
                if (!isActive) {
                    return;
                }
                try {
                    mTopSeekbar.setProgress(topProgress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Follows the same stepping, timeout and replacement rules as TopProgressTask, using the
     * bottom pane's fields and handlers.
     */
    public class BottomProgressTask implements Runnable {
        @Override
        public void run() {

            if (!isActive) {
                return;
            }

            while (bottomTimerRunning && bottomProgress < 100 && bottomProgressThread == Thread.currentThread()) {
                bottomProgress++;
                if (bottomProgress == 99) {
                    bottomShownAnswerWrong = true;
                    // Read once: finishGame may null the field on the main thread meanwhile.
                    Handler timeoutHandler = bottomTimeoutHandler;
                    if (timeoutHandler != null)
                        timeoutHandler.postDelayed(bottomTimeoutRunnable, 0);
                    bottomTimerRunning = false;
                }
                Handler progressHandler = bottomProgressHandler;
                if (progressHandler != null)
                    progressHandler.post(new BottomProgressUpdater());
                try {
                    //Control speed.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public class BottomProgressUpdater implements Runnable {
            @Override
            public void run() {
                if (!isActive) {
                    return;
                }
                try {
                    mBottomSeekbar.setProgress(bottomProgress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts a top round on the main thread. While both panes still have lives, it restarts the
     * bar, builds a question with a correct or altered answer and reattaches the answer buttons;
     * if either pane is out of lives, the game ends as lost. It then reposts itself after 10
     * seconds unless finishGame has nulled the handler.
     */
    public class TopQuestionTask implements Runnable {

        @Override
        public void run() {

            if (!isActive) {
                return;
            }

            mTopback.setBackgroundResource(R.drawable.multi_back);

            if (topLives > 0 && bottomLives > 0) {
                topProgress = 0;
                topTimerRunning = true;
                // topProgress and the flag are reset just above, so the new thread begins its
                // count from 0.
                topProgressThread = new Thread(new TopProgressTask());
                topProgressThread.start();
                int a, b = 0;

                a = random.nextInt(operandRange);
                b = random.nextInt(operandRange);

                // 0 is addition, 1 subtraction, 2 division and 3 multiplication; b ends up holding
                // the correct answer.
                int select = random.nextInt(4);

                if (select == 0) {

                    mTopQue.setText(ScoreTextFormatter.concat(a, " + ", b));
                    b = a + b;

                } else if (select == 1) {

                    mTopQue.setText(ScoreTextFormatter.concat(a, " - ", b));
                    // The result can be negative, for example 3 - 8 = -5.
                    b = a - b;

                } else if (select == 2) {
                    //Division
                    a = random.nextInt(factorRange);
                    // Up to ten redraws try to avoid a zero factor.
                    if (a == 0) {
                        for (int i = 0; i < 10; i++) {
                            a = random.nextInt(factorRange);
                            if (a != 0) {
                                break;
                            }
                        }
                    }

                    b = random.nextInt(factorRange);
                    if (b == 0) {
                        for (int i = 0; i < 10; i++) {
                            b = random.nextInt(factorRange);
                            if (b != 0) {
                                break;
                            }
                        }
                    }

                    // The question is built backwards so the division is exact: a = 4 and b = 3
                    // show "12 / 3" with answer 4.
                    int que = a * b;
                    mTopQue.setText(que + " / " + b);
                    b = a;
                } else {
                    // Multiplication draws from factorRange, unlike addition and subtraction.
                    a = random.nextInt(factorRange);
                    b = random.nextInt(factorRange);

                    mTopQue.setText(ScoreTextFormatter.concat(a, " X ", b));
                    b = a * b;
                }

                int wrongFront = random.nextInt(2);

                // There are even odds that the shown answer is altered.
                topShownAnswerWrong = wrongFront == 0;

                if (topShownAnswerWrong) {
                    String strOri = String.valueOf(b);

                    // For positive numbers of two or more digits, the leading digit drops by one:
                    // 47 becomes 37, and 105 becomes 5 once the leading zero parses away. Single
                    // digits and negatives lose one instead, so 7 becomes 6 and -5 becomes -6.
                    if (strOri.length() > 1 && b > 0) {
                        int charIntOri = Integer.parseInt(String.valueOf(strOri.charAt(0)));
                        b = Integer.parseInt((charIntOri - 1) + strOri.substring(1));
                    } else
                        b = b - 1;
                }
                mTopAns.setText(b + " ?");
                // Each question attaches fresh listener instances that hold this activity.
                mTopRight.setOnClickListener(new MultiTaskingResumeClickListener(MultiTaskingScreen.this));
                mTopWrong.setOnClickListener(new MultiTaskingPlayClickListener(MultiTaskingScreen.this));
            } else {
                // Reached when either pane has no lives left.
                finishGame(true);
            }
            // The handler is null after finishGame, so the cycle stops there.
            if (topQuestionHandler != null) {
                topQuestionHandler.postDelayed(topQuestionRunnable, 10000);
            }
        }
    }

    /**
     * Follows the same flow as TopQuestionTask for the bottom pane, with its own listener classes
     * on the two answer buttons.
     */
    public class BottomQuestionTask implements Runnable {
        @Override
        public void run() {

            if (!isActive) {
                return;
            }

            mBottomback.setBackgroundResource(R.drawable.multi_back);

            if (topLives > 0 && bottomLives > 0) {
                bottomProgress = 0;
                bottomTimerRunning = true;
                bottomProgressThread = new Thread(new BottomProgressTask());
                bottomProgressThread.start();
                int a, b = 0;

                a = random.nextInt(operandRange);
                b = random.nextInt(operandRange);

                // nextInt(3) yields 0 to 2, which chooses addition, subtraction or division below.
                int select = random.nextInt(3);

                if (select == 0) {

                    mBottomQue.setText(ScoreTextFormatter.concat(a, " + ", b));
                    b = a + b;

                } else if (select == 1) {

                    mBottomQue.setText(ScoreTextFormatter.concat(a, " - ", b));
                    b = a - b;

                } else if (select == 2) {
                    //Division
                    a = random.nextInt(factorRange);
                    if (a == 0) {
                        for (int i = 0; i < 10; i++) {
                            a = random.nextInt(factorRange);
                            if (a != 0) {
                                break;
                            }
                        }
                    }

                    b = random.nextInt(factorRange);
                    if (b == 0) {
                        for (int i = 0; i < 10; i++) {
                            b = random.nextInt(factorRange);
                            if (b != 0) {
                                break;
                            }
                        }
                    }

                    int que = a * b;
                    mBottomQue.setText(que + " / " + b);
                    b = a;
                } else {
                    a = random.nextInt(factorRange);
                    b = random.nextInt(factorRange);

                    mBottomQue.setText(ScoreTextFormatter.concat(a, " X ", b));
                    b = a * b;
                }

                int wrongFront = random.nextInt(2);

                bottomShownAnswerWrong = wrongFront == 0;

                if (bottomShownAnswerWrong) {
                    String strOri = String.valueOf(b);

                    if (strOri.length() > 1 && b > 0) {
                        int charIntOri = Integer.parseInt(String.valueOf(strOri.charAt(0)));
                        b = Integer.parseInt((charIntOri - 1) + strOri.substring(1));
                    } else
                        b = b - 1;
                }
                mBottomAns.setText(b + " ?");
                mBottomRight.setOnClickListener(new MultiTaskingRestartClickListener(MultiTaskingScreen.this));
                mBottomWrong.setOnClickListener(new ToggleModeClick(MultiTaskingScreen.this));
            } else {
                finishGame(true);
            }
            if (bottomQuestionHandler != null) {
                bottomQuestionHandler.postDelayed(bottomQuestionRunnable, 10000);
            }
        }
    }
}
