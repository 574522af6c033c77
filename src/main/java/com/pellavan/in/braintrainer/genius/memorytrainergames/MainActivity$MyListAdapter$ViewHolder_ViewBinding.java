/*
 * Binds the single image of one main-list item holder to R.id.levelimage and clears it in unbind;
 * the lookup throws if the item layout lacks that id or holds a different view type there.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class MainActivity$MyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MainActivity.MyListAdapter.ViewHolder target;

  @UiThread
  public MainActivity$MyListAdapter$ViewHolder_ViewBinding(MainActivity.MyListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mLevelimage = Utils.findRequiredViewAsType(source, R.id.levelimage, "field 'mLevelimage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity.MyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, a repeated unbind throws because target is null.
    this.target = null;

    target.mLevelimage = null;
  }
}
