/*
 * Binds SearchBook results to RecyclerView rows. onCreateViewHolder inflates
 * custom_search_library_book_list, and the holder caches the row's views. onBindViewHolder fills
 * in a serial number, book name, writer and status, and shows the date in 12-hour form or, if that
 * fails, as received. The row count is the size of the list handed to the constructor.
 */
package com.obrizo.kidsstudent.ADapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.kidsstudent.Model.SearchBook;
import com.obrizo.kidsstudent.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ViewSearchLibraryBookListAdapter extends RecyclerView.Adapter<ViewSearchLibraryBookListAdapter.ViewStudentProfileHolder> {
  private List<SearchBook> libraryBookList = new ArrayList<>();
  /**
   * Shared scratch for parsing. Each bind that parses overwrites them, so nothing in them belongs
   * to a particular row.
   */
  Date date= null;
  String output = null;

  public ViewSearchLibraryBookListAdapter(List<SearchBook> libraryBookList) {
    this.libraryBookList = libraryBookList;
  }

  @Override
  public ViewStudentProfileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_search_library_book_list, parent, false);
    return new ViewStudentProfileHolder(itemView);
  }

  @Override
  public void onBindViewHolder(ViewStudentProfileHolder holder, int position) {

    SearchBook course = libraryBookList.get(position);

    // Numbering starts at 1 from the holder's adapter position. A null getter result is shown as
    // the text "null" because of String.valueOf.
    holder.srlno.setText(String.valueOf(holder.getAdapterPosition() + 1));
    holder.bookname.setText(String.valueOf(course.getBookanme()));
    holder.writer.setText(String.valueOf(course.getWritername()));
    holder.status.setText(String.valueOf(course.getStatus()));

    // A time part of "14:05:00" is parsed as 24-hour time and written back as "02:05:00 PM" (in an
    // English locale). The marker text and the zone come from the device defaults.
    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa");


    // If the text does not parse, the date view shows it as sent.
    try {
      date = inputFormat.parse(course.getDate());
      output = outputFormat.format(date);
      Log.e("outputdatevalue", output);
      holder.date.setText(output);
    } catch (ParseException e) {
      e.printStackTrace();
      holder.date.setText(course.getDate());
    }
  }

  @Override
  public int getItemCount() {
    return libraryBookList.size();
  }

  /**
   * Static nested, so it holds no reference to the adapter. It also caches linearLayout, which
   * onBindViewHolder never touches.
   */
  public static class ViewStudentProfileHolder extends RecyclerView.ViewHolder {
    TextView srlno, bookname, writer, status, date;
    LinearLayout linearLayout;

    public ViewStudentProfileHolder(View view) {
      super(view);
      srlno = view.findViewById(R.id.srlno);
      bookname = view.findViewById(R.id.bookname);
      writer = view.findViewById(R.id.writer);
      status = view.findViewById(R.id.status);
      date = view.findViewById(R.id.date);
      linearLayout = view.findViewById(R.id.linearlayout);
    }
  }
}
