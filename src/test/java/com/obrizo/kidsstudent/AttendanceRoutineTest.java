/*
 * Robolectric tests that sign in with seed accounts, tap a dashboard tile and open whichever
 * activity the tap started. They then check what the attendance, routine and routine-details
 * screens show once the server's answer has arrived. The routine helpers read the grid's adapter
 * rows directly, and they drive the date picker through its positive button, so each pick replaces
 * the rows. Expected counts, names and weekday schedules come from the server's seed data for each
 * account.
 */
package com.obrizo.kidsstudent;

import static com.obrizo.kidsstudent.AppTestSupport.idleUntil;
import static com.obrizo.kidsstudent.AppTestSupport.nextStarted;
import static com.obrizo.kidsstudent.AppTestSupport.open;
import static com.obrizo.kidsstudent.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Attendance, class routine and routine details against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceRoutineTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Each call signs in afresh, which resets the server's seed data, then opens the activity
     * started by the attendance tile.
     */
    private static attendance openAttendance(String user, String password) {
        Home home = signIn(user, password);
        home.findViewById(R.id.dashattendance).performClick();
        return open(nextStarted(home));
    }

    @Test
    public void attendanceShowsCountsGreetingAndChart() throws Exception {
        attendance screen = openAttendance("1001", "nusrat1001");
        // For this account the twdn, tan and totalpresent views must read 10, 9 and 1. The chart
        // below must split 9 and 1.
        assertEquals("10", text(screen, R.id.twdn));
        assertEquals("9", text(screen, R.id.tan));
        assertEquals("1", text(screen, R.id.totalpresent));
        assertEquals("Hello! Jahan", text(screen, R.id.twd));
        // For a day that is not absent, the only check is that the Absent word is not shown.
        assertNotEquals("Absent", text(screen, R.id.presentt));
        // the chart offers no getter for the data the screen hands it
        Field f = PieChart.class.getDeclaredField("data");
        // The field is not public, hence setAccessible. The first entry must be Present with value
        // 9 and the second Absent with value 1.
        f.setAccessible(true);
        List<PieEntry> entries = ((PieData) f.get(screen.findViewById(R.id.piechart))).getDataSet().getEntries();
        assertEquals("Present", entries.get(0).getLabel());
        assertEquals(9f, entries.get(0).getValue(), 0f);
        assertEquals("Absent", entries.get(1).getLabel());
        assertEquals(1f, entries.get(1).getValue(), 0f);
    }

    @Test
    public void absentTodayShowsTheAbsentLook() {
        attendance screen = openAttendance("1003", "arif1003");
        // This account's counts are 7, 5 and 2. Being absent today changes both the texts and the
        // emoji drawable.
        assertEquals("7", text(screen, R.id.twdn));
        assertEquals("5", text(screen, R.id.tan));
        assertEquals("2", text(screen, R.id.totalpresent));
        assertEquals("Hello! Hasan", text(screen, R.id.twd));
        assertEquals("Absent", text(screen, R.id.presentt));
        assertEquals("You are Absent Today...", text(screen, R.id.std));
        ImageView emo = screen.findViewById(R.id.emo);
        // getCreatedFromResId reports which resource the ImageView's drawable was built from.
        assertEquals(R.drawable.absent, shadowOf(emo.getDrawable()).getCreatedFromResId());
    }

    /**
     * The routine arrives asynchronously, so the helper waits until the grid has an adapter before
     * returning.
     */
    private static Routine openRoutine() {
        Home home = signIn("1001", "nusrat1001");
        home.findViewById(R.id.dro).performClick();
        Routine routine = open(nextStarted(home));
        GridView grid = routine.findViewById(R.id.expand);
        assertTrue("no routine arrived", idleUntil(() -> grid.getAdapter() != null));
        return routine;
    }

    /** Each row as "subject|teacher|start|suffix|end|suffix", read from the grid's RoutinCA. */
    private static List<String> rows(Routine routine) {
        GridView grid = routine.findViewById(R.id.expand);
        ListAdapter adapter = grid.getAdapter();
        List<String> rows = new ArrayList<>();
        // A null adapter gives an empty list. A null convertView builds every row fresh from the
        // adapter's data at that position.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            android.view.View row = adapter.getView(i, null, grid);
            StringBuilder b = new StringBuilder();
            // The six views of each row are joined with a bar, so an empty teacher shows as two
            // bars side by side.
            for (int id : new int[]{R.id.sub, R.id.teacher, R.id.time, R.id.am, R.id.timet, R.id.pm}) {
                if (b.length() > 0) b.append('|');
                b.append(((TextView) row.findViewById(id)).getText());
            }
            rows.add(b.toString());
        }
        return rows;
    }

    @Test
    public void routineShowsTodaysClasses() {
        Routine routine = openRoutine();
        // class 6, section A in the seed, by Calendar.DAY_OF_WEEK (1 = Sunday)
        String[] byDay = {"", "Mathematics,English", "Science,Bangla", "Mathematics", "English", "Religion", "", ""};
        List<String> subjects = new ArrayList<>();
        for (String row : rows(routine)) subjects.add(row.substring(0, row.indexOf('|')));
        // Index 0 is unused because DAY_OF_WEEK starts at 1, and the last two entries are empty
        // because those days have no rows. The expected list depends on the day the test runs.
        assertEquals(byDay[Calendar.getInstance().get(Calendar.DAY_OF_WEEK)], String.join(",", subjects));
    }

    private static void pick(Routine routine, int year, int month, int day) {
        routine.findViewById(R.id.Selectd).performClick();
        // The dialog may appear only after a posted step, so the looper is idled until a
        // DatePickerDialog is the latest dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, matching the Calendar constants the tests pass in.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button runs the date callback and dismisses the dialog. Waiting until the
        // dialog is closed lets the callback finish before rows are read.
        idleUntil(() -> !picker.isShowing());
    }

    @Test
    public void pickedDateShowsThatWeekdaysRoutine() {
        Routine routine = openRoutine();
        pick(routine, 2024, Calendar.JANUARY, 1);
        assertEquals("Monday's Routine", text(routine, R.id.t1));
        // The first pick falls on a Monday. The title names that weekday, and Selectd shows day,
        // month and year joined by dashes.
        assertEquals("01-01-2024", text(routine, R.id.Selectd));
        assertEquals(Arrays.asList("Science|Kamal Hossain|09:00|AM|10:00|AM", "Bangla||10:00|AM|11:00|AM"),
                rows(routine));
        pick(routine, 2024, Calendar.JANUARY, 4);
        assertEquals("Thursday's Routine", text(routine, R.id.t1));
        assertEquals(Arrays.asList("Religion|Kamal Hossain|11:00|AM|12:00|PM"), rows(routine));
        pick(routine, 2024, Calendar.JANUARY, 6);
        assertEquals("Saturday's Routine", text(routine, R.id.t1));
        // A Saturday pick leaves the adapter with no rows, so rows returns an empty list.
        assertEquals(0, rows(routine).size());
        Locale shipped = Locale.getDefault();
        try {
            // With a French default locale the title must still read in English and the same rows
            // must appear. The finally block restores the locale so later tests are unaffected.
            Locale.setDefault(Locale.FRENCH);
            pick(routine, 2024, Calendar.JANUARY, 4);
            assertEquals("Thursday's Routine", text(routine, R.id.t1));
            assertEquals(Arrays.asList("Religion|Kamal Hossain|11:00|AM|12:00|PM"), rows(routine));
        } finally {
            Locale.setDefault(shipped);
        }
    }

    /** Taps the routine grid's first row and returns what each slot of the opened details shows. */
    private static List<String> tapRowAndSlots(Routine routine, String weekday) {
        GridView grid = routine.findViewById(R.id.expand);
        // performItemClick with the first row's view fires the grid's item listener, as a tap
        // would. The details screen must be titled with the weekday.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        RoutineDetails details = open(nextStarted(routine));
        assertEquals(weekday, details.getTitle().toString());
        ListView list = details.findViewById(R.id.listview);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView slot = list.getAdapter().getView(i, null, list).findViewById(R.id.day);
            // Clicking each slot updates the info view. It shows the subject and teacher on two
            // lines, "No class" for an empty slot, and an empty second line when the teacher is
            // missing.
            list.performItemClick(null, i, 0);
            shown.add(slot.getText() + "=" + text(details, R.id.info));
        }
        return shown;
    }

    @Test
    public void routineRowOpensTheWeekdaysSlotsAndTheirClass() {
        Routine routine = openRoutine();
        pick(routine, 2024, Calendar.JANUARY, 7);
        // The Sunday pick gives three slots with the middle one empty. The Monday pick that
        // follows fills the first two and leaves the last slot empty.
        assertEquals(Arrays.asList("09:00AM-10:00AM=Mathematics\nFarhana Akter", "10:00AM-11:00AM=No class",
                "11:00AM-12:00PM=English\nShirin Sultana"), tapRowAndSlots(routine, "Sunday"));
        pick(routine, 2024, Calendar.JANUARY, 1);
        assertEquals(Arrays.asList("09:00AM-10:00AM=Science\nKamal Hossain", "10:00AM-11:00AM=Bangla\n",
                "11:00AM-12:00PM=No class"), tapRowAndSlots(routine, "Monday"));
    }
}
