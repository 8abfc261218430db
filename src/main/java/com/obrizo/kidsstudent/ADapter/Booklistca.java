/*
 * Shows a list of books, one row per map in the list, with the "title" and "writer_name" values in
 * a font loaded from assets. Each row fades in when it is built. getCount follows the list size,
 * so the list must not be null.
 */
package com.obrizo.kidsstudent.ADapter;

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

import com.obrizo.kidsstudent.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Booklistca extends BaseAdapter {
    Context context;
    ArrayList<HashMap<String, String>> arrayList;

    public Booklistca(Context c, ArrayList<HashMap<String, String>> arrayList) {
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

        // Every call inflates a new row rather than reusing the recycled view, so no state carries
        // over between rows.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.bookrow, null, true);
        TextView NoticeTitle = (TextView) rowView.findViewById(R.id.NoticeTitle);
        TextView Writername = (TextView) rowView.findViewById(R.id.Description);
        LinearLayout rel = (LinearLayout)rowView.findViewById(R.id.rel);
        View view1 = rowView.findViewById(R.id.view);

        int n = i % 2;

        // The asset name must match a font file in assets exactly, or createFromAsset throws. The
        // font is loaded again for every row.
        Typeface myfont = Typeface.createFromAsset(context.getAssets(),"Sofia Pro Regular.ttf");
        Writername.setTypeface(myfont);
        NoticeTitle.setTypeface(myfont);

        // A missing key gives null from HashMap.get, and TextView shows null text as empty.
        NoticeTitle.setText(arrayList.get(i).get("title"));
        Writername.setText(arrayList.get(i).get("writer_name"));

        Animation l_to_r_slide_animation=AnimationUtils.loadAnimation(context, R.anim.fade_in);
        rowView.startAnimation(l_to_r_slide_animation);
        return rowView;
    }
}
