/*
 * Wires the level screen's title, header image, back button, grid and banner container into a
 * LevelActivity and clears them again in unbind. Every lookup is required, so the layout must
 * contain each id, including R.id.adViewlevel, or construction throws.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;

public class LevelActivity_ViewBinding implements Unbinder {
  public LevelActivity target;

  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mGameImage = Utils.findRequiredViewAsType(source, R.id.gameimage, "field 'mGameImage'", ImageView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'listView'", GridView.class);
    // This ad view is found and type-checked but kept only in a local, so nothing on the target
    // refers to it and unbind has nothing to clear for it.
    AdView adView = Utils.findRequiredViewAsType(source, R.id.adViewlevel, "field 'adView'", AdView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail the check above.
    this.target = null;

    target.mTitle = null;
    target.mGameImage = null;
    target.mBack = null;
    target.listView = null;
    target.banner_container = null;
  }
}
