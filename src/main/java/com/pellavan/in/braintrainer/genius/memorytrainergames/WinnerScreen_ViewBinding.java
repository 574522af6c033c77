/*
 * Binds the result screen's views for ButterKnife. The constructor looks up each view by id under
 * source, casts it to the field's type and stores it in the target activity's field; unbind clears
 * those fields. Every lookup is required, so a missing or wrongly typed view fails during
 * construction.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

public class WinnerScreen_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the binding as cleared.
   */
  public WinnerScreen target;

  @UiThread
  public WinnerScreen_ViewBinding(WinnerScreen target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the view is missing.
    target.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", TextView.class);
    target.mSkip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'mSkip'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.home, "field 'mHome'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mScoreTotal = Utils.findRequiredViewAsType(source, R.id.scoretotal, "field 'mScoreTotal'", TextView.class);
    target.mStarText = Utils.findRequiredViewAsType(source, R.id.starText, "field 'mStarText'", TextView.class);
    target.mLevelName = Utils.findRequiredViewAsType(source, R.id.levelname, "field 'mLevelName'", TextView.class);
    target.txtLevelNumber = Utils.findRequiredViewAsType(source, R.id.levelnumber, "field 'txtLevelNumber'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mImoji = Utils.findRequiredViewAsType(source, R.id.imoji, "field 'mImoji'", ImageView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", ImageView.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'mAnimationView'", LottieAnimationView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", LinearLayout.class);
    // Required lookup only; the result is not stored
    AdView adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // The three star views, in star1, star2, star3 order. Required lookups never yield null, so
    // the filtered list keeps all three.
    target.mStar = Utils.listFilteringNull(new ImageView[] {
        Utils.findRequiredViewAsType(source, R.id.star1, "field 'mStar'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.star2, "field 'mStar'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.star3, "field 'mStar'", ImageView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    WinnerScreen target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are cleared; the activity's other state is left as it
    // was.
    target.mNext = null;
    target.mSkip = null;
    target.mTitle = null;
    target.mHome = null;
    target.mScore = null;
    target.mScoreTotal = null;
    target.mStarText = null;
    target.mLevelName = null;
    target.txtLevelNumber = null;
    target.mBack = null;
    target.mImoji = null;
    target.mShare = null;
    target.mAnimationView = null;
    target.banner_container = null;
    target.mStar = null;
  }
}
