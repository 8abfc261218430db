/*
 * Binds a list of PhonebookM contacts to ListView rows, each showing a name, designation and
 * number in custom fonts and fading in when it is built.
 */
package com.obrizo.kidsstudent;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrizo.kidsstudent.Model.PhonebookM;

import java.util.ArrayList;

public class PhonebookCA extends BaseAdapter {
    Context context;
    ArrayList<PhonebookM> arrayList;
    public PhonebookCA(Context context, ArrayList<PhonebookM> arrayList) {
        this.context=context;
        this.arrayList=arrayList;
    }
    @Override
    public int getCount() {
        return arrayList.size();
    }

    /**
     * getItem returns null and getItemId returns 0, so entries can be read only through the list
     * given to the constructor.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Inflates a new row on each call without using the recycled view and loads both font files
     * from assets each time, so the fade-in plays for every row as it is shown.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Typeface tfBold=Typeface.createFromAsset(context.getAssets(),"Sofia Pro SemiBold.ttf");
        Typeface tfReg=Typeface.createFromAsset(context.getAssets(),"Sofia Pro Regular.ttf");
        LayoutInflater layoutInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v=layoutInflater.inflate(R.layout.phone_book_row,null);
        TextView name=(TextView) v.findViewById(R.id.name);
        TextView designation=(TextView) v.findViewById(R.id.designation);
        TextView number=(TextView)v.findViewById(R.id.number);
        LinearLayout lin=(LinearLayout)v.findViewById(R.id.lin);
        name.setTypeface(tfBold);
        designation.setTypeface(tfReg);
        number.setTypeface(tfBold);
        name.setText(arrayList.get(position).getName());
        designation.setText(arrayList.get(position).getDesignation());
        number.setText(arrayList.get(position).getNumber());
        Animation animation= AnimationUtils.loadAnimation(context,R.anim.fade_in);
        v.startAnimation(animation);
        return v;
    }
}
