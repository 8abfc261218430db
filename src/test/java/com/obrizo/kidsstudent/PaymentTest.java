/*
 * Robolectric tests for fees: one account's payment list, each month's fee heads, and paying
 * through SSLPayment. paymentList, details and pay each click a button, open the started Intent
 * and wait for a list adapter, so they chain from sign-in to list, to a row's details, to the
 * payment screen. Two tests replace the static IntegrateSSLCommerz.gateway with a lambda and put
 * it back in finally, because the field is shared by every later test; others expect the default
 * gateway to fail. One test runs an HTTP server that refuses every request, to check that the
 * loading dialog still closes.
 */
package com.obrizo.kidsstudent;

import static com.obrizo.kidsstudent.AppTestSupport.idleUntil;
import static com.obrizo.kidsstudent.AppTestSupport.nextStarted;
import static com.obrizo.kidsstudent.AppTestSupport.open;
import static com.obrizo.kidsstudent.AppTestSupport.replyToEveryRequest;
import static com.obrizo.kidsstudent.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obrizo.kidsstudent.kotlin.sslgateway.SSLPayment;
import com.sslwireless.sslcommerzlibrary.model.response.SSLCTransactionInfoModel;
import com.sslwireless.sslcommerzlibrary.view.singleton.IntegrateSSLCommerz;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

/** The payment list with its late fee, the details, and paying a month through SSLPayment. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /** Payment_list opened from the dashboard button, once its rows have arrived. */
    private static Payment_list paymentList(Home home) {
        home.findViewById(R.id.dashpayment).performClick();
        Payment_list list = open(nextStarted(home));
        ListView view = list.findViewById(R.id.listviewpd);
        // The adapter is set only on a successful reply; the refusing test shows it stays null
        // otherwise.
        assertTrue("no payment reply", idleUntil(() -> view.getAdapter() != null));
        return list;
    }

    private static View row(Activity screen, int listId, int i) {
        ListView list = screen.findViewById(listId);
        // getView with no convertView gives a fresh row without laying out the ListView.
        return list.getAdapter().getView(i, null, list);
    }

    /** The row's cells: serial, title, transaction id, amount, month, year, expiry, status. */
    private static String cells(View row) {
        return String.join("|", text(row, R.id.SL), text(row, R.id.PaymentTitle), text(row, R.id.TransactionID),
                text(row, R.id.Amount), text(row, R.id.month), text(row, R.id.year), text(row, R.id.ExpireDate),
                text(row, R.id.Status));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Opens PaymentDetailsActivity through a row's Action, once its fee heads have arrived. */
    private static PaymentDetailsActivity details(Payment_list list, int i) {
        row(list, R.id.listviewpd, i).findViewById(R.id.Action).performClick();
        PaymentDetailsActivity details = open(nextStarted(list));
        ListView view = details.findViewById(R.id.paymentDetailsList);
        assertTrue("no details reply", idleUntil(() -> view.getAdapter() != null));
        return details;
    }

    /** Head and amount of each details row, as "head=amount;". */
    private static String heads(PaymentDetailsActivity details) {
        ListAdapter adapter = ((ListView) details.findViewById(R.id.paymentDetailsList)).getAdapter();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The details rows reuse the NoticeTitle and Description ids for head and amount.
            View row = row(details, R.id.paymentDetailsList, i);
            s.append(text(row, R.id.NoticeTitle)).append('=').append(text(row, R.id.Description)).append(';');
        }
        return s.toString();
    }

    private static String dialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // An empty string when no dialog has shown keeps the startsWith checks inside idleUntil
        // from throwing.
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getTitle());
    }

    /** SSLPayment opened by the details' pay button, with the extras it passes. */
    private static SSLPayment pay(PaymentDetailsActivity details) {
        details.findViewById(R.id.pay).performClick();
        Intent intent = nextStarted(details);
        // These values belong to row 1, the overdue January month: payment id 503 and the total
        // with its late fee, 1350.0.
        assertEquals("1", intent.getStringExtra("paymentDetails"));
        assertEquals("503", intent.getStringExtra("payment_id"));
        assertEquals("1350.0", intent.getStringExtra("paymentAmount"));
        return open(intent);
    }

    @Test
    public void overdueMonthShowsLateFeeAndActionOpensItsDetails() {
        Payment_list list = paymentList(signIn("1001", "nusrat1001"));
        // January 2024, past its expiry and unpaid, so no transaction id yet; the amount already
        // includes the late fee.
        assertEquals("2|Monthly Fee||1350.0|January|2024|2024-01-10|unpaid", cells(row(list, R.id.listviewpd, 1)));

        row(list, R.id.listviewpd, 1).findViewById(R.id.Action).performClick();
        Intent intent = nextStarted(list);
        assertEquals(PaymentDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("503", intent.getStringExtra("paymentId"));
        assertEquals("unpaid", intent.getStringExtra("status"));
        // The late fee goes as a separate extra, besides the total in tamount.
        assertEquals("100", intent.getStringExtra("fine"));
        assertEquals("1350.0", intent.getStringExtra("tamount"));
        // monthn is 1 for January.
        assertEquals("1", intent.getStringExtra("monthn"));
    }

    @Test
    public void aRefusedPaymentRequestClosesTheLoadingDialog() throws Exception {
        Home home = signIn("1001", "nusrat1001");
        // Started after sign-in, so sign-in itself succeeds; from here every request gets 403 with
        // an empty JSON object.
        HttpServer refusing = replyToEveryRequest(403, "{}");
        try {
            home.findViewById(R.id.dashpayment).performClick();
            Payment_list list = open(nextStarted(home));
            // Taken right after open, while the ProgressDialog waits for the reply.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof ProgressDialog);
            assertTrue("the loading dialog stayed", idleUntil(() -> !loading.isShowing()));
            // After the refusal no adapter is set, so the list stays empty.
            assertNull(((ListView) list.findViewById(R.id.listviewpd)).getAdapter());
        } finally {
            // stop(0) closes the server without waiting for open exchanges, even when an assertion
            // failed.
            refusing.stop(0);
        }
    }

    @Test
    public void lateFeeOnlyForUnpaidPastExpiryAndPaidAsSent() {
        Payment_list list = paymentList(signIn("1001", "nusrat1001"));
        // Row 0 expires 20 days from today, so its expected month and year are computed at run
        // time.
        LocalDate due = LocalDate.now().plusDays(20);
        // Locale.ENGLISH matches the English month names the list shows, whatever the JVM's
        // locale.
        String month = due.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        assertEquals(4, ((ListView) list.findViewById(R.id.listviewpd)).getAdapter().getCount());
        // Unpaid but not yet expired, so this month gets no late fee.
        assertEquals("1|Monthly Fee||1150.0|" + month + "|" + due.getYear() + "|" + due + "|unpaid",
                cells(row(list, R.id.listviewpd, 0)));
        // Paid rows show the amount with grouping and two decimals, while unpaid rows show a plain
        // double such as 1350.0.
        assertEquals("3|Monthly Fee|TXN23120001|1,000.00|December|2023|2023-12-10|paid",
                cells(row(list, R.id.listviewpd, 2)));
        assertEquals("4|Monthly Fee|TXN23110001|1,250.00|November|2023|2023-11-10|paid",
                cells(row(list, R.id.listviewpd, 3)));

        // a paid month: no late fee row, no pay button, its total as the highlighted footer
        PaymentDetailsActivity paid = details(list, 2);
        assertEquals("Tuition Fee=1,000.00;Total=1,000.00;", heads(paid));
        assertEquals(View.GONE, paid.findViewById(R.id.pay).getVisibility());
        // Row 1 is the Total footer, drawn in white.
        assertEquals(Color.WHITE, ((TextView) row(paid, R.id.paymentDetailsList, 1)
                .findViewById(R.id.Description)).getCurrentTextColor());
    }

    @Test
    public void detailsWithTotalFooterAndPayingFailsAtTheGateway() {
        PaymentDetailsActivity details = details(paymentList(signIn("1001", "nusrat1001")), 1);
        // 1,000.00 + 250.00 + the late fee of 100 = 1350.0, which the Total row shows as a double.
        assertEquals("Tuition Fee=1,000.00;Exam Fee=250.00;Late Fee=100;Total=1350.0;", heads(details));
        View head = row(details, R.id.paymentDetailsList, 0);
        View total = row(details, R.id.paymentDetailsList, 3);
        // Ordinary heads aren't white; only the footer's two cells are.
        assertTrue(Color.WHITE != ((TextView) head.findViewById(R.id.Description)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) total.findViewById(R.id.NoticeTitle)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) total.findViewById(R.id.Description)).getCurrentTextColor());
        assertEquals(View.VISIBLE, details.findViewById(R.id.pay).getVisibility());

        SSLPayment ssl = pay(details);
        EditText amount = ssl.findViewById(R.id.etAmountId);
        // The amount field is filled from the paymentAmount extra.
        assertEquals("1350.0", amount.getText().toString());
        ssl.findViewById(R.id.payNowButtonId).performClick();
        // The default gateway fails, so a dialog whose title starts with "Payment" appears.
        assertTrue(idleUntil(() -> dialogTitle().startsWith("Payment")));
        assertEquals("Payment not completed: the payment gateway is not available here", dialogTitle());

        amount.setText("");
        // No error before the click, so the error below comes from the pay button.
        assertNull(amount.getError());
        ssl.findViewById(R.id.payNowButtonId).performClick();
        // An empty amount is refused at once, with no wait, by setting an error on the field.
        assertEquals("Error", amount.getError().toString());
    }

    @Test
    public void paidGatewayConfirmsTheMonthAndTheListShowsItPaid() {
        // Saved so finally can restore it; the static field would otherwise carry this lambda into
        // later tests.
        IntegrateSSLCommerz.Gateway shipped = IntegrateSSLCommerz.gateway;
        // The replacement reports a VALID transaction with a fixed id and the amount it was asked
        // for.
        IntegrateSSLCommerz.gateway = (context, init, additional, listener) -> {
            SSLCTransactionInfoModel info = new SSLCTransactionInfoModel();
            info.setTranId("TESTTXN1");
            info.setAmount(String.valueOf(init.getAmount()));
            info.setCardType("VISA");
            info.setStatus("VALID");
            info.setAPIConnect("DONE");
            // Posting to the main looper delivers success after the click returns, so the test
            // waits for the dialog.
            new Handler(Looper.getMainLooper()).post(() -> listener.transactionSuccess(info));
        };
        try {
            SSLPayment ssl = pay(details(paymentList(signIn("1001", "nusrat1001")), 1));
            ssl.findViewById(R.id.payNowButtonId).performClick();
            assertTrue(idleUntil(() -> dialogTitle().startsWith("Id:")));
            // The title joins the transaction id, the amount and the API status.
            assertEquals("Id:TESTTXN1 \nAmount: 1350.0 \nPayment Status:DONE", dialogTitle());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

            // Confirming saves the payment, shows a toast, starts Home and finishes SSLPayment.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(idleUntil(() -> "Tuition fees successfully saved!".equals(ShadowToast.getTextOfLatestToast())));
            Intent home = nextStarted(ssl);
            assertEquals(Home.class.getName(), home.getComponent().getClassName());
            assertTrue(ssl.isFinishing());

            Payment_list list = paymentList(open(home));
            // January now shows the transaction id and "paid", and 1,250.00, the 1,000.00 and
            // 250.00 heads without the late fee, formatted like other paid rows.
            assertEquals("2|Monthly Fee|TESTTXN1|1,250.00|January|2024|2024-01-10|paid",
                    cells(row(list, R.id.listviewpd, 1)));
        } finally {
            IntegrateSSLCommerz.gateway = shipped;
        }
    }
}
