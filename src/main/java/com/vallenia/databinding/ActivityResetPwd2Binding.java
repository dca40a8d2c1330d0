/*
 * Binds the views of the activity_reset_pwd2 layout to typed fields, so callers reach them without
 * repeated id lookups. Either inflate overload builds the tree from R.layout.activity_reset_pwd2
 * and passes its root to bind. bind looks up each required child id in a fixed order, then either
 * constructs the binding or throws with the name of the first absent id. Instances come only from
 * bind, so every field of a returned binding holds a view that was actually found under the root.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

public final class ActivityResetPwd2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed view to RelativeLayout only
   * after all child lookups succeed, so a root of another type throws ClassCastException at that
   * point.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor. The binding never looks a view up
   * again, so a freshly inflated copy of the layout needs a new binding.
   */
  @NonNull
  public final ImageView activityResetPwd2Back;

  @NonNull
  public final TextView activityResetPwd2Back2;

  @NonNull
  public final EditText activityResetPwd2Code;

  @NonNull
  public final TextView activityResetPwd2Getcode;

  @NonNull
  public final TextView activityResetPwd2Ok;

  @NonNull
  public final EditText activityResetPwd2Phone;

  @NonNull
  public final ImageView activityResetPwd2PhoneClose;

  @NonNull
  public final EditText activityResetPwd2Pwd;

  @NonNull
  public final ImageView activityResetPwd2PwdClose;

  @NonNull
  public final ImageView activityResetPwd2PwdEye;

  /**
   * Typed only as View, so any view class carrying the layout_status_height id satisfies bind. The
   * other bindings look up the same id, each within its own root.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private, so bind is the only way to get an instance. It stores the references without checking
   * them and relies on bind's null checks having passed.
   */
  private ActivityResetPwd2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityResetPwd2Back, @NonNull TextView activityResetPwd2Back2,
      @NonNull EditText activityResetPwd2Code, @NonNull TextView activityResetPwd2Getcode,
      @NonNull TextView activityResetPwd2Ok, @NonNull EditText activityResetPwd2Phone,
      @NonNull ImageView activityResetPwd2PhoneClose, @NonNull EditText activityResetPwd2Pwd,
      @NonNull ImageView activityResetPwd2PwdClose, @NonNull ImageView activityResetPwd2PwdEye,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityResetPwd2Back = activityResetPwd2Back;
    this.activityResetPwd2Back2 = activityResetPwd2Back2;
    this.activityResetPwd2Code = activityResetPwd2Code;
    this.activityResetPwd2Getcode = activityResetPwd2Getcode;
    this.activityResetPwd2Ok = activityResetPwd2Ok;
    this.activityResetPwd2Phone = activityResetPwd2Phone;
    this.activityResetPwd2PhoneClose = activityResetPwd2PhoneClose;
    this.activityResetPwd2Pwd = activityResetPwd2Pwd;
    this.activityResetPwd2PwdClose = activityResetPwd2PwdClose;
    this.activityResetPwd2PwdEye = activityResetPwd2PwdEye;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the RelativeLayout type without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to derive the root's layout params from, and the
   * returned tree is attached to nothing.
   */
  @NonNull
  public static ActivityResetPwd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout params here, and attaching is left to addView below. With true, inflate would return
    // the parent, and bind would then search the parent instead of this layout's own root.
    View root = inflater.inflate(R.layout.activity_reset_pwd2, parent, false);
    // A true attachToParent requires a non-null parent. With null, addView is invoked on null and
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwd2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so on break it names the failing view. For example, if
    // back and back2 are found but activity_reset_pwd2_code is absent, the block exits with id =
    // R.id.activity_reset_pwd2_code, and the remaining eight ids are never searched.
    missingId: {
      id = R.id.activity_reset_pwd2_back;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id. The declared type is applied by an implicit cast at this assignment, so a view of an
      // unrelated class with this id throws ClassCastException here rather than breaking out.
      ImageView activityResetPwd2Back = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPwd2Back == null) {
        break missingId;
      }

      id = R.id.activity_reset_pwd2_back2;
      TextView activityResetPwd2Back2 = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPwd2Back2 == null) {
        break missingId;
      }

      id = R.id.activity_reset_pwd2_code;
      EditText activityResetPwd2Code = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPwd2Code == null) {
        break missingId;
      }

      id = R.id.activity_reset_pwd2_getcode;
      TextView activityResetPwd2Getcode = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPwd2Getcode == null) {
        break missingId;
      }

      id = R.id.activity_reset_pwd2_ok;
      TextView activityResetPwd2Ok = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPwd2Ok == null) {
        break missingId;
      }

      id = R.id.activity_reset_pwd2_phone;
      EditText activityResetPwd2Phone = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPwd2Phone == null) {
        break missingId;
      }

      id = R.id.activity_reset_pwd2_phone_close;
      ImageView activityResetPwd2PhoneClose = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPwd2PhoneClose == null) {
        break missingId;
      }

      id = R.id.activity_reset_pwd2_pwd;
      EditText activityResetPwd2Pwd = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPwd2Pwd == null) {
        break missingId;
      }

      id = R.id.activity_reset_pwd2_pwd_close;
      ImageView activityResetPwd2PwdClose = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPwd2PwdClose == null) {
        break missingId;
      }

      id = R.id.activity_reset_pwd2_pwd_eye;
      ImageView activityResetPwd2PwdEye = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPwd2PwdEye == null) {
        break missingId;
      }

      id = R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new ActivityResetPwd2Binding((RelativeLayout) rootView, activityResetPwd2Back,
          activityResetPwd2Back2, activityResetPwd2Code, activityResetPwd2Getcode,
          activityResetPwd2Ok, activityResetPwd2Phone, activityResetPwd2PhoneClose,
          activityResetPwd2Pwd, activityResetPwd2PwdClose, activityResetPwd2PwdEye,
          layoutStatusHeight);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it, and
    // it propagates to whoever inflated or bound the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
