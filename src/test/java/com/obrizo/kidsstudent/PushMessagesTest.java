package com.obrizo.kidsstudent;

import static com.obrizo.kidsstudent.AppTestSupport.idleUntil;
import static com.obrizo.kidsstudent.AppTestSupport.startApp;
import static org.junit.Assert.assertTrue;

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

import java.util.List;

/** Job 18: the dashboard subscribes to the topic; the messaging service takes a pushed message. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    @Test
    public void dashboardSubscribesToTheTopic() {
        Context context = startApp();
        new Parent(context).savePreference("user_id", "1001");
        Robolectric.buildActivity(Home.class).setup();
        // firebase-messaging queues the subscription ("S!<topic>") until it can reach its servers
        SharedPreferences queue = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        assertTrue(idleUntil(() -> queue.getString("topic_operation_queue", "").contains("S!" + Home.TOPIC)));
    }

    @Test
    public void serviceIsDeclaredAndLogsTheMessageData() {
        Context context = startApp();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(event, 0);
        assertTrue(services.stream().anyMatch(s -> MyFireBaseMessagingService.class.getName().equals(s.serviceInfo.name)));

        MyFireBaseMessagingService service = Robolectric.setupService(MyFireBaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("to").addData("data", "{\"title\":\"Exam\"}").build());
        assertTrue(ShadowLog.getLogsForTag("@MY_APP").stream()
                .anyMatch(l -> l.msg.equals("FireBase -> JSON: {\"title\":\"Exam\"}")));
    }
}
