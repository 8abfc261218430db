/*
 * Binds one payment_row12 layout, rooted in a LinearLayout, to nine typed child views: a Button
 * and eight TextViews. inflate builds the view tree from the layout resource and delegates to
 * bind, which can also be called directly on a view inflated elsewhere. bind resolves the ids one
 * after another and returns a binding only when every one is present; otherwise it throws. A
 * successful call therefore means that every public field refers to a real view.
 */
package com.obrizo.kidsstudent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.kidsstudent.R;

public final class PaymentRow12Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Action;

  @NonNull
  public final TextView Amount;

  @NonNull
  public final TextView ExpireDate;

  @NonNull
  public final TextView PaymentTitle;

  @NonNull
  public final TextView SL;

  @NonNull
  public final TextView Status;

  @NonNull
  public final TextView TransactionID;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView year;

  /**
   * Private so that instances come only from bind, which has already checked every view it passes
   * in.
   */
  private PaymentRow12Binding(@NonNull LinearLayout rootView, @NonNull Button Action,
      @NonNull TextView Amount, @NonNull TextView ExpireDate, @NonNull TextView PaymentTitle,
      @NonNull TextView SL, @NonNull TextView Status, @NonNull TextView TransactionID,
      @NonNull TextView month, @NonNull TextView year) {
    this.rootView = rootView;
    this.Action = Action;
    this.Amount = Amount;
    this.ExpireDate = ExpireDate;
    this.PaymentTitle = PaymentTitle;
    this.SL = SL;
    this.Status = Status;
    this.TransactionID = TransactionID;
    this.month = month;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentRow12Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentRow12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_row12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentRow12Binding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup. The labeled block is left with break at the first null,
    // so when several views are missing only the earliest in the order Action, Amount, ExpireDate,
    // PaymentTitle, SL, Status, TransactionID, month, year is reported.
    int id;
    missingId: {
      id = R.id.Action;
      Button Action = ViewBindings.findChildViewById(rootView, id);
      if (Action == null) {
        break missingId;
      }

      id = R.id.Amount;
      TextView Amount = ViewBindings.findChildViewById(rootView, id);
      if (Amount == null) {
        break missingId;
      }

      id = R.id.ExpireDate;
      TextView ExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (ExpireDate == null) {
        break missingId;
      }

      id = R.id.PaymentTitle;
      TextView PaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (PaymentTitle == null) {
        break missingId;
      }

      id = R.id.SL;
      TextView SL = ViewBindings.findChildViewById(rootView, id);
      if (SL == null) {
        break missingId;
      }

      id = R.id.Status;
      TextView Status = ViewBindings.findChildViewById(rootView, id);
      if (Status == null) {
        break missingId;
      }

      id = R.id.TransactionID;
      TextView TransactionID = ViewBindings.findChildViewById(rootView, id);
      if (TransactionID == null) {
        break missingId;
      }

      // Lowercase month and year are different resource ids from the Month and Year bound by
      // PaymentRowBinding, so payment_row12 must declare these exact lowercase ids.
      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even when all nine children are present.
      return new PaymentRow12Binding((LinearLayout) rootView, Action, Amount, ExpireDate,
          PaymentTitle, SL, Status, TransactionID, month, year);
    }
    // The message carries the full resource name, e.g. com.obrizo.kidsstudent:id/Status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
