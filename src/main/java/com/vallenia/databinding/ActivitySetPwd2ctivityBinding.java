/*
 * Binds the seven required views of the activity_set_pwd2ctivity layout under a RelativeLayout
 * root. Two of them, the back image and the jump text, are found by activity_reset_pwd2_* ids, and
 * the rest by activity_set_pwd2_* ids. Resource ids are resolved by name across the project, so
 * bind simply finds whichever view in this layout carries each id. inflate produces the tree, bind
 * validates it, and the private constructor is reached only with every view present.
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

public final class ActivitySetPwd2ctivityBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so a non-RelativeLayout root fails with ClassCastException
   * once the lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares its field name and id with the back field of ActivityResetPwd2Binding. Each binding
   * searches only its own root, so the two never refer to the same view object.
   */
  @NonNull
  public final ImageView activityResetPwd2Back;

  @NonNull
  public final TextView activityResetPwd2Jump;

  @NonNull
  public final ImageView activitySetPwd2Close;

  @NonNull
  public final ImageView activitySetPwd2Eye;

  @NonNull
  public final TextView activitySetPwd2Ok;

  /**
   * The only text input in this layout, beside the close and eye images that are also required.
   */
  @NonNull
  public final EditText activitySetPwd2Pwd;

  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private, so callers cannot build a binding from unchecked references.
   */
  private ActivitySetPwd2ctivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityResetPwd2Back, @NonNull TextView activityResetPwd2Jump,
      @NonNull ImageView activitySetPwd2Close, @NonNull ImageView activitySetPwd2Eye,
      @NonNull TextView activitySetPwd2Ok, @NonNull EditText activitySetPwd2Pwd,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityResetPwd2Back = activityResetPwd2Back;
    this.activityResetPwd2Jump = activityResetPwd2Jump;
    this.activitySetPwd2Close = activitySetPwd2Close;
    this.activitySetPwd2Eye = activitySetPwd2Eye;
    this.activitySetPwd2Ok = activitySetPwd2Ok;
    this.activitySetPwd2Pwd = activitySetPwd2Pwd;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPwd2ctivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, which keeps bind working on the layout root. An attach
   * request is honoured by addView and needs a non-null parent, or it throws NullPointerException.
   */
  @NonNull
  public static ActivitySetPwd2ctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_pwd2ctivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwd2ctivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The seven ids are checked in field order. If activity_set_pwd2_eye is missing, back, jump
    // and close have already been found, id holds the eye id at the break, and ok, pwd and
    // layout_status_height are skipped.
    missingId: {
      id = R.id.activity_reset_pwd2_back;
      ImageView activityResetPwd2Back = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPwd2Back == null) {
        break missingId;
      }

      id = R.id.activity_reset_pwd2_jump;
      TextView activityResetPwd2Jump = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPwd2Jump == null) {
        break missingId;
      }

      id = R.id.activity_set_pwd2_close;
      ImageView activitySetPwd2Close = ViewBindings.findChildViewById(rootView, id);
      if (activitySetPwd2Close == null) {
        break missingId;
      }

      id = R.id.activity_set_pwd2_eye;
      ImageView activitySetPwd2Eye = ViewBindings.findChildViewById(rootView, id);
      if (activitySetPwd2Eye == null) {
        break missingId;
      }

      id = R.id.activity_set_pwd2_ok;
      TextView activitySetPwd2Ok = ViewBindings.findChildViewById(rootView, id);
      if (activitySetPwd2Ok == null) {
        break missingId;
      }

      id = R.id.activity_set_pwd2_pwd;
      EditText activitySetPwd2Pwd = ViewBindings.findChildViewById(rootView, id);
      if (activitySetPwd2Pwd == null) {
        break missingId;
      }

      id = R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // All seven lookups succeeded when this runs, so every constructor argument is non-null.
      return new ActivitySetPwd2ctivityBinding((RelativeLayout) rootView, activityResetPwd2Back,
          activityResetPwd2Jump, activitySetPwd2Close, activitySetPwd2Eye, activitySetPwd2Ok,
          activitySetPwd2Pwd, layoutStatusHeight);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
