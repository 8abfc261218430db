/*
 * Shows half-yearly results as one row per subject: subject name, grand total, grade point and
 * letter grade. Even rows get tinted cell backgrounds for striping. Subject and letter grade use a
 * semi-bold font and the numbers a regular one. Rows fade in as they are built.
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

import com.obrizo.kidsstudent.Model.ResultModel;
import com.obrizo.kidsstudent.R;

import java.util.ArrayList;

public class CoustomeAdapter extends BaseAdapter {

    Context context;

    ArrayList<ResultModel> arrayList;

    public CoustomeAdapter(Context context, ArrayList<ResultModel> arrayList) {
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
    public View getView(int position, View view, ViewGroup viewGroup) {

        // Both fonts are read from assets on every getView call, and each name must match a file
        // in assets.
        Typeface type = Typeface.createFromAsset(context.getAssets(), "Sofia Pro SemiBold.ttf");
        Typeface type5 = Typeface.createFromAsset(context.getAssets(), "Sofia Pro Regular.ttf");

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated each time, so odd rows start from the layout's own background.
        // That is why they never need their tint reset.
        View row = inflater.inflate(R.layout.clforresult, null, true);

        TextView subject = (TextView) row.findViewById(R.id.Subject_name);
        TextView grandT = (TextView) row.findViewById(R.id.total);
        TextView gp = (TextView) row.findViewById(R.id.gradpoint);
        TextView greadTV = (TextView) row.findViewById(R.id.greadletter);

        // Positions 0, 2, 4 and so on get the tint, with the subject cell coloured apart from the
        // other three. Odd positions keep the layout's colours.
        if (position % 2 == 0) {
            subject.setBackgroundColor(Color.parseColor("#b3ffaf"));
            grandT.setBackgroundColor(Color.parseColor("#E2EFD9"));
            gp.setBackgroundColor(Color.parseColor("#E2EFD9"));
            greadTV.setBackgroundColor(Color.parseColor("#E2EFD9"));

        }

        subject.setTypeface(type);
        grandT.setTypeface(type5);
        gp.setTypeface(type5);
        greadTV.setTypeface(type);

        // Each getter's value goes straight into setText, so a null field shows as an empty cell.
        subject.setText(arrayList.get(position).getSubject_name());
        grandT.setText(arrayList.get(position).getHalf_yearly_grand_total());
        gp.setText(arrayList.get(position).getHalf_yearly_gp());
        greadTV.setText(arrayList.get(position).getHalf_yearly_lg());

        Animation l_to_r_slide_animation=AnimationUtils.loadAnimation(context, R.anim.fade_in);
        row.startAnimation(l_to_r_slide_animation);

        return row;
    }
}
