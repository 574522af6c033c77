/*
 * Home activity that turns the saved score and star totals into the set of playable games each
 * time it resumes, and lists the games as image rows whose taps go to LevelClickListener. onCreate
 * seeds first-launch preferences, loads a banner when online, wires the drawer, share and privacy
 * buttons, and posts the daily-challenge check. The two static rewarded-ad fields are read by the
 * winner screens' video runnables, and GameState.adState links a watched video back to
 * pendingLevelIndex here.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.GameState;
import app.listeners.DialogDismissClickListener;
import app.listeners.LevelClickListener;
import app.listeners.MainDailyDialogRunnable;
import app.listeners.MainOpenDrawerClickListener;
import app.listeners.NavItemListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;

import java.util.Calendar;

/**
 * Home screen: the eleven games, the saved star and score totals, the drawer, and the unlock and
 * daily-challenge dialogs. A game is open when the saved totals reach its unlockRequirements, or
 * when a rewarded video unlocked it.
 */
public class MainActivity extends BaseActivity {
    /** The rewarded ads of the two ad networks; null until an ad is loaded. */
    public static com.google.android.gms.ads.reward.RewardedVideoAd rewardedAd;
    /**
     * Both statics are read directly by WinnerAdMobVideoRunnable and WinnerFacebookVideoRunnable,
     * so they outlive this activity.
     */
    public static RewardedVideoAd rewardedVideoAd;

    /**
     * ButterKnife fills these in onCreate and clears them in onDestroy; they are null outside that
     * span.
     */
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerview;
    @BindView(R.id.totalstar)
    public TextView mTotalStar;
    @BindView(R.id.startxt)
    public TextView mStarTxt;
    @BindView(R.id.share)
    public ImageView mShare;
    @BindView(R.id.privacy)
    public ImageView mPrivacy;
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    public NavigationView mNavView;
    @BindView(R.id.banner_container)
    public LinearLayout banner_container;

    public Unbinder unbinder;
    public long lastClickTime = 0;
    public Dialog unlockDialog;
    public Dialog exitDialog;
    public Dialog moreLevelDialog;
    public Animation fadeInAnimation;
    /** The game a rewarded video is being watched for. */
    public int pendingLevelIndex;
    /** Today as yyyymmdd; the daily dialog shows at most once per date. */
    public int currentDate;

    /** The games' pictures, in the order of LevelActivity.levelImages. */
    public int[] levelImages = new int[]{R.drawable.color_level_image, R.drawable.concent_level_screen,
            R.drawable.memory_tut, R.drawable.mathskill_level_tut, R.drawable.rotate_tut,
            R.drawable.symmetry_level_tut, R.drawable.quick_level_tut, R.drawable.multitask_tut,
            R.drawable.speedmoving_level_tut, R.drawable.path_tut, R.drawable.pyramid_tut};
    /** Points (index 0) and stars (index 1) each game needs. */
    public int[][] unlockRequirements = new int[][]{{0, 0}, {100, 3}, {200, 6}, {300, 9}, {400, 12},
            {500, 15}, {600, 18}, {700, 21}, {800, 24}, {900, 27}, {1000, 30}};
    /**
     * Recomputed from the totals on every onResume, one entry per game.
     */
    public boolean[] levelUnlocked = new boolean[11];
    /**
     * Loaded from preferences on each onResume. onResume indexes it 0 to 10, so the stored array
     * needs at least 11 entries, which the first launch writes.
     */
    public boolean[] levelUnlockedByAd;
    /** Open games, by either way. */
    public boolean[] levelStates = new boolean[11];
    public MyListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        unbinder = ButterKnife.bind(this);

        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1. Packing year, month and day this way keeps
        // later dates numerically larger.
        currentDate = today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100
                + today.get(Calendar.DAY_OF_MONTH);
        // First launch: every game's first level open, no game unlocked by video, and today
        // counted as seen so the daily dialog starts tomorrow.
        if (!PreferenceManager.prefs.contains("FirstTime")) {
            // Fifteen level slots per game, with only the first one set.
            boolean[] firstLevel = new boolean[15];
            firstLevel[0] = true;
            PreferenceManager.setColorStates(firstLevel);
            PreferenceManager.setConcentStates(firstLevel);
            PreferenceManager.setGridStates(firstLevel);
            PreferenceManager.setMathSkillStates(firstLevel);
            PreferenceManager.setRotateStates(firstLevel);
            PreferenceManager.setSymmetryStates(firstLevel);
            PreferenceManager.setQuickStates(firstLevel);
            PreferenceManager.setMultiTaskStates(firstLevel);
            PreferenceManager.setSpeedStates(firstLevel);
            PreferenceManager.setFollowPathStates(firstLevel);
            PreferenceManager.setPyramidStates(firstLevel);
            PreferenceManager.setRewardVideoStates(new boolean[11]);
            // Only the presence of FirstTime is tested, so storing false still marks the first
            // launch as done. apply writes in the background.
            PreferenceManager.prefs.edit().putBoolean("FirstTime", false).putInt("DATE", currentDate).apply();
        }

        // Checked only here, so a banner is loaded once, when the screen is created while online.
        if (PreferenceManager.isNetworkAvailable(getApplicationContext())) {
            if (PreferenceManager.isAdMobPubType()) {
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                PreferenceManager.loadAdMobBanner(adView, banner_container);
            } else {
                PreferenceManager.loadFacebookBanner(this, banner_container);
            }
        }

        adapter = new MyListAdapter();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        findViewById(R.id.menu).setOnClickListener(new MainOpenDrawerClickListener(this));
        mNavView.setNavigationItemSelectedListener(new NavItemListener(this));
        mShare.setOnClickListener(v -> PreferenceManager.shareApp(this));
        mPrivacy.setOnClickListener(v -> startActivity(new Intent(this, PrivacyPolicy.class)));
        // Posted to the main queue, so the daily check runs after onCreate returns rather than
        // inside it.
        new Handler().post(new MainDailyDialogRunnable(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read every time the screen returns, so unlocks stored since the last resume are seen.
        levelUnlockedByAd = PreferenceManager.getRewardVideoStates();
        // A rewarded video was watched for pendingLevelIndex: that game is now open.
        if (GameState.adState == 1) {
            // pendingLevelIndex must be set before the video starts. Resetting adState to 0 makes
            // the unlock apply only once.
            levelUnlockedByAd[pendingLevelIndex] = true;
            PreferenceManager.setRewardVideoStates(levelUnlockedByAd);
            GameState.adState = 0;
        }
        int stars = PreferenceManager.getStarCount();
        int score = PreferenceManager.getScoreCount();
        // mTotalStar shows the stars and mStarTxt shows the score.
        mTotalStar.setText(String.valueOf(stars));
        mStarTxt.setText(String.valueOf(score));
        for (int i = 0; i < levelUnlocked.length; i++) {
            // Both thresholds must be met. Example: a score of 350 and 10 stars open games 0 to 3,
            // since game 4 needs 400 and 12.
            levelUnlocked[i] = score >= unlockRequirements[i][0] && stars >= unlockRequirements[i][1];
            levelStates[i] = levelUnlocked[i] || levelUnlockedByAd[i];
        }
        // Rebinds every row, which recreates each row's click listener.
        adapter.notifyDataSetChanged();
        // The result screens count up to 8; rating sets 11, so the request stops then.
        if (PreferenceManager.getRateUsCount() == 8) {
            PreferenceManager.showRateUsDialog(this, false);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back here only opens the rate-us dialog and never closes the
        // activity directly.
        PreferenceManager.showRateUsDialog(this, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, so nothing may use them after this.
        unbinder.unbind();
    }

    /**
     * Tells the player there is no network, so no video can be shown.
     */
    public static void showNoInternetMessage(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.Transparent);
        dialog.setContentView(R.layout.alertdialog);
        ((TextView) dialog.findViewById(R.id.message)).setText("No Internet Connection. Please connect and try again.");
        Button ok = (Button) dialog.findViewById(R.id.gotit);
        ok.setText("OK");
        ok.setOnClickListener(new DialogDismissClickListener(dialog));
        // Showing a dialog for a finishing activity can fail with a bad window token, so it is
        // skipped in that case.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * One row per entry of levelImages; each row's only view is an image.
     */
    public class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.ViewHolder> {
        public final MainActivity activity = MainActivity.this;

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.levelimage)
            public ImageView mLevelimage;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.mLevelimage.setImageResource(levelImages[position]);
            // The position is captured at bind time. notifyDataSetChanged rebinds the rows, so the
            // listener is replaced then.
            holder.mLevelimage.setOnClickListener(new LevelClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return levelImages.length;
        }
    }
}
