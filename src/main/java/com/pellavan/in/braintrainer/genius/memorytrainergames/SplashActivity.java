/*
 * Shows the launch splash by starting SplashyActivity with the logo, slide animation, colours,
 * title and a 2200 ms display time passed as intent extras. It then posts SplashToMainRunnable on
 * a Handler after that same 2200 ms.
 */
package com.pellavan.in.braintrainer.genius.memorytrainergames;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import app.listeners.SplashToMainRunnable;
import app.splash.SplashAnimation;

import com.rbddevs.splashy.SplashyActivity;

public class SplashActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = new Intent(this, SplashyActivity.class);
      intent.putExtra("logo", R.drawable.transparent_logo);
         SplashAnimation type = SplashAnimation.SLIDE_LEFT_ENTER;
         intent.putExtra("animation_type", type);
      // The slide-in takes 1000 ms of the 2200 ms the splash stays on screen.
      intent.putExtra("animation_duration", 1000L);
      String subtitle = "";
      intent.putExtra("subtitle", subtitle);
      intent.putExtra("background_image", R.color.lightblue);
      intent.putExtra("title_color", R.color.colorPrimary);
      intent.putExtra("title_size", 25f);
      intent.putExtra("progress_color", R.color.colorPrimary);
      intent.putExtra("title_resource", R.string.app_name);
      intent.putExtra("full_screen", true);
      intent.putExtra("click_to_hide", false);
      intent.putExtra("time", 2200L);
      startActivity(intent);
        Handler myHandler = new Handler();
        // The delay equals the "time" extra, so the next step starts when the splash is set to
        // end.
        myHandler.postDelayed(new SplashToMainRunnable(this), 2200L);
    }

}
