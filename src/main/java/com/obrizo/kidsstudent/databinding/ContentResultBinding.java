/*
 * Wraps the content_result layout: a RelativeLayout root with nine required views, which are four
 * TextViews, two LinearLayouts, a ListView, a Spinner and an appcompat Toolbar. inflate builds the
 * tree and bind looks up each view by id. If a view is absent, bind throws NullPointerException
 * naming the first one; otherwise the private constructor stores all nine in final fields.
 */
package com.obrizo.kidsstudent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.kidsstudent.R;

public final class ContentResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named SubjectName but looked up under R.id.Subject_name, so layout edits and error messages
   * refer to Subject_name.
   */
  @NonNull
  public final TextView SubjectName;

  @NonNull
  public final TextView gradpoint;

  @NonNull
  public final TextView greadletter;

  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final LinearLayout lilay;

  @NonNull
  public final ListView listview;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView total;

  private ContentResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView SubjectName,
      @NonNull TextView gradpoint, @NonNull TextView greadletter, @NonNull LinearLayout lay,
      @NonNull LinearLayout lilay, @NonNull ListView listview, @NonNull Spinner spinner,
      @NonNull Toolbar toolbar, @NonNull TextView total) {
    this.rootView = rootView;
    this.SubjectName = SubjectName;
    this.gradpoint = gradpoint;
    this.greadletter = greadletter;
    this.lay = lay;
    this.lilay = lilay;
    this.listview = listview;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because attaching would make inflate return parent instead
    // of this layout's root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.content_result, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the current lookup's id when a break leaves the block. With both Subject_name and
    // spinner missing, only Subject_name is reported, since it is checked first.
    missingId: {
      id = R.id.Subject_name;
      TextView SubjectName = ViewBindings.findChildViewById(rootView, id);
      if (SubjectName == null) {
        break missingId;
      }

      id = R.id.gradpoint;
      TextView gradpoint = ViewBindings.findChildViewById(rootView, id);
      if (gradpoint == null) {
        break missingId;
      }

      id = R.id.greadletter;
      TextView greadletter = ViewBindings.findChildViewById(rootView, id);
      if (greadletter == null) {
        break missingId;
      }

      id = R.id.lay;
      LinearLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.lilay;
      LinearLayout lilay = ViewBindings.findChildViewById(rootView, id);
      if (lilay == null) {
        break missingId;
      }

      id = R.id.listview;
      // The lookup result is cast to ListView on assignment; a view with this id but of another
      // class throws ClassCastException here.
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root cast happens after every lookup, so a root that is not a RelativeLayout throws
      // ClassCastException only once all nine views are found.
      return new ContentResultBinding((RelativeLayout) rootView, SubjectName, gradpoint,
          greadletter, lay, lilay, listview, spinner, toolbar, total);
    }
    // For example "Missing required view with ID: com.obrizo.kidsstudent:id/spinner".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is the first absent view's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
