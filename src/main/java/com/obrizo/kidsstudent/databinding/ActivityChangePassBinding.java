/*
 * Gives typed access to the activity_change_pass layout: a RelativeLayout root holding the change
 * button and the old, new and confirm password fields. inflate builds the tree and hands it to
 * bind, which looks up each required child and either returns a binding holding all four or
 * throws.
 */
package com.obrizo.kidsstudent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.kidsstudent.R;

public final class ActivityChangePassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCp;

  @NonNull
  public final EditText etConpass;

  @NonNull
  public final EditText etNewpass;

  @NonNull
  public final EditText etOldpass;

  private ActivityChangePassBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCp,
      @NonNull EditText etConpass, @NonNull EditText etNewpass, @NonNull EditText etOldpass) {
    this.rootView = rootView;
    this.btnCp = btnCp;
    this.etConpass = etConpass;
    this.etNewpass = etNewpass;
    this.etOldpass = etOldpass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false whatever the flag says. A true flag then adds the root to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_change_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePassBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message
    int id;
    // The labelled block ends at the first missing view and skips the constructor. If et_newpass
    // is absent, id equals R.id.et_newpass when the break fires, and the exception names that id.
    // Lookups run in the order button, confirm, new, old, so only the first gap is reported.
    missingId: {
      id = R.id.btn_cp;
      Button btnCp = ViewBindings.findChildViewById(rootView, id);
      if (btnCp == null) {
        break missingId;
      }

      id = R.id.et_conpass;
      EditText etConpass = ViewBindings.findChildViewById(rootView, id);
      if (etConpass == null) {
        break missingId;
      }

      id = R.id.et_newpass;
      EditText etNewpass = ViewBindings.findChildViewById(rootView, id);
      if (etNewpass == null) {
        break missingId;
      }

      id = R.id.et_oldpass;
      EditText etOldpass = ViewBindings.findChildViewById(rootView, id);
      if (etOldpass == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast fails if the layout's top view is not
      // a RelativeLayout.
      return new ActivityChangePassBinding((RelativeLayout) rootView, btnCp, etConpass, etNewpass,
          etOldpass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
