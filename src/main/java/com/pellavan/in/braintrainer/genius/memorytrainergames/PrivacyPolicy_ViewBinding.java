/*
 * Binds the privacy screen's views for ButterKnife. The constructor looks up each required view in
 * the source tree and assigns it to the activity's public fields, and unbind later nulls those
 * fields so the destroyed activity no longer references its views.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class PrivacyPolicy_ViewBinding implements Unbinder {
  public PrivacyPolicy target;

  @UiThread
  public PrivacyPolicy_ViewBinding(PrivacyPolicy target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.minfo_deatailtxt = Utils.findRequiredViewAsType(source, R.id.txt_info_deatail, "field 'minfo_deatailtxt'", TextView.class);
    target.minfo_collect_detail = Utils.findRequiredViewAsType(source, R.id.txt_info_collect_detail, "field 'minfo_collect_detail'", TextView.class);
    target.mparty_detail = Utils.findRequiredViewAsType(source, R.id.txt_party_detail, "field 'mparty_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicy target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.minfo_deatailtxt = null;
    target.minfo_collect_detail = null;
    target.mparty_detail = null;
  }
}
