package com.obrizo.kidsstudent.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shows its text in the Poppins regular face from assets.
 */
public class MyTextView_Poppins_Regular extends AppCompatTextView {

    public MyTextView_Poppins_Regular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "Poppins-Regular.ttf"));
    }
}
