/*
 * Turns a list of PhonebookM entries into rows for an AdapterView. getCount reports the list size,
 * and getView builds each row from phone_book_row, fills in name, designation and number, and
 * fades the row in. The adapter keeps the reference to the caller's list rather than a copy, so
 * later changes to that list appear once the view refreshes.
 */
package com.obrizo.kidsstudent.ADapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrizo.kidsstudent.Model.PhonebookM;
import com.obrizo.kidsstudent.R;

import java.util.ArrayList;

public class PhonebookCA extends BaseAdapter {
    Context context;
    ArrayList<PhonebookM> arrayList;

    public PhonebookCA(Context context, ArrayList<PhonebookM> arrayList) {
        this.context = context;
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
        LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and the view argument goes unused, so each row
        // starts from the layout's default background.
        View views=inflater.inflate(R.layout.phone_book_row,null);
        TextView name=views.findViewById(R.id.name);
        TextView desgnation=views.findViewById(R.id.designation);
        TextView number=views.findViewById(R.id.number);
        LinearLayout linearLayout=views.findViewById(R.id.lin);

        // Even positions (0, 2, 4…) get the fixed background colour and odd ones keep the layout
        // default, which gives alternating stripes.
        if(i%2==0)  {
            linearLayout.setBackgroundColor(Color.parseColor("#E2EFD9"));
        }
        name.setText(arrayList.get(i).getName());
        desgnation.setText(arrayList.get(i).getDesignation());
        number.setText(arrayList.get(i).getNumber());
        Animation animation= AnimationUtils.loadAnimation(context,R.anim.fade_in);
        views.startAnimation(animation);
        return views;
    }
}
