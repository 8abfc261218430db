package com.obrizo.kidsstudent.stubapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;


import com.google.firebase.FirebaseApp;
import com.obrizo.kidsstudent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command, not a test: starts the API stand-in, then the app in its host,
 * Robolectric, from the launcher screen; signs in as a seeded student and prints what the
 * dashboard then shows.
 * mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.user=1002 -Dstart.password=tanvir1002]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer.start();
        String user = System.getProperty("start.user", "1001");
        String password = System.getProperty("start.password", "nusrat1001");

        Context context = RuntimeEnvironment.getApplication();
        // the host's part: the FirebaseInitProvider that Robolectric does not run
        FirebaseApp.initializeApp(context);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity login = open(launch);
        System.out.println("Launcher screen: " + login.getClass().getSimpleName());
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        Intent next = waitForStart(login);
        if (next == null) {
            System.out.println("Sign-in refused: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        Activity home = open(next);
        TextView due = home.findViewById(R.id.paymentdash);
        TextView name = home.findViewById(R.id.name);
        long deadline = System.currentTimeMillis() + 20000;
        while ((due.getText().length() == 0 || name.getText().length() == 0) && System.currentTimeMillis() < deadline) {
            idle();
        }
        System.out.println("Dashboard (" + home.getClass().getSimpleName() + ") of student " + user + ":");
        for (int id : new int[] {R.id.well, R.id.named, R.id.classt, R.id.rollt, R.id.todaydash, R.id.attdash,
                R.id.date, R.id.paydash, R.id.paymentdash, R.id.noticedash, R.id.noticedashte}) {
            System.out.println("  " + context.getResources().getResourceEntryName(id) + ": "
                    + ((TextView) home.findViewById(id)).getText());
        }
        System.out.println("  drawer header: " + name.getText() + ", class "
                + ((TextView) home.findViewById(R.id.classn)).getText() + ", roll "
                + ((TextView) home.findViewById(R.id.classroll)).getText());
        System.out.println("  last message: " + ShadowToast.getTextOfLatestToast());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    private static Intent waitForStart(Activity from) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) return next;
            if (ShadowToast.getLatestToast() != null) return null;
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }
}
