/*
 * Lists the time slots passed from Routine and shows the class for a slot when it is tapped.
 * onCreate reads the slot list, the day's routine entries and the weekday title from the intent
 * extras. It turns each slot into an id and title map and shows the titles through a
 * SimpleAdapter. onItemClick looks up the tapped row's slot id among the routine entries' class
 * time ids and writes subject and teacher into the info text.
 */
package com.obrizo.kidsstudent;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obrizo.kidsstudent.Model.RoutineM;
import com.obrizo.kidsstudent.Model.TimeM;

import java.util.ArrayList;
import java.util.HashMap;

public class RoutineDetails extends AppCompatActivity implements AdapterView.OnItemClickListener {
    Toolbar toolbar;
    ArrayList<TimeM> arrayList;
    ArrayList<RoutineM> routineMS;
    /**
     * One map per slot, in the same order as arrayList, so a row position indexes both.
     */
    ArrayList<HashMap<String, String>> List;
    ListView listView;
    HashMap<String, String> map;
    TextView info;
    ListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routine_details);
        info = (TextView) findViewById(R.id.info);
        // These empty lists are replaced by the intent extras below.
        arrayList = new ArrayList<>();
        routineMS = new ArrayList<>();
        List = new ArrayList<>();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setTitleTextColor(Color.parseColor("#000000"));

        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        arrayList.clear();
        List.clear();


        Intent intent = getIntent();
        // Both extras must be present: getSerializableExtra gives null for a missing key, and the
        // size log and the loop below use both lists.
        arrayList = (ArrayList<TimeM>) intent.getSerializableExtra("time");
        routineMS = (ArrayList<RoutineM>) intent.getSerializableExtra("routine");

        String title = intent.getStringExtra("title");
        // The title is the weekday name that Routine sent.
        setTitle(title);
        Log.e("t", "" + routineMS.size());
        for (int i = 0; i < arrayList.size(); i++) {

            map = new HashMap<>();
            map.put("id", arrayList.get(i).getId());
            map.put("title", arrayList.get(i).getTitle());
            List.add(map);
        }
        // Only the slot title is shown, bound into R.id.day of each daycl row.
        adapter = new SimpleAdapter(this, List,
                R.layout.daycl, new String[]{"title"},
                new int[]{R.id.day});
        listView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.optionmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.Changepass:
                Intent intent = new Intent(RoutineDetails.this, ChangePass.class);
                startActivity(intent);
                return true;

            case R.id.Logout:
                Intent intent2 = new Intent(RoutineDetails.this, Login.class);
                startActivity(intent2);
                // finishAffinity closes this activity and those below it in the task, so going
                // back from Login does not return here.
                finishAffinity();
                return true;


        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes List, so ctid is the tapped slot's id. For example, with slots "1" and
        // "2", tapping the second row looks for entries whose class time id is "2".
        String ctid = List.get(position).get("id");
        if (routineMS.isEmpty())
            info.setText("No Class");
        // Matches in the loop below overwrite either "No class" message.
        else
            info.setText("No class");
        for (int i = 0; i < routineMS.size(); i++) {
            if (ctid.equalsIgnoreCase(routineMS.get(i).getClass_time_id())) {
                // The last matching entry wins. A "null" teacher shows the subject alone, and an
                // entry with an empty subject leaves the text unchanged. With no match the
                // "No class" text remains.
                if (routineMS.get(i).getTeacher_name().equalsIgnoreCase("null"))
                    info.setText(routineMS.get(i).getSubject() + "\n");

                else if (!routineMS.get(i).getSubject().equalsIgnoreCase(""))
                    info.setText(routineMS.get(i).getSubject() + "\n" + routineMS.get(i).getTeacher_name());
            }
        }
    }

}
