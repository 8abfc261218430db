/*
 * Shows either the general or the student's personal notices in a list. onCreate reads the
 * "noticeFor" extra to choose the title and endpoint. getNotice then posts the stored user_id,
 * copies each reply element's title and description into a map, and binds the maps to the bookrow
 * layout with a SimpleAdapter. A non-cancelable progress dialog covers the screen until either
 * callback dismisses it.
 */
package com.obrizo.kidsstudent;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.obrizo.kidsstudent.utils.URLs;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the general notices, or the student's personal ones when the "noticeFor" extra is
 * "personal".
 */
public class Notice extends Fonts {

    Toolbar toolbar;
    ListView listView;
    /**
     * Each map has the keys "title" and "description", the same keys the SimpleAdapter reads.
     */
    ArrayList<HashMap<String, String>> List;
    Parent parent;
    RequestQueue requestQueue;
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

        listView = (ListView) findViewById(R.id.noticeList);
        List = new ArrayList<>();
        parent = new Parent(this);
        requestQueue = Volley.newRequestQueue(this);

        String url;
        // The constant comes first, so a missing extra (null) gives false and the screen falls
        // back to general notices. "Personal" or "PERSONAL" also select personal notices.
        if ("personal".equalsIgnoreCase(getIntent().getStringExtra("noticeFor"))) {
            setTitle("Personal Notice");
            url = URLs.PERSONAL_NOTICE;
        } else {
            setTitle("General Notice");
            url = URLs.GENERAL_NOTICE;
        }

        getNotice(url);
    }

    /**
     * Both endpoints get the same body, {"user_id": ...}, from Parent.getjsonobj; only the URL
     * differs.
     */
    private void getNotice(String url) {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading Please wait.");
        pDialog.setCancelable(false);
        pDialog.show();

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.POST,
                url,
                parent.getjsonobj(),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.e("notice", response.toString());
                        // Cleared before refilling so rows never pile up across replies.
                        List.clear();
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                HashMap<String, String> map = new HashMap<>();
                                // A missing title or description throws and skips just that
                                // notice. A partly filled map is dropped with it, because the map
                                // is added only after both puts.
                                map.put("title", response.getJSONObject(i).getString("title"));
                                map.put("description", response.getJSONObject(i).getString("description"));
                                List.add(map);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // In each bookrow, the key "title" fills R.id.NoticeTitle and
                        // "description" fills R.id.Description, matched by position in the two
                        // arrays.
                        SimpleAdapter adapter = new SimpleAdapter(Notice.this, List,
                                R.layout.bookrow, new String[]{"title", "description"},
                                new int[]{R.id.NoticeTitle, R.id.Description});
                        listView.setAdapter(adapter);
                        // An empty reply, or one where every element failed, leaves no rows and
                        // shows this toast.
                        if (List.isEmpty()) {
                            Toast.makeText(Notice.this, "No Notice Found", Toast.LENGTH_LONG).show();
                        }
                        pDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Error", error.toString());
                        pDialog.dismiss();
                        Toast.makeText(Notice.this, "Network error, please try again", Toast.LENGTH_LONG).show();
                    }
                });

        requestQueue.add(jsonArrayRequest);
        requestQueue.getCache().clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity; any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
