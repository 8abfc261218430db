/*
 * Shows the student's attendance summary: working days, present and absent counts, today's status,
 * and a pie chart of present against absent. All values are read from stored preferences through a
 * Parent helper. The screen also sets up the shared navigation drawer, whose header shows the
 * student's name, class, roll and photo. The photo falls back to a gender-based image when only
 * the bare upload folder is stored. Drawer and options menu choices start the other screens, and
 * most top-level choices finish this one.
 */
package com.obrizo.kidsstudent;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * The typefaces used below (getSemiBold, getLight, getMedium, getRegular) come from the Fonts base
 * class. Drawer clicks arrive through onNavigationItemSelected.
 */
public class attendance extends Fonts
        implements NavigationView.OnNavigationItemSelectedListener {

    Toolbar toolbar;
    View navview;
    private PieChart pieChart;

    TextView TotalAttendance, TotalAbsent, TotalWorkingDay;
    RequestQueue requestQueue;
    ProgressDialog pDialog;

    JSONObject jsonObject;

    TextView name, classn, classroll, status, present, namet;
    ImageView emo;

    /**
     * All four counters are parsed once in onCreate from preference strings.
     */
    int total_attendance, absent, working_days, today;

    Parent parent;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        // parent must be created before any getPreference call below, since every value shown
        // comes from it.
        parent = new Parent(attendance.this);

        TotalWorkingDay = (TextView)findViewById(R.id.twdn);
        TotalAttendance = (TextView)findViewById(R.id.tan);
        // TotalAbsent is bound to R.id.totalpresent and is later filled with the absent count.
        TotalAbsent     = (TextView)findViewById(R.id.totalpresent);
        // name first points to the greeting view in the content layout. It is re-pointed to the
        // drawer header view further down.
        name            = (TextView)findViewById(R.id.twd);
        status          = (TextView)findViewById(R.id.std);
        present         = (TextView)findViewById(R.id.presentt);
        emo             = (ImageView)findViewById(R.id.emo);

        TextView h1               = (TextView)findViewById(R.id.h1);
        TextView h2               = (TextView)findViewById(R.id.h2);
        TextView h3               = (TextView)findViewById(R.id.h3);
        TextView h4               = (TextView)findViewById(R.id.h4);
        TextView h5               = (TextView)findViewById(R.id.h5);

        h1.setTypeface(getSemiBold());
        h2.setTypeface(getSemiBold());
        h3.setTypeface(getLight());
        h4.setTypeface(getLight());
        h5.setTypeface(getLight());
        status.setTypeface(getMedium());
        present.setTypeface(getSemiBold());
        name.setTypeface(getSemiBold());
        TotalAbsent.setTypeface(getSemiBold());
        TotalAttendance.setTypeface(getSemiBold());
        TotalWorkingDay.setTypeface(getSemiBold());

        // The queue made here is stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only because setSupportActionBar was called just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Attendance");
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

        // Each of these keys must hold an integer string. A missing or non-numeric value makes
        // parseInt throw and onCreate fail.
        total_attendance = Integer.parseInt(parent.getPreference("total_attendance"));
        absent = Integer.parseInt(parent.getPreference("absent"));
        working_days = Integer.parseInt(parent.getPreference("working_days"));
        today = Integer.parseInt(parent.getPreference("today"));
        // The greeting uses the last space-separated word: "X Y Z" shows "Hello! Z". split drops
        // trailing empty strings, so "X Y " gives "Y", while an empty name gives "Hello! ".
        List<String> myList = Arrays.asList(parent.getPreference("name").split(" "));
        name.setText("Hello! " +myList.get(myList.size()-1));

        // Only 0 counts as absent. Any other value leaves the layout's default present look and
        // text in place.
        if (today == 0){
            emo.setImageResource(R.drawable.absent);
            present.setText("Absent");
            present.setBackgroundResource(R.drawable.attendaceab);
            status.setText("You are Absent Today...");
        }

        Log.e("status",total_attendance+", "+absent+" ,"+working_days+","+today);

        TotalWorkingDay.setText(""+working_days);
        TotalAttendance.setText(""+total_attendance);
        TotalAbsent.setText(""+absent);

        pieChart = findViewById(R.id.piechart);

        // Slices show percentages of their sum: 18 present and 2 absent show 90% and 10%.
        // working_days takes no part in the chart.
        pieChart.setUsePercentValues(true);

        pieChart.setEntryLabelTypeface(getRegular());
        pieChart.setCenterTextTypeface(getRegular());
        pieChart.setCenterText("Attendance   Status");
        pieChart.setCenterTextSize(15f);
        // Both axes animate over 2000 ms when the chart is first drawn.
        pieChart.animateXY(2000,2000);
        float radius = pieChart.getHoleRadius();
        List<PieEntry> yvalues = new ArrayList<>();
        yvalues.add(new PieEntry(total_attendance,"Present"));
        yvalues.add(new PieEntry(absent,"Absent"));

        Description description = pieChart.getDescription();
        description.setEnabled(false);

        PieDataSet dataSet = new PieDataSet(yvalues,"");
        // Colours are applied by entry order, so the first goes to Present and the second to
        // Absent. Reordering the entries above would swap them.
        dataSet.setColors(ColorTemplate.createColors(new int[]{
                Color.parseColor("#3FBD2E"),
                Color.parseColor("#EE534F"),
        }));

        PieData data = new PieData(dataSet);
        pieChart.setData(data);


        //Drawer***********************************************************************************
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // syncState links the toolbar's drawer icon to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The index 4 is fixed, so reordering the drawer menu changes which entry is shown as the
        // current screen.
        navigationView.getMenu().getItem(4).setChecked(true);
        NavigationMenuView navMenuView = (NavigationMenuView) navigationView.getChildAt(0);

        Menu menu = navigationView.getMenu();
        // The font is applied to every top-level item and to one level of submenu items. Deeper
        // nesting is not visited.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            SubMenu subMenu = menuItem.getSubMenu();

            // Apply the font to the submenu items
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    parent.applyFontToMenuItem(subMenuItem);
                }
            }
            // apply font to the top-level menu item
            parent.applyFontToMenuItem(menuItem);
        }

        navview=navigationView.getHeaderView(0);
        // From here on, name refers to the header view. The greeting set earlier stays on the
        // content view.
        name = (TextView) navview.findViewById(R.id.name);
        classn = (TextView) navview.findViewById(R.id.classn);
        classroll = (TextView) navview.findViewById(R.id.classroll);

        name.setText(parent.getPreference("name"));
        classn.setText(parent.getPreference("class"));
        classroll.setText(parent.getPreference("class_roll"));

        String photo= parent.getPreference("image");
        String gender = parent.getPreference("gender");
        // The stored image equal to the bare upload folder (compared ignoring case) means no photo
        // was uploaded. Any other value is loaded as a URL.
        if (!photo.equalsIgnoreCase("http://school.example/smsadmin/uploads/std_photo/")) {
            Glide.with(this)
                    .load(photo)
                    .bitmapTransform(new RoundedCornersTransformation(this,15,1))
                    .into((ImageView) navview.findViewById(R.id.imageView));
        } else {
            // Only "female", in any case, picks the female picture. Every other gender value,
            // including empty, gets the default one.
            if (gender.equalsIgnoreCase("female")) {
                Glide.with(this)
                        .load(R.drawable.female)
                        .bitmapTransform(new RoundedCornersTransformation(this,15,1))
                        .into((ImageView) navview.findViewById(R.id.imageView));
            } else{
                Glide.with(this)
                        .load(R.drawable.download)
                        .bitmapTransform(new RoundedCornersTransformation(this,15,1))
                        .into((ImageView) navview.findViewById(R.id.imageView));
            }
            // The toast appears only in the fallback branch, whichever default picture was chosen.
            Toast.makeText(this, "No Picture Found", Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.optionmenu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Logout opens Login and then finishAffinity closes this task's activities, so Back cannot
        // return to these screens. Changepass keeps this screen under the new one. The home arrow
        // simply finishes.
        switch (item.getItemId()) {
            case R.id.Logout:
                Intent io=new Intent(this, Login.class);
                startActivity(io);
                finishAffinity();
                return true;

            case R.id.Changepass:
                Intent pi=new Intent(this, ChangePass.class);
                startActivity(pi);
                return true;

            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the worker threads of the queue made in onCreate.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only a second press leaves the screen.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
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

        // Dashboard, profile, payment and attendance finish this screen after starting the next.
        // Routine and the three message and class entries leave it on the stack, so Back returns
        // here.
        if (id == R.id.dash) {
            startActivity(new Intent(this,Home.class));
            finish();
        } else if (id == R.id.profile) {
            startActivity(new Intent(this,Profile.class));
            finish();
        } else if (id == R.id.payment) {
            startActivity(new Intent(this,Payment_list.class));
            finish();
        } else if (id == R.id.attendance) {
            // The attendance entry calls parent.getAttendance() and then opens a new copy of this
            // screen, whose onCreate reads the preference counts again.
            parent.getAttendance();
            startActivity(new Intent(this,attendance.class));
            finish();
        }
        else if (id==R.id.classroutine)
        {
            startActivity(new Intent(this,Routine.class));
        }
        else if (id==R.id.sendteachemessage)
        {
            startActivity(new Intent(this, com.obrizo.kidsstudent.kotlin.view.SendMessage.class));
        }
        else if (id==R.id.teachemessagelist)
        {
            startActivity(new Intent(this, com.obrizo.kidsstudent.kotlin.view.MessageList.class));
        }
        else if (id==R.id.onlineclassurl)
        {
            startActivity(new Intent(this, com.obrizo.kidsstudent.kotlin.view.OnlineClassUrl.class));
        }

        // The drawer closes for every choice, including ids not handled above. Returning true
        // marks the item as the selected one.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

}
