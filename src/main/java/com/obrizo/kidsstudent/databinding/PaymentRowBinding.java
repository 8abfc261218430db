/*
 * Binds the payment_row layout, rooted in a LinearLayout, to a Button and seven TextViews. Each
 * inflate overload produces the view tree and passes it to bind. bind finds every required child
 * by id and returns a binding holding final references to them, or stops at the first missing
 * child with a NullPointerException. Unlike PaymentRow12Binding, it binds capitalized Month and
 * Year ids and has no SL view.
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

public final class PaymentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Action;

  @NonNull
  public final TextView Amount;

  @NonNull
  public final TextView ExpireDate;

  @NonNull
  public final TextView Month;

  @NonNull
  public final TextView PaymentTitle;

  @NonNull
  public final TextView Status;

  @NonNull
  public final TextView TransactionID;

  @NonNull
  public final TextView Year;

  /**
   * Private; bind is the only caller and it passes only views that were already found, so no field
   * is ever null.
   */
  private PaymentRowBinding(@NonNull LinearLayout rootView, @NonNull Button Action,
      @NonNull TextView Amount, @NonNull TextView ExpireDate, @NonNull TextView Month,
      @NonNull TextView PaymentTitle, @NonNull TextView Status, @NonNull TextView TransactionID,
      @NonNull TextView Year) {
    this.rootView = rootView;
    this.Action = Action;
    this.Amount = Amount;
    this.ExpireDate = ExpireDate;
    this.Month = Month;
    this.PaymentTitle = PaymentTitle;
    this.Status = Status;
    this.TransactionID = TransactionID;
    this.Year = Year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only so the root's layout_ attributes become proper layout
    // params; attachment is deferred to addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentRowBinding bind(@NonNull View rootView) {
    // The lookup order Action, Amount, ExpireDate, Month, PaymentTitle, Status, TransactionID,
    // Year decides which id is named when more than one is absent, because id holds the last one
    // tried.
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

      id = R.id.Month;
      TextView Month = ViewBindings.findChildViewById(rootView, id);
      if (Month == null) {
        break missingId;
      }

      id = R.id.PaymentTitle;
      TextView PaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (PaymentTitle == null) {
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

      id = R.id.Year;
      TextView Year = ViewBindings.findChildViewById(rootView, id);
      if (Year == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new PaymentRowBinding((LinearLayout) rootView, Action, Amount, ExpireDate, Month,
          PaymentTitle, Status, TransactionID, Year);
    }
    // Any missing view surfaces as NullPointerException with a message like: Missing required view
    // with ID: com.obrizo.kidsstudent:id/Amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
