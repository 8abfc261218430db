/*
 * Shows a breakdown of a payment as label and amount rows, taken from the "head_title" and
 * "amount" keys of each map. Even rows are tinted. The last row is styled as a footer: semi-bold,
 * white text, on corner-shaped drawable backgrounds. Rows are inflated fresh and fade in.
 */
package com.obrizo.kidsstudent.ADapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrizo.kidsstudent.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PaymentDeatislCa extends BaseAdapter {

    Context context;

    ArrayList<HashMap<String, String>> arrayList;

    public PaymentDeatislCa(Context c, ArrayList<HashMap<String, String>> arrayList) {
        context = c;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.payment_details_row, null, true);

        TextView NoticeTitle = (TextView) rowView.findViewById(R.id.NoticeTitle);
        TextView Amount = (TextView) rowView.findViewById(R.id.Description);

        // Rows 0, 2, 4 and so on get the light tint. With three rows, row 2 is tinted here and
        // then restyled below as the last row.
        if (i%2==0){
            NoticeTitle.setBackgroundColor(Color.parseColor("#F0F5F9"));
            Amount.setBackgroundColor(Color.parseColor("#F0F5F9"));

        }
        // Every row first gets the regular font. The last-row branch then replaces it, so the
        // order of these steps matters.
        Amount.setTypeface(Typeface.createFromAsset(context.getAssets(),"Sofia Pro Regular.ttf"));
        NoticeTitle.setTypeface(Typeface.createFromAsset(context.getAssets(),"Sofia Pro Regular.ttf"));

        // Matches only the last index: with 4 rows, only i == 3 passes. An empty list never calls
        // getView, so this cannot misfire.
        if (arrayList.size()==(i+1)){
            Amount.setTypeface(Typeface.createFromAsset(context.getAssets(),"Sofia Pro SemiBold.ttf"));
            NoticeTitle.setTypeface(Typeface.createFromAsset(context.getAssets(),"Sofia Pro SemiBold.ttf"));

            Amount.setTextColor(Color.parseColor("#ffffff"));
            NoticeTitle.setTextColor(Color.parseColor("#ffffff"));
            Amount.setBackgroundColor(Color.parseColor("#028FE7"));
            NoticeTitle.setBackgroundColor(Color.parseColor("#028FE7"));
            // setBackgroundResource replaces the colour set two lines above. The final look of the
            // footer cells comes from the two drawables.
            NoticeTitle.setBackgroundResource(R.drawable.botomleft);
            Amount.setBackgroundResource(R.drawable.botomright);

        }

        NoticeTitle.setText(arrayList.get(i).get("head_title"));
        Amount.setText(arrayList.get(i).get("amount"));

        Animation l_to_r_slide_animation=AnimationUtils.loadAnimation(context, R.anim.fade_in);
        rowView.startAnimation(l_to_r_slide_animation);
        return rowView;
    }
}
