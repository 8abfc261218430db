/*
 * Robolectric tests for push messaging: Home subscribing to its Firebase topic, and
 * MyFireBaseMessagingService handling a data-only message and a message with a notification part.
 * No messaging server can be reached, so the first test checks the subscription firebase-messaging
 * leaves queued in its own preferences. The second test checks that the manifest registers the
 * service, that a data payload is logged without a notification, and that a notification payload
 * shows exactly one notification, which opens Home.
 */
package com.obrizo.kidsstudent;

import static com.obrizo.kidsstudent.AppTestSupport.idleUntil;
import static com.obrizo.kidsstudent.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.RemoteMessage;
import com.obrizo.kidsstudent.firbasenotification.MyFireBaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

/** The dashboard subscribes to the topic; the messaging service takes a pushed message. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    @Test
    public void dashboardSubscribesToTheTopic() {
        Context context = startApp();
        // Stores user_id through Parent before Home is built, as after a sign-in.
        new Parent(context).savePreference("user_id", "1001");
        Robolectric.buildActivity(Home.class).setup();
        // firebase-messaging queues the subscription ("S!<topic>") until it can reach its servers
        SharedPreferences queue = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        // contains rather than equals, since the queue may hold other operations too.
        assertTrue(idleUntil(() -> queue.getString("topic_operation_queue", "").contains("S!" + Home.TOPIC)));
    }

    @Test
    public void serviceLogsDataAndShowsANotificationMessage() {
        Context context = startApp();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        // Resolving MESSAGING_EVENT within the app's own package checks the manifest's service
        // entry.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(event, 0);
        assertTrue(services.stream().anyMatch(s -> MyFireBaseMessagingService.class.getName().equals(s.serviceInfo.name)));

        MyFireBaseMessagingService service = Robolectric.setupService(MyFireBaseMessagingService.class);
        ShadowNotificationManager notifications = shadowOf(context.getSystemService(NotificationManager.class));
        // A data-only message: the service logs the data value under the @MY_APP tag.
        service.onMessageReceived(new RemoteMessage.Builder("to").addData("data", "{\"title\":\"Exam\"}").build());
        assertTrue(ShadowLog.getLogsForTag("@MY_APP").stream()
                .anyMatch(l -> l.msg.equals("FireBase -> JSON: {\"title\":\"Exam\"}")));
        // The data-only message showed no notification.
        assertEquals(0, notifications.size());

        // as the system hands a message with a notification part to the open app
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m1")
                .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Exam").putExtra("gcm.n.body", "Math on Sunday"));
        // The notification part gives one notification, on channel "channel", with the gcm.n title
        // and body.
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("channel", shown.getChannelId());
        assertEquals("Exam", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Math on Sunday", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // Tapping the notification opens Home.
        assertEquals(Home.class.getName(), tap.getComponent().getClassName());
    }
}
