/*
 * Runs a timed balloon-tapping round on AndEngine with Box2D physics. onCreateEngineOptions reads
 * the level from the launching Intent and sets the balloon count and time limit, onCreateResources
 * loads fonts sized by level, and onCreateScene builds walls, balloons carrying a shuffled
 * 1..faceCount, a header and a repeating timer. onAreaTouched accepts a balloon only when its
 * number equals remainingFaces, so balloons go highest first, and wrong taps add seconds to
 * penaltyTime. TimeUpdateListener counts down with that penalty, and clearing every balloon or
 * running out of time calls showResultScreen.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.QuickSearchDismissClickListener;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.AudioOptions;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class QuickSearchGameActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, IOnAreaTouchListener {

    /**
     * Static, so it holds the font made by whichever activity instance last ran onCreateResources;
     * every balloon's number Text draws with it.
     */
    public static Font numberFont;
    /**
     * Reads the static faceCount at construction, before the Intent is read, so
     * onCreateEngineOptions assigns it again once faceCount is set for the level.
     */
    public int remainingFaces = QuickSearchGameActivity.faceCount;
    /**
     * One more than the "levels" extra received; showResultScreen subtracts one before sending it
     * on.
     */
    public static int level = 1;
    /**
     * Count of balloons and also the highest number shown, because onCreateScene deals out each of
     * 1..faceCount exactly once.
     */
    public static int faceCount = 10;
    public static int position;
    /**
     * Seconds allowed for the round, set per level in onCreateEngineOptions and compared against
     * elapsed plus penalty time.
     */
    public int timeLimit;
    public static Font labelFont;
    public Scene scene;
    public PhysicsWorld physicsWorld;
    public TiledTextureRegion faceRegion;
    public TiledTextureRegion headerRegion;
    /**
     * Multipliers for the velocity set on a touched balloon; with 100 each the velocity becomes
     * (-185000, 155000).
     */
    public float impulseX = 100;
    public float impulseY = 100;
    public float elapsedTime = 0;
    /**
     * Grows by 5 on each wrong tap and is added to engine time, so it shortens the countdown.
     */
    public float penaltyTime = 0;
    public Text timeText;
    public Text levelText;
    /**
     * Starting score; a win adds 25 per level, so winning level 3 gives 25 + 3 * 25 = 100.
     */
    public int score = 25;
    public boolean fromDaily = false;


    public Dialog wrongHitDialog;



    @Override
    public void onCreateResources() {
        // Installed as the default handler, so an uncaught exception on any thread without its own
        // handler goes to CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashHandler());

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        FontFactory.setAssetBasePath("font/");
        // backBurn1 holds the glyphs of both dark fonts and backBurn2 those of the white label
        // font.
        BitmapTextureAtlas backBurn1 = new BitmapTextureAtlas(
                mEngine.mTextureManager, 256, 512,
                TextureOptions.UNKNOWN);
        BitmapTextureAtlas backBurn2 = new BitmapTextureAtlas(
                mEngine.mTextureManager, 256, 512,
                TextureOptions.UNKNOWN);
        // Below level 5 the game uses a 28-size number font and 96 px balloons. From level 5 on it
        // uses 18 and 64 px, matching the texture choice in onCreateScene().
        if(level<5) {
            numberFont = FontFactory.createFromAsset(
                    mEngine.mFontManager, backBurn1,
                    getAssets(), "roboto_black.ttf", 28, true,
                    Color.parseColor("#1A4A61"));
        }

        else
        {
            numberFont = FontFactory.createFromAsset(
                    mEngine.mFontManager, backBurn1,
                    getAssets(), "roboto_black.ttf", 18, true,
                    Color.parseColor("#1A4A61"));
        }
        Font darkLabelFont = FontFactory.createFromAsset(
                mEngine.mFontManager, backBurn1,
                getAssets(), "roboto_black.ttf", 24, true,
                Color.parseColor("#1A4A61"));
        // Fonts must be loaded before any Text built in onCreateScene can render with them.
        numberFont.load();
        darkLabelFont.load();


        labelFont = FontFactory.createFromAsset(
                mEngine.mFontManager, backBurn2,
                getAssets(), "roboto_black.ttf", 24, true,
                getResources().getColor(R.color.white));
        labelFont.load();
    }

    @Override
    public Scene onCreateScene() {

        // Gravity pulls along +y at SensorManager.GRAVITY_EARTH; the false turns off body
        // sleeping.
        physicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);



        Scene backgroundScene = new Scene();

        // background
        RepeatingSpriteBackground substituteBack =
                new RepeatingSpriteBackground(480, 800, mEngine.mTextureManager,
                        AssetBitmapTextureAtlasSource.create(
                                this.getAssets(),
                                "gfx/quick_back.webp"), mEngine.mVertexBufferObjectManager);


        this.scene = backgroundScene;
        scene.mBackground = substituteBack;
        scene.mOnSceneTouchListener = this;


        // Four 2 px strips along the edges of the 480x800 camera become static bodies, keeping the
        // dynamic balloons inside the screen.
        Rectangle rectTop = new Rectangle(0, 798, 480, 2,
                mEngine.mVertexBufferObjectManager);
        Rectangle rectBottom = new Rectangle(0, 0, 480, 2,
                mEngine.mVertexBufferObjectManager);
        Rectangle rectLeft = new Rectangle(0, 0, 2, 800,
                mEngine.mVertexBufferObjectManager);
        Rectangle rectRight = new Rectangle(478, 0, 2, 800,
                mEngine.mVertexBufferObjectManager);

        // Density 0 with elasticity 0.5 and friction 0.5; static bodies do not move, so the
        // density has no effect.
        final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);

        PhysicsFactory.createBoxBody(physicsWorld, rectTop, BodyDef.BodyType.StaticBody, wallFixtureDef);
        PhysicsFactory.createBoxBody(physicsWorld, rectBottom, BodyDef.BodyType.StaticBody, wallFixtureDef);
        PhysicsFactory.createBoxBody(physicsWorld, rectLeft, BodyDef.BodyType.StaticBody, wallFixtureDef);
        PhysicsFactory.createBoxBody(physicsWorld, rectRight, BodyDef.BodyType.StaticBody, wallFixtureDef);

        backgroundScene.attachChild(rectTop);
        backgroundScene.attachChild(rectBottom);
        backgroundScene.attachChild(rectLeft);
        backgroundScene.attachChild(rectRight);

        // Registering the world steps the simulation on each scene update; clearUpdateHandlers
        // later stops it along with the timer.
        backgroundScene.registerUpdateHandler(physicsWorld);

        // Touch areas without their own handling of a touch fall through to this activity's
        // onAreaTouched.
        backgroundScene.mOnAreaTouchListener = this;

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        int CAMERA_WIDTH = 480;

        if(level<5) {
            final BitmapTextureAtlas faceTexture = new BitmapTextureAtlas(
                    mEngine.mTextureManager, 96, 96,
                    TextureOptions.UNKNOWN);
            // The atlas matches the 96 or 64 px balloon asset, and the single 1x1 tile spans it.
            this.faceRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                    faceTexture, this, "balloon96.webp", 0, 0, 1, 1);
            faceTexture.load();
        }

        else
        {

            final BitmapTextureAtlas faceTexture = new BitmapTextureAtlas(
                    mEngine.mTextureManager, 64, 64, TextureOptions.UNKNOWN);
            this.faceRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                    faceTexture, this, "balloon64.webp", 0, 0, 1, 1);
            faceTexture.load();

        }


        // numbers collects values already dealt so each balloon gets a distinct one.
        final Random rand = new Random();
        ArrayList<Integer> numbers = new ArrayList<Integer>();


        // Below level 8 balloons are laid out 6 per row with up to level * 2 + 1 rows; level 1
        // with 10 balloons fills 6 then 4. From level 8 on rows hold 13, so 45 balloons at level 8
        // take rows of 13, 13, 13 and 6.
        if(level<8) {

            int index = 1;
            for (int rows = 0; rows <= level * 2; rows++) {
                // index counts balloons placed so far across both loops; once it passes faceCount
                // the outer loop stops too.
                if(index>faceCount)
                    break;
                for (int col = 0; col < 6; col++, index++) {

                    // Begin Numbered Balloons
                    if (index > faceCount)
                        break;
                    int number;
                    do {
                        // nextInt(faceCount + 1) yields 0..faceCount; rejecting 0 and repeats
                        // means exactly faceCount draws produce a permutation of 1..faceCount, but
                        // retries grow as fewer values remain.
                        number = rand.nextInt(faceCount + 1);
                    } while (numbers.contains(number) || number == 0);

                    numbers.add(number);

                    int height = rows * 70;
                    float width = col * 60.0f;

                    // The row offset is passed as pX and the column offset as pY, so rows step 70
                    // px along x and columns 60 px along y.
                    addFace(height, width, number);
                }
            }
        }
        else
        {
            int index = 1;
            for (int rows = 0; rows <= level; rows++) {
                if(index>faceCount)
                    break;
                for (int col = 0; col < 13; col++, index++) {

                    // Begin Numbered Balloons
                    if (index > faceCount)
                        break;
                    int number;
                    do {
                        number = rand.nextInt(faceCount + 1);
                    } while (numbers.contains(number) || number == 0);

                    numbers.add(number);

                    int height = rows * 70;
                    float width = col * 60.0f;

                    // Same placement as the lower-level branch, only with 13 columns per row.
                    addFace(height, width, number);
                }
            }

        }




        // Load Header

        final BitmapTextureAtlas headerTexture = new BitmapTextureAtlas(
                mEngine.mTextureManager, 480, 50,
                TextureOptions.UNKNOWN);

        // header


        java.lang.String mMenuBackgroundTextureName;
        mMenuBackgroundTextureName = "quickbackheader.png";

        this.headerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                headerTexture, this, mMenuBackgroundTextureName, 0, 0, 1, 1);
        headerTexture.load();

        // Header Background

        Sprite headerBackground = new Sprite(0, 0,
                headerRegion, mEngine.mVertexBufferObjectManager);

        // Attached after the balloons, so it draws over any balloon passing under the header.
        this.scene.attachChild(headerBackground);


        //Load Back Button
        final BitmapTextureAtlas backTexture = new BitmapTextureAtlas(
                mEngine.mTextureManager, 32, 32,
                TextureOptions.UNKNOWN);
        TiledTextureRegion backRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                backTexture, this, "back.png", 0, 0, 1, 1);
        backTexture.load();

        // Placed 10 px from the left and centred vertically within the header region's height.
        Sprite backButton = new Sprite(
                10,
                (headerRegion.getHeight() - backRegion.getHeight()) / 2,
                backRegion, mEngine.mVertexBufferObjectManager) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Clearing the update handlers halts physics and the countdown before finishing,
                // so the timer cannot reach showResultScreen after leaving.
                scene.clearUpdateHandlers();
                finish();
                return true;
            }
        };
        // The back button handles its own touch and returns true to mark it handled.
        scene.mTouchAreas.add(backButton);
        scene.attachChild(backButton);




        // Add Level Text
        this.levelText = new Text(
                0, 0, labelFont, "Lv. 15",
                13, mEngine.mVertexBufferObjectManager);
        // Positioned while still holding the placeholder "Lv. 15", so the right-aligned spot is
        // sized for that text; a shorter "Lv. 3" then leaves a gap on the right.
        this.levelText.setPosition(
                CAMERA_WIDTH - this.levelText.mWidth,
                (headerRegion.getHeight() - this.levelText.mHeight) / 2);
        this.levelText.setText("Lv. " + level);

        scene.attachChild(levelText);

        // Time text

        this.timeText = new Text(
                0, 0, labelFont, getString(R.string.time),
                getString(R.string.time).length() + 18, mEngine.mVertexBufferObjectManager);
        this.timeText.setPosition(
                (CAMERA_WIDTH - this.timeText.mWidth) / 2,
                (headerRegion.getHeight() - this.timeText.mHeight) / 2);

        scene.attachChild(timeText);



        // Fires every 0.05 s and repeats, refreshing the remaining time and checking for timeout.
        this.scene.registerUpdateHandler(
                new TimerHandler(0.05f, true,
                        new TimeUpdateListener()));

        return this.scene;
    }


    @Override
    public EngineOptions onCreateEngineOptions() {

        // The resources and scene made next take sizes and layout from the static level, so it must
        // be set here first.
        level = getIntent().getIntExtra("levels", 0);

        // Passed through unchanged to WinnerScreen in showResultScreen.
        position = getIntent().getIntExtra("position",0);
        fromDaily=getIntent().getBooleanExtra("FromDaily",false);

        // A missing "levels" extra gives 0 here, which becomes level 1.
        level++;

        new AlertDialog.Builder(this);

        // Each level up to 8 adds 5 balloons, and higher levels keep adding 5 while the time limit
        // grows by 10 to 20 seconds per step.
        if (level == 1) {
            faceCount = 10;
            timeLimit = 30;
        } else if (level == 2) {
            faceCount = 15;
            timeLimit = 40;
        } else if (level == 3) {
            faceCount = 20;
            timeLimit = 50;
        } else if (level == 4) {
            faceCount = 25;
            timeLimit = 90;
        } else if (level == 5) {
            faceCount = 30;
            timeLimit = 110;
        } else if (level == 6) {
            faceCount = 35;
            timeLimit = 130;
        } else if (level == 7) {
            faceCount = 40;
            timeLimit = 150;
        } else if (level == 8) {
            faceCount = 45;
            timeLimit = 170;
        } else if (level == 9) {
            timeLimit = 180;
            faceCount = 50;
        } else if (level == 10) {
            timeLimit = 190;
            faceCount = 55;
        } else if (level == 11) {
            timeLimit = 200;
            faceCount = 60;
        } else if (level == 12) {
            timeLimit = 220;
            faceCount = 65;
        } else if (level == 13) {
            timeLimit = 230;
            faceCount = 70;
        } else if (level == 14) {
            timeLimit = 240;
            faceCount = 75;
        } else if (level == 15) {
            timeLimit = 250;
            faceCount = 80;
        }

        // Tapping must begin with the highest number, which equals the balloon count.
        remainingFaces = faceCount;
        final EngineOptions engineOptions = new EngineOptions(
                true,
                ScreenOrientation.PORTRAIT_SENSOR,
                new FillResolutionPolicy(),
                new Camera(
                        0, 0, 480, 800));

        final AudioOptions audioOptions = engineOptions.mAudioOptions;
        audioOptions.mSoundOptions.mNeedsSound = true;
        audioOptions.mMusicOptions.mNeedsMusic = true;




        return engineOptions;
    }

    @Override
    public synchronized void onResume() {
        // An exception thrown by the superclass resume is printed and swallowed rather than
        // crashing the activity.
        try {
            super.onResume();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void showResultScreen(boolean isLost) {
        Intent intent = new Intent(QuickSearchGameActivity.this, WinnerScreen.class);
        // Subtracting one returns the value originally received in the "levels" extra, undoing the
        // increment in onCreateEngineOptions.
        intent.putExtra("levels", level - 1);
        intent.putExtra("isGameLost", isLost);
        intent.putExtra("isNoScore", true);
        intent.putExtra("position",position);
        intent.putExtra("FromDaily",fromDaily);
        intent.putExtra("score", score);
        startActivity(intent);
        // The engine is stopped before finishing so no further updates or timer ticks run while
        // WinnerScreen opens.
        mEngine.stop();
        finish();
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

        // Returning false leaves scene touches unhandled; balloon taps arrive through
        // onAreaTouched instead.
        return false;
    }

    /**
     * Counts back presses; it is never reset, so after the first press any later press exits.
     */
    public int backPressCount=0;

    @Override
    public void onBackPressed() {

        if(backPressCount<1)
        {
            backPressCount++;
            Toast.makeText(this,"Please press again to Exit.!!",Toast.LENGTH_LONG).show();
        }
        else
        {
            // Clearing the scene's update handlers is queued onto the engine's update thread as a
            // runnable instead of being done directly on the UI thread.
            StopSceneRunnable stopSceneRunnable = new QuickSearchGameActivity.StopSceneRunnable();
            // The runnable is added while holding the lock of mEngine.mUpdateThreadRunnableHandler.
            synchronized (mEngine.mUpdateThreadRunnableHandler) {
                mEngine.mUpdateThreadRunnableHandler.mRunnables
                        .add(stopSceneRunnable);
            }
            finish();
        }

    }



    /**
     * Builds one numbered balloon at (pX, pY): a sprite with a dynamic box body tied to it, a
     * child Text showing the number, and a registered touch area. faceRegion, numberFont,
     * physicsWorld and scene must already exist, so it is only called from onCreateScene after
     * they are set up.
     */
    public final void addFace(final float pX, final float pY, int number) {
        // BodyFixtureDef for Face
        final FixtureDef faceFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);

        // Create Face Sprite
        final TiledSprite face = new TiledSprite(
                -64, -64, faceRegion, mEngine.mVertexBufferObjectManager,
                DrawType.STATIC);


        // Set Start Poisition
        System.out.println("Face px --->"+pX+"  "+pY);
        // The sprite was built at (-64, -64); these coordinates place it before its body is
        // created from the sprite.
        face.x = pX;
        face.y = pY;



        face.f = true;
        face.j = true;

        // Levels below 5 keep scale 1; 5 to 8 grow to 1.2, 9 to 12 to 1.1, and above 12 shrink to
        // 0.9.
        if(level>=5 && level<=8)
            face.setScale(1.2f);
        else if(level>=9 && level<=12)
            face.setScale(1.1f);
        else if(level>12)
            face.setScale(0.9f);

        // Create Number Text
        Text number_ = new Text(
                0, 0, numberFont, "",
                8, mEngine.mVertexBufferObjectManager);
        // Computed before setText, from the empty text's size, and shifted left by 11 px; on a 96
        // px balloon with zero text width x is (96 - 0 - 22) / 2 = 37.
        number_.setPosition(
                ((face.mWidth - number_.mWidth) - 22) / 2,
                (face.mHeight - number_.mHeight) / 2);

        // Attach Number Text to Face Sprite
        face.attachChild(number_);

        // Number 9 is shown as "09"; onAreaTouched still reads it back as 9 because
        // Integer.parseInt accepts the leading zero.
        if (number == 9) {
            number_.setText("0"+String.valueOf(number));
        } else {
            number_.setText(String.valueOf(number));
        }
        // Check for collisions across Walls
        final Body faceBody = PhysicsFactory.createBoxBody(physicsWorld, face,
                BodyDef.BodyType.DynamicBody, faceFixtureDef);

        // The connector copies the body's position and rotation onto the sprite each physics step.
        physicsWorld.mPhysicsConnectorManager.add(
                new PhysicsConnector(face, faceBody,
                        true, true));

        // The body is stored on the sprite so onAreaTouched can find it from the touched area
        // alone.
        face.mUserData = faceBody;
        scene.mTouchAreas.add(face);
        // Attach the object to the Scene
        scene.attachChild(face);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        // Only the first contact counts; moves and releases return false, so one press gives
        // exactly one accept or penalty.
        if (pSceneTouchEvent.isActionDown()) {

            final Entity touchedFace = (Sprite) pTouchArea;
            final Body faceBody = (Body) touchedFace.mUserData;
            // Every press, right or wrong, throws the balloon with the same fixed velocity; the
            // pooled Vector2 goes back to the pool straight after use.
            final Vector2 velocity = Vector2Pool.obtain(-1850 * impulseX, 1550 * impulseY);
            faceBody.setLinearVelocity(velocity);
            Vector2Pool.POOL.recyclePoolItem(velocity);
            ArrayList children = touchedFace.mChildren;
            // The number shown on the face is its first child text
            int tmp = Integer.parseInt(((Text) (children == null ? null : children.get(0))).mText.toString());
            // With 10 balloons the first accepted tap is 10, after which remainingFaces is 9;
            // tapping 7 at that point counts as a wrong hit.
            if (tmp == remainingFaces) {

                // Removing the touch area too stops a detached balloon from receiving further
                // taps.
                scene.detachChild(touchedFace);
                scene.mTouchAreas.remove(touchedFace);

                remainingFaces--;

                if (remainingFaces == 0)
                {
                    // Adds 25 once per level, 25 * level in total.
                    for(int i=0;i<level;i++)
                        score+=25;
                    // Stopping the timer first prevents a timeout tick from also calling
                    // showResultScreen.
                    scene.clearUpdateHandlers();
                    showResultScreen(false);
                }
            }
            else
            {
                // Only on level 1 is a hint dialog shown; every level vibrates and adds the
                // penalty.
                if(level == 1)
                {
                    try
                    {
                        // The Dialog must be built on the UI thread, so its creation is posted
                        // there.
                        runOnUiThread(new WrongHitDialogRunnable());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (v != null) {
                    v.vibrate(500);
                }
                penaltyTime += 5;

            }
            return true;
        }
        return false;
    }


    public class TimeUpdateListener implements ITimerCallback {

        @Override
        public void onTimePassed(TimerHandler pTimerHandler) {

            // Uses the engine's total elapsed seconds, counted from when the engine started.
            elapsedTime = mEngine.mSecondsElapsedTotal;
            elapsedTime = elapsedTime + penaltyTime;

            // Truncates toward zero by cutting the float's string at the decimal point: 12.7 s of
            // engine time plus 5 s penalty gives "17.7", then 17, shown on level 1 as 30 - 17 =
            // 13.
            String s = String.valueOf(elapsedTime);
            s = s.substring(0, s.indexOf('.'));
            int x = Integer.parseInt(s);

            timeText.setText(getString(R.string.time) + " " + (timeLimit - x) );
            // At zero or below the round is lost; clearing handlers stops further ticks from
            // calling showResultScreen again.
            if (((timeLimit - x) <= 0)) {
                scene.clearUpdateHandlers();
                showResultScreen(true);

            }

        }
    }

    /**
     * Shows a crash message and exits the process on an uncaught exception.
     */
    public class CrashHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            // A Toast needs a thread with a Looper, so it is shown from a fresh thread that
            // prepares one.
            new CrashToastThread().start();
            try {
                // Sleeping two seconds gives the toast time to appear before the process exits
                // with status 2.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            System.exit(2);
        }

        public class CrashToastThread extends Thread {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(getApplicationContext(), getText(R.string.crash_message),
                        Toast.LENGTH_LONG).show();
                // loop() does not return, so this thread keeps running until the process exits.
                Looper.loop();
            }
        }
    }

    public class StopSceneRunnable implements Runnable {

        @Override
        public void run() {

            // Runs on the update thread, halting physics and the countdown timer.
            scene.clearUpdateHandlers();

        }
    }



    public class WrongHitDialogRunnable implements Runnable {

        @Override
        public void run() {
            // Dismissing any dialog still on screen keeps at most one hint dialog open when wrong
            // taps come quickly.
            if (wrongHitDialog != null && wrongHitDialog.isShowing()) {
                wrongHitDialog.dismiss();
                wrongHitDialog = null;
            }

            wrongHitDialog = new Dialog(QuickSearchGameActivity.this,R.style.Transparent);

            wrongHitDialog.setContentView(R.layout.alertdialog);
            // Not cancelable, so the back key does not close it; the gotit button's listener is
            // its way out.
            wrongHitDialog.setCancelable(false);
            TextView textView = (TextView) wrongHitDialog
                    .findViewById(R.id.message);
            Button gotitButton = (Button) wrongHitDialog
                    .findViewById(R.id.gotit);

            gotitButton.setText(getResources().getString(R.string.got_it));
            // The message ends with remainingFaces, the number the player must tap next.
            textView.setText(getResources().getString(R.string.wrong_hit_go_reverse)+ " "+remainingFaces);
            gotitButton.setOnClickListener(new QuickSearchDismissClickListener(QuickSearchGameActivity.this));

            // Showing is skipped once the activity is finishing, as the window would be going
            // away.
            if(!isFinishing())
                wrongHitDialog.show();

        }

    }

}
