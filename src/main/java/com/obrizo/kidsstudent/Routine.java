/*
 * Shows a class's routine for one weekday as a grid, starting with today and switching to any date
 * picked from a dialog. On creation it builds a JSON body from the stored section and class ids,
 * checks connectivity and posts that body through Volley. The response fills the time-slot array,
 * the routine array and a list of slot models. setroutine then keeps the routine entries whose day
 * id matches the weekday and whose time id matches a slot. It fills one list for the grid adapter
 * and another, carrying time ids, for the details screen. Picking a date clears both lists and
 * reruns setroutine for the new weekday, and tapping a grid row sends the slots, the filtered
 * entries and the weekday name to RoutineDetails.
 */
package com.obrizo.kidsstudent;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obrizo.kidsstudent.ADapter.RoutinCA;
import com.obrizo.kidsstudent.Model.RoutineM;
import com.obrizo.kidsstudent.Model.TimeM;
import com.obrizo.kidsstudent.kotlin.view.MessageList;
import com.obrizo.kidsstudent.kotlin.view.OnlineClassUrl;
import com.obrizo.kidsstudent.kotlin.view.SendMessage;
import com.obrizo.kidsstudent.utils.URLs;
import com.bumptech.glide.Glide;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Routine extends Fonts implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Raw arrays from the response: days from day_list, time from time_list (the slots) and routin
     * from routine_list (the lessons). They stay null until a response parses, and setroutine
     * checks routin before using either.
     */
    JSONArray days, time, routin;
    /**
     * Day entries from the response, each a map of id and title, appended once per load.
     */
    ArrayList<HashMap<String, String>> List;
    ListView listView;
    GridView routineGrid;
    HashMap<String, String> map;
    ListAdapter adapter;
    ImageView imageView;
    RoutinCA routinCA;
    TimeM timeM;
    ArrayList<RoutineM> routineMS;
    RoutineM routineM;
    ProgressDialog pDialog;
    RequestQueue requestQueue;
    JSONObject requestBody;
    Button Selectd;
    /**
     * English weekday name that selects which day's routine is shown; set to today in onCreate and
     * replaced by formatDate when a date is picked.
     */
    String dayOfTheWeek;
    /**
     * numberofday is the day id setroutine derives from dayOfTheWeek, from Saturday 1 through
     * Friday 7; it keeps its previous value when the name matches none of the seven.
     */
    int counter, numberofday;
    Toolbar toolbar;
    TextView name, classn, classroll, routineTitle;
    View navview;
    Parent parent;
    /**
     * Rows for the grid, each a slot title, subject and teacher, with an empty teacher where the
     * response gave "null".
     */
    ArrayList<RoutineM> list;
    /**
     * Every slot from time_list as id and title, sent whole to RoutineDetails; the response
     * appends to it without clearing.
     */
    ArrayList<TimeM> timeMArrayList;
    Context context = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routine);
        // One request queue per activity; AsynRoutine adds the routine request to it.
        requestQueue = Volley.newRequestQueue(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Selectd = (Button) findViewById(R.id.Selectd);
        routineTitle = (TextView) findViewById(R.id.t1);
        Selectd.setTypeface(getSemiBold());
        routineTitle.setTypeface(getSemiBold());
        List = new ArrayList<>();
        list = new ArrayList<>();
        timeMArrayList = new ArrayList<>();
        routineMS = new ArrayList<>();
        routineGrid = (GridView) findViewById(R.id.expand);
        // A tapped row opens the shown weekday's time slots with that day's classes.
        routineGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The lists travel as Serializable extras, so TimeM and RoutineM elements must be
                // serializable for the intent to be built; the tapped position is not used.
                startActivity(new Intent(context, RoutineDetails.class).putExtra("time", timeMArrayList)
                        .putExtra("routine", routineMS).putExtra("title", dayOfTheWeek));
            }
        });

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Routine");
        Calendar calendar = Calendar.getInstance();
        // Today's date seeds the picker that onCreateDialog builds; month_x is zero-based, as
        // Calendar.MONTH returns it.
        year_x = calendar.get(Calendar.YEAR);
        month_x = calendar.get(Calendar.MONTH);
        day_x = calendar.get(Calendar.DAY_OF_MONTH);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

        parent = new Parent(this);
        requestBody = new JSONObject();
        try {

            // The server receives the stored section and class ids; if a put throws, the body
            // keeps only the keys added before it.
            requestBody.put("section_id", parent.getPreference("section_id"));

            requestBody.put("class_id", parent.getPreference("class_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The weekday name is formatted in English whatever the device language, since setroutine
        // compares it against English day names.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String currentDateandTime = simpleDateFormat.format(new Date());
        dayOfTheWeek = currentDateandTime;
        Log.e("day", currentDateandTime);

        // Loads the routine for today's weekday; the grid stays empty until the response arrives.
        checkandget();


        Selectd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showDialog creates the picker through onCreateDialog on first use and reuses
                // that dialog on later calls.
                showDialog(DIALOG_ID);
            }
        });

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(R.id.classroutine);
        NavigationMenuView navMenuView = (NavigationMenuView) navigationView.getChildAt(0);
        navview = navigationView.getHeaderView(0);
        Menu m = navigationView.getMenu();
        // Every menu item except the last gets the menu_image action view and the app font; the
        // sub-items of those items get the font only.
        for (int i = 0; i < m.size() - 1; i++) {
            MenuItem item = m.getItem(i).setActionView(R.layout.menu_image);
            SubMenu subMenu = item.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    parent.applyFontToMenuItem(subMenuItem);
                }
            }

            parent.applyFontToMenuItem(item);

        }

        name = (TextView) navview.findViewById(R.id.name);
        classn = (TextView) navview.findViewById(R.id.classn);
        classroll = (TextView) navview.findViewById(R.id.classroll);

        // The drawer header shows the student's name, class and roll from stored preferences.
        name.setText(parent.getPreference("name"));
        classn.setText(parent.getPreference("class"));
        classroll.setText(parent.getPreference("class_roll"));

        String url = parent.getPreference("image");
        String g = parent.getPreference("gender");


        // An image preference equal, ignoring case, to the bare photo-folder URL compared here
        // counts as no photo, so a drawable chosen by the stored gender is shown and a toast says
        // so. Any other value is loaded by Glide with rounded corners.
        if (!url.equalsIgnoreCase("http://school.example/smsadmin/uploads/std_photo/")) {
            Glide.with(this).load(url).bitmapTransform(new RoundedCornersTransformation(this, 15, 1))
                    .into((ImageView) navview.findViewById(R.id.imageView));
        }
        else {
            if (g.equalsIgnoreCase("female")) {
                Glide.with(this).load(R.drawable.female).bitmapTransform(new RoundedCornersTransformation(this, 15, 1))
                        .into((ImageView) navview.findViewById(R.id.imageView));
            }
            else {
                Glide.with(this).load(R.drawable.download).bitmapTransform(new RoundedCornersTransformation(this, 15, 1))
                        .into((ImageView) navview.findViewById(R.id.imageView));

            }
            Toast.makeText(this, "No Picture Found", Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Turns the weekday name into a day id, then for each slot and each routine entry with that
     * day id and that slot's id, adds one grid row and one details entry. Example: "Monday" gives
     * 3, so an entry with class_day_id "3" whose class_time_id equals a slot's id is added under
     * that slot's title. Ends by attaching a new RoutinCA over list.
     */
    public void setroutine() {

        // Saturday and Friday still get an id and are still filtered; their toast appears in
        // addition to any rows found.
        if (dayOfTheWeek.equalsIgnoreCase("Saturday")) {
            numberofday = 1;
            Toast.makeText(this, "No Class Today", Toast.LENGTH_SHORT).show();
        }
        else if (dayOfTheWeek.equalsIgnoreCase("Sunday")) {
            numberofday = 2;
        }
        else if (dayOfTheWeek.equalsIgnoreCase("Monday")) {
            numberofday = 3;
        }
        else if (dayOfTheWeek.equalsIgnoreCase("Tuesday")) {
            numberofday = 4;
        }
        else if (dayOfTheWeek.equalsIgnoreCase("Wednesday")) {
            numberofday = 5;
        }
        else if (dayOfTheWeek.equalsIgnoreCase("Thursday")) {
            numberofday = 6;
        }
        else if (dayOfTheWeek.equalsIgnoreCase("Friday")) {
            Toast.makeText(this, "No Class Today", Toast.LENGTH_SHORT).show();

            numberofday = 7;
        }


        if (routin == null) {
            Toast.makeText(this, "No Class Today", Toast.LENGTH_SHORT).show();
            // no routine loaded (e.g. the request failed), nothing to show
            return;
        }
        Log.e("day", "" + numberofday);

        // Slots form the outer loop, so rows come out in time_list order, and several entries for
        // one slot appear together in routine_list order.
        for (int i = 0; i < time.length(); i++) {
            for (int k = 0; k < routin.length(); k++) {
                // A JSONException skips only the entry being read; the loops go on with the next
                // one.
                try {
                    String day = routin.getJSONObject(k).getString("class_day_id");
                    if (day.equalsIgnoreCase("" + numberofday)) {
                        Log.e("dayid", day);
                        if (time.getJSONObject(i).getString("id").equalsIgnoreCase(routin.getJSONObject(k).getString("class_time_id"))
                                && day.equalsIgnoreCase("" + numberofday)) {
                            Log.e("todayctid", "" + routin.getJSONObject(k).getString("class_time_id"));
                            Log.e("todayid", "" + time.getJSONObject(i).getString("id"));

                            map = new HashMap<>();
                            map.put("time", time.getJSONObject(i).getString("title"));
                            map.put("subject", routin.getJSONObject(k).getString("subject"));
                            String times = time.getJSONObject(i).getString("title");
                            // Titles need at least ten characters here, since substring(8, 10)
                            // takes the characters at indexes 8 and 9; the result is only logged.
                            times = times.substring(8, 10);
                            Log.e("time" + i, times);

                            // getString returns "null" for a JSON null teacher. The grid row then
                            // gets an empty teacher, while the details entry below keeps "null",
                            // which RoutineDetails checks for.
                            if (routin.getJSONObject(k).getString("teacher_name").equalsIgnoreCase("null")) {
                                map.put("teacher", "");
                                routineM = new RoutineM(time.getJSONObject(i).getString("title")
                                        , routin.getJSONObject(k).getString("subject"), "");

                            }
                            else {
                                routineM = new RoutineM(time.getJSONObject(i).getString("title")
                                        , routin.getJSONObject(k).getString("subject"), routin.getJSONObject(k).getString("teacher_name"));
                            }
                            // Appends without clearing. Callers that rebuild the routine must
                            // clear list and routineMS first, as formatDate does.
                            list.add(routineM);
                            // Here the first field holds class_time_id rather than the slot title,
                            // because RoutineDetails matches entries to slots by that id.
                            routineMS.add(new RoutineM(routin.getJSONObject(k).getString("class_time_id"),
                                    routin.getJSONObject(k).getString("subject"), routin.getJSONObject(k).getString("teacher_name")));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }

        // A new adapter over list replaces the previous one on every call.
        routinCA = new RoutinCA(this, list);
        routinCA.notifyDataSetChanged();
        routineGrid.setAdapter(routinCA);

    }


    @Override
    protected Dialog onCreateDialog(int id) {
        // Only DIALOG_ID builds a picker, opened at the stored year_x, month_x and day_x; any
        // other id gets null.
        if (id == DIALOG_ID)
            return new DatePickerDialog(this, datePickerListener, year_x, month_x, day_x);
        return null;
    }

    /**
     * Runs when the user confirms a date in the picker.
     */
    DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            // Stores the picked date so it seeds the picker's values and is formatted below.
            year_x = selectedYear;
            month_x = selectedMonth;
            day_x = selectedDay;

            // formatDate also reloads the grid for the new weekday, so this one call both labels
            // the button and switches the day.
            Selectd.setText(formatDate(year_x, month_x, day_x));


        }
    };
    static final int DIALOG_ID = 0;
    int year_x, month_x, day_x;

    /**
     * Takes the zero-based month that DatePicker gives, so month 0 comes out as "01" in the
     * returned dd-MM-yyyy text.
     */
    private String formatDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Resetting to the epoch first keeps the current time of day out of the built date; only
        // year, month and day are then set.
        calendar.setTimeInMillis(0);
        calendar.set(year, month, day);
        Date cd = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        // Uses the same English weekday format as onCreate, so setroutine's name checks match.
        dayOfTheWeek = simpleDateFormat.format(cd);


        // Must run before setroutine, because setroutine only appends to list and routineMS.
        list.clear();
        routineMS.clear();
        routineTitle.setText(dayOfTheWeek + "'s Routine");
        Log.e("dac", dayOfTheWeek);
        setroutine();
        return sdf.format(cd);
    }


    /**
     * doInBackground only enqueues the request and returns at once. Volley runs it on its own
     * threads and delivers onResponse and onErrorResponse on the main thread, which lets them
     * touch views. The progress dialog from onPreExecute stays up until one of those listeners
     * dismisses it.
     */
    class AsynRoutine extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Routine.this);
            pDialog.setMessage("Loading Please wait.");
            // Not cancelable, so the dialog covers the screen until a listener dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URLs.GETROUTINE,
                    requestBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("responce", response.toString());
                    try {
                        // If a key is missing, the JSONException leaves the later arrays unset;
                        // routin then stays null and setroutine returns early.
                        days = response.getJSONArray("day_list");
                        time = response.getJSONArray("time_list");
                        routin = response.getJSONArray("routine_list");
                        Log.e("responce", time.toString());
                        for (int i = 0; i < time.length(); i++) {
                            // Each slot becomes a TimeM of id and title, in time_list order.
                            timeMArrayList.add(new TimeM(time.getJSONObject(i).getString("id"), time.getJSONObject(i).getString("title")));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // Keeps every day except the first and last entry; with seven days, indexes 1
                    // to 5 are added.
                    for (int i = 1; i < days.length() - 1; i++) {
                        map = new HashMap<>();
                        try {
                            map.put("id", days.getJSONObject(i).getString("id"));
                            map.put("title", days.getJSONObject(i).getString("title"));
                            Log.e("title", days.getJSONObject(i).getString("title"));
                            List.add(map);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs only after time and routin are set, which is why the first routine is
                    // built here rather than in onCreate.
                    setroutine();

                    pDialog.dismiss();


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On error only the dialog closes; routin stays null, so the grid stays empty.
                    pDialog.dismiss();
                }
            });

            requestQueue.add(jsonObjectRequest);
            requestQueue.getCache().clear();


            return null;
        }
    }

    /**
     * resId must name a TextView in the current layout; the view's text is replaced and the view
     * made visible.
     */
    public void setTextViewText(int resId, String text) {
        TextView textView = (TextView) findViewById(resId);
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.optionmenu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes this screen.
                finish();
                return true;

            case R.id.Changepass:
                Intent intent = new Intent(Routine.this, ChangePass.class);
                startActivity(intent);
                return true;

            case R.id.Logout:
                Intent intent2 = new Intent(Routine.this, Login.class);
                startActivity(intent2);
                // finishAffinity closes this activity and those below it in the task, so going
                // back from Login does not return here.
                finishAffinity();
                return true;


        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts a load when online. Offline, it shows a dialog whose Retry checks again and may show
     * another dialog; dismissing it without Retry leaves nothing loaded.
     */
    private void checkandget() {
        boolean conn = isInternetOn();
        if (conn == true)

        {
            AsynRoutine asynRoutine = new AsynRoutine();
            asynRoutine.execute();
        }
        else {
            AlertDialog alertDialog = new AlertDialog.Builder(Routine.this)
                    .setTitle("NO Internet Connection")
                    .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkandget();

                        }
                    }).show();
        }

    }

    /**
     * Checks the mobile and Wi-Fi networks. A connection that is still connecting already counts
     * as online, and every other state returns false.
     */
    public final boolean isInternetOn() {

        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without a mobile radio (or without Wi-Fi) has no info for that type.
        NetworkInfo.State mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null ? null : connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
        NetworkInfo.State wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI) == null ? null : connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

        if (mobile == NetworkInfo.State.CONNECTED ||
                mobile == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTED) {

            return true;

        }
        else if (
                mobile == NetworkInfo.State.DISCONNECTED ||
                        wifi == NetworkInfo.State.DISCONNECTED) {

            return false;
        }
        return false;
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open drawer first and leaves the screen only when the drawer is shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();


        // The main sections replace this screen: each starts its activity and finishes this one,
        // and choosing the routine item restarts Routine, which loads again from the network.
        if (id == R.id.dash) {
            Intent intent = new Intent(context, Home.class);
            startActivity(intent);
            finish();

        }
        else if (id == R.id.profile) {
            Intent intent = new Intent(context, Profile.class);
            startActivity(intent);
            finish();

        }
        else if (id == R.id.payment) {
            Intent intent = new Intent(context, Payment_list.class);
            startActivity(intent);
            finish();
        }
        else if (id == R.id.attendance) {
            parent.getAttendance();
            Intent intent = new Intent(context, attendance.class);
            startActivity(intent);
            finish();

        }
        else if (id == R.id.classroutine) {
            Intent intent = new Intent(context, Routine.class);
            startActivity(intent);
            finish();

        }else if (id == R.id.sendteachemessage)
        {
            // The message and online class screens open on top, leaving this screen on the back
            // stack.
            startActivity(new Intent(context, SendMessage.class));
        }else if(id==R.id.teachemessagelist)
        {
            startActivity(new Intent(context, MessageList.class));
        }
        else if(id==R.id.onlineclassurl)
        {
            startActivity(new Intent(context, OnlineClassUrl.class));

        }


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer closes whatever was chosen, and returning true shows the item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
