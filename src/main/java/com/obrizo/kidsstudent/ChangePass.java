/*
 * Changes the logged-in student's password on the server. A tap on the button checks the three
 * fields in turn. It then builds a JSON body from the stored user_id and both passwords and posts
 * it through the activity's Volley queue. A success reply closes the screen; any other reply shows
 * the server's message. The button stays disabled from the post until either callback runs.
 */
package com.obrizo.kidsstudent;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obrizo.kidsstudent.databinding.ActivityChangePassBinding;
import com.obrizo.kidsstudent.utils.URLs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes the logged-in student's password: the old one, the new one and its confirmation.
 */
public class ChangePass extends Fonts {

    ActivityChangePassBinding binding;
    /**
     * Reads the user_id that login saved in SharedPreferences.
     */
    Parent parent;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("Change Password");

        parent = new Parent(this);
        requestQueue = Volley.newRequestQueue(this);

        binding.btnCp.setTypeface(getSemiBold());
        binding.btnCp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure, marking that field and focusing it:
     * an empty old password, then an empty new one, then a confirmation that differs. Fields are
     * taken as typed, without trimming, so "abc " and "abc" do not match.
     */
    private void changePassword() {
        String oldPass = binding.etOldpass.getText().toString();
        String newPass = binding.etNewpass.getText().toString();
        String conPass = binding.etConpass.getText().toString();

        if (oldPass.isEmpty()) {
            binding.etOldpass.setError("Old password can't be empty");
            binding.etOldpass.requestFocus();
            return;
        }
        if (newPass.isEmpty()) {
            binding.etNewpass.setError("New password can't be empty");
            binding.etNewpass.requestFocus();
            return;
        }
        // An empty confirmation under a filled new password fails here as a mismatch.
        if (!newPass.equals(conPass)) {
            binding.etConpass.setError("Password does not match");
            binding.etConpass.requestFocus();
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // If user_id was never saved, getPreference gives null and JSONObject.put with null
            // removes the key, so the body goes without it.
            jsonObject.put("user_id", parent.getPreference("user_id"));
            jsonObject.put("old_password", oldPass);
            jsonObject.put("new_password", newPass);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Disabled so a second tap can't post again while this request is in flight.
        binding.btnCp.setEnabled(false);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.POST, URLs.CHANGE_PASSWORD, jsonObject,
                        new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                binding.btnCp.setEnabled(true);
                                Log.e("changepass", response.toString());
                                // optString gives "" when status is missing, so only a status
                                // equal to "success" in any case, e.g. "SUCCESS", counts. Anything
                                // else shows the server's message, or "Password not changed" when
                                // the reply has none.
                                if (response.optString("status").equalsIgnoreCase("success")) {
                                    Toast.makeText(ChangePass.this, "Password changed successfully", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(ChangePass.this, response.optString("message", "Password not changed"), Toast.LENGTH_LONG).show();
                                }
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        binding.btnCp.setEnabled(true);
                        Log.e("Error", error.toString());
                        Toast.makeText(ChangePass.this, "Network error, please try again", Toast.LENGTH_LONG).show();
                    }
                });

        requestQueue.add(jsObjRequest);
        requestQueue.getCache().clear();
    }
}
