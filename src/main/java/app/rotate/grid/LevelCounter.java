/*
 * Tracks difficulty as a grid side length (size) and a target count (count), both derived from
 * step by advance; reset replays advance to rebuild any stage.
 */
package app.rotate.grid;

public class LevelCounter implements LevelModel {

    public int size = 2;
    public int count = 1;
    public int step = 0;

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public void advance() {
        step += 1;
        switch (step) {
            case 1: {
                this.size = 2;
                this.count = 1;
                break;
            }
            case 2: {
                this.size = 2;
                this.count = 2;
                break;
            }
            case 3: {
                this.size = 3;
                this.count = 1;
                break;
            }
            case 4: {
                this.size = 3;
                this.count = 2;
                break;
            }
            default: {
                // Steps 5 to 7 and even steps change one value: count grows unless (count+1)/size²
                // reaches 0.35, in which case size grows. For example, from 3,2: step 5 gives 3/9
                // = 0.33, so count becomes 3; step 6 gives 4/9, so size becomes 4; step 9 changes
                // nothing.
                if ((step < 8) || (step % 2 != 1)) {
                    if (((float) (count + 1))/(size * size) >= 0.35 ) {
                        this.size += 1;
                    } else {
                        this.count += 1;
                    }
                }
                break;
            }
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int getStep() {
        return step;
    }

    public void reset(int resumeStage) {
        this.size = 2;
        this.count = 1;
        // The steps up to resumeStage are replayed, so size and count match that stage.
        this.step = 0;
        // A resumeStage of 0 or less leaves size 2, count 1, step 0.
        while (step < resumeStage) {
            advance();
        }
    }

}
