/*
 * Saves one boolean array per game through PreferenceManager and reads them all back. All writes
 * happen before any read, so a setter that stored under another array's keys would overwrite an
 * earlier save and show up as a mismatch.
 */
package com.pellavan.in.braintrainer.genius.Utils;

import static org.junit.Assert.assertArrayEquals;

import java.util.function.Consumer;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The saved per-game level arrays that the level lists, result screen and home screen rest on. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceManagerTest {

    /**
     * Pairs one array's getter and setter so the loops can treat every game the same way.
     */
    private static final class StateArray {
        final Supplier<boolean[]> get;
        final Consumer<boolean[]> set;

        StateArray(Supplier<boolean[]> get, Consumer<boolean[]> set) {
            this.get = get;
            this.set = set;
        }
    }

    /**
     * Each array is marked by its index here, so adding an entry also gives it its own mark.
     */
    private static final StateArray[] ARRAYS = {
            new StateArray(PreferenceManager::getColorStates, PreferenceManager::setColorStates),
            new StateArray(PreferenceManager::getConcentStates, PreferenceManager::setConcentStates),
            new StateArray(PreferenceManager::getGridStates, PreferenceManager::setGridStates),
            new StateArray(PreferenceManager::getMathSkillStates, PreferenceManager::setMathSkillStates),
            new StateArray(PreferenceManager::getRotateStates, PreferenceManager::setRotateStates),
            new StateArray(PreferenceManager::getSymmetryStates, PreferenceManager::setSymmetryStates),
            new StateArray(PreferenceManager::getQuickStates, PreferenceManager::setQuickStates),
            new StateArray(PreferenceManager::getMultiTaskStates, PreferenceManager::setMultiTaskStates),
            new StateArray(PreferenceManager::getSpeedStates, PreferenceManager::setSpeedStates),
            new StateArray(PreferenceManager::getFollowPathStates, PreferenceManager::setFollowPathStates),
            new StateArray(PreferenceManager::getPyramidStates, PreferenceManager::setPyramidStates),
            new StateArray(PreferenceManager::getRewardVideoStates, PreferenceManager::setRewardVideoStates),
    };

    @Test
    public void eachArrayReadsBackWhatItSavedUnderItsOwnKeys() {
        for (int i = 0; i < ARRAYS.length; i++) {
            // Each array saves true at index 0 and at its own index, so array 5 saves flags 0 and
            // 5 while array 0 saves only flag 0. Any two arrays therefore differ.
            boolean[] saved = new boolean[15];
            saved[0] = true;
            saved[i] = true;
            ARRAYS[i].set.accept(saved);
        }
        // Reading starts only after all twelve writes, so keys that collide would already have
        // clobbered each other.
        for (int i = 0; i < ARRAYS.length; i++) {
            boolean[] expected = new boolean[15];
            expected[0] = true;
            expected[i] = true;
            // The message names the array index, which points at the entry in ARRAYS that failed.
            assertArrayEquals("array " + i, expected, ARRAYS[i].get.get());
        }
    }
}
