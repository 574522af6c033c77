/*
 * Opens HelpActivity for each game position and walks its pager page by page, checking each page's
 * image against PAGES and where Play leads. page finds the page the pager shows by its left edge,
 * and image reads the drawable resource that page was built from. Row p of PAGES and
 * LevelFlowTest.GAMES.get(p) both describe the game at home-list position p.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.Comparator;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help pages of each game, opened from a level list's header or from a game's pause dialog. */
@RunWith(RobolectricTestRunner.class)
public class HelpFlowTest {
    /**
     * Row p lists, in pager order, the drawables for the game at position p; rows hold two or
     * three pages.
     */
    static final int[][] PAGES = {{R.drawable.wrong, R.drawable.cross_help2},
            {R.drawable.concentrate_help_screen1, R.drawable.concentrate_help_screen2},
            {R.drawable.memory_help1, R.drawable.memory_help2, R.drawable.memory_help3},
            {R.drawable.mathskill_help1, R.drawable.mathskill_help2},
            {R.drawable.rotate_help1, R.drawable.rotate_help2, R.drawable.rotate_help3},
            {R.drawable.symmetry_tut1, R.drawable.symmetry_tut2},
            {R.drawable.quick_help_screen, R.drawable.quick_help_screen2},
            {R.drawable.multi_help1, R.drawable.multi_help2},
            {R.drawable.speedmoving_help1, R.drawable.speedmoving_help2},
            {R.drawable.path_help1, R.drawable.path_help2, R.drawable.path_help3},
            {R.drawable.pyramid_help1, R.drawable.pyramid_help2}};

    static HelpActivity open(int position, boolean fromPlay) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class)
                .putExtra("fromPlay", fromPlay).putExtra("position", position);
        return Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
    }

    /** The page the pager shows (its pages are laid out side by side). */
    static View page(HelpActivity help) {
        // Runs pending layout and scroll work first so the children's positions are current.
        shadowOf(Looper.getMainLooper()).idle();
        // Pages sit side by side, so the current page starts at item times width: item 2 of a
        // 480-wide pager starts at 960.
        int left = help.mViewpager.getCurrentItem() * help.mViewpager.getWidth();
        return IntStream.range(0, help.mViewpager.getChildCount()).mapToObj(help.mViewpager::getChildAt)
                .filter(child -> child.getLeft() == left).findFirst().get();
    }

    static int image(View page) {
        ImageView main = page.findViewById(R.id.mainimage);
        // Most pages carry their image as mainimage's background; the others show it as the wrong
        // view's drawable. Either way the resource id it was created from is returned.
        return shadowOf(main != null ? main.getBackground()
                : ((ImageView) page.findViewById(R.id.wrong)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachGameShowsItsPagesAndPlayStartsIt() {
        // Runs over all 11 positions, opened from a level list rather than from play.
        for (int p = 0; p < 11; p++) {
            HelpActivity help = open(p, false);
            int last = PAGES[p].length - 1;
            assertEquals(PAGES[p].length, help.mViewpager.getAdapter().getCount());
            for (int k = 0; k <= last; k++) {
                View page = page(help);
                assertEquals("game " + p + " page " + k, PAGES[p][k], image(page));
                // Play shows on every page when help is not opened from play.
                assertEquals(View.VISIBLE, page.findViewById(R.id.play).getVisibility());
                page.findViewById(R.id.next).performClick();
                // Next moves forward, but on the last page it goes back one: with three pages 0→1,
                // 1→2, 2→1.
                assertEquals(k < last ? k + 1 : last - 1, help.mViewpager.getCurrentItem());
            }
            // After the loop the pager is on the second-to-last page; Play there starts the game
            // at levels 0 and position p and closes help.
            page(help).findViewById(R.id.play).performClick();
            Intent game = shadowOf(help).getNextStartedActivity();
            assertEquals(LevelFlowTest.GAMES.get(p).getName(), game.getComponent().getClassName());
            assertEquals(0, game.getIntExtra("levels", -1));
            assertEquals(p, game.getIntExtra("position", -1));
            assertTrue(help.isFinishing());
        }
    }

    @Test
    public void fromAPauseDialogPlayIsHiddenAndBackCloses() {
        HelpActivity help = open(9, true);
        // Opened from play, the Play control is gone, and both the page's back control and the
        // system back close help.
        assertEquals(View.GONE, page(help).findViewById(R.id.play).getVisibility());
        page(help).findViewById(R.id.back).performClick();
        assertTrue(help.isFinishing());
        help = open(9, true);
        help.onBackPressed();
        assertTrue(help.isFinishing());
    }
}
