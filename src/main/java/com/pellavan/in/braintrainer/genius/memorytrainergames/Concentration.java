/*
 * Runs a memory round on AndEngine. One black sheep and levels+2 white sheep bounce inside a
 * 480x800 portrait camera, below a header bar. After five seconds the black sheep is repainted
 * white, all motion stops at ten seconds, and the player must then tap the piece that started
 * black. onCreateResources loads the fonts and level-sized sheep textures, and onCreateScene
 * builds the pieces, header and texts, then starts a repeating timer and StartSequence, whose
 * delayed tasks move the round through its phases. Touches are judged only after the static
 * started flag is set, and both outcomes open WinnerScreen, stop the engine and finish the
 * activity.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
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
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class Concentration extends SimpleBaseGameActivity {

    /**
     * Static because Piece.onManagedUpdate reads its height as the top wall of the play area.
     */
    public static TiledTextureRegion headerRegion;

    /**
     * Holds only the white pieces; the black one is kept in correctPiece, so loops over this list
     * must also handle correctPiece on its own.
     */
    public ArrayList<Piece> pieces = new ArrayList<Piece>();

    public static Font textFont;
    public static Font titleFont;

    public static Scene scene;

    /**
     * Reset to false in onCreateScene and set true by ShowTitle; until then Piece touches are
     * ignored and the header shows the running clock.
     */
    public static boolean started;

    /**
     * Static so the static Piece class can compare itself against it on touch; ShowPieces later
     * swaps its texture to the white region.
     */
    public static Piece correctPiece;

    public TiledTextureRegion whiteSheepRegion;
    public TiledTextureRegion blackSheepRegion;

    public Text timeText;
    public Text titleText;
    public Text levelText;

    public boolean needsReload;

    /**
     * These are static because the static Piece class reads them when it builds the result Intent;
     * onCreateScene() must set them before any piece is touched.
     */
    public static int position;
    public static boolean fromDaily;
    @SuppressLint("StaticFieldLeak")
    public static Activity activity;
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    public static int levels;
    @SuppressLint("StaticFieldLeak")
    public static Concentration instance;
    /**
     * Never reset, so after the first toast any later back press exits.
     */
    public int backPressCount = 0;
    public final Handler handler = new Handler();

    @Override
    public EngineOptions onCreateEngineOptions() {

        // The 480x800 camera matches the hard-coded sizes used for layout and wall bouncing below.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_SENSOR,
                new FillResolutionPolicy(), new Camera(0, 0, 480, 800));
        engineOptions.mAudioOptions.mSoundOptions.mNeedsSound = true;
        engineOptions.mAudioOptions.mMusicOptions.mNeedsMusic = true;
        return engineOptions;
    }

    @Override
    public Engine onCreateEngine(final EngineOptions pEngineOptions) {
        Engine engine = new Engine(pEngineOptions);
        // needsReload is set by pauseGame() and consumed once here, so only the next engine built
        // after pauseGame() gets the extra call.
        if (this.needsReload) {
            engine.reloadResources();
            // Turns true into false.
            this.needsReload = !this.needsReload;
        }
        return engine;
    }

    @Override
    public synchronized void pauseGame() {
        if (this.mEngine != null) {
            // needsReload is set only when an engine exists.
            super.pauseGame();
            this.needsReload = true;
        }
    }

    @Override
    public void onBackPressed(){
        if (backPressCount < 1) {
            backPressCount++;
            Toast.makeText(this, "Please press again to Exit.!!", Toast.LENGTH_LONG).show();
        }
        else {
            finish();
        }
    }

    @Override
    public synchronized void onResume() {
        // Exceptions from the superclass resume are printed and swallowed, so the activity keeps
        // running.
        try {
            super.onResume();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The start sequence acts on the static pieces, so none of it may reach a later round.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onCreateResources() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        FontFactory.setAssetBasePath("font/");
        // Read here as well as in onCreateScene because texture size depends on the level before
        // the scene is built.
        Concentration.levels = getIntent().getIntExtra("levels", 0);

        textFont = FontFactory.createFromAsset(this.mEngine.mFontManager, new BitmapTextureAtlas(this.mEngine.mTextureManager, 256, 512, TextureOptions.UNKNOWN),
                getAssets(), "roboto_black.ttf", 24, true, getResources().getColor(R.color.white));
        textFont.load();
        titleFont = FontFactory.createFromAsset(this.mEngine.mFontManager, new BitmapTextureAtlas(this.mEngine.mTextureManager, 256, 512, TextureOptions.UNKNOWN),
                getAssets(), "roboto_black.ttf", 30, true, Color.parseColor("#1A4A61"));
        titleFont.load();

        // Levels 0 to 6 use 96-pixel sheep and level 7 and up use 64-pixel sheep; at level 7 there
        // are already nine white pieces plus the black one.
        if(Concentration.levels < 7) {
            BitmapTextureAtlas whiteTexture = new BitmapTextureAtlas(this.mEngine.mTextureManager, 96, 96, TextureOptions.UNKNOWN);
            this.whiteSheepRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(whiteTexture, this, "96_white_sheep_cartoon_circle.webp", 0, 0, 1, 1);
            whiteTexture.load();


            BitmapTextureAtlas blackTexture = new BitmapTextureAtlas(this.mEngine.mTextureManager, 96, 96, TextureOptions.UNKNOWN);
            this.blackSheepRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(blackTexture, this, "96_black_sheep_cartoon_circle.webp", 0, 0, 1, 1);
            blackTexture.load();
        }
        else {
            BitmapTextureAtlas whiteTexture = new BitmapTextureAtlas(this.mEngine.mTextureManager, 64, 64, TextureOptions.UNKNOWN);
            this.whiteSheepRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(whiteTexture, this, "64_white_sheep_cartoon_circle.webp", 0, 0, 1, 1);
            whiteTexture.load();


            BitmapTextureAtlas blackTexture = new BitmapTextureAtlas(this.mEngine.mTextureManager, 64, 64, TextureOptions.UNKNOWN);
            this.blackSheepRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(blackTexture, this, "64_black_sheep_cartoon_circle.webp", 0, 0, 1, 1);
            blackTexture.load();
        }
    }

    @Override
    public Scene onCreateScene() {

        context = getApplicationContext();
        Concentration.levels =  getIntent().getIntExtra("levels", 0);
        Concentration.position =  getIntent().getIntExtra("position", 0);
        Concentration.fromDaily = getIntent().getBooleanExtra("FromDaily", false);

        Concentration.context = this;
        Concentration.activity = this;
        Concentration.instance = this;
        started = false;

        // All pieces start at this one point; with a 96-pixel sprite that is (480-96)/2 = 192 and
        // (800-96)/2 = 352.
        final float centerX = (480 - this.whiteSheepRegion.getWidth()) / 2;//CAMERA_WIDTH
        final float centerY = (800 - this.whiteSheepRegion.getHeight()) / 2;//CAMERA_HEIGHT
        this.mEngine.mUpdateHandlers.add(new FPSLogger());

        scene = new Scene();

        RepeatingSpriteBackground back = new RepeatingSpriteBackground(480, 800, this.mEngine.mTextureManager, AssetBitmapTextureAtlasSource.create(this.getAssets(),
                "gfx/quicksearchscreen.webp"), this.mEngine.mVertexBufferObjectManager);

        scene.mBackground = back;

        // One random offset from 0 to 99 is shared by every piece, so the spacing between their
        // speeds does not change from round to round.
        int offset = new Random().nextInt(100);
        for(int i = 1; i < levels + 3; i++) {
            // Speed is 110*i + offset; for level 0 and offset 50 the two white pieces get 160 and
            // 270.
            Piece piece = new Piece(centerX, centerY, whiteSheepRegion, this.mEngine.mVertexBufferObjectManager, 100 * (i) + (i * 10) + offset);
            scene.mTouchAreas.add(piece);
            scene.attachChild(piece);
            pieces.add(piece);
        }
        // Black speed is 170 + offset + 15*(levels+1); for level 0 and offset 50 that is 235,
        // between the two white speeds, so it cannot be picked out as the fastest or slowest.
        correctPiece = new Piece(centerX, centerY, blackSheepRegion, this.mEngine.mVertexBufferObjectManager, 170 + offset + ((levels+1) * 15));

        BitmapTextureAtlas headerBoxTexture = new BitmapTextureAtlas(this.mEngine.mTextureManager, 480, 50, TextureOptions.UNKNOWN);
        headerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(headerBoxTexture, this, "headerblue.png", 0, 0, 1, 1);
        headerBoxTexture.load();

        Sprite headerBox = new Sprite(0,0, headerRegion, this.mEngine.mVertexBufferObjectManager);
        scene.attachChild(headerBox);

        BitmapTextureAtlas backButtonTexture = new BitmapTextureAtlas(this.mEngine.mTextureManager, 32, 32, TextureOptions.UNKNOWN);
        TiledTextureRegion backButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(backButtonTexture, this, "back.png", 0, 0, 1, 1);
        backButtonTexture.load();

        // The y value centres the button vertically inside the header bar.
        Sprite backButton = new Sprite(10, (headerRegion.getHeight() - backButtonRegion.getHeight()) / 2
                ,backButtonRegion , this.mEngine.mVertexBufferObjectManager){
            @Override
            public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                    // Same shutdown as a judged touch, but no WinnerScreen is started.
                    BaseGameActivity gameActivity = Concentration.instance;
                    if(gameActivity != null){
                        if(gameActivity.mEngine != null) {
                            gameActivity.mEngine.stop();
                        }
                    }
                    Concentration.scene.clearUpdateHandlers();
                    Concentration.activity.finish();
                    // Concentration.activity was set to this same activity in onCreateScene.
                    finish();
                    return true;
            }
        };
        scene.mTouchAreas.add(backButton);
        scene.attachChild(backButton);

        timeText = new Text(0, 0, textFont, getString(R.string.time),
                getString(R.string.message).length() + 26,this.mEngine.mVertexBufferObjectManager);

        timeText.setPosition((480 - timeText.mWidth) / 2, (headerRegion.getHeight() - timeText.mHeight) / 2);
        scene.attachChild(timeText);

        // Positioned from the width of the placeholder "Lv. 15" before the real text is set, so
        // its right-edge alignment follows the placeholder's width.
        levelText = new Text(0, 0, textFont, "Lv. 15", 13,this.mEngine.mVertexBufferObjectManager);

        levelText.setPosition(480- levelText.mWidth, (headerRegion.getHeight() - levelText.mHeight) / 2);
        levelText.setText("Lv. " + (levels + 1));
        scene.attachChild(levelText);

        titleText = new Text(0, 0, titleFont, getString(R.string.message),
                getString(R.string.message).length() + 26,this.mEngine.mVertexBufferObjectManager);

        // Positioned now but attached to the scene only in ShowTitle.
        titleText.setPosition((480 - titleText.mWidth) / 2, 60);

        // Attached after the header and texts, so it is drawn over them.
        scene.mTouchAreas.add(correctPiece);
        scene.attachChild(correctPiece);

        // Fires every 0.05 seconds, which is two ticks per tenth of a second.
        scene.registerUpdateHandler(new TimerHandler(0.05f, true, new TimeUpdateHandler()));


        runOnUiThread(new StartSequence());
        return scene;
    }

    public class TimeUpdateHandler implements ITimerCallback {
        @Override
        public void onTimePassed(final TimerHandler pTimerHandler) {
            // Elapsed engine time in whole tenths of a second, truncated; 1.27 s gives 12.
            final int time = (int)(mEngine.mSecondsElapsedTotal * 10);

            // Raising speed does not change the current velocity; the new value takes effect only
            // when onManagedUpdate next reflects the piece off a wall.
            if(time == 10){
                correctPiece.speed += 30;
            }
            if(time == 13){
                correctPiece.speed += 50;
            }
            if(time == 16){
                correctPiece.speed += 50;
            }


            // Before the round starts the header shows the time label plus tenths, recentred each
            // tick because the text width changes.
            if(!started)
            {
                timeText.setText(getString(R.string.time) + time);
                timeText.setPosition((480 - timeText.mWidth) / 2, (headerRegion.getHeight() - timeText.mHeight) / 2);
            }

        }

    }

    /**
     * The same speed goes into both axes, so each piece moves diagonally and keeps that magnitude
     * after each bounce.
     */
    public static class Piece extends AnimatedSprite {
        public final PhysicsHandler physics = new PhysicsHandler(this);

        public float speed;
        /**
         * Base award; the touch handler adds 25 per level step.
         */
        public int score = 25;

        public Piece(float pX, float pY, TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,
              float speed) {
            super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
            this.speed = speed;
            // Registering the handler makes each frame move the sprite by its velocity.
            registerUpdateHandler(physics);
            physics.mVelocityX = speed;
            physics.mVelocityY = speed;
        }

        @Override
        public void onManagedUpdate(float pSecondsElapsed) {
            // Camera bounds (480x800): mVelocityX flips on the side walls and mVelocityY on the top
            // and bottom.
            if(this.x < 0) { // check horizontal
                physics.mVelocityX = speed;
            }

            else if(this.x + this.mWidth > 480) {
                physics.mVelocityX = -speed;
            }

            // The top wall is the bottom of the header bar, so pieces stay below the header.
            if(this.y - headerRegion.getHeight() < 0) { // check vertical
                physics.mVelocityY = speed;
            }
            else if(this.y + this.mHeight > 800) { // check vertical
                physics.mVelocityY = -speed;
            }

            super.onManagedUpdate(pSecondsElapsed);
        }

        @Override
        public boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
            // Only down events count; before started the method returns false, so the touch is not
            // consumed.
            if (event.isActionDown()) {
                if(Concentration.started) {
                    if (this.equals(correctPiece)) { //Wining
                        System.out.println("CORRECT.......");
                        // Runs levels+1 times, giving a final score of 25*(levels+2); at level 2
                        // that is 100.
                        for (int i = 0; (i < levels + 1); i++)
                            score += 25;
                        Intent featureIntent = new Intent(context, WinnerScreen.class);
                        featureIntent.putExtra("levels", levels);
                        featureIntent.putExtra("isGameLost", false);
                        // Both outcomes send isNoScore as true.
                        featureIntent.putExtra("isNoScore", true);
                        featureIntent.putExtra("position", position);
                        featureIntent.putExtra("score", score);
                        featureIntent.putExtra("FromDaily", fromDaily);
                        activity.startActivity(featureIntent);
                    }
                    else { //Losing
                        System.out.println("Wrong.......");
                        Intent featureIntent = new Intent(context, WinnerScreen.class);
                        featureIntent.putExtra("levels", levels);
                        featureIntent.putExtra("isGameLost", true);
                        featureIntent.putExtra("isNoScore", true);
                        featureIntent.putExtra("position", position);
                        featureIntent.putExtra("FromDaily", fromDaily);
                        activity.startActivity(featureIntent);
                    }

                    // After either outcome the engine is stopped, the scene's update handlers
                    // (including the clock timer) are removed and the activity finishes.
                    BaseGameActivity gameActivity = Concentration.instance;
                    if(gameActivity != null){
                        if(gameActivity.mEngine != null) {
                            gameActivity.mEngine.stop();
                        }
                    }
                    Concentration.scene.clearUpdateHandlers();
                    Concentration.activity.finish();
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Posts the round's three timed phases on the activity's handler, which onDestroy clears.
     */
    public class StartSequence implements Runnable{
        @Override
        public void run() {

            // The activity's Handler posts to the main thread and is cleared when it is destroyed.
            Handler h = handler;

            // Runs at 5000 ms to disguise, 10000 ms to stop motion and 10100 ms to start play, so
            // motion is halted before touches are accepted.
            h.postDelayed(new ShowPieces(), 5000);
            h.postDelayed(new ResetVelocities(), 100 * 100);
            h.postDelayed(new ShowTitle(), 101 * 100);

        }

        public class ResetVelocities implements Runnable {
            @Override
            public void run() {
                // With zero velocity a piece inside the bounds stays put, because onManagedUpdate
                // restores velocity only when a piece is past a wall.
                correctPiece.physics.mVelocityX = 0;
                correctPiece.physics.mVelocityY = 0;
                for(Piece piece1 : pieces) {
                    piece1.physics.mVelocityX = 0;
                    piece1.physics.mVelocityY = 0;
                }

            }

        }

        public class ShowPieces implements Runnable {
            @Override
            public void run() {
                // Disguise the correct piece as one of the white sheep
                correctPiece.mTextureRegion = whiteSheepRegion;
                // Width comes from the white region and height from the region just assigned,
                // which are the same region; both sheep images share a size at every level.
                float width = whiteSheepRegion.getWidth();
                float height = correctPiece.mTextureRegion.getHeight();
                correctPiece.mWidth = width;
                correctPiece.mHeight = height;
                // The texture coordinates and vertices are refreshed so the sprite draws the new
                // region at the new size.
                correctPiece.onUpdateTextureCoordinates();
                correctPiece.onUpdateTextureCoordinates();
                correctPiece.onUpdateVertices();

            }

        }

        public class ShowTitle implements Runnable {
            @Override
            public void run() {

                // Unlocks touch judging and stops the clock updates in TimeUpdateHandler.
                Concentration.started = true;

                timeText.setText("Concentration");
                timeText.setPosition((480 - timeText.mWidth) / 2, (headerRegion.getHeight() - timeText.mHeight) / 2);
                // Velocities are zeroed again here, repeating ResetVelocities at the moment play
                // starts.
                correctPiece.physics.mVelocityX = 0;
                correctPiece.physics.mVelocityY = 0;
                // The title appears only now, marking the point where a tap is judged.
                scene.attachChild(titleText);
                for(Piece piece1 : pieces) {
                    piece1.physics.mVelocityX = 0;
                    piece1.physics.mVelocityY = 0;
                }

            }

        }

    }

}
