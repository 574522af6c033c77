/*
 * Binds the MemoryGridScreen views from a root view and later clears them. The constructor looks
 * up each view by id, type-checks it, and stores it straight into the activity's fields, including
 * the three-heart list. unbind drops the stored target and sets every one of those fields back to
 * null. It can run only once per binding: a second call throws, because the target is already
 * gone.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavan.in.braintrainer.genius.GameData.MemoryGridTimerView;

/**
 * Fills the activity's view fields from memory_grid_screen, and clears them again on unbind.
 */
public class MemoryGridScreen_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, so it doubles as the "still bound"
   * flag.
   */
  public MemoryGridScreen target;

  /**
   * Must run on the UI thread after the layout is set. Every view is required, so a missing id or
   * a view of another type fails here, while the activity is being built, rather than at first
   * use.
   */
  @UiThread
  public MemoryGridScreen_ViewBinding(MemoryGridScreen target, View source) {
    this.target = target;

    // The message string only names the field in that failure, so it must match the field it
    // fills.
    target.mPause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'mPause'", ImageView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.gridContainer = Utils.findRequiredViewAsType(source, R.id.gridContainer, "field 'gridContainer'", RelativeLayout.class);
    target.mScoretotal = Utils.findRequiredViewAsType(source, R.id.scoretotal, "field 'mScoretotal'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mTimerContainer = Utils.findRequiredViewAsType(source, R.id.timerContainer, "field 'mTimerContainer'", ConstraintLayout.class);
    target.mTimerView = Utils.findRequiredViewAsType(source, R.id.timerView, "field 'mTimerView'", MemoryGridTimerView.class);
    target.mText_level_ready = Utils.findRequiredViewAsType(source, R.id.text_level_ready, "field 'mText_level_ready'", TextView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", LinearLayout.class);
    // Order top_heart1, 2, 3: onWrongCellClicked hides hearts by index 3 - lives.
    target.mHeart = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.top_heart1, "field 'mHeart'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.top_heart2, "field 'mHeart'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.top_heart3, "field 'mHeart'", ImageView.class));
  }

  /**
   * Subclasses that override unbind must call this one so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemoryGridScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later call hits the check above
    // instead of clearing twice.
    this.target = null;

    target.mPause = null;
    target.mBack = null;
    target.mTitle = null;
    target.gridContainer = null;
    target.mScoretotal = null;
    target.mScore = null;
    target.mTimerContainer = null;
    target.mTimerView = null;
    target.mText_level_ready = null;
    target.banner_container = null;
    // The heart list is dropped as a whole, not emptied, so code reading mHeart after unbind gets
    // null.
    target.mHeart = null;
  }
}
