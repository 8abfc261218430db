/*
 * Binds the tdaycl layout, rooted in a RelativeLayout, to six TextViews, a CircleImageView from
 * the de.hdodenhof circleimageview library and one view typed only as View. inflate builds the
 * tree and forwards it to bind. bind requires all eight ids, checks them in the order am, image,
 * pm, sub, teacher, time, timet, view, and throws NullPointerException naming the first absent
 * one. The resulting binding holds final references to the found views.
 */
package com.obrizo.kidsstudent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.kidsstudent.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TdayclBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView am;

  /**
   * Typed as CircleImageView, so the element with id image must be that class or a subclass; any
   * other view type makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView pm;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timet;

  /**
   * Declared as plain View, so the element with id view can be any widget type, and callers get
   * only the View methods unless they cast.
   */
  @NonNull
  public final View view;

  private TdayclBinding(@NonNull RelativeLayout rootView, @NonNull TextView am,
      @NonNull CircleImageView image, @NonNull TextView pm, @NonNull TextView sub,
      @NonNull TextView teacher, @NonNull TextView time, @NonNull TextView timet,
      @NonNull View view) {
    this.rootView = rootView;
    this.am = am;
    this.image = image;
    this.pm = pm;
    this.sub = sub;
    this.teacher = teacher;
    this.time = time;
    this.timet = timet;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TdayclBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TdayclBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tdaycl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TdayclBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.am;
      TextView am = ViewBindings.findChildViewById(rootView, id);
      if (am == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pm;
      TextView pm = ViewBindings.findChildViewById(rootView, id);
      if (pm == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timet;
      TextView timet = ViewBindings.findChildViewById(rootView, id);
      if (timet == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new TdayclBinding((RelativeLayout) rootView, am, image, pm, sub, teacher, time, timet,
          view);
    }
    // Reached only through break; id then holds the last id assigned, which is the one whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
