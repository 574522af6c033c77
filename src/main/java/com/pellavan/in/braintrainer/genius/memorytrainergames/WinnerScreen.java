/*
 * Shows the result screen after a level. onCreate reads the level's outcome from Intent extras
 * into fields, loads a banner ad and cycles an interstitial counter, then calls setupResultView.
 * setupResultView uses three flags (daily challenge, lost, no-score mode) to pick the title, emoji
 * GIF, main button look, score text and stars. On a normal win it also advances per-game progress,
 * which is kept both in static GameState arrays and in PreferenceManager storage, and then moves
 * levelIndex forward. onResume replays setupResultView as a win when GameState.adState is 2. For a
 * daily challenge it also records the game in the reward video states and opens LevelActivity.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.text.format.ScoreTextFormatter;
import app.dialogs.GameState;
import app.listeners.WinnerNavigationClickListener;
import app.listeners.WinnerCloseClickListener;
import app.listeners.WinnerAdClickListener;
import app.listeners.WinnerShareClickListener;
import app.listeners.WinnerCloseListener;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;

import java.util.List;
import java.util.Random;

public class WinnerScreen extends BaseActivity {

    @BindView(R.id.next)
    public TextView mNext;

    @BindView(R.id.skip)
    public TextView mSkip;

    @BindView(R.id.title)
    public TextView mTitle;

    @BindView(R.id.home)
    public TextView mHome;

    @BindView(R.id.score)
    public TextView mScore;

    @BindView(R.id.scoretotal)
    public TextView mScoreTotal;

    @BindView(R.id.starText)
    public TextView mStarText;

    @BindView(R.id.levelname)
    public TextView mLevelName;

    @BindView(R.id.levelnumber)
    public TextView txtLevelNumber;

    @BindView(R.id.back)
    public ImageView mBack;

    @BindView(R.id.imoji)
    public ImageView mImoji;

    @BindView(R.id.share)
    public ImageView mShare;

    @BindView(R.id.animationView)
    public LottieAnimationView mAnimationView;

    @BindView(R.id.banner_container)
    public LinearLayout banner_container;

    /**
     * Filled in the order star1, star2, star3, so lighting the first starCount entries shows one
     * to three stars.
     */
    @BindViews({R.id.star1, R.id.star2, R.id.star3})
    public List<ImageView> mStar;

    /**
     * Set from the isGameLost extra; onResume clears it so that a replayed pass takes the win
     * branch.
     */
    public boolean gameLost;

    public long lastBackTime = 0;
    /**
     * The first back press shows a toast and increments this; any later press finishes the
     * activity.
     */
    public int backPressCount = 0;

    /**
     * One, two or three stars, chosen only on a non-daily win; the daily and lost branches never
     * assign it.
     */
    public int starCount;
    public int score;
    /**
     * In score mode this is the maximum from the totalScore extra; in no-score mode
     * setupResultView sets it to score. onResume copies it back into score.
     */
    public int totalScore;

    /**
     * Zero-based level from the levels extra. It is compared with the highest unlocked index and,
     * after a normal win, advanced by one up to 14.
     */
    public int levelIndex;

    public boolean noScoreMode;
    /**
     * Game index from the position extra. It selects the entry in GameState.gameTitles and which
     * progress array, 0 to 10, gets updated.
     */
    public int levelPosition;
    public boolean fromDailyChallenge;
    public Animation fadeOutAnimation;

    /**
     * Message pools drawn at random by result tier; the index drawn from perfectMessages also
     * decides whether the share button and the animation appear.
     */
    public String[] perfectMessages = {"Excellent!!","Amazing!!","Superb!!","Magnificent","Outstanding","Marvellous!!"};
    public String[] greatMessages = {"Exciting!!","Pleasant!!","Wonderful!!","Splendid","Admirable"};
    public String[] goodMessages = {"Good Job!!","Valuable!!","Nice!!"};
    /**
     * One flag per game, 11 entries; onResume fills it from the reward video states before saving
     * it.
     */
    public boolean[] gameUnlocked = new boolean[11];

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;


    /**
     * Builds the whole display from fromDailyChallenge, gameLost, noScoreMode, score and the
     * totalScore extra, and on a normal win updates saved progress. It is called from onCreate
     * once the fields are read, and again from onResume after those fields are changed, so it
     * depends on them being set first.
     */
    @SuppressLint("SetTextI18n")
    public final void setupResultView(){
        // Daily challenge, won or lost: the main button becomes Home and the skip button shows the
        // unlock text with a fade animation. This branch changes no progress and no level index.
        if (fromDailyChallenge) {
            if (gameLost) {
                mTitle.setText("Level Lost");
                Glide.with(this)
                        .asGif()
                        .load(R.drawable.crying)
                        .into(mImoji);
            } else {
                mTitle.setText("Level Win");
                Glide.with(this)
                        .asGif()
                        .load(R.drawable.smiling)
                        .into(mImoji);
                // A daily win lights all three stars whatever the score.
                for (int i = 0; i < 3; i++) {
                    mStar.get(i).setImageResource(R.drawable.star_enable);
                }
            }
            mNext.setBackgroundResource(R.drawable.winnerbackbutton);
            mNext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home,
                    0, 0, 0);
            mNext.setText(getResources().getString(R.string.home));

            mSkip.setVisibility(View.VISIBLE);
            mSkip.setText(getResources().getString(R.string.unlock));
            fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
            mSkip.startAnimation(fadeOutAnimation);

            // In score mode the total is read from the extra and shown after a slash, next to the
            // player's score.
            if (!noScoreMode){
                totalScore = getIntent().getIntExtra("totalScore",0);
                ScoreTextFormatter.appendAndShow(ScoreTextFormatter.newBuilder("/"),totalScore,mScoreTotal);
                mScoreTotal.setVisibility(View.VISIBLE);
                ScoreTextFormatter.appendAndShow(ScoreTextFormatter.newBuilder(""),score,mScore);
            }else {
                // Kept for onResume, which replays a watched video as a win with totalScore.
                totalScore = score;
                mScoreTotal.setVisibility(View.GONE);
                mScore.setText("0");
            }
        } else {
                // Normal lost level: the main button becomes Retry and the skip button fades. No
                // stars, progress or level index change.
                if (gameLost) {
                    mTitle.setText("Level Lost");
                    Glide.with(this)
                            .asGif()
                            .load(R.drawable.crying)
                            .into(mImoji);
                    mNext.setBackgroundResource(R.drawable.winnerbackbutton);
                    mNext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.retry,
                            0, 0, 0);
                    mNext.setText(getResources().getString(R.string.retry));

                    mSkip.setVisibility(View.VISIBLE);
                    fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
                    mSkip.startAnimation(fadeOutAnimation);
                    if (!noScoreMode) {
                        totalScore = getIntent().getIntExtra("totalScore", 0);
                        ScoreTextFormatter.appendAndShow(ScoreTextFormatter.newBuilder("/"),totalScore,mScoreTotal);
                        mScoreTotal.setVisibility(View.VISIBLE);
                        ScoreTextFormatter.appendAndShow(ScoreTextFormatter.newBuilder(""),score,mScore);
                    } else {
                        totalScore = score;
                        mScoreTotal.setVisibility(View.GONE);
                        mScore.setText("0");
                    }
                } else {
                    // Normal win: stars, a message and progress are all decided below.
                    mTitle.setText("Level Cleared");
                    Glide.with(this)
                            .asGif()
                            .load(R.drawable.smiling)
                            .into(mImoji);

                    mNext.setBackgroundResource(R.drawable.winnerbackbutton);
                    mNext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.next,
                            0, 0, 0);
                    mNext.setText(getResources().getString(R.string.next));
                if (!noScoreMode) {
                    totalScore = getIntent().getIntExtra("totalScore", 0);
                    ScoreTextFormatter.appendAndShow(ScoreTextFormatter.newBuilder("/"),totalScore,mScoreTotal);
                    mScoreTotal.setVisibility(View.VISIBLE);
                    ScoreTextFormatter.appendAndShow(ScoreTextFormatter.newBuilder(""),score,mScore);
                    // One third of the total, rounded down by integer division. A score of up to
                    // twice this earns one star. Example: totalScore 10 gives score1 3, so scores
                    // 1 to 6 get one star, 10 gets three, and 7 to 9 get two.
                    int score1 = totalScore/3;
                    // The one-star test runs before the equality test. A score of 0 skips both,
                    // unless the total is also 0, and lands in the two-star branch.
                    if (score > 0 && score <= (score1*2)){
                        int rnd = new Random().nextInt(goodMessages.length);
                        starCount = 1;
                        mStarText.setVisibility(View.VISIBLE);
                        mStarText.setText(goodMessages[rnd]);
                    }else if (score == totalScore) {
                        int rnd = new Random().nextInt(perfectMessages.length);
                        starCount = 3;
                        mStarText.setVisibility(View.VISIBLE);
                        mStarText.setText(perfectMessages[rnd]);
                        // Share button and animation appear only for the perfect messages at
                        // indices 1, 4 and 5.
                        if (rnd == 1 || rnd == 4 || rnd == 5) {
                            mShare.setVisibility(View.VISIBLE);
                            mAnimationView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        int rnd = new Random().nextInt(greatMessages.length);
                        starCount = 2;
                        mStarText.setVisibility(View.VISIBLE);
                        mStarText.setText(greatMessages[rnd]);
                    }
                } else {
                    // A no-score win always earns three stars. Here the share button shows only
                    // for indices 4 and 5.
                    totalScore = score;
                    mScoreTotal.setVisibility(View.GONE);
                    mScore.setText(ScoreTextFormatter.newBuilder("").append(score).toString());
                    int rnd = new Random().nextInt(perfectMessages.length);
                    starCount = 3;
                    mStarText.setVisibility(View.VISIBLE);
                    mStarText.setText(perfectMessages[rnd]);
                    if (rnd == 4 || rnd ==5) {
                        mShare.setVisibility(View.VISIBLE);
                        mAnimationView.setVisibility(View.VISIBLE);
                    }
                }
                    // Stars are lit before the progress update, so the number shown does not
                    // depend on whether anything unlocks.
                    for (int i = 0; i < starCount; i++) {
                        mStar.get(i).setImageResource(R.drawable.star_enable);
                    }
                    // Unlock the next level only when the highest unlocked level was the one just cleared
                    int levelIndex = this.levelIndex;
                    // Local copies; the local levelIndex shadows the field, so the increment at
                    // the end still changes this.levelIndex.
                    int position = levelPosition;
                    int scoreCount = score;
                    // Each position from 0 to 10 repeats one pattern on its own saved array. It
                    // finds the last index of the leading run of true entries; if that equals
                    // levelIndex, it adds points and marks entries 0 to levelIndex+1 true. Any
                    // other position changes nothing.
                    if (position == 0) {
                        // count stays 0 when the first entry is false, the same result as when
                        // only entry 0 is true. Example: [true, true, false, …] gives count 1, so
                        // only levelIndex 1 unlocks anything and replaying level 0 does not.
                        int count = 0;
                        for (int i = 0; i < PreferenceManager.getColorStates().length; i++) {
                            if (PreferenceManager.getColorStates()[i]) {
                                count = i;
                            } else {
                                break;
                            }
                        }
                        // The reward is the level score plus 3 stars, added to the saved totals
                        // however many stars were shown.
                        if (count == levelIndex) {
                            PreferenceManager.getScoreCount();
                            PreferenceManager.setScoreCount(PreferenceManager.getScoreCount() + scoreCount);
                            PreferenceManager.setStarCount(PreferenceManager.getStarCount() + 3);
                            PreferenceManager.getScoreCount();
                            // Entries 0 through levelIndex+1 are set true, and the length check
                            // stops the last level from indexing past the array. Example:
                            // levelIndex 2 sets entries 0 to 3. The whole GameState array is saved
                            // each pass, so entries beyond key carry GameState's in-memory values,
                            // not the ones read from storage.
                            int key = levelIndex + 1;
                            for (int i = 0; i <= key; i++) {
                                if (i < GameState.levelUnlocked.length) {
                                    GameState.levelUnlocked[i] = true;
                                    PreferenceManager.setColorStates(GameState.levelUnlocked);
                                }
                            }
                        }
                    }else if (position == 1) {
                        int count = 0;
                        for (int i = 0; i < PreferenceManager.getConcentStates().length; i++) {
                            if (PreferenceManager.getConcentStates()[i]) {
                                count = i;
                            } else {
                                break;
                            }
                        }
                        if (count == levelIndex) {
                            // Receives the level score and 3, the same pair that position 0 adds
                            // to the score and star counts directly.
                            ScoreTextFormatter.addPoints(scoreCount,3);
                            int key = levelIndex + 1;
                            for (int i = 0; i <= key; i++) {
                                if (i < GameState.levelCompleted.length) {
                                    GameState.levelCompleted[i] = true;
                                    PreferenceManager.setConcentStates(GameState.levelCompleted);
                                }
                            }
                        }
                    }else if (position == 2) {
                        int count = 0;
                        for (int i = 0; i < PreferenceManager.getGridStates().length; i++) {
                            if (PreferenceManager.getGridStates()[i]) {
                                count = i;
                            } else {
                                break;
                            }
                        }
                        if (count == levelIndex) {
                            ScoreTextFormatter.addPoints(scoreCount,3);
                            int key = levelIndex + 1;
                            for (int i = 0; i <= key; i++) {
                                if (i < GameState.levelReplayed.length) {
                                    GameState.levelReplayed[i] = true;
                                    PreferenceManager.setGridStates(GameState.levelReplayed);
                                }
                            }
                        }
                    }else if (position == 3) {
                        int count = 0;
                        for (int i = 0; i < PreferenceManager.getMathSkillStates().length; i++) {
                            if (PreferenceManager.getMathSkillStates()[i]) {
                                count = i;
                            } else {
                                break;
                            }
                        }
                        if (count == levelIndex) {
                            ScoreTextFormatter.addPoints(scoreCount,3);
                            int key = levelIndex + 1;
                            for (int i = 0; i <= key; i++) {
                                if (i < GameState.levelBonus.length) {
                                    GameState.levelBonus[i] = true;
                                    PreferenceManager.setMathSkillStates(GameState.levelBonus);
                                }
                            }
                        }
                    }else if (position == 4) {
                        int count = 0;
                        for (int i = 0; i < PreferenceManager.getRotateStates().length; i++) {
                            if (PreferenceManager.getRotateStates()[i]) {
                                count = i;
                            } else {
                                break;
                            }
                        }
                        if (count == levelIndex) {
                            ScoreTextFormatter.addPoints(scoreCount,3);
                            int key = levelIndex + 1;
                            for (int i = 0; i <= key; i++) {
                                if (i < GameState.levelRated.length) {
                                    GameState.levelRated[i] = true;
                                    PreferenceManager.setRotateStates(GameState.levelRated);
                                }
                            }
                        }
                    }else if (position == 5) {
                        int count = 0;
                        for (int i = 0; i < PreferenceManager.getSymmetryStates().length; i++) {
                            if (PreferenceManager.getSymmetryStates()[i]) {
                                count = i;
                            } else {
                                break;
                            }
                        }
                        if (count == levelIndex) {
                            ScoreTextFormatter.addPoints(scoreCount,3);
                            int key = levelIndex + 1;
                            for (int i = 0; i <= key; i++) {
                                if (i < GameState.levelFailed.length) {
                                    GameState.levelFailed[i] = true;
                                    PreferenceManager.setSymmetryStates(GameState.levelFailed);
                                }
                            }
                        }
                    }else if (position == 6) {
                        int count = 0;
                        for (int i = 0; i < PreferenceManager.getQuickStates().length; i++) {
                            if (PreferenceManager.getQuickStates()[i]) {
                                count = i;
                            } else {
                                break;
                            }
                        }
                        if (count == levelIndex) {
                            ScoreTextFormatter.addPoints(scoreCount,3);
                            int key = levelIndex + 1;
                            for (int i = 0; i <= key; i++) {
                                if (i < GameState.levelViewed.length) {
                                    GameState.levelViewed[i] = true;
                                    PreferenceManager.setQuickStates(GameState.levelViewed);
                                }
                            }
                        }
                    }else if (position == 7) {
                        int count = 0;
                        for (int i = 0; i < PreferenceManager.getMultiTaskStates().length; i++) {
                            if (PreferenceManager.getMultiTaskStates()[i]) {
                                count = i;
                            } else {
                                break;
                            }
                        }
                        if (count == levelIndex) {
                            ScoreTextFormatter.addPoints(scoreCount,3);
                            int key = levelIndex + 1;
                            for (int i = 0; i <= key; i++) {
                                if (i < GameState.levelPaused.length) {
                                    GameState.levelPaused[i] = true;
                                    PreferenceManager.setMultiTaskStates(GameState.levelPaused);
                                }
                            }
                        }
                    }else if (position == 8) {
                        int count = 0;
                        for (int i = 0; i < PreferenceManager.getSpeedStates().length; i++) {
                            if (PreferenceManager.getSpeedStates()[i]) {
                                count = i;
                            } else {
                                break;
                            }
                        }
                        if (count == levelIndex) {
                            ScoreTextFormatter.addPoints(scoreCount,3);
                            int key = levelIndex + 1;
                            for (int i = 0; i <= key; i++) {
                                if (i < GameState.levelSkipped.length) {
                                    GameState.levelSkipped[i] = true;
                                    PreferenceManager.setSpeedStates(GameState.levelSkipped);
                                }
                            }
                        }
                    }else if (position == 9) {
                        int count = 0;
                        for (int i = 0; i < PreferenceManager.getFollowPathStates().length; i++) {
                            if (PreferenceManager.getFollowPathStates()[i]) {
                                count = i;
                            } else {
                                break;
                            }
                        }
                        if (count == levelIndex) {
                            ScoreTextFormatter.addPoints(scoreCount,3);
                            int key = levelIndex + 1;
                            for (int i = 0; i <= key; i++) {
                                if (i < GameState.levelShared.length) {
                                    GameState.levelShared[i] = true;
                                    PreferenceManager.setFollowPathStates(GameState.levelShared);
                                }
                            }
                        }
                    }else if (position == 10) {
                        int count = 0;
                        for (int i = 0; i < PreferenceManager.getPyramidStates().length; i++) {
                            if (PreferenceManager.getPyramidStates()[i]) {
                                count = i;
                            } else {
                                break;
                            }
                        }
                        if (count == levelIndex) {
                            ScoreTextFormatter.addPoints(scoreCount,3);
                            int key = levelIndex + 1;
                            for (int i = 0; i <= key; i++) {
                                if (i < GameState.levelSaved.length) {
                                    GameState.levelSaved[i] = true;
                                    PreferenceManager.setPyramidStates(GameState.levelSaved);
                                }
                            }
                        }
                    }
                    // On a win the skip button is hidden and its fade stopped. fadeOutAnimation is
                    // non-null only if an earlier daily or lost pass loaded it, as happens when
                    // onResume replays the screen.
                    mSkip.setVisibility(View.GONE);
                    if (fadeOutAnimation != null) {
                        mSkip.clearAnimation();
                    }
                    // Capped at 14: levelIndex 13 becomes 14, and 14 stays 14. This runs even when
                    // nothing unlocked, for example when replaying an earlier level.
                    if (this.levelIndex < 14) {
                        this.levelIndex++;
                    }
                }
            }
    }

    /**
     * A two-step exit: the first press warns, a second one stops the skip animation and closes the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount < 1) {
            backPressCount++;
            Toast.makeText(this, "Please press again to Exit.!!", Toast.LENGTH_LONG).show();
        } else {
            if (fadeOutAnimation != null) {
                mSkip.clearAnimation();
            }
            finish();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the ids resolve; until then every bound
        // view field is null.
        setContentView(R.layout.activity_winner_screen);
        unbinder = ButterKnife.bind(this);

        // Extras are read before setupResultView, which depends on them. The defaults are score
        // mode, position 0, not daily, won, level 0 and score 0.
        noScoreMode = getIntent().getBooleanExtra("isNoScore", false);
        levelPosition = getIntent().getIntExtra("position", 0);
        fromDailyChallenge = getIntent().getBooleanExtra("FromDaily", false);
        gameLost = getIntent().getBooleanExtra("isGameLost", false);
        levelIndex = getIntent().getIntExtra("levels",0);
        score = getIntent().getIntExtra("score",0);

        // The AdView is sized and handed on only on the AdMob path, and banners load only when the
        // network is available.
        AdView adView = new AdView(this);

        if (PreferenceManager.isNetworkAvailable(getApplicationContext())) {
            if (PreferenceManager.isAdMobPubType()) {
                adView.setAdSize(AdSize.RESULT_SCREEN_BANNER);
                PreferenceManager.loadAdMobBanner(adView, banner_container);

            } else {
                PreferenceManager.loadFacebookBanner(this, banner_container);
            }
        }

        // An interstitial is shown on every eighth result screen
        if (GameState.selectedGame == 7) {
                if (PreferenceManager.isNetworkAvailable(getApplicationContext())) {
                    if (PreferenceManager.isAdMobPubType()) {
                        showAdMobInterstitial();
                    } else {
                        showFacebookInterstitial();
                    }
                }
            // GameState.selectedGame is static, so the count carries across result screens. The
            // reset happens even offline, so a skipped interstitial is not retried on the next
            // screen.
            GameState.selectedGame = 0;
        } else {
            int game = GameState.selectedGame;
            game++;
            GameState.selectedGame = game;
        }

        // The rate-us counter grows by one per result screen and stops at 8.
        if (PreferenceManager.getRateUsCount()<8) {
            PreferenceManager.setRateUsCount(PreferenceManager.getRateUsCount() + 1);
        }

        // Must come after the extras are read; on a normal win it also advances levelIndex.
        setupResultView();

        mLevelName.setText(GameState.gameTitles[levelPosition]);
        // One-based label built from levelIndex as setupResultView left it.
        txtLevelNumber.setText(ScoreTextFormatter.newBuilder("Level ").append(levelIndex+1).toString());

        // Each listener receives this activity instance.
        mShare.setOnClickListener(new WinnerShareClickListener(this));
        mHome.setOnClickListener(new WinnerCloseListener(this));
        mNext.setOnClickListener(new WinnerNavigationClickListener(this));
        mBack.setOnClickListener(new WinnerCloseClickListener(this));
        mSkip.setOnClickListener(new WinnerAdClickListener(this));
        }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; after this call they are null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When GameState.adState is 2, the result is rebuilt as a normal win: the daily and lost
        // flags are cleared and score takes totalScore. In score mode this makes score equal the
        // total, which earns three stars and runs the unlock step.
        if (GameState.adState == 2) {

            // fromDaily is kept before the field is cleared because it decides the navigation
            // below.
            boolean fromDaily = fromDailyChallenge;
            fromDailyChallenge = false;
            gameLost = false;
            score = totalScore;
            setupResultView();
            // Reset to 0 so a later resume does not replay the result again.
            GameState.adState=0;
            if (fromDaily) {
                // Copies the stored reward video states and forces the current levelPosition true.
                // The loop is bounded by the stored array's length, while gameUnlocked holds 11
                // entries.
                for (int i = 0; i < PreferenceManager.getRewardVideoStates().length; i++) {
                    if (i == levelPosition) {
                        gameUnlocked[i] = true;
                    } else {
                        gameUnlocked[i] = PreferenceManager.getRewardVideoStates()[i];
                    }
                }

                PreferenceManager.setRewardVideoStates(gameUnlocked);
                // Opens LevelActivity for the same game with FromDaily false, then closes this
                // screen.
                startActivity(new Intent(WinnerScreen.this, LevelActivity.class).putExtra("position",
                        levelPosition).putExtra("FromDaily",false));
                finish();
            }
        }
    }
}
