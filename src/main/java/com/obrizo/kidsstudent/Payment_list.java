/*
 * Shows the student's fee payments. onCreate sets up the toolbar, header fonts, drawer and drawer
 * header from Parent's stored preferences and records the current time. It then calls checkandget,
 * which starts AsynPayment only when a network is reported up and otherwise offers a Retry dialog.
 * AsynPayment shows a blocking progress dialog and queues a Volley POST; the response listener
 * builds one Payment per array element, adding 100 to unpaid amounts past their expiry, then sets
 * the adapter and dismisses the dialog. Fields such as expiredate, date, Txid, month, amount and
 * incress are scratch state overwritten for each element.
 */
package com.obrizo.kidsstudent;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.obrizo.kidsstudent.ADapter.CoustomeAdapterforPayment;
import com.obrizo.kidsstudent.Model.Payment;
import com.obrizo.kidsstudent.kotlin.view.MessageList;
import com.obrizo.kidsstudent.kotlin.view.OnlineClassUrl;
import com.obrizo.kidsstudent.kotlin.view.SendMessage;
import com.obrizo.kidsstudent.utils.URLs;
import com.bumptech.glide.Glide;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Payment_list extends Fonts implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * IDs of the column header TextViews; onCreate looks up each one and sets it semi-bold, so
     * every ID must exist in activity_payment_list.
     */
    Integer [] textv={
            R.id.Sl,
            R.id.PaymentTitle,
            R.id.TransactionID,
            R.id.Amount,
            R.id.month,
            R.id.year,
            R.id.ExpireDate,
            R.id.Status,
            R.id.Action
    };
    JSONObject jsonObject;
    ListView listView;
    /**
     * Rows shown by the list, filled only by the response listener and handed to a new adapter
     * once the whole array has been read.
     */
    ArrayList<Payment> List;
    CoustomeAdapterforPayment PaymentCa;
    RequestQueue requestQueue;
    Payment payment;
    String expiredate;
    /**
     * Today's day, zero-based month and year; inside onCreate the name m is later shadowed by the
     * drawer Menu local, so the field is read only by the response log line.
     */
    int d,m,y;
    /**
     * Day, zero-based month and four-digit year of the current element's expiry; rewritten for
     * each element and only logged.
     */
    int de,me,ye;
    Parent parent;
    Toolbar toolbar;
    View navview;
    TextView namet,classn,classroll;
    String Txid,month;
    /**
     * Created in onPreExecute and closed by whichever Volley listener runs.
     */
    ProgressDialog pDialog;
    Float amount;
    Date date;
    String today;
    /**
     * Late fee of the current element, 0 or 100, passed to Payment as text.
     */
    int incress=0;
    /**
     * Expiry of the current element in epoch milliseconds; it is compared with currentdate to
     * decide the late fee.
     */
    long sexpiredate;
    long currentdate;
    /**
     * The activity itself, used by the drawer handler to build intents.
     */
    Context context=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_list);


        toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Payment List");
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

        List=new ArrayList<>();
        // Parent supplies the request body, the stored preferences and the menu fonts used below.
        parent=new Parent(this);
        listView=(ListView)findViewById(R.id.listviewpd);

        // The queue must exist before checkandget runs, because AsynPayment adds its request to
        // it.
        requestQueue = Volley.newRequestQueue(this);
        for (int i = 0; i < textv.length; i++){
            TextView textView = (TextView) findViewById(textv[i]);
            textView.setTypeface(getSemiBold());
        }
        // This object from Parent is the POST body of the payment request.
        jsonObject=parent.getjsonobj();

        Calendar calendar=Calendar.getInstance();
        Date currentTime = calendar.getTime();
        d=calendar.get(Calendar.DATE);
        m=calendar.get(Calendar.MONTH);
        y=calendar.get(Calendar.YEAR);
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        // Taken once, so every row fetched while this screen is open is judged against the moment
        // it was created; an expiry parses to midnight, so an item expiring today already counts
        // as late.
        currentdate =Long.parseLong(System.currentTimeMillis()+"");
        today = formatter.format(currentTime);
        Log.e("current",""+currentdate);


        // The request is asynchronous and Volley delivers its response on the main thread, so it
        // cannot arrive before onCreate returns.
        checkandget();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Index 3 marks this screen's entry as checked; it depends on the order of items in the
        // drawer menu.
        navigationView.getMenu().getItem(3).setChecked(true);
        NavigationMenuView nav = (NavigationMenuView) navigationView.getChildAt(0);
        navview=navigationView.getHeaderView(0);

        Menu m = navigationView.getMenu();
        // The loop stops at size()-1, so the last top-level item gets neither the action view nor
        // the font, while submenu items of the others get the font.
        for (int i=0;i<m.size()-1;i++) {
            MenuItem mi = m.getItem(i).setActionView(R.layout.menu_image);
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu!=null && subMenu.size() >0) {
                for (int j =0; j <subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    parent.applyFontToMenuItem(subMenuItem);
                }
            }
            parent.applyFontToMenuItem(mi);
        }

        namet=(TextView) navview.findViewById(R.id.name);
        classn=(TextView)navview.findViewById(R.id.classn);
        classroll=(TextView)navview.findViewById(R.id.classroll);
        namet.setText(parent.getPreference("name"));
        classn.setText(parent.getPreference("class"));
        classroll.setText(parent.getPreference("class_roll"));
        String image =parent.getPreference("image");
        String gender = parent.getPreference("gender");
        // An image preference equal to the bare upload folder path means no photo was stored, so a
        // default avatar chosen by gender is shown along with a toast.
        if (!image.equalsIgnoreCase("http://school.example/smsadmin/uploads/std_photo/")){
            Glide.with(this)
                    .load(image)
                    .bitmapTransform(new RoundedCornersTransformation(this,15,1))
                    .into((ImageView) navview.findViewById(R.id.imageView));

        }else {
            if (gender.equalsIgnoreCase("female")){
                Glide.with(this).load(R.drawable.female).bitmapTransform(new RoundedCornersTransformation(this,15,1)).into((ImageView) navview.findViewById(R.id.imageView));
            }else {
                Glide.with(this).load(R.drawable.download).bitmapTransform(new RoundedCornersTransformation(this,15,1)).into((ImageView) navview.findViewById(R.id.imageView));
            }
            Toast.makeText(this,"No Picture Found",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Each Retry tap checks the network again and either starts a new AsynPayment or shows another
     * dialog; dismissing the dialog without retrying leaves the list empty.
     */
    private void checkandget() {
        if (isInternetOn()) {
            new AsynPayment().execute();
        }else {
            new AlertDialog.Builder(this)
                    .setTitle("NO Internet Connection")
                    .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            checkandget();
                        }
                    }).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.optionmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow just closes this screen.
                finish();
                return true;
            case R.id.Logout:
                // finishAffinity closes this activity and those below it in the task, so Back
                // cannot return here after logging out.
                startActivity(new Intent(this,Login.class));
                finishAffinity();
                return true;
            case R.id.Changepass:
                startActivity(new Intent(this,ChangePass.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stops the worker threads of the queue made in onCreate.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Main sections finish this screen after opening, so it is not kept underneath; choosing
        // Payment restarts this same screen and fetches the list again, while the message and
        // online-class items keep it open below.
        if (id == R.id.dash){
            startActivity(new Intent(context,Home.class));
            finish();
        } else if (id == R.id.profile) {
            startActivity(new Intent(context,Profile.class));
            finish();
        }else if (id == R.id.payment) {
            startActivity(new Intent(context,Payment_list.class));
            finish();
        }else if (id == R.id.attendance) {
            parent.getAttendance();
            startActivity(new Intent(context,attendance.class));
            finish();
        }else if (id == R.id.classroutine) {
            startActivity(new Intent(context,Routine.class));
            finish();
        }else if (id == R.id.sendteachemessage) {
            startActivity(new Intent(context,SendMessage.class));
        }else if (id == R.id.teachemessagelist) {
            startActivity(new Intent(context, MessageList.class));
        }else if (id == R.id.onlineclassurl) {
            startActivity(new Intent(context,OnlineClassUrl.class));
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Checks the mobile and Wi-Fi networks. A CONNECTING state already counts as online; every
     * other state gives false.
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A device without a mobile radio (or without Wi-Fi) has no info for that type.
        NetworkInfo.State mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null ? null : connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
        NetworkInfo.State wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI) == null ? null : connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        // Either network being connected or connecting is enough, e.g. Wi-Fi CONNECTING with
        // mobile DISCONNECTED returns true.
        if ((mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING)
                || (wifi == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTED)) {
            return true;
        }else if (mobile == NetworkInfo.State.DISCONNECTED
                || wifi == NetworkInfo.State.DISCONNECTED) {
            return false;
        }
        return false;
    }

    @SuppressLint("StaticFieldLeak")
    class AsynPayment extends AsyncTask<String,String,String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Payment_list.this);
            pDialog.setMessage("Loading Please wait.");
            pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pDialog.setIndeterminate(false);
            // Not cancelable, so the user waits until the success or error listener closes it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * Runs on a worker thread but only builds and queues the request; the listeners run later
         * on the main thread and may touch views and the list.
         */
        @Override
        protected String doInBackground(String... strings) {

            // Initialize a new JsonArrayRequest instance
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                    Request.Method.POST,
                    URLs.PAYEMENT_LIST,
                    jsonObject,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            // Elements are read from last to first, so the list shows them in the
                            // reverse of the server's order.
                            Log.e("re",""+response.toString());
                            // Process the JSON
                            // Loop through the array elements
                            for(int i=response.length()-1; i>=0;i--){
                                // Get current json object
                                try {
                                    expiredate=response.getJSONObject(i).getString("expire_date");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                                // The server's yyyy-MM-dd expiry parses to midnight in the
                                // device's default time zone.
                                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    date=sdf.parse(expiredate);
                                    sexpiredate =Long.parseLong(date.getTime()+"");
                                    Log.e("expire",""+sexpiredate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }


                                de=date.getDate();
                                me=date.getMonth();
                                // The year is taken by formatting because Date.getYear counts
                                // years since 1900; getMonth is zero-based.
                                ye=Integer.parseInt(DateFormat.format("yyyy",date).toString());
                                Log.e("date",""+me);

                                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                                String todayid=formatter.format(date);

                                try {
                                    // Maps the server's month number text to an English name; any
                                    // other text, such as a zero-padded "01", gets the fallback
                                    // label.
                                    if (response.getJSONObject(i).getString("month").equals("1")){
                                        month="January";
                                    }else if (response.getJSONObject(i).getString("month").equals("2")){
                                        month="February";
                                    }else if (response.getJSONObject(i).getString("month").equals("3")){
                                        month="March";
                                    }else if (response.getJSONObject(i).getString("month").equals("4")){
                                        month="April";
                                    }else if (response.getJSONObject(i).getString("month").equals("5")){
                                        month="May";
                                    }else if (response.getJSONObject(i).getString("month").equals("6")){
                                        month="June";
                                    }else if (response.getJSONObject(i).getString("month").equals("7")){
                                        month="July";
                                    }else if (response.getJSONObject(i).getString("month").equals("8")){
                                        month="August";
                                    }else if (response.getJSONObject(i).getString("month").equals("9")){
                                        month="September";
                                    }else if (response.getJSONObject(i).getString("month").equals("11")){
                                        month="November";
                                    }else if (response.getJSONObject(i).getString("month").equals("10")){
                                        month="October";
                                    }else if (response.getJSONObject(i).getString("month").equals("12")){
                                        month="December";
                                    }else {
                                        month="Bad Month Formate";
                                    }
                                    // A transaction ID equal to the text null, ignoring case, is
                                    // shown as an empty string.
                                    if (response.getJSONObject(i).getString("bank_transection_id").equalsIgnoreCase("null")){
                                        Txid ="";
                                    }else {
                                        Txid =response.getJSONObject(i).getString("bank_transection_id");
                                    }


                                // Any status other than paid, ignoring case, goes through the
                                // late-fee calculation; paid rows keep the server's amount text,
                                // only trimmed.
                                if (!response.getJSONObject(i).getString("pay_status").equalsIgnoreCase("paid")) {

                                    // Commas are stripped before parsing, e.g. "1,500.00" becomes
                                    // "1500.00" and parses to 1500.0.
                                    String amnt =response.getJSONObject(i).getString("amount").trim().replace(".",".").replace(",","");

                                    amount=Float.parseFloat(amnt);
                                    Log.e("date0",m+","+me+","+d+","+de+","+y+","+ye);

                                    // late fee applies only to this payment if it is past its expiry date
                                    incress=0;
                                    // For example, an amount of 1500.0 with the current time past
                                    // expiry becomes 1600.0 with incress 100, and the Payment
                                    // receives the text "1600.0".
                                    if (currentdate >sexpiredate){

                                        amount=amount+100;
                                        incress=100;
                                        Log.e("in",""+amount);
                                    }

                                    // The title is fixed, and the month is passed as the raw
                                    // number, as the mapped name and again as the last argument.
                                    payment = new Payment(response.getJSONObject(i).getString("payment_id"),
                                            "Monthly Fee", Txid, amount+""
                                            , response.getJSONObject(i).getString("month")
                                            , month
                                            , response.getJSONObject(i).getString("year"
                                    ), response.getJSONObject(i).getString("pay_type"),
                                            response.getJSONObject(i).getString("pay_status")
                                            , response.getJSONObject(i).getString("expire_date"),
                                            incress+""
                                            ,response.getJSONObject(i).getString("month"));
                                }else {
                                    // Paid rows use the shorter constructor, without the late-fee
                                    // argument.
                                    payment = new Payment(response.getJSONObject(i).getString("payment_id"),
                                            "Monthly Fee", Txid, response.getJSONObject(i).getString("amount").trim()
                                            , response.getJSONObject(i).getString("month")
                                            , month
                                            , response.getJSONObject(i).getString("year"
                                    ), response.getJSONObject(i).getString("pay_type"),
                                            response.getJSONObject(i).getString("pay_status")
                                            , response.getJSONObject(i).getString("expire_date"),
                                            response.getJSONObject(i).getString("month"));
                                }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                List.add(payment);

                            }
                            // The adapter is created only after the loop, so all rows appear at
                            // once.
                            PaymentCa= new CoustomeAdapterforPayment(Payment_list.this,List);
                            listView.setAdapter(PaymentCa);
                            pDialog.dismiss();
                        }
                    },
                    new Response.ErrorListener(){
                        @Override
                        public void onErrorResponse(VolleyError error){
                            // On failure the dialog closes and nothing else happens: the list
                            // stays empty and no message is shown.
                            pDialog.dismiss();
                        }
                    }
            );

            // 50,000 ms, i.e. 50 seconds, is the timeout of the request.
            int socketTimeout = 50000;
            // Because retry rethrows, Volley makes a single attempt with this fixed timeout.
            RetryPolicy policy = new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return socketTimeout;
                }

                @Override
                public int getCurrentRetryCount() {
                    return socketTimeout;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    // No retry: the error goes on to the error listener.
                    throw error;
                }
            };
            jsonArrayRequest.setRetryPolicy(policy);


            // Add JsonArrayRequest to the RequestQueue
            requestQueue.add(jsonArrayRequest);
            requestQueue.getCache().clear();
            // The result is unused, since no onPostExecute is defined.
            return null;
        }

    }


}
