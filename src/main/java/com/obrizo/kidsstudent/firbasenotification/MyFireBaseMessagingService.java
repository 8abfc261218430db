/*
 * Receives Firebase Cloud Messaging pushes and turns their notification part into a system
 * notification that opens Home when tapped. onMessageReceived logs the "data" payload entry, then,
 * only when the message has a notification part, passes its title and body to showNotification
 * with no image and an id taken from the clock. showNotification builds a back-stack PendingIntent
 * and the notification, adds a big-picture style when an image is given, and on API 26+ registers
 * the channel before posting.
 */
package com.obrizo.kidsstudent.firbasenotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.obrizo.kidsstudent.Home;
import com.obrizo.kidsstudent.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFireBaseMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "channel";

    @Override
    public void onMessageReceived(RemoteMessage message) {

        // Map.get returns null when the payload has no "data" key, and the log then reads "null".
        String data = message.getData().get("data");
        Log.i("@MY_APP", "FireBase -> JSON: " + data);
        // Data-only messages stop after the log, so they never show a notification.
        if (message.getNotification() != null) {
            // The int cast keeps only the low 32 bits of the millisecond clock, so the id can be
            // negative. Messages arriving at different milliseconds get different ids, so each one
            // posts a separate notification instead of replacing the last.
            showNotification(message.getNotification().getTitle(), message.getNotification().getBody(), null,
                    (int) System.currentTimeMillis());
        }
    }

    private void showNotification(String title, String msg, Bitmap img, int id) {

        Intent intent = new Intent(this,Home.class);
        intent.putExtra("id", id);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Adds the parent activities declared for Home beneath it, so Back from the opened screen
        // walks up that chain rather than leaving the app.
        stackBuilder.addNextIntentWithParentStack(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and
        // replace its extras, so the "id" extra holds the latest call's value. FLAG_IMMUTABLE is
        // required for apps targeting Android 12 and later.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title)
                .setContentText(msg)
                .setTicker(getString(R.string.app_name))
                .setContentIntent(pendingIntent);

        //large image
        if (img != null) {
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            style.bigPicture(img);
            style.build();

            notification.setStyle(style);
        }


        //create channel
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel must exist before posting on API 26+. Creating one whose id already exists
            // does not add a duplicate.
            String name = getString(R.string.channel_name);
            String des = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(des);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
            notificationManager.notify(id,notification.build());

        } else {
            // Before API 26 there are no channels, and the compat manager posts with the channel
            // id unused.
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            notificationManager.notify(id,notification.build());
        }

    }

}
