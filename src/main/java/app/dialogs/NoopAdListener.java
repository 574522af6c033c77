/*
 * Empty callback for Google Mobile Ads initialization completion; the shared instance lets a
 * caller start initialization without reacting to its result.
 */
package app.dialogs;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoopAdListener implements OnInitializationCompleteListener {
    public static final NoopAdListener instance = new NoopAdListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
