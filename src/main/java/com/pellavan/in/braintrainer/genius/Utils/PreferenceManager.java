/*
 * Application subclass that installs MultiDex, opens the app's SharedPreferences, and initialises
 * analytics and both ad SDKs at startup; it also acts as a static helper hub. The static accessors
 * read or write prefs, so they only work after onCreate has run. Each game's progress is a boolean
 * array flattened into a size key plus one key per index, read back with true as the default.
 * Other helpers check connectivity, open or share the store listing, show the rate-us dialog, and
 * load a banner into a LinearLayout that becomes visible once an ad loads.
 */
package com.pellavan.in.braintrainer.genius.Utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.dialogs.DismissAndFinishListener;
import app.dialogs.ExitClickListener;
import app.dialogs.FeedbackClickListener;
import app.dialogs.NoopAdListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

import java.util.Objects;

public class PreferenceManager extends MultiDexApplication {
    /**
     * Null until onCreate assigns it, so any static accessor called earlier throws a
     * NullPointerException.
     */
    public static SharedPreferences prefs;
    /**
     * Holds at most one dialog; showRateUsDialog dismisses one that is still showing before
     * replacing it.
     */
    public static Dialog rateUsDialog;


    /**
     * A missing "PubType" counts as AdMob, and the case-insensitive compare also accepts "admob".
     */
    public static boolean isAdMobPubType(){
        String pubType = prefs.getString("PubType", "AdMob");
        return pubType.equalsIgnoreCase("AdMob");
    }

    /**
     * Stores the length under Color_size and each entry under Color_<i>; {true,false} becomes
     * Color_size=2, Color_0=true, Color_1=false. Each apply() is its own asynchronous commit.
     * Entries past a shorter new length stay stored, but the getter ignores them.
     */
    public static void setColorStates(boolean[] colorStates) {
        prefs.edit().putInt("Color_size", colorStates.length).apply();
        for (int i = 0; i < colorStates.length; i++) {
            prefs.edit().putBoolean("Color_" + i, colorStates[i]).apply();
        }
    }
    /**
     * With nothing saved, the size defaults to 1 and each entry to true, so a fresh install reads
     * back {true}.
     */
    public static boolean[] getColorStates() {
        int size = prefs.getInt("Color_size", 1);
        boolean[] colorStates = new boolean[size];
        for (int i = 0; i < size; i++) {
            colorStates[i] = prefs.getBoolean("Color_" + i, true);
        }
        return colorStates;
    }

    /**
     * Same size-plus-index layout, under the Concent_ prefix.
     */
    public static void setConcentStates(boolean[] concentStates) {
        prefs.edit().putInt("Concent_size", concentStates.length).apply();
        for (int i = 0; i < concentStates.length; i++) {
            prefs.edit().putBoolean("Concent_" + i, concentStates[i]).apply();
        }
    }
    public static boolean[] getConcentStates() {
        int size = prefs.getInt("Concent_size", 1);
        boolean[] concentStates = new boolean[size];
        for (int i = 0; i < size; i++) {
            concentStates[i] = prefs.getBoolean("Concent_" + i, true);
        }
        return concentStates;
    }

    /**
     * Same layout, under FollowPath_size and FollowPath_<i>.
     */
    public static void setFollowPathStates(boolean[] followPathStates) {
        prefs.edit().putInt("FollowPath_size", followPathStates.length).apply();
        for (int i = 0; i < followPathStates.length; i++) {
            prefs.edit().putBoolean("FollowPath_" + i, followPathStates[i]).apply();
        }
    }
    public static boolean[] getFollowPathStates() {
        int size = prefs.getInt("FollowPath_size", 1);
        boolean[] followPathStates = new boolean[size];
        for (int i = 0; i < size; i++) {
            followPathStates[i] = prefs.getBoolean("FollowPath_" + i, true);
        }
        return followPathStates;
    }

    /**
     * Grid_ prefix, same flattening as the other state arrays.
     */
    public static void setGridStates(boolean[] gridStates) {
        prefs.edit().putInt("Grid_size", gridStates.length).apply();
        for (int i = 0; i < gridStates.length; i++) {
            prefs.edit().putBoolean("Grid_" + i, gridStates[i]).apply();
        }
    }
    public static boolean[] getGridStates() {
        int size = prefs.getInt("Grid_size", 1);
        boolean[] gridStates = new boolean[size];
        for (int i = 0; i < size; i++) {
            gridStates[i] = prefs.getBoolean("Grid_" + i, true);
        }
        return gridStates;
    }

    /**
     * MultiTask_ prefix; keys are case-sensitive and must match those in the getter exactly.
     */
    public static void setMultiTaskStates(boolean[] multitaskStates) {
        prefs.edit().putInt("MultiTask_size", multitaskStates.length).apply();
        for (int i = 0; i < multitaskStates.length; i++) {
            prefs.edit().putBoolean("MultiTask_" + i, multitaskStates[i]).apply();
        }
    }
    public static boolean[] getMultiTaskStates() {
        int size = prefs.getInt("MultiTask_size", 1);
        boolean[] multitaskStates = new boolean[size];
        for (int i = 0; i < size; i++) {
            multitaskStates[i] = prefs.getBoolean("MultiTask_" + i, true);
        }
        return multitaskStates;
    }

    /**
     * Pyramid_ prefix, with the length stored first.
     */
    public static void setPyramidStates(boolean[] pyramidStates) {
        prefs.edit().putInt("Pyramid_size", pyramidStates.length).apply();
        for (int i = 0; i < pyramidStates.length; i++) {
            prefs.edit().putBoolean("Pyramid_" + i, pyramidStates[i]).apply();
        }
    }
    public static boolean[] getPyramidStates() {
        int size = prefs.getInt("Pyramid_size", 1);
        boolean[] pyramidStates = new boolean[size];
        for (int i = 0; i < size; i++) {
            pyramidStates[i] = prefs.getBoolean("Pyramid_" + i, true);
        }
        return pyramidStates;
    }

    /**
     * Quick_ prefix, same scheme.
     */
    public static void setQuickStates(boolean[] quickStates) {
        prefs.edit().putInt("Quick_size", quickStates.length).apply();
        for (int i = 0; i < quickStates.length; i++) {
            prefs.edit().putBoolean("Quick_" + i, quickStates[i]).apply();
        }
    }
    public static boolean[] getQuickStates() {
        int size = prefs.getInt("Quick_size", 1);
        boolean[] quickStates = new boolean[size];
        for (int i = 0; i < size; i++) {
            quickStates[i] = prefs.getBoolean("Quick_" + i, true);
        }
        return quickStates;
    }

    /**
     * Plain counter; it reads back as 0 until it is first written.
     */
    public static void setRateUsCount(int rateusCount) {
        prefs.edit().putInt("Rateuscount", rateusCount).apply();
    }
    public static int getRateUsCount() {
        return prefs.getInt("Rateuscount", 0);
    }

    /**
     * Unlike the other arrays, the length key here is "Reward_Video" with no _size suffix, while
     * the entries use Reward_Video_<i>.
     */
    public static void setRewardVideoStates(boolean[] rewardStates) {
        prefs.edit().putInt("Reward_Video", rewardStates.length).apply();
        for (int i = 0; i < rewardStates.length; i++) {
            prefs.edit().putBoolean("Reward_Video_" + i, rewardStates[i]).apply();
        }
    }
    public static boolean[] getRewardVideoStates() {
        int size = prefs.getInt("Reward_Video", 1);
        boolean[] rewardStates = new boolean[size];
        for (int i = 0; i < size; i++) {
            rewardStates[i] = prefs.getBoolean("Reward_Video_" + i, true);
        }
        return rewardStates;
    }

    /**
     * Rotate_ prefix, same scheme.
     */
    public static void setRotateStates(boolean[] rotateStates) {
        prefs.edit().putInt("Rotate_size", rotateStates.length).apply();
        for (int i = 0; i < rotateStates.length; i++) {
            prefs.edit().putBoolean("Rotate_" + i, rotateStates[i]).apply();
        }
    }
    public static boolean[] getRotateStates() {
        int size = prefs.getInt("Rotate_size", 1);
        boolean[] rotateStates = new boolean[size];
        for (int i = 0; i < size; i++) {
            rotateStates[i] = prefs.getBoolean("Rotate_" + i, true);
        }
        return rotateStates;
    }

    /**
     * Lower-case speed_ prefix; "Speed_" keys would not be found.
     */
    public static void setSpeedStates(boolean[] speedStates) {
        prefs.edit().putInt("speed_size", speedStates.length).apply();
        for (int i = 0; i < speedStates.length; i++) {
            prefs.edit().putBoolean("speed_" + i, speedStates[i]).apply();
        }
    }
    public static boolean[] getSpeedStates() {
        int size = prefs.getInt("speed_size", 1);
        boolean[] speedStates = new boolean[size];
        for (int i = 0; i < size; i++) {
            speedStates[i] = prefs.getBoolean("speed_" + i, true);
        }
        return speedStates;
    }

    public static void setSymmetryStates(boolean[] symmetryStates) {
        prefs.edit().putInt("Symmetry_size", symmetryStates.length).apply();
        for (int i = 0; i < symmetryStates.length; i++) {
            prefs.edit().putBoolean("Symmetry_" + i, symmetryStates[i]).apply();
        }
    }
    public static boolean[] getSymmetryStates() {
        int size = prefs.getInt("Symmetry_size", 1);
        boolean[] symmetryStates = new boolean[size];
        for (int i = 0; i < size; i++) {
            symmetryStates[i] = prefs.getBoolean("Symmetry_" + i, true);
        }
        return symmetryStates;
    }

    /**
     * Reads back as 100 until it is first written.
     */
    public static void setScoreCount(int scoreCount) {
        prefs.edit().putInt("score_count", scoreCount).apply();
    }
    public static int getScoreCount() {
        return prefs.getInt("score_count", 100);
    }

    /**
     * Reads back as 3 until it is first written.
     */
    public static void setStarCount(int starCount) {
        prefs.edit().putInt("star_count", starCount).apply();
    }
    public static int getStarCount() {
        return prefs.getInt("star_count", 3);
    }

    /**
     * Lower-case mathskill_ prefix, with the same defaults of size 1 and true per entry.
     */
    public static void setMathSkillStates(boolean[] mathskillStates) {
        prefs.edit().putInt("mathskill_size", mathskillStates.length).apply();
        for (int i = 0; i < mathskillStates.length; i++) {
            prefs.edit().putBoolean("mathskill_" + i, mathskillStates[i]).apply();
        }
    }
    public static boolean[] getMathSkillStates() {
        int size = prefs.getInt("mathskill_size", 1);
        boolean[] mathskillStates = new boolean[size];
        for (int i = 0; i < size; i++) {
            mathskillStates[i] = prefs.getBoolean("mathskill_" + i, true);
        }
        return mathskillStates;
    }

    /**
     * Returns true whenever any active network is reported, with no check that it is connected or
     * reaches the internet. requireNonNull throws if the connectivity service is unavailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) Objects.requireNonNull(context.getSystemService(CONNECTIVITY_SERVICE));
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null;
    }

    /**
     * The system opens this web URL for the package with whatever handles ACTION_VIEW, either the
     * store app or a browser.
     */
    public static void openPlayStore(Activity activity) {
        String appPackage = activity.getPackageName();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
    }

    /**
     * With forFinish set, the dialog becomes an exit prompt: share is hidden and the rate button
     * is relabelled "Exit". The flag is also handed to each listener, which decides what happens
     * on click.
     */
    public static void showRateUsDialog(Activity activity, boolean forFinish) {
        // Only a dialog that is currently showing is dismissed; a hidden previous one is simply
        // replaced.
        if (rateUsDialog != null && rateUsDialog.isShowing()) {
            rateUsDialog.dismiss();
            rateUsDialog = null;
        }
        rateUsDialog = new Dialog(activity, R.style.Transparent);
        rateUsDialog.setCancelable(true);
        rateUsDialog.setContentView(R.layout.rateusdialog);

        TextView share = rateUsDialog.findViewById(R.id.share);
        TextView rate = rateUsDialog.findViewById(R.id.ratenow);
        if (forFinish) {
            share.setVisibility(View.GONE);
            rate.setText("Exit");
        }
        View feedback = rateUsDialog.findViewById(R.id.feedback);
        View ic_close = rateUsDialog.findViewById(R.id.close);

        // The lambda reads the static field when clicked, so it closes whatever dialog is current
        // at that moment, whatever forFinish is.
        ic_close.setOnClickListener(view -> rateUsDialog.dismiss());
        rate.setOnClickListener(new ExitClickListener(forFinish, activity));

        share.setOnClickListener(new DismissAndFinishListener(activity, forFinish));

        feedback.setOnClickListener(new FeedbackClickListener(activity, forFinish));

        // Showing a dialog over an activity that is finishing would fail with a bad window token,
        // so it is shown only while the activity is alive.
        if (!activity.isFinishing()) {
            rateUsDialog.show();
        }
    }

    /**
     * Opens a chooser with a plain-text message that includes this package's store link.
     */
    public static void shareApp(Activity activity) {
        if (activity.getPackageName() != null) {
            Intent sendIntent = new Intent();
            sendIntent.setType("text/plain");
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Genius Memory Games : \n https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
        }
    }

    public static void loadAdMobBanner(AdView bannerView, LinearLayout layout) {
        // An AdView accepts its ad unit id only once, so it is set only when still absent, from
        // "AdmobBannerId" or the built-in fallback.
        if (bannerView.getAdUnitId() == null) {
            bannerView.setAdUnitId(prefs.getString("AdmobBannerId", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"));
        }
        bannerView.loadAd(new AdRequest.Builder().build());
        // When the container is attached to a parent, its earlier children are removed so that
        // only this banner ends up inside it.
        if (layout.getParent() != null) {
            layout.removeAllViews();
        }
        layout.addView(bannerView);
        // Only onAdLoaded() makes the layout visible; the other overrides do nothing.
        bannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                String s = i.message;
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Builds a new banner on each call, with the id stored under "AdmobBannerId" and a height of
     * 50dp, and adds it to the layout before loading.
     */
    public static void loadFacebookBanner(Context context, LinearLayout layout) {
        com.facebook.ads.AdView bannerView = new com.facebook.ads.AdView(context, prefs.getString("AdmobBannerId", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"), AdSize.BANNER_HEIGHT_50);
        layout.addView(bannerView);

        bannerView.loadAd(bannerView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                String s = adError.getErrorMessage();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The container is made visible only after a successful load.
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // prefs is set before anything else in onCreate so the static
        // helpers can rely on it. Renaming the "Memory Games" file would drop all saved progress.
        prefs = getApplicationContext().getSharedPreferences("Memory Games", Context.MODE_PRIVATE);
        // The instance is fetched only so that analytics gets initialised; it is not kept.
        FirebaseAnalytics.getInstance(this);
        AudienceNetworkAds.initialize(this);
        // The ad SDK reports its finished initialisation to NoopAdListener.instance.
        MobileAds.initialize(this, NoopAdListener.instance);
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
