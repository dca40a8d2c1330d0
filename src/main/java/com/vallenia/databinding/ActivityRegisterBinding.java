/*
 * Binds the activity_register layout's LinearLayout root and six child views to final fields: two
 * ImageViews, two TextViews, an EditText and a plain View. Both inflate overloads end in bind.
 * bind checks activity_register_back, activity_register_ok, activity_register_phone,
 * activity_register_phone_del, activity_register_title and layout_status_height in that order and
 * throws naming the first one missing.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Read only through getRoot; bind's cast means the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityRegisterBack;

  @NonNull
  public final TextView activityRegisterOk;

  /**
   * bind assigns the activity_register_phone lookup to an EditText, so a view of another class
   * there fails with ClassCastException.
   */
  @NonNull
  public final EditText activityRegisterPhone;

  @NonNull
  public final ImageView activityRegisterPhoneDel;

  @NonNull
  public final TextView activityRegisterTitle;

  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private, so each instance comes from bind with every view already checked for null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityRegisterBack, @NonNull TextView activityRegisterOk,
      @NonNull EditText activityRegisterPhone, @NonNull ImageView activityRegisterPhoneDel,
      @NonNull TextView activityRegisterTitle, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityRegisterBack = activityRegisterBack;
    this.activityRegisterOk = activityRegisterOk;
    this.activityRegisterPhone = activityRegisterPhone;
    this.activityRegisterPhoneDel = activityRegisterPhoneDel;
    this.activityRegisterTitle = activityRegisterTitle;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the new root, not the parent, is returned; with attachToParent true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // The lookup order decides which id is reported: a layout missing both
    // activity_register_phone_del and activity_register_title gives a message naming only
    // activity_register_phone_del.
    missingId: {
      id = R.id.activity_register_back;
      ImageView activityRegisterBack = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterBack == null) {
        break missingId;
      }

      id = R.id.activity_register_ok;
      TextView activityRegisterOk = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterOk == null) {
        break missingId;
      }

      id = R.id.activity_register_phone;
      EditText activityRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterPhone == null) {
        break missingId;
      }

      id = R.id.activity_register_phone_del;
      ImageView activityRegisterPhoneDel = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterPhoneDel == null) {
        break missingId;
      }

      id = R.id.activity_register_title;
      TextView activityRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterTitle == null) {
        break missingId;
      }

      // As a plain View, this last lookup tests presence only.
      id = R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached once all six views are found; a root that is not a LinearLayout fails on this
      // cast.
      return new ActivityRegisterBinding((LinearLayout) rootView, activityRegisterBack,
          activityRegisterOk, activityRegisterPhone, activityRegisterPhoneDel, activityRegisterTitle,
          layoutStatusHeight);
    }
    // id still holds the first missing view's id, and its full resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
