/*
 * Binds the payment_list layout, whose root must be a LinearLayout, to typed references for its
 * RecyclerView, toolbar and two TextViews. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated view to bind. Both routes end in bind, which
 * looks up each child id in a fixed order and builds the binding only when all are found. The
 * fields are final, so a binding keeps the same view references for its whole life.
 */
package com.obrizo.kidsstudent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.kidsstudent.R;

public final class PaymentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the RecyclerView found under R.id.paymentSubjectList; nothing in this binding sets an
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView paymentSubjectList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtStudentId;

  private PaymentListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView paymentSubjectList, @NonNull Toolbar toolbar,
      @NonNull TextView txtPassword, @NonNull TextView txtStudentId) {
    this.rootView = rootView;
    this.paymentSubjectList = paymentSubjectList;
    this.toolbar = toolbar;
    this.txtPassword = txtPassword;
    this.txtStudentId = txtStudentId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use parent only to build layout params for the root.
    // Attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentListBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.paymentSubjectList;
      RecyclerView paymentSubjectList = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubjectList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextView txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtStudentId;
      TextView txtStudentId = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentId == null) {
        break missingId;
      }

      return new PaymentListBinding((LinearLayout) rootView, paymentSubjectList, toolbar,
          txtPassword, txtStudentId);
    }
    // Gives the full name, e.g. com.obrizo.kidsstudent:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
