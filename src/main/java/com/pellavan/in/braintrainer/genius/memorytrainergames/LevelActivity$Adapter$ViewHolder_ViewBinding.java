/*
 * Fills the six views of one level-grid cell holder from that cell's inflated view and later
 * releases them; ButterKnife.bind in the holder's constructor finds this class by the holder's
 * class name. The lookups run in the order shown, and a missing id or a wrong view type makes a
 * lookup throw before the remaining fields are set.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class LevelActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
  public LevelActivity.Adapter.ViewHolder target;

  @UiThread
  public LevelActivity$Adapter$ViewHolder_ViewBinding(LevelActivity.Adapter.ViewHolder target, View source) {
    this.target = target;

    target.mLevelimagelistEnable = Utils.findRequiredViewAsType(source, R.id.levelimagelistEnable, "field 'mLevelimagelistEnable'", ImageView.class);
    target.mLevelimagelistDisable = Utils.findRequiredViewAsType(source, R.id.levelimagelistDisable, "field 'mLevelimagelistDisable'", ImageView.class);
    target.mTxtLevelEnable2 = Utils.findRequiredViewAsType(source, R.id.txtLevelEnable2, "field 'mTxtLevelEnable2'", TextView.class);
    target.mTxtLevelEnable1 = Utils.findRequiredViewAsType(source, R.id.txtLevelEnable1, "field 'mTxtLevelEnable1'", TextView.class);
    target.mTxtLevelDiable2 = Utils.findRequiredViewAsType(source, R.id.txtLevelDiable2, "field 'mTxtLevelDiable2'", TextView.class);
    // The view found here is decided by R.id.txtLevelDiable1, not by the field's spelling, which
    // differs from the id.
    target.mTxtLevelDisAble1 = Utils.findRequiredViewAsType(source, R.id.txtLevelDiable1, "field 'mTxtLevelDisAble1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelActivity.Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind fails the check above instead of
    // nulling the fields twice.
    this.target = null;

    target.mLevelimagelistEnable = null;
    target.mLevelimagelistDisable = null;
    target.mTxtLevelEnable2 = null;
    target.mTxtLevelEnable1 = null;
    target.mTxtLevelDiable2 = null;
    target.mTxtLevelDisAble1 = null;
  }
}
