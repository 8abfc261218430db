/*
 * Robolectric tests that drive the login screen, the Home dashboard and the screens reached from
 * it, checking view texts, field errors, toasts, dialogs and the intents each click starts. Most
 * tests sign in through the shared helpers and then read views by id or through view binding,
 * comparing them with the seed data the local API server answers with. The private helpers keep
 * the assertions short, and setNetwork switches the shadow ConnectivityManager so offline paths
 * can run. The password-change test alters the server's stored password, so its later logins in
 * that test must use the new one.
 */
package com.obrizo.kidsstudent;

import static com.obrizo.kidsstudent.AppTestSupport.idleUntil;
import static com.obrizo.kidsstudent.AppTestSupport.nextStarted;
import static com.obrizo.kidsstudent.AppTestSupport.open;
import static com.obrizo.kidsstudent.AppTestSupport.signIn;
import static com.obrizo.kidsstudent.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.android.material.navigation.NavigationView;
import com.obrizo.kidsstudent.databinding.ActivityChangePassBinding;
import com.obrizo.kidsstudent.databinding.ContentProfileBinding;
import com.obrizo.kidsstudent.kotlin.view.MessageList;
import com.obrizo.kidsstudent.kotlin.view.OnlineClassUrl;
import com.obrizo.kidsstudent.kotlin.view.OnlineRegistration;
import com.obrizo.kidsstudent.kotlin.view.SendMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Sign in, the dashboard, the options menu, the profile and the password change. */
@RunWith(RobolectricTestRunner.class)
public class SignInAndDashboardTest {

    /**
     * The cast fails with a ClassCastException if the id names a view that is not a TextView, and
     * findViewById gives null, so a NullPointerException, if the id is not in the layout.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Signs in through the launcher screen without resetting the stand-in's data. */
    private static Login login(String user, String password) {
        // Opening the package's launch intent and typing the result as Login makes the test fail
        // if the launcher activity is anything other than Login.
        Context c = RuntimeEnvironment.getApplication();
        Login login = open(c.getPackageManager().getLaunchIntentForPackage(c.getPackageName()));
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        // The click only starts validation and the request; callers assert the error, toast or
        // started screen that follows.
        login.findViewById(R.id.login).performClick();
        return login;
    }

    /**
     * Besides checking the target class by name, the intent is resolved through the package
     * manager, so a screen that is started but not declared in the manifest fails with the "not
     * declared" message.
     */
    private static void assertOpens(Activity from, Class<?> screen) {
        Intent next = nextStarted(from);
        assertNotNull(screen.getSimpleName() + " not started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertNotNull(screen.getSimpleName() + " not declared",
                from.getPackageManager().resolveActivity(next, 0));
    }

    /** Width of the picture Glide put in: the stand-in's photo is 64 px wide. */
    private static int loadedWidth(ImageView view) {
        // Gives 0 while no drawable is set or the current one is not a GlideBitmapDrawable, such
        // as a placeholder resource, so only a bitmap Glide has loaded can yield the 64.
        return view.getDrawable() != null && view.getDrawable().getCurrent() instanceof GlideBitmapDrawable
                ? ((GlideBitmapDrawable) view.getDrawable().getCurrent()).getBitmap().getWidth() : 0;
    }

    @Test
    public void loginOpensHomeAndRefusesBadInput() {
        startApp();
        // A valid password with an empty username isolates the username check; the next call does
        // the reverse for the password.
        Login empty = login("", "nusrat1001");
        assertEquals("Username can't be empty", ((EditText) empty.findViewById(R.id.username)).getError());
        Login noPass = login("1001", "");
        assertEquals("Password can't be empty", ((EditText) noPass.findViewById(R.id.password)).getError());
        Login wrong = login("1001", "wrong");
        // Wrong credentials pass the local checks, so the refusal only arrives as a toast after
        // the server replies, hence the idleUntil condition.
        assertTrue(idleUntil(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertNull(shadowOf(noPass).getNextStartedActivity());
        assertNull(shadowOf(wrong).getNextStartedActivity());
        // None of the three failed attempts may store a user_id preference.
        assertNull(new Parent(wrong).getPreference("user_id"));

        wrong.findViewById(R.id.registration).performClick();
        assertOpens(wrong, OnlineRegistration.class);

        // The padded username shows input is trimmed: " 1001 " opens Home and the stored user_id
        // is "1001".
        Login ok = login(" 1001 ", "nusrat1001");
        assertOpens(ok, Home.class);
        assertEquals("1001", new Parent(ok).getPreference("user_id"));
        // Login finishes after a successful sign-in, so Back from Home does not return to it.
        assertTrue(ok.isFinishing());
    }

    @Test
    public void dashboardShowsTheServersValues() {
        Home home = signIn("1001", "nusrat1001");
        assertEquals("Nusrat Jahan", text(home, R.id.named));
        assertEquals("Six", text(home, R.id.classt));
        assertEquals("7", text(home, R.id.rollt));
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Nusrat Jahan", ((TextView) header.findViewById(R.id.name)).getText().toString());
        assertEquals("You Have 2 Month Due", text(home, R.id.paymentdash));
        assertEquals("Present", text(home, R.id.attdash));
        // The expected date is formatted at test time as dd-MM-yyyy, so the dashboard must show
        // today's date in that pattern.
        assertEquals("Marked On: " + new SimpleDateFormat("dd-MM-yyyy").format(new Date()), text(home, R.id.date));
        // This student has no photo, so the dashboard reports it with a toast instead of loading
        // an image.
        assertTrue(ShadowToast.showedToast("No Picture Found"));
    }

    @Test
    public void absentTodayAndNothingDue() {
        Home home = signIn("1003", "arif1003");
        // The attendance text is waited for because it is set only after the dashboard request is
        // answered.
        assertTrue(idleUntil(() -> "Absent".equals(text(home, R.id.attdash))));
        assertEquals(Color.parseColor("#FE4E51"), ((TextView) home.findViewById(R.id.attdash)).getCurrentTextColor());
        assertEquals("You Have No Due", text(home, R.id.paymentdash));
    }

    @Test
    public void photoInsteadOfThePlaceholder() {
        Home home = signIn("1002", "tanvir1002");
        ImageView pp = home.findViewById(R.id.pp);
        // The served photo is 64 px wide, so a width of 64 proves the photo replaced the
        // placeholder.
        assertTrue(idleUntil(() -> loadedWidth(pp) == 64));
        assertFalse(ShadowToast.showedToast("No Picture Found"));
    }

    @Test
    public void everyButtonAndDrawerEntryOpensItsScreen() {
        Home home = signIn("1001", "nusrat1001");
        // buttons and screens are parallel arrays: button i must open screen i, so both arrays
        // change together.
        int[] buttons = {R.id.dp, R.id.dpay, R.id.dashattendance, R.id.dc, R.id.dno, R.id.dro, R.id.dashpayment};
        Class<?>[] screens = {Profile.class, SendMessage.class, attendance.class, MessageList.class, Note.class,
                Routine.class, Payment_list.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertOpens(home, screens[i]);
        }
        // Each pass clicks the notice button again, since choosing an option dismisses the dialog,
        // and the chosen option arrives as the noticeFor extra.
        for (String which : new String[] {"general", "personal"}) {
            home.findViewById(R.id.dashnotice).performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(which.equals("general") ? R.id.general : R.id.personal).performClick();
            Intent notice = nextStarted(home);
            assertEquals(Notice.class.getName(), notice.getComponent().getClassName());
            assertEquals(which, notice.getStringExtra("noticeFor"));
            assertFalse(dialog.isShowing());
        }
        home.findViewById(R.id.call).performClick();
        Intent dial = nextStarted(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+0700000000", dial.getDataString());

        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // entries and the reassigned screens array are parallel in the same way as the dashboard
        // buttons.
        int[] entries = {R.id.profile, R.id.attendance, R.id.payment, R.id.classroutine, R.id.sendteachemessage,
                R.id.teachemessagelist, R.id.onlineclassurl};
        screens = new Class<?>[] {Profile.class, attendance.class, Payment_list.class, Routine.class,
                SendMessage.class, MessageList.class, OnlineClassUrl.class};
        for (int i = 0; i < entries.length; i++) {
            // onNavigationItemSelected must return true for each handled drawer entry.
            assertTrue(home.onNavigationItemSelected(drawer.findItem(entries[i])));
            assertOpens(home, screens[i]);
        }
        // The dashboard entry only shows a toast and starts nothing, since Home is already open.
        home.onNavigationItemSelected(drawer.findItem(R.id.dash));
        assertEquals("this is Dashboard", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void offlineShowsCachedDetailsToastAndRetry() {
        // Signing in online first is what stores the student details the offline Home reads below.
        signIn("1001", "nusrat1001");
        Context c = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        setNetwork(cm, NetworkInfo.State.DISCONNECTED);
        // Home is opened directly, without signing in again, while both network types are down, so
        // name and class must come from stored data.
        Home home = open(new Intent(c, Home.class));
        assertEquals("Nusrat Jahan", text(home, R.id.named));
        assertEquals("Six", text(home, R.id.classt));
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        AlertDialog retry = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("NO Internet Connection", shadowOf(retry).getTitle().toString());
        // The payment line keeps its "Payment" label because nothing could be fetched offline.
        assertEquals("Payment", text(home, R.id.paymentdash));

        // The network is restored before the retry button is clicked, so the retried request can
        // reach the server and fill the payment line.
        setNetwork(cm, NetworkInfo.State.CONNECTED);
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> "You Have 2 Month Due".equals(text(home, R.id.paymentdash))));
    }

    /**
     * Types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI; both get the same state so
     * the app sees the same connectivity whichever type it checks.
     */
    private static void setNetwork(ConnectivityManager cm, NetworkInfo.State state) {
        NetworkInfo.DetailedState detail = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        for (int type = 0; type <= 1; type++) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detail, type, 0,
                    true, state));
        }
    }

    @Test
    public void wifiOnlyDeviceLoadsDashboardPaymentsAndRoutine() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null mobile NetworkInfo models a device with no mobile radio; the dashboard, payments
        // and routine must still load over Wi-Fi alone.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Home home = signIn("1001", "nusrat1001");
        assertTrue(idleUntil(() -> "You Have 2 Month Due".equals(text(home, R.id.paymentdash))));
        home.findViewById(R.id.dashpayment).performClick();
        ListView payments = open(nextStarted(home)).findViewById(R.id.listviewpd);
        // The payment list counts as loaded only once an adapter with at least one row is set.
        assertTrue(idleUntil(() -> payments.getAdapter() != null && payments.getAdapter().getCount() > 0));
        home.findViewById(R.id.dro).performClick();
        GridView routine = open(nextStarted(home)).findViewById(R.id.expand);
        assertTrue(idleUntil(() -> routine.getAdapter() != null));
    }

    @Test
    public void optionsMenuChangesPasswordOrLogsOut() {
        Home home = signIn("1001", "nusrat1001");
        home.findViewById(R.id.dashpayment).performClick();
        Activity payments = open(nextStarted(home));
        // The same checks run on Home and on the payment screen: Change password opens ChangePass
        // and keeps the screen, while Logout opens Login and finishes it.
        for (Activity screen : new Activity[] {home, payments}) {
            assertTrue(shadowOf(screen).clickMenuItem(R.id.Changepass));
            assertOpens(screen, ChangePass.class);
            assertFalse(screen.isFinishing());
            assertTrue(shadowOf(screen).clickMenuItem(R.id.Logout));
            assertOpens(screen, Login.class);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void profileShowsTheStoredStudent() {
        Home home = signIn("1001", "nusrat1001");
        home.findViewById(R.id.dp).performClick();
        // The Profile's binding field is read directly so every text view can be checked without
        // looking ids up.
        ContentProfileBinding b = ((Profile) open(nextStarted(home))).binding;
        // views and expected are parallel arrays; index i of one is compared with index i of the
        // other.
        TextView[] views = {b.namet, b.classt, b.rollt, b.txt1, b.txt2, b.txt3, b.txt4, b.txt5, b.txt6, b.txt7,
                b.txt8, b.txt9, b.txt10, b.txt11};
        String[] expected = {"Nusrat Jahan", "Six", "7", "Nusrat Jahan", "English", "Six", "A", "7", "Female",
                "01811000101", "2013-04-12", "Abdul Karim", "Salma Begum", "Jahan"};
        for (int i = 0; i < views.length; i++) {
            assertEquals(expected[i], views[i].getText().toString());
        }
    }

    @Test
    public void changePasswordRefusesMismatchAndWrongOldThenTheNewOneLogsIn() {
        Home home = signIn("1001", "nusrat1001");
        shadowOf(home).clickMenuItem(R.id.Changepass);
        ChangePass change = open(nextStarted(home));
        ActivityChangePassBinding b = change.binding;
        b.etOldpass.setText("nusrat1001");
        b.etNewpass.setText("secret77");
        b.etConpass.setText("secret78");
        // A confirmation that differs from the new password is caught locally as a field error
        // before any request.
        b.btnCp.performClick();
        assertEquals("Password does not match", b.etConpass.getError());

        b.etOldpass.setText("guess");
        b.etConpass.setText("secret77");
        b.btnCp.performClick();
        // A wrong old password passes the local checks and is refused by the server as a toast,
        // and the screen stays open.
        assertTrue(idleUntil(() -> "Old password does not match".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(change.isFinishing());

        b.etOldpass.setText("nusrat1001");
        b.btnCp.performClick();
        // Success finishes ChangePass, so the test waits for isFinishing before reading the toast.
        assertTrue(idleUntil(change::isFinishing));
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());

        // After the change the old password must be refused and the new one must open Home.
        Login old = login("1001", "nusrat1001");
        assertTrue(idleUntil(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(old).getNextStartedActivity());
        assertOpens(login("1001", "secret77"), Home.class);
    }
}
