/*
 * Shows a list of notes as numbered rows with name, subject and description, each with a download
 * button. A click builds a URL from a fixed base path plus the note's link and hands it to the
 * system DownloadManager. Rows are inflated fresh and fade in.
 */
package com.obrizo.kidsstudent.ADapter;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.obrizo.kidsstudent.Model.NoteModel;
import com.obrizo.kidsstudent.R;

import java.util.ArrayList;

public class CAnote extends BaseAdapter {

    Context context;

    ArrayList<NoteModel> arrayList;

    public CAnote(Context context, ArrayList<NoteModel> arrayList) {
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

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.note_row,null,true);

        TextView srn = (TextView)rowView.findViewById(R.id.Sirialn);
        TextView notename = (TextView)rowView.findViewById(R.id.notename);
        TextView subj = (TextView) rowView.findViewById(R.id.subject);
        TextView decriptiontv = (TextView) rowView.findViewById(R.id.discription);
        Button download  = (Button)rowView.findViewById(R.id.download);

        notename.setText(arrayList.get(position).getNote_name());
        subj.setText(arrayList.get(position).getSubject());
        decriptiontv.setText(arrayList.get(position).getDescription());
        // Numbering is 1-based, so position 0 shows "1". The "" + turns the number into a String;
        // passing an int to setText would be read as a resource id.
        srn.setText(""+(position+1));

        // The listener reads arrayList.get(position) only when clicked, so it downloads whatever
        // note sits at that index at click time.
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DownloadManager downloadmanager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // The link is appended as is, with no encoding, so it must already be a valid path
                // segment.
                Uri uri = Uri.parse("http://school.example/index.php/book_list/note_download/"+arrayList.get(position).getLink());
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setDescription("This is Test File");
                // The returned download id is not kept, so nothing here follows the download or
                // reacts when it ends.
                downloadmanager.enqueue(request);
            }

        });
        Animation l_to_r_slide_animation= AnimationUtils.loadAnimation(context, R.anim.fade_in);
        rowView.startAnimation(l_to_r_slide_animation);
        return rowView;
    }
}
