/*
 * Shows the fee heads of one payment and lets an unpaid one be paid. onCreate reads the payment
 * id, status, fine and total from the intent and shows the pay button unless the status is "paid".
 * It then calls getDetails, which posts the payment id and lists the returned heads, then a Late
 * Fee row when there is a fine, then a Total row. The pay button hands the id and the total extra
 * to SSLPayment.
 */
package com.obrizo.kidsstudent;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.obrizo.kidsstudent.ADapter.PaymentDeatislCa;
import com.obrizo.kidsstudent.kotlin.sslgateway.SSLPayment;
import com.obrizo.kidsstudent.utils.URLs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fee heads of one month's payment with the late fee, if any, and the total as the last row. An
 * unpaid month can be paid from here.
 */
public class PaymentDetailsActivity extends Fonts {

    Toolbar toolbar;
    ListView listView;
    Button pay;
    ArrayList<HashMap<String, String>> List;
    RequestQueue requestQueue;
    ProgressDialog pDialog;
    /**
     * All four come from intent extras and may be null; fine and tamount are shown as text and
     * never summed here.
     */
    String paymentId, status, fine, tamount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Payment Details");
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

        Intent intent = getIntent();
        paymentId = intent.getStringExtra("paymentId");
        status = intent.getStringExtra("status");
        fine = intent.getStringExtra("fine");
        tamount = intent.getStringExtra("tamount");

        listView = (ListView) findViewById(R.id.paymentDetailsList);
        pay = (Button) findViewById(R.id.pay);
        pay.setTypeface(getSemiBold());
        List = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(this);

        // Only a month not yet paid can be paid.
        if ("paid".equalsIgnoreCase(status)) {
            pay.setVisibility(View.GONE);
        } else {
            // A null status, or any other such as "due", keeps the button visible.
            pay.setVisibility(View.VISIBLE);
        }
        // The listener is set either way; it only matters while the button is visible.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sslPayment = new Intent(PaymentDetailsActivity.this, SSLPayment.class);
                // paymentDetails "1", payment_id and paymentAmount are the extras put for
                // SSLPayment. The amount sent is tamount, the same figure shown in the Total row.
                sslPayment.putExtra("paymentDetails", "1");
                sslPayment.putExtra("payment_id", paymentId);
                sslPayment.putExtra("paymentAmount", tamount);
                startActivity(sslPayment);
            }
        });

        getDetails();
    }

    private void getDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null paymentId makes put drop the key, leaving the body empty.
            jsonObject.put("payment_id", paymentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading Please wait.");
        // Blocks the screen until a callback dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.POST,
                URLs.PAYEMENT_DETAILS,
                jsonObject,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.e("details", response.toString());
                        List.clear();
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                HashMap<String, String> map = new HashMap<>();
                                // An element missing head_title or amount throws and is skipped;
                                // the rows that parsed still show.
                                map.put("head_title", response.getJSONObject(i).getString("head_title"));
                                map.put("amount", response.getJSONObject(i).getString("amount"));
                                List.add(map);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The late fee row comes after the server's heads and before the total;
                        // with fine "0" or "0.00" it is left out.
                        if (hasFine()) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("head_title", "Late Fee");
                            map.put("amount", fine);
                            List.add(map);
                        }
                        // The total is the last row, which the adapter highlights.
                        HashMap<String, String> total = new HashMap<>();
                        total.put("head_title", "Total");
                        // The total is taken from the tamount extra, not added up from the rows.
                        // Heads 500 and 200, fine "50" and tamount "750" give the rows 500, 200,
                        // Late Fee 50, Total 750.
                        total.put("amount", tamount);
                        List.add(total);

                        // A Total row is added even when the reply is empty, so the list is never
                        // blank on success.
                        listView.setAdapter(new PaymentDeatislCa(PaymentDetailsActivity.this, List));
                        pDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Error", error.toString());
                        pDialog.dismiss();
                        Toast.makeText(PaymentDetailsActivity.this, "Network error, please try again", Toast.LENGTH_LONG).show();
                    }
                });

        requestQueue.add(jsonArrayRequest);
        requestQueue.getCache().clear();
    }

    /**
     * True when the fine extra is a number other than zero.
     */
    private boolean hasFine() {
        if (fine == null) {
            return false;
        }
        try {
            // The fine is trimmed before parsing, so " 25 " counts as a fine, while "0", "0.0" and
            // text like "none" do not.
            return Float.parseFloat(fine.trim()) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; other items fall through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
