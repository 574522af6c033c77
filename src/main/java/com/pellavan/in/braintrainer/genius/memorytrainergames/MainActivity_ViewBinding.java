/*
 * Connects the main screen's list, star count texts, share and privacy buttons, drawer, navigation
 * view and banner container to a MainActivity, then releases them in unbind. The lookups run in
 * the order shown and each is required. A missing id or a mismatched type stops binding with an
 * exception and leaves the later fields unset.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mTotalStar = Utils.findRequiredViewAsType(source, R.id.totalstar, "field 'mTotalStar'", TextView.class);
    target.mStarTxt = Utils.findRequiredViewAsType(source, R.id.startxt, "field 'mStarTxt'", TextView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", ImageView.class);
    target.mPrivacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'mPrivacy'", ImageView.class);
    // This lookup is required like the others, so the layout must include R.id.adViewmain, but the
    // view it finds lives only in this local and gets no field.
    AdView adView = Utils.findRequiredViewAsType(source, R.id.adViewmain, "field 'adView'", AdView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", NavigationView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the null check reject a second call.
    this.target = null;

    target.mRecyclerview = null;
    target.mTotalStar = null;
    target.mStarTxt = null;
    target.mShare = null;
    target.mPrivacy = null;
    target.mDrawerLayout = null;
    target.mNavView = null;
    // The ad view from the constructor has no field, so only these eight fields are cleared.
    target.banner_container = null;
  }
}
