/*
 * Runs a timed mental-arithmetic game on AndEngine with Box2D physics. Each level drops level+5
 * tiles, each labelled with a random sum, difference or product, and the player must tap a tile
 * whose result matches the prompt. onCreateEngineOptions reads the intent and sets the operand
 * limits. onCreateResources loads the fonts. onCreateScene builds the walls, the tiles, the
 * answers map, the answer queue and the header. onAreaTouched checks each tap against
 * expectedAnswer, the head of answerQueue. When remainingFaces reaches zero, openWinnerScreen
 * hands level and score to WinnerScreen.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.widget.Toast;

import app.listeners.MathSkillTickListener;
import app.listeners.StopTimerRunnable;
import app.listeners.WrongAnswerRunnable;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Queue;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.runnable.RunnableHandler;
import org.andengine.engine.handler.timer.TimerHandler;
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
import org.andengine.util.math.MathUtils;

/**
 * Acts as both the scene and area touch listener. onCreateScene sets both on the scene, so tile
 * taps arrive in onAreaTouched.
 */
public class MathSkillActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, IOnAreaTouchListener {

	/**
	 * One-based after onCreateEngineOptions increments the zero-based intent value. It is static,
	 * so it is shared across instances.
	 */
	public static int level = 1;
	public static Font smallFont, mediumFont, largeFont;

	/**
	 * Not read inside this class apart from being copied back into the WinnerScreen intent.
	 */
	public static int position;
	public AlertDialog dialog;
	public TiledTextureRegion faceSprite;
	/**
	 * Counts tiles still on screen. Each correct tap decrements it.
	 */
	public int remainingFaces = 10;
	public Scene scene;
	public PhysicsWorld physicsWorld;
	/**
	 * Scaled in onAreaTouched. With both at 100, a tapped body gets velocity (-285000, 255000).
	 */
	public float launchX = 100, launchY = 100;
	public int maxOperand, maxFactor, spawnSpeed = 120;
	public Text timeText, levelText, findText;
	/**
	 * penalty grows by 5 for each wrong tap. Both are public so the tick listener can reach them.
	 */
	public float timeElapsed = 0, penalty = 0;
	/**
	 * Base score. A win adds 25 per level, so level 3 ends with 25 + 75 = 100.
	 */
	public int score = 25;
	/**
	 * Maps a tile's label text, such as "7X3", to its result, 21. A repeated expression overwrites
	 * an entry with the same value, so a lookup is never wrong.
	 */
	public HashMap<String, Integer> answers = new HashMap();
	/**
	 * Holds the tile results in creation order. It always holds the same multiset of values as the
	 * tiles still standing.
	 */
	public Queue answerQueue = new LinkedList();
	public String expectedAnswer;//First element of the queue
	public Random random = new Random();
	public TiledTextureRegion headerSprite;
	/**
	 * It is never reset, so after the first warning any later back press exits.
	 */
	public int backPressCount = 0;
	public AlertDialog.Builder dialogBuilder;
	public boolean fromDaily=false;

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// On touch we provide the object with some forces

		if (!pSceneTouchEvent.isActionDown()) {
			// Only a press-down counts. Moves and releases are left unconsumed.
			return false;
		}

		Body body;
		Entity face = (Sprite) pTouchArea;
		body = (Body) face.mUserData;
		// Every tap, right or wrong, launches the tile. The pooled vector is recycled straight
		// after setLinearVelocity copies it.
		Vector2 velocity = Vector2Pool.obtain(launchX * -2850f, launchY * 2550f);
		body.setLinearVelocity(velocity);
		Vector2Pool.POOL.recyclePoolItem(velocity);
		ArrayList childs = face.mChildren;
		// The label attached in addFaceBody is each tile's only child, so index 0 is its text.
		Text th = (Text) (childs == null ? null : childs.get(0));

		// Compares by value, not by tile identity. Any tile whose result equals expectedAnswer is
		// accepted. Because the accepted tile's value equals the polled head, remaining tiles and
		// queue still match. For example, with tiles 2+3 and 1+4 both giving 5, either can be
		// tapped first.
		if (answers.get(String.valueOf(th.mText.toString())) != null
				&& String.valueOf(answers.get(th.mText.toString())).equals(expectedAnswer)) {

			// The tile leaves both the draw tree and the touch list, so it can no longer be hit.
			scene.detachChild(face);
			scene.mTouchAreas.remove(face);
			remainingFaces--;

			// On the last correct tap the queue is empty. poll returns null, so expectedAnswer
			// becomes the text "null" just before the winner screen opens.
			expectedAnswer = String.valueOf(answerQueue.poll());
			findText.setText(getString(R.string.find) + " " + expectedAnswer);

			if (remainingFaces == 0) {
				// Equivalent to adding 25 times level.
				for (int i = 0; i < level; i++) {
					score += 25;
				}
				openWinnerScreen(false);
			}

		} else {
			// The WrongAnswerRunnable is posted only on level 1. Vibration and the penalty apply
			// on every level.
			if (level == 1) {
				this.runOnUiThread(new WrongAnswerRunnable(MathSkillActivity.this));
			}
			Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			// Vibrate for 500 milliseconds
			Objects.requireNonNull(v).vibrate(500);
			// Each miss costs 5.
			penalty += 5f;
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		// First press only warns. The second posts a StopTimerRunnable and exits.
		if (backPressCount < 1) {
			backPressCount++;
			Toast.makeText(MathSkillActivity.this, "Please press again to Exit.!!",
					Toast.LENGTH_LONG).show();

		} else {
			StopTimerRunnable stopTimer = new StopTimerRunnable(MathSkillActivity.this);
			final RunnableHandler updateHandler = mEngine.mUpdateThreadRunnableHandler;
			// The update thread runs the queued runnables, so the add is made under the handler's
			// own lock to avoid racing with it.
			synchronized (updateHandler) {
				updateHandler.mRunnables.add(stopTimer);
			}
			finish();
		}

	}

	@Override
	public EngineOptions onCreateEngineOptions() {

		// A missing "levels" extra gives 0, which becomes level 1 after the increment.
		level = getIntent().getIntExtra("levels", 0);
		position = getIntent().getIntExtra("position", 0);
		fromDaily = getIntent().getBooleanExtra("FromDaily", false);
		level++;
		dialogBuilder = new AlertDialog.Builder(this);
		// This must equal the face count made in onCreateScene(). The win check fires at 0.
		this.remainingFaces = level + 5;

		// Only levels 1 to 20 set maxOperand and maxFactor. onCreateScene() passes both to nextInt,
		// which needs a positive bound.
		if (level == 1) {
			maxOperand = 10;
			maxFactor = 5;
			spawnSpeed = 30;
		} else if (level == 2) {
			maxOperand = 12;
			maxFactor = 6;
			spawnSpeed = 40;
		} else if (level == 3) {
			spawnSpeed = 50;
			maxOperand = 15;
			maxFactor = 7;
		} else if (level == 4) {
			spawnSpeed = 60;
			maxOperand = 20;
			maxFactor = 8;
		} else if (level == 5) {
			spawnSpeed = 70;
			maxOperand = 25;
			maxFactor = 9;
		} else if (level == 6) {
			spawnSpeed = 80;
			maxOperand = 30;
			maxFactor = 10;
		} else if (level == 7) {
			spawnSpeed = 90;
			maxOperand = 35;
			maxFactor = 12;
		} else if (level == 8) {
			spawnSpeed = 100;
			maxOperand = 40;
			maxFactor = 15;
		} else if (level == 9) {
			spawnSpeed = 120;
			maxOperand = 50;
			maxFactor = 20;
		} else if (level == 10) {
			spawnSpeed = 130;
			maxOperand = 55;
			maxFactor = 25;
		} else if (level == 11) {
			spawnSpeed = 140;
			maxOperand = 60;
			maxFactor = 30;
		} else if (level == 12) {
			spawnSpeed = 150;
			maxOperand = 65;
			maxFactor = 35;
		} else if (level == 13) {
			spawnSpeed = 160;
			maxOperand = 70;
			maxFactor = 40;
		} else if (level == 14) {
			spawnSpeed = 170;
			maxOperand = 75;
			maxFactor = 45;
		} else if (level == 15) {
			spawnSpeed = 180;
			maxOperand = 80;
			maxFactor = 50;
		} else if (level == 16) {
			spawnSpeed = 190;
			maxOperand = 85;
			maxFactor = 55;
		} else if (level == 17) {
			spawnSpeed = 195;
			maxOperand = 90;
			maxFactor = 60;
		} else if (level == 18) {
			spawnSpeed = 200;
			maxOperand = 95;
			maxFactor = 65;
		} else if (level == 19) {
			spawnSpeed = 205;
			maxOperand = 100;
			maxFactor = 70;
		} else if (level == 20) {
			spawnSpeed = 210;
			maxOperand = 100;
			maxFactor = 70;
		}
		// The camera is a fixed 480 by 800 portrait frame. All hard-coded coordinates in this
		// class assume that size.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_SENSOR, new FillResolutionPolicy(),
				new Camera(0, 0, 480f, 800f));

		engineOptions.mAudioOptions.mSoundOptions.mNeedsSound = true;
		engineOptions.mAudioOptions.mMusicOptions.mNeedsMusic = true;
		return engineOptions;

	}

	@Override
	public void onCreateResources() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		FontFactory.setAssetBasePath("font/");

		// Each font gets its own 256 by 512 atlas.
		final BitmapTextureAtlas smallFontTexture = new BitmapTextureAtlas(mEngine.mTextureManager, 256, 512, TextureOptions.UNKNOWN);
		final BitmapTextureAtlas mediumFontTexture = new BitmapTextureAtlas(mEngine.mTextureManager, 256, 512, TextureOptions.UNKNOWN);
		final BitmapTextureAtlas largeFontTexture = new BitmapTextureAtlas(mEngine.mTextureManager, 256, 512, TextureOptions.UNKNOWN);

		// Small is 22 px and large is 30 px, both dark blue. Medium is 24 px white. All three must
		// be loaded before the Text objects in onCreateScene use them.
		smallFont = FontFactory.createFromAsset(mEngine.mFontManager, smallFontTexture, getAssets(), "roboto_black.ttf", 22, true, Color.parseColor("#1A4A61"));
		largeFont = FontFactory.createFromAsset(mEngine.mFontManager, largeFontTexture, getAssets(), "roboto_black.ttf", 30, true, Color.parseColor("#1A4A61"));
		mediumFont = FontFactory.createFromAsset(mEngine.mFontManager, mediumFontTexture, getAssets(), "roboto_black.ttf", 24, true, Color.WHITE);
		mediumFont.load();
		smallFont.load();
		largeFont.load();

	}

	@Override
	public Scene onCreateScene() {
		// Positive y gravity pulls tiles toward the bottom of the screen in this y-down coordinate
		// system.
		physicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);

		this.scene = new Scene();
		RepeatingSpriteBackground CharacterBG = new RepeatingSpriteBackground(
				480f, 800f,
				mEngine.mTextureManager,
				AssetBitmapTextureAtlasSource.create(getAssets(), "gfx/quicksearchscreen.webp"
				), mEngine.mVertexBufferObjectManager
		);
		scene.mOnSceneTouchListener = this;
		scene.mBackground = CharacterBG;
		// Four 2 px static boxes line the screen edges and keep tiles inside the 480 by 800 frame.
		final Rectangle ground = new Rectangle(0, 798, 480, 2, mEngine.mVertexBufferObjectManager);
		final Rectangle roof = new Rectangle(0, 0, 480, 2, mEngine.mVertexBufferObjectManager);
		final Rectangle left = new Rectangle(0, 0, 2, 800, mEngine.mVertexBufferObjectManager);
		final Rectangle right = new Rectangle(478, 0, 2, 800, mEngine.mVertexBufferObjectManager);

		// Zero density suits static walls. Elasticity and friction are 0.5.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
		PhysicsFactory.createBoxBody(this.physicsWorld, ground, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.physicsWorld, roof, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.physicsWorld, left, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.physicsWorld, right, BodyDef.BodyType.StaticBody, wallFixtureDef);
		scene.attachChild(ground);
		scene.attachChild(roof);
		scene.attachChild(left);
		scene.attachChild(right);
		// Registering the world makes the scene step the physics every frame.
		scene.registerUpdateHandler(this.physicsWorld);
		scene.mOnAreaTouchListener = this;
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Below level 12 tiles are 96 px. From level 12 on there are at least 17 tiles, and they
		// use the 64 px image.
		if (level < 12) {
			final BitmapTextureAtlas tempFaceTexture = new BitmapTextureAtlas(mEngine.mTextureManager, 96, 96, TextureOptions.UNKNOWN);
			faceSprite = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tempFaceTexture, this, "quicksearch96.webp", 0, 0, 1, 1);
			tempFaceTexture.load();
		} else {
			final BitmapTextureAtlas tempFaceTexture = new BitmapTextureAtlas(mEngine.mTextureManager, 64, 64, TextureOptions.UNKNOWN);
			faceSprite = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tempFaceTexture, this, "quicksearch64.webp", 0, 0, 1, 1);
			tempFaceTexture.load();
		}
		// the results are unused; these calls only draw from the shared random source
		faceSprite.getWidth();
		MathUtils.RANDOM.nextFloat();
		faceSprite.getHeight();
		MathUtils.RANDOM.nextFloat();
		// Builds level+5 tiles. Level 3, for example, builds 8, matching remainingFaces.
		for (int i = 0; i < (level + 5); i++) {

			// Operands fall in 0 to maxOperand-1. At level 1 that is 0 to 9.
			int firstDigit = random.nextInt(maxOperand);
			int secondDigit = random.nextInt(maxOperand);
			// Values 0 and 1 give addition and subtraction. 2 gives multiplication, which draws
			// its operands again from the smaller maxFactor range.
			int operator = random.nextInt(3);
			//operator=0 represents addition operator=1 represents subtraction
			if (operator == 0) {
				this.addFaceBody(i * 20, i * 20, firstDigit + "+" + secondDigit);

				int sum = firstDigit + secondDigit;
				answers.put(firstDigit + "+" + secondDigit, sum);
				answerQueue.add(sum);
			} else
			if (operator == 1) {
				// Results can be negative. For example, 3-7 stores -4, and the prompt later shows
				// "-4".
				this.addFaceBody(i * 20, i * 20, firstDigit + "-" + secondDigit);

				int difference = firstDigit - secondDigit;
				answers.put(firstDigit + "-" + secondDigit, difference);
				answerQueue.add(difference);
			} else {
				// The operands are redrawn so products stay within (maxFactor-1) squared. At level
				// 1 the largest is 4X4 = 16.
				firstDigit = random.nextInt(maxFactor);
				secondDigit = random.nextInt(maxFactor);
				this.addFaceBody(i * 20, i * 20, firstDigit + "X" + secondDigit);

				int product = firstDigit * secondDigit;
				answers.put(firstDigit + "X" + secondDigit, product);
				answerQueue.add(product);
			}
		}
		// The header is 480 by 50. The back button and the time and level texts are centred
		// vertically within its height.
		final BitmapTextureAtlas headerTexture = new BitmapTextureAtlas(mEngine.mTextureManager, 480, 50, TextureOptions.UNKNOWN);
		headerSprite = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(headerTexture, this, "headerblue.png", 0, 0, 1, 1);
		headerTexture.load();
		Sprite headerPic = new Sprite(0, 0, headerSprite, mEngine.mVertexBufferObjectManager);
		scene.attachChild(headerPic);
		BitmapTextureAtlas bootomButtonTexture = new BitmapTextureAtlas(mEngine.mTextureManager, 32, 32, TextureOptions.UNKNOWN);
		TiledTextureRegion backButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bootomButtonTexture, this, "back.png", 0, 0, 1, 1);
		bootomButtonTexture.load();
		final Sprite back = new Sprite(10, (headerSprite.getHeight() - backButtonTextureRegion.getHeight()) / 2,
				backButtonTextureRegion, mEngine.mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Clearing the update handlers stops the physics and the tick timer before the
				// activity finishes.
				MathSkillActivity.this.scene.clearUpdateHandlers();
				MathSkillActivity.this.finish();

				return true;
			}
		};
		this.scene.mTouchAreas.add(back);
		scene.attachChild(back);
		// Created with 18 spare characters beyond the label so later setText calls have room. It
		// is centred using the width of the initial text.
		timeText = new Text(0, 0, mediumFont, getString(R.string.time), getString(R.string.time).length() + 18, mEngine.mVertexBufferObjectManager);
		timeText.setPosition((480 - timeText.mWidth) / 2, (headerSprite.getHeight() - timeText.mHeight) / 2);
		scene.attachChild(timeText);
		// "Lv. 15" is only used to measure a width for right alignment before the real level text
		// replaces it. The capacity is 13 characters.
		levelText = new Text(0, 0, mediumFont, "Lv. 15", 13, mEngine.mVertexBufferObjectManager);
		levelText.setPosition((480 - levelText.mWidth), (headerSprite.getHeight() - levelText.mHeight) / 2);
		levelText.setText(new StringBuilder("Lv. ").append(level).toString());
		scene.attachChild(levelText);

		// The first queued answer is the result of tile 0, and it seeds the prompt.
		expectedAnswer = String.valueOf(answerQueue.poll());
		// 17 extra characters of capacity leave room for the answers onAreaTouched later writes.
		// It is centred on the initial prompt and not re-centred after that.
		findText = new Text(0, 0, largeFont, getString(R.string.find) + " " + expectedAnswer, getString(R.string.find).length() + 17, mEngine.mVertexBufferObjectManager);
		findText.setPosition((480 - findText.mWidth) / 2, 60);
		scene.attachChild(findText);
		// Fires every 0.05 s, or 20 times a second, passing this activity to
		// MathSkillTickListener.
		scene.registerUpdateHandler(new TimerHandler(0.05f, true, new MathSkillTickListener(MathSkillActivity.this)));
		return scene;
	}

	public final void openWinnerScreen(boolean isLost) {
		Intent i = new Intent(MathSkillActivity.this, WinnerScreen.class);
		// This keeps the zero-based value that onCreateEngineOptions() read from the intent.
		i.putExtra("levels", level - 1);
		// The same method serves win and loss. isLost chooses which.
		i.putExtra("isGameLost", isLost);
		i.putExtra("isNoScore", true);
		i.putExtra("position", position);
		i.putExtra("score", (score));
		i.putExtra("FromDaily", fromDaily);
		startActivity(i);
		// Stops the engine before finish so no further update ticks run on the way out.
		mEngine.stop();
		finish();
	}

	public final void addFaceBody(float x, float y, String operation) {
		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);
		// The sprite is created off-screen at (-64, -64) and moved to x and y before its physics
		// body is made. The body is created from the sprite's position at that moment.
		TiledSprite face = new TiledSprite(-64, -64, this.faceSprite, mEngine.mVertexBufferObjectManager, DrawType.STATIC);
		System.out.println("Face px --->" + x + "  " + y);
		// Kept left of the right wall, which the diagonal reaches from the 22nd face on.
		face.x = Math.min(x, 478 - face.mWidth);
		face.y = y;
		face.f = true;
		face.j = true;
		// Room for 8 characters. The longest label the shown limits produce is 5, such as "99+99"
		// or "69X69".
		Text label = new Text(0, 0, smallFont, "", 8, mEngine.mVertexBufferObjectManager);
		// The position is computed while the text is still empty, so only the 50 px offset and the
		// tile size matter. For a 96 px tile, x = (96 - 0 - 50) / 2 = 23.
		label.setPosition((face.mWidth - label.mWidth - 50) / 2, (face.mHeight - label.mHeight) / 2);
		face.attachChild(label);
		label.setText(String.valueOf(operation));
		Body body = PhysicsFactory.createBoxBody(this.physicsWorld, face, BodyDef.BodyType.DynamicBody, objectFixtureDef);
		// The connector copies the body's position and rotation onto the sprite each step, so the
		// sprite follows the physics.
		this.physicsWorld.mPhysicsConnectorManager.add(new PhysicsConnector(face, body, true, true));
		// onAreaTouched reads the body back from here to launch the tile.
		face.mUserData = body;
		scene.mTouchAreas.add(face);
		scene.attachChild(face);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Returning false leaves scene-level touches unconsumed. Tile and back-button taps are
		// handled through the touch areas.
		return false;
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public synchronized void onResume() {

		try {
			// Any exception from the superclass resume is printed and swallowed, so the activity
			// keeps running.
			super.onResume();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onStop() {

		super.onStop();
	}
}
