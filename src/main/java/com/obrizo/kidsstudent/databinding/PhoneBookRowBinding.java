/*
 * Binds the phone_book_row layout, rooted in a RelativeLayout, to an ImageView, three TextViews
 * and two LinearLayouts. The inflate overloads build the tree and hand it to bind. bind walks the
 * ids call, designation, li, lin, name and number in that order and returns a binding only if each
 * lookup succeeds. Callers get the two LinearLayouts themselves as well as the text and image
 * views.
 */
package com.obrizo.kidsstudent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.kidsstudent.R;

public final class PhoneBookRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ImageView found under R.id.call; nothing in this binding attaches a click listener to it.
   */
  @NonNull
  public final ImageView call;

  @NonNull
  public final TextView designation;

  @NonNull
  public final LinearLayout li;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  private PhoneBookRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView call,
      @NonNull TextView designation, @NonNull LinearLayout li, @NonNull LinearLayout lin,
      @NonNull TextView name, @NonNull TextView number) {
    this.rootView = rootView;
    this.call = call;
    this.designation = designation;
    this.li = li;
    this.lin = lin;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneBookRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneBookRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params at this point. Adding to it happens on the
    // next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.phone_book_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneBookRowBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup, so at a break it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.designation;
      TextView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.li;
      LinearLayout li = ViewBindings.findChildViewById(rootView, id);
      if (li == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all six lookups have passed; another
      // root type throws ClassCastException.
      return new PhoneBookRowBinding((RelativeLayout) rootView, call, designation, li, lin, name,
          number);
    }
    // Example message: Missing required view with ID: com.obrizo.kidsstudent:id/number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
