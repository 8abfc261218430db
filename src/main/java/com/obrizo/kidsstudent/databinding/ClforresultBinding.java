/*
 * Gives typed access to the clforresult layout: a RelativeLayout root holding four text views and
 * a LinearLayout. Inflation goes through bind, which checks the five children in turn. It throws a
 * NullPointerException naming the first absent one, so every public field is set and non-null once
 * construction succeeds.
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

public final class ClforresultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView SubjectName;

  @NonNull
  public final TextView gradpoint;

  @NonNull
  public final TextView greadletter;

  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final TextView total;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ClforresultBinding(@NonNull RelativeLayout rootView, @NonNull TextView SubjectName,
      @NonNull TextView gradpoint, @NonNull TextView greadletter, @NonNull LinearLayout lay,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.SubjectName = SubjectName;
    this.gradpoint = gradpoint;
    this.greadletter = greadletter;
    this.lay = lay;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClforresultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClforresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clforresult, parent, false);
    // parent is @Nullable, but when attachToParent is true it must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClforresultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The layout id is Subject_name while the field is SubjectName; the lookup must use the id
      // exactly as the layout spells it.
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

      // Reached only after four lookups succeed; if total alone is missing, id is R.id.total at
      // the break and that name goes into the message.
      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new ClforresultBinding((RelativeLayout) rootView, SubjectName, gradpoint, greadletter,
          lay, total);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
