package com.obrizo.kidsstudent;

import android.graphics.Typeface;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Base activity that hands out the Sofia Pro faces kept in assets and today's date.
 */
public class Fonts extends AppCompatActivity {

    public Typeface getSemiBold() {
        return Typeface.createFromAsset(getAssets(), "Sofia Pro SemiBold.ttf");
    }

    public Typeface getMedium() {
        return Typeface.createFromAsset(getAssets(), "Sofia Pro Medium.ttf");
    }

    public Typeface getLight() {
        return Typeface.createFromAsset(getAssets(), "Sofia Pro Light.ttf");
    }

    public Typeface getRegular() {
        return Typeface.createFromAsset(getAssets(), "Sofia Pro Regular.ttf");
    }

    /**
     * Today's date as dd-MM-yyyy, e.g. "17-12-2026".
     */
    public String getCurrentDate() {
        return new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
    }
}
