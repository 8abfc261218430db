/*
 * Robolectric tests for the list adapters, every generated view binding and the MyUtils helpers,
 * all run against a themed application context. BaseAdapter rows come from calling getView
 * directly. RecyclerView adapters go through a real measure and layout, because that is when their
 * rows are bound. Small helpers read a row's text, or its background colour, by view id.
 */
package com.obrizo.kidsstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.kidsstudent.ADapter.Booklistca;
import com.obrizo.kidsstudent.ADapter.CoustomeAdapter;
import com.obrizo.kidsstudent.ADapter.ViewLibraryBookListAdapter;
import com.obrizo.kidsstudent.ADapter.ViewSearchLibraryBookListAdapter;
import com.obrizo.kidsstudent.Model.LibraryBooks;
import com.obrizo.kidsstudent.Model.PhonebookM;
import com.obrizo.kidsstudent.Model.ResultModel;
import com.obrizo.kidsstudent.Model.SearchBook;
import com.obrizo.kidsstudent.utils.MyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/** The row adapters no screen uses yet, the view binding classes, MyUtils. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersBindingsUtilsTest {

    /**
     * Layouts that use theme attributes need a themed context. The bare application context would
     * inflate them without AppTheme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns a colour only when the background is a plain ColorDrawable. Any other background, or
     * none, gives null, which the tests treat as untinted.
     */
    private static Integer tint(View row, int id) {
        return row.findViewById(id).getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) row.findViewById(id).getBackground()).getColor() : null;
    }

    /**
     * A null convertView forces a fresh row on every call, and the FrameLayout gives the adapter a
     * parent to inflate against.
     */
    private View row(BaseAdapter adapter, int position) {
        return adapter.getView(position, null, new FrameLayout(context));
    }

    /** Lays the list out in a RecyclerView and returns its rows, as a screen would show them. */
    private View[] recyclerRows(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // RecyclerView creates its child views only during layout, so the list is measured and
        // laid out at a fixed 1080x1920. Rows that would fall below that height are absent from
        // the returned array.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View[] rows = new View[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) rows[i] = list.getChildAt(i);
        return rows;
    }

    @Test
    public void adaptersRenderTheCallersRows() {
        HashMap<String, String> book = new HashMap<>();
        book.put("title", "Thakurmar Jhuli");
        book.put("writer_name", "Dakshinaranjan Mitra");
        // The row is built from a map keyed by title and writer_name. Those two values must appear
        // in the NoticeTitle and Description views.
        View b = row(new Booklistca(context, new ArrayList<>(Arrays.asList(book))), 0);
        assertEquals("Thakurmar Jhuli", text(b, R.id.NoticeTitle));
        assertEquals("Dakshinaranjan Mitra", text(b, R.id.Description));

        CoustomeAdapter results = new CoustomeAdapter(context, new ArrayList<>(Arrays.asList(
                new ResultModel("Mathematics", "88", "5.00", "A+"), new ResultModel("English", "71", "4.00", "A"))));
        View r0 = row(results, 0), r1 = row(results, 1);
        assertEquals(Arrays.asList("Mathematics", "88", "5.00", "A+"), Arrays.asList(text(r0, R.id.Subject_name),
                text(r0, R.id.total), text(r0, R.id.gradpoint), text(r0, R.id.greadletter)));
        assertEquals("English", text(r1, R.id.Subject_name));
        // Only the first result row has coloured cells. The second row's subject cell has no
        // ColorDrawable, so tint returns null.
        assertEquals(Integer.valueOf(Color.parseColor("#b3ffaf")), tint(r0, R.id.Subject_name));
        assertEquals(Integer.valueOf(Color.parseColor("#E2EFD9")), tint(r0, R.id.greadletter));
        assertNull(tint(r1, R.id.Subject_name));

        ArrayList<PhonebookM> contacts = new ArrayList<>(Arrays.asList(
                new PhonebookM("Farhana Akter", "Teacher", "01711000001"), new PhonebookM("Kamal Hossain", "Head", "017")));
        // The same contacts go through two classes named PhonebookCA, one in this package and one
        // in ADapter. Both must show name, designation and number, in that order.
        for (BaseAdapter phonebook : new BaseAdapter[]{new PhonebookCA(context, contacts),
                new com.obrizo.kidsstudent.ADapter.PhonebookCA(context, contacts)}) {
            View p = row(phonebook, 0);
            assertEquals(Arrays.asList("Farhana Akter", "Teacher", "01711000001"),
                    Arrays.asList(text(p, R.id.name), text(p, R.id.designation), text(p, R.id.number)));
            assertEquals("Kamal Hossain", text(row(phonebook, 1), R.id.name));
        }
        com.obrizo.kidsstudent.ADapter.PhonebookCA tinted = new com.obrizo.kidsstudent.ADapter.PhonebookCA(context, contacts);
        // Only the ADapter version is checked for tinting: row 0's lin view is coloured and row
        // 1's is not.
        assertEquals(Integer.valueOf(Color.parseColor("#E2EFD9")), tint(row(tinted, 0), R.id.lin));
        assertNull(tint(row(tinted, 1), R.id.lin));

        // The second book carries a date string that cannot be parsed. Both adapters are expected
        // to show it unchanged rather than fail.
        View[] history = recyclerRows(new ViewLibraryBookListAdapter(Arrays.asList(
                new LibraryBooks("Gitanjali", "Rabindranath Tagore", "Returned", "2024-03-05 14:05:00"),
                new LibraryBooks("Agnibina", "Kazi Nazrul Islam", "Issued", "not a date"))));
        View[] found = recyclerRows(new ViewSearchLibraryBookListAdapter(Arrays.asList(
                new SearchBook("Gitanjali", "Rabindranath Tagore", "Returned", "2024-03-05 14:05:00"),
                new SearchBook("Agnibina", "Kazi Nazrul Islam", "Issued", "not a date"))));
        for (View[] rows : new View[][]{history, found}) {
            assertEquals(2, rows.length);
            // Serial numbers count from 1 at position 0. A 24-hour time such as 14:05:00 must come
            // back in 12-hour form as 02:05:00 PM.
            assertEquals(Arrays.asList("1", "Gitanjali", "Rabindranath Tagore", "Returned", "2024-03-05 02:05:00 PM"),
                    Arrays.asList(text(rows[0], R.id.srlno), text(rows[0], R.id.bookname), text(rows[0], R.id.writer),
                            text(rows[0], R.id.status), text(rows[0], R.id.date)));
            assertEquals("2", text(rows[1], R.id.srlno));
            assertEquals("not a date", text(rows[1], R.id.date));
        }
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each source file in the databinding folder names one binding class. The relative path
        // resolves only when tests run from the module directory; otherwise listFiles returns null
        // and the length check throws.
        File[] sources = new File("src/main/java/com/obrizo/kidsstudent/databinding").listFiles();
        // Requiring more than 20 files keeps an empty or wrong folder from passing with no
        // bindings checked.
        assertTrue(sources.length > 20);
        for (File source : sources) {
            String name = source.getName().replace(".java", "");
            Class<?> type = Class.forName("com.obrizo.kidsstudent.databinding." + name);
            // inflate(LayoutInflater) is static, hence the null receiver. Reflection lets one loop
            // cover every binding.
            Object binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, type.getMethod("getRoot").invoke(binding));
            // getFields lists only public fields, which are the binding's view references. Each
            // non-static one must be non-null after inflation, and a failure message carries the
            // class and field name.
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    @Test
    public void myUtilsConvertsChecksAndShows() {
        // Year-month-day becomes day/month/year. getDateFormatForSerachData turns the first result
        // back into its input.
        assertEquals("15/03/2024", MyUtils.Companion.getDateFormat("2024-03-15"));
        assertEquals("31/12/2023", MyUtils.Companion.getDateFormat("2023-12-31"));
        assertEquals("2024-03-15", MyUtils.Companion.getDateFormatForSerachData("15/03/2024"));

        // The accepted password has an upper- and lower-case letter, a digit and a symbol. Each
        // rejected one drops one of these or adds a space, and A1! has no lower-case letter and
        // only three characters.
        assertTrue(MyUtils.Companion.isValidPassword("Abc1!"));
        for (String weak : new String[]{"abc1!", "Abcd!", "Abc12", "Ab 1!", "A1!"}) {
            assertFalse(weak, MyUtils.Companion.isValidPassword(weak));
        }
        assertTrue(MyUtils.Companion.isValidEmail("nusrat@school.example"));
        assertFalse(MyUtils.Companion.isValidEmail(""));
        assertFalse(MyUtils.Companion.isValidEmail("nusrat.school.example"));
        assertTrue(MyUtils.Companion.validCellPhone("01811000101"));
        assertFalse(MyUtils.Companion.validCellPhone("call me"));

        // setup drives the activity to the resumed state, so dialogs and toasts have a window to
        // attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        long before = System.currentTimeMillis();
        MyUtils.Companion.showsDatePicker(activity, (view, y, m, d) -> { });
        // Idling the main looper runs any posted show before the latest dialog is fetched.
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The picker's maximum date must fall between the clock readings taken before and after
        // the call. So it is set to the moment of opening, and later days cannot be picked.
        long max = picker.getDatePicker().getMaxDate();
        assertTrue(max >= before && max <= System.currentTimeMillis());

        MyUtils.Companion.showErrorToasty(activity, "Select a subject");
        ShadowLooper.idleMainLooper();
        assertEquals("Select a subject", ShadowToast.getTextOfLatestToast());

        EditText field = new EditText(activity);
        activity.setContentView(field);
        // The field is attached through setContentView first, so it can take focus. Besides
        // focusing it, requestFocus must set the window's soft-input state to always visible,
        // which is read through the state mask.
        MyUtils.Companion.requestFocus(field, activity);
        assertTrue(field.isFocused());
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE,
                activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
    }
}
