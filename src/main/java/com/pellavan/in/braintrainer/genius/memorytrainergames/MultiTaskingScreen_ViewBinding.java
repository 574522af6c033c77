/*
 * Connects MultiTaskingScreen's annotated view fields to the inflated layout and later releases
 * them. The constructor receives the activity and its decor view, looks up each id, checks its
 * type and writes the view into the target's public fields; the hearts go into two ordered lists.
 * unbind clears the same fields and the back-reference to the activity, and may be called only
 * once.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;

public class MultiTaskingScreen_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    public MultiTaskingScreen target;

    @UiThread
    public MultiTaskingScreen_ViewBinding(MultiTaskingScreen target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout lacking any of these ids fails at bind time rather than later.
        target.mPause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'mPause'", ImageView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mTopWrong = Utils.findRequiredViewAsType(source, R.id.img_top_wrong, "field 'mTopWrong'", ImageView.class);
        target.mTopRight = Utils.findRequiredViewAsType(source, R.id.img_top_right, "field 'mTopRight'", ImageView.class);
        target.mBottomWrong = Utils.findRequiredViewAsType(source, R.id.img_bottom_wrong, "field 'mBottomWrong'", ImageView.class);
        target.mTopback = Utils.findRequiredViewAsType(source, R.id.topback, "field 'mTopback'", ImageView.class);
        target.mBottomback = Utils.findRequiredViewAsType(source, R.id.bottomback, "field 'mBottomback'", ImageView.class);
        target.mBottomRight = Utils.findRequiredViewAsType(source, R.id.img_bottom_right, "field 'mBottomRight'", ImageView.class);
        target.mTopSeekbar = Utils.findRequiredViewAsType(source, R.id.top_seekbar, "field 'mTopSeekbar'", ProgressBar.class);
        target.mBottomSeekbar = Utils.findRequiredViewAsType(source, R.id.bottom_seekbar, "field 'mBottomSeekbar'", ProgressBar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mBottomAns = Utils.findRequiredViewAsType(source, R.id.bottom_ans, "field 'mBottomAns'", TextView.class);
        target.mBottomQue = Utils.findRequiredViewAsType(source, R.id.bottom_que, "field 'mBottomQue'", TextView.class);
        target.mTopAns = Utils.findRequiredViewAsType(source, R.id.top_ans, "field 'mTopAns'", TextView.class);
        target.mTopQue = Utils.findRequiredViewAsType(source, R.id.top_que, "field 'mTopQue'", TextView.class);
        target.mScoretotal = Utils.findRequiredViewAsType(source, R.id.scoretotal, "field 'mScoretotal'", TextView.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
        AdView mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", LinearLayout.class);
        
        // Array order fixes list order, with heart1 first, which the timeout runnables rely on
        // when they hide index 3 - lives. listFilteringNull drops nulls, but the required lookups
        // never return one, so each list holds three views.
        target.mTopHeart = Utils.listFilteringNull(new ImageView[] { 
            Utils.findRequiredViewAsType(source, R.id.top_heart1, "field 'mTopHeart'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.top_heart2, "field 'mTopHeart'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.top_heart3, "field 'mTopHeart'", ImageView.class) });
        
        target.mBottomHeart = Utils.listFilteringNull(new ImageView[] { 
            Utils.findRequiredViewAsType(source, R.id.bottom_heart1, "field 'mBottomHeart'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.bottom_heart2, "field 'mBottomHeart'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.bottom_heart3, "field 'mBottomHeart'", ImageView.class) });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be cleared first; a second unbind finds it null and
        // throws.
        MultiTaskingScreen target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every view field set in the constructor is cleared, so code that touches a view after
        // onDestroy meets null; the screen's runnables return on a cleared isActive before
        // reaching these fields.
        target.mPause = null;
        target.mBack = null;
        target.mTopWrong = null;
        target.mTopRight = null;
        target.mBottomWrong = null;
        target.mTopback = null;
        target.mBottomback = null;
        target.mBottomRight = null;
        target.mTopSeekbar = null;
        target.mBottomSeekbar = null;
        target.mTitle = null;
        target.mBottomAns = null;
        target.mBottomQue = null;
        target.mTopAns = null;
        target.mTopQue = null;
        target.mScoretotal = null;
        target.mScore = null;
        target.banner_container = null;
        target.mTopHeart = null;
        target.mBottomHeart = null;
    }
}
