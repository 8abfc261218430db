/*
 * Wraps the app's private SharedPreferences file named by PREF_NAME, where the logged-in student's
 * values are read and written as strings. getjsonobj builds the user_id body that Notice and
 * getAttendance post. getAttendance returns cached counts while refreshing them from the server in
 * the background. applyFontToMenuItem uses FontSpan to re-style a menu title in the medium face.
 */
package com.obrizo.kidsstudent;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.Log;
import android.view.MenuItem;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obrizo.kidsstudent.utils.URLs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the logged-in student's details in SharedPreferences and offers the small helpers the
 * screens share.
 */
public class Parent {

    public static final String PREF_NAME = "kidsstudent";

    Context context;
    SharedPreferences sharedPreferences;

    public Parent(Context context) {
        this.context = context;
        // Each caller makes its own instance, but all of them read and write the same preferences
        // file, so a value saved by one screen is seen by the others.
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the key was never saved.
     */
    public String getPreference(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void savePreference(String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so a getPreference
        // right after sees the new value.
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * The POST body naming the logged-in student: {"user_id": stored user_id}.
     */
    public JSONObject getjsonobj() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With no saved user_id, put gets null and removes the key, so the body is {}.
            jsonObject.put("user_id", getPreference("user_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Returns the stored counts, [0] today, [1] working days, [2] present, [3] absent, and asks
     * the server for fresh ones, which are saved when the reply comes.
     */
    public int[] getAttendance() {
        int[] data = new int[5];
        // Never-saved or non-numeric values read as 0 through toInt.
        data[0] = toInt(getPreference("today"));
        data[1] = toInt(getPreference("working_days"));
        data[2] = toInt(getPreference("total_attendance"));
        data[3] = toInt(getPreference("absent"));

        // The request completes later on its callbacks, so this call returns the counts saved by
        // an earlier reply; the fresh ones are seen on the next call.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.POST, URLs.ATTENDANCE, getjsonobj(),
                        new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // A missing field or a value such as "20.5" throws before any
                                    // save, so all four stored values stay as they were.
                                    int todayflag = Integer.parseInt(response.getString("today_attendance"));
                                    int working_days = Integer.parseInt(response.getString("working_days"));
                                    int total_attendance = Integer.parseInt(response.getString("total_attendance"));
                                    // Absent is derived, not sent: 22 working days with 20
                                    // attended saves 2.
                                    int absent = working_days - total_attendance;

                                    savePreference("today", "" + todayflag);
                                    savePreference("working_days", "" + working_days);
                                    savePreference("total_attendance", "" + total_attendance);
                                    savePreference("absent", "" + absent);
                                } catch (JSONException | NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Error", error.toString());
                    }
                });
        requestQueue.add(jsObjRequest);
        requestQueue.getCache().clear();

        return data;
    }

    /**
     * Sets the item's title again in the medium face.
     */
    public void applyFontToMenuItem(MenuItem mi) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "Sofia Pro Medium.ttf");
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        // The span covers the whole title, and INCLUSIVE_INCLUSIVE lets text later inserted at
        // either end take the same face.
        mNewTitle.setSpan(new FontSpan(font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for text like "12a", so
     * both give 0.
     */
    private int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Draws its text in the given typeface.
     */
    static class FontSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        FontSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        /**
         * Measuring uses the same face as drawing, so the widths laid out match the glyphs drawn.
         */
        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint);
        }

        private void apply(Paint paint) {
            paint.setTypeface(typeface);
        }
    }
}
