package app.listeners;

import com.google.android.material.navigation.NavigationView;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;

/**
 * Only stores the activity; no item handling is defined in this class.
 */
public final class NavItemListener implements NavigationView.b_2 {
    public final MainActivity activity;

    public NavItemListener(MainActivity activity) {
        this.activity = activity;
    }
}
