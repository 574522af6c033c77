/*
 * Moves the help activity's ViewPager back one page on click, reaching the pager through the
 * adapter's helpActivity.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pellavan.in.braintrainer.genius.memorytrainergames.HelpActivity;

public final class HelpPreviousPageClickListener implements View.OnClickListener {

    public final HelpActivity.HelpPagerAdapter helpAdapter;

    public HelpPreviousPageClickListener(HelpActivity.HelpPagerAdapter helpAdapter) {
        this.helpAdapter = helpAdapter;
    }

    @Override
    public final void onClick(View view) {
        ViewPager viewPager = this.helpAdapter.helpActivity.mViewpager;
        // On the first page the index becomes -1, which ViewPager clamps to 0, so the click does
        // nothing.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }
}
