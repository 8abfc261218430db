/*
 * Signs the student in. A tap on the login button trims and checks both fields and posts them as
 * JSON. On a success reply it saves the returned id under "user_id", the key the other screens
 * read through Parent, then opens Home and closes itself. A tap on the registration link opens
 * OnlineRegistration instead. The login button is disabled while a request is in flight.
 */
package com.obrizo.kidsstudent;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.obrizo.kidsstudent.kotlin.view.OnlineRegistration;
import com.obrizo.kidsstudent.utils.URLs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher screen. Checks the student number and password with the server, stores the student's
 * id and opens the dashboard.
 */
public class Login extends Fonts implements View.OnClickListener {

    EditText username, password;
    Button login;
    TextView registration;
    Parent parent;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        parent = new Parent(this);
        requestQueue = Volley.newRequestQueue(this);

        username = (EditText) findViewById(R.id.username);
        password = (EditText) findViewById(R.id.password);
        login = (Button) findViewById(R.id.login);
        registration = (TextView) findViewById(R.id.registration);

        username.setTypeface(getRegular());
        password.setTypeface(getRegular());
        login.setTypeface(getSemiBold());
        registration.setTypeface(getMedium());

        login.setOnClickListener(this);
        registration.setOnClickListener(this);
    }

    /**
     * Both views share this listener; the view id picks the action, and any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                checkLogin();
                break;

            case R.id.registration:
                startActivity(new Intent(Login.this, OnlineRegistration.class));
                // Login is finished so that back from the registration screen does not return to
                // this screen.
                finish();
                break;
        }
    }

    /**
     * Input is trimmed, so a name of only spaces counts as empty and stops here with a field
     * error.
     */
    private void checkLogin() {
        String user = username.getText().toString().trim();
        String pass = password.getText().toString().trim();

        if (user.isEmpty()) {
            username.setError("Username can't be empty");
            username.requestFocus();
            return;
        }
        if (pass.isEmpty()) {
            password.setError("Password can't be empty");
            password.requestFocus();
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", user);
            jsonObject.put("password", pass);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Disabled until one of the callbacks re-enables it, so repeated taps can't queue
        // duplicate logins.
        login.setEnabled(false);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.POST, URLs.LOGIN, jsonObject,
                        new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                login.setEnabled(true);
                                Log.e("login", response.toString());
                                // Gson maps the reply onto Wrapper, whose status and Userid fields
                                // decide the outcome.
                                Wrapper wrapper = new Gson().fromJson(response.toString(), Wrapper.class);

                                // The status test is case-insensitive, so "Success" passes. A null
                                // wrapper, or any other status including a missing one, shows the
                                // invalid-login toast.
                                if (wrapper != null && "success".equalsIgnoreCase(wrapper.status)) {
                                    // This is the id that ChangePass and Parent.getjsonobj later
                                    // send as user_id.
                                    parent.savePreference("user_id", wrapper.Userid);
                                    startActivity(new Intent(Login.this, Home.class));
                                    // Finished so back from Home does not lead to the login form
                                    // again.
                                    finish();
                                } else {
                                    Toast.makeText(Login.this, "Invalid username or password", Toast.LENGTH_LONG).show();
                                }
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        login.setEnabled(true);
                        Log.e("Error", error.toString());
                        Toast.makeText(Login.this, "Network error, please try again", Toast.LENGTH_LONG).show();
                    }
                });

        requestQueue.add(jsObjRequest);
        requestQueue.getCache().clear();
    }
}
