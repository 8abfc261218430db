/*
 * Wraps the custom_book_list layout: a LinearLayout root holding three MyTextView_Poppins_Regular
 * views and a Button. inflate builds the tree and bind looks up those four children by id. The
 * linearlayout field is not looked up at all: it is the root itself.
 */
package com.obrizo.kidsstudent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.kidsstudent.R;
import com.obrizo.kidsstudent.customfonts.MyTextView_Poppins_Regular;

public final class CustomBookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must declare this view as MyTextView_Poppins_Regular; a plain TextView with id
   * bookname would throw ClassCastException in bind.
   */
  @NonNull
  public final MyTextView_Poppins_Regular bookname;

  @NonNull
  public final Button buttonread;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final MyTextView_Poppins_Regular srlno;

  @NonNull
  public final MyTextView_Poppins_Regular writer;

  private CustomBookListBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView_Poppins_Regular bookname, @NonNull Button buttonread,
      @NonNull LinearLayout linearlayout, @NonNull MyTextView_Poppins_Regular srlno,
      @NonNull MyTextView_Poppins_Regular writer) {
    this.rootView = rootView;
    this.bookname = bookname;
    this.buttonread = buttonread;
    this.linearlayout = linearlayout;
    this.srlno = srlno;
    this.writer = writer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as the linearlayout field, since bind assigns both from rootView.
    return rootView;
  }

  @NonNull
  public static CustomBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root for bind; with
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.custom_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBookListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so a break leaves the failing id behind; with both srlno
    // and writer absent, srlno is reported.
    missingId: {
      id = R.id.bookname;
      MyTextView_Poppins_Regular bookname = ViewBindings.findChildViewById(rootView, id);
      if (bookname == null) {
        break missingId;
      }

      id = R.id.buttonread;
      Button buttonread = ViewBindings.findChildViewById(rootView, id);
      if (buttonread == null) {
        break missingId;
      }

      // Cast instead of searched, so it can never be missing; a root that is not a LinearLayout
      // throws ClassCastException here, before srlno and writer are checked.
      LinearLayout linearlayout = (LinearLayout) rootView;

      id = R.id.srlno;
      MyTextView_Poppins_Regular srlno = ViewBindings.findChildViewById(rootView, id);
      if (srlno == null) {
        break missingId;
      }

      id = R.id.writer;
      MyTextView_Poppins_Regular writer = ViewBindings.findChildViewById(rootView, id);
      if (writer == null) {
        break missingId;
      }

      return new CustomBookListBinding((LinearLayout) rootView, bookname, buttonread, linearlayout,
          srlno, writer);
    }
    // For example "Missing required view with ID: com.obrizo.kidsstudent:id/writer".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id names the first absent child; bookname, buttonread, srlno and
    // writer are the only ids that can appear.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
