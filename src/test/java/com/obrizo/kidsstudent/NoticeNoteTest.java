/*
 * Robolectric tests for the notice screen, opened from a dashboard dialog in general or personal
 * mode, and for the class notes list with its download button. The notice helper clicks the
 * dashboard button, takes the latest AlertDialog, taps a mode button and waits for the list
 * adapter; rows then flattens each row into a "title|text" line so a whole list is compared as one
 * string. Rows are built by calling the adapter's getView directly, so no layout pass is needed.
 */
package com.obrizo.kidsstudent;

import static com.obrizo.kidsstudent.AppTestSupport.idleUntil;
import static com.obrizo.kidsstudent.AppTestSupport.nextStarted;
import static com.obrizo.kidsstudent.AppTestSupport.open;
import static com.obrizo.kidsstudent.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** The notice lists opened from the dashboard's dialog, and the class notes. */
@RunWith(RobolectricTestRunner.class)
public class NoticeNoteTest {

    /** Opens Notice the way the dashboard's notice dialog does, through its general or personal button. */
    private static Notice notice(Home home, int button) {
        home.findViewById(R.id.dashnotice).performClick();
        // The dialog must be showing once the click returns; otherwise this returns an older
        // dialog or null.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(button).performClick();
        // Tapping a mode button dismisses the dialog before Notice starts.
        assertTrue(!dialog.isShowing());
        Notice notice = open(nextStarted(home));
        ListView list = notice.findViewById(R.id.noticeList);
        // The adapter is set even when the reply holds no notices, as the empty personal list
        // shows.
        assertTrue("no notice reply", idleUntil(() -> list.getAdapter() != null));
        return notice;
    }

    /** Title and text of each notice row, as "title|text". */
    private static String rows(Notice notice) {
        ListView list = notice.findViewById(R.id.noticeList);
        ListAdapter adapter = list.getAdapter();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView inflates a new row each call, so recycled views can't mix up
            // texts.
            View row = adapter.getView(i, null, list);
            // Every row ends in a newline, so an empty list gives the empty string.
            s.append(text(row, R.id.NoticeTitle)).append('|').append(text(row, R.id.Description)).append('\n');
        }
        return s.toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void generalNoticesFromTheDashboardDialog() {
        Notice notice = notice(signIn("1001", "nusrat1001"), R.id.general);
        assertEquals("General Notice", notice.getTitle().toString());
        assertEquals("Annual Sports Day|The annual sports day will be held on the school ground next Thursday from 9 AM.\n"
                + "Mid-term Examination|Mid-term examinations start on the first Sunday of next month."
                + " The schedule is on the notice board.\n", rows(notice));
    }

    @Test
    public void personalNoticesHoldOnlyThatStudentsOwn() {
        // This account has two personal notices, in this order.
        Notice own = notice(signIn("1001", "nusrat1001"), R.id.personal);
        assertEquals("Personal Notice", own.getTitle().toString());
        assertEquals("Fee Reminder|Your January fee is overdue. Please pay to avoid a further late fee.\n"
                + "Library Book|Please return the borrowed library book by Sunday.\n", rows(own));

        // This account has none: the adapter is set but empty, and a toast says so.
        Notice none = notice(signIn("1003", "arif1003"), R.id.personal);
        assertEquals("", rows(none));
        assertEquals("No Notice Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notesOfTheClassAndDownload() {
        Home home = signIn("1001", "nusrat1001");
        // This dashboard button opens the Note screen.
        home.findViewById(R.id.dno).performClick();
        Note note = open(nextStarted(home));
        ListView list = note.findViewById(R.id.noteList);
        assertTrue("no note reply", idleUntil(() -> list.getAdapter() != null));
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        // Position 1 is the second note, and its serial shows as 2.
        View row = adapter.getView(1, null, list);
        assertEquals("2", text(row, R.id.Sirialn));
        assertEquals("Parts of Speech", text(row, R.id.notename));
        assertEquals("English", text(row, R.id.subject));
        assertEquals("Summary sheet with exercises.", text(row, R.id.discription));

        // The click enqueues one request; the shadow DownloadManager records it without fetching
        // anything.
        row.findViewById(R.id.download).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) note.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals("http://school.example/index.php/book_list/note_download/six-english-parts-of-speech.pdf",
                shadowOf(request).getUri().toString());
    }
}
