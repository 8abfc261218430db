/*
 * Shows a class timetable from a list of RoutineM entries. For each position getView inflates the
 * tdaycl layout, applies two typefaces loaded from the app's assets, and fills in subject, teacher
 * and a start and end time split into digits and suffix. Even rows also get a different book image
 * and line background, and every row fades in. getCount follows the list size, and rows are built
 * anew on each call.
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
import android.widget.TextView;

import com.obrizo.kidsstudent.Model.RoutineM;
import com.obrizo.kidsstudent.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoutinCA
        extends BaseAdapter {

    Context context;
    ArrayList<RoutineM> arrayList;

    public RoutinCA(Context context,ArrayList<RoutineM> arrayList)
    {
        this.context=context;
        this.arrayList=arrayList;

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

        // Both typefaces are read from assets on every getView call. The file names must match
        // fonts bundled with the app, or createFromAsset fails.
        Typeface semiBold = Typeface.createFromAsset(context.getAssets(), "Sofia Pro SemiBold.ttf");
        Typeface regular= Typeface.createFromAsset(context.getAssets(),"Sofia Pro Regular.ttf");
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View views = inflater.inflate(R.layout.tdaycl, null);

        TextView sub=(TextView) views.findViewById(R.id.sub);
        TextView teachername=(TextView) views.findViewById(R.id.teacher);
        TextView starttime=(TextView) views.findViewById(R.id.time);
        TextView endtime=(TextView) views.findViewById(R.id.timet);
        CircleImageView imageView=views.findViewById(R.id.image);
        View viewss=views.findViewById(R.id.view);
        TextView am=views.findViewById(R.id.am);
        TextView pm=views.findViewById(R.id.pm);




        sub.setTypeface(semiBold);
        teachername.setTypeface(regular);
        starttime.setTypeface(semiBold);
        endtime.setTypeface(semiBold);
        am.setTypeface(semiBold);
        pm.setTypeface(semiBold);


        // Time range such as "09:00AM-10:00AM": digits and the two-letter suffix are shown apart
        List<String> timeRange = Arrays.asList(arrayList.get(i).getClass_time_id().split("-"));

        sub.setText(arrayList.get(i).getSubject());
        teachername.setText(arrayList.get(i).getTeacher_name());
        // The range needs a "-" and each side needs at least two characters, or get(1) or
        // substring throws. For "09:00AM-10:00AM", timeRange is ["09:00AM","10:00AM"], so
        // starttime shows "09:00" and am shows "AM", while endtime shows "10:00" and pm shows
        // "AM". The pm view therefore holds whatever suffix the end time carries.
        starttime.setText(timeRange.get(0).substring(0,timeRange.get(0).length()-2));
        endtime.setText(timeRange.get(1).substring(0,timeRange.get(1).length()-2));
        am.setText(timeRange.get(0).substring(timeRange.get(0).length()-2,timeRange.get(0).length()));
        pm.setText(timeRange.get(1).substring(timeRange.get(1).length()-2,timeRange.get(1).length()));


        // i%2 != 1 holds for 0, 2, 4…, so even rows get the green book image and the blue line,
        // and odd rows keep the layout's defaults.
        if (i%2 != 1)
        {
            imageView.setImageResource(R.drawable.greenbook);
            viewss.setBackgroundResource(R.drawable.blueline);

        }

        Animation animation= AnimationUtils.loadAnimation(context,R.anim.fade_in);
        views.startAnimation(animation);



        return views;
    }
}
