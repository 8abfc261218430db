/*
 * Robolectric tests that drive the messaging screens: writing to a teacher through three chained
 * spinners, the message list and its details, and the online class links with copy to clipboard.
 * Each test signs in, taps a view, takes the Intent that screen started with nextStarted, and
 * opens it with open, so screens are walked one hop at a time. RegistrationTest imports the static
 * helpers row, text, up and assertOpens, so changing them affects both classes. Spinner lists and
 * list rows fill in later, so the tests poll with idleUntil instead of reading them at once.
 */
package com.obrizo.kidsstudent;

import static com.obrizo.kidsstudent.AppTestSupport.idleUntil;
import static com.obrizo.kidsstudent.AppTestSupport.nextStarted;
import static com.obrizo.kidsstudent.AppTestSupport.open;
import static com.obrizo.kidsstudent.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.obrizo.kidsstudent.kotlin.view.MessageDetails;
import com.obrizo.kidsstudent.kotlin.view.MessageList;
import com.obrizo.kidsstudent.kotlin.view.OnlineClassUrl;
import com.obrizo.kidsstudent.kotlin.view.SendMessage;
import com.obrizo.kidsstudent.kotlin.view.UrlDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A message to a teacher, the message list and details, the online class links. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** The row shown at the position, once the list has laid it out. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The one-element array lets the lambda store the found row, since a lambda may only
        // capture effectively final locals.
        View[] v = new View[1];
        // One condition both checks for a layout manager and assigns the row, so it turns true
        // only once that position has been laid out.
        idleUntil(() -> list.getLayoutManager() != null
                && (v[0] = list.getLayoutManager().findViewByPosition(position)) != null);
        // The result of idleUntil is not checked here, so this assertion is what fails the test
        // when the row never appears.
        assertNotNull("no row " + position, v[0]);
        return v[0];
    }

    static String text(View parent, int id) {
        // The cast needs the id to name a TextView; an id missing from the parent gives a
        // NullPointerException, not an assertion failure.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searching from the decor view covers the toolbar as well as the content.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps the toolbar's Up arrow. */
    static void up(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // The first ImageButton child is taken as the Up arrow; another ImageButton placed before
        // it in the toolbar would be clicked instead.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        // Reached only when the toolbar has no ImageButton child, as when the screen sets no
        // navigation icon.
        throw new AssertionError("no Up arrow");
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull("nothing opened", intent);
        // The Intent must be explicit: an implicit one has a null component and throws here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Chooses the position and waits until the next spinner holds count entries. (The two-argument
     * setSelection: Robolectric's one-argument one also calls the listener at once, a second time.)
     */
    private static void choose(Spinner spinner, int position, Spinner next, int count) {
        spinner.setSelection(position, false);
        // With next null the wait ends at once, as when choosing the last spinner. Otherwise count
        // includes the placeholder at position 0: subject 1 gives a batch list of 3.
        assertTrue("list after " + spinner.getSelectedItem() + " did not load", idleUntil(() ->
                next == null || next.getAdapter() != null && next.getAdapter().getCount() == count));
    }

    private static SendMessage openSendMessage() {
        // The expected spinner entries and message rows below are this account's data.
        Home home = signIn("1001", "nusrat1001");
        home.findViewById(R.id.dpay).performClick();
        SendMessage send = open(nextStarted(home));
        assertEquals("Send Message", String.valueOf(((Toolbar) send.findViewById(R.id.toolbar)).getTitle()));
        Spinner subject = send.findViewById(R.id.spSubject);
        // Four entries, the placeholder plus three subjects; the tests rely on position 3 being
        // Physics.
        assertTrue(idleUntil(() -> subject.getAdapter() != null && subject.getAdapter().getCount() == 4));
        return send;
    }

    private static void sendRefused(SendMessage send, String toast) {
        // Resetting first stops a matching toast from an earlier tap from satisfying the wait.
        ShadowToast.reset();
        send.findViewById(R.id.btn_send).performClick();
        idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // The wait's result is ignored; this assertion reports the toast actually shown.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendMessageToTeacherOpensTheListWithIt() {
        SendMessage send = openSendMessage();
        Spinner subject = send.findViewById(R.id.spSubject);
        Spinner batch = send.findViewById(R.id.spBatch);
        Spinner teacher = send.findViewById(R.id.spTeacher);
        assertEquals("Select Subject", subject.getItemAtPosition(0));
        assertEquals("Physics", subject.getItemAtPosition(3));
        // Subject 1 gives three batch entries, placeholder and two batches; batch 1 then gives
        // three teacher entries.
        choose(subject, 1, batch, 3);
        assertEquals("Math Evening", batch.getItemAtPosition(2));
        choose(batch, 1, teacher, 3);
        assertEquals("Farhana Akter", teacher.getItemAtPosition(1));
        assertEquals("Kamal Hossain", teacher.getItemAtPosition(2));
        choose(teacher, 2, null, 0);
        EditText des = send.findViewById(R.id.et_des);
        des.setText("draft");
        // Reset empties the description but keeps the spinner choices, since the send below
        // succeeds without choosing again.
        send.findViewById(R.id.btn_reset).performClick();
        assertEquals("", des.getText().toString());

        des.setText("May I join the evening batch next week?");
        send.findViewById(R.id.btn_send).performClick();
        Intent next = nextStarted(send);
        assertEquals("Message sent successfully!", ShadowToast.getTextOfLatestToast());
        assertOpens(MessageList.class, next);
        // Sending finishes SendMessage, so going back from the list does not return to the filled
        // form.
        assertTrue(send.isFinishing());

        MessageList list = open(next);
        // Row 1, not 0: the new message follows the message this account already has, which the
        // list test reads at row 0.
        View row = row(list, R.id.message_list_id, 1);
        assertEquals("Kamal Hossain", text(row, R.id.tName));
        assertEquals("01711000002", text(row, R.id.mobile));
        assertEquals("Mathematics", text(row, R.id.subject));
        assertEquals("Math Morning", text(row, R.id.batch));
        row.findViewById(R.id.view).performClick();
        MessageDetails details = open(nextStarted(list));
        assertEquals("May I join the evening batch next week?", text(details, R.id.ownMessage));
        // A new message has no teacher reply, so that field is empty.
        assertEquals("", text(details, R.id.teacherMessage));
    }

    @Test
    public void sendChecksSubjectBatchTeacherMessageInOrderAndPlaceholderMeansNone() {
        SendMessage send = openSendMessage();
        Spinner subject = send.findViewById(R.id.spSubject);
        Spinner batch = send.findViewById(R.id.spBatch);
        Spinner teacher = send.findViewById(R.id.spTeacher);
        EditText des = send.findViewById(R.id.et_des);
        // With nothing chosen, the subject check comes first.
        sendRefused(send, "Subject Select can't empty!");
        // Physics gives only two batch entries: the placeholder and one batch.
        choose(subject, 3, batch, 2);
        assertEquals("Physics Evening", batch.getItemAtPosition(1));
        sendRefused(send, "Batch Select can't empty!");
        choose(batch, 1, teacher, 3);
        sendRefused(send, "Teacher Select can't empty!");
        choose(teacher, 1, null, 0);
        // back on the teacher placeholder, the teacher chosen before is no longer sent
        choose(teacher, 0, null, 0);
        sendRefused(send, "Teacher Select can't empty!");
        choose(teacher, 1, null, 0);
        ShadowToast.reset();
        send.findViewById(R.id.btn_send).performClick();
        // An empty description is reported as an error on the EditText with focus, not as a toast,
        // so after the reset the latest toast stays null.
        idleUntil(() -> des.getError() != null);
        assertEquals("Message Description can't left empty", String.valueOf(des.getError()));
        assertTrue(des.hasFocus());
        assertNull(ShadowToast.getTextOfLatestToast());

        // back on the subject placeholder, a complete form counts as no subject
        des.setText("Hello");
        choose(subject, 0, null, 0);
        sendRefused(send, "Subject Select can't empty!");
        // None of the refused sends in this test started an activity.
        assertNull(shadowOf(send).getNextStartedActivity());
    }

    @Test
    public void messageListRowOpensDetailsWhoseUpReturnsToTheList() {
        Home home = signIn("1001", "nusrat1001");
        // This dashboard button opens MessageList directly, without writing a message.
        home.findViewById(R.id.dc).performClick();
        MessageList list = open(nextStarted(home));
        View row = row(list, R.id.message_list_id, 0);
        assertEquals("Farhana Akter", text(row, R.id.tName));
        assertEquals("01711000001", text(row, R.id.mobile));
        assertEquals("Mathematics", text(row, R.id.subject));
        assertEquals("Math Morning", text(row, R.id.batch));
        // The click goes to the child with id view, not to the row itself.
        row.findViewById(R.id.view).performClick();
        MessageDetails details = open(nextStarted(list));
        assertEquals("Could you explain question 5 of the fractions homework again?",
                text(details, R.id.ownMessage));
        assertEquals("Yes, we will go over it at the start of Sunday's class.",
                text(details, R.id.teacherMessage));
        // Up starts MessageList explicitly and finishes the details screen.
        up(details);
        assertOpens(MessageList.class, nextStarted(details));
        assertTrue(details.isFinishing());
    }

    @Test
    public void classLinkDetailsCopyLinkAndComments() {
        Home home = signIn("1002", "tanvir1002");
        NavigationView nav = home.findViewById(R.id.nav_view);
        // The Home's drawer listener is called directly with the menu item, without opening the
        // drawer.
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.onlineclassurl));
        OnlineClassUrl links = open(nextStarted(home));
        View row = row(links, R.id.onlineClassUrlId, 1);
        assertEquals("English", text(row, R.id.tSubject));
        assertEquals("English Morning", text(row, R.id.tBatch));
        assertEquals("Shirin Sultana", text(row, R.id.tTeacher));
        // Row 0 is checked too, confirming that Mathematics comes before English.
        assertEquals("Mathematics", text(row(links, R.id.onlineClassUrlId, 0), R.id.tSubject));
        row.findViewById(R.id.view).performClick();
        UrlDetails details = open(nextStarted(links));
        assertEquals("Wednesday, 9 AM.", text(details, R.id.tComments));
        assertEquals("https://meet.example/six-english-morning", text(details, R.id.tUrl));

        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the URL copies it; tapping the comments copies the comments; both show the same
        // toast.
        details.findViewById(R.id.tUrl).performClick();
        assertEquals("https://meet.example/six-english-morning", String.valueOf(clipboard.getText()));
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        // Without this reset, the second toast check could pass on the first toast.
        ShadowToast.reset();
        details.findViewById(R.id.tComments).performClick();
        assertEquals("Wednesday, 9 AM.", String.valueOf(clipboard.getText()));
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }
}
