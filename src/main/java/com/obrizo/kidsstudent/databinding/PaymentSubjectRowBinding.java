/*
 * Binds the payment__subject_row layout, rooted in a RelativeLayout, to a CheckBox and two
 * TextViews. bind resolves checkbox, txt_amt and txtSubject in that order and stops at the first
 * absent one, reporting its resource name in a NullPointerException. inflate only produces the
 * view tree and routes it through bind. The snake_case id txt_amt becomes the field txtAmt, while
 * the other ids keep their spelling.
 */
package com.obrizo.kidsstudent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.kidsstudent.R;

public final class PaymentSubjectRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The checked state lives only in the CheckBox; the binding neither reads nor stores it, so a
   * reused view keeps whatever state it last had until the caller changes it.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView txtAmt;

  @NonNull
  public final TextView txtSubject;

  private PaymentSubjectRowBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView txtAmt, @NonNull TextView txtSubject) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.txtAmt = txtAmt;
    this.txtSubject = txtSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSubjectRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSubjectRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent when one is given, because parent is passed here
    // even though attachment is deferred.
    View root = inflater.inflate(R.layout.payment__subject_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSubjectRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.txt_amt;
      TextView txtAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmt == null) {
        break missingId;
      }

      id = R.id.txtSubject;
      TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      return new PaymentSubjectRowBinding((RelativeLayout) rootView, checkbox, txtAmt, txtSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
