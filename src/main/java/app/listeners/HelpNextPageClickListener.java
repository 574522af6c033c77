/*
 * Advances the help activity's ViewPager by one page when the attached view is clicked.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;

public final class HelpNextPageClickListener implements View.OnClickListener {

    public final HelpActivity.HelpPagerAdapter helpAdapter;

    public HelpNextPageClickListener(HelpActivity.HelpPagerAdapter helpAdapter) {
        this.helpAdapter = helpAdapter;
    }

    @Override
    public final void onClick(View view) {
        ViewPager viewPager = this.helpAdapter.helpActivity.mViewpager;
        // The new index is the current one plus one; on the last page ViewPager clamps the request
        // to the last index, so nothing changes.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }
}
