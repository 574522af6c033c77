/*
 * Shows a swipeable help tutorial for one game, chosen by the position extra, in a ViewPager.
 * onCreate picks the page layout and page count from that game index and advances a shared
 * interstitial counter. HelpPagerAdapter then inflates each page, wires its back, next or previous
 * and play buttons, and picks the image or text for that game and page. The play button is hidden
 * when the fromPlay extra is set. Both the page index and the game index are named position, so
 * the adapter reaches the game index through HelpActivity.this.position.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.dialogs.GameState;
import app.listeners.HelpBackClickListener;
import app.listeners.HelpColorsLevelClickListener;
import app.listeners.HelpConcentrationClickListener;
import app.listeners.HelpMathSkillClickListener;
import app.listeners.HelpMultiTaskingClickListener;
import app.listeners.HelpNextPageClickListener;
import app.listeners.HelpPreviousPageClickListener;
import app.listeners.HelpQuickSearchClickListener;
import app.listeners.HelpStartGameClickListener;
import app.listeners.HelpToFollowPathListener;
import app.listeners.HelpToMemoryGridListener;
import app.listeners.HelpToPyramidListener;
import app.listeners.HelpToSpeedMovingListener;
import app.listeners.HelpToSymmetryListener;

import com.google.android.gms.ads.AdSize;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;

public class HelpActivity extends BaseActivity {
    /**
     * Page count for the chosen game; 2 by default and set again in onCreate.
     */
    public int pageCount = 2;
    /**
     * One layout shared by every page of the chosen game.
     */
    public int pageLayoutId;
    /**
     * Game index from the intent; it selects the layout, the page count and the adapter's switch
     * case.
     */
    public int position;
    public boolean fromPlay;
    public Unbinder unbinder;

    @BindView(R.id.viewpager)
    public ViewPager mViewpager;

    @Override
    public void onBackPressed() {
        // Back closes the help screen at once, with no confirmation.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        Window window = getWindow();
        View decorView = window.getDecorView();
        unbinder = ButterKnife.bind(this, decorView);

        // fromPlay defaults to false, so the play button shows unless the caller sets the extra.
        fromPlay = getIntent().getBooleanExtra("fromPlay", false);
        position = getIntent().getIntExtra("position", 0);

        // Game 0 has its own layout with a text and an image; games 2, 4 and 9 get three pages,
        // matching the three-image branches in the adapter; every other index gets two.
        if (position == 0) {
            pageLayoutId = R.layout.color_help_screen;
            pageCount = 2;
        } else if (position == 2 || position == 4 || position == 9) {
            pageLayoutId = R.layout.concentrate_quick_help_screen;
            pageCount = 3;
        } else {
            pageLayoutId = R.layout.concentrate_quick_help_screen;
            pageCount = 2;
        }

        // A static counter, changed only when the network is up, climbs from 0 to 5 over visits;
        // the visit that finds 5 starts an interstitial and resets it, so one visit in six with
        // network gets one.
        if (PreferenceManager.isNetworkAvailable(getApplicationContext())) {
            if (GameState.selectedLevel == 5) {
                if (PreferenceManager.isAdMobPubType()) {
                    loadInterstitial();
                } else {
                    loadFacebookInterstitial();
                }
                GameState.selectedLevel = 0;
            } else {
                GameState.selectedLevel = GameState.selectedLevel + 1;
            }
        }

        // The adapter receives copies of the layout id and page count, so later changes to the
        // activity's fields do not reach it.
        HelpActivity.HelpPagerAdapter adapter = new HelpActivity.HelpPagerAdapter(this, pageLayoutId, pageCount);
        mViewpager.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds each page on demand from one layout: the page index decides the next or previous
     * button and the image, and the activity's game index decides the play target and the image
     * set.
     */
    public class HelpPagerAdapter extends PagerAdapter {
        /**
         * Exposes the enclosing activity to code holding the adapter, such as the click listeners
         * created with it.
         */
        public final HelpActivity helpActivity = HelpActivity.this;
        public final int layoutResId;
        public final int pageCount;
        public final Context context;

        public HelpPagerAdapter(Context context, int layoutResId, int pageCount) {
            this.context = context;
            this.layoutResId = layoutResId;
            this.pageCount = pageCount;
        }


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the inflated page itself as its key, so identity is the
            // match.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup collection, final int position) {
            // Inflated without attaching; the page is added to the pager at the end of this
            // method.
            ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(layoutResId, collection, false);
            LinearLayout banner_container = (LinearLayout) layout.findViewById(R.id.banner_container);
            AdView adView = new AdView(context);
            // Each page loads its own banner into its own container when the network is up.
            if (PreferenceManager.isNetworkAvailable(getApplicationContext())) {
                if (PreferenceManager.isAdMobPubType()) {
                    adView.setAdSize(AdSize.BANNER);

                    PreferenceManager.loadAdMobBanner(adView, banner_container);
                } else {

                    PreferenceManager.loadFacebookBanner(context, banner_container);
                }
            }
            final int totalPages = pageCount;
            TextView next = (TextView) layout.findViewById(R.id.next);
            TextView play = (TextView) layout.findViewById(R.id.play);
            ImageView back = (ImageView) layout.findViewById(R.id.back);

            if (fromPlay) {
                play.setVisibility(View.GONE);
            } else {
                play.setVisibility(View.VISIBLE);
            }

            // Every listener here receives the adapter, not the activity.
            back.setOnClickListener(new HelpBackClickListener(this));
            // The last page turns next into previous: with 3 pages, page 2 shows previous_help and
            // pages 0 and 1 show next_help.
            if (position == totalPages - 1) {
                next.setBackgroundResource(R.drawable.previous_help);
                next.setOnClickListener(new HelpPreviousPageClickListener(this));
            } else {
                next.setBackgroundResource(R.drawable.next_help);
                next.setOnClickListener(new HelpNextPageClickListener(this));
            }

            // Switches on the game index; any value outside 0 to 10 sets no play listener and no
            // page content.
            switch (HelpActivity.this.position) {
                case 0:
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    ImageView wrong = (ImageView) layout.findViewById(R.id.wrong);
                    play.setOnClickListener(new HelpColorsLevelClickListener(this));
                    // Page 0 explains comparing the colour name with the shape's colour; any later
                    // page shows the match prompt with a different image.
                    if (position == 0) {
                        text.setText("Please Compare the color name and the color of the shape");
                        wrong.setImageResource(R.drawable.wrong);
                    } else {
                        wrong.setImageResource(R.drawable.cross_help2);
                        text.setText("Select whether they match");
                    }
                    break;
                // Cases 1 and 3 to 10 each set a game-specific play listener and a mainimage
                // background chosen by page index.
                case 1:
                    ImageView page1 = (ImageView) layout.findViewById(R.id.mainimage);
                    play.setOnClickListener(new HelpConcentrationClickListener(this));
                    if (position == 0) {
                        page1.setBackgroundResource(R.drawable.concentrate_help_screen1);
                    } else {
                        page1.setBackgroundResource(R.drawable.concentrate_help_screen2);
                    }
                    break;
                case 2:

                    page1 = (ImageView) layout.findViewById(R.id.mainimage);
                    play.setOnClickListener(new HelpToMemoryGridListener(this));
                    // Three images for game 2's three pages; any page index from 2 upwards uses
                    // the third.
                    if (position == 0) {
                        page1.setBackgroundResource(R.drawable.memory_help1);
                    } else if (position == 1) {
                        page1.setBackgroundResource(R.drawable.memory_help2);
                    } else {
                        page1.setBackgroundResource(R.drawable.memory_help3);
                    }
                    break;
                case 3:
                    page1 = (ImageView) layout.findViewById(R.id.mainimage);
                    play.setOnClickListener(new HelpMathSkillClickListener(this));
                    if (position == 0) {
                        page1.setBackgroundResource(R.drawable.mathskill_help1);
                    } else {
                        page1.setBackgroundResource(R.drawable.mathskill_help2);
                    }
                    break;
                case 4:
                    page1 = (ImageView) layout.findViewById(R.id.mainimage);
                    play.setOnClickListener(new HelpStartGameClickListener(this));
                    if (position == 0) {
                        page1.setBackgroundResource(R.drawable.rotate_help1);
                    } else if (position == 1) {
                        page1.setBackgroundResource(R.drawable.rotate_help2);
                    } else {
                        page1.setBackgroundResource(R.drawable.rotate_help3);
                    }
                    break;
                case 5:
                    page1 = (ImageView) layout.findViewById(R.id.mainimage);
                    play.setOnClickListener(new HelpToSymmetryListener(this));
                    if (position == 0) {
                        page1.setBackgroundResource(R.drawable.symmetry_tut1);
                    } else {
                        page1.setBackgroundResource(R.drawable.symmetry_tut2);
                    }
                    break;
                case 6:
                    page1 = (ImageView) layout.findViewById(R.id.mainimage);
                    play.setOnClickListener(new HelpQuickSearchClickListener(this));
                    if (position == 0) {
                        page1.setBackgroundResource(R.drawable.quick_help_screen);
                    } else {
                        page1.setBackgroundResource(R.drawable.quick_help_screen2);
                    }
                    break;
                case 7:
                    page1 = (ImageView) layout.findViewById(R.id.mainimage);
                    play.setOnClickListener(new HelpMultiTaskingClickListener(this));
                    if (position == 0) {
                        page1.setBackgroundResource(R.drawable.multi_help1);
                    } else {
                        page1.setBackgroundResource(R.drawable.multi_help2);
                    }
                    break;
                case 8:
                    page1 = (ImageView) layout.findViewById(R.id.mainimage);
                    play.setOnClickListener(new HelpToSpeedMovingListener(this));
                    if (position == 0) {
                        page1.setBackgroundResource(R.drawable.speedmoving_help1);
                    } else {
                        page1.setBackgroundResource(R.drawable.speedmoving_help2);
                    }
                    break;
                case 9:
                    page1 = (ImageView) layout.findViewById(R.id.mainimage);
                    play.setOnClickListener(new HelpToFollowPathListener(this));
                    if (position == 0) {
                        page1.setBackgroundResource(R.drawable.path_help1);
                    } else if (position == 1) {
                        page1.setBackgroundResource(R.drawable.path_help2);
                    } else {
                        page1.setBackgroundResource(R.drawable.path_help3);
                    }
                    break;
                case 10:
                    page1 = (ImageView) layout.findViewById(R.id.mainimage);
                    play.setOnClickListener(new HelpToPyramidListener(this));
                    if (position == 0) {
                        page1.setBackgroundResource(R.drawable.pyramid_help1);
                    } else {
                        page1.setBackgroundResource(R.drawable.pyramid_help2);
                    }
                    break;

            }

            // The page is added to the pager before being returned as its key; destroyItem removes
            // the same view.
            collection.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view that instantiateItem returned for this page.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // The adapter's own page count, fixed when it was constructed.
            return pageCount;
        }
    }
}
