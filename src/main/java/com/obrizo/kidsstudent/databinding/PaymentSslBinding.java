/*
 * Binds the payment_ssl layout, a LinearLayout holding an amount EditText, a pay button and a
 * toolbar, to typed fields. Both inflate overloads end in bind. bind requires all three ids in the
 * order etAmountId, payNowButtonId, toolbar and throws NullPointerException naming the first one
 * it cannot find. The binding only references the views; reading the amount and handling clicks on
 * the button are left to its callers.
 */
package com.obrizo.kidsstudent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.kidsstudent.R;

public final class PaymentSslBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText itself is exposed, so callers read its current text on demand; the binding holds
   * no copy of the entered amount.
   */
  @NonNull
  public final EditText etAmountId;

  @NonNull
  public final Button payNowButtonId;

  @NonNull
  public final Toolbar toolbar;

  private PaymentSslBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmountId,
      @NonNull Button payNowButtonId, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etAmountId = etAmountId;
    this.payNowButtonId = payNowButtonId;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSslBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_ssl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSslBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etAmountId;
      EditText etAmountId = ViewBindings.findChildViewById(rootView, id);
      if (etAmountId == null) {
        break missingId;
      }

      id = R.id.payNowButtonId;
      Button payNowButtonId = ViewBindings.findChildViewById(rootView, id);
      if (payNowButtonId == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PaymentSslBinding((LinearLayout) rootView, etAmountId, payNowButtonId, toolbar);
    }
    // Reached only through break. getResourceName turns the id of the failed lookup into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
