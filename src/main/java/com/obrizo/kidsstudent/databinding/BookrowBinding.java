/*
 * Gives typed access to the bookrow layout: its RelativeLayout root, two text views, a
 * LinearLayout and a plain view. The inflate overloads inflate the layout and pass it to bind.
 * bind requires all four children and otherwise throws with the missing id's resource name, so a
 * returned binding never has a null field.
 */
package com.obrizo.kidsstudent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.kidsstudent.R;

public final class BookrowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Description;

  @NonNull
  public final TextView NoticeTitle;

  @NonNull
  public final LinearLayout rel;

  @NonNull
  public final View view;

  private BookrowBinding(@NonNull RelativeLayout rootView, @NonNull TextView Description,
      @NonNull TextView NoticeTitle, @NonNull LinearLayout rel, @NonNull View view) {
    this.rootView = rootView;
    this.Description = Description;
    this.NoticeTitle = NoticeTitle;
    this.rel = rel;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookrowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the addView below, never by the inflater.
    View root = inflater.inflate(R.layout.bookrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookrowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view, so only that one id is
      // reported even when several are missing. For example, with Description present and both
      // NoticeTitle and rel absent, the message names NoticeTitle.
      id = R.id.Description;
      TextView Description = ViewBindings.findChildViewById(rootView, id);
      if (Description == null) {
        break missingId;
      }

      id = R.id.NoticeTitle;
      TextView NoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (NoticeTitle == null) {
        break missingId;
      }

      id = R.id.rel;
      LinearLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new BookrowBinding((RelativeLayout) rootView, Description, NoticeTitle, rel, view);
    }
    // Only a break reaches this point, so id still holds the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
