/*
 * Gives typed, final references to the 21 child views of the activity_login layout plus its
 * LinearLayout root, so callers never look views up by id themselves. Control runs from
 * inflate(inflater) to the three-argument inflate and then to bind, and bind can also be called on
 * its own with a view already inflated from this layout. bind looks the ids up in a fixed order,
 * stops at the first one it cannot find and throws with that id's resource name. Only when every
 * lookup succeeds does it call the private constructor, and a binding keeps no state beyond these
 * view references.
 */
package com.vallenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenia.R;

/**
 * Implementing ViewBinding lets code that only knows that interface reach the root through
 * getRoot.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to LinearLayout; it stays private and is read only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor, and bind builds an instance only
   * after each lookup returned a view, so none of these fields is null in a returned binding.
   */
  @NonNull
  public final TextView activityLoginAccountLogin;

  @NonNull
  public final TextView activityLoginAccountLoginForgetPwd;

  @NonNull
  public final LinearLayout activityLoginAccountLoginLayout;

  @NonNull
  public final TextView activityLoginAccountLoginOk;

  /**
   * Typed as EditText because bind assigns the lookup result to an EditText local; a view of
   * another class under this id makes bind throw ClassCastException instead of leaving the field
   * wrong.
   */
  @NonNull
  public final EditText activityLoginAccountLoginPwd;

  @NonNull
  public final ImageView activityLoginAccountLoginPwdDel;

  @NonNull
  public final EditText activityLoginAccountLoginUsername;

  @NonNull
  public final ImageView activityLoginAccountLoginUsernameDel;

  @NonNull
  public final ImageView activityLoginBack;

  @NonNull
  public final TextView activityLoginCodeLoginGetcode;

  @NonNull
  public final LinearLayout activityLoginCodeLoginLayout;

  @NonNull
  public final EditText activityLoginCodeLoginPhone;

  @NonNull
  public final ImageView activityLoginCodeLoginPhoneDel;

  @NonNull
  public final TextView activityLoginNew;

  @NonNull
  public final ImageView activityLoginOtherDd;

  @NonNull
  public final LinearLayout activityLoginOtherLayout;

  @NonNull
  public final ImageView activityLoginOtherWx;

  @NonNull
  public final TextView activityLoginRegister;

  /**
   * Same rule as the other typed fields: the view under activity_login_xieyi_check must be a
   * CheckBox or a subclass, or bind fails on the cast.
   */
  @NonNull
  public final CheckBox activityLoginXieyiCheck;

  @NonNull
  public final TextView activityLoginXieyiHint;

  /**
   * Declared as plain View, so for layout_status_height bind checks only that the id is present,
   * not the view's class.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null,
   * in the same order as the fields.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityLoginAccountLogin,
      @NonNull TextView activityLoginAccountLoginForgetPwd,
      @NonNull LinearLayout activityLoginAccountLoginLayout,
      @NonNull TextView activityLoginAccountLoginOk, @NonNull EditText activityLoginAccountLoginPwd,
      @NonNull ImageView activityLoginAccountLoginPwdDel,
      @NonNull EditText activityLoginAccountLoginUsername,
      @NonNull ImageView activityLoginAccountLoginUsernameDel, @NonNull ImageView activityLoginBack,
      @NonNull TextView activityLoginCodeLoginGetcode,
      @NonNull LinearLayout activityLoginCodeLoginLayout,
      @NonNull EditText activityLoginCodeLoginPhone,
      @NonNull ImageView activityLoginCodeLoginPhoneDel, @NonNull TextView activityLoginNew,
      @NonNull ImageView activityLoginOtherDd, @NonNull LinearLayout activityLoginOtherLayout,
      @NonNull ImageView activityLoginOtherWx, @NonNull TextView activityLoginRegister,
      @NonNull CheckBox activityLoginXieyiCheck, @NonNull TextView activityLoginXieyiHint,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityLoginAccountLogin = activityLoginAccountLogin;
    this.activityLoginAccountLoginForgetPwd = activityLoginAccountLoginForgetPwd;
    this.activityLoginAccountLoginLayout = activityLoginAccountLoginLayout;
    this.activityLoginAccountLoginOk = activityLoginAccountLoginOk;
    this.activityLoginAccountLoginPwd = activityLoginAccountLoginPwd;
    this.activityLoginAccountLoginPwdDel = activityLoginAccountLoginPwdDel;
    this.activityLoginAccountLoginUsername = activityLoginAccountLoginUsername;
    this.activityLoginAccountLoginUsernameDel = activityLoginAccountLoginUsernameDel;
    this.activityLoginBack = activityLoginBack;
    this.activityLoginCodeLoginGetcode = activityLoginCodeLoginGetcode;
    this.activityLoginCodeLoginLayout = activityLoginCodeLoginLayout;
    this.activityLoginCodeLoginPhone = activityLoginCodeLoginPhone;
    this.activityLoginCodeLoginPhoneDel = activityLoginCodeLoginPhoneDel;
    this.activityLoginNew = activityLoginNew;
    this.activityLoginOtherDd = activityLoginOtherDd;
    this.activityLoginOtherLayout = activityLoginOtherLayout;
    this.activityLoginOtherWx = activityLoginOtherWx;
    this.activityLoginRegister = activityLoginRegister;
    this.activityLoginXieyiCheck = activityLoginXieyiCheck;
    this.activityLoginXieyiHint = activityLoginXieyiHint;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  /**
   * Covariant override: callers get the LinearLayout type directly instead of the View the
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes have no parent to
   * become layout params for; the caller decides where getRoot() goes.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes become layout params for it;
    // attaching stays false so the inflater returns the new root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh root goes through the same checks as any view a caller passes to bind.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout with a descendant for each of the 21 ids below; it
   * either returns a complete binding or throws.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // The lookup order decides which id is reported: if activity_login_back and
    // activity_login_register were both absent, the break at activity_login_back happens first, so
    // only that name reaches the message.
    missingId: {
      id = R.id.activity_login_account_login;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches, which is what each check below tests.
      TextView activityLoginAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAccountLogin == null) {
        break missingId;
      }

      id = R.id.activity_login_account_login_forget_pwd;
      TextView activityLoginAccountLoginForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAccountLoginForgetPwd == null) {
        break missingId;
      }

      id = R.id.activity_login_account_login_layout;
      LinearLayout activityLoginAccountLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAccountLoginLayout == null) {
        break missingId;
      }

      id = R.id.activity_login_account_login_ok;
      TextView activityLoginAccountLoginOk = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAccountLoginOk == null) {
        break missingId;
      }

      id = R.id.activity_login_account_login_pwd;
      EditText activityLoginAccountLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAccountLoginPwd == null) {
        break missingId;
      }

      id = R.id.activity_login_account_login_pwd_del;
      ImageView activityLoginAccountLoginPwdDel = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAccountLoginPwdDel == null) {
        break missingId;
      }

      id = R.id.activity_login_account_login_username;
      EditText activityLoginAccountLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAccountLoginUsername == null) {
        break missingId;
      }

      id = R.id.activity_login_account_login_username_del;
      ImageView activityLoginAccountLoginUsernameDel = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAccountLoginUsernameDel == null) {
        break missingId;
      }

      id = R.id.activity_login_back;
      ImageView activityLoginBack = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBack == null) {
        break missingId;
      }

      id = R.id.activity_login_code_login_getcode;
      TextView activityLoginCodeLoginGetcode = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginCodeLoginGetcode == null) {
        break missingId;
      }

      id = R.id.activity_login_code_login_layout;
      LinearLayout activityLoginCodeLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginCodeLoginLayout == null) {
        break missingId;
      }

      id = R.id.activity_login_code_login_phone;
      EditText activityLoginCodeLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginCodeLoginPhone == null) {
        break missingId;
      }

      id = R.id.activity_login_code_login_phone_del;
      ImageView activityLoginCodeLoginPhoneDel = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginCodeLoginPhoneDel == null) {
        break missingId;
      }

      id = R.id.activity_login_new;
      TextView activityLoginNew = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginNew == null) {
        break missingId;
      }

      id = R.id.activity_login_other_dd;
      ImageView activityLoginOtherDd = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginOtherDd == null) {
        break missingId;
      }

      id = R.id.activity_login_other_layout;
      LinearLayout activityLoginOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginOtherLayout == null) {
        break missingId;
      }

      id = R.id.activity_login_other_wx;
      ImageView activityLoginOtherWx = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginOtherWx == null) {
        break missingId;
      }

      id = R.id.activity_login_register;
      TextView activityLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginRegister == null) {
        break missingId;
      }

      id = R.id.activity_login_xieyi_check;
      CheckBox activityLoginXieyiCheck = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginXieyiCheck == null) {
        break missingId;
      }

      id = R.id.activity_login_xieyi_hint;
      TextView activityLoginXieyiHint = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginXieyiHint == null) {
        break missingId;
      }

      id = R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast is where a root that is not a
      // LinearLayout fails.
      return new ActivityLoginBinding((LinearLayout) rootView, activityLoginAccountLogin,
          activityLoginAccountLoginForgetPwd, activityLoginAccountLoginLayout,
          activityLoginAccountLoginOk, activityLoginAccountLoginPwd, activityLoginAccountLoginPwdDel,
          activityLoginAccountLoginUsername, activityLoginAccountLoginUsernameDel,
          activityLoginBack, activityLoginCodeLoginGetcode, activityLoginCodeLoginLayout,
          activityLoginCodeLoginPhone, activityLoginCodeLoginPhoneDel, activityLoginNew,
          activityLoginOtherDd, activityLoginOtherLayout, activityLoginOtherWx,
          activityLoginRegister, activityLoginXieyiCheck, activityLoginXieyiHint, layoutStatusHeight);
    }
    // Runs only after a break, with id still holding the first missing view's id; getResourceName
    // turns it into a full name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view makes bind fail at once with a named id, rather than leaving a null field to
    // fail at some later access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
