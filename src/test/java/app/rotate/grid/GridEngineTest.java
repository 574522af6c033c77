package app.rotate.grid;

import static org.junit.Assert.assertEquals;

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
        counter.reset(1);
        List<String> sizes = new ArrayList<>();
        for (int round = 0; round < 9; round++) {
            sizes.add(counter.size + "x" + counter.count);
            counter.advance();
        }
        assertEquals(Arrays.asList("2x1", "2x2", "3x1", "3x2", "3x3", "4x3", "4x4", "4x5", "4x5"), sizes);
    }

    @Test
    public void everyCellOfAPathGridCanBeChosen() {
        // The random source always answers its highest value: the last cell.
        AppInitializer.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return bound - 1;
            }
        };
        try {
            CircleGridLayout grid = new CircleGridLayout(RuntimeEnvironment.getApplication(), 2, 2, 1, 200);
            grid.buildGrid();
            assertEquals("Success", grid.getChildAt(3).getTag());
        } finally {
            AppInitializer.init();
        }
    }
}
