package com.rbddevs.splashy;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.splash.SplashAnimation;
import app.splash.SplashCloseListener;
import app.splash.SplashFinishTask;
import app.splash.GlowLogoProgressListener;
import app.splash.GlowLogoTitleProgressListener;
import app.splash.GrowLogoProgressListener;
import app.splash.SplashTextAnimationListener;

import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

/**
 * Stand-in for the Splashy library's splash screen (not served here). It shows the logo, title,
 * subtitle and progress bar the starting Intent asks for, animates the logo with the app's
 * app.splash listeners, closes on a tap when "click_to_hide" is set, and finishes itself after
 * "time" milliseconds.
 */
public class SplashyActivity extends AppCompatActivity {
    /** Whether the progress bar is shown once the animation ends. */
    public boolean showProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.getBooleanExtra("full_screen", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_splashy);
        if (intent.hasExtra("background_image")) {
            getWindow().getDecorView().setBackgroundResource(intent.getIntExtra("background_image", 0));
        }
        ImageView logo = findViewById(R.id.ivLogo);
        logo.setImageResource(intent.getIntExtra("logo", 0));
        TextView title = findViewById(R.id.tvTitle);
        if (intent.hasExtra("title_resource")) {
            title.setText(intent.getIntExtra("title_resource", 0));
        }
        if (intent.hasExtra("title_color")) {
            title.setTextColor(ContextCompat.getColor(this, intent.getIntExtra("title_color", 0)));
        }
        title.setTextSize(intent.getFloatExtra("title_size", 20f));
        ((TextView) findViewById(R.id.tvSubTitle)).setText(intent.getStringExtra("subtitle"));
        showProgress = intent.hasExtra("progress_color");
        if (showProgress) {
            ((ProgressBar) findViewById(R.id.pbLoad)).getIndeterminateDrawable().setColorFilter(
                    ContextCompat.getColor(this, intent.getIntExtra("progress_color", 0)), PorterDuff.Mode.SRC_IN);
        }
        if (intent.getBooleanExtra("click_to_hide", false)) {
            getWindow().getDecorView().setOnClickListener(new SplashCloseListener(this));
        }

        long duration = intent.getLongExtra("animation_duration", 1000L);
        SplashAnimation type = (SplashAnimation) intent.getSerializableExtra("animation_type");
        Animation animation;
        if (type == null) {
            type = SplashAnimation.SLIDE_IN_TOP_BOTTOM;
        }
        switch (type) {
            case GLOW_LOGO:
                animation = new AlphaAnimation(0f, 1f);
                animation.setAnimationListener(new GlowLogoProgressListener(this));
                title.setVisibility(View.VISIBLE);
                break;
            case GLOW_LOGO_TITLE:
                animation = new AlphaAnimation(0f, 1f);
                animation.setAnimationListener(new GlowLogoTitleProgressListener(this));
                title.setVisibility(View.VISIBLE);
                break;
            case GROW_LOGO_FROM_CENTER:
                animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setAnimationListener(new GrowLogoProgressListener(this));
                title.setVisibility(View.VISIBLE);
                break;
            case SLIDE_IN_LEFT_BOTTOM:
            case SLIDE_IN_LEFT_RIGHT:
            case SLIDE_LEFT_ENTER:
                animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
                animation.setAnimationListener(new SplashTextAnimationListener(this, duration));
                break;
            default:
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f);
                animation.setAnimationListener(new SplashTextAnimationListener(this, duration));
                break;
        }
        animation.setDuration(duration);
        logo.startAnimation(animation);

        new Handler().postDelayed(new SplashFinishTask(this), intent.getLongExtra("time", 2000L));
    }
}
