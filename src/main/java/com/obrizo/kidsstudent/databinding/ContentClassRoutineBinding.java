/*
 * Gives typed access to the content_class_routine layout: a RelativeLayout root with a button, a
 * grid view, a LinearLayout, a text view and a toolbar. The inflate overloads build the tree and
 * hand it to bind. bind resolves the five children by id in declaration order and throws on the
 * first one it cannot find. The constructor is private and only bind calls it, so every instance
 * has all its fields filled.
 */
package com.obrizo.kidsstudent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.kidsstudent.R;

public final class ContentClassRoutineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button Selectd;

  @NonNull
  public final GridView expand;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final TextView t1;

  @NonNull
  public final Toolbar toolbar;

  private ContentClassRoutineBinding(@NonNull RelativeLayout rootView, @NonNull Button Selectd,
      @NonNull GridView expand, @NonNull LinearLayout lay1, @NonNull TextView t1,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.Selectd = Selectd;
    this.expand = expand;
    this.lay1 = lay1;
    this.t1 = t1;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentClassRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentClassRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater itself never attaches the root, whatever attachToParent is.
    View root = inflater.inflate(R.layout.content_class_routine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentClassRoutineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Worked case: if Selectd and expand are found but lay1 is absent, the block breaks with id
      // equal to R.id.lay1, and t1 and toolbar are never looked up.
      id = R.id.Selectd;
      Button Selectd = ViewBindings.findChildViewById(rootView, id);
      if (Selectd == null) {
        break missingId;
      }

      id = R.id.expand;
      GridView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; other root types raise ClassCastException.
      return new ContentClassRoutineBinding((RelativeLayout) rootView, Selectd, expand, lay1, t1,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
