/*
 * Binds the pyramid screen's views for ButterKnife. The constructor resolves each required view by
 * id and stores it in the activity's public fields, with the three heart icons as an ordered list.
 * unbind nulls every field once and throws if it is called again.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class PyramidScreen_ViewBinding implements Unbinder {
    public PyramidScreen target;

    @UiThread
    public PyramidScreen_ViewBinding(PyramidScreen target, View source) {
        this.target = target;

        target.mPause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'mPause'", ImageView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.top_seekbar, "field 'mSeekbar'", ProgressBar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mScoretotal = Utils.findRequiredViewAsType(source, R.id.scoretotal, "field 'mScoretotal'", TextView.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
        target.gridContainer = Utils.findRequiredViewAsType(source, R.id.gridContainer, "field 'gridContainer'", RelativeLayout.class);
        // The hearts are listed in layout order, top_heart1 to top_heart3, and onWrongCellClicked
        // depends on that order when it hides them by index. Required lookups throw rather than
        // return null, so the null filter keeps all three.
        target.mHeart = Utils.listFilteringNull(new ImageView[]{Utils.findRequiredViewAsType(source, R.id.top_heart1, "field 'mHeart'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.top_heart2, "field 'mHeart'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.top_heart3, "field 'mHeart'", ImageView.class)});
    }

    @Override
    @CallSuper
    public void unbind() {
        PyramidScreen target = this.target;
        // A second unbind fails here, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPause = null;
        target.mBack = null;
        target.mSeekbar = null;
        target.mTitle = null;
        target.mScoretotal = null;
        target.mScore = null;
        target.gridContainer = null;
        target.mHeart = null;
    }
}
