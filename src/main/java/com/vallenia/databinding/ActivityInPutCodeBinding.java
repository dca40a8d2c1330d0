/*
 * Binds the activity_in_put_code layout, rooted in a LinearLayout, to six typed fields: an
 * ImageView, a VerificationCodeView from com.tuo.customview, three TextViews and a plain View.
 * inflate creates the tree from R.layout.activity_in_put_code and hands the root to bind, which
 * looks up each id among the root's descendants. The first id that is absent ends the lookup and
 * is reported by name in a NullPointerException; otherwise the private constructor receives every
 * view and stores it in a public final field.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;
import com.tuo.customview.VerificationCodeView;

public final class ActivityInPutCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityInputCodeBack;

  @NonNull
  public final VerificationCodeView activityInputCodeCodeview;

  @NonNull
  public final TextView activityInputCodeHint;

  @NonNull
  public final TextView activityInputCodeRegister;

  @NonNull
  public final TextView activityInputCodeTime;

  @NonNull
  public final View layoutStatusHeight;

  private ActivityInPutCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityInputCodeBack,
      @NonNull VerificationCodeView activityInputCodeCodeview,
      @NonNull TextView activityInputCodeHint, @NonNull TextView activityInputCodeRegister,
      @NonNull TextView activityInputCodeTime, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityInputCodeBack = activityInputCodeBack;
    this.activityInputCodeCodeview = activityInputCodeCodeview;
    this.activityInputCodeHint = activityInputCodeHint;
    this.activityInputCodeRegister = activityInputCodeRegister;
    this.activityInputCodeTime = activityInputCodeTime;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInPutCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInPutCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets parent decide how the root's layout attributes
    // are read while leaving the tree detached; the optional addView below then attaches it
    // exactly once, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_in_put_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInPutCodeBinding bind(@NonNull View rootView) {
    // Remember which id failed so the exception can name it.
    int id;
    // Lookups run in field order and the first missing one wins: if both activity_input_code_hint
    // and activity_input_code_time are absent, the break happens at the hint check and the message
    // names only activity_input_code_hint.
    missingId: {
      ImageView activityInputCodeBack = ViewBindings.findChildViewById(rootView, R.id.activity_input_code_back);
      if (activityInputCodeBack == null) {
        id = R.id.activity_input_code_back;
        break missingId;
      }

      // A view with this id that is not a VerificationCodeView throws ClassCastException at this
      // assignment instead of reaching the missing-id path.
      VerificationCodeView activityInputCodeCodeview = ViewBindings.findChildViewById(rootView, R.id.activity_input_code_codeview);
      if (activityInputCodeCodeview == null) {
        id = R.id.activity_input_code_codeview;
        break missingId;
      }

      TextView activityInputCodeHint = ViewBindings.findChildViewById(rootView, R.id.activity_input_code_hint);
      if (activityInputCodeHint == null) {
        id = R.id.activity_input_code_hint;
        break missingId;
      }

      TextView activityInputCodeRegister = ViewBindings.findChildViewById(rootView, R.id.activity_input_code_register);
      if (activityInputCodeRegister == null) {
        id = R.id.activity_input_code_register;
        break missingId;
      }

      TextView activityInputCodeTime = ViewBindings.findChildViewById(rootView, R.id.activity_input_code_time);
      if (activityInputCodeTime == null) {
        id = R.id.activity_input_code_time;
        break missingId;
      }

      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, R.id.layout_status_height);
      if (layoutStatusHeight == null) {
        id = R.id.layout_status_height;
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityInPutCodeBinding((LinearLayout) rootView, activityInputCodeBack,
          activityInputCodeCodeview, activityInputCodeHint, activityInputCodeRegister,
          activityInputCodeTime, layoutStatusHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
