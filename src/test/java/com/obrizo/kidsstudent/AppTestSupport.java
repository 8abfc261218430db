package com.obrizo.kidsstudent;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.FirebaseApp;
import com.obrizo.kidsstudent.stubapi.ApiServer;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the host's start (Firebase, which Robolectric's manifest providers skip),
 * a clean API stand-in, a main looper idled until the server's answer shows, and a sign-in through
 * the launcher screen.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the host's part and the API stand-in with its seed data. */
    public static Context startApp() {
        Context context = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
        ApiServer.reset();
        return context;
    }

    /** Idles the main looper until the condition holds, for at most 15 s. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > deadline) return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The intent that the activity started next, waited for. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in through Login and returns the dashboard once the server's profile has arrived. */
    public static Home signIn(String user, String password) {
        Context context = startApp();
        Login login = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        Intent home = nextStarted(login);
        assertNotNull("Login did not open the dashboard", home);
        Home dashboard = open(home);
        Parent parent = new Parent(dashboard);
        idleUntil(() -> parent.getPreference("section_id") != null && parent.getPreference("absent") != null
                && parent.getPreference("payment") != null);
        return dashboard;
    }

    /**
     * Stops the API stand-in and answers every request with this reply instead, until the returned
     * server is stopped; the next startApp brings the stand-in back.
     */
    public static HttpServer replyToEveryRequest(int code, String body) throws IOException, InterruptedException {
        ApiServer.start().stop();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", ApiServer.port()), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
