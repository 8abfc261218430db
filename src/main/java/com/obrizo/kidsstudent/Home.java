/*
 * Runs the student dashboard screen. On creation it subscribes to a messaging topic, sets up the
 * toolbar, drawer and fonts, and shows profile text from parent.getPreference. When a network is
 * present, it posts the request body from parent.getjsonobj() to three endpoints. The user-info
 * response rewrites the stored profile and both photos, the payment response fills the due-months
 * line, and the attendance response marks the day absent when its flag is 0. Volley callbacks
 * write into view fields that setfonttext assigns, and both AsyncTask classes share one
 * progress-dialog field. Drawer items, dashboard buttons and the options menu open other screens.
 */
package com.obrizo.kidsstudent;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obrizo.kidsstudent.kotlin.view.MessageList;
import com.obrizo.kidsstudent.kotlin.view.OnlineClassUrl;
import com.obrizo.kidsstudent.kotlin.view.SendMessage;
import com.obrizo.kidsstudent.utils.URLs;
import com.bumptech.glide.Glide;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for both the drawer menu and the dashboard buttons; setfont registers the
 * buttons with onClick.
 */
public class Home extends Fonts implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener{


    public static final String TAG = "@MY_APP";
    public static final String TOPIC = "all_user";
    /**
     * Holds the profile image URL from the last user-info response; it is compared with the bare
     * upload folder to choose a real photo or a placeholder.
     */
    String response;
    Toolbar toolbar;
    View navview;
    Parent parent;
    LinearLayout lbg1, lbg2,lbg3;

    /**
     * Set by the attendance response; absent is derived as working_days minus total_attendance.
     */
    int todayflag,working_days,total_attendance,absent;
    /**
     * Shared by both AsyncTask classes; each onPreExecute replaces it, so every callback dismisses
     * whichever dialog was assigned last.
     */
    ProgressDialog pDialog;
    /**
     * Created in onCreate and replaced with a new queue in each task's onPreExecute.
     */
    RequestQueue requestQueue;
    /**
     * Both hold the body from parent.getjsonobj(); jsonObject feeds the user-info post,
     * jsonObject1 the payment and attendance posts.
     */
    JSONObject jsonObject, jsonObject1;


    /**
     * Each ID must resolve to a Button in activity_home, because setfont casts every one and
     * registers it with onClick.
     */
    Integer [] buttons= {R.id.dp,R.id.dpay,R.id.dno,R.id.dro,R.id.dc, R.id.call,
            R.id.dashattendance,R.id.dashpayment, R.id.dashnotice};

    /**
     * Order matters: setfonttext keys on positions 1, 2, 3, 5, 6, 8 and 10 to keep references to
     * specific views, so inserting an ID shifts which view each field receives.
     */
    Integer [] textViews= {R.id.well, R.id.named, R.id.classt,R.id.rollt,R.id.todaydash,R.id.attdash,R.id.date
            ,R.id.paydash,R.id.paymentdash, R.id.noticedash,R.id.noticedashte};

    ImageView imageView;
    TextView noticedash,adate,paymdash, name, classn, dashname, classroll, stdid, classname, paydash, astatus;


    /**
     * Replaced by parent.getAttendance() when checkandget finds a network; until then all five
     * entries are 0. Positions 0 to 3 are read as today, working days, present and absent when the
     * drawer opens the attendance screen.
     */
    int[] data = new int[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Subscribes to TOPIC each time this screen is created.
        FirebaseMessaging.getInstance().subscribeToTopic(TOPIC);

        toolbar = (Toolbar) findViewById(R.id.toolbar);


        lbg1 = (LinearLayout) findViewById(R.id.bg1);
        lbg2 = (LinearLayout) findViewById(R.id.bg2);

       // Both objects must exist before checkandget runs below, since it reads parent and
       // Saveinformation later queues on this queue.
       requestQueue = Volley.newRequestQueue(this);
       parent = new Parent(this);

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.homed);
        toolbar.setNavigationIcon(drawable);

        jsonObject1 = parent.getjsonobj();
        Log.e("jsonobj",jsonObject1.toString());

        // The tasks started here only queue requests; Volley delivers their responses on the main
        // thread after onCreate returns, by which point setfonttext has assigned paydash and
        // astatus.
        checkandget();

        setSupportActionBar(toolbar);


        // Must run before the animation lines: setfonttext is what assigns dashname, classname,
        // stdid, adate and paydash, which are used below and in the callbacks.
        setfont(buttons);
        setfonttext(textViews);

        astatus = (TextView) findViewById(R.id.attdash);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // The first child of a NavigationView is its menu list, a RecyclerView, so adding a
        // vertical divider decoration draws lines between drawer items.
        NavigationMenuView navMenuView = (NavigationMenuView) navigationView.getChildAt(0);
        navMenuView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        navview=  navigationView.getHeaderView(0);
        name = (TextView) navview.findViewById(R.id.name);
        classn = (TextView) navview.findViewById(R.id.classn);
        classroll = (TextView) navview.findViewById(R.id.classroll);

        Animation fadeInAnimation= AnimationUtils.loadAnimation(this,R.anim.fade_in);
        dashname.setAnimation(fadeInAnimation);
        classname.setAnimation(fadeInAnimation);
        stdid.setAnimation(fadeInAnimation);
        lbg1.setAnimation(fadeInAnimation);
        lbg2.setAnimation(fadeInAnimation);

        // Shows whatever getPreference returns for these keys before any refresh; Saveinformation
        // writes the same keys when its response arrives.
        dashname.setText(parent.getPreference("name"));
        classname.setText(parent.getPreference("class"));
        stdid.setText(parent.getPreference("class_roll"));

        navigationView.getMenu().getItem(0).setChecked(true);
        setTitle("DashBoard");

        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

        Menu m = navigationView.getMenu();
        // Stops at size minus one, so the last top-level item gets no action view or font; with 8
        // items, indices 0 to 6 are processed.
        for (int i = 0; i < m.size() - 1; i++) {
            MenuItem mi = m.getItem(i).setActionView(R.layout.menu_image);
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    parent.applyFontToMenuItem(subMenuItem);
                }

            }

            parent.applyFontToMenuItem(mi);
        }


        // The profile refresh runs only when online; offline, the text already shown from
        // preferences stays.
        if (isInternetOn()) {

            Saveinformation();
        }
        else {

            Toast.makeText(Home.this, "No Internet Connection", Toast.LENGTH_LONG).show();
        }

        adate.setText("Marked On: "+ getCurrentDate());


    }

    /**
     * Offline, shows a dialog whose Retry button calls this method again, so the user can repeat
     * until a network appears; no other button is set. Online, takes the array from
     * parent.getAttendance() and starts the payment task before the attendance task.
     */
    private void checkandget() {

        if (isInternetOn()) {
            data = parent.getAttendance();

            new AsyncPayment().execute();
            new AsynAttendenct().execute();

        } else {
            new AlertDialog.Builder(Home.this)
                    .setTitle("NO Internet Connection")

                    .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            checkandget();

                        }
                    })


                    .show();


        }
    }

    /**
     * Posts the request body to the user-info endpoint. The response handler saves fourteen fields
     * via savePreference and then refreshes the drawer header, the dashboard text and both photos.
     * The failure listener only logs.
     */
    private void Saveinformation() {

        jsonObject = parent.getjsonobj();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.POST, URLs.GET_USER_INFO, jsonObject,
                        new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {

                                // getString throws JSONException at the first missing key, so
                                // every save and view update after it is skipped and only the
                                // stack trace is printed.
                                try {
                                    parent.savePreference("name", response.getString("name").trim());
                                    parent.savePreference("version", response.getString("version"));
                                    parent.savePreference("class", response.getString("class"));
                                    parent.savePreference("section", response.getString("section"));
                                    parent.savePreference("class_roll", response.getString("class_roll"));
                                    parent.savePreference("gender", response.getString("gender"));
                                    parent.savePreference("mobile", response.getString("mobile"));
                                    parent.savePreference("dob", response.getString("dob"));
                                    parent.savePreference("father_name", response.getString("father_name"));
                                    parent.savePreference("mother_name", response.getString("mother_name"));
                                    parent.savePreference("last_name", response.getString("last_name"));
                                    parent.savePreference("class_id", response.getString("class_id"));
                                    parent.savePreference("section_id", response.getString("section_id"));
                                    parent.savePreference("image", response.getString("image"));


                                    name.setText(parent.getPreference("name"));
                                    classn.setText(parent.getPreference("class"));
                                    classroll.setText(parent.getPreference("class_roll"));


                                    // Gender picks the placeholder when no photo exists: "female"
                                    // in any letter case gives the female drawable, and any other
                                    // value gives the default one.
                                    String number=  response.getString("gender");
                                    Home.this.response=response.getString("image");
                                    Log.e("image",response.getString("image"));
                                    dashname.setText(parent.getPreference("name"));
                                    classname.setText(parent.getPreference("class"));
                                    stdid.setText(parent.getPreference("class_roll"));
                                    // the bare upload folder means the student has no photo
                                    if (!Home.this.response.equalsIgnoreCase("http://school.example/smsadmin/uploads/std_photo/")){

                                        // The same image goes into both the drawer header's
                                        // imageView and the dashboard's pp view.
                                        Glide.with(Home.this).load(Home.this.response).bitmapTransform(new RoundedCornersTransformation(Home.this, 15, 1)).into((ImageView) navview.findViewById(R.id.imageView));
                                        Glide.with(Home.this).load(Home.this.response).bitmapTransform(new RoundedCornersTransformation(Home.this, 15, 1)).into((ImageView) findViewById(R.id.pp));
                                    }else {

                                        if (number.equalsIgnoreCase("female")){
                                            Glide.with(Home.this).load(R.drawable.female).bitmapTransform(new RoundedCornersTransformation(Home.this, 15, 1)).into((ImageView) navview.findViewById(R.id.imageView));
                                            Glide.with(Home.this).load(R.drawable.female).bitmapTransform(new RoundedCornersTransformation(Home.this, 15, 1)).into((ImageView) findViewById(R.id.pp));

                                        }else {

                                            Glide.with(Home.this).load(R.drawable.download).bitmapTransform(new RoundedCornersTransformation(Home.this, 15, 1)).into((ImageView) navview.findViewById(R.id.imageView));
                                            Glide.with(Home.this).load(R.drawable.download).bitmapTransform(new RoundedCornersTransformation(Home.this, 15, 1)).into((ImageView) findViewById(R.id.pp));

                                        }
                                        Toast.makeText(Home.this, "No Picture Found", Toast.LENGTH_LONG).show();
                                    }
                                    Log.e("Responsen", response.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {


                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Log.e("Error", error.toString());
                    }
                });

        // Empties the queue's cache right after the request is queued.
        requestQueue.add(jsObjRequest);
        requestQueue.getCache().clear();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.optionmenu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id){

            case R.id.Changepass:
                Intent intent = new Intent(Home.this, ChangePass.class);
                startActivity(intent);
                return true;


            // finishAffinity closes this activity and those below it in the task, so Back from
            // Login does not return to the dashboard.
            case R.id.Logout:
                Intent i = new Intent(Home.this, Login.class);
                startActivity(i);
                finishAffinity();
                return true;
        }



        // Items not matched above are passed to the superclass.
        return super.onOptionsItemSelected(item);
    }



    /**
     * Either the mobile or the Wi-Fi network connected or still connecting counts as online; every
     * other state returns false.
     */
    public final boolean isInternetOn() {

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without a mobile radio (or without Wi-Fi) has no info for that type.
        NetworkInfo.State mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null ? null : cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
        NetworkInfo.State wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) == null ? null : cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

        // A radio that is still CONNECTING already counts as online here.
        if ( mobile == NetworkInfo.State.CONNECTED ||
                mobile == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTED ) {
            return true;

        } else if ( mobile == NetworkInfo.State.DISCONNECTED ||
                wifi == NetworkInfo.State.DISCONNECTED  ) {
            return false;
        }
        return false;
    }



    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open drawer first; only when the drawer is closed does it leave the
        // screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returning true marks the tapped item as selected; the drawer is closed after every item,
     * including the Dashboard entry that only shows a toast.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.dash) {
            Toast.makeText(Home.this, "this is Dashboard", Toast.LENGTH_SHORT).show();

        } else if (id == R.id.profile) {

            Intent intent = new Intent(Home.this, Profile.class);
            startActivity(intent);

        } else if (id == R.id.attendance) {

            // Passes the array from checkandget by position: with data {1, 22, 20, 2, 0} the
            // screen gets today 1, totalw 22, totalp 20 and totala 2.
            Intent attendence = new Intent(Home.this, attendance.class);
            attendence.putExtra("totalp",data[2]);
            attendence.putExtra("totala",data[3]);
            attendence.putExtra("totalw",data[1]);
            attendence.putExtra("today",data[0]);

            startActivity(attendence);

        }else if (id == R.id.payment) {

            Intent intent = new Intent(Home.this, Payment_list.class);
            startActivity(intent);

        } else if (id == R.id.classroutine) {
            Intent intent = new Intent(Home.this, Routine.class);
            startActivity(intent);

        }
        else if (id == R.id.sendteachemessage) {
            Intent intent = new Intent(Home.this, SendMessage.class);
            startActivity(intent);

        }else if (id == R.id.teachemessagelist) {
            Intent intent = new Intent(Home.this, MessageList.class);
            startActivity(intent);

        }else if (id == R.id.onlineclassurl) {
            Intent intent = new Intent(Home.this, OnlineClassUrl.class);
            startActivity(intent);

        }



        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Casts each ID to Button, sets this activity as its click listener and applies the semi-bold
     * face; an ID not found in activity_home makes findViewById return null, and the call on it
     * throws.
     */
    public void setfont(Integer[] buttons) {

        for (int i = 0; i < buttons.length; i++) {
            Button button = (Button) findViewById(buttons[i]);
            button.setOnClickListener(this);
            button.setTypeface(getSemiBold());
        }
    }



    @Override
    public void onClick(View v) {

        // The IDs handled here come from the buttons array registered in setfont; the notice
        // dialog's own buttons have separate listeners.
        switch (v.getId()){


            case R.id.dash:
                Toast.makeText(Home.this, "this is Dashboard", Toast.LENGTH_SHORT).show();
                break;

            case R.id.dp:
                Intent profile = new Intent(Home.this, Profile.class);
                startActivity(profile);
                break;

            case R.id.dashpayment:
                Intent paymentlist = new Intent(Home.this, Payment_list.class);
                startActivity(paymentlist);
                break;

            case R.id.dpay:
                Intent dcb = new Intent(Home.this, SendMessage.class);
                startActivity(dcb);
                break;

            // Opens a choice dialog built from alart_dialog. Each button starts Notice with
            // noticeFor set to general or personal and then dismisses the dialog, which is final
            // so the listeners can reach it.
            case R.id.dashnotice:
                AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);

                //this is set the view from XML inside AlertDialog
                View alert = getLayoutInflater().inflate(R.layout.alart_dialog, null);


                Button butt1 = (Button) alert.findViewById(R.id.general);
                Button butt2 = (Button) alert.findViewById(R.id.personal);
                TextView textView = (TextView) alert.findViewById(R.id.ps);
                textView.setTypeface(getSemiBold());
               butt2.setTypeface(getMedium());
                butt1.setTypeface(getMedium());

                builder.setView(alert);
                final AlertDialog dialog=builder.create();
                dialog.show();

                butt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent notice = new Intent(Home.this, Notice.class);
                        notice.putExtra("noticeFor","general");

                        startActivity(notice);
                        dialog.dismiss();


                    }
                });

                butt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent notice = new Intent(Home.this, Notice.class);
                        notice.putExtra("noticeFor","personal");

                        startActivity(notice);
                        dialog.dismiss();

                    }
                });


                break;

            // Unlike the drawer entry, this start passes no attendance extras.
            case R.id.dashattendance:
                Intent dattend = new Intent(Home.this, attendance.class);

                startActivity(dattend);

                break;
            case R.id.dc:
                Intent dc = new Intent(Home.this, MessageList.class);
                startActivity(dc);

                break;

            case R.id.dno:
                Intent dno = new Intent(Home.this, Note.class);
                startActivity(dno);

                break;

            case R.id.dro:
                Intent dro = new Intent(Home.this, Routine.class);
                startActivity(dro);

                break;
            case R.id.call:

                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:+0700000000"));
                startActivity(intent);


                break;


        }

    }

    /**
     * Keeps references to the views at positions 1, 2, 3, 5, 6, 8 and 10 and gives them the medium
     * face; every other position gets semi-bold without a kept reference.
     */
    public void setfonttext(Integer[] textViews) {
        for (int i = 0; i < textViews.length; i++) {
            if (i == 1) {
                dashname =
                        (TextView) findViewById(textViews[i]);
                dashname.setTypeface(getMedium());
            } else if (i == 2) {
                classname =
                        (TextView) findViewById(textViews[i]);
                classname.setTypeface(getMedium());
            } else if (i == 3) {
                stdid =
                        (TextView) findViewById(textViews[i]);
                stdid.setTypeface(getMedium());
            } else if (i == 5) {
                astatus =
                        (TextView) findViewById(textViews[i]);
                astatus.setTypeface(getMedium());

            }else if (i == 6) {
                adate =
                        (TextView) findViewById(textViews[i]);
                adate.setTypeface(getMedium());
            }else if (i == 8) {
                paydash =
                        (TextView) findViewById(textViews[i]);
                paydash.setTypeface(getMedium());
            }
            else if (i == 10) {
                noticedash =
                        (TextView) findViewById(textViews[i]);
                noticedash.setTypeface(getMedium());
            }


            else {

                TextView textView = (TextView) findViewById(textViews[i]);

                textView.setTypeface(getSemiBold());
            }
        }
    }






    /**
     * Fetches JSON data  URL
     */
    class AsyncPayment extends AsyncTask<String, String, String> {

        /**
         * Builds the shared progress dialog without showing it, and replaces the queue and the
         * request body.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Home.this);
            pDialog.setMessage("Loading Please wait....");
            pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            requestQueue = Volley.newRequestQueue(Home.this);
            jsonObject1 = parent.getjsonobj();

        }

        /**
         * Runs off the main thread, but only queues a Volley request and returns null at once, so
         * onPostExecute can run before the response arrives; the listeners run later on the main
         * thread.
         */
        protected String doInBackground(String... args) {


            JsonObjectRequest jsObjRequest = new JsonObjectRequest
                    (Request.Method.POST, URLs.PAMENT, jsonObject1,
                            new Response.Listener<JSONObject>() {

                                @Override
                                public void onResponse(JSONObject response) {
                                    Log.e("responce",response.toString());


                                    try {
                                        // A due of 3 saves "You Have 3 Month Due", while 0 or less
                                        // saves "You Have No Due"; the text is stored with
                                        // savePreference and then read back into paydash.
                                        int due=Integer.parseInt(response.getString("total_due_payment"));

                                        if (due>0){
                                            parent.savePreference("payment","You Have "+due+" Month Due");
                                            paydash.setText(parent.getPreference("payment"));
                                            pDialog.dismiss();
                                        }else {
                                            parent.savePreference("payment","You Have No Due");
                                            paydash.setText(parent.getPreference("payment"));

                                            pDialog.dismiss();
                                        }

                                        pDialog.dismiss();


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    pDialog.dismiss();

                                }
                            }, new Response.ErrorListener() {


                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pDialog.dismiss();



                        }
                    });

            requestQueue.add(jsObjRequest);
            requestQueue.getCache().clear();

            return null;
        }


        /**
         * Dismisses whichever dialog pDialog points to once the queue call returns, which can be
         * before either response.
         */
        protected void onPostExecute(String file_url) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }

        }

    }
    /**
     * Fetches JSON data  URL
     */
    class AsynAttendenct extends AsyncTask<String, String, String> {

        /**
         * Shows a non-cancelable dialog at once; since this task starts after AsyncPayment, its
         * dialog is the one pDialog holds for both tasks' callbacks.
         */
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Home.this);
            pDialog.setMessage("Loading Please wait.");
            pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
            requestQueue = Volley.newRequestQueue(Home.this);
            jsonObject1 = parent.getjsonobj();

        }

        /**
         * Like the payment task, it only queues the request and returns at once; the work happens
         * in the listeners.
         */
        protected String doInBackground(String... args) {


            JsonObjectRequest jsObjRequest = new JsonObjectRequest
                    (Request.Method.POST, URLs.ATTENDANCE, jsonObject1,
                            new Response.Listener<JSONObject>() {

                                @Override
                                public void onResponse(JSONObject response) {
                                    Log.e("responce",response.toString());

                                    try {
                                        // Each value is a string parsed to int; a non-numeric
                                        // value throws NumberFormatException, which the
                                        // JSONException catch below does not handle. Example:
                                        // working_days 22 and total_attendance 20 give absent 2.
                                        todayflag=Integer.parseInt(response.getString("today_attendance"));
                                        working_days=Integer.parseInt(response.getString("working_days"));
                                        total_attendance=Integer.parseInt(response.getString("total_attendance"));
                                        absent=working_days-total_attendance;

                                        parent.savePreference("today",""+todayflag);
                                        parent.savePreference("working_days",""+working_days);
                                        parent.savePreference("total_attendance",""+total_attendance);
                                        parent.savePreference("absent",""+absent);

                                        // Reads today back from preferences: 0 shows "Absent" in
                                        // red with a 40 by 40 red circle on the left, and any
                                        // other value leaves attdash as the layout has it.
                                        int available=Integer.parseInt(parent.getPreference("today"));
                                        Log.e("absent",""+available);
                                        if (available == 0){
                                            astatus.setText("Absent");
                                            astatus.setTextColor(Color.parseColor("#FE4E51"));
                                            Drawable img = getApplicationContext().getResources().getDrawable(R.drawable.redcircle);
                                            img.setBounds(0, 0, 40, 40);
                                            astatus.setCompoundDrawables(img, null, null, null);
                                            pDialog.dismiss();
                                        }
                                        pDialog.dismiss();

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }



                                }
                            }, new Response.ErrorListener() {


                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failure only closes the dialog; the attendance text and the stored
                            // values stay unchanged.
                            pDialog.dismiss();


                        }
                    });

            requestQueue.add(jsObjRequest);
            requestQueue.getCache().clear();

            return null;
        }


        /**
         * Closes the dialog only if it is still showing, since a listener may already have
         * dismissed it.
         */
        protected void onPostExecute(String file_url) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }

        }

    }
}
