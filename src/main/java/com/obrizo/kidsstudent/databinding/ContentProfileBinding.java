/*
 * Wraps the content_profile layout: a LinearLayout root holding 31 required child views, which are
 * 27 TextViews, an ImageView, a nested LinearLayout, a ScrollView and an appcompat Toolbar, each
 * exposed as a final field. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up every child by its R.id constant and hands them all to the private
 * constructor. bind can also be called on a tree that already exists, so callers read views from
 * the fields instead of searching the tree again.
 */
package com.obrizo.kidsstudent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrizo.kidsstudent.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null:
 * bind refuses to build an object when any view is absent.
 */
public final class ContentProfileBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cf;

  @NonNull
  public final TextView classt;

  @NonNull
  public final TextView fa;

  @NonNull
  public final TextView garinfo;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final LinearLayout layVisible;

  @NonNull
  public final ScrollView layout4;

  @NonNull
  public final TextView ma;

  @NonNull
  public final TextView namet;

  @NonNull
  public final TextView ptitle;

  @NonNull
  public final TextView rollt;

  @NonNull
  public final TextView tc;

  @NonNull
  public final TextView tcr;

  @NonNull
  public final TextView tdate;

  @NonNull
  public final TextView tg;

  @NonNull
  public final TextView tmn;

  @NonNull
  public final TextView tname;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tsn;

  @NonNull
  public final TextView tve;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt10;

  @NonNull
  public final TextView txt11;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  /**
   * Arguments must follow the order bind passes them, because most parameters share the TextView
   * type; swapping two would still compile and silently bind the wrong view to a field.
   */
  private ContentProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView cf,
      @NonNull TextView classt, @NonNull TextView fa, @NonNull TextView garinfo,
      @NonNull ImageView imgPicture, @NonNull LinearLayout layVisible,
      @NonNull ScrollView layout4, @NonNull TextView ma, @NonNull TextView namet,
      @NonNull TextView ptitle, @NonNull TextView rollt, @NonNull TextView tc, @NonNull TextView tcr,
      @NonNull TextView tdate, @NonNull TextView tg, @NonNull TextView tmn, @NonNull TextView tname,
      @NonNull Toolbar toolbar, @NonNull TextView tsn, @NonNull TextView tve, @NonNull TextView txt1,
      @NonNull TextView txt10, @NonNull TextView txt11, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull TextView txt4, @NonNull TextView txt5, @NonNull TextView txt6, @NonNull TextView txt7,
      @NonNull TextView txt8, @NonNull TextView txt9) {
    this.rootView = rootView;
    this.cf = cf;
    this.classt = classt;
    this.fa = fa;
    this.garinfo = garinfo;
    this.imgPicture = imgPicture;
    this.layVisible = layVisible;
    this.layout4 = layout4;
    this.ma = ma;
    this.namet = namet;
    this.ptitle = ptitle;
    this.rollt = rollt;
    this.tc = tc;
    this.tcr = tcr;
    this.tdate = tdate;
    this.tg = tg;
    this.tmn = tmn;
    this.tname = tname;
    this.toolbar = toolbar;
    this.tsn = tsn;
    this.tve = tve;
    this.txt1 = txt1;
    this.txt10 = txt10;
    this.txt11 = txt11;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to be resolved against, and the
   * returned tree is attached nowhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach true it would return parent
    // rather than the new root, and bind would then search the wrong view; passing parent still
    // lets it build layout params matching the parent's type.
    View root = inflater.inflate(R.layout.content_profile, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // a caller asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout with a missing view still throws, but only after its
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ContentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a failed lookup breaks out of the block it still
    // holds the missing view's id. Lookups run in field order, so with both txt10 and txt2 absent
    // the message names txt10, which is checked first.
    missingId: {
      id = R.id.cf;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but of another class fails here with ClassCastException, not at the null
      // check.
      TextView cf = ViewBindings.findChildViewById(rootView, id);
      if (cf == null) {
        break missingId;
      }

      id = R.id.classt;
      TextView classt = ViewBindings.findChildViewById(rootView, id);
      if (classt == null) {
        break missingId;
      }

      id = R.id.fa;
      TextView fa = ViewBindings.findChildViewById(rootView, id);
      if (fa == null) {
        break missingId;
      }

      id = R.id.garinfo;
      TextView garinfo = ViewBindings.findChildViewById(rootView, id);
      if (garinfo == null) {
        break missingId;
      }

      // Ids use the layout's snake_case names, img_picture and lay_visible, while the fields are
      // camelCase, so the error message shows the resource name rather than the field name.
      id = R.id.img_picture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.lay_visible;
      LinearLayout layVisible = ViewBindings.findChildViewById(rootView, id);
      if (layVisible == null) {
        break missingId;
      }

      id = R.id.layout4;
      ScrollView layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.ma;
      TextView ma = ViewBindings.findChildViewById(rootView, id);
      if (ma == null) {
        break missingId;
      }

      id = R.id.namet;
      TextView namet = ViewBindings.findChildViewById(rootView, id);
      if (namet == null) {
        break missingId;
      }

      id = R.id.ptitle;
      TextView ptitle = ViewBindings.findChildViewById(rootView, id);
      if (ptitle == null) {
        break missingId;
      }

      id = R.id.rollt;
      TextView rollt = ViewBindings.findChildViewById(rootView, id);
      if (rollt == null) {
        break missingId;
      }

      id = R.id.tc;
      TextView tc = ViewBindings.findChildViewById(rootView, id);
      if (tc == null) {
        break missingId;
      }

      id = R.id.tcr;
      TextView tcr = ViewBindings.findChildViewById(rootView, id);
      if (tcr == null) {
        break missingId;
      }

      id = R.id.tdate;
      TextView tdate = ViewBindings.findChildViewById(rootView, id);
      if (tdate == null) {
        break missingId;
      }

      id = R.id.tg;
      TextView tg = ViewBindings.findChildViewById(rootView, id);
      if (tg == null) {
        break missingId;
      }

      id = R.id.tmn;
      TextView tmn = ViewBindings.findChildViewById(rootView, id);
      if (tmn == null) {
        break missingId;
      }

      id = R.id.tname;
      TextView tname = ViewBindings.findChildViewById(rootView, id);
      if (tname == null) {
        break missingId;
      }

      // R.id.toolbar is one app-wide constant that other layouts also use; the lookup only
      // searches below rootView, so it finds this layout's toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tsn;
      TextView tsn = ViewBindings.findChildViewById(rootView, id);
      if (tsn == null) {
        break missingId;
      }

      id = R.id.tve;
      TextView tve = ViewBindings.findChildViewById(rootView, id);
      if (tve == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt10;
      TextView txt10 = ViewBindings.findChildViewById(rootView, id);
      if (txt10 == null) {
        break missingId;
      }

      id = R.id.txt11;
      TextView txt11 = ViewBindings.findChildViewById(rootView, id);
      if (txt11 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt9;
      TextView txt9 = ViewBindings.findChildViewById(rootView, id);
      if (txt9 == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // LinearLayout throws ClassCastException here even when all children are present.
      return new ContentProfileBinding((LinearLayout) rootView, cf, classt, fa, garinfo, imgPicture,
          layVisible, layout4, ma, namet, ptitle, rollt, tc, tcr, tdate, tg, tmn, tname, toolbar,
          tsn, tve, txt1, txt10, txt11, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9);
    }
    // The message uses the resource name, for example "Missing required view with ID:
    // com.obrizo.kidsstudent:id/cf" when cf is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, which keeps bind's @NonNull
    // result; the block is left only through a break, so reaching here means id holds a failed
    // lookup's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
