/*
 * Handles incoming push messages from Firebase Cloud Messaging. Every received message is logged,
 * a message with a data payload also enqueues a one-off MyWorker job, and then a high-priority
 * notification that reopens MainActivity is posted no matter which payload arrived. On Android O
 * and later the notification channel "222" is created first, because the builder posts to that id.
 * Token refreshes are logged and then handed to sendRegistrationToServer.
 */
package com.pellavan.in.braintrainer.genius.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pellavan.in.braintrainer.genius.memorytrainergames.MainActivity;
import com.pellavan.in.braintrainer.genius.memorytrainergames.R;

import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.bundle.getString("from"));

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // A one-time request with no input data or constraints; MyWorker runs it on
            // WorkManager's background thread.
            OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(MyWorker.class).build();
            WorkManager.getInstance().beginWith(work).enqueue();

        }

        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity by finishing the activities above it, instead
        // of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT means the pending intent can be fired only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        final NotificationManager _notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);


        // Channels exist only from Android O on; calling createNotificationChannel again with an
        // existing id does not recreate the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            // The id "222" must match the one passed to the builder below; IMPORTANCE_HIGH lets
            // the notification appear as a heads-up alert.
            NotificationChannel channel = new NotificationChannel("222",
                    "my_channel",
                    NotificationManager.IMPORTANCE_HIGH);
            _notificationManager.createNotificationChannel(channel);
        }
        // setSmallIcon is called twice, and the later call (R.drawable.logo) overrides the earlier
        // one. Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext(), "222")
                        .setContentTitle(getString(R.string.fcm_message))
                        .setAutoCancel(true)
                        .setLargeIcon(((BitmapDrawable) Objects.requireNonNull(getDrawable(R.mipmap.ic_launcher))).getBitmap())
                        .setSmallIcon(R.mipmap.ic_launcher_round)
                        .setContentText("Play This Game")
                        .setSmallIcon(R.drawable.logo).setContentIntent(pendingIntent);
        // Priority applies on devices before Android O, where channel importance does not exist.
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        Notification notification = mBuilder.build();
        // The fixed id 101 makes each new message replace the previous notification instead of
        // adding another.
        _notificationManager.notify(101, notification);

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().body);
        }
    }

    @Override
    public void onNewToken(String s) {
        Log.d(TAG, "Refreshed token");
        sendRegistrationToServer();
    }

    public final void sendRegistrationToServer() {
    }

    /**
     * Shared tag for every log line in this service.
     */
    private static final String TAG = "MyFirebaseMsgService";
}
