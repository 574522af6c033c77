/*
 * Opens the store page for the app at one position in the more-apps list, then finishes
 * MoreAppsActivity. Taps are debounced by 1.5 seconds through the activity's lastClickTime. A
 * market URI is tried first, and the play.google.com web URL is used when no activity handles it.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.text.format.ScoreTextFormatter;

import com.pellavan.in.braintrainer.genius.memorytrainergames.MoreAppsActivity;

public final class StoreLinkClick implements View.OnClickListener {
    public final MoreAppsActivity.MyAppAdapter adapter;
    public final int position;

    public StoreLinkClick(MoreAppsActivity.MyAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        MoreAppsActivity.MyAppAdapter adapter = this.adapter;
        int position = this.position;
        long currentTimeMillis = System.currentTimeMillis();
        MoreAppsActivity activity = adapter.activity;
        // Ignore repeated taps within 1.5 seconds.
        if (currentTimeMillis - activity.lastClickTime >= 1500L) {
            activity.lastClickTime = System.currentTimeMillis();
            // position indexes packageNames directly, so it must lie within that array.
            String packageName = adapter.activity.packageNames[position];
            try {
                String url = "market://details?id=" + packageName;
                adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // No store app installed: fall back to the web page.
                String url = ScoreTextFormatter.concat("http://play.google.com/store/apps/details?id=", packageName);
                // This second start is outside the try, so if it also finds no activity the
                // exception propagates and finish is not reached.
                adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            }
            adapter.activity.finish();
        }
    }
}
