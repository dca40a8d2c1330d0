/*
 * Binds the four required views of the activity_reset_pwd_success layout, a back image, a hint
 * text, an ok text and the status-height view, under a LinearLayout root. inflate builds the tree
 * and hands its root to bind. bind checks the ids in order and either builds the binding or throws
 * with the first missing id's resource name.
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

public final class ActivityResetPwdSuccessBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class, so this layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityResetPwdSuccessBack;

  @NonNull
  public final TextView activityResetPwdSuccessHint;

  @NonNull
  public final TextView activityResetPwdSuccessOk;

  @NonNull
  public final View layoutStatusHeight;

  /**
   * Only bind calls this, after every reference has been confirmed non-null.
   */
  private ActivityResetPwdSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityResetPwdSuccessBack,
      @NonNull TextView activityResetPwdSuccessHint, @NonNull TextView activityResetPwdSuccessOk,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityResetPwdSuccessBack = activityResetPwdSuccessBack;
    this.activityResetPwdSuccessHint = activityResetPwdSuccessHint;
    this.activityResetPwdSuccessOk = activityResetPwdSuccessOk;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params. The root is attached by addView
   * afterwards, so bind always receives the layout root rather than the parent. A null parent
   * combined with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityResetPwdSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_pwd_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With four lookups in this order, a missing activity_reset_pwd_success_ok leaves the block
    // with id = R.id.activity_reset_pwd_success_ok after back and hint were found, and
    // layout_status_height is never searched.
    missingId: {
      id = R.id.activity_reset_pwd_success_back;
      ImageView activityResetPwdSuccessBack = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPwdSuccessBack == null) {
        break missingId;
      }

      id = R.id.activity_reset_pwd_success_hint;
      TextView activityResetPwdSuccessHint = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPwdSuccessHint == null) {
        break missingId;
      }

      id = R.id.activity_reset_pwd_success_ok;
      TextView activityResetPwdSuccessOk = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPwdSuccessOk == null) {
        break missingId;
      }

      id = R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast is the last point where a
      // mismatched layout can fail.
      return new ActivityResetPwdSuccessBinding((LinearLayout) rootView,
          activityResetPwdSuccessBack, activityResetPwdSuccessHint, activityResetPwdSuccessOk,
          layoutStatusHeight);
    }
    // The message carries the full resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
