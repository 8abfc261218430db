/*
 * Loads the notes for the class and section stored in SharedPreferences and shows them in a list.
 * onCreate sets up the toolbar and queue, then calls getNotes. getNotes shows a blocking progress
 * dialog, posts the ids and turns each reply element into a NoteModel. It then hands the list to a
 * CAnote adapter; both callbacks dismiss the dialog.
 */
package com.obrizo.kidsstudent;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.obrizo.kidsstudent.ADapter.CAnote;
import com.obrizo.kidsstudent.Model.NoteModel;
import com.obrizo.kidsstudent.utils.URLs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the notes of the student's class and section; each row can download its file.
 */
public class Note extends Fonts {

    Toolbar toolbar;
    ListView listView;
    /**
     * Refilled from scratch on each reply; the same list object is handed to the adapter.
     */
    ArrayList<NoteModel> List;
    Parent parent;
    RequestQueue requestQueue;
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow on the toolbar that setSupportActionBar just made the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Notes");
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

        listView = (ListView) findViewById(R.id.noteList);
        List = new ArrayList<>();
        parent = new Parent(this);
        requestQueue = Volley.newRequestQueue(this);

        getNotes();
    }

    private void getNotes() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Either id may be absent from preferences; a null value drops its key from the body.
            jsonObject.put("class_id", parent.getPreference("class_id"));
            jsonObject.put("section_id", parent.getPreference("section_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading Please wait.");
        // Not cancelable, so the screen stays blocked until one of the callbacks dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.POST,
                URLs.GETNOTE,
                jsonObject,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.e("note", response.toString());
                        // Cleared first so that a repeated reply replaces the rows rather than
                        // appending to them.
                        List.clear();
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                JSONObject note = response.getJSONObject(i);
                                // getString throws when any of the five fields is missing, so that
                                // one note is skipped and the loop carries on with the next
                                // element.
                                List.add(new NoteModel(note.getString("note_name"), note.getString("subject"),
                                        note.getString("description"), note.getString("link"), note.getString("id")));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The adapter is set even for an empty list, so earlier rows are replaced;
                        // the toast then reports that nothing came back.
                        listView.setAdapter(new CAnote(Note.this, List));
                        if (List.isEmpty()) {
                            Toast.makeText(Note.this, "No Note Found", Toast.LENGTH_LONG).show();
                        }
                        pDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Error", error.toString());
                        pDialog.dismiss();
                        Toast.makeText(Note.this, "Network error, please try again", Toast.LENGTH_LONG).show();
                    }
                });

        requestQueue.add(jsonArrayRequest);
        requestQueue.getCache().clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and finishes this activity; other
        // items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
