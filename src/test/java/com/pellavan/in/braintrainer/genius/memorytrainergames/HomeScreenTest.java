/*
 * Covers the app's start through the splash screens and the home screen's jobs: the game list and
 * first-run totals, locked games and the video unlock, the daily challenge dialog, the drawer,
 * share, privacy, more apps, the rate or exit dialog, banners and a push message. home builds a
 * fresh MainActivity, and tapGame lays out the list so a row can be clicked. Static state in
 * MainActivity, GameState and PreferenceManager lives across tests, so resetStatics clears it
 * after each one.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.dialogs.GameState;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.firebase.messaging.RemoteMessage;
import com.pellavan.in.braintrainer.genius.Utils.MyFirebaseMessagingService;
import com.pellavan.in.braintrainer.genius.Utils.MyWorker;
import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;
import com.rbddevs.splashy.SplashyActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's start and the home screen's jobs. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @After
    public void resetStatics() {
        // Without this reset a loaded ad, an ad state or a rate dialog from one test would carry
        // into the next.
        MainActivity.rewardedAd = null;
        GameState.adState = 0;
        PreferenceManager.rateUsDialog = null;
    }

    @Test
    public void startShowsTheSplashThenHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first screen starts the splash library's activity, which is then built from that
        // same Intent.
        Intent splashy = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashyActivity.class.getName(), splashy.getComponent().getClassName());
        SplashyActivity splashScreen = Robolectric.buildActivity(SplashyActivity.class, splashy).setup().get();
        assertEquals("Memory Games", ((TextView) splashScreen.findViewById(R.id.tvTitle)).getText().toString());
        // After 2.3 s the loading bar shows and the splash screen closes; the first screen then
        // starts MainActivity and closes too.
        idle(2300);
        assertEquals(View.VISIBLE, splashScreen.findViewById(R.id.pbLoad).getVisibility());
        assertTrue(splashScreen.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeListsTheGamesAndTotalsAndWritesTheFirstRunState() {
        MainActivity home = home();
        // A first run lists 11 games with 3 stars and 100 points.
        assertEquals(11, home.mRecyclerview.getAdapter().getItemCount());
        assertEquals("3", home.mTotalStar.getText().toString());
        assertEquals("100", home.mStarTxt.getText().toString());
        boolean[] firstLevel = new boolean[15];
        firstLevel[0] = true;
        // Of the 15 pyramid levels only the first is open, and no game has a watched video yet.
        assertArrayEquals(firstLevel, PreferenceManager.getPyramidStates());
        assertArrayEquals(new boolean[11], PreferenceManager.getRewardVideoStates());
        assertFalse(PreferenceManager.prefs.getBoolean("FirstTime", true));
        // With the first totals (100 points, 3 stars) the first two games are open.
        assertArrayEquals(new boolean[]{true, true, false, false, false, false, false, false, false, false, false},
                home.levelStates);
    }

    @Test
    public void anOpenGameOpensItsLevelListOnceWithinOneAndAHalfSeconds() {
        MainActivity home = home();
        // The first tap opens the level list for position 1 without FromDaily. The clock has not
        // moved, so a second tap within 1.5 s starts nothing.
        tapGame(home, 1);
        Intent level = shadowOf(home).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), level.getComponent().getClassName());
        assertEquals(1, level.getIntExtra("position", -1));
        assertFalse(level.getBooleanExtra("FromDaily", true));
        tapGame(home, 1);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aLockedGameAsksForAVideoThatIsNotLoaded() {
        MainActivity home = home();
        // Position 2 is locked, so its dialog asks for 200 points and 6 stars.
        tapGame(home, 2);
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertEquals("Level 3", ((TextView) unlock.findViewById(R.id.levelText)).getText().toString());
        assertEquals("You need 200 points and 6 Star to unlock this level.",
                ((TextView) unlock.findViewById(R.id.message)).getText().toString());
        // Watch video closes the unlock dialog and shows a progress dialog; with no ad loaded, a
        // retry toast follows after 2 s and no reward is stored.
        unlock.findViewById(R.id.watchvideo).performClick();
        assertFalse(unlock.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        idle(2000);
        assertEquals("Please Try again later....!!", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new boolean[11], PreferenceManager.getRewardVideoStates());
    }

    @Test
    public void noThanksClosesTheUnlockDialogAndOfflineTheVideoNeedsTheNetwork() {
        MainActivity home = home();
        tapGame(home, 2);
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.btn_no_thanks).performClick();
        assertFalse(unlock.isShowing());

        // A null active network makes the device offline.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Clearing lastClickTime keeps the 1.5 s tap guard from swallowing the second tap.
        home.lastClickTime = 0;
        tapGame(home, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.watchvideo).performClick();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) offline.findViewById(R.id.message)).getText().toString().startsWith("No Internet"));
        offline.findViewById(R.id.gotit).performClick();
        assertFalse(offline.isShowing());
    }

    @Test
    public void aWatchedVideoUnlocksTheGameWhenHomeResumes() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // Putting a loaded ad in the static field lets watch video play it.
        RewardedVideoAd ad = new RewardedVideoAd();
        ad.setLoaded(true);
        MainActivity.rewardedAd = ad;
        tapGame(home, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.watchvideo).performClick();
        // The unlock is applied on resume: position 2 opens, its reward flag is stored and adState
        // returns to 0.
        controller.pause().resume();
        assertTrue(home.levelStates[2]);
        assertTrue(PreferenceManager.getRewardVideoStates()[2]);
        assertEquals(0, GameState.adState);
    }

    @Test
    public void theDailyChallengeOffersALockedGameOncePerDate() {
        home();
        // The first home() stored today's DATE; replacing it makes the next home() see a new day.
        PreferenceManager.prefs.edit().putInt("DATE", 20000101).apply();
        MainActivity home = home();
        Dialog daily = home.moreLevelDialog;
        assertTrue(daily.isShowing());
        daily.findViewById(R.id.watchvideo).performClick();
        Intent level = shadowOf(home).getNextStartedActivity();
        // The offered position is one still locked, and it opens with FromDaily set.
        int offered = level.getIntExtra("position", -1);
        assertFalse(home.levelStates[offered]);
        assertTrue(level.getBooleanExtra("FromDaily", false));
        assertFalse(daily.isShowing());
        // A third home() on the same day shows no daily dialog.
        assertNull(home().moreLevelDialog);
    }

    @Test
    public void theDailyChallengeClosesOnNo() {
        home();
        PreferenceManager.prefs.edit().putInt("DATE", 20000101).apply();
        MainActivity home = home();
        home.moreLevelDialog.findViewById(R.id.noBtn).performClick();
        assertFalse(home.moreLevelDialog.isShowing());
    }

    @Test
    public void theDrawerOpensAndItsEntriesOpenMoreAppsAndTheRateDialog() {
        MainActivity home = home();
        // The drawer slides in as the screen redraws, so the clock moves, computeScroll advances
        // the slide, and idle(0) runs what that posts.
        home.findViewById(R.id.menu).performClick();
        // The drawer slides in as the screen redraws.
        idle(500);
        home.mDrawerLayout.computeScroll();
        idle(0);
        assertTrue(home.mDrawerLayout.isDrawerOpen(GravityCompat.START));
        // performIdentifierAction runs the navigation view's item handler as a tap would.
        home.mNavView.getMenu().performIdentifierAction(R.id.nav_more_apps, 0);
        assertEquals(MoreAppsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.mNavView.getMenu().performIdentifierAction(R.id.nav_rate_us, 0);
        assertTrue(PreferenceManager.rateUsDialog.isShowing());
        assertEquals(View.VISIBLE, PreferenceManager.rateUsDialog.findViewById(R.id.share).getVisibility());
    }

    @Test
    public void shareSendsTheStoreLink() {
        MainActivity home = home();
        // Share starts a chooser whose wrapped SEND Intent carries the app's store page address.
        home.mShare.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + home.getPackageName()));
    }

    @Test
    public void privacyOpensThePolicyAndBackClosesIt() {
        MainActivity home = home();
        home.mPrivacy.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The policy screen is built from the Intent home started, and its three texts must not be
        // empty.
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, intent).setup().get();
        assertTrue(policy.minfo_deatailtxt.getText().length() > 0);
        assertTrue(policy.minfo_collect_detail.getText().length() > 0);
        assertTrue(policy.mparty_detail.getText().length() > 0);
        policy.mBack.performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void moreAppsOpensTheStorePageOrItsWebPageAndCloses() {
        MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = more.findViewById(R.id.recyclerview);
        // The first row's text is the app's own package name; a tap opens its market page and
        // closes the screen.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(more.getPackageName(), ((TextView) row).getText().toString());
        row.performClick();
        assertEquals("market://details?id=" + more.getPackageName(),
                shadowOf(more).getNextStartedActivity().getDataString());
        assertTrue(more.isFinishing());

        MoreAppsActivity noStore = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // From here a start that nothing answers throws, so the market page fails and the screen
        // falls back to the web page, which resolvable lets an app answer.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = resolvable(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + noStore.getPackageName())));
        ((androidx.recyclerview.widget.RecyclerView) noStore.findViewById(R.id.recyclerview))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(web.getDataString(), shadowOf(noStore).getNextStartedActivity().getDataString());

        MoreAppsActivity closed = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // The close control finishes the screen.
        closed.findViewById(R.id.close).performClick();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void backOnHomeAsksToRateOrExit() {
        MainActivity home = home();
        // Back shows the rate dialog as an exit dialog: its rate button reads Exit and share is
        // gone.
        home.onBackPressed();
        Dialog exit = PreferenceManager.rateUsDialog;
        TextView rate = exit.findViewById(R.id.ratenow);
        assertEquals("Exit", rate.getText().toString());
        assertEquals(View.GONE, exit.findViewById(R.id.share).getVisibility());
        exit.findViewById(R.id.close).performClick();
        assertFalse(exit.isShowing());

        home.onBackPressed();
        // Feedback starts a SENDTO Intent once an app answers mailto.
        resolvable(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        PreferenceManager.rateUsDialog.findViewById(R.id.feedback).performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(home).getNextStartedActivity().getAction());

        home.onBackPressed();
        // In this dialog the Exit button closes home.
        PreferenceManager.rateUsDialog.findViewById(R.id.ratenow).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theRateDialogComesWhenTheRateCountSaysSo() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A fresh start shows no rate dialog.
        assertNull(PreferenceManager.rateUsDialog);
        // With the count at 8, resuming home shows the rate dialog. Rate now opens the store page,
        // leaves the count at 11 and keeps home open.
        PreferenceManager.setRateUsCount(8);
        controller.pause().resume();
        Dialog rate = PreferenceManager.rateUsDialog;
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.ratenow).performClick();
        assertTrue(shadowOf(controller.get()).getNextStartedActivity().getDataString().contains("details?id="));
        assertEquals(11, PreferenceManager.getRateUsCount());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void bannersStayHiddenWithoutALoadedAd() {
        MainActivity home = home();
        // The banner container holds one view and stays gone while no ad is loaded.
        assertEquals(1, home.banner_container.getChildCount());
        assertEquals(View.GONE, home.banner_container.getVisibility());
    }

    @Test
    public void aPushMessagePostsTheNotificationAndRunsTheWorker() throws Exception {
        // The executor runs each task on the thread that submits it.
        WorkManager.initialize(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(Runnable::run).build());
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The message carries a sender and a level field in its data.
        Bundle message = new Bundle();
        message.putString("from", "sender");
        message.putString("level", "3");
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager notifications = service.getSystemService(NotificationManager.class);
        // The notification posted under id 101 uses channel "222" and opens MainActivity.
        android.app.Notification notification = shadowOf(notifications).getNotification(101);
        assertEquals("222", notification.getChannelId());
        assertEquals("Play This Game", shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        WorkManager work = WorkManager.getInstance(service);
        WorkInfo.State state = null;
        // Polls for up to 10 s of real time, idling the main looper and sleeping 20 ms between
        // checks, until the one worker tagged by MyWorker's name has finished.
        for (long deadline = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < deadline; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> infos = work.getWorkInfosByTag(MyWorker.class.getName()).get();
            assertEquals(1, infos.size());
            state = infos.get(0).getState();
            if (state.isFinished()) {
                break;
            }
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state);
    }

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void tapGame(MainActivity home, int position) {
        // Scrolling alone creates no view holder; measuring and laying out a 320 by 2000 box does,
        // so the row at position can be found and clicked.
        home.mRecyclerview.scrollToPosition(position);
        home.mRecyclerview.measure(0, 0);
        home.mRecyclerview.layout(0, 0, 320, 2000);
        home.mRecyclerview.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Makes an app on this device answer the intent, as a store or mail app would. */
    private static Intent resolvable(Intent intent) {
        // A resolver needs an activity with a package and an application, so "other.app" fills
        // both.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "other.app";
        // From now on the package manager answers this exact Intent with that activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
        return intent;
    }

    private static void idle(long millis) {
        // Runs the main-looper tasks due within millis, advancing the clock by that amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
