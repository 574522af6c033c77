/*
 * Looks up each view of the colours level layout by id, casts it to its type and stores it in the
 * matching public field of the activity. unbind later sets those fields back to null. unbind may
 * run only once per binding, since a second call throws.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.pellavan.in.braintrainer.genius.GameData.ColorsScreenFigureView;

public class ColorsLevelActivity_ViewBinding implements Unbinder {
    public ColorsLevelActivity target;

    @UiThread
    public ColorsLevelActivity_ViewBinding(ColorsLevelActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or has the wrong type, and its error
        // message names the field given here.
        target.mPause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'mPause'", ImageView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mWrong = Utils.findRequiredViewAsType(source, R.id.wrong, "field 'mWrong'", ImageView.class);
        target.mRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRight'", ImageView.class);
        target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.top_seekbar, "field 'mSeekbar'", ProgressBar.class);
        target.mColortxt = Utils.findRequiredViewAsType(source, R.id.colortxt, "field 'mColortxt'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mScoretotal = Utils.findRequiredViewAsType(source, R.id.scoretotal, "field 'mScoretotal'", TextView.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
        target.mFigureView = Utils.findRequiredViewAsType(source, R.id.figureView, "field 'mFigureView'", ColorsScreenFigureView.class);
        // The ad view goes only into a local, yet the layout must still contain it because the
        // lookup is required; the activity builds its own AdView instead.
        AdView adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
        target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", LinearLayout.class);
        // The three hearts become one list in order from top_heart1 to top_heart3, with null
        // entries left out.
        target.mHeart = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.top_heart1, "field 'mHeart'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.top_heart2, "field 'mHeart'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.top_heart3, "field 'mHeart'", ImageView.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        ColorsLevelActivity target = this.target;
        // Clearing target first makes any second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nullify all bound views
        target.mPause = null;
        // Every field stored by the constructor is cleared; the ad view needs nothing here because
        // it was never stored.
        target.mBack = null;
        target.mWrong = null;
        target.mRight = null;
        target.mSeekbar = null;
        target.mColortxt = null;
        target.mTitle = null;
        target.mScoretotal = null;
        target.mScore = null;
        target.mFigureView = null;
        target.animationView = null;
        target.banner_container = null;
        target.mHeart = null;
    }
}
