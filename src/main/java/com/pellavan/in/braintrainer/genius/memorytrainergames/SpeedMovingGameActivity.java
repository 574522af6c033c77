/*
 * Runs a timed, round-based tapping game on AndEngine. onCreateResources reads the level, position
 * and daily flag from the launching intent and loads the font and ball textures. onCreateScene
 * then builds the header, back arrow, level and round labels, plus level + 2 bouncing BallSprites
 * whose speeds come from createValues. The ball holding the last generated speed is the answer,
 * kept in the static correctValue, and taps count only while the static inputEnabled flag is true.
 * RestartRunnable queues each round's timed steps on restartHandler. A correct tap in round 3
 * opens WinnerScreen as a win, an earlier correct tap reshuffles speeds for the next round, and a
 * wrong tap opens WinnerScreen as a loss.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import app.listeners.EnableAndResetRunnable;
import app.listeners.ResetSpritesRunnable;
import app.listeners.StoppedToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class SpeedMovingGameActivity extends SimpleBaseGameActivity {
    /**
     * Zero-based level read from the "levels" extra, default 0; it sets the ball count, the
     * speeds, the texture set and the label, which shows level + 1.
     */
    public static int level = 1;
    public static Font font;
    public ArrayList<BallSprite> balls = new ArrayList<>();

    public TiledTextureRegion tiledRegion1;
    public TiledTextureRegion tiledRegion2;
    public TiledTextureRegion tiledRegion3;
    public static Scene scene;
    /**
     * Speed of the answer ball; BallSprite compares its own speed to it on every tap, and each new
     * round reassigns speeds without changing it.
     */
    public static int correctValue;
    public Text levelText, roundText;

    public boolean pendingReload;

    /**
     * Starts at 25 and rises only when the third round is won, so a loss always reports the
     * starting value.
     */
    public int score = 25;
    /**
     * Counts from 1; a correct tap when it is 3 ends the game as a win.
     */
    public int round=1;

    /**
     * Never reset, so after the first warning toast any later back press exits.
     */
    public int backPressCount = 0;
    /** Posts each round's stop and restart; cleared when the screen is destroyed. */
    public final Handler restartHandler = new Handler();
    public boolean fromDaily = false;
    public static int position;
    @SuppressLint("StaticFieldLeak")
    public static SpeedMovingGameActivity instance;
    @SuppressLint("StaticFieldLeak")
    public static Activity activity;
    @Override
    public EngineOptions onCreateEngineOptions() {
        // The camera fixes a 480x800 coordinate space, and every bound and label position below
        // uses these numbers while FillResolutionPolicy stretches them to the screen.
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_SENSOR,
                new FillResolutionPolicy(), new Camera(0.0F, 0.0F, 480.0F, 800.0F));

        engineOptions.mAudioOptions.mSoundOptions.mNeedsSound = true;
        engineOptions.mAudioOptions.mMusicOptions.mNeedsMusic = true;
        return engineOptions;
    }

    @Override
    public Engine onCreateEngine(EngineOptions pEngineOptions) {
        final Engine engine = new Engine(pEngineOptions);
        // pauseGame() sets pendingReload when mEngine exists; it is cleared here so the reload runs
        // once per such call.
        if (pendingReload) {
            engine.reloadResources();
            pendingReload = false;
        }
        return engine;
    }

    @Override
    public synchronized void pauseGame() {
        if (mEngine != null) {
            super.pauseGame();
            pendingReload = true;
        }
    }

    @Override
    public void onBackPressed() {
        // The first press only warns, and the second stops the engine and update handlers before
        // finishing, so no ball keeps moving during teardown.
        if (backPressCount < 1) {
            backPressCount++;
            Toast.makeText(this, "Please press again to Exit.!!", Toast.LENGTH_LONG).show();
        } else {
            instance.mEngine.stop();
            scene.clearUpdateHandlers();
            activity.finish();
            SpeedMovingGameActivity.this.finish();

        }
    }

    @Override
    public synchronized void onResume() {
        // An exception from the superclass resume is printed rather than rethrown, so the activity
        // keeps running.
        try {

            super.onResume();
        }catch (Exception r){
            r.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The restart acts on the static input flag, so it may not reach a later round.
        restartHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onStop() {

        super.onStop();


    }

    @Override
    public void onCreateResources() {
        // Both base paths must be set before any asset load below, because the file names passed
        // later are relative to them.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        FontFactory.setAssetBasePath("font/");
        // All three extras are passed on unchanged to WinnerScreen when the game ends.
        level = getIntent().getIntExtra("levels", 0);
        position = getIntent().getIntExtra("position", 0);
        fromDaily = getIntent().getBooleanExtra("FromDaily", false);

        // Loads a 24-point white font into its own 256x512 atlas; every Text in the scene shares
        // this static font.
        font = FontFactory.createFromAsset(mEngine.mFontManager, new BitmapTextureAtlas(mEngine.mTextureManager, 256, 512, TextureOptions.UNKNOWN), getAssets(), "roboto_black.ttf", 24.0F, true, getResources().getColor(R.color.white));
        font.load();

        // From level 15 on only two images are loaded, and they are single-frame instead of 2x1
        // tiled; the third ball's region repeats the first.
        if (level < 15) {
            // Each 128x64 atlas holds one 2x1 strip, giving the ball two frames to animate; each
            // atlas is loaded right after its region is cut from it.
            BitmapTextureAtlas tiledAtlas = new BitmapTextureAtlas(mEngine.mTextureManager, 128, 64, TextureOptions.UNKNOWN);
            tiledRegion1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tiledAtlas, this, "tiled.webp", 0, 0, 2, 1);
            tiledAtlas.load();

            BitmapTextureAtlas secondAtlas = new BitmapTextureAtlas(mEngine.mTextureManager, 128, 64, TextureOptions.UNKNOWN);
            tiledRegion2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(secondAtlas, this, "tiled2.webp", 0, 0, 2, 1);
            secondAtlas.load();

            BitmapTextureAtlas thirdAtlas = new BitmapTextureAtlas(mEngine.mTextureManager, 128, 64, TextureOptions.UNKNOWN);
            tiledRegion3 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(thirdAtlas, this, "tiled3.webp", 0, 0, 2, 1);
            thirdAtlas.load();
        } else {
            BitmapTextureAtlas sheepAtlas = new BitmapTextureAtlas(mEngine.mTextureManager, 64, 64, TextureOptions.UNKNOWN);
            tiledRegion1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(sheepAtlas, this, "64_white_sheep_cartoon_circle.webp", 0, 0, 1, 1);
            sheepAtlas.load();

            BitmapTextureAtlas blackSheepAtlas = new BitmapTextureAtlas(mEngine.mTextureManager, 64, 64, TextureOptions.UNKNOWN);
            tiledRegion2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(blackSheepAtlas, this, "64_black_sheep_cartoon_circle.webp", 0, 0, 1, 1);
            blackSheepAtlas.load();
            tiledRegion3 = tiledRegion1;
        }

    }

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    @Override
    public Scene onCreateScene() {
        SpeedMovingGameActivity.context = this;
        SpeedMovingGameActivity.activity = this;
        instance = this;


        // Taps are refused until the scheduled restart steps run, so touches made right after the
        // scene appears only raise StoppedToast.
        inputEnabled = false;
        mEngine.mUpdateHandlers.add(new FPSLogger());
        RepeatingSpriteBackground sc = new RepeatingSpriteBackground(480.0F, 800.0F, mEngine.mTextureManager, AssetBitmapTextureAtlasSource.create(getAssets(), "gfx/removeshapescreen.webp"), mEngine.mVertexBufferObjectManager);


        scene = new Scene();
        scene.mBackground = sc;

        float boxWidth = tiledRegion1.getWidth();
        float boxHeight = tiledRegion1.getHeight();
        Random random = new Random();
        int ry = random.nextInt(100);


        // For level 3 this yields 15, 66, 117, 168, 219, and 219 becomes correctValue.
        ArrayList<Integer> values = createValues(level);

        // The answer is read before shuffling; below level 20 the step is positive, so the last
        // value is the largest and the answer is the fastest ball.
        correctValue = values.get(values.size() - 1);

        // Shuffling spreads the answer to a random ball, since ball i takes values.get(i - 1).
        Collections.shuffle(values);

        // Ball i takes regions[i - 1], so textures cycle 1, 2, 3 across the balls; from level 15
        // on, the first and third entries are the same texture.
        TiledTextureRegion[] regions = new TiledTextureRegion[]{tiledRegion1, tiledRegion2, tiledRegion3,
                tiledRegion1, tiledRegion2, tiledRegion3,
                tiledRegion1, tiledRegion2, tiledRegion3,
                tiledRegion1, tiledRegion2, tiledRegion3,
                tiledRegion1, tiledRegion2, tiledRegion3,
                tiledRegion1, tiledRegion2, tiledRegion3,
                tiledRegion1, tiledRegion2, tiledRegion3};

        BitmapTextureAtlas header = new BitmapTextureAtlas(mEngine.mTextureManager, 480, 50, TextureOptions.UNKNOWN);
        // Stored in the static header field, whose height BallSprite uses as the top edge for
        // bouncing.
        this.header = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(header, this, "speemovingheader.png", 0, 0, 1, 1);
        header.load();
        Sprite temp = new Sprite(0.0F, 0.0F, this.header, mEngine.mVertexBufferObjectManager);
        scene.attachChild(temp);

        BitmapTextureAtlas backArrow = new BitmapTextureAtlas(mEngine.mTextureManager, 32, 32, TextureOptions.UNKNOWN);
        final TiledTextureRegion backArrowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(backArrow, this, "back.png", 0, 0, 1, 1);
        backArrow.load();


        // The arrow sits 10 px from the left and is centred vertically in the header: (header
        // height − arrow height) / 2.
        Sprite backArrowSprite = new Sprite(10.0F, (this.header.getHeight() - backArrowTextureRegion.getHeight()) / 2.0F, backArrowTextureRegion, mEngine.mVertexBufferObjectManager) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Update handlers are cleared before finishing, so the balls stop moving while the
                // activity closes.
                scene.clearUpdateHandlers();
                SpeedMovingGameActivity.this.finish();
                return true;
            }
        };

        scene.mTouchAreas.add(backArrowSprite);
        scene.attachChild(backArrowSprite);

        // The "Lv. 15" placeholder is measured to right-align the label at x = 480, then replaced
        // by the real text, which keeps that position. Capacity 13 leaves room for longer text.
        levelText = new Text(0.0F, 0.0F, font, "Lv. 15", 13, mEngine.mVertexBufferObjectManager);
        levelText.setPosition(480.0F - levelText.mWidth, (this.header.getHeight() - levelText.mHeight) / 2.0F);
        levelText.setText(new StringBuilder("Lv. ").append(level + 1).toString());
        scene.attachChild(levelText);

        // Capacity is the base string length plus 11 for the appended number. The label is centred
        // using the width of the bare string, so the digits extend to its right.
        roundText = new Text(0.0F, 0.0F, font, getString(R.string.round), getString(R.string.round).length() + 11, mEngine.mVertexBufferObjectManager);
        roundText.setPosition((480.0F - roundText.mWidth) / 2.0F, (this.header.getHeight() - roundText.mHeight) / 2.0F);
        roundText.setText(getString(R.string.round)+round);

        scene.attachChild(roundText);

        // Runs level + 2 times; level 0 gives two balls and level 3 gives five, matching the size
        // of createValues.
        for (int i = 1; i < level + 3; ++i) {

            // Ball i starts at (50i, 45i), so the balls begin spread along a diagonal; ball 3 is
            // at (150, 135).
            BallSprite face = new BallSprite(i * 50, i * 45, regions[i - 1], mEngine.mVertexBufferObjectManager, values.get(i - 1));
            face.animate(100);
            scene.mTouchAreas.add(face);
            scene.attachChild(face);
            balls.add(face);
        }

        // Schedules the first round's delayed steps; every new round schedules them again the same
        // way.
        runOnUiThread(new RestartRunnable());
        return scene;
    }

    public static TiledTextureRegion header;

    public static boolean inputEnabled = false;

    // Speeds start at 5 * level and grow by (20 - level) * 3; the last one is the correct answer
    public ArrayList<Integer> createValues(int size) {
        ArrayList<Integer> ls = new ArrayList<>();
        int i = 1;
        int acc = 5 * size;
        while (i < size + 3) {
            ls.add(acc);
            acc += (20 - size) * 3;
            i++;
        }

        return ls;
    }

    /**
     * A ball moving diagonally at its speed in px/s, bouncing inside the play area below the
     * header, and judging taps against correctValue.
     */
    public class BallSprite extends AnimatedSprite {

        public final PhysicsHandler movementHandler;
        public float speed;
        public boolean moving;
        public final SpeedMovingGameActivity screen = SpeedMovingGameActivity.this;

        public BallSprite(float pX, float pY, TiledTextureRegion pTextureRegion,
                          VertexBufferObjectManager pVertexBufferObject, float speed) {
            super(pX, pY, pTextureRegion, pVertexBufferObject);
            this.speed = speed;
            // The physics handler moves the sprite each update; X and Y velocity are both set to
            // speed, so the ball travels at 45° until a wall flips a sign.
            movementHandler = new PhysicsHandler(this);
            registerUpdateHandler(movementHandler);
            movementHandler.mVelocityX = speed;
            movementHandler.mVelocityY = speed;
        }

        // Bounce off the screen edges and the header
        @Override
        public void onManagedUpdate(float pSecondsElapsed) {
            // Each axis is set to +speed or −speed by the edge that was crossed. Setting the
            // velocity outright rather than negating it means a ball still outside an edge on the
            // next frame keeps heading back in instead of flipping again.
            if (this.x < 0) {
                movementHandler.mVelocityX = (speed);
            } else if (this.x + this.mWidth > 480) {
                movementHandler.mVelocityX = (-speed);
            }
            // The top bound is the header's bottom, not y = 0, so balls stay out of the header
            // strip.
            if (this.y - header.getHeight() < 0) {
                movementHandler.mVelocityY = (speed);
            } else if (this.y + this.mHeight > 800) {
                movementHandler.mVelocityY = (-speed);
            }

            // The physics step runs after the direction fix, so this frame's move already uses the
            // corrected velocity.
            super.onManagedUpdate(pSecondsElapsed);
        }

        @Override
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

            // Only a down press while input is enabled is judged, so one touch gives at most one
            // answer.
            if (pSceneTouchEvent.isActionDown() && inputEnabled) {
                // Speeds are whole numbers stored as floats, so exact equality with the int
                // correctValue holds for the answer ball.
                if ((speed == correctValue) && inputEnabled) {

                        System.out.println("CORRECT.......");
                        // Input closes at once, so further taps are refused until the next round's
                        // scheduled steps run.
                        inputEnabled = false;

                        // The bonus adds 25 a total of level + 1 times; at level 2 the score
                        // becomes 25 + 75 = 100.
                        if (round == 3) {
                            for (int i = 0; i <= level; i++)
                                score += 25;

                            Intent intent = new Intent(SpeedMovingGameActivity.this, WinnerScreen.class);
                            intent.putExtra("levels", level);
                            intent.putExtra("isGameLost", false);
                            intent.putExtra("isNoScore", true);
                            intent.putExtra("position", position);
                            intent.putExtra("score", score);
                            intent.putExtra("FromDaily", fromDaily);

                            startActivity(intent);
                            finish();
                            return true;
                        }
                        round++;
                        roundText.setText(getString(R.string.round)+ round);

                        // New speeds go to the balls in list order, and the answer is the same
                        // value as before because createValues depends only on level. Only which
                        // ball holds it changes.
                        ArrayList<Integer> newSpeeds = createValues(level);
                        int p = 0;

                        Collections.shuffle(newSpeeds);
                        for (BallSprite face : balls) {
                            face.movementHandler.mVelocityX = newSpeeds.get(p);
                            face.movementHandler.mVelocityY = newSpeeds.get(p);
                            face.speed = newSpeeds.get(p);
                            face.animate(100);
                            p++;
                        }
                        // Schedules the next round's delayed steps, the same way as the first
                        // round.
                        runOnUiThread(new RestartRunnable());
                        Handler handler = new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                Toast.makeText(context, "Correct" + msg, Toast.LENGTH_LONG).show();
                            }
                        };

                } else {
                    // Any other ball ends the game as a loss: the engine and scene handlers stop,
                    // and WinnerScreen opens with isGameLost true and the unchanged score.
                    int sc = score;
                    int level1 = level;
                    instance.mEngine.stop();
                    scene.clearUpdateHandlers();
                    activity.finish();
                    Intent intent = new Intent(SpeedMovingGameActivity.this, WinnerScreen.class);
                    intent.putExtra("levels", level);
                    intent.putExtra("isGameLost", true);
                    intent.putExtra("isNoScore", true);
                    intent.putExtra("position", position);
                    intent.putExtra("score", score);
                    intent.putExtra("FromDaily", fromDaily);
                    startActivity(intent);
                    finish();
                    ArrayList<Integer> newSpeeds = createValues(level);
                    int p = 0;

                    Collections.shuffle(newSpeeds);
                    for (BallSprite face : balls) {
                        face.movementHandler.mVelocityX = newSpeeds.get(p);
                        face.movementHandler.mVelocityY = newSpeeds.get(p);
                        face.speed = newSpeeds.get(p);
                        face.animate(100);
                        p++;
                    }
                    inputEnabled = false;
                    runOnUiThread(new RestartRunnable());

                    System.out.println("Wrong.......");
                }

                return true;
            } else {
                // A down press while input is closed shows StoppedToast; other touch events return
                // false so the scene does not consume them.
                if (!inputEnabled)
                    runOnUiThread(new StoppedToast(this));
                return false;
            }
        }
    }

    /**
     * Schedules the timed steps of a round. Its public screen field gives code holding this
     * runnable a reference to the enclosing activity.
     */
    public class RestartRunnable implements Runnable {
        public final SpeedMovingGameActivity screen = SpeedMovingGameActivity.this;

        @Override
        public void run() {
            // The activity's Handler posts to the main thread; its posts end with the activity.
            Handler handler = restartHandler;
            handler.postDelayed(new ResetSpritesRunnable(this), 6000L);
            // The 20 ms gap makes the enable step run after the reset step, since both go through
            // the same handler queue.
            handler.postDelayed(new EnableAndResetRunnable(this), 6000L + 20);
        }
    }
}
