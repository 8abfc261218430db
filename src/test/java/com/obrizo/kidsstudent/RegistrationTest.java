/*
 * Robolectric tests for online registration from Login and the admission payment that follows.
 * FIELDS, VALUES and ERRORS are parallel arrays: index i holds a form field id, the text typed
 * into it and the start of its empty-field error, so the loops fill or check the fields in form
 * order. The tests go from Login to the form, then PaymentWithSubWise, SSLPayment and back to
 * Login, using helpers from MessagesTest. The static gateway is saved per instance and restored
 * after each test, and ApiServer's stored admissions are read by reflection to confirm a payment.
 */
package com.obrizo.kidsstudent;

import static com.obrizo.kidsstudent.AppTestSupport.idleUntil;
import static com.obrizo.kidsstudent.AppTestSupport.nextStarted;
import static com.obrizo.kidsstudent.AppTestSupport.open;
import static com.obrizo.kidsstudent.AppTestSupport.replyToEveryRequest;
import static com.obrizo.kidsstudent.AppTestSupport.startApp;
import static com.obrizo.kidsstudent.MessagesTest.assertOpens;
import static com.obrizo.kidsstudent.MessagesTest.row;
import static com.obrizo.kidsstudent.MessagesTest.text;
import static com.obrizo.kidsstudent.MessagesTest.up;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obrizo.kidsstudent.kotlin.sslgateway.SSLPayment;
import com.obrizo.kidsstudent.kotlin.view.OnlineRegistration;
import com.obrizo.kidsstudent.kotlin.view.PaymentWithSubWise;
import com.obrizo.kidsstudent.stubapi.ApiServer;
import com.sslwireless.sslcommerzlibrary.model.response.SSLCTransactionInfoModel;
import com.sslwireless.sslcommerzlibrary.view.singleton.IntegrateSSLCommerz;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

/** Online registration from Login, then the admission payment. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private static final int[] FIELDS = {R.id.et_studentname, R.id.et_fathername, R.id.et_mothername,
            R.id.et_location, R.id.et_mobileno, R.id.et_email};
    private static final String[] VALUES = {"Rafiq Islam", "Abdul Islam", "Salma Begum",
            "House 4, Road 2, Dhaka", "01711999999", "rafiq@example.com"};
    private static final String[] ERRORS = {"Student name", "Father name", "Mother name", "Address name",
            "Mobile name", "Email address"};

    /**
     * Read when the test instance is built, before a test replaces the static field, and written
     * back by restoreGateway after each test.
     */
    private final IntegrateSSLCommerz.Gateway shipped = IntegrateSSLCommerz.gateway;

    @After
    public void restoreGateway() {
        IntegrateSSLCommerz.gateway = shipped;
    }

    /** A new user on a fresh device opens the form from Login's registration link. */
    private static OnlineRegistration openRegistration(Login login) {
        login.findViewById(R.id.registration).performClick();
        return open(nextStarted(login));
    }

    private static Login launch() {
        Context context = startApp();
        // Opens the launcher Intent, so the first screen is whatever the manifest marks as
        // launcher.
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Submits the form and opens the admission payment that follows. */
    private static PaymentWithSubWise submit(OnlineRegistration form) {
        form.findViewById(R.id.btn_submit).performClick();
        Intent next = nextStarted(form);
        assertEquals("Registration successfully completed!", ShadowToast.getTextOfLatestToast());
        assertOpens(PaymentWithSubWise.class, next);
        return open(next);
    }

    @Test
    public void registrationMarksEmptyFieldsInOrderThenCreatesTheStudent() throws Exception {
        OnlineRegistration form = openRegistration(launch());
        // Up starts Login explicitly and finishes the form.
        up(form);
        Intent back = nextStarted(form);
        assertOpens(Login.class, back);
        assertTrue(form.isFinishing());

        // Reopened from the Login that Up started, so the checks below run on a fresh form.
        form = openRegistration(open(back));
        // On pass i, fields before i are filled: field i gets the error and focus while field i +
        // 1 has none, so the checks stop at the first empty field.
        for (int i = 0; i < FIELDS.length; i++) {
            form.findViewById(R.id.btn_submit).performClick();
            EditText field = form.findViewById(FIELDS[i]);
            assertTrue("field " + i + " not marked", idleUntil(() -> field.getError() != null));
            // For example, at i = 3 the address field shows "Address name can't left empty".
            assertEquals(ERRORS[i] + " can't left empty", String.valueOf(field.getError()));
            assertTrue(field.hasFocus());
            if (i + 1 < FIELDS.length) {
                assertNull(((EditText) form.findViewById(FIELDS[i + 1])).getError());
            }
            field.setText(VALUES[i]);
        }
        // No submit with an empty field started an activity.
        assertNull(shadowOf(form).getNextStartedActivity());
        // A reply with only a success status still counts as a failed registration, and nothing
        // starts.
        HttpServer noNumber = replyToEveryRequest(200, "{\"status\":\"success\"}");
        try {
            form.findViewById(R.id.btn_submit).performClick();
            assertTrue(idleUntil(() -> "Registration to fail!!".equals(ShadowToast.getTextOfLatestToast())));
            assertNull(shadowOf(form).getNextStartedActivity());
        } finally {
            noNumber.stop(0);
        }
        // Restarts ApiServer so the submit below gets its normal reply.
        ApiServer.start();

        // the request and its reply are logged without their bodies
        List<String> logged = new ArrayList<>();
        // Collects each message published by the logger named after OkHttpClient while the form is
        // submitted.
        Handler keep = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(keep);
        PaymentWithSubWise pay;
        try {
            pay = submit(form);
        } finally {
            // Removed in finally so the handler collects nothing from later tests.
            Logger.getLogger(OkHttpClient.class.getName()).removeHandler(keep);
        }
        assertFalse(logged.isEmpty());
        for (String line : logged) {
            // Neither the mobile number typed in the form nor the password from the reply may
            // appear in any logged line.
            assertFalse(line, line.contains(VALUES[4]) || line.contains("123456"));
        }
        // The new account's username and password are shown here; the other test signs in with
        // them.
        assertEquals("Username: 1004", text(pay, R.id.txtStudentId));
        assertEquals("Password: 123456", text(pay, R.id.txtPassword));
    }

    @Test
    public void admissionPaysOnlyTheChosenSubjectsThenTheNewStudentSignsIn() throws Exception {
        OnlineRegistration form = openRegistration(launch());
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) form.findViewById(FIELDS[i])).setText(VALUES[i]);
        }
        PaymentWithSubWise pay = submit(form);
        // Admission fee of each subject, in list order.
        String[][] fees = {{"Mathematics", "1500"}, {"English", "1200"}, {"Physics", "1800"}};
        for (int i = 0; i < fees.length; i++) {
            View row = row(pay, R.id.paymentSubjectList, i);
            assertEquals(fees[i][0], text(row, R.id.txtSubject));
            assertEquals(fees[i][1], text(row, R.id.txt_amt));
        }
        // Mathematics and Physics chosen; English checked and unchecked again
        for (int i : new int[] {0, 1, 1, 2}) {
            row(pay, R.id.paymentSubjectList, i).findViewById(R.id.checkbox).performClick();
        }
        // Position 3 follows the three subjects and holds the save button.
        row(pay, R.id.paymentSubjectList, 3).findViewById(R.id.button_save).performClick();
        Intent next = nextStarted(pay);
        assertOpens(SSLPayment.class, next);
        // 1500 + 1800 = 3300; English's 1200 is left out after its two clicks.
        assertEquals("3300", next.getStringExtra("paymentAmount"));

        SSLPayment ssl = open(next);
        assertEquals("3300", text(ssl, R.id.etAmountId));
        // With the default gateway this payment fails.
        ssl.findViewById(R.id.payNowButtonId).performClick();
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Payment not completed: the payment gateway is not available here",
                String.valueOf(shadowOf(failed).getTitle()));
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissing the failure dialog starts nothing.
        assertNull(shadowOf(ssl).getNextStartedActivity());

        // only here: a gateway that answers paid
        IntegrateSSLCommerz.gateway = (context, init, extra, listener) -> {
            SSLCTransactionInfoModel info = new SSLCTransactionInfoModel();
            info.setTranId("TX77");
            // The cast to int makes the dialog show 3300 rather than 3300.0.
            info.setAmount(String.valueOf((int) init.getAmount()));
            info.setCardType("VISA-Dutch Bangla");
            info.setStatus("VALID");
            info.setAPIConnect("DONE");
            // Called directly, so success arrives inside the click.
            listener.transactionSuccess(info);
        };
        // Without this reset the wait below would find the earlier failure dialog at once.
        ShadowAlertDialog.reset();
        ssl.findViewById(R.id.payNowButtonId).performClick();
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog paid = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Id:TX77 \nAmount: 3300 \nPayment Status:DONE", String.valueOf(shadowOf(paid).getTitle()));
        paid.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent login = nextStarted(ssl);
        assertEquals("Payment successfully completed!", ShadowToast.getTextOfLatestToast());
        assertOpens(Login.class, login);
        // Checks the server side: an admission holds TX77 and is marked paid.
        assertTrue("the admission payment is not confirmed", admissionPaid("TX77"));

        Login again = open(login);
        ((EditText) again.findViewById(R.id.username)).setText("1004");
        ((EditText) again.findViewById(R.id.password)).setText("123456");
        // The credentials shown after registration now sign in.
        again.findViewById(R.id.login).performClick();
        assertOpens(Home.class, nextStarted(again));
    }

    /** Whether the stand-in holds an admission payment confirmed with this transaction id. */
    private static boolean admissionPaid(String tranId) throws Exception {
        // Reads ApiServer's private data.admissions list by reflection, so these names must match
        // its field declarations.
        for (Object p : (List<?>) field(field(ApiServer.start(), "data"), "admissions")) {
            if (tranId.equals(field(p, "tranId")) && (Boolean) field(p, "paid")) {
                return true;
            }
        }
        return false;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not at its superclasses.
        Field f = owner.getClass().getDeclaredField(name);
        // setAccessible lets private fields be read.
        f.setAccessible(true);
        return f.get(owner);
    }
}
