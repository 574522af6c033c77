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

import g.a.c.d.d_2;
import g.a.f.c.f_2;
import g.a.f.c.j.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Game screen where several balls move at different speeds and the player must tap the ball whose
 * speed equals correctValue. A third correct round ends the game as won. Much of the state is
 * static so the nested touch handlers and runnables can reach it.
 */
public class SpeedMovingGameActivity extends SimpleBaseGameActivity {
    public static int level = 1;
    public static g.a.f.a.a_2 font;
    public ArrayList<BallSprite> balls = new ArrayList<>();

    public e_2 tiledRegion1;
    public e_2 tiledRegion2;
    public e_2 tiledRegion3;
    public static d_2 scene;
    public static int correctValue;
    public g.a.c.g.a_2 levelText, roundText;

    public boolean pendingReload;

    public int score = 25;
    public int round=1;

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
    public g.a.b.d.b_2 e() {
        final g.a.b.d.e_2 screenOrientation = g.a.b.d.e_2.PORTRAIT_SENSOR;

        final g.a.b.d.i.b_2 resolutionPolicy = new g.a.b.d.i.b_2();
        // The 480x800 size is repeated as literals in the bounce checks and header layout below,
        // so change them together.
        final g.a.b.b.a_2 camera = new g.a.b.b.a_2(0.0F, 0.0F, 480.0F, 800.0F);
        final g.a.b.d.b_2 engineOptions = new g.a.b.d.b_2(true, screenOrientation, resolutionPolicy, camera);

        engineOptions.f.a.a = true;
        engineOptions.f.b.a = true;
        return engineOptions;
    }

    @Override
    public g.a.b.a_2 h(g.a.b.d.b_2 pEngineOptions) {
        final g.a.b.a_2 engine = new g.a.b.a_2(pEngineOptions);
        // pendingReload is set in n() only when a was non-null, and it is cleared here so d() runs
        // once per such call.
        if (pendingReload) {
            engine.d();
            pendingReload = false;
        }
        return engine;
    }

    @Override
    public synchronized void n() {
        if (a != null) {
            super.n();
            pendingReload = true;
        }
    }

    @Override
    public void onBackPressed() {
        // The count is never reset, so after the first toast every later back press takes the exit
        // path.
        if (backPressCount < 1) {
            backPressCount++;
            Toast.makeText(this, "Please press again to Exit.!!", Toast.LENGTH_LONG).show();
        } else {
            instance.a.e();
            scene.I();
            activity.finish();
            SpeedMovingGameActivity.this.finish();

        }
    }

    @Override
    public synchronized void onResume() {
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
    public void p() {
        g.a.f.c.h.c.b_2.b("gfx/");
        g.a.f.a.b_2.b("font/");
        // level is zero-based (the header shows level + 1). A missing extra gives 0, which means
        // two balls.
        level = getIntent().getIntExtra("levels", 0);
        position = getIntent().getIntExtra("position", 0);
        fromDaily = getIntent().getBooleanExtra("FromDaily", false);

        font = g.a.f.a.b_2.a(a.m, new g.a.f.c.h.c.a_2(a.l, 256, 512, f_2.g), getAssets(), "roboto_black.ttf", 24.0F, true, getResources().getColor(R.color.white));
        font.e();

        // From level 15 on only two images are loaded, and they are single-frame instead of 2x1
        // tiled; the third ball's region repeats the first.
        if (level < 15) {
            g.a.f.c.h.c.a_2 tiledAtlas = new g.a.f.c.h.c.a_2(a.l, 128, 64, f_2.g);
            tiledRegion1 = g.a.f.c.h.c.b_2.a(tiledAtlas, this, "tiled.webp", 0, 0, 2, 1);
            tiledAtlas.d();

            g.a.f.c.h.c.a_2 secondAtlas = new g.a.f.c.h.c.a_2(a.l, 128, 64, f_2.g);
            tiledRegion2 = g.a.f.c.h.c.b_2.a(secondAtlas, this, "tiled2.webp", 0, 0, 2, 1);
            secondAtlas.d();

            g.a.f.c.h.c.a_2 thirdAtlas = new g.a.f.c.h.c.a_2(a.l, 128, 64, f_2.g);
            tiledRegion3 = g.a.f.c.h.c.b_2.a(thirdAtlas, this, "tiled3.webp", 0, 0, 2, 1);
            thirdAtlas.d();
        } else {
            g.a.f.c.h.c.a_2 sheepAtlas = new g.a.f.c.h.c.a_2(a.l, 64, 64, f_2.g);
            tiledRegion1 = g.a.f.c.h.c.b_2.a(sheepAtlas, this, "64_white_sheep_cartoon_circle.webp", 0, 0, 1, 1);
            sheepAtlas.d();

            g.a.f.c.h.c.a_2 blackSheepAtlas = new g.a.f.c.h.c.a_2(a.l, 64, 64, f_2.g);
            tiledRegion2 = g.a.f.c.h.c.b_2.a(blackSheepAtlas, this, "64_black_sheep_cartoon_circle.webp", 0, 0, 1, 1);
            blackSheepAtlas.d();
            tiledRegion3 = tiledRegion1;
        }

    }

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    @Override
    public d_2 q() {
        // These statics must be set before any touch or back press, because those paths go through
        // them.
        SpeedMovingGameActivity.context = this;
        SpeedMovingGameActivity.activity = this;
        instance = this;


        inputEnabled = false;
        a.s.add(new g.a.c.h.b_2());
        g.a.c.d.e.b_2 sc = new g.a.c.d.e.b_2(480.0F, 800.0F, a.l, g.a.f.c.h.c.c.a_2.h(getAssets(), "gfx/removeshapescreen.webp"), a.k);


        scene = new d_2();
        scene.C = sc;

        float boxWidth = tiledRegion1.getWidth();
        float boxHeight = tiledRegion1.getHeight();
        Random random = new Random();
        int ry = random.nextInt(100);


        ArrayList<Integer> values = createValues(level);

        // Read before shuffling, while the largest-index value is still last.
        correctValue = values.get(values.size() - 1);

        Collections.shuffle(values);

        // The three regions repeat in a cycle over 21 slots. Ball i takes slot i - 1, so the level
        // + 2 balls fit only while level is at most 19.
        e_2[] regions = new e_2[]{tiledRegion1, tiledRegion2, tiledRegion3,
                tiledRegion1, tiledRegion2, tiledRegion3,
                tiledRegion1, tiledRegion2, tiledRegion3,
                tiledRegion1, tiledRegion2, tiledRegion3,
                tiledRegion1, tiledRegion2, tiledRegion3,
                tiledRegion1, tiledRegion2, tiledRegion3,
                tiledRegion1, tiledRegion2, tiledRegion3};

        g.a.f.c.h.c.a_2 header = new g.a.f.c.h.c.a_2(a.l, 480, 50, f_2.g);
        this.header = g.a.f.c.h.c.b_2.a(header, this, "speemovingheader.png", 0, 0, 1, 1);
        header.d();
        g.a.c.f.c_2 temp = new g.a.c.f.c_2(0.0F, 0.0F, this.header, a.k);
        scene.G(temp);

        g.a.f.c.h.c.a_2 backArrow = new g.a.f.c.h.c.a_2(a.l, 32, 32, f_2.g);
        final e_2 backArrowTextureRegion = g.a.f.c.h.c.b_2.a(backArrow, this, "back.png", 0, 0, 1, 1);
        backArrow.d();


        g.a.c.f.c_2 backArrowSprite = new g.a.c.f.c_2(10.0F, (this.header.getHeight() - backArrowTextureRegion.getHeight()) / 2.0F, backArrowTextureRegion, a.k) {
            @Override
            public boolean i(g.a.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                scene.I();
                SpeedMovingGameActivity.this.finish();
                return true;
            }
        };

        scene.L.add(backArrowSprite);
        scene.G(backArrowSprite);

        // Positioned from the placeholder text first, then relabeled with the real level.
        levelText = new g.a.c.g.a_2(0.0F, 0.0F, font, "Lv. 15", 13, a.k);
        levelText.p(480.0F - levelText.H, (this.header.getHeight() - levelText.G) / 2.0F);
        levelText.T(new StringBuilder("Lv. ").append(level + 1).toString());
        scene.G(levelText);

        roundText = new g.a.c.g.a_2(0.0F, 0.0F, font, getString(R.string.round), getString(R.string.round).length() + 11, a.k);
        roundText.p((480.0F - roundText.H) / 2.0F, (this.header.getHeight() - roundText.G) / 2.0F);
        roundText.T(getString(R.string.round)+round);

        scene.G(roundText);

        // Creates level + 2 balls, the same count createValues returns. Ball i starts at (i*50,
        // i*45), so ball 3 starts at (150, 135).
        for (int i = 1; i < level + 3; ++i) {

            BallSprite face = new BallSprite(i * 50, i * 45, regions[i - 1], a.k, values.get(i - 1));
            face.Y(100);
            scene.L.add(face);
            scene.G(face);
            balls.add(face);
        }

        runOnUiThread(new RestartRunnable());
        return scene;
    }

    public static e_2 header;

    public static boolean inputEnabled = false;

    // Speeds start at 5 * level and grow by (20 - level) * 3; the last one is the correct answer
    public ArrayList<Integer> createValues(int size) {
        // Example for level 4: start 20, step 48, giving 20, 68, 116, 164, 212, 260, so 260 is
        // correct. Level 0 gives 0 and 60. At level 20 every value is 100, and above 20 the values
        // decrease.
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

    public class BallSprite extends g.a.c.f.a_2 {

        public final g.a.b.c.e.a_2 movementHandler;
        public float speed;
        public boolean moving;
        public final SpeedMovingGameActivity screen = SpeedMovingGameActivity.this;

        public BallSprite(float pX, float pY, e_2 pTextureRegion,
                          g.a.f.e.e_2 pVertexBufferObject, float speed) {
            super(pX, pY, pTextureRegion, pVertexBufferObject);
            this.speed = speed;
            movementHandler = new g.a.b.c.e.a_2(this);
            P(movementHandler);
            movementHandler.b = speed;
            movementHandler.c = speed;
        }

        // Bounce off the screen edges and the header
        @Override
        public void M(float pSecondsElapsed) {
            // Only the sign flips, so the magnitude stays at speed. The upper bound is the
            // header's bottom edge, not 0.
            if (this.x < 0) {
                movementHandler.b = (speed);
            } else if (this.x + this.H > 480) {
                movementHandler.b = (-speed);
            }
            if (this.y - header.getHeight() < 0) {
                movementHandler.c = (speed);
            } else if (this.y + this.G > 800) {
                movementHandler.c = (-speed);
            }

            super.M(pSecondsElapsed);
        }

        @Override
        public boolean i(g.a.e.a.a_2 pSceneTouchEvent,
                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

            if (pSceneTouchEvent.a() && inputEnabled) {
                // The int correctValue widens to float here, which is exact for these small
                // integers.
                if ((speed == correctValue) && inputEnabled) {

                        System.out.println("CORRECT.......");
                        inputEnabled = false;

                        // The loop runs level + 1 times. At level 4 the score goes from 25 to 150.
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
                        roundText.T(getString(R.string.round)+ round);

                        // The same level yields the same list, so correctValue stays valid. Only
                        // the ball carrying it changes.
                        ArrayList<Integer> newSpeeds = createValues(level);
                        int p = 0;

                        Collections.shuffle(newSpeeds);
                        for (BallSprite face : balls) {
                            face.movementHandler.b = newSpeeds.get(p);
                            face.movementHandler.c = newSpeeds.get(p);
                            face.speed = newSpeeds.get(p);
                            face.Y(100);
                            p++;
                        }
                        runOnUiThread(new RestartRunnable());
                        Handler handler = new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                Toast.makeText(context, "Correct" + msg, Toast.LENGTH_LONG).show();
                            }
                        };

                } else {
                    int sc = score;
                    int level1 = level;
                    instance.a.e();
                    scene.I();
                    activity.finish();
                    // A wrong tap reports a lost game with the current score.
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
                        face.movementHandler.b = newSpeeds.get(p);
                        face.movementHandler.c = newSpeeds.get(p);
                        face.speed = newSpeeds.get(p);
                        face.Y(100);
                        p++;
                    }
                    inputEnabled = false;
                    runOnUiThread(new RestartRunnable());

                    System.out.println("Wrong.......");
                }

                return true;
            } else {
                // Touches that arrive while input is disabled only show a toast.
                if (!inputEnabled)
                    runOnUiThread(new StoppedToast(this));
                return false;
            }
        }
    }

    public class RestartRunnable implements Runnable {
        public final SpeedMovingGameActivity screen = SpeedMovingGameActivity.this;

        @Override
        public void run() {
            // The activity's Handler posts to the main thread; its posts end with the activity.
            Handler handler = restartHandler;
            handler.postDelayed(new ResetSpritesRunnable(this), 6000L);
            // The 20 ms offset makes the reset run before the enable.
            handler.postDelayed(new EnableAndResetRunnable(this), 6000L + 20);
        }
    }
}
