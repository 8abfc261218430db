/*
 * Wraps the contentattendance layout: a RelativeLayout root with 14 required views. These are a
 * CircleImageView from the hdodenhof library, a PieChart from the com.github.mikephil.charting
 * library, eleven TextViews and an appcompat Toolbar. inflate builds the tree and hands its root
 * to bind, which finds every view by id and passes them to the private constructor. A missing view
 * stops construction with NullPointerException, so each field is set and non-null.
 */
package com.obrizo.kidsstudent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.kidsstudent.R;
import com.github.mikephil.charting.charts.PieChart;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentattendanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout must declare this view as a CircleImageView or a subclass; an ordinary ImageView
   * with id emo would be found but fail the assignment cast with ClassCastException.
   */
  @NonNull
  public final CircleImageView emo;

  @NonNull
  public final TextView h1;

  @NonNull
  public final TextView h2;

  @NonNull
  public final TextView h3;

  @NonNull
  public final TextView h4;

  @NonNull
  public final TextView h5;

  /**
   * Same rule for the chart: the view with id piechart must be a PieChart, and the charting
   * library must be on the classpath for the layout to inflate.
   */
  @NonNull
  public final PieChart piechart;

  @NonNull
  public final TextView presentt;

  @NonNull
  public final TextView std;

  @NonNull
  public final TextView tan;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalpresent;

  @NonNull
  public final TextView twd;

  @NonNull
  public final TextView twdn;

  private ContentattendanceBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView emo,
      @NonNull TextView h1, @NonNull TextView h2, @NonNull TextView h3, @NonNull TextView h4,
      @NonNull TextView h5, @NonNull PieChart piechart, @NonNull TextView presentt,
      @NonNull TextView std, @NonNull TextView tan, @NonNull Toolbar toolbar,
      @NonNull TextView totalpresent, @NonNull TextView twd, @NonNull TextView twdn) {
    this.rootView = rootView;
    this.emo = emo;
    this.h1 = h1;
    this.h2 = h2;
    this.h3 = h3;
    this.h4 = h4;
    this.h5 = h5;
    this.piechart = piechart;
    this.presentt = presentt;
    this.std = std;
    this.tan = tan;
    this.toolbar = toolbar;
    this.totalpresent = totalpresent;
    this.twd = twd;
    this.twdn = twdn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind received, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ContentattendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied against one, and the tree is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentattendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root; attaching is done
    // below with addView, so bind always gets the right view.
    View root = inflater.inflate(R.layout.contentattendance, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentattendanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets the code after the block report exactly which view
    // failed. Checks run in field order, so if h1 and twdn are both absent the message names h1.
    missingId: {
      id = R.id.emo;
      CircleImageView emo = ViewBindings.findChildViewById(rootView, id);
      if (emo == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h2;
      TextView h2 = ViewBindings.findChildViewById(rootView, id);
      if (h2 == null) {
        break missingId;
      }

      id = R.id.h3;
      TextView h3 = ViewBindings.findChildViewById(rootView, id);
      if (h3 == null) {
        break missingId;
      }

      id = R.id.h4;
      TextView h4 = ViewBindings.findChildViewById(rootView, id);
      if (h4 == null) {
        break missingId;
      }

      id = R.id.h5;
      TextView h5 = ViewBindings.findChildViewById(rootView, id);
      if (h5 == null) {
        break missingId;
      }

      id = R.id.piechart;
      PieChart piechart = ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.presentt;
      TextView presentt = ViewBindings.findChildViewById(rootView, id);
      if (presentt == null) {
        break missingId;
      }

      id = R.id.std;
      TextView std = ViewBindings.findChildViewById(rootView, id);
      if (std == null) {
        break missingId;
      }

      id = R.id.tan;
      TextView tan = ViewBindings.findChildViewById(rootView, id);
      if (tan == null) {
        break missingId;
      }

      // R.id.toolbar is shared with other layouts, but the search is limited to rootView's
      // subtree, so it returns this layout's toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalpresent;
      TextView totalpresent = ViewBindings.findChildViewById(rootView, id);
      if (totalpresent == null) {
        break missingId;
      }

      id = R.id.twd;
      TextView twd = ViewBindings.findChildViewById(rootView, id);
      if (twd == null) {
        break missingId;
      }

      id = R.id.twdn;
      TextView twdn = ViewBindings.findChildViewById(rootView, id);
      if (twdn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all 14 lookups succeed; any other root type
      // throws ClassCastException here.
      return new ContentattendanceBinding((RelativeLayout) rootView, emo, h1, h2, h3, h4, h5,
          piechart, presentt, std, tan, toolbar, totalpresent, twd, twdn);
    }
    // For example "Missing required view with ID: com.obrizo.kidsstudent:id/twdn" when only twdn is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return; the label block exits only by break, so id is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
