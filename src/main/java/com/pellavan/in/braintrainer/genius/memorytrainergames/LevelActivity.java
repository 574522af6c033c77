/*
 * Shows the level-selection grid for one game, chosen by the "position" intent extra. onCreate
 * binds the layout views and loads a banner when the network is available. It then advances the
 * shared GameState.adCounter toward an interstitial and fills the title, the header image and the
 * grid from the same position index. The inner Adapter draws a fixed grid of 15 cells and asks
 * isLevelEnabled whether each cell is open or locked; that method reads the matching unlock array
 * from PreferenceManager. The views bound in onCreate are released through the stored Unbinder in
 * onDestroy.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.text.format.ScoreTextFormatter;
import com.google.android.gms.ads.AdSize;
import app.dialogs.GameState;
import app.listeners.LevelItemClickListener;
import app.listeners.LevelBackClickListener;
import app.listeners.LevelHelpClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;

import java.util.Arrays;

public class LevelActivity extends BaseActivity {

    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.gameimage)
    public ImageView mGameImage;
    @BindView(R.id.back)
    public ImageView mBack;
    @BindView(R.id.gridView)
    public GridView listView;
    @BindView(R.id.banner_container)
    public LinearLayout banner_container;

    /**
     * Returned by ButterKnife.bind in onCreate and used once in onDestroy to null the bound view
     * fields.
     */
    public Unbinder unbinder;
    /**
     * Game index from the intent. It indexes levelImages and GameState.gameTitles and selects the
     * state array in isLevelEnabled, so it must lie within 0..10 for levelImages.
     */
    public int position;
    public boolean fromDaily = false;

    public Adapter adapter;
    /**
     * One header image per game, in the same order as the cases of isLevelEnabled: index 0 pairs
     * with the color states (the default case), 2 with the grid states and 10 with the pyramid
     * states.
     */
    public int[] levelImages = new int[]{R.drawable.color_level_image, R.drawable.concent_level_screen, R.drawable.memory_tut, R.drawable.mathskill_level_tut,
            R.drawable.rotate_tut, R.drawable.symmetry_level_tut, R.drawable.quick_level_tut, R.drawable.multitask_tut, R.drawable.speedmoving_level_tut,
            R.drawable.path_tut, R.drawable.pyramid_tut};
    public long lastTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        // Binding must come after setContentView, because the lookups search the decor view and
        // would throw on a missing id before the layout is set.
        unbinder = ButterKnife.bind(this, this.getWindow().getDecorView());

        getApplicationContext();

        // A missing extra falls back to 0, the first game.
        position = getIntent().getIntExtra("position", 0);
        fromDaily = getIntent().getBooleanExtra("FromDaily", false);

        // The AdView is sized and used only on the AdMob path; the other ad type loads into
        // banner_container without it.
        AdView adView = new AdView(this);
        if (PreferenceManager.isNetworkAvailable(getApplicationContext())) {
            if (PreferenceManager.isAdMobPubType()) {
                adView.setAdSize(AdSize.BANNER);
                PreferenceManager.loadAdMobBanner(adView, banner_container);
            } else {
                PreferenceManager.loadFacebookBanner(this, banner_container);
            }
        }

        // An interstitial is shown once the counter reaches 5, then the counter restarts
        if (GameState.adCounter == 5) {
            if (PreferenceManager.isNetworkAvailable(getApplicationContext())) {
                if (PreferenceManager.isAdMobPubType()) {
                    showAdMobInterstitial();
                } else {
                    showFacebookInterstitial();
                }
            }
            // The reset happens whether or not an ad was shown, so with no network the
            // interstitial is skipped rather than retried on the next opening. Starting from 0,
            // openings one to five count up to 5 and the sixth shows the ad.
            GameState.adCounter = 0;
        } else {
            GameState.adCounter++;
        }

        adapter = new Adapter();
        // The title, the header image and the adapter all use the same position, so together they
        // describe one game.
        mTitle.setText(GameState.gameTitles[position]);
        listView.setAdapter(adapter);

        mGameImage.setImageResource(levelImages[position]);

        mBack.setOnClickListener(new LevelBackClickListener(this));

        mGameImage.setOnClickListener(new LevelHelpClickListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs once per activity instance; a second unbind on the same Unbinder would throw.
        unbinder.unbind();
    }

    public class Adapter extends BaseAdapter {
        public final LevelActivity activity = LevelActivity.this;

        /**
         * Caches the six cell views so that a recycled cell skips the id lookups; getView stores
         * the holder as the cell view's tag.
         */
        public class ViewHolder {
            @BindView(R.id.levelimagelistEnable)
            public ImageView mLevelimagelistEnable;
            @BindView(R.id.levelimagelistDisable)
            public ImageView mLevelimagelistDisable;
            @BindView(R.id.txtLevelEnable2)
            public TextView mTxtLevelEnable2;
            @BindView(R.id.txtLevelEnable1)
            public TextView mTxtLevelEnable1;
            @BindView(R.id.txtLevelDiable2)
            public TextView mTxtLevelDiable2;
            @BindView(R.id.txtLevelDiable1)
            public TextView mTxtLevelDisAble1;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public int getCount() {
            // Fixed at 15 cells for every game, so each state array from PreferenceManager needs
            // at least 15 entries, or isLevelEnabled throws for the higher indexes.
            return 15;
        }

        @Override
        public Object getItem(int i) {
            // Items are not modelled; the cell content comes only from the index passed to
            // getView.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A fresh cell is inflated and tagged with its holder, and a recycled one returns the
            // holder stored in its tag.
            if (view == null) {
                view = LayoutInflater.from(LevelActivity.this).inflate(R.layout.level_item_list, viewGroup, false);
                viewHolder = new ViewHolder(view);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // Each of the four branches sets the visibility of all six views and the image,
            // because a recycled cell may still show the state of another index.
            if (!isLevelEnabled(i)) {
                // Even indexes (levels 1, 3 ... 15) use the first text view and image variant; odd
                // indexes use the second ones.
                if (i % 2 == 0) {
                    viewHolder.mLevelimagelistDisable.setVisibility(View.VISIBLE);
                    viewHolder.mTxtLevelDisAble1.setVisibility(View.VISIBLE);
                    viewHolder.mTxtLevelDiable2.setVisibility(View.GONE);
                    // Locked cells show only the number, built from an empty prefix and i + 1, so
                    // i = 4 is labeled 5.
                    viewHolder.mTxtLevelDisAble1.setText(ScoreTextFormatter.newBuilder("").append(i + 1).toString());
                    // i == 14 is the last of the 15 cells and gets an end image instead of the
                    // usual one.
                    if (i == 14) {
                        viewHolder.mLevelimagelistDisable.setImageResource(R.drawable.level_end_disable);
                    } else {
                        viewHolder.mLevelimagelistDisable.setImageResource(R.drawable.level_disable1);
                    }
                    viewHolder.mLevelimagelistEnable.setVisibility(View.GONE);
                    viewHolder.mTxtLevelEnable1.setVisibility(View.GONE);
                    viewHolder.mTxtLevelEnable2.setVisibility(View.GONE);
                } else {
                    viewHolder.mLevelimagelistDisable.setVisibility(View.VISIBLE);
                    viewHolder.mLevelimagelistDisable.setImageResource(R.drawable.level_disable2);
                    viewHolder.mTxtLevelDisAble1.setVisibility(View.GONE);
                    viewHolder.mTxtLevelDiable2.setVisibility(View.VISIBLE);
                    viewHolder.mTxtLevelDiable2.setText(ScoreTextFormatter.newBuilder("").append(i + 1).toString());
                    viewHolder.mLevelimagelistEnable.setVisibility(View.GONE);
                    viewHolder.mTxtLevelEnable1.setVisibility(View.GONE);
                    viewHolder.mTxtLevelEnable2.setVisibility(View.GONE);
                }
            } else {
                if (i % 2 == 0) {
                    viewHolder.mLevelimagelistEnable.setVisibility(View.VISIBLE);
                    viewHolder.mTxtLevelEnable1.setVisibility(View.VISIBLE);
                    viewHolder.mTxtLevelEnable2.setVisibility(View.GONE);
                    // Open cells put the "Level " prefix before i + 1, so i = 0 gets that prefix
                    // followed by 1.
                    viewHolder.mTxtLevelEnable1.setText(ScoreTextFormatter.newBuilder("Level ").append(i + 1).toString());
                    if (i == 14) {
                        viewHolder.mLevelimagelistEnable.setImageResource(R.drawable.level_end_enable);
                    } else {
                        viewHolder.mLevelimagelistEnable.setImageResource(R.drawable.level_enable1);
                    }
                    viewHolder.mLevelimagelistDisable.setVisibility(View.GONE);
                    viewHolder.mTxtLevelDisAble1.setVisibility(View.GONE);
                    viewHolder.mTxtLevelDiable2.setVisibility(View.GONE);
                } else {
                    viewHolder.mLevelimagelistEnable.setVisibility(View.VISIBLE);
                    viewHolder.mLevelimagelistEnable.setImageResource(R.drawable.level_enable2);
                    viewHolder.mTxtLevelEnable1.setVisibility(View.GONE);
                    viewHolder.mTxtLevelEnable2.setVisibility(View.VISIBLE);
                    viewHolder.mLevelimagelistDisable.setVisibility(View.GONE);
                    viewHolder.mTxtLevelEnable2.setText(ScoreTextFormatter.newBuilder("Level ").append(i + 1).toString());
                    viewHolder.mLevelimagelistDisable.setVisibility(View.GONE);
                    viewHolder.mTxtLevelDisAble1.setVisibility(View.GONE);
                    viewHolder.mTxtLevelDiable2.setVisibility(View.GONE);
                }
            }

            // Set anew on every call so that a recycled cell carries its current index. Locked
            // cells hide this image, and GONE views receive no taps, so only open levels react.
            viewHolder.mLevelimagelistEnable.setOnClickListener(new LevelItemClickListener(this, i));

            return view;
        }

        /**
         * Maps position to its game's unlock array and reads entry i. Positions 1 to 10 have their
         * own arrays, and any other value, 0 included, uses the color states.
         */
        public final boolean isLevelEnabled(int i) {
            switch (position) {
                case 1:
                    return PreferenceManager.getConcentStates()[i];
                case 2:
                    Arrays.toString(PreferenceManager.getGridStates());
                    return PreferenceManager.getGridStates()[i];
                case 3:
                    return PreferenceManager.getMathSkillStates()[i];
                case 4:
                    return PreferenceManager.getRotateStates()[i];
                case 5:
                    return PreferenceManager.getSymmetryStates()[i];
                case 6:
                    return PreferenceManager.getQuickStates()[i];
                case 7:
                    return PreferenceManager.getMultiTaskStates()[i];
                case 8:
                    return PreferenceManager.getSpeedStates()[i];
                case 9:
                    return PreferenceManager.getFollowPathStates()[i];
                case 10:
                    return PreferenceManager.getPyramidStates()[i];
                default:
                    return PreferenceManager.getColorStates()[i];
            }
        }

    }
}
