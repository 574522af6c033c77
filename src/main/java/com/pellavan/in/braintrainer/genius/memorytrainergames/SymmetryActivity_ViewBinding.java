/*
 * Connects SymmetryActivity's view fields to the inflated layout and clears them again. The
 * constructor looks up each required view by id and casts it to its field's type. It also gathers
 * the three heart images, in order, into mHeart. unbind nulls the same fields and the stored
 * target.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class SymmetryActivity_ViewBinding implements Unbinder {
  public SymmetryActivity target;

  @UiThread
  public SymmetryActivity_ViewBinding(SymmetryActivity target, View source) {
    this.target = target;

    target.mPause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'mPause'", ImageView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.top_seekbar, "field 'mSeekBar'", ProgressBar.class);
    target.mScoreTotal = Utils.findRequiredViewAsType(source, R.id.scoretotal, "field 'mScoreTotal'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.gridContainer = Utils.findRequiredViewAsType(source, R.id.gridContainer, "field 'gridContainer'", RelativeLayout.class);
    // Looked up but not stored in a field
    AdView adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", LinearLayout.class);
    // Index 0 is top_heart1, so hearts are hidden from the first one on.
    target.mHeart = Utils.listFilteringNull(new ImageView[] {
        Utils.findRequiredViewAsType(source, R.id.top_heart1, "field 'mHeart'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.top_heart2, "field 'mHeart'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.top_heart3, "field 'mHeart'", ImageView.class)});

  }

  @Override
  @CallSuper
  public void unbind() {
    SymmetryActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPause = null;
    target.mBack = null;
    target.mSeekBar = null;
    target.mScoreTotal = null;
    target.mScore = null;
    target.mTitle = null;
    target.gridContainer = null;
    target.banner_container = null;
    target.mHeart = null;
  }
}
