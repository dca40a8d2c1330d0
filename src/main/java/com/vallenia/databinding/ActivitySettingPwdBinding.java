/*
 * Binds the nine required views of the activity_setting_pwd layout under a LinearLayout root.
 * There are two password EditTexts, each paired with a delete image, plus back, ok, tiaoguo and
 * title views and the status-height view. inflate builds the tree from
 * R.layout.activity_setting_pwd and hands its root to bind. bind either returns a binding whose
 * fields are all non-null or throws naming the first absent id.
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

public final class ActivitySettingPwdBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to LinearLayout, so the layout's top element must
   * be that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activitySettingPwdBack;

  @NonNull
  public final TextView activitySettingPwdOk;

  /**
   * First password field. Its delete image, activitySettingPwdPwd1Del, is a separate required
   * view, and bind fails if either one is absent.
   */
  @NonNull
  public final EditText activitySettingPwdPwd1;

  @NonNull
  public final ImageView activitySettingPwdPwd1Del;

  /**
   * Second password field, paired with activitySettingPwdPwd2Del in the same way as the first.
   */
  @NonNull
  public final EditText activitySettingPwdPwd2;

  @NonNull
  public final ImageView activitySettingPwdPwd2Del;

  @NonNull
  public final TextView activitySettingPwdTiaoguo;

  @NonNull
  public final TextView activitySettingPwdTitle;

  /**
   * Plain View type, so the layout may use any widget class for layout_status_height.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Reached only from bind with every argument already checked against null.
   */
  private ActivitySettingPwdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activitySettingPwdBack, @NonNull TextView activitySettingPwdOk,
      @NonNull EditText activitySettingPwdPwd1, @NonNull ImageView activitySettingPwdPwd1Del,
      @NonNull EditText activitySettingPwdPwd2, @NonNull ImageView activitySettingPwdPwd2Del,
      @NonNull TextView activitySettingPwdTiaoguo, @NonNull TextView activitySettingPwdTitle,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activitySettingPwdBack = activitySettingPwdBack;
    this.activitySettingPwdOk = activitySettingPwdOk;
    this.activitySettingPwdPwd1 = activitySettingPwdPwd1;
    this.activitySettingPwdPwd1Del = activitySettingPwdPwd1Del;
    this.activitySettingPwdPwd2 = activitySettingPwdPwd2;
    this.activitySettingPwdPwd2Del = activitySettingPwdPwd2Del;
    this.activitySettingPwdTiaoguo = activitySettingPwdTiaoguo;
    this.activitySettingPwdTitle = activitySettingPwdTitle;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only provides layout params during inflation. attachToParent then adds the
   * root with addView, which throws NullPointerException when parent is null.
   */
  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order. For example, if activity_setting_pwd_pwd2_del is missing, the
    // first five views are found, the block exits with id set to that delete image's id, and
    // tiaoguo, title and layout_status_height are never searched.
    missingId: {
      id = R.id.activity_setting_pwd_back;
      // findChildViewById returns null when no view beneath rootView has the id. A view of another
      // class with this id fails its implicit cast here instead of breaking out.
      ImageView activitySettingPwdBack = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingPwdBack == null) {
        break missingId;
      }

      id = R.id.activity_setting_pwd_ok;
      TextView activitySettingPwdOk = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingPwdOk == null) {
        break missingId;
      }

      id = R.id.activity_setting_pwd_pwd1;
      EditText activitySettingPwdPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingPwdPwd1 == null) {
        break missingId;
      }

      id = R.id.activity_setting_pwd_pwd1_del;
      ImageView activitySettingPwdPwd1Del = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingPwdPwd1Del == null) {
        break missingId;
      }

      id = R.id.activity_setting_pwd_pwd2;
      EditText activitySettingPwdPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingPwdPwd2 == null) {
        break missingId;
      }

      id = R.id.activity_setting_pwd_pwd2_del;
      ImageView activitySettingPwdPwd2Del = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingPwdPwd2Del == null) {
        break missingId;
      }

      id = R.id.activity_setting_pwd_tiaoguo;
      TextView activitySettingPwdTiaoguo = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingPwdTiaoguo == null) {
        break missingId;
      }

      id = R.id.activity_setting_pwd_title;
      TextView activitySettingPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingPwdTitle == null) {
        break missingId;
      }

      id = R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only after all nine lookups return views.
      return new ActivitySettingPwdBinding((LinearLayout) rootView, activitySettingPwdBack,
          activitySettingPwdOk, activitySettingPwdPwd1, activitySettingPwdPwd1Del,
          activitySettingPwdPwd2, activitySettingPwdPwd2Del, activitySettingPwdTiaoguo,
          activitySettingPwdTitle, layoutStatusHeight);
    }
    // Turns the id held at the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
