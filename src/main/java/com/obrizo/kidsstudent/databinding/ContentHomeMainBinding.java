/*
 * Gives typed access to the content_home_main layout: a LinearLayout root and twenty-six child
 * views. These are eleven buttons, eleven text views, two LinearLayouts, a CircleImageView from
 * the hdodenhof library and a toolbar. Both inflate overloads hand the inflated tree to bind,
 * which looks up all twenty-six by id in alphabetical field order and throws naming the first one
 * missing. A layout change that drops or renames any of these ids therefore fails at bind time,
 * not later when a field is used.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.kidsstudent.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentHomeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field is public and final, set once by the constructor; callers can read them but
   * cannot replace them.
   */
  @NonNull
  public final Button atd;

  @NonNull
  public final TextView attdash;

  @NonNull
  public final LinearLayout bg1;

  @NonNull
  public final LinearLayout bg2;

  @NonNull
  public final Button call;

  @NonNull
  public final TextView classt;

  @NonNull
  public final Button dashattendance;

  @NonNull
  public final Button dashnotice;

  @NonNull
  public final Button dashpayment;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button dc;

  @NonNull
  public final Button dno;

  @NonNull
  public final Button dp;

  @NonNull
  public final Button dpay;

  @NonNull
  public final Button dro;

  @NonNull
  public final TextView named;

  @NonNull
  public final TextView noticedash;

  @NonNull
  public final TextView noticedashte;

  @NonNull
  public final TextView paydash;

  @NonNull
  public final TextView paymentdash;

  @NonNull
  public final Button payt;

  @NonNull
  public final CircleImageView pp;

  @NonNull
  public final TextView rollt;

  @NonNull
  public final TextView todaydash;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView well;

  /**
   * Takes the root and then the twenty-six children in the order bind passes them. Many parameters
   * share a type, so a reordered call would still compile but would store the wrong view in a
   * field.
   */
  private ContentHomeMainBinding(@NonNull LinearLayout rootView, @NonNull Button atd,
      @NonNull TextView attdash, @NonNull LinearLayout bg1, @NonNull LinearLayout bg2,
      @NonNull Button call, @NonNull TextView classt, @NonNull Button dashattendance,
      @NonNull Button dashnotice, @NonNull Button dashpayment, @NonNull TextView date,
      @NonNull Button dc, @NonNull Button dno, @NonNull Button dp, @NonNull Button dpay,
      @NonNull Button dro, @NonNull TextView named, @NonNull TextView noticedash,
      @NonNull TextView noticedashte, @NonNull TextView paydash, @NonNull TextView paymentdash,
      @NonNull Button payt, @NonNull CircleImageView pp, @NonNull TextView rollt,
      @NonNull TextView todaydash, @NonNull Toolbar toolbar, @NonNull TextView well) {
    // Stores references only; no view is inflated or looked up here.
    this.rootView = rootView;
    this.atd = atd;
    this.attdash = attdash;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.call = call;
    this.classt = classt;
    this.dashattendance = dashattendance;
    this.dashnotice = dashnotice;
    this.dashpayment = dashpayment;
    this.date = date;
    this.dc = dc;
    this.dno = dno;
    this.dp = dp;
    this.dpay = dpay;
    this.dro = dro;
    this.named = named;
    this.noticedash = noticedash;
    this.noticedashte = noticedashte;
    this.paydash = paydash;
    this.paymentdash = paymentdash;
    this.payt = payt;
    this.pp = pp;
    this.rollt = rollt;
    this.todaydash = todaydash;
    this.toolbar = toolbar;
    this.well = well;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The children are descendants of this root, so it is the view a caller sets as content or
    // adds to a parent.
    return rootView;
  }

  @NonNull
  public static ContentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without parent layout params, so its top-level layout attributes from the
    // XML are not applied until it is given params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added to parent at most once, through the
    // branch below.
    View root = inflater.inflate(R.layout.content_home_main, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With twenty-six checks in sequence, the reported id is whichever missing view comes first
      // in this order. If both dno and well are absent, the break happens at dno and well is never
      // searched.
      id = R.id.atd;
      Button atd = ViewBindings.findChildViewById(rootView, id);
      if (atd == null) {
        break missingId;
      }

      id = R.id.attdash;
      TextView attdash = ViewBindings.findChildViewById(rootView, id);
      if (attdash == null) {
        break missingId;
      }

      id = R.id.bg1;
      LinearLayout bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      LinearLayout bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.call;
      Button call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.classt;
      TextView classt = ViewBindings.findChildViewById(rootView, id);
      if (classt == null) {
        break missingId;
      }

      id = R.id.dashattendance;
      Button dashattendance = ViewBindings.findChildViewById(rootView, id);
      if (dashattendance == null) {
        break missingId;
      }

      id = R.id.dashnotice;
      Button dashnotice = ViewBindings.findChildViewById(rootView, id);
      if (dashnotice == null) {
        break missingId;
      }

      id = R.id.dashpayment;
      Button dashpayment = ViewBindings.findChildViewById(rootView, id);
      if (dashpayment == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dc;
      Button dc = ViewBindings.findChildViewById(rootView, id);
      if (dc == null) {
        break missingId;
      }

      id = R.id.dno;
      Button dno = ViewBindings.findChildViewById(rootView, id);
      if (dno == null) {
        break missingId;
      }

      id = R.id.dp;
      Button dp = ViewBindings.findChildViewById(rootView, id);
      if (dp == null) {
        break missingId;
      }

      id = R.id.dpay;
      Button dpay = ViewBindings.findChildViewById(rootView, id);
      if (dpay == null) {
        break missingId;
      }

      id = R.id.dro;
      Button dro = ViewBindings.findChildViewById(rootView, id);
      if (dro == null) {
        break missingId;
      }

      id = R.id.named;
      TextView named = ViewBindings.findChildViewById(rootView, id);
      if (named == null) {
        break missingId;
      }

      id = R.id.noticedash;
      TextView noticedash = ViewBindings.findChildViewById(rootView, id);
      if (noticedash == null) {
        break missingId;
      }

      id = R.id.noticedashte;
      TextView noticedashte = ViewBindings.findChildViewById(rootView, id);
      if (noticedashte == null) {
        break missingId;
      }

      id = R.id.paydash;
      TextView paydash = ViewBindings.findChildViewById(rootView, id);
      if (paydash == null) {
        break missingId;
      }

      id = R.id.paymentdash;
      TextView paymentdash = ViewBindings.findChildViewById(rootView, id);
      if (paymentdash == null) {
        break missingId;
      }

      id = R.id.payt;
      Button payt = ViewBindings.findChildViewById(rootView, id);
      if (payt == null) {
        break missingId;
      }

      // The generic lookup result is cast to CircleImageView on assignment, so a view of another
      // type under this id throws ClassCastException here instead of breaking out.
      id = R.id.pp;
      CircleImageView pp = ViewBindings.findChildViewById(rootView, id);
      if (pp == null) {
        break missingId;
      }

      id = R.id.rollt;
      TextView rollt = ViewBindings.findChildViewById(rootView, id);
      if (rollt == null) {
        break missingId;
      }

      id = R.id.todaydash;
      TextView todaydash = ViewBindings.findChildViewById(rootView, id);
      if (todaydash == null) {
        break missingId;
      }

      // The same cast applies here: the view under this id must be the AndroidX appcompat Toolbar
      // or a subclass of it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.well;
      TextView well = ViewBindings.findChildViewById(rootView, id);
      if (well == null) {
        break missingId;
      }

      // Passes the views in constructor order; the cast requires the layout's root to be a
      // LinearLayout.
      return new ContentHomeMainBinding((LinearLayout) rootView, atd, attdash, bg1, bg2, call,
          classt, dashattendance, dashnotice, dashpayment, date, dc, dno, dp, dpay, dro, named,
          noticedash, noticedashte, paydash, paymentdash, payt, pp, rollt, todaydash, toolbar,
          well);
    }
    // Only a break reaches here, so id is the first absent view's id, and its resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
