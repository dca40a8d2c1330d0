/*
 * Binds the activity_register2 layout's RelativeLayout root and nine child views to final fields:
 * two EditTexts, three ImageViews, two TextViews, a LinearLayout and a plain View.
 * inflate(inflater) defers to the three-argument inflate, which inflates without attaching, adds
 * the root to the parent when asked and hands it to bind. bind looks up the nine ids in the
 * declared field order and throws naming the first one absent, so a returned binding never holds a
 * null view.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ActivityRegister2Binding implements ViewBinding {
  /**
   * The root here is a RelativeLayout; getRoot returns it with that type, and bind's cast fails if
   * the layout root is any other class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the private constructor from a view bind has found,
   * so none is null.
   */
  @NonNull
  public final ImageView activityRegister2Back;

  @NonNull
  public final EditText activityRegister2Company;

  @NonNull
  public final ImageView activityRegister2CompanyClose;

  /**
   * Declared TextView, so the view under activity_register2_hangye must be a TextView or a
   * subclass; bind throws ClassCastException otherwise.
   */
  @NonNull
  public final TextView activityRegister2Hangye;

  @NonNull
  public final LinearLayout activityRegister2HangyeLayout;

  @NonNull
  public final EditText activityRegister2Name;

  @NonNull
  public final ImageView activityRegister2NameClose;

  @NonNull
  public final TextView activityRegister2Ok;

  /**
   * A plain View, so bind checks only that something exists under layout_status_height.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private: only bind creates instances, passing the looked-up views in field order.
   */
  private ActivityRegister2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityRegister2Back, @NonNull EditText activityRegister2Company,
      @NonNull ImageView activityRegister2CompanyClose, @NonNull TextView activityRegister2Hangye,
      @NonNull LinearLayout activityRegister2HangyeLayout, @NonNull EditText activityRegister2Name,
      @NonNull ImageView activityRegister2NameClose, @NonNull TextView activityRegister2Ok,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityRegister2Back = activityRegister2Back;
    this.activityRegister2Company = activityRegister2Company;
    this.activityRegister2CompanyClose = activityRegister2CompanyClose;
    this.activityRegister2Hangye = activityRegister2Hangye;
    this.activityRegister2HangyeLayout = activityRegister2HangyeLayout;
    this.activityRegister2Name = activityRegister2Name;
    this.activityRegister2NameClose = activityRegister2NameClose;
    this.activityRegister2Ok = activityRegister2Ok;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegister2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegister2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself; passing parent still lets the
    // root's layout attributes become layout params for that parent.
    View root = inflater.inflate(R.layout.activity_register2, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegister2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookups run in field order, so for a layout missing both activity_register2_name and
    // activity_register2_ok the exception names activity_register2_name.
    missingId: {
      id = R.id.activity_register2_back;
      // findChildViewById returns null when no descendant of rootView has the id, and that null is
      // what triggers each break.
      ImageView activityRegister2Back = ViewBindings.findChildViewById(rootView, id);
      if (activityRegister2Back == null) {
        break missingId;
      }

      id = R.id.activity_register2_company;
      EditText activityRegister2Company = ViewBindings.findChildViewById(rootView, id);
      if (activityRegister2Company == null) {
        break missingId;
      }

      id = R.id.activity_register2_company_close;
      ImageView activityRegister2CompanyClose = ViewBindings.findChildViewById(rootView, id);
      if (activityRegister2CompanyClose == null) {
        break missingId;
      }

      id = R.id.activity_register2_hangye;
      TextView activityRegister2Hangye = ViewBindings.findChildViewById(rootView, id);
      if (activityRegister2Hangye == null) {
        break missingId;
      }

      id = R.id.activity_register2_hangye_layout;
      LinearLayout activityRegister2HangyeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityRegister2HangyeLayout == null) {
        break missingId;
      }

      id = R.id.activity_register2_name;
      EditText activityRegister2Name = ViewBindings.findChildViewById(rootView, id);
      if (activityRegister2Name == null) {
        break missingId;
      }

      id = R.id.activity_register2_name_close;
      ImageView activityRegister2NameClose = ViewBindings.findChildViewById(rootView, id);
      if (activityRegister2NameClose == null) {
        break missingId;
      }

      id = R.id.activity_register2_ok;
      TextView activityRegister2Ok = ViewBindings.findChildViewById(rootView, id);
      if (activityRegister2Ok == null) {
        break missingId;
      }

      id = R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only once all nine views are found.
      return new ActivityRegister2Binding((RelativeLayout) rootView, activityRegister2Back,
          activityRegister2Company, activityRegister2CompanyClose, activityRegister2Hangye,
          activityRegister2HangyeLayout, activityRegister2Name, activityRegister2NameClose,
          activityRegister2Ok, layoutStatusHeight);
    }
    // After a break, id holds the first missing id; getResourceName gives its full name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
