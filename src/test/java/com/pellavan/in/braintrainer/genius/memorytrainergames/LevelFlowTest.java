/*
 * Robolectric tests for the level list that the home screen opens. fromHome taps the level image
 * of the first home row and keeps the Intent that MainActivity starts. open builds LevelActivity
 * from a copy of that Intent with a different "position" extra. GAMES, TITLES, HEADERS and SAVE
 * are parallel tables indexed by that position, so their order must match the game order the list
 * uses. cell reads one adapter cell's lock state and label, and the tests check the listing, the
 * launch of a game or help, back, and the static ad counter in GameState.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.dialogs.GameState;
import com.pellavan.in.braintrainer.genius.Utils.PreferenceManager;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The level list of each game, opened from the home list. */
@RunWith(RobolectricTestRunner.class)
public class LevelFlowTest {
    /**
     * For each position, the game activity that tapping an open level cell is expected to start.
     */
    static final List<Class<?>> GAMES = Arrays.asList(ColorsLevelActivity.class, Concentration.class,
            MemoryGridScreen.class, MathSkillActivity.class, RotatingMemoryGridScrren.class, SymmetryActivity.class,
            QuickSearchGameActivity.class, MultiTaskingScreen.class, SpeedMovingGameActivity.class,
            FollowThePathScreen.class, PyramidScreen.class);
    /**
     * For each position, the text expected in the list's title view.
     */
    static final String[] TITLES = {"Colors vs Brain", "Concentration", "Memory Grid", "Maths Skill", "Rotate Frame",
            "Symmetry Puzzle", "QuickSearch", "Multiple Task", "SpeedMoving", "Remember Path", "Pyramids"};
    /**
     * For each position, the drawable resource expected on the header image, compared through the
     * shadow's created-from resource id.
     */
    static final int[] HEADERS = {R.drawable.color_level_image, R.drawable.concent_level_screen, R.drawable.memory_tut,
            R.drawable.mathskill_level_tut, R.drawable.rotate_tut, R.drawable.symmetry_level_tut,
            R.drawable.quick_level_tut, R.drawable.multitask_tut, R.drawable.speedmoving_level_tut,
            R.drawable.path_tut, R.drawable.pyramid_tut};
    /**
     * For each position, the PreferenceManager setter that saves that game's array of open levels,
     * used to seed the list before it is opened.
     */
    static final List<Consumer<boolean[]>> SAVE = Arrays.asList(PreferenceManager::setColorStates,
            PreferenceManager::setConcentStates, PreferenceManager::setGridStates,
            PreferenceManager::setMathSkillStates, PreferenceManager::setRotateStates,
            PreferenceManager::setSymmetryStates, PreferenceManager::setQuickStates,
            PreferenceManager::setMultiTaskStates, PreferenceManager::setSpeedStates,
            PreferenceManager::setFollowPathStates, PreferenceManager::setPyramidStates);

    /** The Intent the home list sends for game 0 (the home screen also writes the first-run state). */
    static Intent fromHome() {
        // setup() runs the activity through create, start and resume, so the RecyclerView has laid
        // out a holder at position 0 before it is looked up.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.mRecyclerview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.levelimage).performClick();
        // Returns the Intent recorded for the tap on the level image.
        return shadowOf(home).getNextStartedActivity();
    }

    static LevelActivity open(Intent fromHome, int position) {
        // The copy leaves the shared home Intent unchanged, so every call adds its own position to
        // the same starting extras.
        return Robolectric.buildActivity(LevelActivity.class, new Intent(fromHome).putExtra("position", position))
                .setup().get();
    }

    /** Cell i as the grid shows it: the visible "Level N" text, or null when the cell is locked. */
    static String cell(LevelActivity list, int i) {
        // A null convertView makes the adapter build a fresh cell each time, so no recycled view
        // carries state from another index.
        View cell = list.adapter.getView(i, null, list.listView);
        boolean open = cell.findViewById(R.id.levelimagelistEnable).getVisibility() == View.VISIBLE;
        // The enabled and disabled images must be shown as exact opposites; any other combination
        // fails here.
        assertEquals(open, cell.findViewById(R.id.levelimagelistDisable).getVisibility() != View.VISIBLE);
        // The label's id depends on parity: even cells use txtLevelEnable1 and odd cells
        // txtLevelEnable2, so cell 3 reads txtLevelEnable2.
        TextView text = cell.findViewById(i % 2 == 0 ? R.id.txtLevelEnable1 : R.id.txtLevelEnable2);
        return open && text.getVisibility() == View.VISIBLE ? text.getText().toString() : null;
    }

    @Test
    public void eachGameListsItsSavedLevelsAndAnOpenOneStartsTheGame() {
        Intent fromHome = fromHome();
        assertEquals(LevelActivity.class.getName(), fromHome.getComponent().getClassName());
        // Game p gets levels 0 to p saved as open. For p = 2, indices 0, 1 and 2 are true and the
        // other twelve stay locked. All games are saved before any list is opened.
        for (int p = 0; p < 11; p++) {
            boolean[] open = new boolean[15];
            Arrays.fill(open, 0, p + 1, true);
            SAVE.get(p).accept(open);
        }
        for (int p = 0; p < 11; p++) {
            LevelActivity list = open(fromHome, p);
            assertEquals(TITLES[p], list.mTitle.getText().toString());
            assertEquals(HEADERS[p], shadowOf(list.mGameImage.getDrawable()).getCreatedFromResId());
            assertEquals(15, list.listView.getAdapter().getCount());
            for (int i = 0; i < 15; i++) {
                // For p = 1, cells 0 and 1 read "Level 1" and "Level 2", and cells 2 to 14 must
                // read null because they are locked.
                assertEquals("game " + p, i <= p ? "Level " + (i + 1) : null, cell(list, i));
            }
            // The tap listener sits on every cell; a locked one starts nothing (and, like any tap,
            // blocks taps for 2 s of real time, so the open cell is tapped on a fresh list).
            list.adapter.getView(p + 1, null, list.listView).findViewById(R.id.levelimagelistEnable).performClick();
            assertNull(shadowOf(list).getNextStartedActivity());
            list = open(fromHome, p);
            list.adapter.getView(p, null, list.listView).findViewById(R.id.levelimagelistEnable).performClick();
            Intent game = shadowOf(list).getNextStartedActivity();
            // The tapped cell is p in game p, so both extras checked below are expected to equal
            // p.
            assertEquals(GAMES.get(p).getName(), game.getComponent().getClassName());
            assertEquals(p, game.getIntExtra("levels", -1));
            assertEquals(p, game.getIntExtra("position", -1));
            // After starting the game, the list closes itself.
            assertTrue(list.isFinishing());
        }
    }

    @Test
    public void headerOpensHelpAndBackCloses() {
        Intent fromHome = fromHome();
        LevelActivity list = open(fromHome, 4);
        // Tapping the header image opens help for this game.
        list.mGameImage.performClick();
        Intent help = shadowOf(list).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(4, help.getIntExtra("position", -1));
        // The default passed here is true, so the check passes only if the list sends an explicit
        // false.
        assertFalse(help.getBooleanExtra("fromPlay", true));
        // A fresh list is used because the earlier tap blocks further taps for 2 s of real time.
        list = open(fromHome, 4);
        list.mBack.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void theAdCounterCountsFiveVisitsAndRestartsOnTheSixth() {
        Intent fromHome = fromHome();
        // adCounter is static, so it is reset here to make the count start at zero whatever ran
        // before.
        GameState.adCounter = 0;
        // The counting is checked only with the network reported as available, and this assertion
        // makes that precondition explicit.
        assertTrue(PreferenceManager.isNetworkAvailable(RuntimeEnvironment.getApplication()));
        // Each opening of a list adds one, so visits 1 to 5 leave the counter at 1 to 5.
        for (int visit = 1; visit <= 5; visit++) {
            open(fromHome, 0);
            assertEquals(visit, GameState.adCounter);
        }
        // The sixth opening sets the counter back to 0 instead of reaching 6.
        open(fromHome, 0);
        assertEquals(0, GameState.adCounter);
    }
}
