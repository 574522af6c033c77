/*
 * Shared click handler that shows a rewarded video only if one is already loaded, choosing the
 * AdMob ad or the other network's ad by PreferenceManager.isAdMobPubType. A shown ad sets
 * GameState.adState to 3; with nothing loaded the click does nothing.
 */
package app.listeners;

import android.view.View;

import app.dialogs.GameState;

import com.facebook.ads.RewardedVideoAd;
import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;

public final class RewardAdClickListener implements View.OnClickListener {

    /**
     * A single instance can serve every view, since the handler keeps no state and reads only
     * static fields.
     */
    public static final RewardAdClickListener instance = new RewardAdClickListener();

    @Override
    public final void onClick(View view) {
        boolean adMob = PreferenceManager.isAdMobPubType();
        if(adMob) {
            com.google.android.gms.ads.reward.RewardedVideoAd ad = MainActivity.rewardedAd;
            if(ad != null) {
                boolean loaded = ad.isLoaded();
                if(loaded) {
                    MainActivity.rewardedAd.show();
                    GameState.adState = 3;
                }
            }
        } else {
            RewardedVideoAd videoAd = MainActivity.rewardedVideoAd;
            if(videoAd != null) {
                boolean loaded = videoAd.isAdLoaded();
                if(loaded) {
                    MainActivity.rewardedVideoAd.show();
                    GameState.adState = 3;
                }
            }
        }
    }
}
