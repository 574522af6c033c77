package app.rotate.grid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The grid engine the grid games run on: level steps, the step sequence and the cells' reports. */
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
    public void sequenceRunsStepsInOrderAndPauseHoldsTheRemainingTime() {
        List<String> ran = new ArrayList<>();
        GameSequence sequence = new GameSequence(Arrays.asList(
                step(ran, "show", 100), step(ran, "hide", 200), step(ran, "play", 0)));
        sequence.start();
        idle(0);
        assertEquals(Arrays.asList("show"), ran);
        idle(100);
        assertEquals(Arrays.asList("show", "hide"), ran);
        idle(50);
        sequence.pause();
        idle(1000);
        assertEquals(2, ran.size());
        sequence.resume();
        idle(149);
        assertEquals(2, ran.size());
        idle(1);
        assertEquals(Arrays.asList("show", "hide", "play"), ran);
        sequence.restart();
        idle(0);
        assertEquals("show", ran.get(3));
    }

    @Test
    public void gridReportsASuccessTapAndAWrongTap() {
        Context context = RuntimeEnvironment.getApplication();
        AnimatedGridView grid = new AnimatedGridView(context, 3, 3, 2, 300, 300);
        List<String> events = new ArrayList<>();
        grid.setGridEventsListener(new GridEventsListener() {
            @Override
            public void onWrongCellClicked() {
                events.add("wrong");
            }

            @Override
            public void onSuccessCellClicked(int position) {
                events.add("success " + position);
            }
        });
        grid.buildGrid();
        grid.enableCells();
        int success = -1;
        int wrong = -1;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if ("Success".equals(grid.getChildAt(i).getTag())) {
                success = i;
            } else {
                wrong = i;
            }
        }
        assertEquals(2, grid.getSuccessCells());
        grid.getChildAt(success).performClick();
        grid.getChildAt(wrong).performClick();
        assertEquals(Arrays.asList("success " + success, "wrong"), events);
        assertEquals(1, grid.getCurrentSuccessCellsClicked());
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

    private static GridStep step(List<String> ran, String name, int duration) {
        return new GridStep() {
            @Override
            public int getDuration() {
                return duration;
            }

            @Override
            public void execute() {
                ran.add(name);
            }
        };
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
