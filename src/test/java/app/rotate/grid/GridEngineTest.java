/*
 * Checks the shared grid engine with Robolectric. LevelCounter should step through set grid sizes
 * and cell counts, and pick them up again from a saved stage. Each grid view type should fade all
 * of its cells out and in. A tap on a target cell should be reported exactly once with its index.
 * The random pick should be able to reach the last cell.
 */
package app.rotate.grid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The grid engine the grid games run on: level steps and the choice of cells. */
@RunWith(RobolectricTestRunner.class)
public class GridEngineTest {

    @Test
    public void levelCounterGrowsTheGridOverTheFirstRounds() {
        LevelCounter counter = new LevelCounter();
        // Stage 1 is the first level. The list records the state before each advance, so its first
        // entry is the reset state itself.
        counter.reset(1);
        List<String> sizes = new ArrayList<>();
        for (int round = 0; round < 9; round++) {
            sizes.add(counter.size + "x" + counter.count);
            counter.advance();
        }
        // The repeated last entry shows the counter stops growing at 4x5.
        assertEquals(Arrays.asList("2x1", "2x2", "3x1", "3x2", "3x3", "4x3", "4x4", "4x5", "4x5"), sizes);
    }

    @Test
    public void levelCounterResumedAtAStageHasThatStagesGrid() {
        LevelCounter counter = new LevelCounter();
        counter.reset(4);
        // Matches the fourth entry of the sequence above, so reset(n) lands on the same grid as n
        // - 1 advances from stage 1.
        assertEquals("3x2", counter.size + "x" + counter.count);
        counter.advance();
        assertEquals("3x3", counter.size + "x" + counter.count);
    }

    @Test
    public void gridsWithMoreRowsThanColumnsShowAndHideEveryCell() {
        Context context = RuntimeEnvironment.getApplication();
        for (GameGridView grid : new GameGridView[] {new CellGridView(context, 2, 3, 1, 300, 0),
                new CircleGridLayout(context, 2, 3, 1, 300), new AnimatedGridView(context, 2, 3, 1, 300, 0)}) {
            grid.buildGrid();
            ViewGroup cells = (ViewGroup) grid;
            for (float alpha : new float[] {0f, 1f}) {
                if (alpha == 0f) grid.animateCellsOut(); else grid.animateCellsIn();
                // Two seconds of looper time lets every fade run to its end before the alpha is
                // read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                for (int i = 0; i < cells.getChildCount(); i++) {
                    assertEquals(alpha, cells.getChildAt(i).getAlpha(), 0f);
                }
            }
        }
    }

    @Test
    public void aTapOnACellToFindIsReportedOnce() {
        CircleGridLayout grid = new CircleGridLayout(RuntimeEnvironment.getApplication(), 2, 2, 1, 200);
        grid.buildGrid();
        // Cells must be enabled before taps or the clicks would not reach the listener.
        grid.enableCells();
        List<Integer> reports = new ArrayList<>();
        grid.setGridEventsListener(new GridEventsListener() {
            @Override
            public void onWrongCellClicked() {
            }

            @Override
            public void onSuccessCellClicked(int position) {
                reports.add(position);
            }
        });
        for (int i = 0; i < 4; i++) {
            if ("Success".equals(grid.getChildAt(i).getTag())) {
                grid.getChildAt(i).performClick();
                // The list is compared right after the click, so a second report, or a report of
                // another index, fails at once.
                assertEquals(Arrays.asList(i), reports);
            }
        }
    }

    @Test
    public void everyCellOfAPathGridCanBeChosen() {
        // The random source always answers its highest value: the last cell.
        AppInitializer.random = new Random() {
            @Override
            public int nextInt(int bound) {
                // Always the largest allowed value, so every random choice lands on the last row
                // and column.
                return bound - 1;
            }
        };
        try {
            CircleGridLayout grid = new CircleGridLayout(RuntimeEnvironment.getApplication(), 2, 2, 1, 200);
            grid.buildGrid();
            // On a 2x2 grid the last cell is index 3, so reaching it shows the pick covers the
            // whole grid.
            assertEquals("Success", grid.getChildAt(3).getTag());
        } finally {
            // random is static and shared, so this runs even when the check fails, before other
            // tests read it.
            AppInitializer.init();
        }
    }
}
